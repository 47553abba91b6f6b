/*
 * Exposes the content_edit_details_information layout, a LinearLayout holding a ListView, through
 * typed fields. inflate builds the tree and calls bind. bind checks three descendants in order and
 * throws NullPointerException for the first absent one. The root is kept twice, as rootView and as
 * lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentEditDetailsInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgEditDetails;

    @NonNull
    public final ListView listRoomItems;

    @NonNull
    public final LinearLayout lnync;

    @NonNull
    public final TextView txtEditDetails;

    /**
     * Private; bind is the only path that creates an instance, so no field is ever null.
     */
    private ContentEditDetailsInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEditDetails,
            @NonNull ListView listRoomItems, @NonNull LinearLayout lnync, @NonNull TextView txtEditDetails) {
        this.rootView = rootView;
        this.imgEditDetails = imgEditDetails;
        this.listRoomItems = listRoomItems;
        this.lnync = lnync;
        this.txtEditDetails = txtEditDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEditDetailsInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone; the caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditDetailsInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false for attachToRoot lets a given parent supply layout params while inflate still
        // returns the layout root.
        View root = inflater.inflate(R.layout.content_edit_details_information, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditDetailsInformationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID, so on break id holds the first missing one; e.g. with
        // list_room_items and txtEditDetails both absent, list_room_items is reported.
        missingId: {
            id = R.id.imgEditDetails;
            ImageView imgEditDetails = ViewBindings.findChildViewById(rootView, id);
            if (imgEditDetails == null) {
                break missingId;
            }

            id = R.id.list_room_items;
            ListView listRoomItems = ViewBindings.findChildViewById(rootView, id);
            if (listRoomItems == null) {
                break missingId;
            }

            // lnync is the root itself; the cast throws ClassCastException for a non-LinearLayout
            // root before txtEditDetails is looked up.
            LinearLayout lnync = (LinearLayout) rootView;

            id = R.id.txtEditDetails;
            TextView txtEditDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtEditDetails == null) {
                break missingId;
            }

            return new ContentEditDetailsInformationBinding((LinearLayout) rootView, imgEditDetails, listRoomItems,
                    lnync, txtEditDetails);
        }
        // Reached by break only; the ID's resource name identifies the missing view in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
