/*
 * Gives typed access to the content_edit_accessinfo_others layout, whose root is a LinearLayout.
 * inflate creates the views and hands the root to bind, which finds three required children by ID
 * and throws on the first one missing. The root is stored twice, as rootView and as lnync, and
 * both name the same object.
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

public final class ContentEditAccessinfoOthersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgAddAccessOthers;

    @NonNull
    public final ListView listAccessinfoOthers;

    @NonNull
    public final LinearLayout lnync;

    @NonNull
    public final TextView txtEditAccessOthers;

    /**
     * Private, so only bind constructs instances, after its null checks.
     */
    private ContentEditAccessinfoOthersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddAccessOthers,
            @NonNull ListView listAccessinfoOthers, @NonNull LinearLayout lnync,
            @NonNull TextView txtEditAccessOthers) {
        this.rootView = rootView;
        this.imgAddAccessOthers = imgAddAccessOthers;
        this.listAccessinfoOthers = listAccessinfoOthers;
        this.lnync = lnync;
        this.txtEditAccessOthers = txtEditAccessOthers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEditAccessinfoOthersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditAccessinfoOthersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; the parent, if any, only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.content_edit_accessinfo_others, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditAccessinfoOthersBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path with id still
        // naming the view that was not found.
        missingId: {
            id = R.id.imgAddAccess_Others;
            ImageView imgAddAccessOthers = ViewBindings.findChildViewById(rootView, id);
            if (imgAddAccessOthers == null) {
                break missingId;
            }

            id = R.id.list_accessinfo_others;
            ListView listAccessinfoOthers = ViewBindings.findChildViewById(rootView, id);
            if (listAccessinfoOthers == null) {
                break missingId;
            }

            // lnync is the root itself, so it is cast rather than searched for; a root that is not
            // a LinearLayout throws ClassCastException here, before txtEditAccess_Others is
            // checked.
            LinearLayout lnync = (LinearLayout) rootView;

            id = R.id.txtEditAccess_Others;
            TextView txtEditAccessOthers = ViewBindings.findChildViewById(rootView, id);
            if (txtEditAccessOthers == null) {
                break missingId;
            }

            return new ContentEditAccessinfoOthersBinding((LinearLayout) rootView, imgAddAccessOthers,
                    listAccessinfoOthers, lnync, txtEditAccessOthers);
        }
        // Only reached by a break; the message carries the resource name of the first absent view,
        // e.g. one ending in id/list_accessinfo_others if the list is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
