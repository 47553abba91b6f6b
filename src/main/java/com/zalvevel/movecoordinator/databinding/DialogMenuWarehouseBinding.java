/*
 * Binds the dialog_menu_warehouse layout: two ImageView icons, two TextView labels, two inner
 * RelativeLayouts and a plain View, under a RelativeLayout root. inflate builds the view tree, and
 * bind resolves each named child under that root before the private constructor stores them. Any
 * child that is absent stops construction with a NullPointerException naming its resource, so an
 * instance never carries a null field. The root is exposed twice, as getRoot and as the field ly.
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

public final class DialogMenuWarehouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCreateWH;

  @NonNull
  public final ImageView imgHomeWH;

  @NonNull
  public final RelativeLayout ly;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView txtCreateWHWH;

  @NonNull
  public final TextView txtHomeWH;

  @NonNull
  public final View v1;

  /**
   * Argument order must match the call in bind; swapping two views of the same type, such as rl1
   * and rl2 or the two TextViews, would still compile but would bind the wrong widgets.
   */
  private DialogMenuWarehouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCreateWH, @NonNull ImageView imgHomeWH, @NonNull RelativeLayout ly,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull TextView txtCreateWHWH,
      @NonNull TextView txtHomeWH, @NonNull View v1) {
    this.rootView = rootView;
    this.imgCreateWH = imgCreateWH;
    this.imgHomeWH = imgHomeWH;
    this.ly = ly;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.txtCreateWHWH = txtCreateWHWH;
    this.txtHomeWH = txtHomeWH;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view unattached, the usual choice for a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is added to only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_menu_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuWarehouseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.imgCreateWH;
      ImageView imgCreateWH = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateWH == null) {
        break missingId;
      }

      id = R.id.imgHomeWH;
      ImageView imgHomeWH = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeWH == null) {
        break missingId;
      }

      // ly is the root cast, not a child lookup, so it cannot be missing and id is not updated for
      // it.
      RelativeLayout ly = (RelativeLayout) rootView;

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // The field name txtCreateWHWH follows this id exactly; renaming one without the other
      // breaks the lookup.
      id = R.id.txtCreateWHWH;
      TextView txtCreateWHWH = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateWHWH == null) {
        break missingId;
      }

      id = R.id.txtHomeWH;
      TextView txtHomeWH = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeWH == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new DialogMenuWarehouseBinding((RelativeLayout) rootView, imgCreateWH, imgHomeWH, ly,
          rl1, rl2, txtCreateWHWH, txtHomeWH, v1);
    }
    // getResourceName returns the id in package:type/entry form, so a missing v1 produces a
    // message ending in id/v1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
