/*
 * Binds the item_group_filters layout, a RelativeLayout root with a selection image and a group
 * title text. Either inflate overload builds the tree and hands it to bind. bind searches for
 * imgSelected first and txtTitleGroup second, and throws with the resource name of the first one
 * it cannot find.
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

public final class ItemGroupFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtTitleGroup;

  private ItemGroupFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelected, @NonNull TextView txtTitleGroup) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.txtTitleGroup = txtTitleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout params are not matched to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; if attachToParent is true, the addView below runs, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_group_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupFiltersBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so the failure branch reports the view that was actually
    // missing.
    int id;
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txtTitleGroup;
      TextView txtTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGroup == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemGroupFiltersBinding((RelativeLayout) rootView, imgSelected, txtTitleGroup);
    }
    // For example, a missing title yields the name com.zalvevel.movecoordinator:id/txtTitleGroup
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
