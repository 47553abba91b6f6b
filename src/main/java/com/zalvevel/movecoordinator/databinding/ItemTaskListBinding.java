/*
 * Wraps the item_task_list layout, a RelativeLayout root with seventeen required child views
 * (images, nested RelativeLayouts, texts and plain Views), in one object whose public fields give
 * typed access to them. The inflate overloads feed bind. bind resolves each child by id, one after
 * another in the order the fields are declared, and builds the binding only when none is missing.
 * If one is absent, bind stops at that id and throws a NullPointerException carrying its resource
 * name, and the ids after it are never looked up.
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
 * Every field is final and set once by the private constructor, so the only ways to get an
 * instance are bind and the two inflate overloads.
 */
public final class ItemTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlInformation;

  @NonNull
  public final TextView txTaskDate;

  @NonNull
  public final TextView txtComplete;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtTaskType;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewS1;

  @NonNull
  public final View viewS2;

  /**
   * Receives the views in the same order bind found them; bind has already checked each argument
   * for null.
   */
  private ItemTaskListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAction,
      @NonNull ImageView imgCheck, @NonNull ImageView imgDelete, @NonNull ImageView imgSelected,
      @NonNull RelativeLayout rlAction, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlInformation, @NonNull TextView txTaskDate,
      @NonNull TextView txtComplete, @NonNull TextView txtCustomer, @NonNull TextView txtDelete,
      @NonNull TextView txtTaskType, @NonNull View viewEnd, @NonNull View viewLeft,
      @NonNull View viewRight, @NonNull View viewS1, @NonNull View viewS2) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.imgCheck = imgCheck;
    this.imgDelete = imgDelete;
    this.imgSelected = imgSelected;
    this.rlAction = rlAction;
    this.rlDelete = rlDelete;
    this.rlInformation = rlInformation;
    this.txTaskDate = txTaskDate;
    this.txtComplete = txtComplete;
    this.txtCustomer = txtCustomer;
    this.txtDelete = txtDelete;
    this.txtTaskType = txtTaskType;
    this.viewEnd = viewEnd;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewS1 = viewS1;
    this.viewS2 = viewS2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): the root is built without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps attachment optional while still
      // returning the inflated root. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.imgAction;
      // Trace: if imgAction and imgCheck are found but imgDelete is not, id holds R.id.imgDelete
      // when the break leaves the block, and none of the fourteen later ids is tried.
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.rlAction;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlInformation;
      RelativeLayout rlInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlInformation == null) {
        break missingId;
      }

      id = R.id.txTaskDate;
      TextView txTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (txTaskDate == null) {
        break missingId;
      }

      id = R.id.txtComplete;
      TextView txtComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtComplete == null) {
        break missingId;
      }

      id = R.id.txtCustomer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtTaskType;
      TextView txtTaskType = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskType == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      // viewEnd through viewS2 are typed as plain View, so a view of any class with these ids
      // passes; only its presence is checked.
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewS1;
      View viewS1 = ViewBindings.findChildViewById(rootView, id);
      if (viewS1 == null) {
        break missingId;
      }

      id = R.id.viewS2;
      View viewS2 = ViewBindings.findChildViewById(rootView, id);
      if (viewS2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the root to
      // be a RelativeLayout or throws ClassCastException.
      return new ItemTaskListBinding((RelativeLayout) rootView, imgAction, imgCheck, imgDelete,
          imgSelected, rlAction, rlDelete, rlInformation, txTaskDate, txtComplete, txtCustomer,
          txtDelete, txtTaskType, viewEnd, viewLeft, viewRight, viewS1, viewS2);
    }
    // getResourceName gives the full name, e.g. "com.zalvevel.movecoordinator:id/viewS1", and that
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully bound object or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
