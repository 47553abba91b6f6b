/*
 * Holds typed references to the views of the content_receive layout, so callers reach them without
 * repeated lookups. Callers get an instance through inflate, which builds the layout and hands its
 * root to bind, or by calling bind on a view tree they already have. bind looks up each required
 * ID under the root in a fixed order. It stops at the first ID that is absent and throws with that
 * resource's name. Only when all are found does it call the private constructor, so every field of
 * an instance is non-null and the root doubles as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentReceiveBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and it is the same object stored in lnync, because
   * bind casts the one root view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgPrint;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Typed as TextView, so the view under this ID must be a TextView or a subclass. Any other
   * widget type makes the assignment in bind throw ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final TextView imgTypeShipment;

  @NonNull
  public final ListView listLocations;

  /**
   * Not looked up by ID. bind casts the root view itself into this field, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlw1;

  @NonNull
  public final RelativeLayout rlw2;

  @NonNull
  public final RelativeLayout rlw3;

  @NonNull
  public final RelativeLayout rlw4;

  @NonNull
  public final RelativeLayout rlw5;

  @NonNull
  public final TableLayout tbl;

  @NonNull
  public final TextView txtBayChild;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtPieceChild;

  @NonNull
  public final TextView txtRackChild;

  @NonNull
  public final TextView txtReference;

  @NonNull
  public final TextView txtStorageType;

  @NonNull
  public final TextView txtTierChild;

  @NonNull
  public final TextView txtTypeDate;

  @NonNull
  public final TextView txtWeight;

  /**
   * v1, v2, view1 and view2 are typed as plain View, so a widget of any kind under these IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ContentReceiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnReceive,
      @NonNull TextView btnRelease, @NonNull ImageView imgAdd, @NonNull ImageView imgEdit,
      @NonNull ImageView imgPrint, @NonNull ImageView imgSelected,
      @NonNull TextView imgTypeShipment, @NonNull ListView listLocations,
      @NonNull RelativeLayout lnync, @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlw1,
      @NonNull RelativeLayout rlw2, @NonNull RelativeLayout rlw3, @NonNull RelativeLayout rlw4,
      @NonNull RelativeLayout rlw5, @NonNull TableLayout tbl, @NonNull TextView txtBayChild,
      @NonNull TextView txtDate, @NonNull TextView txtDestination, @NonNull TextView txtName,
      @NonNull TextView txtOrigin, @NonNull TextView txtPieceChild, @NonNull TextView txtRackChild,
      @NonNull TextView txtReference, @NonNull TextView txtStorageType,
      @NonNull TextView txtTierChild, @NonNull TextView txtTypeDate, @NonNull TextView txtWeight,
      @NonNull View v1, @NonNull View v2, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.btnRelease = btnRelease;
    this.imgAdd = imgAdd;
    this.imgEdit = imgEdit;
    this.imgPrint = imgPrint;
    this.imgSelected = imgSelected;
    this.imgTypeShipment = imgTypeShipment;
    this.listLocations = listLocations;
    this.lnync = lnync;
    this.rlFilter = rlFilter;
    this.rlw1 = rlw1;
    this.rlw2 = rlw2;
    this.rlw3 = rlw3;
    this.rlw4 = rlw4;
    this.rlw5 = rlw5;
    this.tbl = tbl;
    this.txtBayChild = txtBayChild;
    this.txtDate = txtDate;
    this.txtDestination = txtDestination;
    this.txtName = txtName;
    this.txtOrigin = txtOrigin;
    this.txtPieceChild = txtPieceChild;
    this.txtRackChild = txtRackChild;
    this.txtReference = txtReference;
    this.txtStorageType = txtStorageType;
    this.txtTierChild = txtTierChild;
    this.txtTypeDate = txtTypeDate;
    this.txtWeight = txtWeight;
    this.v1 = v1;
    this.v2 = v2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by handing back the root captured in bind, the same object as lnync.
    return rootView;
  }

  @NonNull
  public static ContentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent still supplies
    // layout params, and attaching by hand below keeps the return value the inflated layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.content_receive, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws because an ID is absent, the root may already have been added to the parent
    // above.
    return bind(root);
  }

  @NonNull
  public static ContentReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each lookup, so after a break it holds the view that was missing. Lookups
    // run in the order shown, so only the first absent view is reported: with btnRelease and
    // txtWeight both missing, the message names btnRelease.
    missingId: {
      id = R.id.btnReceive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btnRelease;
      TextView btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgPrint;
      ImageView imgPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgPrint == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgTypeShipment;
      TextView imgTypeShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeShipment == null) {
        break missingId;
      }

      id = R.id.listLocations;
      ListView listLocations = ViewBindings.findChildViewById(rootView, id);
      if (listLocations == null) {
        break missingId;
      }

      // This cast does not update id. If the root is not a RelativeLayout, it throws
      // ClassCastException, which can only happen after the eight lookups above have succeeded.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.rlFilter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlw1;
      RelativeLayout rlw1 = ViewBindings.findChildViewById(rootView, id);
      if (rlw1 == null) {
        break missingId;
      }

      id = R.id.rlw2;
      RelativeLayout rlw2 = ViewBindings.findChildViewById(rootView, id);
      if (rlw2 == null) {
        break missingId;
      }

      id = R.id.rlw3;
      RelativeLayout rlw3 = ViewBindings.findChildViewById(rootView, id);
      if (rlw3 == null) {
        break missingId;
      }

      id = R.id.rlw4;
      RelativeLayout rlw4 = ViewBindings.findChildViewById(rootView, id);
      if (rlw4 == null) {
        break missingId;
      }

      id = R.id.rlw5;
      RelativeLayout rlw5 = ViewBindings.findChildViewById(rootView, id);
      if (rlw5 == null) {
        break missingId;
      }

      id = R.id.tbl;
      TableLayout tbl = ViewBindings.findChildViewById(rootView, id);
      if (tbl == null) {
        break missingId;
      }

      id = R.id.txtBayChild;
      TextView txtBayChild = ViewBindings.findChildViewById(rootView, id);
      if (txtBayChild == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDestination;
      TextView txtDestination = ViewBindings.findChildViewById(rootView, id);
      if (txtDestination == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOrigin;
      TextView txtOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtOrigin == null) {
        break missingId;
      }

      id = R.id.txtPieceChild;
      TextView txtPieceChild = ViewBindings.findChildViewById(rootView, id);
      if (txtPieceChild == null) {
        break missingId;
      }

      id = R.id.txtRackChild;
      TextView txtRackChild = ViewBindings.findChildViewById(rootView, id);
      if (txtRackChild == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      id = R.id.txtStorageType;
      TextView txtStorageType = ViewBindings.findChildViewById(rootView, id);
      if (txtStorageType == null) {
        break missingId;
      }

      id = R.id.txtTierChild;
      TextView txtTierChild = ViewBindings.findChildViewById(rootView, id);
      if (txtTierChild == null) {
        break missingId;
      }

      id = R.id.txtTypeDate;
      TextView txtTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeDate == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The root is cast again for the rootView
      // argument, so the result holds it twice.
      return new ContentReceiveBinding((RelativeLayout) rootView, btnReceive, btnRelease, imgAdd,
          imgEdit, imgPrint, imgSelected, imgTypeShipment, listLocations, lnync, rlFilter, rlw1,
          rlw2, rlw3, rlw4, rlw5, tbl, txtBayChild, txtDate, txtDestination, txtName, txtOrigin,
          txtPieceChild, txtRackChild, txtReference, txtStorageType, txtTierChild, txtTypeDate,
          txtWeight, v1, v2, view1, view2);
    }
    // getResourceName returns the full name. For example, a missing txtWeight gives "Missing
    // required view with ID: com.zalvevel.movecoordinator:id/txtWeight".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a partial binding, so a layout edit that drops or
    // renames any of these IDs surfaces at inflate or bind time instead of when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
