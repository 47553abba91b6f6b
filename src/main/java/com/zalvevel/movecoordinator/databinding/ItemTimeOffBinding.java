/*
 * Gives typed access to the item_time_off layout: a ConstraintLayout root holding one ImageView,
 * one LinearLayout and seven TextViews. Inflation runs through the three-argument inflate into
 * bind. bind checks the nine children in declaration order and stops at the first one that is
 * absent. Only when all nine are present does the private constructor store them in final public
 * fields. A missing child makes bind throw a NullPointerException instead of returning.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Instances are immutable holders. They hold the views found under one root, and each must be
 * rebound if a new root is inflated.
 */
public final class ItemTimeOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtStarting;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleDes;

  @NonNull
  public final TextView txtTypeRecurring;

  /**
   * Callers never reach this directly; bind supplies arguments it has already checked for null.
   */
  private ItemTimeOffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llColor, @NonNull TextView txtEndDate, @NonNull TextView txtFrequency,
      @NonNull TextView txtStartDate, @NonNull TextView txtStarting, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleDes, @NonNull TextView txtTypeRecurring) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llColor = llColor;
    this.txtEndDate = txtEndDate;
    this.txtFrequency = txtFrequency;
    this.txtStartDate = txtStartDate;
    this.txtStarting = txtStarting;
    this.txtTitle = txtTitle;
    this.txtTitleDes = txtTitleDes;
    this.txtTypeRecurring = txtTypeRecurring;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_off, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the root's parent-derived layout params. parent must be
      // non-null when attachToParent is true, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeOffBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.imageView;
      // Each lookup returns a view of the declared type or null; a null at any step jumps past the
      // return to the throw.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtFrequency;
      TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txtStarting;
      TextView txtStarting = ViewBindings.findChildViewById(rootView, id);
      if (txtStarting == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // Trace: if txtTitle is missing, the first six lookups succeed, id is R.id.txtTitle when the
      // block breaks, and txtTitleDes and txtTypeRecurring are never searched.
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleDes;
      TextView txtTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDes == null) {
        break missingId;
      }

      id = R.id.txtTypeRecurring;
      TextView txtTypeRecurring = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeRecurring == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires a ConstraintLayout root or
      // throws ClassCastException.
      return new ItemTimeOffBinding((ConstraintLayout) rootView, imageView, llColor, txtEndDate,
          txtFrequency, txtStartDate, txtStarting, txtTitle, txtTitleDes, txtTypeRecurring);
    }
    // The message carries the full resource name, such as
    // "com.zalvevel.movecoordinator:id/txtFrequency".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
