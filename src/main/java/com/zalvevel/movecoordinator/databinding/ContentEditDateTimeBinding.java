/*
 * Wraps the content_edit_date_time layout, a RelativeLayout root holding a DatePicker and confirm
 * controls, in typed fields. inflate produces the tree and passes its root to bind. bind requires
 * three descendants by ID, treats the root itself as lnync, and throws NullPointerException naming
 * the first ID it cannot find.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentEditDateTimeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final ImageView imgConfirmEditDateTime;

    @NonNull
    public final RelativeLayout lnync;

    @NonNull
    public final LinearLayout lyConfirmDate;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private ContentEditDateTimeBinding(@NonNull RelativeLayout rootView, @NonNull DatePicker datePicker,
            @NonNull ImageView imgConfirmEditDateTime, @NonNull RelativeLayout lnync,
            @NonNull LinearLayout lyConfirmDate) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.imgConfirmEditDateTime = imgConfirmEditDateTime;
        this.lnync = lnync;
        this.lyConfirmDate = lyConfirmDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEditDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the returned root is not yet in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root, whether or not
        // a parent is given.
        View root = inflater.inflate(R.layout.content_edit_date_time, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditDateTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup, so a break reports exactly which view was missing,
            // checked in the order datePicker, imgConfirmEditDateTime, lyConfirmDate.
            id = R.id.datePicker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.imgConfirmEditDateTime;
            ImageView imgConfirmEditDateTime = ViewBindings.findChildViewById(rootView, id);
            if (imgConfirmEditDateTime == null) {
                break missingId;
            }

            // The root is cast, not searched, so its ID need not match anything; a
            // non-RelativeLayout root throws ClassCastException here, before lyConfirmDate is
            // checked.
            RelativeLayout lnync = (RelativeLayout) rootView;

            id = R.id.lyConfirmDate;
            LinearLayout lyConfirmDate = ViewBindings.findChildViewById(rootView, id);
            if (lyConfirmDate == null) {
                break missingId;
            }

            return new ContentEditDateTimeBinding((RelativeLayout) rootView, datePicker, imgConfirmEditDateTime, lnync,
                    lyConfirmDate);
        }
        // Only a break reaches this; the resource name of id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
