/*
 * Holds typed references to the views of the content_inventory_report layout: a RelativeLayout
 * root containing a PDFView, a loading ProgressBar and a progress TextView inside a
 * RelativeLayout. The inflate overloads create the layout and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up each required child and throws if one
 * is absent, so every instance it returns has all of its fields set.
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

public final class ContentInventoryReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by looking up a child.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbLoadInventory;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlProgressInventory;

  @NonNull
  public final TextView txtProgressInventory;

  private ContentInventoryReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbLoadInventory,
      @NonNull PDFView pdfView, @NonNull RelativeLayout rlProgressInventory,
      @NonNull TextView txtProgressInventory) {
    this.rootView = rootView;
    this.lnync = lnync;
    this.pbLoadInventory = pbLoadInventory;
    this.pdfView = pdfView;
    this.rlProgressInventory = rlProgressInventory;
    this.txtProgressInventory = txtProgressInventory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInventoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, because true would return
    // parent instead, while parent still supplies layout parameters; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_inventory_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInventoryReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout lnync = (RelativeLayout) rootView;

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

      id = R.id.txtProgressInventory;
      TextView txtProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressInventory == null) {
        break missingId;
      }

      return new ContentInventoryReportBinding((RelativeLayout) rootView, lnync, pbLoadInventory,
          pdfView, rlProgressInventory, txtProgressInventory);
    }
    // Reached only through a break, with id set to the first absent view in lookup order; for
    // example, with no pdfView the message names that id and txtProgressInventory is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
