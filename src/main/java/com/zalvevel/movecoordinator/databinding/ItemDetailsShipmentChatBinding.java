/*
 * Binds the item_details_shipment_chat layout: a RelativeLayout root with txtTitle1, txtTitle2 and
 * a plain View under R.id.view. Its fields and lookup order match the item_details binding; only
 * the inflated layout differs. inflate creates the tree and passes it to bind. bind builds the
 * instance through the private constructor only when all three children are found, and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemDetailsShipmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  /**
   * Held as View, so bind places no requirement on its widget class.
   */
  @NonNull
  public final View view;

  private ItemDetailsShipmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtTitle1, @NonNull TextView txtTitle2, @NonNull View view) {
    this.rootView = rootView;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsShipmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsShipmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_details_shipment_chat, parent, false);
    if (attachToParent) {
      // addView runs only on request and needs a non-null parent; a true flag with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsShipmentChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.txtTitle1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException for any other root type.
      return new ItemDetailsShipmentChatBinding((RelativeLayout) rootView, txtTitle1, txtTitle2,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
