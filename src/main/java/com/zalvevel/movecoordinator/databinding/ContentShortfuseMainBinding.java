/*
 * Holds typed references to the views of the content_shortfuse_main layout, so callers reach each
 * view without looking it up again. Both inflate overloads build the view tree and hand its root
 * to bind, which can also be called directly on a view that is already inflated. bind looks up
 * each required child by id in a fixed order and passes all of them to the private constructor.
 * The root must be a RelativeLayout, because bind casts it for both rootView and lnync. If a child
 * id is absent, bind stops at the first missing one and throws a NullPointerException naming that
 * resource.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * ContentShortfuseMainBinding class contains objects that represent
 * layout elements in the content_shortfuse_main.xml file.
 */
public final class ContentShortfuseMainBinding implements ViewBinding {

    /**
     * rootView object represents base of the view
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * btnShortfuse object represents image btnshortfuse element
     */
    @NonNull
    public final ImageView btnShortfuse;

    /**
     * btnShortfuseHistory object represents image btnshortfusehistory element
     */
    @NonNull
    public final ImageView btnShortfuseHistory;

    /**
     * btnStandard object represents image element
     */
    @NonNull
    public final ImageView btnStandard;

    /**
     * imgSelected object represents image selected element
     */
    @NonNull
    public final ImageView imgSelected;

    /**
     * imgSelected2 object represents imageview 2 element
     */
    @NonNull
    public final ImageView imgSelected2;

    /**
     * imgSelected3 object represents imageview 3 element
     */
    @NonNull
    public final ImageView imgSelected3;

    /**
     * lnync object represents relativelayout lnync element
     */
    @NonNull
    public final RelativeLayout lnync;

    /**
     * pbAcceptanceLoad object represents progressbar element
     */
    @NonNull
    public final ProgressBar pbAcceptanceLoad;

    /**
     * rlAcceptanceProgress object represents progress relativelayout element
     */
    @NonNull
    public final RelativeLayout rlAcceptanceProgress;

    /**
     * rlShortfuse object represents relativelayout shortfuse element
     */
    @NonNull
    public final RelativeLayout rlShortfuse;

    /**
     * rlShortfuseHistory object represents relativelayout shortfusehistory element
     */
    @NonNull
    public final RelativeLayout rlShortfuseHistory;

    /**
     * rlStandard object represents relativelayout standard element
     */
    @NonNull
    public final RelativeLayout rlStandard;

    /**
     * txtCountShortfuse object represents textview countshortfuse element
     */
    @NonNull
    public final TextView txtCountShortfuse;

    /**
     * txtCountStandard object represents textview countstandard element
     */
    @NonNull
    public final TextView txtCountStandard;

    /**
     * txtShortfuse object represents textviewshortfuse element
     */
    @NonNull
    public final TextView txtShortfuse;

    /**
     * txtShortfuseHistory object represents textviewshortfusehistory element
     */
    @NonNull
    public final TextView txtShortfuseHistory;

    /**
     * txtStandard object represents textviewstandard element
     */
    @NonNull
    public final TextView txtStandard;

    /**
     * viewS2 object represents view 2 element
     */
    @NonNull
    public final View viewS2;

    /**
     * viewS3 object represents view 3 element
     */
    @NonNull
    public final View viewS3;

    /**
     * Private, so bind is the only way to build an instance and every field comes from a lookup
     * that succeeded; the constructor itself checks nothing.
     */
    private ContentShortfuseMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnShortfuse,
            @NonNull ImageView btnShortfuseHistory, @NonNull ImageView btnStandard, @NonNull ImageView imgSelected,
            @NonNull ImageView imgSelected2, @NonNull ImageView imgSelected3, @NonNull RelativeLayout lnync,
            @NonNull ProgressBar pbAcceptanceLoad, @NonNull RelativeLayout rlAcceptanceProgress,
            @NonNull RelativeLayout rlShortfuse, @NonNull RelativeLayout rlShortfuseHistory,
            @NonNull RelativeLayout rlStandard, @NonNull TextView txtCountShortfuse,
            @NonNull TextView txtCountStandard, @NonNull TextView txtShortfuse, @NonNull TextView txtShortfuseHistory,
            @NonNull TextView txtStandard, @NonNull View viewS2, @NonNull View viewS3) {
        this.rootView = rootView;
        this.btnShortfuse = btnShortfuse;
        this.btnShortfuseHistory = btnShortfuseHistory;
        this.btnStandard = btnStandard;
        this.imgSelected = imgSelected;
        this.imgSelected2 = imgSelected2;
        this.imgSelected3 = imgSelected3;
        // bind passes the same root object here as for rootView, so changes made through lnync or
        // getRoot affect the same layout.
        this.lnync = lnync;
        this.pbAcceptanceLoad = pbAcceptanceLoad;
        this.rlAcceptanceProgress = rlAcceptanceProgress;
        this.rlShortfuse = rlShortfuse;
        this.rlShortfuseHistory = rlShortfuseHistory;
        this.rlStandard = rlStandard;
        this.txtCountShortfuse = txtCountShortfuse;
        this.txtCountStandard = txtCountStandard;
        this.txtShortfuse = txtShortfuse;
        this.txtShortfuseHistory = txtShortfuseHistory;
        this.txtStandard = txtStandard;
        this.viewS2 = viewS2;
        this.viewS3 = viewS3;
    }

    /**
     * The return type narrows ViewBinding's View to RelativeLayout, so callers can use
     * RelativeLayout methods on the root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * method to inflate content shortfuse main file
     * @param inflater layoutinflater
     * @return binding of the inflated file
     */
    @NonNull
    public static ContentShortfuseMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached and without parent layout params; the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * method to inflate content shortfuse main file with view group
     * @param inflater layoutinflater
     * @param parent viewgroup
     * @param attachToParent boolean
     * @return binding of the inflated file
     */
    @NonNull
    public static ContentShortfuseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
            // Inflating with attachToParent false makes LayoutInflater return the layout's own
            // root rather than the parent, so the view handed to bind is always the
            // RelativeLayout; parent, when given, only supplies layout params.
            View root = inflater.inflate(R.layout.content_shortfuse_main, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if an id is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * method to bind the child views of the given root view
     * @param rootView view of the file
     * @return binding for the view
     */
    @NonNull
    public static ContentShortfuseMainBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it stays visible at the throw below; it always
        // holds the id of the most recent lookup, which after a break is the one that failed.
        int id;
        // Each break leaves the block, skipping the constructor call and falling through to the
        // throw. For example, if btnShortfuse is found but btnShortfuseHistory is not, id equals
        // R.id.btnShortfuseHistory when the break fires and the message names that resource.
        missingId: {
            id = R.id.btnShortfuse;
            // findChildViewById is generic, so the result is cast to ImageView on assignment; a
            // view of another type carrying this id causes a ClassCastException rather than a
            // break.
            ImageView btnShortfuse = ViewBindings.findChildViewById(rootView, id);
            if (btnShortfuse == null) {
                break missingId;
            }

            id = R.id.btnShortfuseHistory;
            ImageView btnShortfuseHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnShortfuseHistory == null) {
                break missingId;
            }

            id = R.id.btnStandard;
            ImageView btnStandard = ViewBindings.findChildViewById(rootView, id);
            if (btnStandard == null) {
                break missingId;
            }

            id = R.id.imgSelected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.imgSelected2;
            ImageView imgSelected2 = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected2 == null) {
                break missingId;
            }

            id = R.id.imgSelected3;
            ImageView imgSelected3 = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected3 == null) {
                break missingId;
            }

            // No lookup is made for lnync: it is the root itself. id is not updated here, and a
            // root that is not a RelativeLayout throws ClassCastException before the remaining
            // lookups run.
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

            id = R.id.rlShortfuse;
            RelativeLayout rlShortfuse = ViewBindings.findChildViewById(rootView, id);
            if (rlShortfuse == null) {
                break missingId;
            }

            id = R.id.rlShortfuseHistory;
            RelativeLayout rlShortfuseHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlShortfuseHistory == null) {
                break missingId;
            }

            id = R.id.rlStandard;
            RelativeLayout rlStandard = ViewBindings.findChildViewById(rootView, id);
            if (rlStandard == null) {
                break missingId;
            }

            id = R.id.txtCountShortfuse;
            TextView txtCountShortfuse = ViewBindings.findChildViewById(rootView, id);
            if (txtCountShortfuse == null) {
                break missingId;
            }

            id = R.id.txtCountStandard;
            TextView txtCountStandard = ViewBindings.findChildViewById(rootView, id);
            if (txtCountStandard == null) {
                break missingId;
            }

            id = R.id.txtShortfuse;
            TextView txtShortfuse = ViewBindings.findChildViewById(rootView, id);
            if (txtShortfuse == null) {
                break missingId;
            }

            id = R.id.txtShortfuseHistory;
            TextView txtShortfuseHistory = ViewBindings.findChildViewById(rootView, id);
            if (txtShortfuseHistory == null) {
                break missingId;
            }

            id = R.id.txtStandard;
            TextView txtStandard = ViewBindings.findChildViewById(rootView, id);
            if (txtStandard == null) {
                break missingId;
            }

            // Typed as plain View, so any view class carrying this id is accepted.
            id = R.id.viewS2;
            View viewS2 = ViewBindings.findChildViewById(rootView, id);
            if (viewS2 == null) {
                break missingId;
            }

            id = R.id.viewS3;
            View viewS3 = ViewBindings.findChildViewById(rootView, id);
            if (viewS3 == null) {
                break missingId;
            }

            // Reached only when all 18 lookups returned non-null views; the root is cast again
            // here for the rootView field.
            return new ContentShortfuseMainBinding((RelativeLayout) rootView, btnShortfuse, btnShortfuseHistory,
                    btnStandard, imgSelected, imgSelected2, imgSelected3, lnync, pbAcceptanceLoad,
                    rlAcceptanceProgress, rlShortfuse, rlShortfuseHistory, rlStandard, txtCountShortfuse,
                    txtCountStandard, txtShortfuse, txtShortfuseHistory, txtStandard, viewS2, viewS3);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message reads like a name ending in id/viewS3 instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding, which keeps the
        // @NonNull promise on bind and on every public field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
