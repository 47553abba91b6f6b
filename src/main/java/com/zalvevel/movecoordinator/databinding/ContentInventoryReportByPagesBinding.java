/*
 * Holds typed references to the views of the content_inventory_report_by_pages layout: a PDFView,
 * previous and next buttons, a page-count label, a top bar and a loading indicator with text,
 * under a RelativeLayout root. Both inflate overloads end in bind, which resolves eight children
 * by id, in the order the fields are declared, and returns an instance only when none is missing.
 * Otherwise it throws, naming the first id it could not find. The class mirrors
 * ContentInventoryReportByPages2Binding view for view and differs only in the layout it inflates.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ContentInventoryReportByPagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * Not a separate child: bind sets it to the root cast to RelativeLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final ProgressBar pbLoadInventory;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlProgressInventory;

  @NonNull
  public final TextView txtCountPages;

  @NonNull
  public final TextView txtProgressInventory;

  /**
   * Only bind calls this private constructor, and only after every view is found, so no field is
   * ever null.
   */
  private ContentInventoryReportByPagesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull RelativeLayout lnync,
      @NonNull RelativeLayout lytop, @NonNull ProgressBar pbLoadInventory,
      @NonNull PDFView pdfView, @NonNull RelativeLayout rlProgressInventory,
      @NonNull TextView txtCountPages, @NonNull TextView txtProgressInventory) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.lnync = lnync;
    this.lytop = lytop;
    this.pbLoadInventory = pbLoadInventory;
    this.pdfView = pdfView;
    this.rlProgressInventory = rlProgressInventory;
    this.txtCountPages = txtCountPages;
    this.txtProgressInventory = txtProgressInventory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInventoryReportByPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventoryReportByPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // parent, which bind needs; parent still sets layout parameters, and addView below then
    // attaches it, failing if parent is null.
    View root = inflater.inflate(R.layout.content_inventory_report_by_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInventoryReportByPagesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_next;
      // The found view is cast to Button on assignment, so a different view class under this id
      // causes ClassCastException, not the missing-view error.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only after both
      // button lookups have succeeded.
      RelativeLayout lnync = (RelativeLayout) rootView;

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

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rlProgressInventory;
      RelativeLayout rlProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressInventory == null) {
        break missingId;
      }

      id = R.id.txtCountPages;
      TextView txtCountPages = ViewBindings.findChildViewById(rootView, id);
      if (txtCountPages == null) {
        break missingId;
      }

      id = R.id.txtProgressInventory;
      TextView txtProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressInventory == null) {
        break missingId;
      }

      return new ContentInventoryReportByPagesBinding((RelativeLayout) rootView, btnNext,
          btnPrevious, lnync, lytop, pbLoadInventory, pdfView, rlProgressInventory, txtCountPages,
          txtProgressInventory);
    }
    // getResourceName turns the stored id into its resource name; if txtCountPages were absent,
    // the message would end with that id's name and txtProgressInventory would not be looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
