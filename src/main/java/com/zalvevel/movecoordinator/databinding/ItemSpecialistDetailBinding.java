/*
 * Binds the item_specialist_detail layout, a ConstraintLayout root with eight required children: a
 * status image, a RecyclerView, four text views and two plain views. inflate builds the tree and
 * calls bind, which resolves each child by id in field order. bind either constructs the binding
 * or throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Use the {@link #inflate} method to create a new instance of
 * this class.
 */
public final class ItemSpecialistDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStatusInventory;

  /**
   * Only the widget is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRoomInventory;

  @NonNull
  public final TextView txtInventorySticker;

  @NonNull
  public final TextView txtSpecialistName;

  @NonNull
  public final TextView txtStatusInventory;

  @NonNull
  public final TextView txtTitleSticker;

  @NonNull
  public final View viewInventorySpecialist;

  @NonNull
  public final View viewInventorySpecialist2;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ItemSpecialistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStatusInventory, @NonNull RecyclerView rvRoomInventory,
      @NonNull TextView txtInventorySticker, @NonNull TextView txtSpecialistName,
      @NonNull TextView txtStatusInventory, @NonNull TextView txtTitleSticker,
      @NonNull View viewInventorySpecialist, @NonNull View viewInventorySpecialist2) {
    this.rootView = rootView;
    this.imgStatusInventory = imgStatusInventory;
    this.rvRoomInventory = rvRoomInventory;
    this.txtInventorySticker = txtInventorySticker;
    this.txtSpecialistName = txtSpecialistName;
    this.txtStatusInventory = txtStatusInventory;
    this.txtTitleSticker = txtTitleSticker;
    this.viewInventorySpecialist = viewInventorySpecialist;
    this.viewInventorySpecialist2 = viewInventorySpecialist2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemSpecialistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; the row joins parent through the addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_specialist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialistDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error: id holds the last attempted lookup at each break, so with
      // both rvRoomInventory and viewInventorySpecialist2 absent the message names
      // rvRoomInventory.
      id = R.id.imgStatusInventory;
      ImageView imgStatusInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusInventory == null) {
        break missingId;
      }

      id = R.id.rvRoomInventory;
      // Assignment casts the generic result, so a view with this id that is not a RecyclerView
      // throws ClassCastException instead of reaching the null check.
      RecyclerView rvRoomInventory = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomInventory == null) {
        break missingId;
      }

      id = R.id.txtInventorySticker;
      TextView txtInventorySticker = ViewBindings.findChildViewById(rootView, id);
      if (txtInventorySticker == null) {
        break missingId;
      }

      id = R.id.txtSpecialistName;
      TextView txtSpecialistName = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialistName == null) {
        break missingId;
      }

      id = R.id.txtStatusInventory;
      TextView txtStatusInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusInventory == null) {
        break missingId;
      }

      id = R.id.txtTitleSticker;
      TextView txtTitleSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSticker == null) {
        break missingId;
      }

      id = R.id.viewInventorySpecialist;
      View viewInventorySpecialist = ViewBindings.findChildViewById(rootView, id);
      if (viewInventorySpecialist == null) {
        break missingId;
      }

      // This lookup is separate from the one above, and each of the two views must be present on
      // its own.
      id = R.id.viewInventorySpecialist2;
      View viewInventorySpecialist2 = ViewBindings.findChildViewById(rootView, id);
      if (viewInventorySpecialist2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemSpecialistDetailBinding((ConstraintLayout) rootView, imgStatusInventory,
          rvRoomInventory, txtInventorySticker, txtSpecialistName, txtStatusInventory,
          txtTitleSticker, viewInventorySpecialist, viewInventorySpecialist2);
    }
    // Only reached through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
