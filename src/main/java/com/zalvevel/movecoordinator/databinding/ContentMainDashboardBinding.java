/*
 * Binds the content_main_dashboard layout: six image views, six row containers and six text views,
 * all held as non-null public fields. An inflate overload inflates the layout and passes its root
 * to bind, which looks up each of the eighteen children by id in declaration order. The root
 * itself is stored twice, as rootView and as lnync. If any child is absent, bind throws an
 * exception naming the first missing id, and no partly filled binding is ever built.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentMainDashboardBinding implements ViewBinding {
    /**
     * The root of the inflated dashboard tree. bind casts this same object for lnync.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * img1 to img6, row1 to row6 and txtText1 to txtText6 are each found through their own id.
     * Nothing in this class links an image, row or text by its number; the pairing is left to
     * whatever uses the fields.
     */
    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final ImageView img5;

    @NonNull
    public final ImageView img6;

    /**
     * Set to the root view itself in bind, so it and getRoot() refer to one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout lnync;

    @NonNull
    public final RelativeLayout row1;

    @NonNull
    public final RelativeLayout row2;

    @NonNull
    public final RelativeLayout row3;

    @NonNull
    public final RelativeLayout row4;

    @NonNull
    public final RelativeLayout row5;

    @NonNull
    public final RelativeLayout row6;

    @NonNull
    public final TextView txtText1;

    @NonNull
    public final TextView txtText2;

    @NonNull
    public final TextView txtText3;

    @NonNull
    public final TextView txtText4;

    @NonNull
    public final TextView txtText5;

    @NonNull
    public final TextView txtText6;

    /**
     * Private; bind is its only caller, and it calls it only after all eighteen lookups have
     * returned non-null views.
     */
    private ContentMainDashboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
            @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
            @NonNull ImageView img6, @NonNull RelativeLayout lnync, @NonNull RelativeLayout row1,
            @NonNull RelativeLayout row2, @NonNull RelativeLayout row3, @NonNull RelativeLayout row4,
            @NonNull RelativeLayout row5, @NonNull RelativeLayout row6, @NonNull TextView txtText1,
            @NonNull TextView txtText2, @NonNull TextView txtText3, @NonNull TextView txtText4,
            @NonNull TextView txtText5, @NonNull TextView txtText6) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.img6 = img6;
        this.lnync = lnync;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.txtText1 = txtText1;
        this.txtText2 = txtText2;
        this.txtText3 = txtText3;
        this.txtText4 = txtText4;
        this.txtText5 = txtText5;
        this.txtText6 = txtText6;
    }

    /**
     * Returns the root with the RelativeLayout type that bind cast it to, not the plain View the
     * interface declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is returned detached and
     * its layout params are not resolved against any container.
     */
    @NonNull
    public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, since addView is called on it without a
     * check. The attach is done here rather than by the inflater, so the binding still wraps the
     * layout root.
     */
    @NonNull
    public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root. Passing true would make it
        // return parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.content_main_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in the local id, so when a lookup returns null the break
     * carries that id out of the block. Example: if img1 to img6 are found but row1 is missing, id
     * is R.id.row1 at the break, and the message names row1. Views later in the order are never
     * looked up in that case.
     */
    @NonNull
    public static ContentMainDashboardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = ViewBindings.findChildViewById(rootView, id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.img5;
            ImageView img5 = ViewBindings.findChildViewById(rootView, id);
            if (img5 == null) {
                break missingId;
            }

            id = R.id.img6;
            ImageView img6 = ViewBindings.findChildViewById(rootView, id);
            if (img6 == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because the child search does not match
            // the root itself. A non-RelativeLayout root throws ClassCastException here, after the
            // six image lookups.
            RelativeLayout lnync = (RelativeLayout) rootView;

            id = R.id.row1;
            RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row2;
            RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.row3;
            RelativeLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.row4;
            RelativeLayout row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            id = R.id.row5;
            RelativeLayout row5 = ViewBindings.findChildViewById(rootView, id);
            if (row5 == null) {
                break missingId;
            }

            id = R.id.row6;
            RelativeLayout row6 = ViewBindings.findChildViewById(rootView, id);
            if (row6 == null) {
                break missingId;
            }

            id = R.id.txtText1;
            TextView txtText1 = ViewBindings.findChildViewById(rootView, id);
            if (txtText1 == null) {
                break missingId;
            }

            id = R.id.txtText2;
            TextView txtText2 = ViewBindings.findChildViewById(rootView, id);
            if (txtText2 == null) {
                break missingId;
            }

            id = R.id.txtText3;
            TextView txtText3 = ViewBindings.findChildViewById(rootView, id);
            if (txtText3 == null) {
                break missingId;
            }

            id = R.id.txtText4;
            TextView txtText4 = ViewBindings.findChildViewById(rootView, id);
            if (txtText4 == null) {
                break missingId;
            }

            id = R.id.txtText5;
            TextView txtText5 = ViewBindings.findChildViewById(rootView, id);
            if (txtText5 == null) {
                break missingId;
            }

            id = R.id.txtText6;
            TextView txtText6 = ViewBindings.findChildViewById(rootView, id);
            if (txtText6 == null) {
                break missingId;
            }

            // Runs only after every check has passed. Each argument is therefore non-null, and the
            // root cast repeats the one used for lnync.
            return new ContentMainDashboardBinding((RelativeLayout) rootView, img1, img2, img3, img4, img5, img6,
                    lnync, row1, row2, row3, row4, row5, row6, txtText1, txtText2, txtText3, txtText4, txtText5,
                    txtText6);
        }
        // Reached only by a break from the block above. The resource name makes the
        // NullPointerException message readable instead of showing only the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
