/*
 * Exposes the eight required child views of the item_shipment_list row, whose root is a
 * RelativeLayout: three images, two nested layouts and three text views. inflate creates the row
 * and hands the root to bind. bind looks up each child by id in a fixed order and constructs the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * absent id, and callers then read the public final fields directly.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ItemShipmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelecteShipment;

  @NonNull
  public final ImageView imgShipment;

  @NonNull
  public final ImageView imgShipmentChat;

  @NonNull
  public final RelativeLayout lydata;

  @NonNull
  public final RelativeLayout lyoption;

  @NonNull
  public final TextView txtShipmentName;

  @NonNull
  public final TextView txtShipmentReference;

  @NonNull
  public final TextView txtShipmentStatus;

  /**
   * Takes views that are already resolved; it is private so that no instance exists with a null
   * field.
   */
  private ItemShipmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelecteShipment, @NonNull ImageView imgShipment,
      @NonNull ImageView imgShipmentChat, @NonNull RelativeLayout lydata,
      @NonNull RelativeLayout lyoption, @NonNull TextView txtShipmentName,
      @NonNull TextView txtShipmentReference, @NonNull TextView txtShipmentStatus) {
    this.rootView = rootView;
    this.imgSelecteShipment = imgSelecteShipment;
    this.imgShipment = imgShipment;
    this.imgShipmentChat = imgShipmentChat;
    this.lydata = lydata;
    this.lyoption = lyoption;
    this.txtShipmentName = txtShipmentName;
    this.txtShipmentReference = txtShipmentReference;
    this.txtShipmentStatus = txtShipmentStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemShipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size layout params; the row is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in field order, so the value left in id at a break identifies the earliest
      // missing view; if both imgShipment and txtShipmentStatus are absent, only imgShipment is
      // reported.
      id = R.id.imgSelecteShipment;
      ImageView imgSelecteShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgSelecteShipment == null) {
        break missingId;
      }

      id = R.id.imgShipment;
      ImageView imgShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgShipment == null) {
        break missingId;
      }

      id = R.id.imgShipmentChat;
      ImageView imgShipmentChat = ViewBindings.findChildViewById(rootView, id);
      if (imgShipmentChat == null) {
        break missingId;
      }

      // The generic result is assigned as a RelativeLayout, so a view with this id of another type
      // fails with ClassCastException rather than being caught by the null check.
      id = R.id.lydata;
      RelativeLayout lydata = ViewBindings.findChildViewById(rootView, id);
      if (lydata == null) {
        break missingId;
      }

      id = R.id.lyoption;
      RelativeLayout lyoption = ViewBindings.findChildViewById(rootView, id);
      if (lyoption == null) {
        break missingId;
      }

      id = R.id.txtShipmentName;
      TextView txtShipmentName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentName == null) {
        break missingId;
      }

      id = R.id.txtShipmentReference;
      TextView txtShipmentReference = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentReference == null) {
        break missingId;
      }

      id = R.id.txtShipmentStatus;
      TextView txtShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtShipmentStatus == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the layout root must be a RelativeLayout.
      return new ItemShipmentListBinding((RelativeLayout) rootView, imgSelecteShipment, imgShipment,
          imgShipmentChat, lydata, lyoption, txtShipmentName, txtShipmentReference,
          txtShipmentStatus);
    }
    // Reached only through a break; for example, a missing lyoption yields "Missing required view
    // with ID: " followed by its package:id/lyoption name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
