/*
 * Binds the item_estimated layout, whose RelativeLayout root carries a check image and two text
 * views for an estimate and a total. inflate builds the tree and hands it to bind. bind checks the
 * three children by ID and reuses the root itself as rlEstimate, so getRoot() and rlEstimate
 * return the same view object.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemEstimatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckEstimated;

  /**
   * Holds the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlEstimate;

  @NonNull
  public final TextView txtEstimate;

  @NonNull
  public final TextView txtTotalEstimate;

  private ItemEstimatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckEstimated, @NonNull RelativeLayout rlEstimate,
      @NonNull TextView txtEstimate, @NonNull TextView txtTotalEstimate) {
    this.rootView = rootView;
    this.imgCheckEstimated = imgCheckEstimated;
    this.rlEstimate = rlEstimate;
    this.txtEstimate = txtEstimate;
    this.txtTotalEstimate = txtTotalEstimate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the root's layout params unresolved until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_estimated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimatedBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so the message after the block names the
    // view that failed.
    int id;
    missingId: {
      id = R.id.imgCheckEstimated;
      ImageView imgCheckEstimated = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckEstimated == null) {
        break missingId;
      }

      // The root is cast here, after imgCheckEstimated is found but before the text lookups, so a
      // root of another type fails with ClassCastException rather than a missing-view error.
      RelativeLayout rlEstimate = (RelativeLayout) rootView;

      id = R.id.txtEstimate;
      TextView txtEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimate == null) {
        break missingId;
      }

      id = R.id.txtTotalEstimate;
      TextView txtTotalEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEstimate == null) {
        break missingId;
      }

      return new ItemEstimatedBinding((RelativeLayout) rootView, imgCheckEstimated, rlEstimate,
          txtEstimate, txtTotalEstimate);
    }
    // Builds the resource name for the exception, for example
    // com.zalvevel.movecoordinator:id/txtEstimate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
