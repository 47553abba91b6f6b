/*
 * Holds typed references to the views of the dialog_detail_bulky layout: six text inputs, a
 * horizontally scrolled photo grid, image toggles and arrows, labels and two divider views.
 * Callers get an instance from either inflate overload, which inflates the layout and passes its
 * root to bind, or by calling bind on a root they inflated themselves. bind looks up 28 required
 * views and 7 optional ones by id. Any missing required view aborts the whole binding with an
 * exception, so the non-null fields can be used without checks. The instance keeps no state beyond
 * these final references, all fixed at construction.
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

public final class DialogDetailBulkyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Each field is the camel-cased form of its layout id, so edtBulkyCubicFeet comes from
     * edtBulky_cubicFeet. Searching the layout for a field name can therefore miss the matching
     * id.
     */
    @NonNull
    public final EditText edtBulkyCubicFeet;

    @NonNull
    public final EditText edtBulkyWeight;

    @NonNull
    public final EditText edtLength;

    @NonNull
    public final EditText edtWidth;

    @NonNull
    public final EditText edtbulkyNotelist;

    @NonNull
    public final EditText edthight;

    /**
     * Required, and bound from the id horizontal_gridView; it is a separate lookup from
     * svphotoBulky, so the layout must give each its own id.
     */
    @NonNull
    public final HorizontalScrollView horizontalGridView;

    @NonNull
    public final ImageView imgBulkyArrowleft;

    @NonNull
    public final ImageView imgBulkyArrowright;

    @NonNull
    public final ImageView imgBulkyImgQuantity;

    @NonNull
    public final ImageView imgBulkyNotelist;

    @NonNull
    public final ImageView imgBulkySwitch;

    @NonNull
    public final ImageView imgBulkySwitchNoGo;

    @NonNull
    public final ImageView imgConfirmeBulky;

    @NonNull
    public final ImageView imgPhotoBulky;

    @NonNull
    public final LinearLayout lyConfirm;

    @NonNull
    public final RelativeLayout rlNoteList;

    /**
     * First of seven nullable fields: bind stores whatever the lookup returns without a check, so
     * each may be null and callers must test it before use.
     */
    @Nullable
    public final RelativeLayout rly1;

    /**
     * Declared as plain View, unlike its RelativeLayout siblings, so only View methods are
     * available on it without a cast.
     */
    @Nullable
    public final View rly2;

    @Nullable
    public final RelativeLayout rly3;

    @Nullable
    public final RelativeLayout rly4;

    @Nullable
    public final RelativeLayout rly5;

    /**
     * A LinearLayout, and rly7 a ScrollView, despite sharing the rly prefix with the
     * RelativeLayout fields. The declared type is what the lookup result is cast to.
     */
    @Nullable
    public final LinearLayout rly6;

    @Nullable
    public final ScrollView rly7;

    @NonNull
    public final GridView svphotoBulky;

    @NonNull
    public final TextView txtBulkyCancel;

    @NonNull
    public final TextView txtBulkyContentList;

    @NonNull
    public final TextView txtBulkyEditItem;

    @NonNull
    public final TextView txtBulkyItems;

    @NonNull
    public final TextView txtBulkyNoGo;

    @NonNull
    public final TextView txtBulkyQuantity;

    @NonNull
    public final TextView txtBulkyTitle;

    @NonNull
    public final TextView txtBulkyValue;

    /**
     * Plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View viewMiddle2Bulky;

    @NonNull
    public final View viewMiddleBulky;

    private DialogDetailBulkyBinding(@NonNull View rootView, @NonNull EditText edtBulkyCubicFeet,
            @NonNull EditText edtBulkyWeight, @NonNull EditText edtLength, @NonNull EditText edtWidth,
            @NonNull EditText edtbulkyNotelist, @NonNull EditText edthight,
            @NonNull HorizontalScrollView horizontalGridView, @NonNull ImageView imgBulkyArrowleft,
            @NonNull ImageView imgBulkyArrowright, @NonNull ImageView imgBulkyImgQuantity,
            @NonNull ImageView imgBulkyNotelist, @NonNull ImageView imgBulkySwitch,
            @NonNull ImageView imgBulkySwitchNoGo, @NonNull ImageView imgConfirmeBulky,
            @NonNull ImageView imgPhotoBulky, @NonNull LinearLayout lyConfirm,
            @NonNull RelativeLayout rlNoteList, @Nullable RelativeLayout rly1, @Nullable View rly2,
            @Nullable RelativeLayout rly3, @Nullable RelativeLayout rly4, @Nullable RelativeLayout rly5,
            @Nullable LinearLayout rly6, @Nullable ScrollView rly7, @NonNull GridView svphotoBulky,
            @NonNull TextView txtBulkyCancel, @NonNull TextView txtBulkyContentList,
            @NonNull TextView txtBulkyEditItem, @NonNull TextView txtBulkyItems,
            @NonNull TextView txtBulkyNoGo, @NonNull TextView txtBulkyQuantity,
            @NonNull TextView txtBulkyTitle, @NonNull TextView txtBulkyValue,
            @NonNull View viewMiddle2Bulky, @NonNull View viewMiddleBulky) {
        this.rootView = rootView;
        this.edtBulkyCubicFeet = edtBulkyCubicFeet;
        this.edtBulkyWeight = edtBulkyWeight;
        this.edtLength = edtLength;
        this.edtWidth = edtWidth;
        this.edtbulkyNotelist = edtbulkyNotelist;
        this.edthight = edthight;
        this.horizontalGridView = horizontalGridView;
        this.imgBulkyArrowleft = imgBulkyArrowleft;
        this.imgBulkyArrowright = imgBulkyArrowright;
        this.imgBulkyImgQuantity = imgBulkyImgQuantity;
        this.imgBulkyNotelist = imgBulkyNotelist;
        this.imgBulkySwitch = imgBulkySwitch;
        this.imgBulkySwitchNoGo = imgBulkySwitchNoGo;
        this.imgConfirmeBulky = imgConfirmeBulky;
        this.imgPhotoBulky = imgPhotoBulky;
        this.lyConfirm = lyConfirm;
        this.rlNoteList = rlNoteList;
        this.rly1 = rly1;
        this.rly2 = rly2;
        this.rly3 = rly3;
        this.rly4 = rly4;
        this.rly5 = rly5;
        this.rly6 = rly6;
        this.rly7 = rly7;
        this.svphotoBulky = svphotoBulky;
        this.txtBulkyCancel = txtBulkyCancel;
        this.txtBulkyContentList = txtBulkyContentList;
        this.txtBulkyEditItem = txtBulkyEditItem;
        this.txtBulkyItems = txtBulkyItems;
        this.txtBulkyNoGo = txtBulkyNoGo;
        this.txtBulkyQuantity = txtBulkyQuantity;
        this.txtBulkyTitle = txtBulkyTitle;
        this.txtBulkyValue = txtBulkyValue;
        this.viewMiddle2Bulky = viewMiddle2Bulky;
        this.viewMiddleBulky = viewMiddleBulky;
    }

    /**
     * Returns the root given to bind, which for inflate is the freshly inflated layout. Attaching
     * it to a window or parent is left to the caller unless inflate was asked to attach.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the root have no parent to apply them
     * until the view is added somewhere.
     */
    @NonNull
    public static DialogDetailBulkyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached even when attachToParent is true, so parent only supplies
     * layout params, and the root is then added with addView. A null parent with attachToParent
     * true throws a NullPointerException at addView, before bind runs.
     */
    @NonNull
    public static DialogDetailBulkyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_detail_bulky, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if it throws, the root stays inside parent even though no
        // binding is returned.
        return bind(root);
    }

    /**
     * Each required lookup first stores its id and then checks the result, so after a break id
     * names exactly the view that was missing. For example, if edtLength and txtBulky_Title were
     * both absent, the checks stop at edtLength, the third lookup, and the message names only it.
     */
    @NonNull
    public static DialogDetailBulkyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edtBulky_cubicFeet;
            // The lookup's return type is inferred from the variable, so a view with this id but
            // of another class throws a ClassCastException at this assignment rather than taking
            // the null branch. The same holds for every typed lookup below.
            EditText edtBulkyCubicFeet = ViewBindings.findChildViewById(rootView, id);
            if (edtBulkyCubicFeet == null) {
                break missingId;
            }

            id = R.id.edtBulky_weight;
            EditText edtBulkyWeight = ViewBindings.findChildViewById(rootView, id);
            if (edtBulkyWeight == null) {
                break missingId;
            }

            id = R.id.edtLength;
            EditText edtLength = ViewBindings.findChildViewById(rootView, id);
            if (edtLength == null) {
                break missingId;
            }

            id = R.id.edtWidth;
            EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
            if (edtWidth == null) {
                break missingId;
            }

            id = R.id.edtbulky_notelist;
            EditText edtbulkyNotelist = ViewBindings.findChildViewById(rootView, id);
            if (edtbulkyNotelist == null) {
                break missingId;
            }

            id = R.id.edthight;
            EditText edthight = ViewBindings.findChildViewById(rootView, id);
            if (edthight == null) {
                break missingId;
            }

            id = R.id.horizontal_gridView;
            HorizontalScrollView horizontalGridView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalGridView == null) {
                break missingId;
            }

            id = R.id.img_bulky_arrowleft;
            ImageView imgBulkyArrowleft = ViewBindings.findChildViewById(rootView, id);
            if (imgBulkyArrowleft == null) {
                break missingId;
            }

            id = R.id.img_bulky_arrowright;
            ImageView imgBulkyArrowright = ViewBindings.findChildViewById(rootView, id);
            if (imgBulkyArrowright == null) {
                break missingId;
            }

            id = R.id.imgBulky_imgQuantity;
            ImageView imgBulkyImgQuantity = ViewBindings.findChildViewById(rootView, id);
            if (imgBulkyImgQuantity == null) {
                break missingId;
            }

            id = R.id.img_bulky_notelist;
            ImageView imgBulkyNotelist = ViewBindings.findChildViewById(rootView, id);
            if (imgBulkyNotelist == null) {
                break missingId;
            }

            id = R.id.imgBulky_switch;
            ImageView imgBulkySwitch = ViewBindings.findChildViewById(rootView, id);
            if (imgBulkySwitch == null) {
                break missingId;
            }

            id = R.id.imgBulky_switchNoGo;
            ImageView imgBulkySwitchNoGo = ViewBindings.findChildViewById(rootView, id);
            if (imgBulkySwitchNoGo == null) {
                break missingId;
            }

            id = R.id.imgConfirmeBulky;
            ImageView imgConfirmeBulky = ViewBindings.findChildViewById(rootView, id);
            if (imgConfirmeBulky == null) {
                break missingId;
            }

            id = R.id.imgPhotoBulky;
            ImageView imgPhotoBulky = ViewBindings.findChildViewById(rootView, id);
            if (imgPhotoBulky == null) {
                break missingId;
            }

            id = R.id.lyConfirm;
            LinearLayout lyConfirm = ViewBindings.findChildViewById(rootView, id);
            if (lyConfirm == null) {
                break missingId;
            }

            id = R.id.rlNoteList;
            RelativeLayout rlNoteList = ViewBindings.findChildViewById(rootView, id);
            if (rlNoteList == null) {
                break missingId;
            }

            // rly1..rly7 are optional and may be absent from some layout variants
            RelativeLayout rly1 = ViewBindings.findChildViewById(rootView, R.id.rly1);

            // These lookups leave id untouched and never break. A missing rly view therefore
            // neither stops binding nor changes which id a later failure reports.
            View rly2 = ViewBindings.findChildViewById(rootView, R.id.rly2);

            RelativeLayout rly3 = ViewBindings.findChildViewById(rootView, R.id.rly3);

            RelativeLayout rly4 = ViewBindings.findChildViewById(rootView, R.id.rly4);

            RelativeLayout rly5 = ViewBindings.findChildViewById(rootView, R.id.rly5);

            LinearLayout rly6 = ViewBindings.findChildViewById(rootView, R.id.rly6);

            ScrollView rly7 = ViewBindings.findChildViewById(rootView, R.id.rly7);

            // id is reassigned before this lookup, so the value left over from rlNoteList cannot
            // end up in the message if the grid is missing.
            id = R.id.svphoto_bulky;
            GridView svphotoBulky = ViewBindings.findChildViewById(rootView, id);
            if (svphotoBulky == null) {
                break missingId;
            }

            id = R.id.txtBulky_Cancel;
            TextView txtBulkyCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtBulkyCancel == null) {
                break missingId;
            }

            id = R.id.txtBulky_ContentList;
            TextView txtBulkyContentList = ViewBindings.findChildViewById(rootView, id);
            if (txtBulkyContentList == null) {
                break missingId;
            }

            id = R.id.txtBulky_editItem;
            TextView txtBulkyEditItem = ViewBindings.findChildViewById(rootView, id);
            if (txtBulkyEditItem == null) {
                break missingId;
            }

            id = R.id.txtBulky_Items;
            TextView txtBulkyItems = ViewBindings.findChildViewById(rootView, id);
            if (txtBulkyItems == null) {
                break missingId;
            }

            id = R.id.txtBulky_NoGo;
            TextView txtBulkyNoGo = ViewBindings.findChildViewById(rootView, id);
            if (txtBulkyNoGo == null) {
                break missingId;
            }

            id = R.id.txtBulky_Quantity;
            TextView txtBulkyQuantity = ViewBindings.findChildViewById(rootView, id);
            if (txtBulkyQuantity == null) {
                break missingId;
            }

            id = R.id.txtBulky_Title;
            TextView txtBulkyTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtBulkyTitle == null) {
                break missingId;
            }

            id = R.id.txtBulky_value;
            TextView txtBulkyValue = ViewBindings.findChildViewById(rootView, id);
            if (txtBulkyValue == null) {
                break missingId;
            }

            id = R.id.viewMiddle2Bulky;
            View viewMiddle2Bulky = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddle2Bulky == null) {
                break missingId;
            }

            // Last required lookup: reaching the constructor means all 28 required views were
            // found, while any of the seven rly views may still be null.
            id = R.id.viewMiddleBulky;
            View viewMiddleBulky = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleBulky == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. Many neighbours share a
            // type, so swapping two of them would still compile but would bind the wrong views to
            // the fields.
            return new DialogDetailBulkyBinding(rootView, edtBulkyCubicFeet, edtBulkyWeight, edtLength, edtWidth,
                    edtbulkyNotelist, edthight, horizontalGridView, imgBulkyArrowleft, imgBulkyArrowright,
                    imgBulkyImgQuantity, imgBulkyNotelist, imgBulkySwitch, imgBulkySwitchNoGo, imgConfirmeBulky,
                    imgPhotoBulky, lyConfirm, rlNoteList, rly1, rly2, rly3, rly4, rly5, rly6, rly7, svphotoBulky,
                    txtBulkyCancel, txtBulkyContentList, txtBulkyEditItem, txtBulkyItems, txtBulkyNoGo,
                    txtBulkyQuantity, txtBulkyTitle, txtBulkyValue, viewMiddle2Bulky, viewMiddleBulky);
        }
        // Reached only by a break. The name has the form package:type/entry, e.g.
        // "com.zalvevel.movecoordinator:id/svphoto_bulky".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
