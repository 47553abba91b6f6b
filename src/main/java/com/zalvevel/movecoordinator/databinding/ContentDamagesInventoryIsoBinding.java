/*
 * Gives typed access to the eleven views of the content_damages_inventory_iso layout below a
 * LinearLayout root. inflate builds the tree from R.layout.content_damages_inventory_iso and hands
 * it to bind, which looks up ten ids in a fixed order. The root itself fills the lnync field. The
 * first missing id aborts bind with a NullPointerException that names it.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Instances come only from bind through the private constructor, so every field is set and
 * non-null.
 */
public final class ContentDamagesInventoryIsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final ImageView addItemDamage;

  @NonNull
  public final ImageView cancelItem;

  @NonNull
  public final GridView gvCondition;

  @NonNull
  public final GridView gvDamage;

  @NonNull
  public final ListView listSeletecItem;

  /**
   * Holds the same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final TextView txtDamage;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTitleDamage;

  /**
   * Declared as plain View, so any view type under R.id.vh1 is accepted.
   */
  @NonNull
  public final View vh1;

  /**
   * Parameters follow the field order, including lnync between listSeletecItem and txtDamage,
   * matching the argument order bind uses.
   */
  private ContentDamagesInventoryIsoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addItem, @NonNull ImageView addItemDamage, @NonNull ImageView cancelItem,
      @NonNull GridView gvCondition, @NonNull GridView gvDamage, @NonNull ListView listSeletecItem,
      @NonNull LinearLayout lnync, @NonNull TextView txtDamage, @NonNull TextView txtLocation,
      @NonNull TextView txtTitleDamage, @NonNull View vh1) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.addItemDamage = addItemDamage;
    this.cancelItem = cancelItem;
    this.gvCondition = gvCondition;
    this.gvDamage = gvDamage;
    this.listSeletecItem = listSeletecItem;
    this.lnync = lnync;
    this.txtDamage = txtDamage;
    this.txtLocation = txtLocation;
    this.txtTitleDamage = txtTitleDamage;
    this.vh1 = vh1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDamagesInventoryIsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDamagesInventoryIsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own LinearLayout root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.content_damages_inventory_iso, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDamagesInventoryIsoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addItem;
      ImageView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.addItemDamage;
      ImageView addItemDamage = ViewBindings.findChildViewById(rootView, id);
      if (addItemDamage == null) {
        break missingId;
      }

      id = R.id.cancelItem;
      ImageView cancelItem = ViewBindings.findChildViewById(rootView, id);
      if (cancelItem == null) {
        break missingId;
      }

      id = R.id.gvCondition;
      GridView gvCondition = ViewBindings.findChildViewById(rootView, id);
      if (gvCondition == null) {
        break missingId;
      }

      id = R.id.gvDamage;
      GridView gvDamage = ViewBindings.findChildViewById(rootView, id);
      if (gvDamage == null) {
        break missingId;
      }

      // Declared as ListView; a view of another class under this id throws ClassCastException at
      // this assignment.
      id = R.id.listSeletecItem;
      ListView listSeletecItem = ViewBindings.findChildViewById(rootView, id);
      if (listSeletecItem == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a non-LinearLayout root fails here with
      // ClassCastException after the first six views are found, and before the last four are
      // checked.
      LinearLayout lnync = (LinearLayout) rootView;

      id = R.id.txtDamage;
      TextView txtDamage = ViewBindings.findChildViewById(rootView, id);
      if (txtDamage == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtTitleDamage;
      TextView txtTitleDamage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDamage == null) {
        break missingId;
      }

      id = R.id.vh1;
      View vh1 = ViewBindings.findChildViewById(rootView, id);
      if (vh1 == null) {
        break missingId;
      }

      // The same root is passed twice, once as the private root and once as lnync.
      return new ContentDamagesInventoryIsoBinding((LinearLayout) rootView, addItem, addItemDamage,
          cancelItem, gvCondition, gvDamage, listSeletecItem, lnync, txtDamage, txtLocation,
          txtTitleDamage, vh1);
    }
    // Example: if the first six lookups pass but R.id.txtDamage is absent, id holds R.id.txtDamage
    // and the message names it, even if txtLocation is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
