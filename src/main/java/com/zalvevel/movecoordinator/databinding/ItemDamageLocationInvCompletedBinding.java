/*
 * Binds the item_declare_value layout: a RelativeLayout root with an ImageView and a TextView.
 * Both inflate overloads create the tree and end in bind. bind checks imgRight first and txtValue
 * second, and builds the instance only when both are present. A missing view ends in a
 * NullPointerException naming its ID.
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

public final class ItemDamageLocationInvCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDamageItem;

  private ItemDamageLocationInvCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDamageItem) {
    this.rootView = rootView;
    this.txtDamageItem = txtDamageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamageLocationInvCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamageLocationInvCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes the inflater return the item's own root rather than parent, and
    // bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.item_damage_location_inv_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamageLocationInvCompletedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.txtDamageItem;
      TextView txtDamageItem = ViewBindings.findChildViewById(rootView, id);
      if (txtDamageItem == null) {
        break missingId;
      }

      return new ItemDamageLocationInvCompletedBinding((LinearLayout) rootView, txtDamageItem);
    }
    // The message ends in com.zalvevel.movecoordinator:id/txtDamageItem, the only ID this bind can
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
