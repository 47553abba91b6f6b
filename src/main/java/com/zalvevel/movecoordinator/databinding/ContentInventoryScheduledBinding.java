/*
 * Holds typed references to the views of the content_inventory_scheduled layout: date and time
 * text views with their containers, a confirm image, a reminders Spinner, two labels and a plain
 * View, under a RelativeLayout root. inflate builds the layout and passes its root to bind, which
 * can also take a root inflated elsewhere. bind makes twelve child lookups by id plus one cast of
 * the root, in field order, and returns an instance only when every lookup succeeds. If any lookup
 * fails, it throws a NullPointerException naming the first missing id, and later views are not
 * checked.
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

public final class ContentInventoryScheduledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView or subclass registered under this id.
   */
  @NonNull
  public final TextView edtReScheduledDate;

  @NonNull
  public final TextView edtReScheduledTime;

  @NonNull
  public final ImageView imgReConfirmAppointment;

  /**
   * The root itself, cast to RelativeLayout in bind; it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout lyReConfirm;

  /**
   * The field keeps the spelling of its id, R.id.lyReSchedculedDate; bind looks it up by that id,
   * so the layout must declare exactly that name.
   */
  @NonNull
  public final RelativeLayout lyReSchedculedDate;

  @NonNull
  public final RelativeLayout lyReScheduledTo;

  @NonNull
  public final LinearLayout lyRescheduledClock;

  @NonNull
  public final LinearLayout lyRescheduledDate;

  @NonNull
  public final Spinner spReReminders;

  @NonNull
  public final TextView txtReScheTo;

  @NonNull
  public final TextView txtReScheduled;

  /**
   * Declared as plain View, so any view class with this id satisfies bind; no narrower cast is
   * applied.
   */
  @NonNull
  public final View viewReremainder;

  private ContentInventoryScheduledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edtReScheduledDate, @NonNull TextView edtReScheduledTime,
      @NonNull ImageView imgReConfirmAppointment, @NonNull RelativeLayout lnync,
      @NonNull LinearLayout lyReConfirm, @NonNull RelativeLayout lyReSchedculedDate,
      @NonNull RelativeLayout lyReScheduledTo, @NonNull LinearLayout lyRescheduledClock,
      @NonNull LinearLayout lyRescheduledDate, @NonNull Spinner spReReminders,
      @NonNull TextView txtReScheTo, @NonNull TextView txtReScheduled, @NonNull View viewReremainder) {
    this.rootView = rootView;
    this.edtReScheduledDate = edtReScheduledDate;
    this.edtReScheduledTime = edtReScheduledTime;
    this.imgReConfirmAppointment = imgReConfirmAppointment;
    this.lnync = lnync;
    this.lyReConfirm = lyReConfirm;
    this.lyReSchedculedDate = lyReSchedculedDate;
    this.lyReScheduledTo = lyReScheduledTo;
    this.lyRescheduledClock = lyRescheduledClock;
    this.lyRescheduledDate = lyRescheduledDate;
    this.spReReminders = spReReminders;
    this.txtReScheTo = txtReScheTo;
    this.txtReScheduled = txtReScheduled;
    this.viewReremainder = viewReremainder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInventoryScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventoryScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which is what bind must
    // receive; parent still supplies layout parameters, and attaching is done by addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.content_inventory_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInventoryScheduledBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edtReScheduledDate;
      // The result of findChildViewById is cast to the local's type on assignment, so a view under
      // this id that is not a TextView throws ClassCastException rather than the missing-view
      // error.
      TextView edtReScheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (edtReScheduledDate == null) {
        break missingId;
      }

      id = R.id.edtReScheduledTime;
      TextView edtReScheduledTime = ViewBindings.findChildViewById(rootView, id);
      if (edtReScheduledTime == null) {
        break missingId;
      }

      id = R.id.imgReConfirmAppointment;
      ImageView imgReConfirmAppointment = ViewBindings.findChildViewById(rootView, id);
      if (imgReConfirmAppointment == null) {
        break missingId;
      }

      // This cast runs after three lookups, so a missing date, time or image view is reported
      // before a root of the wrong type would fail here with ClassCastException.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.lyReConfirm;
      LinearLayout lyReConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lyReConfirm == null) {
        break missingId;
      }

      id = R.id.lyReSchedculedDate;
      RelativeLayout lyReSchedculedDate = ViewBindings.findChildViewById(rootView, id);
      if (lyReSchedculedDate == null) {
        break missingId;
      }

      id = R.id.lyReScheduledTo;
      RelativeLayout lyReScheduledTo = ViewBindings.findChildViewById(rootView, id);
      if (lyReScheduledTo == null) {
        break missingId;
      }

      // The ids lyRescheduled_clock and lyRescheduled_date use underscores while their fields are
      // camelCase; lookup goes only by the R.id value, so renaming the id in the layout breaks
      // this line.
      id = R.id.lyRescheduled_clock;
      LinearLayout lyRescheduledClock = ViewBindings.findChildViewById(rootView, id);
      if (lyRescheduledClock == null) {
        break missingId;
      }

      id = R.id.lyRescheduled_date;
      LinearLayout lyRescheduledDate = ViewBindings.findChildViewById(rootView, id);
      if (lyRescheduledDate == null) {
        break missingId;
      }

      id = R.id.spReReminders;
      Spinner spReReminders = ViewBindings.findChildViewById(rootView, id);
      if (spReReminders == null) {
        break missingId;
      }

      id = R.id.txtReScheTo;
      TextView txtReScheTo = ViewBindings.findChildViewById(rootView, id);
      if (txtReScheTo == null) {
        break missingId;
      }

      id = R.id.txtReScheduled;
      TextView txtReScheduled = ViewBindings.findChildViewById(rootView, id);
      if (txtReScheduled == null) {
        break missingId;
      }

      id = R.id.viewReremainder;
      View viewReremainder = ViewBindings.findChildViewById(rootView, id);
      if (viewReremainder == null) {
        break missingId;
      }

      return new ContentInventoryScheduledBinding((RelativeLayout) rootView, edtReScheduledDate,
          edtReScheduledTime, imgReConfirmAppointment, lnync, lyReConfirm, lyReSchedculedDate,
          lyReScheduledTo, lyRescheduledClock, lyRescheduledDate, spReReminders, txtReScheTo,
          txtReScheduled, viewReremainder);
    }
    // Here id holds whichever lookup failed first; for example, if spReReminders is absent, the
    // message ends with its resource name and txtReScheTo, txtReScheduled and viewReremainder are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
