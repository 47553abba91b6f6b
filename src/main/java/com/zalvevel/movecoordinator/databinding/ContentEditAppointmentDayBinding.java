/*
 * Maps the content_edit_appointment_day layout, rooted in a RelativeLayout, onto eleven typed view
 * fields. Both inflate overloads end in bind, which checks ten required descendants one at a time
 * and either returns a complete instance or throws NullPointerException naming the first absent
 * ID. The root is cast rather than looked up, and it is exposed both through getRoot and through
 * the lnync field. The class holds references only; the views' lifetime follows the hierarchy the
 * root is attached to.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentEditAppointmentDayBinding implements ViewBinding {
    /**
     * Backs getRoot; identical to lnync.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView edtScheduledDate;

    @NonNull
    public final TextView edtScheduledTime;

    @NonNull
    public final ImageView imgConfirmAppointment;

    @NonNull
    public final RelativeLayout lnync;

    @NonNull
    public final LinearLayout lyConfirm;

    @NonNull
    public final RelativeLayout lySchedculedDate;

    @NonNull
    public final RelativeLayout lyScheduledTo;

    @NonNull
    public final Spinner spReminders;

    @NonNull
    public final TextView txtScheTo;

    @NonNull
    public final TextView txtScheduled;

    /**
     * Declared as plain View, so any view class carrying the viewremainder ID satisfies the
     * lookup.
     */
    @NonNull
    public final View viewremainder;

    /**
     * Private; the only caller is bind, which guarantees every argument is non-null.
     */
    private ContentEditAppointmentDayBinding(@NonNull RelativeLayout rootView, @NonNull TextView edtScheduledDate,
            @NonNull TextView edtScheduledTime, @NonNull ImageView imgConfirmAppointment,
            @NonNull RelativeLayout lnync, @NonNull LinearLayout lyConfirm, @NonNull RelativeLayout lySchedculedDate,
            @NonNull RelativeLayout lyScheduledTo, @NonNull Spinner spReminders, @NonNull TextView txtScheTo,
            @NonNull TextView txtScheduled, @NonNull View viewremainder) {
        this.rootView = rootView;
        this.edtScheduledDate = edtScheduledDate;
        this.edtScheduledTime = edtScheduledTime;
        this.imgConfirmAppointment = imgConfirmAppointment;
        this.lnync = lnync;
        this.lyConfirm = lyConfirm;
        this.lySchedculedDate = lySchedculedDate;
        this.lyScheduledTo = lyScheduledTo;
        this.spReminders = spReminders;
        this.txtScheTo = txtScheTo;
        this.txtScheduled = txtScheduled;
        this.viewremainder = viewremainder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEditAppointmentDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditAppointmentDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root; a non-null parent still
        // supplies layout params suited to it.
        View root = inflater.inflate(R.layout.content_edit_appointment_day, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditAppointmentDayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is assigned before each one, so the error reports the
        // earliest missing view; with both spReminders and txtScheTo absent, the message names
        // spReminders.
        missingId: {
            id = R.id.edtScheduledDate;
            // Null means no descendant of the root has this ID; a view of another class under the
            // ID fails with ClassCastException at this assignment.
            TextView edtScheduledDate = ViewBindings.findChildViewById(rootView, id);
            if (edtScheduledDate == null) {
                break missingId;
            }

            id = R.id.edtScheduledTime;
            TextView edtScheduledTime = ViewBindings.findChildViewById(rootView, id);
            if (edtScheduledTime == null) {
                break missingId;
            }

            id = R.id.imgConfirmAppointment;
            ImageView imgConfirmAppointment = ViewBindings.findChildViewById(rootView, id);
            if (imgConfirmAppointment == null) {
                break missingId;
            }

            // lnync is the root, taken by a cast with no null check; a root that is not a
            // RelativeLayout throws ClassCastException here, before lyConfirm and the later views
            // are checked.
            RelativeLayout lnync = (RelativeLayout) rootView;

            id = R.id.lyConfirm;
            LinearLayout lyConfirm = ViewBindings.findChildViewById(rootView, id);
            if (lyConfirm == null) {
                break missingId;
            }

            id = R.id.lySchedculedDate;
            RelativeLayout lySchedculedDate = ViewBindings.findChildViewById(rootView, id);
            if (lySchedculedDate == null) {
                break missingId;
            }

            id = R.id.lyScheduledTo;
            RelativeLayout lyScheduledTo = ViewBindings.findChildViewById(rootView, id);
            if (lyScheduledTo == null) {
                break missingId;
            }

            id = R.id.spReminders;
            Spinner spReminders = ViewBindings.findChildViewById(rootView, id);
            if (spReminders == null) {
                break missingId;
            }

            id = R.id.txtScheTo;
            TextView txtScheTo = ViewBindings.findChildViewById(rootView, id);
            if (txtScheTo == null) {
                break missingId;
            }

            id = R.id.txtScheduled;
            TextView txtScheduled = ViewBindings.findChildViewById(rootView, id);
            if (txtScheduled == null) {
                break missingId;
            }

            id = R.id.viewremainder;
            // Any View subclass is accepted, so this lookup fails only when the ID is absent.
            View viewremainder = ViewBindings.findChildViewById(rootView, id);
            if (viewremainder == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; it already succeeded for lnync, so it
            // cannot fail here.
            return new ContentEditAppointmentDayBinding((RelativeLayout) rootView, edtScheduledDate, edtScheduledTime,
                    imgConfirmAppointment, lnync, lyConfirm, lySchedculedDate, lyScheduledTo, spReminders, txtScheTo,
                    txtScheduled, viewremainder);
        }
        // Runs only after a break; getResourceName gives the package-qualified entry name for the
        // failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
