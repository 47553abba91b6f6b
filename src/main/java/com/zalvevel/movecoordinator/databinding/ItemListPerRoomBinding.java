/*
 * Binds the item_list_per_room layout, a LinearLayout root holding an ImageView and a TextView.
 * bind looks up imgItemPerRoom and then txtItemPerRoom. rlItemPerRoom is not looked up but taken
 * from the root itself, so it and getRoot return the same object.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemListPerRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemPerRoom;

  /**
   * Aliases rootView, so changing its properties changes the whole row's root.
   */
  @NonNull
  public final LinearLayout rlItemPerRoom;

  @NonNull
  public final TextView txtItemPerRoom;

  private ItemListPerRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemPerRoom,
      @NonNull LinearLayout rlItemPerRoom, @NonNull TextView txtItemPerRoom) {
    this.rootView = rootView;
    this.imgItemPerRoom = imgItemPerRoom;
    this.rlItemPerRoom = rlItemPerRoom;
    this.txtItemPerRoom = txtItemPerRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPerRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPerRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_per_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPerRoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.imgItemPerRoom;
      ImageView imgItemPerRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgItemPerRoom == null) {
        break missingId;
      }

      // No lookup is done because this ID belongs to the root, which findChildViewById never
      // matches since it searches only the root's children; the cast throws ClassCastException for
      // a non-LinearLayout root before txtItemPerRoom is checked.
      LinearLayout rlItemPerRoom = (LinearLayout) rootView;

      id = R.id.txtItemPerRoom;
      TextView txtItemPerRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtItemPerRoom == null) {
        break missingId;
      }

      return new ItemListPerRoomBinding((LinearLayout) rootView, imgItemPerRoom, rlItemPerRoom,
          txtItemPerRoom);
    }
    // If imgItemPerRoom is missing, id still holds its ID, because the rlItemPerRoom step never
    // assigns id; if txtItemPerRoom is missing, id was reassigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
