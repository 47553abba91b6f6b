/*
 * Binds the item_parent_estimate_list layout: a RelativeLayout root with two required TextViews.
 * The inflate methods create the view tree and hand its root to bind. bind finds
 * txtItemParentDetail, then txtItemParentTitle, and throws NullPointerException naming the first
 * one it cannot find.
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

public final class ItemParentEstimateListBinding implements ViewBinding {
  /**
   * getRoot returns this. bind fills it by casting the root to RelativeLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtItemParentDetail;

  @NonNull
  public final TextView txtItemParentTitle;

  private ItemParentEstimateListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtItemParentDetail, @NonNull TextView txtItemParentTitle) {
    this.rootView = rootView;
    this.txtItemParentDetail = txtItemParentDetail;
    this.txtItemParentTitle = txtItemParentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentEstimateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentEstimateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The parent only supplies layout parameters, and
    // the root is added below when asked.
    View root = inflater.inflate(R.layout.item_parent_estimate_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentEstimateListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.txtItemParentDetail;
      // The detail view is looked up before the title. A null breaks out with id naming
      // txtItemParentDetail.
      TextView txtItemParentDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtItemParentDetail == null) {
        break missingId;
      }

      id = R.id.txtItemParentTitle;
      TextView txtItemParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemParentTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so the binding never holds a null child.
      return new ItemParentEstimateListBinding((RelativeLayout) rootView, txtItemParentDetail,
          txtItemParentTitle);
    }
    // Only one id is reported. If both views are missing, the message names txtItemParentDetail,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
