/*
 * Wraps one inflated item_coordinator_shipment_list row and keeps its RelativeLayout root and six
 * child views in final fields. Both inflate overloads end in bind. bind finds each child by ID in
 * a fixed order and calls the private constructor only after all six are found, so no field of a
 * returned instance is null. If the layout lacks any of those IDs, bind throws a
 * NullPointerException naming the first one absent.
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

public final class ItemCoordinatorShipmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgOverdue;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView txtCoordinator;

  @NonNull
  public final TextView txtReference;

  @NonNull
  public final TextView txtShipper;

  private ItemCoordinatorShipmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgChat, @NonNull ImageView imgOverdue, @NonNull ImageView imgSelected,
      @NonNull TextView txtCoordinator, @NonNull TextView txtReference,
      @NonNull TextView txtShipper) {
    this.rootView = rootView;
    this.imgChat = imgChat;
    this.imgOverdue = imgOverdue;
    this.imgSelected = imgSelected;
    this.txtCoordinator = txtCoordinator;
    this.txtReference = txtReference;
    this.txtShipper = txtShipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoordinatorShipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoordinatorShipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. Attaching,
    // when requested, happens through addView, and a true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_coordinator_shipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoordinatorShipmentListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // id keeps the last ID tried. If imgChat is found but imgOverdue is absent, the break leaves
    // R.id.imgOverdue in id and the remaining four lookups never run.
    missingId: {
      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.imgOverdue;
      ImageView imgOverdue = ViewBindings.findChildViewById(rootView, id);
      if (imgOverdue == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.txtCoordinator;
      TextView txtCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (txtCoordinator == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      id = R.id.txtShipper;
      TextView txtShipper = ViewBindings.findChildViewById(rootView, id);
      if (txtShipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ItemCoordinatorShipmentListBinding((RelativeLayout) rootView, imgChat, imgOverdue,
          imgSelected, txtCoordinator, txtReference, txtShipper);
    }
    // getResourceName returns a name in package:type/entry form, so the case above reports
    // com.zalvevel.movecoordinator:id/imgOverdue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
