package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * ContentSignatureBinding class contains objects that represent
 * layout elements in the content_signature.xml file.
 */
public final class ContentSignatureBinding implements ViewBinding {

    /**
     * rootView object represents relativelayout element
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * edtNameSignature object represents edittext name signature element
     */
    @NonNull
    public final EditText edtNameSignature;

    /**
     * imgSignatureClear object represents image signature clear element
     */
    @NonNull
    public final ImageView imgSignatureClear;

    /**
     * imgSignatureSave object represents image signature save element
     */
    @NonNull
    public final ImageView imgSignatureSave;

    /**
     * llTop object represents linearlayout top element
     */
    @NonNull
    public final LinearLayout llTop;

    /**
     * lnync object represents relativelayout lnync element
     */
    @NonNull
    public final RelativeLayout lnync;

    /**
     * mysignature object represents linearlayout mysignature element
     */
    @NonNull
    public final LinearLayout mysignature;

    /**
     * pbLoadSurvey object represents progressbar surveyload element
     */
    @NonNull
    public final ProgressBar pbLoadSurvey;

    /**
     * rlProgressSurvey object represents relativelayout progresssurvey element
     */
    @NonNull
    public final RelativeLayout rlProgressSurvey;

    /**
     * txtProgressSurvey object represents textviewprogresssurvey element
     */
    @NonNull
    public final TextView txtProgressSurvey;

    /**
     * wv object represents webview wv element
     */
    @NonNull
    public final WebView wv;

    /**
     * wv2 object represents webview wv2 element
     */
    @NonNull
    public final WebView wv2;

    /**
     * Only bind creates instances, after every view is found, so no field is null. The two
     * WebViews, two ImageViews and two LinearLayouts share types, so their argument order must
     * match this list to avoid binding the wrong view.
     */
    private ContentSignatureBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtNameSignature,
            @NonNull ImageView imgSignatureClear, @NonNull ImageView imgSignatureSave, @NonNull LinearLayout llTop,
            @NonNull RelativeLayout lnync, @NonNull LinearLayout mysignature, @NonNull ProgressBar pbLoadSurvey,
            @NonNull RelativeLayout rlProgressSurvey, @NonNull TextView txtProgressSurvey, @NonNull WebView wv,
            @NonNull WebView wv2) {
        this.rootView = rootView;
        this.edtNameSignature = edtNameSignature;
        this.imgSignatureClear = imgSignatureClear;
        this.imgSignatureSave = imgSignatureSave;
        this.llTop = llTop;
        this.lnync = lnync;
        this.mysignature = mysignature;
        this.pbLoadSurvey = pbLoadSurvey;
        this.rlProgressSurvey = rlProgressSurvey;
        this.txtProgressSurvey = txtProgressSurvey;
        this.wv = wv;
        this.wv2 = wv2;
    }

    /**
     * Same RelativeLayout object that bind stores in lnync.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * method to inflate content signature file
     * @param inflater layoutinflater
     * @return binding of the inflated file
     */
    @NonNull
    public static ContentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * method to inflate content signature file with parent view group
     * @param inflater layoutinflater
     * @param parent viewgroup
     * @param attachToParent boolean
     * @return binding of the inflated file
     */
    @NonNull
    public static ContentSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
            // The parent is used only to build layout params; attaching here would make inflate
            // return the parent, which bind cannot use as the root.
            View root = inflater.inflate(R.layout.content_signature, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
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
    public static ContentSignatureBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it names the missing view.
        int id;
        // Every view is required; the first one not found, in this order, breaks out to the
        // exception below.
        missingId: {
            id = R.id.edtNameSignature;
            EditText edtNameSignature = ViewBindings.findChildViewById(rootView, id);
            if (edtNameSignature == null) {
                break missingId;
            }

            // The resource ids imgSignature_clear and imgSignature_save map to fields without the
            // underscore.
            id = R.id.imgSignature_clear;
            ImageView imgSignatureClear = ViewBindings.findChildViewById(rootView, id);
            if (imgSignatureClear == null) {
                break missingId;
            }

            id = R.id.imgSignature_save;
            ImageView imgSignatureSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSignatureSave == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // The root itself serves as lnync, so it needs no search; a root that is not a
            // RelativeLayout throws ClassCastException.
            RelativeLayout lnync = (RelativeLayout) rootView;

            id = R.id.mysignature;
            LinearLayout mysignature = ViewBindings.findChildViewById(rootView, id);
            if (mysignature == null) {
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

            id = R.id.txtProgressSurvey;
            TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
            if (txtProgressSurvey == null) {
                break missingId;
            }

            id = R.id.wv;
            WebView wv = ViewBindings.findChildViewById(rootView, id);
            if (wv == null) {
                break missingId;
            }

            id = R.id.wv2;
            WebView wv2 = ViewBindings.findChildViewById(rootView, id);
            if (wv2 == null) {
                break missingId;
            }

            return new ContentSignatureBinding((RelativeLayout) rootView, edtNameSignature, imgSignatureClear,
                    imgSignatureSave, llTop, lnync, mysignature, pbLoadSurvey, rlProgressSurvey, txtProgressSurvey, wv,
                    wv2);
        }
        // getResourceName yields the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so a returned binding always holds every view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
