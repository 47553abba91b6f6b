/*
 * Binds the content_clock_in layout to typed, non-null references to twelve of its child views
 * plus its ConstraintLayout root. Callers use an inflate overload, which inflates the layout and
 * passes the new root to bind, or they call bind on a tree already inflated from this layout. bind
 * looks up each child by id in a fixed order. Only when every lookup succeeds does it build an
 * instance through the private constructor; otherwise it throws naming the first id not found. All
 * fields are final, so an instance stays tied to the views of the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentClockInBinding implements ViewBinding {
    /**
     * Top element of the layout, handed out by getRoot; the child fields below all live somewhere
     * beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnAdjustCrew;

    @NonNull
    public final ConstraintLayout btnClockInJobCrew;

    @NonNull
    public final ImageView imgAdjustTime;

    @NonNull
    public final ImageView imgClockIn;

    @NonNull
    public final ProgressBar pbLoadSurvey;

    @NonNull
    public final RelativeLayout rlProgressSurvey;

    @NonNull
    public final RecyclerView rvClockIn;

    @NonNull
    public final TextView txtAdjustTimeTitle;

    @NonNull
    public final TextView txtClockInTitle;

    @NonNull
    public final TextView txtClockTitle;

    @NonNull
    public final TextView txtProgressSurvey;

    @NonNull
    public final View vSeparatorItem;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check
     * before it is stored.
     */
    private ContentClockInBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout btnAdjustCrew, @NonNull ConstraintLayout btnClockInJobCrew,
                                  @NonNull ImageView imgAdjustTime, @NonNull ImageView imgClockIn,
                                  @NonNull ProgressBar pbLoadSurvey, @NonNull RelativeLayout rlProgressSurvey,
                                  @NonNull RecyclerView rvClockIn, @NonNull TextView txtAdjustTimeTitle,
                                  @NonNull TextView txtClockInTitle, @NonNull TextView txtClockTitle,
                                  @NonNull TextView txtProgressSurvey, @NonNull View vSeparatorItem) {
        this.rootView = rootView;
        this.btnAdjustCrew = btnAdjustCrew;
        this.btnClockInJobCrew = btnClockInJobCrew;
        this.imgAdjustTime = imgAdjustTime;
        this.imgClockIn = imgClockIn;
        this.pbLoadSurvey = pbLoadSurvey;
        this.rlProgressSurvey = rlProgressSurvey;
        this.rvClockIn = rvClockIn;
        this.txtAdjustTimeTitle = txtAdjustTimeTitle;
        this.txtClockInTitle = txtClockInTitle;
        this.txtClockTitle = txtClockTitle;
        this.txtProgressSurvey = txtProgressSurvey;
        this.vSeparatorItem = vSeparatorItem;
    }

    /**
     * Returns the root stored at construction; when inflate was called without attaching, this is
     * the view the caller must add to a parent or set as content itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params derived from a parent and is not
     * added anywhere.
     */
    @NonNull
    public static ContentClockInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false so the root's layout params are
     * generated from that parent, and the root is then added by hand only when attachToParent is
     * true; that case needs a non-null parent because addView is called on it directly.
     */
    @NonNull
    public static ContentClockInBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_clock_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the views beneath rootView
     * and returns null when none has the id.
     */
    @NonNull
    public static ContentClockInBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed: if btnAdjustCrew is found but btnClockInJobCrew is not, the message names
        // btnClockInJobCrew. When several views are missing, only the first in this order is
        // reported.
        missingId: {
            id = R.id.btnAdjustCrew;
            ConstraintLayout btnAdjustCrew = ViewBindings.findChildViewById(rootView, id);
            if (btnAdjustCrew == null) {
                break missingId;
            }

            id = R.id.btnClockInJobCrew;
            ConstraintLayout btnClockInJobCrew = ViewBindings.findChildViewById(rootView, id);
            if (btnClockInJobCrew == null) {
                break missingId;
            }

            id = R.id.imgAdjustTime;
            ImageView imgAdjustTime = ViewBindings.findChildViewById(rootView, id);
            if (imgAdjustTime == null) {
                break missingId;
            }

            id = R.id.imgClockIn;
            ImageView imgClockIn = ViewBindings.findChildViewById(rootView, id);
            if (imgClockIn == null) {
                break missingId;
            }

            id = R.id.pbLoadSurvey;
            ProgressBar pbLoadSurvey = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadSurvey == null) {
                break missingId;
            }

            id = R.id.rlProgressSurvey;
            RelativeLayout rlProgressSurvey = ViewBindings.findChildViewById(rootView, id);
            if (rlProgressSurvey == null) {
                break missingId;
            }

            id = R.id.rvClockIn;
            RecyclerView rvClockIn = ViewBindings.findChildViewById(rootView, id);
            if (rvClockIn == null) {
                break missingId;
            }

            id = R.id.txtAdjustTimeTitle;
            TextView txtAdjustTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtAdjustTimeTitle == null) {
                break missingId;
            }

            id = R.id.txtClockInTitle;
            TextView txtClockInTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtClockInTitle == null) {
                break missingId;
            }

            id = R.id.txtClockTitle;
            TextView txtClockTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtClockTitle == null) {
                break missingId;
            }

            id = R.id.txtProgressSurvey;
            TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressSurvey == null) {
                break missingId;
            }

            id = R.id.vSeparatorItem;
            View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
            if (vSeparatorItem == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast requires the layout's top
            // element to be a ConstraintLayout, otherwise a ClassCastException is thrown here.
            return new ContentClockInBinding((ConstraintLayout) rootView, btnAdjustCrew,
                    btnClockInJobCrew, imgAdjustTime, imgClockIn, pbLoadSurvey, rlProgressSurvey,
                    rvClockIn, txtAdjustTimeTitle, txtClockInTitle, txtClockTitle,
                    txtProgressSurvey, vSeparatorItem);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id as written in resources rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException from bind, and therefore also
        // from both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
