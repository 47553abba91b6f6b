/*
 * Wraps the date-range dialog layout: inflate loads dialog_get_date_dashboard and passes its root
 * to bind. bind looks up two DatePicker views and one confirm ImageView by id and stores them,
 * with the LinearLayout root, in final fields. Either a fully filled binding comes back or bind
 * throws.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogGetDateDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpEndDate;

  @NonNull
  public final DatePicker dpStartDate;

  @NonNull
  public final ImageView imgConfirm;

  private DialogGetDateDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpEndDate, @NonNull DatePicker dpStartDate,
      @NonNull ImageView imgConfirm) {
    this.rootView = rootView;
    this.dpEndDate = dpEndDate;
    this.dpStartDate = dpStartDate;
    this.imgConfirm = imgConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetDateDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetDateDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params, with attach held at false.
    // Attaching happens just below, and only when asked, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_get_date_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetDateDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.dpEndDate;
      DatePicker dpEndDate = ViewBindings.findChildViewById(rootView, id);
      if (dpEndDate == null) {
        break missingId;
      }

      id = R.id.dpStartDate;
      DatePicker dpStartDate = ViewBindings.findChildViewById(rootView, id);
      if (dpStartDate == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      ImageView imgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirm == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing view is reported before a
      // root that is not a LinearLayout (which throws ClassCastException).
      return new DialogGetDateDashboardBinding((LinearLayout) rootView, dpEndDate, dpStartDate,
          imgConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
