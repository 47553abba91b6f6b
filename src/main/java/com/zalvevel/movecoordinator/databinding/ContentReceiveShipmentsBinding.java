/*
 * Binds the views of the content_receive_shipments layout to typed fields. inflate builds the
 * layout, optionally adds it to a parent, and passes its root to bind. bind looks up nine required
 * IDs in order, stops at the first absent one and throws with its resource name. Only after every
 * lookup succeeds does the private constructor run, so all fields are non-null and lnync is the
 * root itself.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentReceiveShipmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view under edtSearch must be that class or a subclass; any
   * other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ListView listFilters;

  @NonNull
  public final ListView listShipments;

  /**
   * Filled by casting the root in bind rather than by an ID lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout rlRs1;

  @NonNull
  public final RelativeLayout rlRs2;

  @NonNull
  public final RelativeLayout rlmain1;

  @NonNull
  public final TextView txtFilterSelected;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ContentReceiveShipmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull ImageView imgSearch,
      @NonNull ImageView imgSelected, @NonNull ListView listFilters,
      @NonNull ListView listShipments, @NonNull RelativeLayout lnync, @NonNull RelativeLayout rlRs1,
      @NonNull RelativeLayout rlRs2, @NonNull RelativeLayout rlmain1,
      @NonNull TextView txtFilterSelected) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.imgSelected = imgSelected;
    this.listFilters = listFilters;
    this.listShipments = listShipments;
    this.lnync = lnync;
    this.rlRs1 = rlRs1;
    this.rlRs2 = rlRs2;
    this.rlmain1 = rlmain1;
    this.txtFilterSelected = txtFilterSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReceiveShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReceiveShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned. The parent
    // only lends layout params, and attaching happens below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_receive_shipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReceiveShipmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view in the order
    // shown. For example, with listFilters and rlmain1 both absent, only listFilters is reported.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.listFilters;
      ListView listFilters = ViewBindings.findChildViewById(rootView, id);
      if (listFilters == null) {
        break missingId;
      }

      id = R.id.listShipments;
      ListView listShipments = ViewBindings.findChildViewById(rootView, id);
      if (listShipments == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException. It is reached
      // only once the five lookups above have succeeded, and it leaves id unchanged.
      RelativeLayout lnync = (RelativeLayout) rootView;

      // The ID is rl_rs_1 while the field is rlRs1. A failure reports the ID form, for example
      // "com.zalvevel.movecoordinator:id/rl_rs_1".
      id = R.id.rl_rs_1;
      RelativeLayout rlRs1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRs1 == null) {
        break missingId;
      }

      id = R.id.rl_rs_2;
      RelativeLayout rlRs2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRs2 == null) {
        break missingId;
      }

      id = R.id.rlmain1;
      RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlmain1 == null) {
        break missingId;
      }

      id = R.id.txtFilterSelected;
      TextView txtFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterSelected == null) {
        break missingId;
      }

      // The root is cast again here, so in the result it is both rootView and lnync.
      return new ContentReceiveShipmentsBinding((RelativeLayout) rootView, edtSearch, imgSearch,
          imgSelected, listFilters, listShipments, lnync, rlRs1, rlRs2, rlmain1,
          txtFilterSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so inflate and bind never yield a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
