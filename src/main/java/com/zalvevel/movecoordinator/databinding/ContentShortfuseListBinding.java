package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * ContentShortfuseListBinding class contains objects that represent
 * layout elements in the content_shortfuse_list.xml file.
 */
public final class ContentShortfuseListBinding implements ViewBinding {

    /**
     * rootView object represents base of the view
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Lists object represents lists element
     */
    @NonNull
    public final ListView Lists;

    /**
     * edtFrom object represents edittext from element
     */
    @NonNull
    public final EditText edtFrom;

    /**
     * edtTo object represents edittext to element
     */
    @NonNull
    public final EditText edtTo;

    /**
     * imgFrom object represents image from element
     */
    @NonNull
    public final ImageView imgFrom;

    /**
     * imgSelect object represents image select element
     */
    @NonNull
    public final ImageView imgSelect;

    /**
     * imgSelect2 object represents image select 2 element
     */
    @NonNull
    public final ImageView imgSelect2;

    /**
     * imgSetDates object represents image set dates element
     */
    @NonNull
    public final ImageView imgSetDates;

    /**
     * imgTo object represents image to element
     */
    @NonNull
    public final ImageView imgTo;

    /**
     * listFilterDate object represents listfilterdate element
     */
    @NonNull
    public final ListView listFilterDate;

    /**
     * listFilterShipment object represents listfiltershipment element
     */
    @NonNull
    public final ListView listFilterShipment;

    /**
     * lnync object represents relativelayout element
     */
    @NonNull
    public final RelativeLayout lnync;

    /**
     * pbAcceptanceLoad object represents progress bar element
     */
    @NonNull
    public final ProgressBar pbAcceptanceLoad;

    /**
     * rlAcceptanceProgress object represents relativelayout acceptance progress element
     */
    @NonNull
    public final RelativeLayout rlAcceptanceProgress;

    /**
     * rlBtn1 object represents relativelayout rlbtn1 element
     */
    @NonNull
    public final RelativeLayout rlBtn1;

    /**
     * rlBtn2 object represents relativelayout rlbtn2 element
     */
    @NonNull
    public final RelativeLayout rlBtn2;

    /**
     * rlButtons object represents relativelayout rlbuttons element
     */
    @NonNull
    public final RelativeLayout rlButtons;

    /**
     * rlDates object represents relativelayout rldates element
     */
    @NonNull
    public final RelativeLayout rlDates;

    /**
     * rlFilterD object represents relativelayout rlfilterd element
     */
    @NonNull
    public final RelativeLayout rlFilterD;

    /**
     * rlFilterDT object represents relativelayout filterdt element
     */
    @NonNull
    public final RelativeLayout rlFilterDT;

    /**
     * txtDateLabel object represents textview datelabel element
     */
    @NonNull
    public final TextView txtDateLabel;

    /**
     * txtTypeShipmentLabel object represents textview typeshipmentlabel element
     */
    @NonNull
    public final TextView txtTypeShipmentLabel;

    /**
     * Only bind creates instances, and only after every view was found, so no field is ever null.
     * Several parameters share a type (seven RelativeLayouts, five ImageViews, three ListViews),
     * so a swapped argument in bind still compiles and binds the wrong view.
     */
    private ContentShortfuseListBinding(@NonNull RelativeLayout rootView, @NonNull ListView Lists,
            @NonNull EditText edtFrom, @NonNull EditText edtTo, @NonNull ImageView imgFrom,
            @NonNull ImageView imgSelect, @NonNull ImageView imgSelect2, @NonNull ImageView imgSetDates,
            @NonNull ImageView imgTo, @NonNull ListView listFilterDate, @NonNull ListView listFilterShipment,
            @NonNull RelativeLayout lnync, @NonNull ProgressBar pbAcceptanceLoad,
            @NonNull RelativeLayout rlAcceptanceProgress, @NonNull RelativeLayout rlBtn1,
            @NonNull RelativeLayout rlBtn2, @NonNull RelativeLayout rlButtons, @NonNull RelativeLayout rlDates,
            @NonNull RelativeLayout rlFilterD, @NonNull RelativeLayout filterdt, @NonNull TextView txtDateLabel,
            @NonNull TextView txtTypeShipmentLabel) {
        this.rootView = rootView;
        this.Lists = Lists;
        this.edtFrom = edtFrom;
        this.edtTo = edtTo;
        this.imgFrom = imgFrom;
        this.imgSelect = imgSelect;
        this.imgSelect2 = imgSelect2;
        this.imgSetDates = imgSetDates;
        this.imgTo = imgTo;
        this.listFilterDate = listFilterDate;
        this.listFilterShipment = listFilterShipment;
        this.lnync = lnync;
        this.pbAcceptanceLoad = pbAcceptanceLoad;
        this.rlAcceptanceProgress = rlAcceptanceProgress;
        this.rlBtn1 = rlBtn1;
        this.rlBtn2 = rlBtn2;
        this.rlButtons = rlButtons;
        this.rlDates = rlDates;
        this.rlFilterD = rlFilterD;
        // The parameter named filterdt fills the rlFilterDT field.
        this.rlFilterDT = filterdt;
        this.txtDateLabel = txtDateLabel;
        this.txtTypeShipmentLabel = txtTypeShipmentLabel;
    }

    /**
     * Returns the same RelativeLayout object that bind also stores in lnync.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * method to inflate content shortfuse list file
     * @param inflater layoutinflater
     * @return binding of the inflated file
     */
    @NonNull
    public static ContentShortfuseListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params; whoever adds the view later must supply them.
        return inflate(inflater, null, false);
    }

    /**
     * method to inflate content shortfuse list file with view group
     * @param inflater layoutinflater
     * @param parent viewgroup
     * @param attachToParent boolean
     * @return binding of the inflated file
     */
    @NonNull
    public static ContentShortfuseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
            // The parent is passed with attach set to false so the inflater only uses it to build
            // matching layout params. Attaching here would make inflate return the parent, and
            // bind would then search the wrong root.
            View root = inflater.inflate(R.layout.content_shortfuse_list, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing the exception is
        // thrown with the root already added to the parent.
        return bind(root);
    }

    /**
     * method to bind the child views of the given root view
     * @param rootView view of the file
     * @return binding for the view
     */
    @NonNull
    public static ContentShortfuseListBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the most recent lookup, so after a break it names the
        // view that was not found.
        int id;
        // Every listed view is required. The first one not found, in the order below, breaks out
        // of this block to the exception at the end. Reordering the lookups changes which id is
        // reported when several are missing.
        missingId: {
            // findChildViewById searches the descendants of rootView, never rootView itself, so
            // each of these ids must sit below the root.
            id = R.id.Lists;
            ListView Lists = ViewBindings.findChildViewById(rootView, id);
            if (Lists == null) {
                break missingId;
            }

            id = R.id.edtFrom;
            EditText edtFrom = ViewBindings.findChildViewById(rootView, id);
            if (edtFrom == null) {
                break missingId;
            }

            id = R.id.edtTo;
            EditText edtTo = ViewBindings.findChildViewById(rootView, id);
            if (edtTo == null) {
                break missingId;
            }

            id = R.id.imgFrom;
            ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
            if (imgFrom == null) {
                break missingId;
            }

            id = R.id.imgSelect;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.imgSelect2;
            ImageView imgSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect2 == null) {
                break missingId;
            }

            id = R.id.imgSetDates;
            ImageView imgSetDates = ViewBindings.findChildViewById(rootView, id);
            if (imgSetDates == null) {
                break missingId;
            }

            id = R.id.imgTo;
            ImageView imgTo = ViewBindings.findChildViewById(rootView, id);
            if (imgTo == null) {
                break missingId;
            }

            id = R.id.listFilterDate;
            ListView listFilterDate = ViewBindings.findChildViewById(rootView, id);
            if (listFilterDate == null) {
                break missingId;
            }

            id = R.id.listFilterShipment;
            ListView listFilterShipment = ViewBindings.findChildViewById(rootView, id);
            if (listFilterShipment == null) {
                break missingId;
            }

            // lnync is the root element itself, so it is taken by a cast rather than a lookup and
            // needs no null check. The cast throws ClassCastException if rootView is not a
            // RelativeLayout.
            RelativeLayout lnync = (RelativeLayout) rootView;

            id = R.id.pbAcceptanceLoad;
            ProgressBar pbAcceptanceLoad = ViewBindings.findChildViewById(rootView, id);
            if (pbAcceptanceLoad == null) {
                break missingId;
            }

            id = R.id.rlAcceptanceProgress;
            RelativeLayout rlAcceptanceProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlAcceptanceProgress == null) {
                break missingId;
            }

            id = R.id.rlBtn1;
            RelativeLayout rlBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (rlBtn1 == null) {
                break missingId;
            }

            id = R.id.rlBtn2;
            RelativeLayout rlBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (rlBtn2 == null) {
                break missingId;
            }

            id = R.id.rlButtons;
            RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
            if (rlButtons == null) {
                break missingId;
            }

            id = R.id.rlDates;
            RelativeLayout rlDates = ViewBindings.findChildViewById(rootView, id);
            if (rlDates == null) {
                break missingId;
            }

            id = R.id.rlFilterD;
            RelativeLayout rlFilterD = ViewBindings.findChildViewById(rootView, id);
            if (rlFilterD == null) {
                break missingId;
            }

            id = R.id.rlFilterDT;
            RelativeLayout rlFilterDT = ViewBindings.findChildViewById(rootView, id);
            if (rlFilterDT == null) {
                break missingId;
            }

            id = R.id.txtDateLabel;
            TextView txtDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtDateLabel == null) {
                break missingId;
            }

            id = R.id.txtTypeShipmentLabel;
            TextView txtTypeShipmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtTypeShipmentLabel == null) {
                break missingId;
            }

            // rootView is cast again and passed both as the root and as lnync, so getRoot() and
            // lnync are one object.
            return new ContentShortfuseListBinding((RelativeLayout) rootView, Lists, edtFrom, edtTo, imgFrom,
                    imgSelect, imgSelect2, imgSetDates, imgTo, listFilterDate, listFilterShipment, lnync,
                    pbAcceptanceLoad, rlAcceptanceProgress, rlBtn1, rlBtn2, rlButtons, rlDates, rlFilterD, rlFilterDT,
                    txtDateLabel, txtTypeShipmentLabel);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is thrown rather than returned as null, so callers never receive a partly
        // bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
