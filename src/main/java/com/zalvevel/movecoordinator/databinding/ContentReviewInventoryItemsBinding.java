/*
 * Wraps the content_review_inventory_items layout so callers get typed references to its twelve
 * named child views and its LinearLayout root. Either inflate overload builds the view tree and
 * hands it to bind, and bind can also be called on a tree that already exists. bind looks up each
 * child by resource id and either returns an instance holding every one of them or throws, so no
 * half-filled object is ever returned. All fields are final and set once, in the private
 * constructor.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentReviewInventoryItemsBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to LinearLayout, so the layout's top element
   * must be one or the cast fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackToInventoryInformation;

  @NonNull
  public final Button btnJobAtdestination;

  @NonNull
  public final Button btnJobInventoryDetails;

  @NonNull
  public final HorizontalScrollView hScroll;

  @NonNull
  public final GridView horizontalDvRooms;

  @NonNull
  public final ImageView imgAddItemInventory;

  @NonNull
  public final ListView listInventory;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final RelativeLayout rlBlockTitle;

  @NonNull
  public final RelativeLayout rlContainerList;

  @NonNull
  public final TextView txtApartmentName;

  @NonNull
  public final View viewInventory;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter, in field order.
   */
  private ContentReviewInventoryItemsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackToInventoryInformation, @NonNull Button btnJobAtdestination,
      @NonNull Button btnJobInventoryDetails, @NonNull HorizontalScrollView hScroll,
      @NonNull GridView horizontalDvRooms, @NonNull ImageView imgAddItemInventory,
      @NonNull ListView listInventory, @NonNull RelativeLayout lytop,
      @NonNull RelativeLayout rlBlockTitle, @NonNull RelativeLayout rlContainerList,
      @NonNull TextView txtApartmentName, @NonNull View viewInventory) {
    this.rootView = rootView;
    this.btnBackToInventoryInformation = btnBackToInventoryInformation;
    this.btnJobAtdestination = btnJobAtdestination;
    this.btnJobInventoryDetails = btnJobInventoryDetails;
    this.hScroll = hScroll;
    this.horizontalDvRooms = horizontalDvRooms;
    this.imgAddItemInventory = imgAddItemInventory;
    this.listInventory = listInventory;
    this.lytop = lytop;
    this.rlBlockTitle = rlBlockTitle;
    this.rlContainerList = rlContainerList;
    this.txtApartmentName = txtApartmentName;
    this.viewInventory = viewInventory;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the returned root is detached and has no parent to build
   * its layout params from.
   */
  @NonNull
  public static ContentReviewInventoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater only so the root's layout params match
   * the parent's type. Attaching happens separately below, and attachToParent true needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ContentReviewInventoryItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_review_inventory_items, parent, false);
    // Adding the view here, instead of letting the inflater attach it, keeps root as the layout's
    // own top view. With attach set to true the inflater would return the parent, and bind needs
    // the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order, and the first one not found ends the search. For
   * example, if hScroll is absent, the three buttons are found and id is left at R.id.hScroll, so
   * the exception message names that resource.
   */
  @NonNull
  public static ContentReviewInventoryItemsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still readable after a
    // break.
    int id;
    // Any break skips the constructor call; only reaching the return means every view was found.
    missingId: {
      id = R.id.btn_back_toInventoryInformation;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      Button btnBackToInventoryInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToInventoryInformation == null) {
        break missingId;
      }

      id = R.id.btn_job_atdestination;
      Button btnJobAtdestination = ViewBindings.findChildViewById(rootView, id);
      if (btnJobAtdestination == null) {
        break missingId;
      }

      id = R.id.btn_job_InventoryDetails;
      Button btnJobInventoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnJobInventoryDetails == null) {
        break missingId;
      }

      id = R.id.hScroll;
      HorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
      if (hScroll == null) {
        break missingId;
      }

      id = R.id.horizontal_dv_rooms;
      GridView horizontalDvRooms = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDvRooms == null) {
        break missingId;
      }

      id = R.id.imgAddItemInventory;
      ImageView imgAddItemInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgAddItemInventory == null) {
        break missingId;
      }

      id = R.id.listInventory;
      ListView listInventory = ViewBindings.findChildViewById(rootView, id);
      if (listInventory == null) {
        break missingId;
      }

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.rlBlockTitle;
      RelativeLayout rlBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBlockTitle == null) {
        break missingId;
      }

      id = R.id.rl_container_list;
      RelativeLayout rlContainerList = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerList == null) {
        break missingId;
      }

      id = R.id.txtApartmentName;
      TextView txtApartmentName = ViewBindings.findChildViewById(rootView, id);
      if (txtApartmentName == null) {
        break missingId;
      }

      id = R.id.viewInventory;
      View viewInventory = ViewBindings.findChildViewById(rootView, id);
      if (viewInventory == null) {
        break missingId;
      }

      // Every local is non-null at this point.
      return new ContentReviewInventoryItemsBinding((LinearLayout) rootView,
          btnBackToInventoryInformation, btnJobAtdestination, btnJobInventoryDetails, hScroll,
          horizontalDvRooms, imgAddItemInventory, listInventory, lytop, rlBlockTitle,
          rlContainerList, txtApartmentName, viewInventory);
    }
    // Converts the numeric id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
