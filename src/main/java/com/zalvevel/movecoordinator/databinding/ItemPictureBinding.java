/*
 * Binds the item_picture layout, a LinearLayout root holding one ImageView. The inflate overloads
 * build the tree and delegate to bind. bind looks up the image, reuses the root as lyPhoto, and
 * throws naming the missing id if the image is absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout lyPhoto;

  private ItemPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPicture,
      @NonNull LinearLayout lyPhoto) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.lyPhoto = lyPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than parent; attaching is done next,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      // lyPhoto is the root cast to LinearLayout, so it and getRoot() return the same view; only
      // img_picture can be reported missing.
      LinearLayout lyPhoto = (LinearLayout) rootView;

      return new ItemPictureBinding((LinearLayout) rootView, imgPicture, lyPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
