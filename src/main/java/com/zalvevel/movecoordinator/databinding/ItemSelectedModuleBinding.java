/*
 * Holds typed references to the views of the item_selected_module layout, so callers read fields
 * instead of searching the tree again. Either inflate overload builds the layout and hands the
 * root to bind. bind resolves each required child by id and stops at the first absent one. bind
 * can also be called on a view tree inflated elsewhere, and the fields are final and set once, so
 * a binding always reflects one view tree.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Use the {@link #inflate} method to create a new instance of
 * this class.
 */
public final class ItemSelectedModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final RelativeLayout rly1;

  @NonNull
  public final RelativeLayout rlyListItem;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemSelectedModuleBinding(@NonNull RelativeLayout rootView, @NonNull ListView itemList,
      @NonNull RelativeLayout rly1, @NonNull RelativeLayout rlyListItem,
      @NonNull TextView txtTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.rly1 = rly1;
    this.rlyListItem = rlyListItem;
    this.txtTitle = txtTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemSelectedModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while leaving attachment to the next step; attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_selected_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedModuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.itemList;
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.rly1;
      RelativeLayout rly1 = ViewBindings.findChildViewById(rootView, id);
      if (rly1 == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, because the id search covers only the
      // root's descendants; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlyListItem = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemSelectedModuleBinding((RelativeLayout) rootView, itemList, rly1, rlyListItem,
          txtTitle, view1);
    }
    // Reached only through a break, with id naming the first absent view in check order; for
    // example, a layout lacking view1 yields a message ending in id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
