/*
 * Binds the content_clock_in_start layout to typed, non-null references to nine child views plus
 * its ConstraintLayout root. The inflate overloads inflate that layout and pass the new root to
 * bind, while bind can also be given a tree inflated elsewhere from the same layout. bind resolves
 * the children one id at a time and returns an instance only when all are present, otherwise it
 * throws naming the missing id. Fields are final, so each instance stays tied to one view tree.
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

public final class ContentClockInStartBinding implements ViewBinding {
    /**
     * Top element of the layout; getRoot returns it and every child field refers to a view beneath
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout btnClockInStartCrew;

    @NonNull
    public final ImageView imgClockIn;

    @NonNull
    public final ProgressBar pbLoadSurvey;

    @NonNull
    public final RelativeLayout rlProgressSurvey;

    @NonNull
    public final RecyclerView rvAdjustTime;

    @NonNull
    public final TextView txtClockInTitle;

    @NonNull
    public final TextView txtClockTitle;

    @NonNull
    public final TextView txtProgressSurvey;

    @NonNull
    public final View vSeparatorItem;

    /**
     * Only bind calls this, after every reference has been checked for null, so no argument can be
     * null here.
     */
    private ContentClockInStartBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout btnClockInStartCrew,
                                       @NonNull ImageView imgClockIn, @NonNull ProgressBar pbLoadSurvey,
                                       @NonNull RelativeLayout rlProgressSurvey,
                                       @NonNull RecyclerView rvAdjustTime,
                                       @NonNull TextView txtClockInTitle, @NonNull TextView txtClockTitle,
                                       @NonNull TextView txtProgressSurvey, @NonNull View vSeparatorItem) {
        this.rootView = rootView;
        this.btnClockInStartCrew = btnClockInStartCrew;
        this.imgClockIn = imgClockIn;
        this.pbLoadSurvey = pbLoadSurvey;
        this.rlProgressSurvey = rlProgressSurvey;
        this.rvAdjustTime = rvAdjustTime;
        this.txtClockInTitle = txtClockInTitle;
        this.txtClockTitle = txtClockTitle;
        this.txtProgressSurvey = txtProgressSurvey;
        this.vSeparatorItem = vSeparatorItem;
    }

    /**
     * Gives back the root fixed at construction, which a caller that inflated without attaching
     * must add to a parent itself.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and receives no layout params derived
     * from a parent.
     */
    @NonNull
    public static ContentClockInStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params from parent
     * without adding the root; the explicit addView then attaches it only on request, and with
     * attachToParent true the parent must not be null.
     */
    @NonNull
    public static ContentClockInStartBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_clock_in_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is located with ViewBindings.findChildViewById, which searches below rootView and
     * yields null when no view carries the id.
     */
    @NonNull
    public static ContentClockInStartBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // Because id is set right before each lookup, a break leaves it holding the failing id:
        // with btnClockInStartCrew found and imgClockIn absent, the exception names imgClockIn.
        // Only the first missing view in this order is ever reported.
        missingId: {
            id = R.id.btnClockInStartCrew;
            ConstraintLayout btnClockInStartCrew = ViewBindings.findChildViewById(rootView, id);
            if (btnClockInStartCrew == null) {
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

            id = R.id.rvAdjustTime;
            RecyclerView rvAdjustTime = ViewBindings.findChildViewById(rootView, id);
            if (rvAdjustTime == null) {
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

            // Runs only once all nine views were found; the cast fails with a ClassCastException
            // unless the top element is a ConstraintLayout.
            return new ContentClockInStartBinding((ConstraintLayout) rootView,
                    btnClockInStartCrew, imgClockIn, pbLoadSurvey, rlProgressSurvey, rvAdjustTime,
                    txtClockInTitle, txtClockTitle, txtProgressSurvey, vSeparatorItem);
        }
        // The numeric id is turned into its package:type/entry resource name so the message
        // identifies the view by its id as written in resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
