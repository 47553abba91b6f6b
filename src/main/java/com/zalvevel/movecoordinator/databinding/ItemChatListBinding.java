/*
 * Binds an item layout rooted at a RelativeLayout and keeps one ImageView and two TextViews found
 * under it. Inflate creates the tree detached, optionally attaches it to parent, and calls bind.
 * Bind looks up the three IDs in order and throws a NullPointerException naming the first missing
 * one. The root is returned by getRoot.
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

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtReference;

  @NonNull
  public final TextView txtShipper;

  private ItemChatListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelected,
      @NonNull TextView txtReference, @NonNull TextView txtShipper) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.txtReference = txtReference;
    this.txtShipper = txtShipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself. Attaching with a true flag then calls
    // addView on parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to its ID.
    int id;
    missingId: {
      // Searched first, so a missing imgSelected is reported even if the text views are also
      // absent.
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

      // Reached only after all three lookups succeed. The root cast requires a RelativeLayout.
      return new ItemChatListBinding((RelativeLayout) rootView, imgSelected, txtReference,
          txtShipper);
    }
    // The stored ID becomes its resource name. If txtReference is missing, for example, the
    // message names it and txtShipper is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
