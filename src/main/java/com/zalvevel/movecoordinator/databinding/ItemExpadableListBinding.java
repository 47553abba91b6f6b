/*
 * Binds the item_expadable_list layout: a RelativeLayout root holding a selection image, an
 * ExpandableListView named locations, a nested RelativeLayout rl1 and a group title text. Both
 * inflate overloads end in bind, which finds the four children by ID in a fixed order and throws
 * on the first one that is absent. Unlike the root, rl1 is a separate child found by its own ID.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemExpadableListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ExpandableListView locations;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView txtTitleGroup;

  private ItemExpadableListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelected, @NonNull ExpandableListView locations,
      @NonNull RelativeLayout rl1, @NonNull TextView txtTitleGroup) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.locations = locations;
    this.rl1 = rl1;
    this.txtTitleGroup = txtTitleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpadableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpadableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the manual addView below does the attaching, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_expadable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpadableListBinding bind(@NonNull View rootView) {
    // Stays set to the ID of the most recent lookup, which lets the error name exactly the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.locations;
      // The search's result type comes from this variable, so a view with this ID that is not an
      // ExpandableListView throws ClassCastException on assignment.
      ExpandableListView locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.txtTitleGroup;
      TextView txtTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGroup == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws.
      return new ItemExpadableListBinding((RelativeLayout) rootView, imgSelected, locations, rl1,
          txtTitleGroup);
    }
    // The resource name reads like com.zalvevel.movecoordinator:id/locations in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
