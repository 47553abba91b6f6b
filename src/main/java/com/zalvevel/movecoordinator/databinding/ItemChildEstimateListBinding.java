/*
 * Wraps the item_child_estimate_list layout, a RelativeLayout root holding three TextViews, so
 * callers reach those views through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds each child by id and either
 * returns a filled instance or throws, naming the first id it could not find. The private
 * constructor is reached only through bind, so every field is set once and is non-null.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemChildEstimateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtItemChildDescription;

  @NonNull
  public final TextView txtItemChildDetail;

  @NonNull
  public final TextView txtItemChildTitle;

  private ItemChildEstimateListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtItemChildDescription, @NonNull TextView txtItemChildDetail,
      @NonNull TextView txtItemChildTitle) {
    this.rootView = rootView;
    this.txtItemChildDescription = txtItemChildDescription;
    this.txtItemChildDetail = txtItemChildDetail;
    this.txtItemChildTitle = txtItemChildTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildEstimateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, so
    // those size settings are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildEstimateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its LayoutParams. Attaching is left false here so the inflater
    // returns this layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_child_estimate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildEstimateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txtItemChildDescription;
      TextView txtItemChildDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtItemChildDescription == null) {
        break missingId;
      }

      id = R.id.txtItemChildDetail;
      TextView txtItemChildDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtItemChildDetail == null) {
        break missingId;
      }

      id = R.id.txtItemChildTitle;
      TextView txtItemChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemChildTitle == null) {
        break missingId;
      }

      return new ItemChildEstimateListBinding((RelativeLayout) rootView, txtItemChildDescription,
          txtItemChildDetail, txtItemChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
