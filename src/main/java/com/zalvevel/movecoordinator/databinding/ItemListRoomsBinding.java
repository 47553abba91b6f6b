/*
 * Binds item_list_rooms, a RelativeLayout root containing an ImageView, a nested RelativeLayout
 * and a TextView. bind checks imgEditRoom, lhy and room_name in that order. lyItemRoom is the root
 * itself rather than a looked-up child, so the binding stores the same RelativeLayout twice, once
 * as lyItemRoom and once behind getRoot.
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

public final class ItemListRoomsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEditRoom;

  /**
   * Must be a RelativeLayout below the root; a view of another class under that ID fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final RelativeLayout lhy;

  @NonNull
  public final RelativeLayout lyItemRoom;

  @NonNull
  public final TextView roomName;

  private ItemListRoomsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEditRoom,
      @NonNull RelativeLayout lhy, @NonNull RelativeLayout lyItemRoom, @NonNull TextView roomName) {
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
  public static ItemListRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRoomsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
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

      // Reuses rootView, and the cast happens partway through the sequence, so a
      // non-RelativeLayout root throws ClassCastException here after imgEditRoom and lhy were
      // found and before room_name is checked.
      RelativeLayout lyItemRoom = (RelativeLayout) rootView;

      // The ID is room_name while the field is roomName, so a missing view is reported under the
      // ID spelling, as in "...:id/room_name".
      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      return new ItemListRoomsBinding((RelativeLayout) rootView, imgEditRoom, lhy, lyItemRoom,
          roomName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
