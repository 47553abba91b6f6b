/*
 * Wraps the item_selected_inventory_completed layout, whose only exposed view is its
 * ConstraintLayout root. With no children to look up, bind cannot report a missing id; it only
 * checks for null and casts.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvevel.movecoordinator.R;

import java.util.Objects;

public final class ItemSelectedInventoryCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSelectedInventoryCompletedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedInventoryCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedInventoryCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root itself; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_selected_inventory_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedInventoryCompletedBinding bind(@NonNull View rootView) {
    // A null root fails here with message rootView rather than producing a binding whose root is
    // null.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemSelectedInventoryCompletedBinding((ConstraintLayout) rootView);
  }
}
