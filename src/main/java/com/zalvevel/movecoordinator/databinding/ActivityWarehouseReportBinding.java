/*
 * Binds the activity_warehouse_report layout, exposing its CoordinatorLayout root, a title text
 * view, the clItem view and a toolbar. After inflation, bind looks up the title and toolbar and
 * throws with the missing id's name if either is absent; clItem needs no lookup.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ActivityWarehouseReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Refers to the same object as rootView, since bind sets both from the one root.
   */
  @NonNull
  public final CoordinatorLayout clItem;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWarehouseReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull CoordinatorLayout clItem,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.clItem = clItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result, so a layout lacking a required view makes inflate throw too.
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // The root itself serves as clItem, so there is no lookup or null check; a root that is not
      // a CoordinatorLayout throws ClassCastException here, before the toolbar is sought.
      CoordinatorLayout clItem = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      // A missing toolbar breaks out with id holding R.id.toolbar, since the clItem step never
      // reassigned it.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWarehouseReportBinding((CoordinatorLayout) rootView, actionBarTitle, clItem,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
