/*
 * Binds the item_per_room_inventory layout: an ImageView, a nested RelativeLayout and a TextView
 * found under the root, plus the root RelativeLayout itself, exposed a second time as lyItemRoom.
 * The inflate overloads create the tree and hand it to bind. bind looks the children up in a fixed
 * order and throws on the first one that is absent, so a returned binding has every field set.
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

public final class ItemPerRoomInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEditRoom;

  @NonNull
  public final RelativeLayout lhy;

  @NonNull
  public final RelativeLayout lyItemRoom;

  @NonNull
  public final TextView roomName;

  private ItemPerRoomInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEditRoom, @NonNull RelativeLayout lhy,
      @NonNull RelativeLayout lyItemRoom, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.imgEditRoom = imgEditRoom;
    this.lhy = lhy;
    this.lyItemRoom = lyItemRoom;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerRoomInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerRoomInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated view, not the parent, is what bind receives; a
    // non-null parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.item_per_room_inventory, parent, false);
    // Requires a non-null parent in this branch; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerRoomInventoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if imgEditRoom is present but lhy is
      // not, id is left at R.id.lhy and room_name is never searched.
      id = R.id.imgEditRoom;
      ImageView imgEditRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgEditRoom == null) {
        break missingId;
      }

      id = R.id.lhy;
      RelativeLayout lhy = ViewBindings.findChildViewById(rootView, id);
      if (lhy == null) {
        break missingId;
      }

      // The root doubles as lyItemRoom, so no lookup can fail here and id keeps its previous
      // value.
      RelativeLayout lyItemRoom = (RelativeLayout) rootView;

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      return new ItemPerRoomInventoryBinding((RelativeLayout) rootView, imgEditRoom, lhy,
          lyItemRoom, roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
