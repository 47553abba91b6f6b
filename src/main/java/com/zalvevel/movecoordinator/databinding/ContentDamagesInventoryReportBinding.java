/*
 * Wraps the inflated content_damages_inventory_report layout and exposes its required child views
 * as typed final fields. Callers either inflate the layout through an inflate overload or hand an
 * already inflated view to bind. Both paths end in bind, which looks up every required ID in a
 * fixed order and only then calls the private constructor. A binding therefore never exists with a
 * missing view, because the first absent ID aborts with a NullPointerException naming it. The root
 * LinearLayout is held twice, as rootView for getRoot and as lnync.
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

public final class ContentDamagesInventoryReportBinding implements ViewBinding {
  /**
   * Same object as lnync, because bind casts the one root view for both.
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
   * Not looked up by ID: bind assigns the root view itself, so this field holds the whole layout
   * rather than a child of it.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final TextView txtDamage;

  /**
   * Of the two editable notes fields in this binding, this is the one absent from the review and
   * plain inventory bindings.
   */
  @NonNull
  public final EditText txtDriverNotes;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final EditText txtShipperNotes;

  @NonNull
  public final TextView txtTitleDamage;

  @NonNull
  public final View vh1;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ContentDamagesInventoryReportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addItem, @NonNull ImageView addItemDamage,
      @NonNull ImageView cancelItem, @NonNull GridView gvCondition, @NonNull GridView gvDamage,
      @NonNull ListView listSeletecItem, @NonNull LinearLayout lnync, @NonNull TextView txtDamage,
      @NonNull EditText txtDriverNotes, @NonNull TextView txtLocation,
      @NonNull EditText txtShipperNotes, @NonNull TextView txtTitleDamage, @NonNull View vh1) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.addItemDamage = addItemDamage;
    this.cancelItem = cancelItem;
    this.gvCondition = gvCondition;
    this.gvDamage = gvDamage;
    this.listSeletecItem = listSeletecItem;
    this.lnync = lnync;
    this.txtDamage = txtDamage;
    this.txtDriverNotes = txtDriverNotes;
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
  public static ContentDamagesInventoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters for the root, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDamagesInventoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the inflater build layout parameters for the root from it. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.content_damages_inventory_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDamagesInventoryReportBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each lookup assigns id first and then breaks out of this block on null. Reaching the return
    // means all twelve ID lookups succeeded.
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

      // Taken from the root by cast with no ID check. A root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view message.
      LinearLayout lnync = (LinearLayout) rootView;

      id = R.id.txtDamage;
      TextView txtDamage = ViewBindings.findChildViewById(rootView, id);
      if (txtDamage == null) {
        break missingId;
      }

      id = R.id.txtDriverNotes;
      EditText txtDriverNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtDriverNotes == null) {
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

      // Reached only when every lookup returned non-null, which keeps the constructor's NonNull
      // parameters true.
      return new ContentDamagesInventoryReportBinding((LinearLayout) rootView, addItem,
          addItemDamage, cancelItem, gvCondition, gvDamage, listSeletecItem, lnync, txtDamage,
          txtDriverNotes, txtLocation, txtShipperNotes, txtTitleDamage, vh1);
    }
    // Converts the numeric ID to its full package:type/entry resource name. For example, if
    // addItem is found but addItemDamage is not, id still holds R.id.addItemDamage and the message
    // ends with that name. Only the first missing view is reported, since the chain stops at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
