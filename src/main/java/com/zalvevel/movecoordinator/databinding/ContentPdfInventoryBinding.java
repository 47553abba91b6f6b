/*
 * Binds the content_pdf_inventory layout to typed fields: a FloatingActionButton, a progress bar,
 * a PDFView, a progress container, a text view and the RelativeLayout root. Control runs from
 * inflate into bind, which looks up each child id under the root, casts the root itself for
 * rlMain, and either returns a complete instance through the private constructor or throws, naming
 * the first id that is missing.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContentPdfInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnSign;

  @NonNull
  public final ProgressBar pbLoadInventory;

  @NonNull
  public final PDFView pdfView;

  /**
   * Always the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlProgressInventory;

  @NonNull
  public final TextView txtProgressInventory;

  private ContentPdfInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnSign, @NonNull ProgressBar pbLoadInventory,
      @NonNull PDFView pdfView, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlProgressInventory, @NonNull TextView txtProgressInventory) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.pbLoadInventory = pbLoadInventory;
    this.pdfView = pdfView;
    this.rlMain = rlMain;
    this.rlProgressInventory = rlProgressInventory;
    this.txtProgressInventory = txtProgressInventory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPdfInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPdfInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, not the parent, comes back and reaches
    // bind. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.content_pdf_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPdfInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the error message. Lookups
    // run in order, starting with btnSign and then pbLoadInventory.
    missingId: {
      id = R.id.btnSign;
      FloatingActionButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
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

      // The root cannot be found by findChildViewById, which searches only below rootView, so it
      // is cast directly. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rlProgressInventory;
      RelativeLayout rlProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressInventory == null) {
        break missingId;
      }

      id = R.id.txtProgressInventory;
      TextView txtProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressInventory == null) {
        break missingId;
      }

      // Reached only after every lookup has returned non-null; rootView is passed both as the root
      // and, through rlMain, as a field.
      return new ContentPdfInventoryBinding((RelativeLayout) rootView, btnSign, pbLoadInventory,
          pdfView, rlMain, rlProgressInventory, txtProgressInventory);
    }
    // Converts the failing id to its resource name so the exception identifies the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
