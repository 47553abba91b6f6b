/*
 * Binds the item_damage layout, a LinearLayout root holding one TextView under R.id.txtDamageItem.
 * inflate creates the tree and hands it to bind. bind requires that single child to exist and
 * otherwise throws a NullPointerException naming it.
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

public final class ItemDamageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDamageItem;

  private ItemDamageBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDamageItem) {
    this.rootView = rootView;
    this.txtDamageItem = txtDamageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes be resolved against
    // parent without adding the root to it. A null parent skips that step.
    View root = inflater.inflate(R.layout.item_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // With only one lookup, the error can only name com.zalvevel.movecoordinator:id/txtDamageItem.
    missingId: {
      id = R.id.txtDamageItem;
      TextView txtDamageItem = ViewBindings.findChildViewById(rootView, id);
      if (txtDamageItem == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemDamageBinding((LinearLayout) rootView, txtDamageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
