/*
 * Binds the content_damages_inventory_review layout to typed final fields for its required views.
 * The two inflate overloads and bind all funnel into bind. bind resolves eleven IDs in a fixed
 * order, throws on the first one absent, and otherwise builds the instance through the private
 * constructor. The root LinearLayout doubles as the lnync field. Unlike the report binding, this
 * layout carries only the shipper notes field and no driver notes field.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ContentDamagesInventoryReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance stored in lnync.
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
   * Filled from the root cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final TextView txtDamage;

  @NonNull
  public final TextView txtLocation;

  /**
   * The only EditText this binding requires.
   */
  @NonNull
  public final EditText txtShipperNotes;

  @NonNull
  public final TextView txtTitleDamage;

  @NonNull
  public final View vh1;

  /**
   * Callers obtain instances through bind, which guarantees every argument is non-null before this
   * runs.
   */
  private ContentDamagesInventoryReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addItem, @NonNull ImageView addItemDamage,
      @NonNull ImageView cancelItem, @NonNull GridView gvCondition, @NonNull GridView gvDamage,
      @NonNull ListView listSeletecItem, @NonNull LinearLayout lnync, @NonNull TextView txtDamage,
      @NonNull TextView txtLocation, @NonNull EditText txtShipperNotes,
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
    this.txtShipperNotes = txtShipperNotes;
    this.txtTitleDamage = txtTitleDamage;
    this.vh1 = vh1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDamagesInventoryReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment; the caller places
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDamagesInventoryReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, but parent is still passed so it can supply
    // layout parameters for the root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_damages_inventory_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDamagesInventoryReviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below can report the exact failing ID.
    int id;
    // Any null lookup breaks here to the throw, and later lookups are skipped. Falling through to
    // the return requires all eleven IDs to resolve.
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

      // A cast, not a lookup, so a non-LinearLayout root throws ClassCastException here instead of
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

      id = R.id.txtShipperNotes;
      EditText txtShipperNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtShipperNotes == null) {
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

      // Only reachable once every required view has been found.
      return new ContentDamagesInventoryReviewBinding((LinearLayout) rootView, addItem,
          addItemDamage, cancelItem, gvCondition, gvDamage, listSeletecItem, lnync, txtDamage,
          txtLocation, txtShipperNotes, txtTitleDamage, vh1);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // txtShipperNotes is the first view not found, id still equals R.id.txtShipperNotes and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
