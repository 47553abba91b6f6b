/*
 * Binds the item_filters_child layout, a RelativeLayout root holding one filter text view. inflate
 * builds the tree and passes it to bind, which treats the root itself as rlchild and requires only
 * txtFilterItem to be found by ID.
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

public final class ItemFiltersChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlchild;

  @NonNull
  public final TextView txtFilterItem;

  private ItemFiltersChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlchild, @NonNull TextView txtFilterItem) {
    this.rootView = rootView;
    this.rlchild = rlchild;
    this.txtFilterItem = txtFilterItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltersChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltersChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; attachToParent true needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.item_filters_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltersChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlchild is the root itself, cast before any lookup, so a root of another type throws
      // ClassCastException before any ID is checked.
      RelativeLayout rlchild = (RelativeLayout) rootView;

      // This is the only ID lookup, so id is always set before the break that reaches the error
      // path.
      id = R.id.txtFilterItem;
      TextView txtFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItem == null) {
        break missingId;
      }

      return new ItemFiltersChildBinding((RelativeLayout) rootView, rlchild, txtFilterItem);
    }
    // Gives a name such as com.zalvevel.movecoordinator:id/txtFilterItem for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
