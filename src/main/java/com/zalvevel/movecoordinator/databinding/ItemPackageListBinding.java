/*
 * Binds the item_package_list layout: a RelativeLayout root with two required TextViews. The
 * inflate methods build the layout and call bind. bind looks up txtDetailPacking and then
 * txtTitlePacking, and throws NullPointerException naming the first one missing.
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

public final class ItemPackageListBinding implements ViewBinding {
  /**
   * Set by casting the given root in bind. A root of any other type raises ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDetailPacking;

  @NonNull
  public final TextView txtTitlePacking;

  private ItemPackageListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtDetailPacking, @NonNull TextView txtTitlePacking) {
    this.rootView = rootView;
    this.txtDetailPacking = txtDetailPacking;
    this.txtTitlePacking = txtTitlePacking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only informs layout parameters, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_package_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.txtDetailPacking;
      // Checked first. A null here breaks out with id naming txtDetailPacking.
      TextView txtDetailPacking = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailPacking == null) {
        break missingId;
      }

      id = R.id.txtTitlePacking;
      TextView txtTitlePacking = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlePacking == null) {
        break missingId;
      }

      // Reached only when both TextViews were found.
      return new ItemPackageListBinding((RelativeLayout) rootView, txtDetailPacking,
          txtTitlePacking);
    }
    // Reports the first absent id in lookup order. If both are absent, the message names
    // txtDetailPacking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
