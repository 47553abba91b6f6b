/*
 * Binds the item_my_shipments layout: two image views and three text views, each held in a public
 * final field. The inflate methods end in bind. bind searches the given root for each child in a
 * fixed order and throws NullPointerException naming the first id it cannot find. A successful
 * call therefore yields an object whose five child fields are all non-null, plus the root that
 * getRoot returns.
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

public final class ItemMyShipmentsBinding implements ViewBinding {
  /**
   * bind fills this by casting the given root to RelativeLayout. A root of any other type raises
   * ClassCastException after all five lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgOverdue;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtReference;

  @NonNull
  public final TextView txtShipper;

  @NonNull
  public final TextView txtStatus;

  private ItemMyShipmentsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgOverdue,
      @NonNull ImageView imgSelected, @NonNull TextView txtReference, @NonNull TextView txtShipper,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgOverdue = imgOverdue;
    this.imgSelected = imgSelected;
    this.txtReference = txtReference;
    this.txtShipper = txtShipper;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching. The root then carries no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The parent, when given, only supplies layout
    // parameters, and the root is added to it below if requested.
    View root = inflater.inflate(R.layout.item_my_shipments, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyShipmentsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.imgOverdue;
      // A null from findChildViewById breaks out with id still set to this view's id. The lookups
      // that follow are skipped.
      ImageView imgOverdue = ViewBindings.findChildViewById(rootView, id);
      if (imgOverdue == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      id = R.id.txtShipper;
      TextView txtShipper = ViewBindings.findChildViewById(rootView, id);
      if (txtShipper == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when imgOverdue, imgSelected, txtReference, txtShipper and txtStatus were all
      // found.
      return new ItemMyShipmentsBinding((RelativeLayout) rootView, imgOverdue, imgSelected,
          txtReference, txtShipper, txtStatus);
    }
    // The lookup order decides what is reported. For example, if txtShipper and txtStatus are both
    // missing, only txtShipper appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
