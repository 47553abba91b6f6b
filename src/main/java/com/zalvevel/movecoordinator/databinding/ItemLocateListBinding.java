/*
 * Holds typed references for the item_locate_list layout: a RelativeLayout root, four nested
 * RelativeLayouts, eight TextViews and one View-typed field. bind looks each of them up in the
 * order the fields are declared. It returns a binding only when all thirteen are present, and
 * otherwise throws a NullPointerException naming the first absent ID. Both inflate overloads route
 * through bind, so every entry point applies the same checks.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemLocateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout box3;

  @NonNull
  public final RelativeLayout box4;

  @NonNull
  public final TextView txtBay;

  @NonNull
  public final TextView txtRow;

  @NonNull
  public final TextView txtSlot;

  @NonNull
  public final TextView txtTitleBay;

  @NonNull
  public final TextView txtTitleRow;

  @NonNull
  public final TextView txtTitleSlot;

  @NonNull
  public final TextView txtTitleType;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final View v1;

  /**
   * Private and taking the root plus thirteen children in declaration order, so no caller can
   * build a partial binding; only bind calls it, after all checks pass.
   */
  private ItemLocateListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout box2, @NonNull RelativeLayout box3, @NonNull RelativeLayout box4,
      @NonNull TextView txtBay, @NonNull TextView txtRow, @NonNull TextView txtSlot,
      @NonNull TextView txtTitleBay, @NonNull TextView txtTitleRow, @NonNull TextView txtTitleSlot,
      @NonNull TextView txtTitleType, @NonNull TextView txtType, @NonNull View v1) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
    this.txtBay = txtBay;
    this.txtRow = txtRow;
    this.txtSlot = txtSlot;
    this.txtTitleBay = txtTitleBay;
    this.txtTitleRow = txtTitleRow;
    this.txtTitleSlot = txtTitleSlot;
    this.txtTitleType = txtTitleType;
    this.txtType = txtType;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the root take LayoutParams from parent while
   * leaving its insertion to the caller; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static ItemLocateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_locate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocateListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // If box3 is the first absent view, box1 and box2 succeed, id is R.id.box3 at the break, and
      // the message names box3 even when later IDs such as txtType are also missing.
      id = R.id.box1;
      RelativeLayout box1 = ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      RelativeLayout box3 = ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box4;
      RelativeLayout box4 = ViewBindings.findChildViewById(rootView, id);
      if (box4 == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a non-TextView under txtBay fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      id = R.id.txtBay;
      TextView txtBay = ViewBindings.findChildViewById(rootView, id);
      if (txtBay == null) {
        break missingId;
      }

      id = R.id.txtRow;
      TextView txtRow = ViewBindings.findChildViewById(rootView, id);
      if (txtRow == null) {
        break missingId;
      }

      id = R.id.txtSlot;
      TextView txtSlot = ViewBindings.findChildViewById(rootView, id);
      if (txtSlot == null) {
        break missingId;
      }

      id = R.id.txtTitleBay;
      TextView txtTitleBay = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBay == null) {
        break missingId;
      }

      id = R.id.txtTitleRow;
      TextView txtTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRow == null) {
        break missingId;
      }

      id = R.id.txtTitleSlot;
      TextView txtTitleSlot = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSlot == null) {
        break missingId;
      }

      id = R.id.txtTitleType;
      TextView txtTitleType = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleType == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all thirteen lookups pass, so a wrong root
      // type surfaces here rather than earlier.
      return new ItemLocateListBinding((RelativeLayout) rootView, box1, box2, box3, box4, txtBay,
          txtRow, txtSlot, txtTitleBay, txtTitleRow, txtTitleSlot, txtTitleType, txtType, v1);
    }
    // getResourceName maps the int back to its "package:id/name" form, so the message reads, for
    // example, "Missing required view with ID: <package>:id/box3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
