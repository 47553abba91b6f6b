/*
 * Binds the content_shipments_list layout, whose root is a RelativeLayout, to a search field, a
 * search icon, a progress bar, two nested RelativeLayouts and a RecyclerView. The root is exposed
 * both by getRoot and as lnync. inflate builds the tree and passes it to bind, which resolves the
 * six children in field order. bind returns an instance only when every child is found; otherwise
 * it throws with the first absent id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentShipmentsListBinding implements ViewBinding {
  /**
   * Unlike the other content bindings shown, this root is a RelativeLayout; bind's cast fails if
   * the layout's top element is of another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbShipmentLoad;

  @NonNull
  public final RelativeLayout rlShipmentProgress;

  @NonNull
  public final RelativeLayout rlmain1;

  @NonNull
  public final RecyclerView shipmentsList;

  private ContentShipmentsListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbShipmentLoad,
      @NonNull RelativeLayout rlShipmentProgress, @NonNull RelativeLayout rlmain1,
      @NonNull RecyclerView shipmentsList) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.lnync = lnync;
    this.pbShipmentLoad = pbShipmentLoad;
    this.rlShipmentProgress = rlShipmentProgress;
    this.rlmain1 = rlmain1;
    this.shipmentsList = shipmentsList;
  }

  /**
   * Typed as RelativeLayout, so callers can use relative-layout APIs without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShipmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShipmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view for bind. If attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.content_shipments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShipmentsListBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last lookup attempted. For example, if pbShipmentLoad is absent, edtSearch and
    // imgSearch are found, lnync is cast, and the error names R.id.pbShipmentLoad.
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

      // The root is the lnync view, which findChildViewById cannot match because it skips its
      // starting view, so it is cast directly and needs no null check.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbShipmentLoad;
      ProgressBar pbShipmentLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbShipmentLoad == null) {
        break missingId;
      }

      id = R.id.rlShipmentProgress;
      RelativeLayout rlShipmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlShipmentProgress == null) {
        break missingId;
      }

      id = R.id.rlmain1;
      RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlmain1 == null) {
        break missingId;
      }

      id = R.id.shipmentsList;
      RecyclerView shipmentsList = ViewBindings.findChildViewById(rootView, id);
      if (shipmentsList == null) {
        break missingId;
      }

      // Reached only when all six looked-up views are non-null.
      return new ContentShipmentsListBinding((RelativeLayout) rootView, edtSearch, imgSearch, lnync,
          pbShipmentLoad, rlShipmentProgress, rlmain1, shipmentsList);
    }
    // Reports the full resource name of the id that was not found, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
