/*
 * Holds typed references to the views of the dialog_detail_cppbo layout, so callers reach them
 * through fields instead of repeated id lookups. A caller either inflates the layout through one
 * of the inflate methods or hands an existing root view to bind. Both paths end in bind, which
 * looks up each child by id and passes the results to the private constructor. Most references are
 * required: bind stops at the first one it cannot find and throws, so any returned instance has
 * all of them set. The rly1 to rly10 references are stored without a check and may be null.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Implements ViewBinding so getRoot exposes the layout root. Every field is final and assigned
 * once in the constructor, so the references never change after bind returns.
 */
public final class DialogDetailCppboBinding implements ViewBinding {
    /**
     * Top view of the bound hierarchy. In the inflate path this is the freshly inflated layout
     * root, not the parent it may be attached to.
     */
    @NonNull
    private final View rootView;

    /**
     * bind checks each NonNull field before construction: the ones down to rlNoteList, and the
     * ones from svPhotoCPPBO onward. Code holding a binding can therefore use them without a null
     * check.
     */
    @NonNull
    public final EditText edtCPPBOCubitFeet;

    @NonNull
    public final EditText edtCPPBOWeight;

    @NonNull
    public final EditText edtContentList;

    @NonNull
    public final EditText edtNoteList;

    @NonNull
    public final HorizontalScrollView horizontalScroll;

    @NonNull
    public final ImageView imgCPPBOArrowLeft;

    @NonNull
    public final ImageView imgCPPBOArrowRight;

    @NonNull
    public final ImageView imgCPPBOImgQuantity;

    @NonNull
    public final ImageView imgCPPBOSwitch;

    @NonNull
    public final ImageView imgCPPBOSwitchNoGo;

    @NonNull
    public final ImageView imgConfirmCPPBO;

    @NonNull
    public final ImageView imgContentList;

    @NonNull
    public final ImageView imgNoteList;

    @NonNull
    public final ImageView imgPhotoCPPBO;

    @NonNull
    public final LinearLayout lyConfirm;

    @NonNull
    public final RelativeLayout rlContentList;

    @NonNull
    public final RelativeLayout rlNoteList;

    /**
     * The rly fields hold whatever the lookup in bind returned, including null, so each one must
     * be null-checked before use.
     */
    @Nullable
    public final RelativeLayout rly1;

    @Nullable
    public final ScrollView rly10;

    @Nullable
    public final View rly2;

    @Nullable
    public final RelativeLayout rly3;

    @Nullable
    public final RelativeLayout rly4;

    @Nullable
    public final RelativeLayout rly5;

    @Nullable
    public final LinearLayout rly6;

    @Nullable
    public final RelativeLayout rly7;

    @Nullable
    public final RelativeLayout rly8;

    @Nullable
    public final RelativeLayout rly9;

    /**
     * Held as a GridView. The view under svPhoto_CPPBO must be a GridView, or the typed lookup in
     * bind fails with a cast error.
     */
    @NonNull
    public final GridView svPhotoCPPBO;

    @NonNull
    public final TextView txtCPPBOCancel;

    @NonNull
    public final TextView txtCPPBOContentList;

    @NonNull
    public final TextView txtCPPBOEditItem;

    @NonNull
    public final TextView txtCPPBOItems;

    @NonNull
    public final TextView txtCPPBONoGo;

    @NonNull
    public final TextView txtCPPBONoteList;

    @NonNull
    public final TextView txtCPPBOQuantity;

    @NonNull
    public final TextView txtCPPBOTitle;

    @NonNull
    public final TextView txtCPPBOValue;

    @NonNull
    public final View viewMiddle2CPPBO;

    @NonNull
    public final View viewMiddleCPPBO;

    /**
     * Private, so bind is the only way to obtain an instance, and the null checks there are what
     * make the NonNull annotations hold. Argument order must match the call in bind exactly. Many
     * parameters share a type, so swapping two of the same type would compile and wire the wrong
     * view to a field.
     */
    private DialogDetailCppboBinding(@NonNull View rootView, @NonNull EditText edtCPPBOCubitFeet,
            @NonNull EditText edtCPPBOWeight, @NonNull EditText edtContentList,
            @NonNull EditText edtNoteList, @NonNull HorizontalScrollView horizontalScroll,
            @NonNull ImageView imgCPPBOArrowLeft, @NonNull ImageView imgCPPBOArrowRight,
            @NonNull ImageView imgCPPBOImgQuantity, @NonNull ImageView imgCPPBOSwitch,
            @NonNull ImageView imgCPPBOSwitchNoGo, @NonNull ImageView imgConfirmCPPBO,
            @NonNull ImageView imgContentList, @NonNull ImageView imgNoteList,
            @NonNull ImageView imgPhotoCPPBO, @NonNull LinearLayout lyConfirm,
            @NonNull RelativeLayout rlContentList, @NonNull RelativeLayout rlNoteList,
            @Nullable RelativeLayout rly1, @Nullable ScrollView rly10, @Nullable View rly2,
            @Nullable RelativeLayout rly3, @Nullable RelativeLayout rly4,
            @Nullable RelativeLayout rly5, @Nullable LinearLayout rly6, @Nullable RelativeLayout rly7,
            @Nullable RelativeLayout rly8, @Nullable RelativeLayout rly9,
            @NonNull GridView svPhotoCPPBO, @NonNull TextView txtCPPBOCancel,
            @NonNull TextView txtCPPBOContentList, @NonNull TextView txtCPPBOEditItem,
            @NonNull TextView txtCPPBOItems, @NonNull TextView txtCPPBONoGo,
            @NonNull TextView txtCPPBONoteList, @NonNull TextView txtCPPBOQuantity,
            @NonNull TextView txtCPPBOTitle, @NonNull TextView txtCPPBOValue,
            @NonNull View viewMiddle2CPPBO, @NonNull View viewMiddleCPPBO) {
        this.rootView = rootView;
        this.edtCPPBOCubitFeet = edtCPPBOCubitFeet;
        this.edtCPPBOWeight = edtCPPBOWeight;
        this.edtContentList = edtContentList;
        this.edtNoteList = edtNoteList;
        this.horizontalScroll = horizontalScroll;
        this.imgCPPBOArrowLeft = imgCPPBOArrowLeft;
        this.imgCPPBOArrowRight = imgCPPBOArrowRight;
        this.imgCPPBOImgQuantity = imgCPPBOImgQuantity;
        this.imgCPPBOSwitch = imgCPPBOSwitch;
        this.imgCPPBOSwitchNoGo = imgCPPBOSwitchNoGo;
        this.imgConfirmCPPBO = imgConfirmCPPBO;
        this.imgContentList = imgContentList;
        this.imgNoteList = imgNoteList;
        this.imgPhotoCPPBO = imgPhotoCPPBO;
        this.lyConfirm = lyConfirm;
        this.rlContentList = rlContentList;
        this.rlNoteList = rlNoteList;
        this.rly1 = rly1;
        this.rly10 = rly10;
        this.rly2 = rly2;
        this.rly3 = rly3;
        this.rly4 = rly4;
        this.rly5 = rly5;
        this.rly6 = rly6;
        this.rly7 = rly7;
        this.rly8 = rly8;
        this.rly9 = rly9;
        this.svPhotoCPPBO = svPhotoCPPBO;
        this.txtCPPBOCancel = txtCPPBOCancel;
        this.txtCPPBOContentList = txtCPPBOContentList;
        this.txtCPPBOEditItem = txtCPPBOEditItem;
        this.txtCPPBOItems = txtCPPBOItems;
        this.txtCPPBONoGo = txtCPPBONoGo;
        this.txtCPPBONoteList = txtCPPBONoteList;
        this.txtCPPBOQuantity = txtCPPBOQuantity;
        this.txtCPPBOTitle = txtCPPBOTitle;
        this.txtCPPBOValue = txtCPPBOValue;
        this.viewMiddle2CPPBO = viewMiddle2CPPBO;
        this.viewMiddleCPPBO = viewMiddleCPPBO;
    }

    /**
     * Returns the same view that was passed to bind. After inflate(inflater) it has no parent;
     * after inflate with attachToParent true it is already a child of parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root element's layout parameters are not resolved against
     * any parent. The caller must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static DialogDetailCppboBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, then delegates to bind. Any missing required
     * view surfaces here as the exception thrown by bind.
     */
    @NonNull
    public static DialogDetailCppboBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout root rather than parent, while
        // parent, if given, still supplies the root's layout parameters. Attaching is done by hand
        // below, which keeps root pointing at the layout's top view for bind.
        View root = inflater.inflate(R.layout.dialog_detail_cppbo, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing required view throws with the root already
        // added to parent.
        return bind(root);
    }

    /**
     * Resolves every view by id under rootView and builds the binding. Required views are checked
     * one by one; optional ones are stored as found.
     */
    @NonNull
    public static DialogDetailCppboBinding bind(@NonNull View rootView) {
        // Holds the id of the required lookup in progress. After a break out of the labeled block,
        // it names the view that was missing, which the error message below reads.
        int id;
        // Labeled block: each failed check breaks to the code after it, skipping the constructor
        // call, so a single exit path handles every missing required view.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. The error therefore reports
            // only that first missing view, even if several are absent.
            id = R.id.edtCPPBO_cubitFeet;
            // The lookup result is cast to the declared type at this assignment. If the view with
            // this id has an incompatible class, a ClassCastException is thrown instead of
            // reaching the null check.
            EditText edtCPPBOCubitFeet = ViewBindings.findChildViewById(rootView, id);
            if (edtCPPBOCubitFeet == null) {
                break missingId;
            }

            id = R.id.edtCPPBO_weight;
            EditText edtCPPBOWeight = ViewBindings.findChildViewById(rootView, id);
            if (edtCPPBOWeight == null) {
                break missingId;
            }

            id = R.id.edtContentList;
            EditText edtContentList = ViewBindings.findChildViewById(rootView, id);
            if (edtContentList == null) {
                break missingId;
            }

            id = R.id.edtNoteList;
            EditText edtNoteList = ViewBindings.findChildViewById(rootView, id);
            if (edtNoteList == null) {
                break missingId;
            }

            id = R.id.horizontal_Scroll;
            HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScroll == null) {
                break missingId;
            }

            id = R.id.imgCP_PBO_ArrowLeft;
            ImageView imgCPPBOArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgCPPBOArrowLeft == null) {
                break missingId;
            }

            id = R.id.imgCP_PBO_ArrowRight;
            ImageView imgCPPBOArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (imgCPPBOArrowRight == null) {
                break missingId;
            }

            id = R.id.imgCP_PBO_imgQuantity;
            ImageView imgCPPBOImgQuantity = ViewBindings.findChildViewById(rootView, id);
            if (imgCPPBOImgQuantity == null) {
                break missingId;
            }

            id = R.id.imgCP_PBO_switch;
            ImageView imgCPPBOSwitch = ViewBindings.findChildViewById(rootView, id);
            if (imgCPPBOSwitch == null) {
                break missingId;
            }

            id = R.id.imgCP_PBO_switchNoGo;
            ImageView imgCPPBOSwitchNoGo = ViewBindings.findChildViewById(rootView, id);
            if (imgCPPBOSwitchNoGo == null) {
                break missingId;
            }

            id = R.id.imgConfirmCP_PBO;
            ImageView imgConfirmCPPBO = ViewBindings.findChildViewById(rootView, id);
            if (imgConfirmCPPBO == null) {
                break missingId;
            }

            id = R.id.imgContentList;
            ImageView imgContentList = ViewBindings.findChildViewById(rootView, id);
            if (imgContentList == null) {
                break missingId;
            }

            id = R.id.imgNoteList;
            ImageView imgNoteList = ViewBindings.findChildViewById(rootView, id);
            if (imgNoteList == null) {
                break missingId;
            }

            id = R.id.imgPhotoCP_PBO;
            ImageView imgPhotoCPPBO = ViewBindings.findChildViewById(rootView, id);
            if (imgPhotoCPPBO == null) {
                break missingId;
            }

            id = R.id.lyConfirm;
            LinearLayout lyConfirm = ViewBindings.findChildViewById(rootView, id);
            if (lyConfirm == null) {
                break missingId;
            }

            id = R.id.rlContentList;
            RelativeLayout rlContentList = ViewBindings.findChildViewById(rootView, id);
            if (rlContentList == null) {
                break missingId;
            }

            id = R.id.rlNoteList;
            RelativeLayout rlNoteList = ViewBindings.findChildViewById(rootView, id);
            if (rlNoteList == null) {
                break missingId;
            }

            // Optional views: these may be absent in some layout variants
            RelativeLayout rly1 = ViewBindings.findChildViewById(rootView, R.id.rly1);

            // Like rly1 above, these lookups pass the id inline and leave id unchanged. That
            // cannot mislabel an error, because none of them can break; a null result is simply
            // stored.
            ScrollView rly10 = ViewBindings.findChildViewById(rootView, R.id.rly10);

            View rly2 = ViewBindings.findChildViewById(rootView, R.id.rly2);

            RelativeLayout rly3 = ViewBindings.findChildViewById(rootView, R.id.rly3);

            RelativeLayout rly4 = ViewBindings.findChildViewById(rootView, R.id.rly4);

            RelativeLayout rly5 = ViewBindings.findChildViewById(rootView, R.id.rly5);

            LinearLayout rly6 = ViewBindings.findChildViewById(rootView, R.id.rly6);

            RelativeLayout rly7 = ViewBindings.findChildViewById(rootView, R.id.rly7);

            RelativeLayout rly8 = ViewBindings.findChildViewById(rootView, R.id.rly8);

            RelativeLayout rly9 = ViewBindings.findChildViewById(rootView, R.id.rly9);

            // Required checks resume here. id is reassigned before each of them, so a miss from
            // this point on reports the right name.
            id = R.id.svPhoto_CPPBO;
            GridView svPhotoCPPBO = ViewBindings.findChildViewById(rootView, id);
            if (svPhotoCPPBO == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_Cancel;
            TextView txtCPPBOCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBOCancel == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_ContentList;
            TextView txtCPPBOContentList = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBOContentList == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_editItem;
            TextView txtCPPBOEditItem = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBOEditItem == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_Items;
            TextView txtCPPBOItems = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBOItems == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_NoGo;
            TextView txtCPPBONoGo = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBONoGo == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_NoteList;
            TextView txtCPPBONoteList = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBONoteList == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_Quantity;
            TextView txtCPPBOQuantity = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBOQuantity == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_Title;
            TextView txtCPPBOTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBOTitle == null) {
                break missingId;
            }

            id = R.id.txtCP_PBO_value;
            TextView txtCPPBOValue = ViewBindings.findChildViewById(rootView, id);
            if (txtCPPBOValue == null) {
                break missingId;
            }

            id = R.id.viewMiddle2CPPBO;
            View viewMiddle2CPPBO = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddle2CPPBO == null) {
                break missingId;
            }

            id = R.id.viewMiddleCPPBO;
            View viewMiddleCPPBO = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleCPPBO == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeded. The optional rly values go in as
            // found, null or not.
            return new DialogDetailCppboBinding(rootView, edtCPPBOCubitFeet, edtCPPBOWeight,
                    edtContentList, edtNoteList, horizontalScroll, imgCPPBOArrowLeft,
                    imgCPPBOArrowRight, imgCPPBOImgQuantity, imgCPPBOSwitch, imgCPPBOSwitchNoGo,
                    imgConfirmCPPBO, imgContentList, imgNoteList, imgPhotoCPPBO, lyConfirm,
                    rlContentList, rlNoteList, rly1, rly10, rly2, rly3, rly4, rly5, rly6, rly7,
                    rly8, rly9, svPhotoCPPBO, txtCPPBOCancel, txtCPPBOContentList, txtCPPBOEditItem,
                    txtCPPBOItems, txtCPPBONoGo, txtCPPBONoteList, txtCPPBOQuantity, txtCPPBOTitle,
                    txtCPPBOValue, viewMiddle2CPPBO, viewMiddleCPPBO);
        }
        // Worked case: if edtCPPBO_weight is absent, id was set to its value before the lookup
        // returned null, and the break lands here. getResourceName then yields a name of the form
        // package:id/edtCPPBO_weight for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers never receive a partly filled binding.
        // Nothing here catches it, so it propagates through bind and both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
