/*
 * Binds the item_details layout: a RelativeLayout root with two TextViews and a plain View under
 * R.id.view. inflate builds the tree, and bind resolves the three children in order, creating the
 * instance only when all are found. bind can also wrap a tree inflated elsewhere, as long as it
 * has the same IDs and a RelativeLayout root.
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

public final class ItemDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  /**
   * Declared as View, so any widget under R.id.view satisfies bind.
   */
  @NonNull
  public final View view;

  private ItemDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtTitle1,
      @NonNull TextView txtTitle2, @NonNull View view) {
    this.rootView = rootView;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Lookups run in the order txtTitle1, txtTitle2, view. If only view is missing, id holds
      // R.id.view at the break and the message ends in com.zalvevel.movecoordinator:id/view.
      id = R.id.txtTitle1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemDetailsBinding((RelativeLayout) rootView, txtTitle1, txtTitle2, view);
    }
    // Callers therefore get either a binding with all three fields set or an exception, never a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
