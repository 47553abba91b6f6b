/*
 * Connects the activity_detail_inv_item_completed2 layout to typed fields. inflate builds the
 * tree, and bind resolves seven views by id under the root: two ImageViews, an EditText, a
 * LinearLayout, an inner ConstraintLayout and two TextViews. It then stores them with the root in
 * one object whose fields are final. coordinatorLayout is not searched for; it is the root itself,
 * cast to ConstraintLayout. The lookups run in a fixed order, and the first one that returns null
 * ends the block, so only that id is named in the thrown NullPointerException.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ActivityDetailInvItemCompleted2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackToInventoryItem;

  @NonNull
  public final ImageView btnJobAtdestination;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final EditText edtShipperNotes;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout lytop;

  @NonNull
  public final TextView titleDetail;

  @NonNull
  public final TextView txtShipperNotes;

  /**
   * Private, so bind is the only caller, and every argument has come either from a successful
   * lookup or from the root.
   */
  private ActivityDetailInvItemCompleted2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackToInventoryItem, @NonNull ImageView btnJobAtdestination,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull EditText edtShipperNotes,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout lytop,
      @NonNull TextView titleDetail, @NonNull TextView txtShipperNotes) {
    this.rootView = rootView;
    this.btnBackToInventoryItem = btnBackToInventoryItem;
    this.btnJobAtdestination = btnJobAtdestination;
    this.coordinatorLayout = coordinatorLayout;
    this.edtShipperNotes = edtShipperNotes;
    this.linearLayout4 = linearLayout4;
    this.lytop = lytop;
    this.titleDetail = titleDetail;
    this.txtShipperNotes = txtShipperNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailInvItemCompleted2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailInvItemCompleted2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build the root's layout params; attaching waits
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_detail_inv_item_completed2, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailInvItemCompleted2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back_toInventoryItem;
      // The lookup's generic result takes its type from this assignment, so a view with this id
      // but of another class throws ClassCastException here, not the missing-id error.
      ImageView btnBackToInventoryItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToInventoryItem == null) {
        break missingId;
      }

      id = R.id.btnJobAtdestination;
      ImageView btnJobAtdestination = ViewBindings.findChildViewById(rootView, id);
      if (btnJobAtdestination == null) {
        break missingId;
      }

      // There is no id check here; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.edtShipperNotes;
      EditText edtShipperNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtShipperNotes == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.lytop;
      ConstraintLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.titleDetail;
      TextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      id = R.id.txtShipperNotes;
      TextView txtShipperNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtShipperNotes == null) {
        break missingId;
      }

      return new ActivityDetailInvItemCompleted2Binding((ConstraintLayout) rootView,
          btnBackToInventoryItem, btnJobAtdestination, coordinatorLayout, edtShipperNotes,
          linearLayout4, lytop, titleDetail, txtShipperNotes);
    }
    // Example: if the first five lookups succeed but titleDetail is null, id holds
    // R.id.titleDetail, and txtShipperNotes is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
