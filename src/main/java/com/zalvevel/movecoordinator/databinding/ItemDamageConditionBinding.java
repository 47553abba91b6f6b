/*
 * Binds the item_damage_condition layout. Its RelativeLayout root is also exposed as the field rl,
 * alongside two TextViews. bind casts the root, finds the two text views by ID in order, and
 * builds the instance only when both exist; inflate produces the tree and defers to bind. A
 * missing text view ID ends in a NullPointerException with that view's resource name.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemDamageConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root itself rather than looked up among its
   * children.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView txtConditionList;

  @NonNull
  public final TextView txtDamageList;

  private ItemDamageConditionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl,
      @NonNull TextView txtConditionList, @NonNull TextView txtDamageList) {
    this.rootView = rootView;
    this.rl = rl;
    this.txtConditionList = txtConditionList;
    this.txtDamageList = txtDamageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamageConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamageConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_damage_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamageConditionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // This cast runs before any ID lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before either text view is checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.txtConditionList;
      TextView txtConditionList = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionList == null) {
        break missingId;
      }

      id = R.id.txtDamageList;
      TextView txtDamageList = ViewBindings.findChildViewById(rootView, id);
      if (txtDamageList == null) {
        break missingId;
      }

      // The first argument and rl are the same root view, cast twice.
      return new ItemDamageConditionBinding((RelativeLayout) rootView, rl, txtConditionList,
          txtDamageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
