/*
 * Binds the content_download_shipment layout to typed fields, so callers reach its views without
 * doing their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves seven required children by ID in a fixed order and builds an instance only
 * when every one is found; otherwise it throws. An instance therefore never holds a null field,
 * holds no state beyond view references, and its root is the same object bind received.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentDownloadShipmentBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout rather than looked up by
     * ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDownladShipment;

    @NonNull
    public final EditText edtGogistixId;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ProgressBar pbDownloadShipment;

    @NonNull
    public final TextView txtDSInfo2;

    @NonNull
    public final TextView txtDownloadShipment;

    @NonNull
    public final TextView txtGogistixIDInfo;

    /**
     * Private, so instances come only from bind, after each argument has been checked for null.
     */
    private ContentDownloadShipmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDownladShipment, @NonNull EditText edtGogistixId,
            @NonNull ImageView imageView7, @NonNull ProgressBar pbDownloadShipment, @NonNull TextView txtDSInfo2,
            @NonNull TextView txtDownloadShipment, @NonNull TextView txtGogistixIDInfo) {
        this.rootView = rootView;
        this.clDownladShipment = clDownladShipment;
        this.edtGogistixId = edtGogistixId;
        this.imageView7 = imageView7;
        this.pbDownloadShipment = pbDownloadShipment;
        this.txtDSInfo2 = txtDSInfo2;
        this.txtDownloadShipment = txtDownloadShipment;
        this.txtGogistixIDInfo = txtGogistixIDInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentDownloadShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root
        // has none until the caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentDownloadShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: a given parent only supplies layout params, and
        // inflate returns the layout root instead of the parent it would return when attaching.
        View root = inflater.inflate(R.layout.content_download_shipment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentDownloadShipmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing ID in this
        // order; if imageView7 and txtDSInfo2 are both absent, only imageView7 is reported.
        missingId: {
            id = R.id.clDownladShipment;
            // findChildViewById searches the root's descendants and yields null when none has the
            // ID; a match of another view class throws ClassCastException on assignment.
            ConstraintLayout clDownladShipment = ViewBindings.findChildViewById(rootView, id);
            if (clDownladShipment == null) {
                break missingId;
            }

            id = R.id.edtGogistixId;
            EditText edtGogistixId = ViewBindings.findChildViewById(rootView, id);
            if (edtGogistixId == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.pbDownloadShipment;
            ProgressBar pbDownloadShipment = ViewBindings.findChildViewById(rootView, id);
            if (pbDownloadShipment == null) {
                break missingId;
            }

            id = R.id.txtDSInfo2;
            TextView txtDSInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (txtDSInfo2 == null) {
                break missingId;
            }

            id = R.id.txtDownloadShipment;
            TextView txtDownloadShipment = ViewBindings.findChildViewById(rootView, id);
            if (txtDownloadShipment == null) {
                break missingId;
            }

            id = R.id.txtGogistixIDInfo;
            TextView txtGogistixIDInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtGogistixIDInfo == null) {
                break missingId;
            }

            // The root cast can still throw ClassCastException after all seven children were
            // found.
            return new ContentDownloadShipmentBinding((ConstraintLayout) rootView, clDownladShipment, edtGogistixId,
                    imageView7, pbDownloadShipment, txtDSInfo2, txtDownloadShipment, txtGogistixIDInfo);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a name of the
        // form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
