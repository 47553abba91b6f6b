/*
 * Binds the dialog_select_options layout, whose root is a ConstraintLayout, to five required child
 * views found by id in bind. Both inflate overloads create the tree and pass it to bind. bind
 * throws, naming the first missing id, rather than returning a partial binding.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogSelectOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnCamera;

  @NonNull
  public final ImageButton imgBtnGallery;

  @NonNull
  public final ImageView imgClose;

  /**
   * Declared as RelativeLayout. The assignment in bind casts to this type, so the view with this
   * id in the layout must be a RelativeLayout, or a ClassCastException results.
   */
  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final TextView txtTitleSelectOption;

  private DialogSelectOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnCamera, @NonNull ImageButton imgBtnGallery,
      @NonNull ImageView imgClose, @NonNull RelativeLayout linearLayout6,
      @NonNull TextView txtTitleSelectOption) {
    this.rootView = rootView;
    this.imgBtnCamera = imgBtnCamera;
    this.imgBtnGallery = imgBtnGallery;
    this.imgClose = imgClose;
    this.linearLayout6 = linearLayout6;
    this.txtTitleSelectOption = txtTitleSelectOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller must add getRoot to a parent or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root, not parent, is returned. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dialog_select_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgBtnCamera, imgBtnGallery, imgClose, linearLayout6 and txtTitleSelectOption in that
   * order. For example, a layout lacking imgClose reports imgClose, even if later views are
   * missing too.
   */
  @NonNull
  public static DialogSelectOptionsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.imgBtnCamera;
      ImageButton imgBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCamera == null) {
        break missingId;
      }

      id = R.id.imgBtnGallery;
      ImageButton imgBtnGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnGallery == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.txtTitleSelectOption;
      TextView txtTitleSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSelectOption == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogSelectOptionsBinding((ConstraintLayout) rootView, imgBtnCamera, imgBtnGallery,
          imgClose, linearLayout6, txtTitleSelectOption);
    }
    // id is left at the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
