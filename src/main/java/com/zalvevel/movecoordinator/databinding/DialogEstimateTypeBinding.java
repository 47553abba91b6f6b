/*
 * Binds the dialog_estimate_type layout, whose root must be a LinearLayout, to typed fields for
 * its back button and list. inflate builds the layout and delegates to bind, which requires both
 * child views and otherwise throws with the missing id's resource name.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogEstimateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBackEstimateType;

  @NonNull
  public final ListView listEstimateType;

  @NonNull
  public final LinearLayout popupEstimateType;

  private DialogEstimateTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBackEstimateType, @NonNull ListView listEstimateType,
      @NonNull LinearLayout popupEstimateType) {
    this.rootView = rootView;
    this.btnBackEstimateType = btnBackEstimateType;
    this.listEstimateType = listEstimateType;
    this.popupEstimateType = popupEstimateType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEstimateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEstimateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below, and then only if
    // requested, in which case it must not be null.
    View root = inflater.inflate(R.layout.dialog_estimate_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEstimateTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBackEstimateType;
      ImageButton btnBackEstimateType = ViewBindings.findChildViewById(rootView, id);
      if (btnBackEstimateType == null) {
        break missingId;
      }

      id = R.id.list_estimateType;
      ListView listEstimateType = ViewBindings.findChildViewById(rootView, id);
      if (listEstimateType == null) {
        break missingId;
      }

      // No lookup is done here: this field is the root itself, so popupEstimateType and getRoot
      // return the same object.
      LinearLayout popupEstimateType = (LinearLayout) rootView;

      // Both casts throw ClassCastException if the bound root is not a LinearLayout, even when
      // both child views were found.
      return new DialogEstimateTypeBinding((LinearLayout) rootView, btnBackEstimateType,
          listEstimateType, popupEstimateType);
    }
    // id still holds the id whose lookup failed, because each lookup sets it just before its
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
