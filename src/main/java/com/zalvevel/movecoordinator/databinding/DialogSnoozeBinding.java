/*
 * Binds the dialog_snooze layout, which has two NumberPickers, a save button, text labels and a
 * divider view under a RelativeLayout root. The inflate overloads produce the root and pass it to
 * bind. bind looks up twelve required children in a fixed order and only then builds the immutable
 * holder through the private constructor. The first child not found ends the search and is named
 * in a NullPointerException. This class does not set picker ranges or values.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogSnoozeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveSnooze;

  /**
   * The layout's NumberPicker instance as found; nothing here sets its minimum, maximum or current
   * value.
   */
  @NonNull
  public final NumberPicker npHours;

  @NonNull
  public final NumberPicker npMin;

  @NonNull
  public final RelativeLayout rlSnooze;

  @NonNull
  public final TextView txtLabel1;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final TextView txtLabel3;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtSubTitleSnooze;

  @NonNull
  public final TextView txtSubTitleSnooze2;

  @NonNull
  public final TextView txtTitleSnooze;

  /**
   * Kept as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so only bind creates instances; it stores the arguments positionally without checks,
   * and their order must match bind's call.
   */
  private DialogSnoozeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSaveSnooze,
      @NonNull NumberPicker npHours, @NonNull NumberPicker npMin,
      @NonNull RelativeLayout rlSnooze, @NonNull TextView txtLabel1, @NonNull TextView txtLabel2,
      @NonNull TextView txtLabel3, @NonNull TextView txtPoints,
      @NonNull TextView txtSubTitleSnooze, @NonNull TextView txtSubTitleSnooze2,
      @NonNull TextView txtTitleSnooze, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnSaveSnooze = btnSaveSnooze;
    this.npHours = npHours;
    this.npMin = npMin;
    this.rlSnooze = rlSnooze;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtLabel3 = txtLabel3;
    this.txtPoints = txtPoints;
    this.txtSubTitleSnooze = txtSubTitleSnooze;
    this.txtSubTitleSnooze2 = txtSubTitleSnooze2;
    this.txtTitleSnooze = txtTitleSnooze;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only on request, so bind always
   * receives this layout's root. attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static DialogSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnoozeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break carries out the id of the first missing view;
    // reaching the return means all twelve were found.
    missingId: {
      id = R.id.btnSaveSnooze;
      Button btnSaveSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSnooze == null) {
        break missingId;
      }

      // The generic result is cast to NumberPicker at assignment, so a view of another class under
      // this id throws ClassCastException rather than being reported as missing.
      id = R.id.npHours;
      NumberPicker npHours = ViewBindings.findChildViewById(rootView, id);
      if (npHours == null) {
        break missingId;
      }

      id = R.id.npMin;
      NumberPicker npMin = ViewBindings.findChildViewById(rootView, id);
      if (npMin == null) {
        break missingId;
      }

      id = R.id.rlSnooze;
      RelativeLayout rlSnooze = ViewBindings.findChildViewById(rootView, id);
      if (rlSnooze == null) {
        break missingId;
      }

      id = R.id.txtLabel1;
      TextView txtLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txtLabel2;
      TextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.txtLabel3;
      TextView txtLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel3 == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txtSubTitleSnooze;
      TextView txtSubTitleSnooze = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleSnooze == null) {
        break missingId;
      }

      id = R.id.txtSubTitleSnooze2;
      TextView txtSubTitleSnooze2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleSnooze2 == null) {
        break missingId;
      }

      id = R.id.txtTitleSnooze;
      TextView txtTitleSnooze = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSnooze == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after every child was found; a root of another
      // class throws ClassCastException.
      return new DialogSnoozeBinding((RelativeLayout) rootView, btnSaveSnooze, npHours, npMin,
          rlSnooze, txtLabel1, txtLabel2, txtLabel3, txtPoints, txtSubTitleSnooze,
          txtSubTitleSnooze2, txtTitleSnooze, vLine);
    }
    // Turns the integer id into its full resource name of the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
