/*
 * Binds the item_picture_inventory layout: a RelativeLayout root with two ImageViews, one of them
 * under the same img_picture id as the item_picture layout. inflate creates the tree and passes it
 * to bind. bind checks both images in order before casting the root, which it exposes both as
 * getRoot() and as lyPhoto.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemPictureInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeleteImg;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final RelativeLayout lyPhoto;

  private ItemPictureInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeleteImg, @NonNull ImageView imgPicture,
      @NonNull RelativeLayout lyPhoto) {
    this.rootView = rootView;
    this.imgDeleteImg = imgDeleteImg;
    this.imgPicture = imgPicture;
    this.lyPhoto = lyPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_picture_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureInventoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // imgDeleteImg is checked first, so if both image views are absent the error names
      // imgDeleteImg.
      id = R.id.imgDeleteImg;
      ImageView imgDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteImg == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      // The root RelativeLayout is reused as lyPhoto, so rootView and lyPhoto alias one view.
      RelativeLayout lyPhoto = (RelativeLayout) rootView;

      return new ItemPictureInventoryBinding((RelativeLayout) rootView, imgDeleteImg, imgPicture,
          lyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
