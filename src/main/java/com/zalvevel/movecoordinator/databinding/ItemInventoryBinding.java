/*
 * Turns the item_inventory layout into typed references for its image, layout and text children.
 * inflate builds the tree from R.layout.item_inventory and hands the root to bind. bind checks
 * each required id in a fixed order, then calls the private constructor with the found views. All
 * fields are final and set once. A missing child makes bind throw, naming the first absent id, so
 * callers never get a partially filled binding.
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

public final class ItemInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgContactJob;

  @NonNull
  public final ImageView imgMapJob;

  @NonNull
  public final RelativeLayout rlyJob;

  @NonNull
  public final TextView txtAddressJob;

  @NonNull
  public final TextView txtNameJob;

  @NonNull
  public final TextView txtNumberJob;

  @NonNull
  public final TextView txtScheduledJob;

  /**
   * The argument order in bind must match these parameters, because several share a type and a
   * swap would compile unnoticed.
   */
  private ItemInventoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgContactJob,
      @NonNull ImageView imgMapJob, @NonNull RelativeLayout rlyJob,
      @NonNull TextView txtAddressJob, @NonNull TextView txtNameJob, @NonNull TextView txtNumberJob,
      @NonNull TextView txtScheduledJob) {
    this.rootView = rootView;
    this.imgContactJob = imgContactJob;
    this.imgMapJob = imgMapJob;
    this.rlyJob = rlyJob;
    this.txtAddressJob = txtAddressJob;
    this.txtNameJob = txtNameJob;
    this.txtNumberJob = txtNumberJob;
    this.txtScheduledJob = txtScheduledJob;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break from any failed check skips the return and reaches the error code, with id set to
    // the id being checked.
    missingId: {
      id = R.id.imgContactJob;
      ImageView imgContactJob = ViewBindings.findChildViewById(rootView, id);
      if (imgContactJob == null) {
        break missingId;
      }

      id = R.id.imgMapJob;
      ImageView imgMapJob = ViewBindings.findChildViewById(rootView, id);
      if (imgMapJob == null) {
        break missingId;
      }

      // rlyJob is looked up as a descendant, so it must be a child of the root, not the root
      // itself, because ViewBindings.findChildViewById skips the root view.
      id = R.id.rlyJob;
      RelativeLayout rlyJob = ViewBindings.findChildViewById(rootView, id);
      if (rlyJob == null) {
        break missingId;
      }

      id = R.id.txtAddressJob;
      TextView txtAddressJob = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressJob == null) {
        break missingId;
      }

      id = R.id.txtNameJob;
      TextView txtNameJob = ViewBindings.findChildViewById(rootView, id);
      if (txtNameJob == null) {
        break missingId;
      }

      id = R.id.txtNumberJob;
      TextView txtNumberJob = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberJob == null) {
        break missingId;
      }

      id = R.id.txtScheduledJob;
      TextView txtScheduledJob = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledJob == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a RelativeLayout.
      return new ItemInventoryBinding((RelativeLayout) rootView, imgContactJob, imgMapJob, rlyJob,
          txtAddressJob, txtNameJob, txtNumberJob, txtScheduledJob);
    }
    // getResourceName gives the readable name of the failing id. If txtNameJob were missing, the
    // message would name that entry, since the earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
