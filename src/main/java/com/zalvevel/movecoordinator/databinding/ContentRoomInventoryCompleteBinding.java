/*
 * Binds the content_room_inventory_complete layout, exposing its LinearLayout root and two
 * RecyclerViews. inflate builds the tree and passes it to bind, which finds both lists by id. bind
 * returns a fully populated instance or throws, naming the first id it could not find.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentRoomInventoryCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoomsBySpecialist;

  @NonNull
  public final RecyclerView rvSpecialistName;

  private ContentRoomInventoryCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRoomsBySpecialist, @NonNull RecyclerView rvSpecialistName) {
    this.rootView = rootView;
    this.rvRoomsBySpecialist = rvRoomsBySpecialist;
    this.rvSpecialistName = rvSpecialistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomInventoryCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomInventoryCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards, so root stays the
    // inflated view rather than the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_room_inventory_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomInventoryCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break reports which list was absent. For example, if only
    // rv_specialistName is missing, rv_rooms_bySpecialist is found first and the error names
    // rv_specialistName.
    missingId: {
      id = R.id.rv_rooms_bySpecialist;
      RecyclerView rvRoomsBySpecialist = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomsBySpecialist == null) {
        break missingId;
      }

      id = R.id.rv_specialistName;
      RecyclerView rvSpecialistName = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialistName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ContentRoomInventoryCompleteBinding((LinearLayout) rootView, rvRoomsBySpecialist,
          rvSpecialistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
