/*
 * Binds the content_time_off_option tree to typed fields for a TimePicker, a CalendarView, a done
 * button, a date TextView, a LinearLayout and a RecyclerView under a ConstraintLayout root. Either
 * inflate overload builds the tree and hands its root to bind, which resolves all six children in
 * a fixed order. The binding is built only when every child is found. No field is nullable, so
 * readers need no null checks.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentTimeOffOptionBinding implements ViewBinding {
  /**
   * Root of the tree; every child field refers to a view that bind found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimePicker TtpTimeOff;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CalendarView clTimeOff;

  @NonNull
  public final LinearLayout llOptionDate;

  @NonNull
  public final RecyclerView rvTimeOffOption;

  @NonNull
  public final TextView txtDate;

  private ContentTimeOffOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimePicker TtpTimeOff, @NonNull Button btnDone, @NonNull CalendarView clTimeOff,
      @NonNull LinearLayout llOptionDate, @NonNull RecyclerView rvTimeOffOption,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.TtpTimeOff = TtpTimeOff;
    this.btnDone = btnDone;
    this.clTimeOff = clTimeOff;
    this.llOptionDate = llOptionDate;
    this.rvTimeOffOption = rvTimeOffOption;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTimeOffOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTimeOffOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; when attachToParent is true the root is added
    // with addView, which requires a non-null parent, and binding follows the attach.
    View root = inflater.inflate(R.layout.content_time_off_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTimeOffOptionBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // Six required lookups and no optional ones: each sets id first, so a break leaves id at the
    // missing view. For example, it stays at R.id.clTimeOff when the picker and button exist but
    // the calendar does not.
    missingId: {
      id = R.id.TtpTimeOff;
      TimePicker TtpTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (TtpTimeOff == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clTimeOff;
      CalendarView clTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (clTimeOff == null) {
        break missingId;
      }

      id = R.id.llOptionDate;
      LinearLayout llOptionDate = ViewBindings.findChildViewById(rootView, id);
      if (llOptionDate == null) {
        break missingId;
      }

      id = R.id.rvTimeOffOption;
      RecyclerView rvTimeOffOption = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeOffOption == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The checks above make every argument non-null; the ConstraintLayout cast of the root is
      // the one step here that can still fail, with ClassCastException.
      return new ContentTimeOffOptionBinding((ConstraintLayout) rootView, TtpTimeOff, btnDone,
          clTimeOff, llOptionDate, rvTimeOffOption, txtDate);
    }
    // The message uses the full resource name, of the form package:id/entry, so a failure names
    // the layout element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
