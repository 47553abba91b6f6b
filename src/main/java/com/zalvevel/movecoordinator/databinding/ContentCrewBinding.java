/*
 * Binds the content_crew layout's RecyclerView and SwipeRefreshLayout to fields under a
 * ConstraintLayout root. Inflation goes through bind, which looks up both children by id in order
 * and throws, naming the first one that is absent. A returned binding therefore has every field
 * set.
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

public final class ContentCrewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCrew;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  private ContentCrewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCrew,
      @NonNull SwipeRefreshLayout swRefresh) {
    this.rootView = rootView;
    this.rvCrew = rvCrew;
    this.swRefresh = swRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below, only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.content_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCrewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvCrew;
      RecyclerView rvCrew = ViewBindings.findChildViewById(rootView, id);
      if (rvCrew == null) {
        break missingId;
      }

      id = R.id.swRefresh;
      SwipeRefreshLayout swRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swRefresh == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException even when both children exist.
      return new ContentCrewBinding((ConstraintLayout) rootView, rvCrew, swRefresh);
    }
    // This is reached only through a break, with id holding the lookup that returned null. For
    // example, it holds R.id.swRefresh when rvCrew was found but swRefresh was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
