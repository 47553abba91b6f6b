/*
 * Binds the content_pdf_inventory_at_destination layout, whose root is a RelativeLayout, to typed
 * fields. The fields cover two Buttons, a FloatingActionButton, a PDFView from the pdfviewer
 * library, a progress bar with its container and text, a page-count text view and an inner
 * RelativeLayout. inflate creates the root and passes it to bind. bind looks up each child id,
 * reuses the root for rlMain, and either builds an instance through the private constructor or
 * throws, naming the first id it could not find.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContentPdfInventoryAtDestinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final FloatingActionButton btnSign;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final ProgressBar pbLoadInventory;

  @NonNull
  public final PDFView pdfView;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than by
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlProgressInventory;

  @NonNull
  public final TextView txtCountPages;

  @NonNull
  public final TextView txtProgressInventory;

  /**
   * Only bind calls this, and only once every argument is non-null; the argument order in bind
   * must match this parameter list.
   */
  private ContentPdfInventoryAtDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnPrevious, @NonNull FloatingActionButton btnSign,
      @NonNull RelativeLayout lytop, @NonNull ProgressBar pbLoadInventory,
      @NonNull PDFView pdfView, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlProgressInventory, @NonNull TextView txtCountPages,
      @NonNull TextView txtProgressInventory) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSign = btnSign;
    this.lytop = lytop;
    this.pbLoadInventory = pbLoadInventory;
    this.pdfView = pdfView;
    this.rlMain = rlMain;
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
  public static ContentPdfInventoryAtDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPdfInventoryAtDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_pdf_inventory_at_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPdfInventoryAtDestinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id most recently looked up, so a break reports the first missing view,
    // checked in the order btn_next, btn_previous, btnSign and so on.
    missingId: {
      // The resource ids btn_next and btn_previous use underscores while their fields are
      // camelCase, so a rename in the layout changes the R.id name used here, not the field name.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnSign;
      FloatingActionButton btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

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

      // There is no lookup here, because findChildViewById does not match the root itself, so the
      // root's own id is covered by casting rootView. id is left unchanged, and a root that is not
      // a RelativeLayout throws ClassCastException at this line.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      // Both the first argument and rlMain are the same root view.
      return new ContentPdfInventoryAtDestinationBinding((RelativeLayout) rootView, btnNext,
          btnPrevious, btnSign, lytop, pbLoadInventory, pdfView, rlMain, rlProgressInventory,
          txtCountPages, txtProgressInventory);
    }
    // The name is resolved only on the failure path, from the id left by the lookup that broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
