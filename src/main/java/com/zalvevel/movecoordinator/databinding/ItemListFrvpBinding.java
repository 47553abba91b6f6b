/*
 * Binds the item_list_frvp layout, a LinearLayout root holding six TextViews, to typed fields.
 * bind treats the root itself as rlFrvpItem and looks up the six text views by id in a fixed
 * order. It throws a NullPointerException naming the first missing id, and inflate always goes
 * through bind.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemListFrvpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(), not to a child found by id.
   */
  @NonNull
  public final LinearLayout rlFrvpItem;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtLblStorage;

  @NonNull
  public final TextView txtLblTransit;

  @NonNull
  public final TextView txtStorage;

  @NonNull
  public final TextView txtTransit;

  @NonNull
  public final TextView txtfrvp;

  private ItemListFrvpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlFrvpItem,
      @NonNull TextView txtCost, @NonNull TextView txtLblStorage, @NonNull TextView txtLblTransit,
      @NonNull TextView txtStorage, @NonNull TextView txtTransit, @NonNull TextView txtfrvp) {
    this.rootView = rootView;
    this.rlFrvpItem = rlFrvpItem;
    this.txtCost = txtCost;
    this.txtLblStorage = txtLblStorage;
    this.txtLblTransit = txtLblTransit;
    this.txtStorage = txtStorage;
    this.txtTransit = txtTransit;
    this.txtfrvp = txtfrvp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFrvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFrvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs. parent
    // only supplies LayoutParams, and attaching, which needs a non-null parent, is done by
    // addView.
    View root = inflater.inflate(R.layout.item_list_frvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFrvpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // rlFrvpItem has no lookup: it is the root cast to LinearLayout, so it can never be the
      // missing id. A root of another type throws ClassCastException here before any child is
      // checked.
      LinearLayout rlFrvpItem = (LinearLayout) rootView;

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtLblStorage;
      TextView txtLblStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtLblStorage == null) {
        break missingId;
      }

      id = R.id.txtLblTransit;
      TextView txtLblTransit = ViewBindings.findChildViewById(rootView, id);
      if (txtLblTransit == null) {
        break missingId;
      }

      id = R.id.txtStorage;
      TextView txtStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtStorage == null) {
        break missingId;
      }

      id = R.id.txtTransit;
      TextView txtTransit = ViewBindings.findChildViewById(rootView, id);
      if (txtTransit == null) {
        break missingId;
      }

      id = R.id.txtfrvp;
      TextView txtfrvp = ViewBindings.findChildViewById(rootView, id);
      if (txtfrvp == null) {
        break missingId;
      }

      // The first and second arguments are the same root object.
      return new ItemListFrvpBinding((LinearLayout) rootView, rlFrvpItem, txtCost, txtLblStorage,
          txtLblTransit, txtStorage, txtTransit, txtfrvp);
    }
    // Example: if txtCost and txtLblStorage are found but txtLblTransit is not, id holds
    // R.id.txtLblTransit and the message ends with id/txtLblTransit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
