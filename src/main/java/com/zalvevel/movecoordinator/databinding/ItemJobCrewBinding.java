/*
 * Binds the item_job_crew layout to typed view references. inflate builds the tree from
 * R.layout.item_job_crew and passes its root to bind. bind finds eleven child views by id and
 * hands them, with the root, to the private constructor. bind can also be called on a tree
 * inflated elsewhere, provided it has the same ids. The instance holds only final references, so
 * it stays valid for as long as those views are in use.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemJobCrewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGoJobDetailCrew;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgcompletedJob;

  @NonNull
  public final ConstraintLayout llTopCrew;

  @NonNull
  public final TextView txtJobNameCrew;

  @NonNull
  public final TextView txtPickupAddressCrew;

  @NonNull
  public final TextView txtPickupAddressTitle;

  @NonNull
  public final TextView txtPickupDateCrew;

  @NonNull
  public final TextView txtPickupDateTitle;

  @NonNull
  public final TextView txtServices;

  @NonNull
  public final TextView txtServicesJob;

  /**
   * Private, so instances come only from bind, which has already null-checked every view. Several
   * arguments share the TextView type, so a swapped order would still compile.
   */
  private ItemJobCrewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGoJobDetailCrew, @NonNull ImageView imgMap,
      @NonNull ImageView imgcompletedJob, @NonNull ConstraintLayout llTopCrew,
      @NonNull TextView txtJobNameCrew, @NonNull TextView txtPickupAddressCrew,
      @NonNull TextView txtPickupAddressTitle, @NonNull TextView txtPickupDateCrew,
      @NonNull TextView txtPickupDateTitle, @NonNull TextView txtServices,
      @NonNull TextView txtServicesJob) {
    this.rootView = rootView;
    this.imgGoJobDetailCrew = imgGoJobDetailCrew;
    this.imgMap = imgMap;
    this.imgcompletedJob = imgcompletedJob;
    this.llTopCrew = llTopCrew;
    this.txtJobNameCrew = txtJobNameCrew;
    this.txtPickupAddressCrew = txtPickupAddressCrew;
    this.txtPickupAddressTitle = txtPickupAddressTitle;
    this.txtPickupDateCrew = txtPickupDateCrew;
    this.txtPickupDateTitle = txtPickupDateTitle;
    this.txtServices = txtServices;
    this.txtServicesJob = txtServicesJob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. parent then only supplies the LayoutParams type,
    // addView below does the attaching, and bind receives the layout's own root instead of the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.item_job_crew, parent, false);
    // Passing true with a null parent fails at parent.addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCrewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every failed lookup jumps past the return to the throw. The lookups run in a fixed order, so
    // only the first absent id is reported and later ones are not checked.
    missingId: {
      id = R.id.imgGoJobDetailCrew;
      // findChildViewById returns null when no view under rootView has the id. id is set before
      // each lookup so the throw can name it.
      ImageView imgGoJobDetailCrew = ViewBindings.findChildViewById(rootView, id);
      if (imgGoJobDetailCrew == null) {
        break missingId;
      }

      id = R.id.imgMap;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.imgcompletedJob;
      ImageView imgcompletedJob = ViewBindings.findChildViewById(rootView, id);
      if (imgcompletedJob == null) {
        break missingId;
      }

      id = R.id.llTopCrew;
      ConstraintLayout llTopCrew = ViewBindings.findChildViewById(rootView, id);
      if (llTopCrew == null) {
        break missingId;
      }

      id = R.id.txtJobNameCrew;
      TextView txtJobNameCrew = ViewBindings.findChildViewById(rootView, id);
      if (txtJobNameCrew == null) {
        break missingId;
      }

      id = R.id.txtPickupAddressCrew;
      TextView txtPickupAddressCrew = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupAddressCrew == null) {
        break missingId;
      }

      id = R.id.txtPickupAddressTitle;
      TextView txtPickupAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupAddressTitle == null) {
        break missingId;
      }

      id = R.id.txtPickupDateCrew;
      TextView txtPickupDateCrew = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDateCrew == null) {
        break missingId;
      }

      id = R.id.txtPickupDateTitle;
      TextView txtPickupDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupDateTitle == null) {
        break missingId;
      }

      id = R.id.txtServices;
      TextView txtServices = ViewBindings.findChildViewById(rootView, id);
      if (txtServices == null) {
        break missingId;
      }

      id = R.id.txtServicesJob;
      TextView txtServicesJob = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesJob == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemJobCrewBinding((ConstraintLayout) rootView, imgGoJobDetailCrew, imgMap,
          imgcompletedJob, llTopCrew, txtJobNameCrew, txtPickupAddressCrew, txtPickupAddressTitle,
          txtPickupDateCrew, txtPickupDateTitle, txtServices, txtServicesJob);
    }
    // Example: with imgGoJobDetailCrew and imgMap present but imgcompletedJob absent, id still
    // holds R.id.imgcompletedJob, and the message ends with its resource name, id/imgcompletedJob.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
