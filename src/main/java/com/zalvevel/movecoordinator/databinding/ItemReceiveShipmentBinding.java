/*
 * Binds the item_receive_shipment layout: three ImageViews, a nested RelativeLayout and three
 * TextViews under a RelativeLayout root. The inflate overloads produce the tree and give it to
 * bind. bind fetches the seven children in a fixed order, throws on the first absent one using its
 * resource name, and otherwise returns an instance with every field non-null.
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

public final class ItemReceiveShipmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPartial;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgTypeShipment;

  /**
   * Found by id under the root, so unlike the root-aliasing fields in other item bindings it is a
   * separate RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReference;

  private ItemReceiveShipmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPartial, @NonNull ImageView imgSelected,
      @NonNull ImageView imgTypeShipment, @NonNull RelativeLayout rlImages,
      @NonNull TextView txtDate, @NonNull TextView txtName, @NonNull TextView txtReference) {
    this.rootView = rootView;
    this.imgPartial = imgPartial;
    this.imgSelected = imgSelected;
    this.imgTypeShipment = imgTypeShipment;
    this.rlImages = rlImages;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtReference = txtReference;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the root, not parent, is returned; attaching follows and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_receive_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveShipmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Seven lookups follow in order, and the first null decides the message. If txtDate and
      // txtName are both missing, id is R.id.txtDate when the break runs.
      id = R.id.imgPartial;
      ImageView imgPartial = ViewBindings.findChildViewById(rootView, id);
      if (imgPartial == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgTypeShipment;
      ImageView imgTypeShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeShipment == null) {
        break missingId;
      }

      id = R.id.rlImages;
      // The result type is inferred from the variable, so an element with this id that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded; a root of another type throws
      // ClassCastException.
      return new ItemReceiveShipmentBinding((RelativeLayout) rootView, imgPartial, imgSelected,
          imgTypeShipment, rlImages, txtDate, txtName, txtReference);
    }
    // Reached only through a break, so id always holds the last id searched, the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
