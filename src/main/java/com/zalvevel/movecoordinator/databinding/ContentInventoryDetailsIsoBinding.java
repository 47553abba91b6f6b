/*
 * Binds the views of the content_inventory_details_iso layout to typed fields. inflate builds the
 * tree from that layout and passes its root to bind, which can also be used on a tree inflated
 * elsewhere. bind looks up each view under the root in a fixed order and throws on the first
 * absent one, naming its resource id. Unlike ContentInventoryDetailsBinding, every lookup here is
 * required, there is no horizontal scroller or room grid, and two RecyclerViews take their place,
 * so each field is non-null after construction.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * One instance per inflated tree; all fields are final and assigned only by the private
 * constructor.
 */
public final class ContentInventoryDetailsIsoBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot and also stored as lnync.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackToInventoryInformation;

  @NonNull
  public final Button btnEditInventory;

  @NonNull
  public final Button btnJobAtdestination;

  @NonNull
  public final Button btnJobInventoryDetails;

  @NonNull
  public final EditText edtLot;

  @NonNull
  public final EditText edtSticker;

  @NonNull
  public final GridView gvCircles;

  @NonNull
  public final ImageView imgAddItemInventory;

  @NonNull
  public final ImageView imgConfirmLot;

  @NonNull
  public final ListView listInventory;

  /**
   * Filled with the root itself, not looked up by id.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final LinearLayout lyLot;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final RelativeLayout rlBlockTitle;

  @NonNull
  public final RelativeLayout rlContainerCircles;

  @NonNull
  public final RelativeLayout rlContainerList;

  /**
   * Required: bind throws if the tree has no view with this id, so a layout without it cannot be
   * bound.
   */
  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Required in the same way as rvCategory.
   */
  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final TextView txtApartmentName;

  @NonNull
  public final TextView txtSticker;

  @NonNull
  public final View viewInventory;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ContentInventoryDetailsIsoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackToInventoryInformation, @NonNull Button btnEditInventory,
      @NonNull Button btnJobAtdestination, @NonNull Button btnJobInventoryDetails,
      @NonNull EditText edtLot, @NonNull EditText edtSticker, @NonNull GridView gvCircles,
      @NonNull ImageView imgAddItemInventory, @NonNull ImageView imgConfirmLot,
      @NonNull ListView listInventory, @NonNull LinearLayout lnync, @NonNull LinearLayout lyLot,
      @NonNull RelativeLayout lytop, @NonNull RelativeLayout rlBlockTitle,
      @NonNull RelativeLayout rlContainerCircles, @NonNull RelativeLayout rlContainerList,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvRoom,
      @NonNull TextView txtApartmentName, @NonNull TextView txtSticker,
      @NonNull View viewInventory) {
    this.rootView = rootView;
    this.btnBackToInventoryInformation = btnBackToInventoryInformation;
    this.btnEditInventory = btnEditInventory;
    this.btnJobAtdestination = btnJobAtdestination;
    this.btnJobInventoryDetails = btnJobInventoryDetails;
    this.edtLot = edtLot;
    this.edtSticker = edtSticker;
    this.gvCircles = gvCircles;
    this.imgAddItemInventory = imgAddItemInventory;
    this.imgConfirmLot = imgConfirmLot;
    this.listInventory = listInventory;
    this.lnync = lnync;
    this.lyLot = lyLot;
    this.lytop = lytop;
    this.rlBlockTitle = rlBlockTitle;
    this.rlContainerCircles = rlContainerCircles;
    this.rlContainerList = rlContainerList;
    this.rvCategory = rvCategory;
    this.rvRoom = rvRoom;
    this.txtApartmentName = txtApartmentName;
    this.txtSticker = txtSticker;
    this.viewInventory = viewInventory;
  }

  /**
   * Returns the root this binding was made from, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInventoryDetailsIsoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventoryDetailsIsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.content_inventory_details_iso, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInventoryDetailsIsoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the first missing view in this
    // order; later misses go unreported.
    int id;
    // Falling out of this block means some required view was missing; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.btn_back_toInventoryInformation;
      Button btnBackToInventoryInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToInventoryInformation == null) {
        break missingId;
      }

      id = R.id.btnEditInventory;
      Button btnEditInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInventory == null) {
        break missingId;
      }

      id = R.id.btnJobAtdestination;
      Button btnJobAtdestination = ViewBindings.findChildViewById(rootView, id);
      if (btnJobAtdestination == null) {
        break missingId;
      }

      id = R.id.btn_job_InventoryDetails;
      Button btnJobInventoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnJobInventoryDetails == null) {
        break missingId;
      }

      id = R.id.edtLot;
      EditText edtLot = ViewBindings.findChildViewById(rootView, id);
      if (edtLot == null) {
        break missingId;
      }

      id = R.id.edtSticker;
      EditText edtSticker = ViewBindings.findChildViewById(rootView, id);
      if (edtSticker == null) {
        break missingId;
      }

      id = R.id.gvCircles;
      GridView gvCircles = ViewBindings.findChildViewById(rootView, id);
      if (gvCircles == null) {
        break missingId;
      }

      id = R.id.imgAddItemInventory;
      ImageView imgAddItemInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgAddItemInventory == null) {
        break missingId;
      }

      id = R.id.imgConfirmLot;
      ImageView imgConfirmLot = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmLot == null) {
        break missingId;
      }

      id = R.id.listInventory;
      ListView listInventory = ViewBindings.findChildViewById(rootView, id);
      if (listInventory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException rather than the
      // missing-view exception.
      LinearLayout lnync = (LinearLayout) rootView;

      id = R.id.lyLot;
      LinearLayout lyLot = ViewBindings.findChildViewById(rootView, id);
      if (lyLot == null) {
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

      id = R.id.rl_container_circles;
      RelativeLayout rlContainerCircles = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerCircles == null) {
        break missingId;
      }

      id = R.id.rl_container_list;
      RelativeLayout rlContainerList = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerList == null) {
        break missingId;
      }

      // Both RecyclerViews are checked like any other view; neither is optional here.
      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvRoom;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      id = R.id.txtApartmentName;
      TextView txtApartmentName = ViewBindings.findChildViewById(rootView, id);
      if (txtApartmentName == null) {
        break missingId;
      }

      id = R.id.txtSticker;
      TextView txtSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtSticker == null) {
        break missingId;
      }

      id = R.id.viewInventory;
      View viewInventory = ViewBindings.findChildViewById(rootView, id);
      if (viewInventory == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as lnync.
      return new ContentInventoryDetailsIsoBinding((LinearLayout) rootView,
          btnBackToInventoryInformation, btnEditInventory, btnJobAtdestination,
          btnJobInventoryDetails, edtLot, edtSticker, gvCircles, imgAddItemInventory,
          imgConfirmLot, listInventory, lnync, lyLot, lytop, rlBlockTitle, rlContainerCircles,
          rlContainerList, rvCategory, rvRoom, txtApartmentName, txtSticker, viewInventory);
    }
    // Reached only through a break; the message carries the package:type/entry name, e.g. ending
    // in ":id/rvRoom" when rvRoom is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
