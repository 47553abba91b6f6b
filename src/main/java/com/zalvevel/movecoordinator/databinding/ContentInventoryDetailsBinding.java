/*
 * Binds the views of the content_inventory_details layout to typed fields, so callers reach them
 * without their own id lookups. inflate builds the view tree from that layout and hands its root
 * to bind; bind can also be called directly on a tree inflated elsewhere. bind looks up each
 * required view under the root in a fixed order and stops at the first absent one, turning its
 * resource id into a name for the thrown exception. Three LinearLayouts are fetched without a
 * check and may stay null; every other field holds a found view once construction succeeds.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Holds references into one inflated tree; every field is final and set once, so a new tree needs
 * a new call to inflate or bind.
 */
public final class ContentInventoryDetailsBinding implements ViewBinding {
    /**
     * The tree's root, exposed through getRoot; the same object is also stored in lnync.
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
    public final HorizontalScrollView hScroll;

    @NonNull
    public final GridView horizontalDvRooms;

    @NonNull
    public final ImageView imgAddItemInventory;

    @NonNull
    public final ImageView imgConfirmLot;

    @NonNull
    public final ListView listInventory;

    /**
     * Not found by id: bind fills it with the root itself, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout lnync;

    /**
     * Nullable because bind stores whatever the lookup returns, so this is null when the inflated
     * tree lacks the view; check before use.
     */
    @Nullable
    public final LinearLayout lyCenter;

    /**
     * Same rule as lyCenter: null when the tree has no such view.
     */
    @Nullable
    public final LinearLayout lyLeft;

    @NonNull
    public final LinearLayout lyLot;

    /**
     * Same rule as lyCenter and lyLeft: may be null.
     */
    @Nullable
    public final LinearLayout lyRight;

    @NonNull
    public final RelativeLayout lytop;

    @NonNull
    public final RelativeLayout rlBlockTitle;

    @NonNull
    public final RelativeLayout rlContainerCircles;

    @NonNull
    public final RelativeLayout rlContainerList;

    @NonNull
    public final TextView txtApartmentName;

    @NonNull
    public final TextView txtSticker;

    @NonNull
    public final View viewInventory;

    /**
     * Private so instances come only from bind, which has already checked every argument marked
     * NonNull.
     */
    private ContentInventoryDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBackToInventoryInformation, @NonNull Button btnEditInventory,
            @NonNull Button btnJobAtdestination, @NonNull Button btnJobInventoryDetails,
            @NonNull EditText edtLot, @NonNull EditText edtSticker, @NonNull GridView gvCircles,
            @NonNull HorizontalScrollView hScroll, @NonNull GridView horizontalDvRooms,
            @NonNull ImageView imgAddItemInventory, @NonNull ImageView imgConfirmLot,
            @NonNull ListView listInventory, @NonNull LinearLayout lnync,
            @Nullable LinearLayout lyCenter, @Nullable LinearLayout lyLeft, @NonNull LinearLayout lyLot,
            @Nullable LinearLayout lyRight, @NonNull RelativeLayout lytop,
            @NonNull RelativeLayout rlBlockTitle, @NonNull RelativeLayout rlContainerCircles,
            @NonNull RelativeLayout rlContainerList, @NonNull TextView txtApartmentName,
            @NonNull TextView txtSticker, @NonNull View viewInventory) {
        this.rootView = rootView;
        this.btnBackToInventoryInformation = btnBackToInventoryInformation;
        this.btnEditInventory = btnEditInventory;
        this.btnJobAtdestination = btnJobAtdestination;
        this.btnJobInventoryDetails = btnJobInventoryDetails;
        this.edtLot = edtLot;
        this.edtSticker = edtSticker;
        this.gvCircles = gvCircles;
        this.hScroll = hScroll;
        this.horizontalDvRooms = horizontalDvRooms;
        this.imgAddItemInventory = imgAddItemInventory;
        this.imgConfirmLot = imgConfirmLot;
        this.listInventory = listInventory;
        this.lnync = lnync;
        this.lyCenter = lyCenter;
        this.lyLeft = lyLeft;
        this.lyLot = lyLot;
        this.lyRight = lyRight;
        this.lytop = lytop;
        this.rlBlockTitle = rlBlockTitle;
        this.rlContainerCircles = rlContainerCircles;
        this.rlContainerList = rlContainerList;
        this.txtApartmentName = txtApartmentName;
        this.txtSticker = txtSticker;
        this.viewInventory = viewInventory;
    }

    /**
     * Returns the root the binding was made from, typed as LinearLayout rather than View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against a container
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentInventoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root for
        // bind rather than the parent; parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.content_inventory_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentInventoryDetailsBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress; after a break it still names the view that failed, so
        // with edtLot and gvCircles both absent it is R.id.edtLot and only that first miss is
        // reported.
        int id;
        // Each required lookup either continues or breaks out of this block; only a pass with
        // every required view found reaches the return inside it.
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

            // The root is taken as is, with no lookup; a root that is not a LinearLayout stops
            // here with a ClassCastException.
            LinearLayout lnync = (LinearLayout) rootView;

            // Optional views: present only in some layout variants
            LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

            // These optional lookups neither break nor update id, so they can never be the view
            // named in the exception.
            LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

            id = R.id.lyLot;
            LinearLayout lyLot = ViewBindings.findChildViewById(rootView, id);
            if (lyLot == null) {
                break missingId;
            }

            LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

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

            // rootView goes in twice, once as the private root and once as lnync.
            return new ContentInventoryDetailsBinding((LinearLayout) rootView,
                    btnBackToInventoryInformation, btnEditInventory, btnJobAtdestination,
                    btnJobInventoryDetails, edtLot, edtSticker, gvCircles, hScroll,
                    horizontalDvRooms, imgAddItemInventory, imgConfirmLot, listInventory, lnync,
                    lyCenter, lyLeft, lyLot, lyRight, lytop, rlBlockTitle, rlContainerCircles,
                    rlContainerList, txtApartmentName, txtSticker, viewInventory);
        }
        // Reached only by a break; getResourceName gives the package:type/entry form, so a missing
        // edtLot yields a message ending in ":id/edtLot".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
