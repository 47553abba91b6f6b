/*
 * Connects the activity_detail_inv_item_completed layout to typed fields. inflate builds the tree
 * and passes the root to bind. bind runs nineteen id lookups under the root, covering image
 * buttons, two EditTexts, three RecyclerViews, a ScrollView, several TextViews and a plain View.
 * It also takes coordinatorLayout straight from the root. The lookups run in one fixed order, and
 * the first that returns null ends the labeled block. The thrown NullPointerException names only
 * that id, so fixing one missing view can reveal the next on the following run.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ActivityDetailInvItemCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final ImageView addItemDamage;

  @NonNull
  public final ImageView btnBackToInventory;

  @NonNull
  public final ImageView btnJobAtdestination;

  @NonNull
  public final ImageView cancelItem;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final EditText edtDriverNotes;

  @NonNull
  public final EditText edtShipperNotes;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout lytop;

  @NonNull
  public final RecyclerView rvCondition;

  @NonNull
  public final RecyclerView rvDamage;

  @NonNull
  public final RecyclerView rvDamagesSelected;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtDamage;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtShipperNotes;

  @NonNull
  public final TextView txtTitleDamage;

  @NonNull
  public final TextView txtTitleDriverNotes;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies its lookup.
   */
  @NonNull
  public final View vh1;

  /**
   * Private, so bind is the only caller, and each argument has passed its null check or is the
   * root itself.
   */
  private ActivityDetailInvItemCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addItem, @NonNull ImageView addItemDamage,
      @NonNull ImageView btnBackToInventory, @NonNull ImageView btnJobAtdestination,
      @NonNull ImageView cancelItem, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull EditText edtDriverNotes, @NonNull EditText edtShipperNotes,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout lytop,
      @NonNull RecyclerView rvCondition, @NonNull RecyclerView rvDamage,
      @NonNull RecyclerView rvDamagesSelected, @NonNull ScrollView scrollView2,
      @NonNull TextView txtDamage, @NonNull TextView txtLocation, @NonNull TextView txtShipperNotes,
      @NonNull TextView txtTitleDamage, @NonNull TextView txtTitleDriverNotes, @NonNull View vh1) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.addItemDamage = addItemDamage;
    this.btnBackToInventory = btnBackToInventory;
    this.btnJobAtdestination = btnJobAtdestination;
    this.cancelItem = cancelItem;
    this.coordinatorLayout = coordinatorLayout;
    this.edtDriverNotes = edtDriverNotes;
    this.edtShipperNotes = edtShipperNotes;
    this.linearLayout4 = linearLayout4;
    this.lytop = lytop;
    this.rvCondition = rvCondition;
    this.rvDamage = rvDamage;
    this.rvDamagesSelected = rvDamagesSelected;
    this.scrollView2 = scrollView2;
    this.txtDamage = txtDamage;
    this.txtLocation = txtLocation;
    this.txtShipperNotes = txtShipperNotes;
    this.txtTitleDamage = txtTitleDamage;
    this.txtTitleDriverNotes = txtTitleDriverNotes;
    this.vh1 = vh1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailInvItemCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailInvItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_detail_inv_item_completed, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailInvItemCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addItem;
      // The generic lookup takes ImageView from this assignment, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-id message.
      ImageView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.addItemDamage;
      ImageView addItemDamage = ViewBindings.findChildViewById(rootView, id);
      if (addItemDamage == null) {
        break missingId;
      }

      id = R.id.btnBackToInventory;
      ImageView btnBackToInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToInventory == null) {
        break missingId;
      }

      id = R.id.btnJobAtdestination;
      ImageView btnJobAtdestination = ViewBindings.findChildViewById(rootView, id);
      if (btnJobAtdestination == null) {
        break missingId;
      }

      id = R.id.cancelItem;
      ImageView cancelItem = ViewBindings.findChildViewById(rootView, id);
      if (cancelItem == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException before
      // edtDriverNotes and the later views are searched for.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.edtDriverNotes;
      EditText edtDriverNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtDriverNotes == null) {
        break missingId;
      }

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

      id = R.id.rvCondition;
      // The three RecyclerViews are only located; this class sets no adapter or layout manager on
      // them.
      RecyclerView rvCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvCondition == null) {
        break missingId;
      }

      id = R.id.rvDamage;
      RecyclerView rvDamage = ViewBindings.findChildViewById(rootView, id);
      if (rvDamage == null) {
        break missingId;
      }

      id = R.id.rvDamagesSelected;
      RecyclerView rvDamagesSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvDamagesSelected == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      // Every lookup starts from rootView, so views nested inside this ScrollView are found the
      // same way as views placed directly under the root.
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txtDamage;
      TextView txtDamage = ViewBindings.findChildViewById(rootView, id);
      if (txtDamage == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtShipperNotes;
      TextView txtShipperNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtShipperNotes == null) {
        break missingId;
      }

      id = R.id.txtTitleDamage;
      TextView txtTitleDamage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDamage == null) {
        break missingId;
      }

      id = R.id.txtTitleDriverNotes;
      TextView txtTitleDriverNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDriverNotes == null) {
        break missingId;
      }

      id = R.id.vh1;
      View vh1 = ViewBindings.findChildViewById(rootView, id);
      if (vh1 == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in coordinatorLayout.
      return new ActivityDetailInvItemCompletedBinding((ConstraintLayout) rootView, addItem,
          addItemDamage, btnBackToInventory, btnJobAtdestination, cancelItem, coordinatorLayout,
          edtDriverNotes, edtShipperNotes, linearLayout4, lytop, rvCondition, rvDamage,
          rvDamagesSelected, scrollView2, txtDamage, txtLocation, txtShipperNotes, txtTitleDamage,
          txtTitleDriverNotes, vh1);
    }
    // Example: if every lookup up to txtLocation succeeds but txtShipperNotes is null, id is
    // R.id.txtShipperNotes, and the three later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
