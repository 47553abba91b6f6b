/*
 * Binds the item_child_filter layout, whose RelativeLayout root holds an ImageView and a TextView,
 * to typed fields. The inflate overloads create the tree and hand its root to bind. bind looks up
 * each child by id and throws, naming the first missing id, if any lookup comes back null.
 * rlFilter and the root are the same object, so the binding exposes that layout under two fields.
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

public final class ItemChildFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView txtTitleChild;

  private ItemChildFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelected,
      @NonNull RelativeLayout rlFilter, @NonNull TextView txtTitleChild) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.rlFilter = rlFilter;
    this.txtTitleChild = txtTitleChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns this layout's root. Adding it to parent by
    // hand afterwards still gives bind the right view.
    View root = inflater.inflate(R.layout.item_child_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // rlFilter is rootView itself, so it needs no lookup and cannot cause a missing-id failure.
      RelativeLayout rlFilter = (RelativeLayout) rootView;

      id = R.id.txtTitleChild;
      TextView txtTitleChild = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleChild == null) {
        break missingId;
      }

      return new ItemChildFilterBinding((RelativeLayout) rootView, imgSelected, rlFilter,
          txtTitleChild);
    }
    // If imgSelected and txtTitleChild were both absent, id still holds imgSelected's id, because
    // the block stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
