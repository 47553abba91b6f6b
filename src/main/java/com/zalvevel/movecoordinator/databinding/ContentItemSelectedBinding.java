/*
 * Wraps one inflated view tree whose root is a ConstraintLayout and gives typed access to three
 * Button children and a RelativeLayout child through final fields. Callers either use an inflate
 * overload, which builds the tree and hands it to bind, or call bind directly on a tree they
 * already hold. bind looks up each required child in a fixed order and either builds the holder or
 * throws, so a returned instance never carries a null field.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentItemSelectedBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToJobsInventory;

  @NonNull
  public final Button btnInventoryCompletedItems;

  @NonNull
  public final Button btnInventoryReport;

  @NonNull
  public final RelativeLayout lytop;

  private ContentItemSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToJobsInventory, @NonNull Button btnInventoryCompletedItems,
      @NonNull Button btnInventoryReport, @NonNull RelativeLayout lytop) {
    this.rootView = rootView;
    this.btnBackToJobsInventory = btnBackToJobsInventory;
    this.btnInventoryCompletedItems = btnInventoryCompletedItems;
    this.btnInventoryReport = btnInventoryReport;
    this.lytop = lytop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout parameters and is left detached
    // from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true: the parent, if given, only
    // supplies layout parameters, and the explicit addView below does the attaching, so root stays
    // the layout's own top view, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.content_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentItemSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the child that
    // was absent; if only the report button is missing, the first two lookups pass and id holds
    // the report button's ID when the message is built.
    missingId: {
      id = R.id.btn_back_toJobsInventory;
      Button btnBackToJobsInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToJobsInventory == null) {
        break missingId;
      }

      id = R.id.btn_inventory_completed_items;
      Button btnInventoryCompletedItems = ViewBindings.findChildViewById(rootView, id);
      if (btnInventoryCompletedItems == null) {
        break missingId;
      }

      id = R.id.btn_inventory_report;
      Button btnInventoryReport = ViewBindings.findChildViewById(rootView, id);
      if (btnInventoryReport == null) {
        break missingId;
      }

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view, and the cast here is the only check made
      // on the root's type.
      return new ContentItemSelectedBinding((ConstraintLayout) rootView, btnBackToJobsInventory,
          btnInventoryCompletedItems, btnInventoryReport, lytop);
    }
    // Produces a name such as com.zalvevel.movecoordinator:id/lytop for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child therefore fails when the binding is created, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
