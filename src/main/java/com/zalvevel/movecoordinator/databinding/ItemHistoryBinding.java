/*
 * Turns the item_history layout into one object of typed view references. Either inflate overload
 * builds the tree from R.layout.item_history and hands its root to bind. bind looks up each
 * required child by id and passes them all, with the root, to the private constructor. All fields
 * are final and set once, so a binding keeps the views found at bind time. bind can also be called
 * directly on a root inflated elsewhere, as long as that root is a RelativeLayout holding every
 * required id; otherwise bind throws instead of returning a partial binding.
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
 * The only instances come from bind, so every public field refers to a view that was present when
 * the binding was made.
 */
public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionShipment;

  @NonNull
  public final ImageView imgTypeShipment;

  @NonNull
  public final RelativeLayout rlDeliveryDate;

  @NonNull
  public final RelativeLayout rlEstimatedWeight;

  @NonNull
  public final RelativeLayout rlExpiring;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final RelativeLayout rlItem1;

  @NonNull
  public final RelativeLayout rlPickupDate;

  /**
   * Refers to the same object as rootView, not to a separate child, because bind fills it with the
   * cast root.
   */
  @NonNull
  public final RelativeLayout rlShipment;

  @NonNull
  public final RelativeLayout rlSubHeader;

  @NonNull
  public final RelativeLayout rlTo;

  @NonNull
  public final RelativeLayout rlTypeShipment;

  @NonNull
  public final TextView txtAwarded2;

  @NonNull
  public final TextView txtCrewName;

  @NonNull
  public final TextView txtDelivery;

  @NonNull
  public final TextView txtDeliveryLabel;

  @NonNull
  public final TextView txtEstimatedWeight;

  @NonNull
  public final TextView txtEstimatedWeightLabel;

  @NonNull
  public final TextView txtExpiring;

  @NonNull
  public final TextView txtExpiringLabel;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtFromTitle;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtPickupLabel;

  @NonNull
  public final TextView txtScacHistory;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtToTitle;

  @NonNull
  public final TextView txtTypeShipment;

  /**
   * The v fields are typed as plain View, so bind accepts a view of any class under these ids.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View vExpiring1;

  /**
   * The parameter order must match the argument order in the call inside bind, because many
   * parameters share a type and a swap would still compile.
   */
  private ItemHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActionShipment,
      @NonNull ImageView imgTypeShipment, @NonNull RelativeLayout rlDeliveryDate,
      @NonNull RelativeLayout rlEstimatedWeight, @NonNull RelativeLayout rlExpiring,
      @NonNull RelativeLayout rlFrom, @NonNull RelativeLayout rlItem1,
      @NonNull RelativeLayout rlPickupDate, @NonNull RelativeLayout rlShipment,
      @NonNull RelativeLayout rlSubHeader, @NonNull RelativeLayout rlTo,
      @NonNull RelativeLayout rlTypeShipment, @NonNull TextView txtAwarded2,
      @NonNull TextView txtCrewName, @NonNull TextView txtDelivery,
      @NonNull TextView txtDeliveryLabel, @NonNull TextView txtEstimatedWeight,
      @NonNull TextView txtEstimatedWeightLabel, @NonNull TextView txtExpiring,
      @NonNull TextView txtExpiringLabel, @NonNull TextView txtFrom, @NonNull TextView txtFromTitle,
      @NonNull TextView txtPickup, @NonNull TextView txtPickupLabel,
      @NonNull TextView txtScacHistory, @NonNull TextView txtTo, @NonNull TextView txtToTitle,
      @NonNull TextView txtTypeShipment, @NonNull View v1, @NonNull View v2, @NonNull View v3,
      @NonNull View v4, @NonNull View v5, @NonNull View vExpiring1) {
    this.rootView = rootView;
    this.imgActionShipment = imgActionShipment;
    this.imgTypeShipment = imgTypeShipment;
    this.rlDeliveryDate = rlDeliveryDate;
    this.rlEstimatedWeight = rlEstimatedWeight;
    this.rlExpiring = rlExpiring;
    this.rlFrom = rlFrom;
    this.rlItem1 = rlItem1;
    this.rlPickupDate = rlPickupDate;
    this.rlShipment = rlShipment;
    this.rlSubHeader = rlSubHeader;
    this.rlTo = rlTo;
    this.rlTypeShipment = rlTypeShipment;
    this.txtAwarded2 = txtAwarded2;
    this.txtCrewName = txtCrewName;
    this.txtDelivery = txtDelivery;
    this.txtDeliveryLabel = txtDeliveryLabel;
    this.txtEstimatedWeight = txtEstimatedWeight;
    this.txtEstimatedWeightLabel = txtEstimatedWeightLabel;
    this.txtExpiring = txtExpiring;
    this.txtExpiringLabel = txtExpiringLabel;
    this.txtFrom = txtFrom;
    this.txtFromTitle = txtFromTitle;
    this.txtPickup = txtPickup;
    this.txtPickupLabel = txtPickupLabel;
    this.txtScacHistory = txtScacHistory;
    this.txtTo = txtTo;
    this.txtToTitle = txtToTitle;
    this.txtTypeShipment = txtTypeShipment;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.vExpiring1 = vExpiring1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent. A non-null parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even freshly inflated views go through bind, so inflation and direct binding share the same
    // required-view checks.
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every successful lookup falls through to the return inside this block. Any break jumps past
    // the block to the error code, with id still holding the id that failed.
    missingId: {
      // Lookups run in field order, and only the first gap is reported: if both txtTo and v1 were
      // absent, txtTo would be named, because its check comes first.
      id = R.id.imgActionShipment;
      ImageView imgActionShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgActionShipment == null) {
        break missingId;
      }

      id = R.id.imgTypeShipment;
      ImageView imgTypeShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeShipment == null) {
        break missingId;
      }

      id = R.id.rlDeliveryDate;
      RelativeLayout rlDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryDate == null) {
        break missingId;
      }

      id = R.id.rlEstimatedWeight;
      RelativeLayout rlEstimatedWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlEstimatedWeight == null) {
        break missingId;
      }

      id = R.id.rlExpiring;
      RelativeLayout rlExpiring = ViewBindings.findChildViewById(rootView, id);
      if (rlExpiring == null) {
        break missingId;
      }

      id = R.id.rlFrom;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      id = R.id.rlItem1;
      RelativeLayout rlItem1 = ViewBindings.findChildViewById(rootView, id);
      if (rlItem1 == null) {
        break missingId;
      }

      id = R.id.rlPickupDate;
      RelativeLayout rlPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (rlPickupDate == null) {
        break missingId;
      }

      // Uses the root itself with no lookup, because ViewBindings.findChildViewById searches only
      // the root's descendants and skips the root view. id is not reassigned here, so it cannot be
      // the one reported.
      RelativeLayout rlShipment = (RelativeLayout) rootView;

      id = R.id.rlSubHeader;
      RelativeLayout rlSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSubHeader == null) {
        break missingId;
      }

      id = R.id.rlTo;
      RelativeLayout rlTo = ViewBindings.findChildViewById(rootView, id);
      if (rlTo == null) {
        break missingId;
      }

      id = R.id.rlTypeShipment;
      RelativeLayout rlTypeShipment = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeShipment == null) {
        break missingId;
      }

      id = R.id.txtAwarded2;
      TextView txtAwarded2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAwarded2 == null) {
        break missingId;
      }

      id = R.id.txtCrewName;
      TextView txtCrewName = ViewBindings.findChildViewById(rootView, id);
      if (txtCrewName == null) {
        break missingId;
      }

      id = R.id.txtDelivery;
      TextView txtDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtDelivery == null) {
        break missingId;
      }

      id = R.id.txtDeliveryLabel;
      TextView txtDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.txtEstimatedWeight;
      TextView txtEstimatedWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedWeight == null) {
        break missingId;
      }

      id = R.id.txtEstimatedWeightLabel;
      TextView txtEstimatedWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedWeightLabel == null) {
        break missingId;
      }

      id = R.id.txtExpiring;
      TextView txtExpiring = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiring == null) {
        break missingId;
      }

      id = R.id.txtExpiringLabel;
      TextView txtExpiringLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiringLabel == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtFromTitle;
      TextView txtFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFromTitle == null) {
        break missingId;
      }

      id = R.id.txtPickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txtPickupLabel;
      TextView txtPickupLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupLabel == null) {
        break missingId;
      }

      id = R.id.txtScacHistory;
      TextView txtScacHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtScacHistory == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtToTitle;
      TextView txtToTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToTitle == null) {
        break missingId;
      }

      id = R.id.txtTypeShipment;
      TextView txtTypeShipment = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeShipment == null) {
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

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.vExpiring1;
      View vExpiring1 = ViewBindings.findChildViewById(rootView, id);
      if (vExpiring1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new ItemHistoryBinding((RelativeLayout) rootView, imgActionShipment, imgTypeShipment,
          rlDeliveryDate, rlEstimatedWeight, rlExpiring, rlFrom, rlItem1, rlPickupDate, rlShipment,
          rlSubHeader, rlTo, rlTypeShipment, txtAwarded2, txtCrewName, txtDelivery, txtDeliveryLabel,
          txtEstimatedWeight, txtEstimatedWeightLabel, txtExpiring, txtExpiringLabel, txtFrom,
          txtFromTitle, txtPickup, txtPickupLabel, txtScacHistory, txtTo, txtToTitle, txtTypeShipment,
          v1, v2, v3, v4, v5, vExpiring1);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name. If rlTo were
    // missing, for example, the message would end in that form with entry rlTo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
