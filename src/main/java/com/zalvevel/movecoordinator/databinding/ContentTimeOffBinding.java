/*
 * Binds the content_time_off tree, a ConstraintLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the tree and bind finds both children by id, throwing a
 * NullPointerException that names the first missing one. Neither view is optional, so a binding
 * always has both fields set.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentTimeOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTimeoff;

  @NonNull
  public final SwipeRefreshLayout swTimeOff;

  private ContentTimeOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTimeoff, @NonNull SwipeRefreshLayout swTimeOff) {
    this.rootView = rootView;
    this.rvTimeoff = rvTimeoff;
    this.swTimeOff = swTimeOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTimeOffBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The RecyclerView is checked before the refresh layout, so if both are absent the message
      // names rvTimeoff.
      id = R.id.rvTimeoff;
      RecyclerView rvTimeoff = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeoff == null) {
        break missingId;
      }

      id = R.id.swTimeOff;
      SwipeRefreshLayout swTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (swTimeOff == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups, so a missing child is reported
      // before a root of the wrong type raises ClassCastException.
      return new ContentTimeOffBinding((ConstraintLayout) rootView, rvTimeoff, swTimeOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
