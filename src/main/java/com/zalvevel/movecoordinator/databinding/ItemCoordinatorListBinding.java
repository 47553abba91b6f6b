/*
 * Binds the item_coordinator_list layout, a RelativeLayout root with an ImageView and three
 * TextViews, to typed fields. Both inflate overloads create the tree and pass its root to bind.
 * bind resolves imgSelected, txtCoordinator, txtShipments and txtTasks in that order, and throws,
 * naming the first missing id, if any lookup fails. The itemCoordinator field holds the root
 * itself, so the same RelativeLayout is reachable through it and through getRoot.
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

public final class ItemCoordinatorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Same object as the private rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout itemCoordinator;

  @NonNull
  public final TextView txtCoordinator;

  @NonNull
  public final TextView txtShipments;

  @NonNull
  public final TextView txtTasks;

  private ItemCoordinatorListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelected, @NonNull RelativeLayout itemCoordinator,
      @NonNull TextView txtCoordinator, @NonNull TextView txtShipments,
      @NonNull TextView txtTasks) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.itemCoordinator = itemCoordinator;
    this.txtCoordinator = txtCoordinator;
    this.txtShipments = txtShipments;
    this.txtTasks = txtTasks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoordinatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; with true it would return
    // parent, and bind would then search parent's tree instead.
    View root = inflater.inflate(R.layout.item_coordinator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoordinatorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this step can never trigger the missing-id path.
      RelativeLayout itemCoordinator = (RelativeLayout) rootView;

      id = R.id.txtCoordinator;
      TextView txtCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (txtCoordinator == null) {
        break missingId;
      }

      id = R.id.txtShipments;
      TextView txtShipments = ViewBindings.findChildViewById(rootView, id);
      if (txtShipments == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when the three earlier views are all
      // present.
      id = R.id.txtTasks;
      TextView txtTasks = ViewBindings.findChildViewById(rootView, id);
      if (txtTasks == null) {
        break missingId;
      }

      return new ItemCoordinatorListBinding((RelativeLayout) rootView, imgSelected, itemCoordinator,
          txtCoordinator, txtShipments, txtTasks);
    }
    // id holds the failed lookup, resolving for example to
    // "com.zalvevel.movecoordinator:id/txtTasks".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
