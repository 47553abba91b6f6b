/*
 * Holds typed references to the views of the content_inventory_report_by_pages2 layout: a PDFView
 * with previous and next buttons, a page-count TextView, a top RelativeLayout and a loading
 * ProgressBar with its text, all under a RelativeLayout root. inflate creates the layout from the
 * given inflater and hands its root to bind. bind finds each required child by id in a fixed order
 * and builds the instance only if all are present; otherwise it throws, naming the first missing
 * id. Fields, constructor and lookup order match ContentInventoryReportByPagesBinding; only the
 * layout resource differs.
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

public final class ContentInventoryReportByPages2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by a child lookup.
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

  private ContentInventoryReportByPages2Binding(@NonNull RelativeLayout rootView,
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
  public static ContentInventoryReportByPages2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventoryReportByPages2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root instead of parent, and parent only
    // supplies layout parameters; attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_inventory_report_by_pages2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInventoryReportByPages2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById returns its result cast to the local's type, so a view under btn_next
      // that is not a Button throws ClassCastException instead of being reported as missing.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      // The root cast comes after both button lookups, so a missing button is reported even when
      // the root has the wrong type; a non-RelativeLayout root fails here only once both buttons
      // are found.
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

      return new ContentInventoryReportByPages2Binding((RelativeLayout) rootView, btnNext,
          btnPrevious, lnync, lytop, pbLoadInventory, pdfView, rlProgressInventory, txtCountPages,
          txtProgressInventory);
    }
    // For example, if btn_previous is absent, id still holds R.id.btn_previous after the break and
    // the message ends with its resource name; lytop and the later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
