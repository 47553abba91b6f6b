/*
 * Gives typed access to the views of the content_rescheduled layout. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves twelve required IDs
 * in a fixed order and quits at the first absent one with an exception naming it. Otherwise it
 * hands every view to the private constructor. The root itself fills lnync, so an instance never
 * has a null field.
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

public final class ContentRescheduledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view under this ID only needs to be a TextView or a subclass for
   * bind to accept it.
   */
  @NonNull
  public final TextView edtReScheduledDate;

  @NonNull
  public final TextView edtReScheduledTime;

  @NonNull
  public final ImageView imgReConfirmAppointment;

  /**
   * Not found by ID. bind casts the root into it, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout lyReConfirm;

  @NonNull
  public final RelativeLayout lyReSchedculedDate;

  @NonNull
  public final RelativeLayout lyReScheduledTo;

  @NonNull
  public final LinearLayout lyRescheduledClock;

  @NonNull
  public final LinearLayout lyRescheduledDate;

  /**
   * The view under spReReminders must be a Spinner or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Spinner spReReminders;

  @NonNull
  public final TextView txtReScheTo;

  @NonNull
  public final TextView txtReScheduled;

  /**
   * Plain View type, so a widget of any kind with this ID passes the lookup.
   */
  @NonNull
  public final View viewReremainder;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * for null.
   */
  private ContentRescheduledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edtReScheduledDate, @NonNull TextView edtReScheduledTime,
      @NonNull ImageView imgReConfirmAppointment, @NonNull RelativeLayout lnync,
      @NonNull LinearLayout lyReConfirm, @NonNull RelativeLayout lyReSchedculedDate,
      @NonNull RelativeLayout lyReScheduledTo, @NonNull LinearLayout lyRescheduledClock,
      @NonNull LinearLayout lyRescheduledDate, @NonNull Spinner spReReminders,
      @NonNull TextView txtReScheTo, @NonNull TextView txtReScheduled,
      @NonNull View viewReremainder) {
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
  public static ContentRescheduledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRescheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so the inflated root is what gets bound; the
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.content_rescheduled, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. Also, if bind
      // then fails, the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRescheduledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id on the first missing view.
    // With lyReConfirm and txtReScheTo both absent, lyReConfirm is the one named.
    missingId: {
      id = R.id.edtReScheduledDate;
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

      // Casting the root leaves id untouched, and throws ClassCastException if the root is not a
      // RelativeLayout. It is reached only after the three lookups above succeed.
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

      // The ID lyRescheduled_clock differs from the field name lyRescheduledClock, so a failure
      // message shows the ID spelling. The same holds for lyRescheduled_date below.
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

      // Reached only after all twelve lookups succeed; the root is cast once more for rootView.
      return new ContentRescheduledBinding((RelativeLayout) rootView, edtReScheduledDate,
          edtReScheduledTime, imgReConfirmAppointment, lnync, lyReConfirm, lyReSchedculedDate,
          lyReScheduledTo, lyRescheduledClock, lyRescheduledDate, spReReminders, txtReScheTo,
          txtReScheduled, viewReremainder);
    }
    // For example, if spReReminders is missing, the message reads "Missing required view with ID:
    // com.zalvevel.movecoordinator:id/spReReminders".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so a layout that lacks any of these IDs
    // fails when bound, not later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
