/*
 * Binds the content_my_shipment_list layout in the same way. inflate produces the root, and bind
 * looks up the search field, the empty-state stub, the search icon, the shipment list, the
 * progress bar and two containers. An instance is built only when all of them are found. A missing
 * view stops the lookups at that point, and bind throws with its resource name.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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

public final class ContentMyShipmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Holds the ViewStub object itself; no field binds the content it inflates into.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView listMyShipments;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbShipmentLoad;

  @NonNull
  public final RelativeLayout rlShipmentProgress;

  @NonNull
  public final RelativeLayout rlmain1;

  /**
   * Private like the other binding's constructor. bind is its only caller and has already rejected
   * nulls.
   */
  private ContentMyShipmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull ViewStub empty, @NonNull ImageView imgSearch,
      @NonNull RecyclerView listMyShipments, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbShipmentLoad, @NonNull RelativeLayout rlShipmentProgress,
      @NonNull RelativeLayout rlmain1) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.empty = empty;
    this.imgSearch = imgSearch;
    this.listMyShipments = listMyShipments;
    this.lnync = lnync;
    this.pbShipmentLoad = pbShipmentLoad;
    this.rlShipmentProgress = rlShipmentProgress;
    this.rlmain1 = rlmain1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyShipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other layout's inflate: parent must be non-null when attachToParent is
   * true. The root is added to the parent before bind runs, so a bind failure still leaves the
   * root attached.
   */
  @NonNull
  public static ContentMyShipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_my_shipment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyShipmentListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, edtSearch first. The first missing id breaks out to the
    // throw with id still set to it.
    missingId: {
      id = R.id.edtSearch;
      // A view with this id that is not an AppCompatEditText fails with ClassCastException at this
      // assignment.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.listMyShipments;
      RecyclerView listMyShipments = ViewBindings.findChildViewById(rootView, id);
      if (listMyShipments == null) {
        break missingId;
      }

      // lnync is the root cast again, not looked up, so it can never be the missing view.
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

      // Both rootView and lnync receive the same object.
      return new ContentMyShipmentListBinding((RelativeLayout) rootView, edtSearch, empty,
          imgSearch, listMyShipments, lnync, pbShipmentLoad, rlShipmentProgress, rlmain1);
    }
    // Reports the missing view by resource name, for example "com.zalvevel.movecoordinator:id/empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
