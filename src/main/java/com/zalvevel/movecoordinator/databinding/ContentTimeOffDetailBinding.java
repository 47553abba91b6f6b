/*
 * Binds the views of the content_time_off_detail layout to typed, final fields, so calling code
 * can reach each widget without doing its own id lookups. A caller either inflates the layout
 * through one of the two inflate methods, which build the view tree and hand its root to bind, or
 * calls bind directly on a tree that already exists. bind resolves every required child id in a
 * fixed order and only then runs the private constructor, so a binding object exists only when all
 * of its views were found. The first id that cannot be found stops the lookup and raises a
 * NullPointerException naming that resource.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentTimeOffDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the very view that was passed to bind,
     * narrowed to ConstraintLayout by the cast in bind's final statement.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The seven weekday check boxes are declared, looked up and passed in alphabetical order of
     * their ids (Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday), not in calendar
     * order. All seven share the type CheckBox, so swapping two of them in the constructor call
     * would still compile but would wire each field to the wrong day's box.
     */
    @NonNull
    public final CheckBox chkFriday;

    @NonNull
    public final CheckBox chkMonday;

    @NonNull
    public final CheckBox chkSaturday;

    @NonNull
    public final CheckBox chkSunday;

    @NonNull
    public final CheckBox chkThursday;

    @NonNull
    public final CheckBox chkTuesday;

    @NonNull
    public final CheckBox chkWednesday;

    /**
     * Typed as LinearLayout whatever its prefix suggests. The generic lookup in bind casts to the
     * declared type at the assignment, so if the layout element with this id were another class,
     * the assignment would throw ClassCastException rather than the missing-view
     * NullPointerException.
     */
    @NonNull
    public final LinearLayout clRecurringMonthly;

    @NonNull
    public final LinearLayout clRecurringOptions;

    /**
     * The only EditText among the bound views; every other text field here is a plain TextView, so
     * text typed by the user is read back from this field.
     */
    @NonNull
    public final EditText edtDescription;

    /**
     * Twelve ImageViews share the imgSet prefix, and each has a txt field with the same suffix
     * (imgSetDate and txtDate, imgSetOccur and txtOccur, and so on). The pairing exists by name
     * only; nothing in this class links the two.
     */
    @NonNull
    public final ImageView imgSetColor;

    @NonNull
    public final ImageView imgSetDate;

    @NonNull
    public final ImageView imgSetEndDate;

    @NonNull
    public final ImageView imgSetEndHour;

    @NonNull
    public final ImageView imgSetEndingAt;

    @NonNull
    public final ImageView imgSetHour;

    @NonNull
    public final ImageView imgSetMonthly;

    @NonNull
    public final ImageView imgSetMonthlyDay;

    @NonNull
    public final ImageView imgSetOccur;

    @NonNull
    public final ImageView imgSetScheduleType;

    @NonNull
    public final ImageView imgSetStartDate;

    @NonNull
    public final ImageView imgSetStartingAt;

    /**
     * The ll-prefixed containers mix two classes: this one and several others are
     * ConstraintLayout, the rest are LinearLayout. Code that casts these fields or adds children
     * to them must go by the declared type. Changing a container's class in the layout means
     * changing the field, the constructor parameter and the local variable in bind together.
     */
    @NonNull
    public final ConstraintLayout llCalendarColor;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final ConstraintLayout llEndingAt;

    @NonNull
    public final LinearLayout llFrecuency;

    @NonNull
    public final ConstraintLayout llFrecuencyEndDate;

    @NonNull
    public final ConstraintLayout llFrecuencyStartHour;

    @NonNull
    public final ConstraintLayout llInfoOneTime;

    /**
     * A separate id from llFrecuency and llTopllFrecuency. The names follow the resource ids
     * exactly as spelled, so renaming any of them means renaming the id in the layout as well.
     */
    @NonNull
    public final ConstraintLayout llInfollFrecuency;

    @NonNull
    public final ConstraintLayout llMonthly;

    @NonNull
    public final ConstraintLayout llMonthlyDay;

    @NonNull
    public final LinearLayout llOneTime;

    @NonNull
    public final ConstraintLayout llOneTimeEndHour;

    @NonNull
    public final ConstraintLayout llOneTimeStartHour;

    @NonNull
    public final ConstraintLayout llScheduledType;

    @NonNull
    public final ConstraintLayout llStartingAt;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final LinearLayout llTopOneTime;

    @NonNull
    public final LinearLayout llTopllFrecuency;

    @NonNull
    public final LinearLayout llView2;

    @NonNull
    public final LinearLayout llView3;

    /**
     * The plain txt fields and the txtTitle fields do not match one to one: txtMonthlyDay has no
     * title field, txtTitleOneTime and txtTitlellFrecuency have no plain field, and
     * txtScheduleType differs in spelling from txtTitleScheduledType.
     */
    @NonNull
    public final TextView txtColor;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtEndDate;

    @NonNull
    public final TextView txtEndHour;

    @NonNull
    public final TextView txtEndingAt;

    @NonNull
    public final TextView txtHour;

    @NonNull
    public final TextView txtMonthly;

    @NonNull
    public final TextView txtMonthlyDay;

    @NonNull
    public final TextView txtOccur;

    @NonNull
    public final TextView txtScheduleType;

    @NonNull
    public final TextView txtStartDate;

    @NonNull
    public final TextView txtStartingAt;

    @NonNull
    public final TextView txtTitleColor;

    @NonNull
    public final TextView txtTitleDate;

    @NonNull
    public final TextView txtTitleEndDate;

    @NonNull
    public final TextView txtTitleEndHour;

    @NonNull
    public final TextView txtTitleEndingAt;

    @NonNull
    public final TextView txtTitleHour;

    @NonNull
    public final TextView txtTitleMonthly;

    @NonNull
    public final TextView txtTitleOccur;

    @NonNull
    public final TextView txtTitleOneTime;

    @NonNull
    public final TextView txtTitleScheduledType;

    @NonNull
    public final TextView txtTitleStartDate;

    @NonNull
    public final TextView txtTitleStartingAt;

    @NonNull
    public final TextView txtTitlellFrecuency;

    /**
     * Typed only as View, so these two lookups accept any widget class, and no narrowing cast can
     * fail for them.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * Private, so the only way to get an instance is through bind, which makes sure every argument
     * is non-null. It takes the root plus sixty-nine child views, all positional. Many share a
     * type, so the argument order in bind's final call must match this list exactly, or fields
     * would silently point at the wrong views.
     */
    private ContentTimeOffDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chkFriday,
                                        @NonNull CheckBox chkMonday, @NonNull CheckBox chkSaturday,
                                        @NonNull CheckBox chkSunday, @NonNull CheckBox chkThursday,
                                        @NonNull CheckBox chkTuesday, @NonNull CheckBox chkWednesday,
                                        @NonNull LinearLayout clRecurringMonthly,
                                        @NonNull LinearLayout clRecurringOptions, @NonNull EditText edtDescription,
                                        @NonNull ImageView imgSetColor, @NonNull ImageView imgSetDate,
                                        @NonNull ImageView imgSetEndDate, @NonNull ImageView imgSetEndHour,
                                        @NonNull ImageView imgSetEndingAt, @NonNull ImageView imgSetHour,
                                        @NonNull ImageView imgSetMonthly, @NonNull ImageView imgSetMonthlyDay,
                                        @NonNull ImageView imgSetOccur, @NonNull ImageView imgSetScheduleType,
                                        @NonNull ImageView imgSetStartDate, @NonNull ImageView imgSetStartingAt,
                                        @NonNull ConstraintLayout llCalendarColor,
                                        @NonNull LinearLayout llDescription, @NonNull ConstraintLayout llEndingAt,
                                        @NonNull LinearLayout llFrecuency,
                                        @NonNull ConstraintLayout llFrecuencyEndDate,
                                        @NonNull ConstraintLayout llFrecuencyStartHour,
                                        @NonNull ConstraintLayout llInfoOneTime,
                                        @NonNull ConstraintLayout llInfollFrecuency,
                                        @NonNull ConstraintLayout llMonthly,
                                        @NonNull ConstraintLayout llMonthlyDay,
                                        @NonNull LinearLayout llOneTime,
                                        @NonNull ConstraintLayout llOneTimeEndHour,
                                        @NonNull ConstraintLayout llOneTimeStartHour,
                                        @NonNull ConstraintLayout llScheduledType,
                                        @NonNull ConstraintLayout llStartingAt,
                                        @NonNull LinearLayout llTop, @NonNull LinearLayout llTopOneTime,
                                        @NonNull LinearLayout llTopllFrecuency, @NonNull LinearLayout llView2,
                                        @NonNull LinearLayout llView3, @NonNull TextView txtColor,
                                        @NonNull TextView txtDate, @NonNull TextView txtEndDate,
                                        @NonNull TextView txtEndHour, @NonNull TextView txtEndingAt,
                                        @NonNull TextView txtHour, @NonNull TextView txtMonthly,
                                        @NonNull TextView txtMonthlyDay, @NonNull TextView txtOccur,
                                        @NonNull TextView txtScheduleType, @NonNull TextView txtStartDate,
                                        @NonNull TextView txtStartingAt, @NonNull TextView txtTitleColor,
                                        @NonNull TextView txtTitleDate, @NonNull TextView txtTitleEndDate,
                                        @NonNull TextView txtTitleEndHour, @NonNull TextView txtTitleEndingAt,
                                        @NonNull TextView txtTitleHour, @NonNull TextView txtTitleMonthly,
                                        @NonNull TextView txtTitleOccur, @NonNull TextView txtTitleOneTime,
                                        @NonNull TextView txtTitleScheduledType, @NonNull TextView txtTitleStartDate,
                                        @NonNull TextView txtTitleStartingAt, @NonNull TextView txtTitlellFrecuency,
                                        @NonNull View v1, @NonNull View v2) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
        // tested each value first.
        this.rootView = rootView;
        this.chkFriday = chkFriday;
        this.chkMonday = chkMonday;
        this.chkSaturday = chkSaturday;
        this.chkSunday = chkSunday;
        this.chkThursday = chkThursday;
        this.chkTuesday = chkTuesday;
        this.chkWednesday = chkWednesday;
        this.clRecurringMonthly = clRecurringMonthly;
        this.clRecurringOptions = clRecurringOptions;
        this.edtDescription = edtDescription;
        this.imgSetColor = imgSetColor;
        this.imgSetDate = imgSetDate;
        this.imgSetEndDate = imgSetEndDate;
        this.imgSetEndHour = imgSetEndHour;
        this.imgSetEndingAt = imgSetEndingAt;
        this.imgSetHour = imgSetHour;
        this.imgSetMonthly = imgSetMonthly;
        this.imgSetMonthlyDay = imgSetMonthlyDay;
        this.imgSetOccur = imgSetOccur;
        this.imgSetScheduleType = imgSetScheduleType;
        this.imgSetStartDate = imgSetStartDate;
        this.imgSetStartingAt = imgSetStartingAt;
        this.llCalendarColor = llCalendarColor;
        this.llDescription = llDescription;
        this.llEndingAt = llEndingAt;
        this.llFrecuency = llFrecuency;
        this.llFrecuencyEndDate = llFrecuencyEndDate;
        this.llFrecuencyStartHour = llFrecuencyStartHour;
        this.llInfoOneTime = llInfoOneTime;
        this.llInfollFrecuency = llInfollFrecuency;
        this.llMonthly = llMonthly;
        this.llMonthlyDay = llMonthlyDay;
        this.llOneTime = llOneTime;
        this.llOneTimeEndHour = llOneTimeEndHour;
        this.llOneTimeStartHour = llOneTimeStartHour;
        this.llScheduledType = llScheduledType;
        this.llStartingAt = llStartingAt;
        this.llTop = llTop;
        this.llTopOneTime = llTopOneTime;
        this.llTopllFrecuency = llTopllFrecuency;
        this.llView2 = llView2;
        this.llView3 = llView3;
        this.txtColor = txtColor;
        this.txtDate = txtDate;
        this.txtEndDate = txtEndDate;
        this.txtEndHour = txtEndHour;
        this.txtEndingAt = txtEndingAt;
        this.txtHour = txtHour;
        this.txtMonthly = txtMonthly;
        this.txtMonthlyDay = txtMonthlyDay;
        this.txtOccur = txtOccur;
        this.txtScheduleType = txtScheduleType;
        this.txtStartDate = txtStartDate;
        this.txtStartingAt = txtStartingAt;
        this.txtTitleColor = txtTitleColor;
        this.txtTitleDate = txtTitleDate;
        this.txtTitleEndDate = txtTitleEndDate;
        this.txtTitleEndHour = txtTitleEndHour;
        this.txtTitleEndingAt = txtTitleEndingAt;
        this.txtTitleHour = txtTitleHour;
        this.txtTitleMonthly = txtTitleMonthly;
        this.txtTitleOccur = txtTitleOccur;
        this.txtTitleOneTime = txtTitleOneTime;
        this.txtTitleScheduledType = txtTitleScheduledType;
        this.txtTitleStartDate = txtTitleStartDate;
        this.txtTitleStartingAt = txtTitleStartingAt;
        this.txtTitlellFrecuency = txtTitlellFrecuency;
        this.v1 = v1;
        this.v2 = v2;
    }

    /**
     * Returns the same ConstraintLayout on every call, the top of the bound tree. This is the view
     * a caller hands to an activity, or returns from a fragment, after the binding has inflated
     * the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, through the three-argument overload. With no
     * parent, LayoutInflater cannot build layout parameters for the root from its layout_
     * attributes, so whoever later adds the view to a container must supply them.
     */
    @NonNull
    public static ContentTimeOffDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, the addView call throws NullPointerException.
     */
    @NonNull
    public static ContentTimeOffDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when the caller asked to attach, because
        // LayoutInflater.inflate returns the parent instead of the inflated root when it attaches,
        // and bind needs the layout's own root. The parent is still passed so the root gets layout
        // parameters that fit it.
        View root = inflater.inflate(R.layout.content_time_off_detail, parent, false);
        // Attaching by hand after inflation gives the same tree as letting the inflater attach,
        // while keeping root pointed at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so if an id is missing the exception comes
        // after the view has already been added to parent, and the view stays attached.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, for example by an include or by another inflater.
     * rootView must be the ConstraintLayout at the top of this layout: every id is looked up
     * beneath it, and the final statement casts it.
     */
    @NonNull
    public static ContentTimeOffDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed; the code after the block uses it to build the error message.
        int id;
        // A labeled block serves as the single exit for all failed lookups: each break missingId
        // jumps past the return to the error path, so no partial binding is ever built. For
        // example, if chkFriday and chkMonday are found but chkSaturday is not, id equals
        // R.id.chkSaturday at the break and the message names that id. Later ids are never
        // checked, so only the first missing view is reported.
        missingId: {
            // Lookups run in the same order as the fields and constructor parameters, which makes
            // the argument list at the end easy to check against this sequence.
            id = R.id.chkFriday;
            CheckBox chkFriday = ViewBindings.findChildViewById(rootView, id);
            if (chkFriday == null) {
                break missingId;
            }

            id = R.id.chkMonday;
            CheckBox chkMonday = ViewBindings.findChildViewById(rootView, id);
            if (chkMonday == null) {
                break missingId;
            }

            id = R.id.chkSaturday;
            CheckBox chkSaturday = ViewBindings.findChildViewById(rootView, id);
            if (chkSaturday == null) {
                break missingId;
            }

            id = R.id.chkSunday;
            CheckBox chkSunday = ViewBindings.findChildViewById(rootView, id);
            if (chkSunday == null) {
                break missingId;
            }

            id = R.id.chkThursday;
            CheckBox chkThursday = ViewBindings.findChildViewById(rootView, id);
            if (chkThursday == null) {
                break missingId;
            }

            id = R.id.chkTuesday;
            CheckBox chkTuesday = ViewBindings.findChildViewById(rootView, id);
            if (chkTuesday == null) {
                break missingId;
            }

            id = R.id.chkWednesday;
            CheckBox chkWednesday = ViewBindings.findChildViewById(rootView, id);
            if (chkWednesday == null) {
                break missingId;
            }

            // A null result means no view with this id exists below rootView. A view with this id
            // but of another class fails at the assignment instead, so the two cases end in
            // different exceptions.
            id = R.id.clRecurringMonthly;
            LinearLayout clRecurringMonthly = ViewBindings.findChildViewById(rootView, id);
            if (clRecurringMonthly == null) {
                break missingId;
            }

            id = R.id.clRecurringOptions;
            LinearLayout clRecurringOptions = ViewBindings.findChildViewById(rootView, id);
            if (clRecurringOptions == null) {
                break missingId;
            }

            id = R.id.edtDescription;
            EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
            if (edtDescription == null) {
                break missingId;
            }

            id = R.id.imgSetColor;
            ImageView imgSetColor = ViewBindings.findChildViewById(rootView, id);
            if (imgSetColor == null) {
                break missingId;
            }

            id = R.id.imgSetDate;
            ImageView imgSetDate = ViewBindings.findChildViewById(rootView, id);
            if (imgSetDate == null) {
                break missingId;
            }

            id = R.id.imgSetEndDate;
            ImageView imgSetEndDate = ViewBindings.findChildViewById(rootView, id);
            if (imgSetEndDate == null) {
                break missingId;
            }

            id = R.id.imgSetEndHour;
            ImageView imgSetEndHour = ViewBindings.findChildViewById(rootView, id);
            if (imgSetEndHour == null) {
                break missingId;
            }

            id = R.id.imgSetEndingAt;
            ImageView imgSetEndingAt = ViewBindings.findChildViewById(rootView, id);
            if (imgSetEndingAt == null) {
                break missingId;
            }

            id = R.id.imgSetHour;
            ImageView imgSetHour = ViewBindings.findChildViewById(rootView, id);
            if (imgSetHour == null) {
                break missingId;
            }

            id = R.id.imgSetMonthly;
            ImageView imgSetMonthly = ViewBindings.findChildViewById(rootView, id);
            if (imgSetMonthly == null) {
                break missingId;
            }

            id = R.id.imgSetMonthlyDay;
            ImageView imgSetMonthlyDay = ViewBindings.findChildViewById(rootView, id);
            if (imgSetMonthlyDay == null) {
                break missingId;
            }

            id = R.id.imgSetOccur;
            ImageView imgSetOccur = ViewBindings.findChildViewById(rootView, id);
            if (imgSetOccur == null) {
                break missingId;
            }

            id = R.id.imgSetScheduleType;
            ImageView imgSetScheduleType = ViewBindings.findChildViewById(rootView, id);
            if (imgSetScheduleType == null) {
                break missingId;
            }

            id = R.id.imgSetStartDate;
            ImageView imgSetStartDate = ViewBindings.findChildViewById(rootView, id);
            if (imgSetStartDate == null) {
                break missingId;
            }

            id = R.id.imgSetStartingAt;
            ImageView imgSetStartingAt = ViewBindings.findChildViewById(rootView, id);
            if (imgSetStartingAt == null) {
                break missingId;
            }

            // From here the containers are assigned to ConstraintLayout or LinearLayout locals to
            // match each field. The local's type must agree with the constructor parameter or the
            // final call will not compile, so a mismatch between the two is caught at build time.
            id = R.id.llCalendarColor;
            ConstraintLayout llCalendarColor = ViewBindings.findChildViewById(rootView, id);
            if (llCalendarColor == null) {
                break missingId;
            }

            id = R.id.llDescription;
            LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
            if (llDescription == null) {
                break missingId;
            }

            id = R.id.llEndingAt;
            ConstraintLayout llEndingAt = ViewBindings.findChildViewById(rootView, id);
            if (llEndingAt == null) {
                break missingId;
            }

            id = R.id.llFrecuency;
            LinearLayout llFrecuency = ViewBindings.findChildViewById(rootView, id);
            if (llFrecuency == null) {
                break missingId;
            }

            id = R.id.llFrecuencyEndDate;
            ConstraintLayout llFrecuencyEndDate = ViewBindings.findChildViewById(rootView, id);
            if (llFrecuencyEndDate == null) {
                break missingId;
            }

            id = R.id.llFrecuencyStartHour;
            ConstraintLayout llFrecuencyStartHour = ViewBindings.findChildViewById(rootView, id);
            if (llFrecuencyStartHour == null) {
                break missingId;
            }

            id = R.id.llInfoOneTime;
            ConstraintLayout llInfoOneTime = ViewBindings.findChildViewById(rootView, id);
            if (llInfoOneTime == null) {
                break missingId;
            }

            id = R.id.llInfollFrecuency;
            ConstraintLayout llInfollFrecuency = ViewBindings.findChildViewById(rootView, id);
            if (llInfollFrecuency == null) {
                break missingId;
            }

            id = R.id.llMonthly;
            ConstraintLayout llMonthly = ViewBindings.findChildViewById(rootView, id);
            if (llMonthly == null) {
                break missingId;
            }

            id = R.id.llMonthlyDay;
            ConstraintLayout llMonthlyDay = ViewBindings.findChildViewById(rootView, id);
            if (llMonthlyDay == null) {
                break missingId;
            }

            id = R.id.llOneTime;
            LinearLayout llOneTime = ViewBindings.findChildViewById(rootView, id);
            if (llOneTime == null) {
                break missingId;
            }

            id = R.id.llOneTimeEndHour;
            ConstraintLayout llOneTimeEndHour = ViewBindings.findChildViewById(rootView, id);
            if (llOneTimeEndHour == null) {
                break missingId;
            }

            id = R.id.llOneTimeStartHour;
            ConstraintLayout llOneTimeStartHour = ViewBindings.findChildViewById(rootView, id);
            if (llOneTimeStartHour == null) {
                break missingId;
            }

            id = R.id.llScheduledType;
            ConstraintLayout llScheduledType = ViewBindings.findChildViewById(rootView, id);
            if (llScheduledType == null) {
                break missingId;
            }

            id = R.id.llStartingAt;
            ConstraintLayout llStartingAt = ViewBindings.findChildViewById(rootView, id);
            if (llStartingAt == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.llTopOneTime;
            LinearLayout llTopOneTime = ViewBindings.findChildViewById(rootView, id);
            if (llTopOneTime == null) {
                break missingId;
            }

            id = R.id.llTopllFrecuency;
            LinearLayout llTopllFrecuency = ViewBindings.findChildViewById(rootView, id);
            if (llTopllFrecuency == null) {
                break missingId;
            }

            id = R.id.llView2;
            LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
            if (llView2 == null) {
                break missingId;
            }

            id = R.id.llView3;
            LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
            if (llView3 == null) {
                break missingId;
            }

            // The value text views begin here. As with every other lookup, one missing id aborts
            // the whole bind, so a layout that lacks any of these views cannot be used with this
            // binding.
            id = R.id.txtColor;
            TextView txtColor = ViewBindings.findChildViewById(rootView, id);
            if (txtColor == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtEndDate;
            TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
            if (txtEndDate == null) {
                break missingId;
            }

            id = R.id.txtEndHour;
            TextView txtEndHour = ViewBindings.findChildViewById(rootView, id);
            if (txtEndHour == null) {
                break missingId;
            }

            id = R.id.txtEndingAt;
            TextView txtEndingAt = ViewBindings.findChildViewById(rootView, id);
            if (txtEndingAt == null) {
                break missingId;
            }

            id = R.id.txtHour;
            TextView txtHour = ViewBindings.findChildViewById(rootView, id);
            if (txtHour == null) {
                break missingId;
            }

            id = R.id.txtMonthly;
            TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthly == null) {
                break missingId;
            }

            id = R.id.txtMonthlyDay;
            TextView txtMonthlyDay = ViewBindings.findChildViewById(rootView, id);
            if (txtMonthlyDay == null) {
                break missingId;
            }

            id = R.id.txtOccur;
            TextView txtOccur = ViewBindings.findChildViewById(rootView, id);
            if (txtOccur == null) {
                break missingId;
            }

            id = R.id.txtScheduleType;
            TextView txtScheduleType = ViewBindings.findChildViewById(rootView, id);
            if (txtScheduleType == null) {
                break missingId;
            }

            id = R.id.txtStartDate;
            TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
            if (txtStartDate == null) {
                break missingId;
            }

            id = R.id.txtStartingAt;
            TextView txtStartingAt = ViewBindings.findChildViewById(rootView, id);
            if (txtStartingAt == null) {
                break missingId;
            }

            // The txtTitle ids follow in the same sorted order; sorting by character code puts
            // lowercase after uppercase, which is why txtTitlellFrecuency comes last, just as
            // llTopllFrecuency follows llTopOneTime above.
            id = R.id.txtTitleColor;
            TextView txtTitleColor = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleColor == null) {
                break missingId;
            }

            id = R.id.txtTitleDate;
            TextView txtTitleDate = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleDate == null) {
                break missingId;
            }

            id = R.id.txtTitleEndDate;
            TextView txtTitleEndDate = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleEndDate == null) {
                break missingId;
            }

            id = R.id.txtTitleEndHour;
            TextView txtTitleEndHour = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleEndHour == null) {
                break missingId;
            }

            id = R.id.txtTitleEndingAt;
            TextView txtTitleEndingAt = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleEndingAt == null) {
                break missingId;
            }

            id = R.id.txtTitleHour;
            TextView txtTitleHour = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleHour == null) {
                break missingId;
            }

            id = R.id.txtTitleMonthly;
            TextView txtTitleMonthly = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleMonthly == null) {
                break missingId;
            }

            id = R.id.txtTitleOccur;
            TextView txtTitleOccur = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOccur == null) {
                break missingId;
            }

            id = R.id.txtTitleOneTime;
            TextView txtTitleOneTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleOneTime == null) {
                break missingId;
            }

            id = R.id.txtTitleScheduledType;
            TextView txtTitleScheduledType = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleScheduledType == null) {
                break missingId;
            }

            id = R.id.txtTitleStartDate;
            TextView txtTitleStartDate = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleStartDate == null) {
                break missingId;
            }

            id = R.id.txtTitleStartingAt;
            TextView txtTitleStartingAt = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleStartingAt == null) {
                break missingId;
            }

            id = R.id.txtTitlellFrecuency;
            TextView txtTitlellFrecuency = ViewBindings.findChildViewById(rootView, id);
            if (txtTitlellFrecuency == null) {
                break missingId;
            }

            // The last two lookups target plain View, so for these ids only absence, never class,
            // can make bind fail.
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView happens here, after
            // the searches, so a root that is not a ConstraintLayout but has all the children
            // present throws ClassCastException rather than the missing-view error.
            return new ContentTimeOffDetailBinding((ConstraintLayout) rootView, chkFriday, chkMonday, chkSaturday,
                    chkSunday, chkThursday, chkTuesday, chkWednesday, clRecurringMonthly, clRecurringOptions,
                    edtDescription, imgSetColor, imgSetDate, imgSetEndDate, imgSetEndHour, imgSetEndingAt, imgSetHour,
                    imgSetMonthly, imgSetMonthlyDay, imgSetOccur, imgSetScheduleType, imgSetStartDate, imgSetStartingAt,
                    llCalendarColor, llDescription, llEndingAt, llFrecuency, llFrecuencyEndDate, llFrecuencyStartHour,
                    llInfoOneTime, llInfollFrecuency, llMonthly, llMonthlyDay, llOneTime, llOneTimeEndHour,
                    llOneTimeStartHour, llScheduledType, llStartingAt, llTop, llTopOneTime, llTopllFrecuency, llView2,
                    llView3, txtColor, txtDate, txtEndDate, txtEndHour, txtEndingAt, txtHour, txtMonthly, txtMonthlyDay,
                    txtOccur, txtScheduleType, txtStartDate, txtStartingAt, txtTitleColor, txtTitleDate, txtTitleEndDate,
                    txtTitleEndHour, txtTitleEndingAt, txtTitleHour, txtTitleMonthly, txtTitleOccur, txtTitleOneTime,
                    txtTitleScheduledType, txtTitleStartDate, txtTitleStartingAt, txtTitlellFrecuency, v1, v2);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name in
        // package:type/entry form, such as com.zalvevel.movecoordinator:id/chkSaturday, so the
        // message is readable without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: any failed lookup ends in this exception, whose message is the
        // fixed prefix followed by the resource name, for example "Missing required view with ID:
        // com.zalvevel.movecoordinator:id/chkSaturday".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
