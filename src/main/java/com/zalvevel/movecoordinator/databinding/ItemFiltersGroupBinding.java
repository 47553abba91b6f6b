/*
 * Binds the item_filters_group layout, a RelativeLayout root holding a filter image and a group
 * text. The inflate overloads create the view and pass it to bind, which looks up imgFilter and
 * then txtFilterGroup by ID. If either is absent, bind throws a NullPointerException naming that
 * ID, so a returned binding always holds both views.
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

public final class ItemFiltersGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final TextView txtFilterGroup;

  private ItemFiltersGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFilter,
      @NonNull TextView txtFilterGroup) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.txtFilterGroup = txtFilterGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltersGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; the addView below attaches, and it needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filters_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersGroupBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.txtFilterGroup;
      TextView txtFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterGroup == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout; another type throws ClassCastException.
      return new ItemFiltersGroupBinding((RelativeLayout) rootView, imgFilter, txtFilterGroup);
    }
    // The name has the form com.zalvevel.movecoordinator:id/imgFilter and becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
