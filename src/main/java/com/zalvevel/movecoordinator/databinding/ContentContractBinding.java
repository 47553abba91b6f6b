/*
 * Binds the content_contract layout to typed, non-null references to four child views plus its
 * ConstraintLayout root. The inflate overloads inflate the layout and hand the new root to bind.
 * bind then resolves the four views in order and either returns an instance holding all of them or
 * throws naming the first missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ContentContractBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbLoadSurvey;

    @NonNull
    public final RelativeLayout rlProgressSurvey;

    @NonNull
    public final RecyclerView rvContract;

    @NonNull
    public final TextView txtProgressSurvey;

    /**
     * Private, so each instance comes from bind with all four references already checked for null.
     */
    private ContentContractBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ProgressBar pbLoadSurvey, @NonNull RelativeLayout rlProgressSurvey,
                                   @NonNull RecyclerView rvContract, @NonNull TextView txtProgressSurvey) {
        this.rootView = rootView;
        this.pbLoadSurvey = pbLoadSurvey;
        this.rlProgressSurvey = rlProgressSurvey;
        this.rvContract = rvContract;
        this.txtProgressSurvey = txtProgressSurvey;
    }

    /**
     * Returns the ConstraintLayout root stored at construction; a caller that inflated without
     * attaching must add it to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the inflater only derives layout params from parent; the root is
     * added afterwards when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ContentContractBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go through ViewBindings.findChildViewById, which searches beneath rootView and
     * returns null when no view there has the id.
     */
    @NonNull
    public static ContentContractBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // Since id is updated before each lookup, a break leaves it holding the failing one: with
        // pbLoadSurvey and rlProgressSurvey found but rvContract missing, the message names
        // rvContract.
        missingId: {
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

            id = R.id.rvContract;
            RecyclerView rvContract = ViewBindings.findChildViewById(rootView, id);
            if (rvContract == null) {
                break missingId;
            }

            id = R.id.txtProgressSurvey;
            TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressSurvey == null) {
                break missingId;
            }

            // Reached only when all four views exist; the cast requires the layout's top element
            // to be a ConstraintLayout, otherwise a ClassCastException is thrown.
            return new ContentContractBinding((ConstraintLayout) rootView, pbLoadSurvey,
                    rlProgressSurvey, rvContract, txtProgressSurvey);
        }
        // The id is turned into its package:type/entry name so the NullPointerException message
        // identifies the view by its resource id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
