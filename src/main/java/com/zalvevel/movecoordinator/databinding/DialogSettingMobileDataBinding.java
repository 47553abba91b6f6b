/*
 * Binds the dialog_setting_mobile_data layout to typed fields. Either inflate overload produces
 * the root and hands it to bind, which finds six required children by id in order and builds an
 * immutable holder through the private constructor. The root must be a ConstraintLayout. The first
 * child not found is reported by resource name in a NullPointerException.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogSettingMobileDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnMobileSettings;

  @NonNull
  public final ImageView imgClose;

  /**
   * Holds a RelativeLayout; the lookup casts to that class, so another view class under this id
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final TextView txtMgsMobileData;

  @NonNull
  public final TextView txtTitleMobileData;

  private DialogSettingMobileDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnMobileSettings, @NonNull ImageView imgClose,
      @NonNull RelativeLayout linearLayout6, @NonNull TextView txtMgsMobileData,
      @NonNull TextView txtTitleMobileData) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnMobileSettings = btnMobileSettings;
    this.imgClose = imgClose;
    this.linearLayout6 = linearLayout6;
    this.txtMgsMobileData = txtMgsMobileData;
    this.txtTitleMobileData = txtTitleMobileData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingMobileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating so that bind gets this layout's root, not the parent. If
   * attachToParent is true, a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogSettingMobileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting_mobile_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingMobileDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so breaking out leaves the id of the first absent view; the views
    // after it are never searched.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnMobileSettings;
      Button btnMobileSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileSettings == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.txtMgsMobileData;
      TextView txtMgsMobileData = ViewBindings.findChildViewById(rootView, id);
      if (txtMgsMobileData == null) {
        break missingId;
      }

      id = R.id.txtTitleMobileData;
      TextView txtTitleMobileData = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMobileData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class throws
      // ClassCastException after all six children were found.
      return new DialogSettingMobileDataBinding((ConstraintLayout) rootView, btnContinue,
          btnMobileSettings, imgClose, linearLayout6, txtMgsMobileData, txtTitleMobileData);
    }
    // Converts the integer id to its full resource name so that the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
