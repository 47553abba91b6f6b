/*
 * Wraps the view tree of the item_per_room layout so callers reach its root RelativeLayout and one
 * TextView through typed fields instead of repeated lookups. Both inflate overloads build the tree
 * and pass it to bind. bind checks for the required child and builds the object, and it can also
 * be called directly on a tree inflated elsewhere.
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

public final class ItemPerRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout lyPerRoom;

  @NonNull
  public final TextView txtperRoom;

  private ItemPerRoomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lyPerRoom,
      @NonNull TextView txtperRoom) {
    this.rootView = rootView;
    this.lyPerRoom = lyPerRoom;
    this.txtperRoom = txtperRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPerRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPerRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself rather than parent, while a non-null
    // parent still supplies layout params. Attaching happens on the next line, and a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_per_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPerRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout; this happens before any
      // lookup runs.
      RelativeLayout lyPerRoom = (RelativeLayout) rootView;

      id = R.id.txtper_room;
      TextView txtperRoom = ViewBindings.findChildViewById(rootView, id);
      if (txtperRoom == null) {
        break missingId;
      }

      return new ItemPerRoomBinding((RelativeLayout) rootView, lyPerRoom, txtperRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
