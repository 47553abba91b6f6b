/*
 * Binds the item_room_specialist_inventory layout, a ConstraintLayout root with a single required
 * TextView. The inflate overloads create the tree and pass it to bind. bind finds the text view,
 * or throws with its resource name, and then casts the root.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemRoomSpecialistInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtSimple;

  private ItemRoomSpecialistInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtSimple) {
    this.rootView = rootView;
    this.txtSimple = txtSimple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomSpecialistInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomSpecialistInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; attaching follows, and a null parent
    // there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_room_specialist_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomSpecialistInventoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This is the only required child, so any missing-view error from this class names
      // txtSimple.
      id = R.id.txtSimple;
      TextView txtSimple = ViewBindings.findChildViewById(rootView, id);
      if (txtSimple == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemRoomSpecialistInventoryBinding((ConstraintLayout) rootView, txtSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
