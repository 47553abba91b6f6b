/*
 * Binds a layout rooted at a RelativeLayout and keeps six descendants, including a ListView, as
 * final fields. Both inflate overloads build the tree detached and then call bind, attaching it
 * first when asked. Bind searches the six IDs in order and throws a NullPointerException with the
 * first missing one's resource name. The ListView is captured as inflated; no adapter is set here.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemCategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final RelativeLayout lyBody;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as plain View, so the ID may refer to any view class.
   */
  @NonNull
  public final View vC1;

  private ItemCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackArrow, @NonNull ListView itemList, @NonNull RelativeLayout lyBody,
      @NonNull RelativeLayout rlTop, @NonNull TextView txtTitle, @NonNull View vC1) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.itemList = itemList;
    this.lyBody = lyBody;
    this.rlTop = rlTop;
    this.txtTitle = txtTitle;
    this.vC1 = vC1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent, which is why attachment
    // is a separate addView step.
    View root = inflater.inflate(R.layout.item_category_list, parent, false);
    // When true, parent must be non-null, since it is dereferenced for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to its ID.
    int id;
    missingId: {
      // The lookup ID is img_back_arrow, while the field is imgBackArrow. The resource ID, not the
      // field name, decides which view is bound.
      id = R.id.img_back_arrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.itemList;
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.lyBody;
      RelativeLayout lyBody = ViewBindings.findChildViewById(rootView, id);
      if (lyBody == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vC1;
      View vC1 = ViewBindings.findChildViewById(rootView, id);
      if (vC1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a RelativeLayout or the cast
      // throws.
      return new ItemCategoryListBinding((RelativeLayout) rootView, imgBackArrow, itemList, lyBody,
          rlTop, txtTitle, vC1);
    }
    // Example: a missing lyBody leaves id at R.id.lyBody, so the message names it, and rlTop,
    // txtTitle and vC1 are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
