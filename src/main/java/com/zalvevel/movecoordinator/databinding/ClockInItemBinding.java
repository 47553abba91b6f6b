/*
 * Holds the clock_in_item layout: a ConstraintLayout root with an image, three text views and a
 * plain separator view. inflate builds the tree and calls bind, which looks up the five views in a
 * fixed order and builds the holder only when all are present. The first miss throws a
 * NullPointerException with that id's resource name.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ClockInItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClockIn;

  @NonNull
  public final TextView txtAdjustTimeHours;

  @NonNull
  public final TextView txtCrewName;

  @NonNull
  public final TextView txtHour;

  /**
   * Typed only as View, so bind accepts a view of any kind with this id.
   */
  @NonNull
  public final View vSeparatorItem;

  private ClockInItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClockIn,
      @NonNull TextView txtAdjustTimeHours, @NonNull TextView txtCrewName, @NonNull TextView txtHour,
      @NonNull View vSeparatorItem) {
    this.rootView = rootView;
    this.imgClockIn = imgClockIn;
    this.txtAdjustTimeHours = txtAdjustTimeHours;
    this.txtCrewName = txtCrewName;
    this.txtHour = txtHour;
    this.vSeparatorItem = vSeparatorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated item has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the separate addView below runs only for a true flag, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.clock_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run imgClockIn, txtAdjustTimeHours, txtCrewName, txtHour, vSeparatorItem; if the
      // first two exist but txtCrewName does not, id is R.id.txtCrewName at the break.
      id = R.id.imgClockIn;
      ImageView imgClockIn = ViewBindings.findChildViewById(rootView, id);
      if (imgClockIn == null) {
        break missingId;
      }

      id = R.id.txtAdjustTimeHours;
      TextView txtAdjustTimeHours = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustTimeHours == null) {
        break missingId;
      }

      id = R.id.txtCrewName;
      TextView txtCrewName = ViewBindings.findChildViewById(rootView, id);
      if (txtCrewName == null) {
        break missingId;
      }

      id = R.id.txtHour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      id = R.id.vSeparatorItem;
      // The separator is checked last, so it is reported only when all four views before it were
      // found.
      View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout.
      return new ClockInItemBinding((ConstraintLayout) rootView, imgClockIn, txtAdjustTimeHours,
          txtCrewName, txtHour, vSeparatorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
