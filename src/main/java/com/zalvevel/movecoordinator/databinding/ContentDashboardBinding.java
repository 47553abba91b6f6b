/*
 * Binds the content_dashboard layout, whose root is a RelativeLayout, to typed final fields for
 * its required views. The inflate overloads and direct calls to bind all converge on bind. bind
 * resolves fourteen IDs in a fixed order and throws a NullPointerException naming the first one
 * missing. Only when all are found does it call the private constructor. The root is exposed
 * twice, through getRoot and as rlDashboard, and the viewInformation field comes from the
 * view_information ID.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentDashboardBinding implements ViewBinding {
  /**
   * Same instance as rlDashboard; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ListView charts;

  @NonNull
  public final ImageView completedFilter;

  @NonNull
  public final ExpandableListView listfilters;

  @NonNull
  public final ProgressBar pbDashboardLoad;

  /**
   * Not looked up by ID; bind stores the root view itself here.
   */
  @NonNull
  public final RelativeLayout rlDashboard;

  @NonNull
  public final RelativeLayout rlDashboardProgress;

  @NonNull
  public final RelativeLayout rlinfo;

  @NonNull
  public final RelativeLayout rltop;

  @NonNull
  public final TextView txtDashboard;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFilter;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final View view1;

  /**
   * Resolved from R.id.view_information; the field name differs from the resource entry name.
   */
  @NonNull
  public final RelativeLayout viewInformation;

  /**
   * Private so that only bind, after checking every view for null, can create an instance.
   */
  private ContentDashboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ListView charts, @NonNull ImageView completedFilter,
      @NonNull ExpandableListView listfilters, @NonNull ProgressBar pbDashboardLoad,
      @NonNull RelativeLayout rlDashboard, @NonNull RelativeLayout rlDashboardProgress,
      @NonNull RelativeLayout rlinfo, @NonNull RelativeLayout rltop, @NonNull TextView txtDashboard,
      @NonNull TextView txtDate, @NonNull TextView txtFilter, @NonNull TextView txtTotal,
      @NonNull View view1, @NonNull RelativeLayout viewInformation) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.charts = charts;
    this.completedFilter = completedFilter;
    this.listfilters = listfilters;
    this.pbDashboardLoad = pbDashboardLoad;
    this.rlDashboard = rlDashboard;
    this.rlDashboardProgress = rlDashboardProgress;
    this.rlinfo = rlinfo;
    this.rltop = rltop;
    this.txtDashboard = txtDashboard;
    this.txtDate = txtDate;
    this.txtFilter = txtFilter;
    this.txtTotal = txtTotal;
    this.view1 = view1;
    this.viewInformation = viewInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent, when given, only supplies layout parameters
    // for the root, and addView below does the attaching. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which ID was not found.
    int id;
    // A null result at any step breaks out to the throw, skipping all later lookups. Falling
    // through requires all fourteen views to be present.
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.charts;
      ListView charts = ViewBindings.findChildViewById(rootView, id);
      if (charts == null) {
        break missingId;
      }

      id = R.id.completedFilter;
      ImageView completedFilter = ViewBindings.findChildViewById(rootView, id);
      if (completedFilter == null) {
        break missingId;
      }

      id = R.id.listfilters;
      ExpandableListView listfilters = ViewBindings.findChildViewById(rootView, id);
      if (listfilters == null) {
        break missingId;
      }

      id = R.id.pbDashboardLoad;
      ProgressBar pbDashboardLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbDashboardLoad == null) {
        break missingId;
      }

      // Cast from the root without an ID check, so a root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view message.
      RelativeLayout rlDashboard = (RelativeLayout) rootView;

      id = R.id.rlDashboardProgress;
      RelativeLayout rlDashboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlDashboardProgress == null) {
        break missingId;
      }

      id = R.id.rlinfo;
      RelativeLayout rlinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlinfo == null) {
        break missingId;
      }

      id = R.id.rltop;
      RelativeLayout rltop = ViewBindings.findChildViewById(rootView, id);
      if (rltop == null) {
        break missingId;
      }

      id = R.id.txtDashboard;
      TextView txtDashboard = ViewBindings.findChildViewById(rootView, id);
      if (txtDashboard == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtFilter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The underscore ID is the one the view_information layout entry uses, and its result is
      // stored in viewInformation.
      id = R.id.view_information;
      RelativeLayout viewInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewInformation == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field; both casts target the same object
      // as rlDashboard.
      return new ContentDashboardBinding((RelativeLayout) rootView, arrowDown, charts,
          completedFilter, listfilters, pbDashboardLoad, rlDashboard, rlDashboardProgress, rlinfo,
          rltop, txtDashboard, txtDate, txtFilter, txtTotal, view1, viewInformation);
    }
    // getResourceName maps the numeric ID to its package:type/entry name. For example, if
    // arrowDown, charts and completedFilter resolve but listfilters does not, id still holds
    // R.id.listfilters. That name ends the message, and the ten lookups after it are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
