/*
 * Gives typed access to the content_custom_filters layout, whose RelativeLayout root also serves
 * as the lnync field. bind checks that the ExpandableListView id exists below the root, then
 * builds the instance with the root in two roles.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentCustomFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.filters; a view of another class under that id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final ExpandableListView filters;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout lnync;

  private ContentCustomFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView filters, @NonNull RelativeLayout lnync) {
    this.rootView = rootView;
    this.filters = filters;
    this.lnync = lnync;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCustomFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCustomFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_custom_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCustomFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filters;
      ExpandableListView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      // No lookup is made for lnync; the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException here after filters has been found.
      RelativeLayout lnync = (RelativeLayout) rootView;

      return new ContentCustomFiltersBinding((RelativeLayout) rootView, filters, lnync);
    }
    // Only R.id.filters can be reported here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
