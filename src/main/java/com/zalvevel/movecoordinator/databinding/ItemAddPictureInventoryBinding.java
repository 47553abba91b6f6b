/*
 * Binds an item layout rooted at a RelativeLayout and holds two ImageViews and one TextView found
 * beneath it. Inflate creates the tree detached, adds it to parent if asked, and then calls bind.
 * Bind searches for the three IDs in order and stops at the first absent one, reporting its
 * resource name in a NullPointerException. The root is returned through getRoot.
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

public final class ItemAddPictureInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddPicture;

  @NonNull
  public final ImageView imgDeleteImg;

  @NonNull
  public final TextView txtPicture;

  private ItemAddPictureInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAddPicture, @NonNull ImageView imgDeleteImg,
      @NonNull TextView txtPicture) {
    this.rootView = rootView;
    this.imgAddPicture = imgAddPicture;
    this.imgDeleteImg = imgDeleteImg;
    this.txtPicture = txtPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPictureInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPictureInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the item root. Attachment, when requested,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_picture_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPictureInventoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to its ID.
    int id;
    missingId: {
      // The lookup uses the resource ID img_add_picture, while the field is named imgAddPicture.
      // Renaming the field does not change which view is found.
      id = R.id.img_add_picture;
      ImageView imgAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPicture == null) {
        break missingId;
      }

      id = R.id.imgDeleteImg;
      ImageView imgDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteImg == null) {
        break missingId;
      }

      id = R.id.txtPicture;
      TextView txtPicture = ViewBindings.findChildViewById(rootView, id);
      if (txtPicture == null) {
        break missingId;
      }

      // Reached only after all three views are found. The root must be a RelativeLayout or the
      // cast throws.
      return new ItemAddPictureInventoryBinding((RelativeLayout) rootView, imgAddPicture,
          imgDeleteImg, txtPicture);
    }
    // Example: if img_add_picture and imgDeleteImg exist but txtPicture does not, id still holds
    // R.id.txtPicture and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
