/*
 * Binds the content_completed_inventory_items layout to typed, non-null references to thirteen
 * child views plus its LinearLayout root. The inflate overloads inflate the layout and forward the
 * new root to bind, and bind can also be used on a tree inflated elsewhere from the same layout.
 * bind resolves each child by resource id in a fixed order, and several ids use underscores that
 * differ from the camel-case field names they fill. An instance is built only when every lookup
 * succeeds; otherwise bind throws with the name of the first missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ContentCompletedInventoryItemsBinding implements ViewBinding {
    /**
     * Top element of the layout, a LinearLayout, handed out by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the id btn_back_toInventoryInformation, so a search for this view in the layout
     * must use that spelling rather than the field name.
     */
    @NonNull
    public final Button btnBackToInventoryInformation;

    @NonNull
    public final Button btnJobAtdestination;

    /**
     * Filled from the id btn_job_InventoryDetails.
     */
    @NonNull
    public final Button btnJobInventoryDetails;

    @NonNull
    public final CheckBox chkSelectAll;

    @NonNull
    public final HorizontalScrollView hScroll;

    /**
     * Filled from the id horizontal_dv_rooms; bind requires both this GridView and hScroll to be
     * present.
     */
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

    /**
     * Filled from the id rl_container_list.
     */
    @NonNull
    public final RelativeLayout rlContainerList;

    @NonNull
    public final TextView txtApartmentName;

    @NonNull
    public final View viewInventory;

    /**
     * Private, so instances come only from bind, after each of the thirteen references has passed
     * its null check.
     */
    private ContentCompletedInventoryItemsBinding(@NonNull LinearLayout rootView,
                                                  @NonNull Button btnBackToInventoryInformation, @NonNull Button btnJobAtdestination,
                                                  @NonNull Button btnJobInventoryDetails, @NonNull CheckBox chkSelectAll,
                                                  @NonNull HorizontalScrollView hScroll, @NonNull GridView horizontalDvRooms,
                                                  @NonNull ImageView imgAddItemInventory, @NonNull ListView listInventory,
                                                  @NonNull RelativeLayout lytop, @NonNull RelativeLayout rlBlockTitle,
                                                  @NonNull RelativeLayout rlContainerList, @NonNull TextView txtApartmentName,
                                                  @NonNull View viewInventory) {
        this.rootView = rootView;
        this.btnBackToInventoryInformation = btnBackToInventoryInformation;
        this.btnJobAtdestination = btnJobAtdestination;
        this.btnJobInventoryDetails = btnJobInventoryDetails;
        this.chkSelectAll = chkSelectAll;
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
     * Returns the LinearLayout root set at construction; after an unattached inflate, the caller
     * is responsible for adding it to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params derived
     * from a parent.
     */
    @NonNull
    public static ContentCompletedInventoryItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent with attachToRoot false, which yields layout params generated from
     * parent without adding the root; addView then attaches it only when attachToParent is true,
     * and in that case parent must be non-null since addView is called on it directly.
     */
    @NonNull
    public static ContentCompletedInventoryItemsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_completed_inventory_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses ViewBindings.findChildViewById for every child, which searches below rootView and
     * returns null when no view there has the id.
     */
    @NonNull
    public static ContentCompletedInventoryItemsBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // id always holds the id of the lookup just made, so a break reports exactly that one: if
        // btnJobAtdestination is found but btn_job_InventoryDetails is not, the exception names
        // btn_job_InventoryDetails. With several views missing, only the earliest in this order
        // appears in the message.
        missingId: {
            // Underscore ids map to camel-case fields, so btn_back_toInventoryInformation becomes
            // btnBackToInventoryInformation.
            id = R.id.btn_back_toInventoryInformation;
            Button btnBackToInventoryInformation = ViewBindings.findChildViewById(rootView, id);
            if (btnBackToInventoryInformation == null) {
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

            id = R.id.chkSelectAll;
            CheckBox chkSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (chkSelectAll == null) {
                break missingId;
            }

            id = R.id.hScroll;
            HorizontalScrollView hScroll = ViewBindings.findChildViewById(rootView, id);
            if (hScroll == null) {
                break missingId;
            }

            // horizontal_dv_rooms becomes horizontalDvRooms, the GridView field.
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

            // Reached only after all thirteen lookups succeed; the cast throws a
            // ClassCastException unless the layout's top element is a LinearLayout.
            return new ContentCompletedInventoryItemsBinding((LinearLayout) rootView,
                    btnBackToInventoryInformation, btnJobAtdestination, btnJobInventoryDetails,
                    chkSelectAll, hScroll, horizontalDvRooms, imgAddItemInventory, listInventory,
                    lytop, rlBlockTitle, rlContainerList, txtApartmentName, viewInventory);
        }
        // getResourceName gives the id's package:type/entry name, so the message names the view as
        // its id is written in resources rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signalled as an unchecked NullPointerException, which propagates out of bind and both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
