/*
 * Binds the content_damagesinventory layout, the smallest of the damages inventory bindings here,
 * with no editable notes fields. inflate or a pre-inflated view leads into bind. bind resolves ten
 * IDs in order and stops at the first missing one with a NullPointerException carrying its
 * resource name. Only a fully resolved set reaches the private constructor. The root LinearLayout
 * is stored both as rootView and as lnync.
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

public final class ContentDamagesinventoryBinding implements ViewBinding {
  /**
   * Same object as lnync.
   */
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
   * Assigned from the root view by cast in bind, not found by ID.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final TextView txtDamage;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtTitleDamage;

  @NonNull
  public final View vh1;

  /**
   * Reached only from bind, so every parameter has already passed its null check.
   */
  private ContentDamagesinventoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addItem, @NonNull ImageView addItemDamage,
      @NonNull ImageView cancelItem, @NonNull GridView gvCondition, @NonNull GridView gvDamage,
      @NonNull ListView listSeletecItem, @NonNull LinearLayout lnync, @NonNull TextView txtDamage,
      @NonNull TextView txtLocation, @NonNull TextView txtTitleDamage, @NonNull View vh1) {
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
  public static ContentDamagesinventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDamagesinventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does so only when asked. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_damagesinventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDamagesinventoryBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error message names the view that failed.
    int id;
    // The block exits early on the first null, so later IDs are not checked; completing it means
    // all ten lookups returned views.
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

      id = R.id.listSeletecItem;
      ListView listSeletecItem = ViewBindings.findChildViewById(rootView, id);
      if (listSeletecItem == null) {
        break missingId;
      }

      // Cast without a lookup: a root of another type throws ClassCastException here rather than
      // the missing-view message.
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

      // Every local here is known to be non-null at this point.
      return new ContentDamagesinventoryBinding((LinearLayout) rootView, addItem, addItemDamage,
          cancelItem, gvCondition, gvDamage, listSeletecItem, lnync, txtDamage, txtLocation,
          txtTitleDamage, vh1);
    }
    // For example, if listSeletecItem is missing, id still holds R.id.listSeletecItem. Its
    // package:type/entry name is appended to the message, and the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
