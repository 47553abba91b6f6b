/*
 * Gives typed access to the views of the content_inventory_completed_origin_destination layout,
 * whose root is a ConstraintLayout. Either inflate overload produces the tree and delegates to
 * bind. bind resolves seventeen children by id, stops at the first missing one, and otherwise
 * hands them with the root to the private constructor. The stored references are final, and
 * getRoot and lnync both yield the root.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Instances come only from bind, since the constructor is private; bind guarantees each view was
 * found, so no field is null.
 */
public final class ContentInventoryCompletedOriginDestinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-case forms of the layout ids; for example,
   * R.id.btn_back_toDetailInventory is stored here. Search the layout by the id shown in bind, not
   * by this name.
   */
  @NonNull
  public final Button btnBackToDetailInventory;

  @NonNull
  public final Button btnFinishInventory;

  @NonNull
  public final Button btnJobsInventory;

  @NonNull
  public final ImageView imgInventoryReport;

  @NonNull
  public final ImageView imgInventoryReportDestination;

  @NonNull
  public final LinearLayout llAtDestination;

  @NonNull
  public final LinearLayout llAtOrigin;

  @NonNull
  public final ConstraintLayout lnync;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final ProgressBar pbLoadInventory;

  /**
   * Typed as ConstraintLayout, so the view with id relativeLayout must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlProgressInventory;

  @NonNull
  public final RecyclerView rvReports;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TextView txtProgressInventory;

  @NonNull
  public final TextView txtTitleDocument;

  @NonNull
  public final TextView txtTitleReport;

  @NonNull
  public final TextView txtTitleReportDestination;

  private ContentInventoryCompletedOriginDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToDetailInventory, @NonNull Button btnFinishInventory,
      @NonNull Button btnJobsInventory, @NonNull ImageView imgInventoryReport,
      @NonNull ImageView imgInventoryReportDestination, @NonNull LinearLayout llAtDestination,
      @NonNull LinearLayout llAtOrigin, @NonNull ConstraintLayout lnync,
      @NonNull RelativeLayout lytop, @NonNull ProgressBar pbLoadInventory,
      @NonNull ConstraintLayout relativeLayout, @NonNull RelativeLayout rlProgressInventory,
      @NonNull RecyclerView rvReports, @NonNull TableLayout tableLayout2,
      @NonNull TextView txtProgressInventory, @NonNull TextView txtTitleDocument,
      @NonNull TextView txtTitleReport, @NonNull TextView txtTitleReportDestination) {
    this.rootView = rootView;
    this.btnBackToDetailInventory = btnBackToDetailInventory;
    this.btnFinishInventory = btnFinishInventory;
    this.btnJobsInventory = btnJobsInventory;
    this.imgInventoryReport = imgInventoryReport;
    this.imgInventoryReportDestination = imgInventoryReportDestination;
    this.llAtDestination = llAtDestination;
    this.llAtOrigin = llAtOrigin;
    this.lnync = lnync;
    this.lytop = lytop;
    this.pbLoadInventory = pbLoadInventory;
    this.relativeLayout = relativeLayout;
    this.rlProgressInventory = rlProgressInventory;
    this.rvReports = rvReports;
    this.tableLayout2 = tableLayout2;
    this.txtProgressInventory = txtProgressInventory;
    this.txtTitleDocument = txtTitleDocument;
    this.txtTitleReport = txtTitleReport;
    this.txtTitleReportDestination = txtTitleReportDestination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInventoryCompletedOriginDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventoryCompletedOriginDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false because, with it true, inflate returns the
    // parent, and bind must receive this layout's ConstraintLayout root. parent must be non-null
    // whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.content_inventory_completed_origin_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInventoryCompletedOriginDestinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id first, then searches, then breaks on null, so after a break id
    // identifies the first missing view. For example, if lytop and rvReports are both absent,
    // lytop is checked earlier and becomes the reported id, and rvReports is never searched.
    missingId: {
      id = R.id.btn_back_toDetailInventory;
      Button btnBackToDetailInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToDetailInventory == null) {
        break missingId;
      }

      id = R.id.btn_finish_inventory;
      Button btnFinishInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishInventory == null) {
        break missingId;
      }

      id = R.id.btn_jobsInventory;
      Button btnJobsInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnJobsInventory == null) {
        break missingId;
      }

      id = R.id.imgInventoryReport;
      ImageView imgInventoryReport = ViewBindings.findChildViewById(rootView, id);
      if (imgInventoryReport == null) {
        break missingId;
      }

      id = R.id.imgInventoryReportDestination;
      ImageView imgInventoryReportDestination = ViewBindings.findChildViewById(rootView, id);
      if (imgInventoryReportDestination == null) {
        break missingId;
      }

      id = R.id.llAtDestination;
      LinearLayout llAtDestination = ViewBindings.findChildViewById(rootView, id);
      if (llAtDestination == null) {
        break missingId;
      }

      id = R.id.llAtOrigin;
      LinearLayout llAtOrigin = ViewBindings.findChildViewById(rootView, id);
      if (llAtOrigin == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout with no lookup; any other root class throws
      // ClassCastException here, not the missing-view NullPointerException.
      ConstraintLayout lnync = (ConstraintLayout) rootView;

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.pbLoadInventory;
      ProgressBar pbLoadInventory = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadInventory == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlProgressInventory;
      RelativeLayout rlProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressInventory == null) {
        break missingId;
      }

      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.txtProgressInventory;
      TextView txtProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressInventory == null) {
        break missingId;
      }

      id = R.id.txtTitleDocument;
      TextView txtTitleDocument = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDocument == null) {
        break missingId;
      }

      id = R.id.txtTitleReport;
      TextView txtTitleReport = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleReport == null) {
        break missingId;
      }

      id = R.id.txtTitleReportDestination;
      TextView txtTitleReportDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleReportDestination == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it and lnync refer to one object, so changes
      // made through either affect the same root.
      return new ContentInventoryCompletedOriginDestinationBinding((ConstraintLayout) rootView,
          btnBackToDetailInventory, btnFinishInventory, btnJobsInventory, imgInventoryReport,
          imgInventoryReportDestination, llAtDestination, llAtOrigin, lnync, lytop, pbLoadInventory,
          relativeLayout, rlProgressInventory, rvReports, tableLayout2, txtProgressInventory,
          txtTitleDocument, txtTitleReport, txtTitleReportDestination);
    }
    // Converts the failing id to its package:type/entry resource name, for example one ending in
    // id/lytop in the case above, so the message pinpoints the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
