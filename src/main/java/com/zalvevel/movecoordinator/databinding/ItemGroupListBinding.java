/*
 * Binds the item_group_list layout: a RelativeLayout root with two images, imgGroup and
 * imgSelecte, a count text and a group text. inflate creates the tree and passes it to bind, which
 * finds the four children by ID in field order and throws on the first absent one. A binding
 * object therefore exists only when every field refers to a real view.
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

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final ImageView imgSelecte;

  @NonNull
  public final TextView txtCountGroup;

  @NonNull
  public final TextView txtGroup;

  private ItemGroupListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGroup,
      @NonNull ImageView imgSelecte, @NonNull TextView txtCountGroup, @NonNull TextView txtGroup) {
    this.rootView = rootView;
    this.imgGroup = imgGroup;
    this.imgSelecte = imgSelecte;
    this.txtCountGroup = txtCountGroup;
    this.txtGroup = txtGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so if imgGroup exists but imgSelecte does not, the error names
    // imgSelecte.
    int id;
    missingId: {
      id = R.id.imgGroup;
      ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.imgSelecte;
      ImageView imgSelecte = ViewBindings.findChildViewById(rootView, id);
      if (imgSelecte == null) {
        break missingId;
      }

      id = R.id.txtCountGroup;
      TextView txtCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtCountGroup == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      // The root is cast here and must be a RelativeLayout, or ClassCastException is thrown.
      return new ItemGroupListBinding((RelativeLayout) rootView, imgGroup, imgSelecte, txtCountGroup,
          txtGroup);
    }
    // The resource name, for example com.zalvevel.movecoordinator:id/txtCountGroup, is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
