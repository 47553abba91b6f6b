/*
 * Binds the menu_options_detail layout, a RelativeLayout root with five Buttons and an ImageView,
 * into one object with typed public fields. The inflate overloads create the views and pass the
 * root to bind. bind looks up each of the six children by its snake_case resource id, in field
 * order, and builds the binding only if every one is found. The first missing child ends bind with
 * a NullPointerException that names that id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * All six child fields and the root are final and set only through the private constructor that
 * bind calls.
 */
public final class MenuOptionsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMenuAddBulky;

  @NonNull
  public final Button btnMenuAddCartons;

  @NonNull
  public final Button btnMenuAddItems;

  @NonNull
  public final Button btnMenuAddPerRoom;

  @NonNull
  public final Button btnMenuAddRooms;

  @NonNull
  public final ImageView imgBackArrow2;

  private MenuOptionsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMenuAddBulky, @NonNull Button btnMenuAddCartons,
      @NonNull Button btnMenuAddItems, @NonNull Button btnMenuAddPerRoom,
      @NonNull Button btnMenuAddRooms, @NonNull ImageView imgBackArrow2) {
    this.rootView = rootView;
    this.btnMenuAddBulky = btnMenuAddBulky;
    this.btnMenuAddCartons = btnMenuAddCartons;
    this.btnMenuAddItems = btnMenuAddItems;
    this.btnMenuAddPerRoom = btnMenuAddPerRoom;
    this.btnMenuAddRooms = btnMenuAddRooms;
    this.imgBackArrow2 = imgBackArrow2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOptionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOptionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs the root's layout params here; actual attachment is left to
    // the attachToParent check below.
    View root = inflater.inflate(R.layout.menu_options_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOptionsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      // Lookups use snake_case R ids such as R.id.btn_menu_add_bulky for the field
      // btnMenuAddBulky; the Java field names play no part in finding the views.
      id = R.id.btn_menu_add_bulky;
      Button btnMenuAddBulky = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAddBulky == null) {
        break missingId;
      }

      id = R.id.btn_menu_add_cartons;
      Button btnMenuAddCartons = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAddCartons == null) {
        break missingId;
      }

      id = R.id.btn_menu_add_items;
      Button btnMenuAddItems = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAddItems == null) {
        break missingId;
      }

      id = R.id.btn_menu_add_perRoom;
      Button btnMenuAddPerRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAddPerRoom == null) {
        break missingId;
      }

      id = R.id.btn_menu_add_rooms;
      Button btnMenuAddRooms = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAddRooms == null) {
        break missingId;
      }

      id = R.id.img_back_arrow2;
      // Last of the six lookups: reaching the return below requires every earlier one to have
      // returned non-null as well.
      ImageView imgBackArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout or throws ClassCastException.
      return new MenuOptionsDetailBinding((RelativeLayout) rootView, btnMenuAddBulky,
          btnMenuAddCartons, btnMenuAddItems, btnMenuAddPerRoom, btnMenuAddRooms, imgBackArrow2);
    }
    // Yields e.g. "com.zalvevel.movecoordinator:id/btn_menu_add_rooms", the snake_case id, not the
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
