/*
 * Binds the content_review_inventory_items_iso layout and exposes the same twelve child views as
 * ContentReviewInventoryItemsBinding, under a LinearLayout root. Both inflate overloads build the
 * tree and pass it to bind, which resolves every child by id. bind returns an instance only when
 * all lookups succeed; otherwise it throws a NullPointerException that names the first absent id.
 * The private constructor just stores the final references that bind found.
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

public final class ContentReviewInventoryItemsIsoBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind's cast requires the layout's top element to be a LinearLayout.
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
   * Reachable only through bind, which guarantees that each argument is a non-null view found in
   * the tree.
   */
  private ContentReviewInventoryItemsIsoBinding(@NonNull LinearLayout rootView,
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
   * Returns the root typed as LinearLayout rather than plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation leaves the root detached and without parent-derived layout params.
   */
  @NonNull
  public static ContentReviewInventoryItemsIsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only shapes the root's layout params during inflation. If attachToParent is
   * true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ContentReviewInventoryItemsIsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root itself, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.content_review_inventory_items_iso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in field order, and the search stops at the first one not found. For
   * example, if only viewInventory is absent, eleven lookups succeed, id ends at
   * R.id.viewInventory, and the exception reports that name.
   */
  @NonNull
  public static ContentReviewInventoryItemsIsoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be reported.
    int id;
    // Breaking out bypasses the return, so construction happens only when every lookup succeeded.
    missingId: {
      id = R.id.btn_back_toInventoryInformation;
      // Matches only descendants of rootView, never rootView itself; a null result means no child
      // carries this id.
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

      // All twelve locals are non-null here, and the cast needs a LinearLayout root.
      return new ContentReviewInventoryItemsIsoBinding((LinearLayout) rootView,
          btnBackToInventoryInformation, btnJobAtdestination, btnJobInventoryDetails, hScroll,
          horizontalDvRooms, imgAddItemInventory, listInventory, lytop, rlBlockTitle,
          rlContainerList, txtApartmentName, viewInventory);
    }
    // Turns the integer id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
