package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * ContentSignatureContractBinding class contains objects that represent
 * layout elements in the content_signature_contract.xml file.
 */
public final class ContentSignatureContractBinding implements ViewBinding {

    /**
     * rootView object represents constraintlayout element
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * pbLoadSurvey object represents progressbar element
     */
    @NonNull
    public final ProgressBar pbLoadSurvey;

    /**
     * rlProgressSurvey object represents relativelayout element
     */
    @NonNull
    public final RelativeLayout rlProgressSurvey;

    /**
     * txtProgressSurvey object represents textview progresssurvey element
     */
    @NonNull
    public final TextView txtProgressSurvey;

    /**
     * txtTitleMissingSignatures object represents textview titlemissingsignature element
     */
    @NonNull
    public final TextView txtTitleMissingSignatures;

    /**
     * wvHtml object represents webview element
     */
    @NonNull
    public final WebView wvHtml;

    /**
     * Only bind creates instances, after all five views are found, so no field is null. The two
     * TextView arguments share a type, so swapping them would still compile.
     */
    private ContentSignatureContractBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLoadSurvey,
            @NonNull RelativeLayout rlProgressSurvey, @NonNull TextView txtProgressSurvey,
            @NonNull TextView txtTitleMissingSignatures, @NonNull WebView wvHtml) {
        this.rootView = rootView;
        this.pbLoadSurvey = pbLoadSurvey;
        this.rlProgressSurvey = rlProgressSurvey;
        this.txtProgressSurvey = txtProgressSurvey;
        this.txtTitleMissingSignatures = txtTitleMissingSignatures;
        this.wvHtml = wvHtml;
    }

    /**
     * Unlike the other layouts, the root here is a ConstraintLayout, and no separate field names
     * it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * method to inflate layout content signature contract
     * @param inflater layoutinflater
     * @return binding of the inflated file
     */
    @NonNull
    public static ContentSignatureContractBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params until a
        // container adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * method to inflate content signature contract file with view group
     * @param inflater layoutinflater
     * @param parent viewgroup
     * @param attachToParent boolean
     * @return binding of the inflated file
     */
    @NonNull
    public static ContentSignatureContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
            // The parent only supplies layout params. Attaching here would make inflate return the
            // parent instead of this layout's root, which bind requires.
            View root = inflater.inflate(R.layout.content_signature_contract, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * method to bind the child views of the given root view
     * @param rootView view of the file
     * @return binding for the view
     */
    @NonNull
    public static ContentSignatureContractBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id of the view that was not found.
        int id;
        // All five views are required; the first missing one, in this order, is the one reported
        // by the exception below.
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

            id = R.id.txtProgressSurvey;
            TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressSurvey == null) {
                break missingId;
            }

            id = R.id.txtTitleMissingSignatures;
            TextView txtTitleMissingSignatures = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleMissingSignatures == null) {
                break missingId;
            }

            id = R.id.wvHtml;
            WebView wvHtml = ViewBindings.findChildViewById(rootView, id);
            if (wvHtml == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new ContentSignatureContractBinding((ConstraintLayout) rootView, pbLoadSurvey, rlProgressSurvey,
                    txtProgressSurvey, txtTitleMissingSignatures, wvHtml);
        }
        // The full package:type/entry name of the missing id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception, never a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
