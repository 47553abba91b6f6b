/*
 * Binds an item layout rooted at a RelativeLayout and holds two nested RelativeLayouts and four
 * TextViews as final fields. Inflation creates the tree without attaching, adds it to parent on
 * request, and calls bind. Bind resolves the six IDs in declaration order and throws a
 * NullPointerException naming the first one absent. Setting text and content is left to the
 * caller.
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

public final class ItemChartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlInner;

  @NonNull
  public final TextView txtRow;

  @NonNull
  public final TextView txtRow2;

  @NonNull
  public final TextView txtRow3;

  @NonNull
  public final TextView txtSeparation;

  private ItemChartsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rlInner, @NonNull TextView txtRow, @NonNull TextView txtRow2,
      @NonNull TextView txtRow3, @NonNull TextView txtSeparation) {
    this.rootView = rootView;
    this.rl2 = rl2;
    this.rlInner = rlInner;
    this.txtRow = txtRow;
    this.txtRow2 = txtRow2;
    this.txtRow3 = txtRow3;
    this.txtSeparation = txtSeparation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root. Parent, when given, only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.item_charts, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to its ID.
    int id;
    missingId: {
      // The first lookup. If rl2 is absent, none of the other five IDs are searched.
      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlInner;
      RelativeLayout rlInner = ViewBindings.findChildViewById(rootView, id);
      if (rlInner == null) {
        break missingId;
      }

      id = R.id.txtRow;
      TextView txtRow = ViewBindings.findChildViewById(rootView, id);
      if (txtRow == null) {
        break missingId;
      }

      id = R.id.txtRow2;
      TextView txtRow2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRow2 == null) {
        break missingId;
      }

      id = R.id.txtRow3;
      TextView txtRow3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRow3 == null) {
        break missingId;
      }

      id = R.id.txtSeparation;
      TextView txtSeparation = ViewBindings.findChildViewById(rootView, id);
      if (txtSeparation == null) {
        break missingId;
      }

      // All six children are present. ClassCastException is thrown if the root is not a
      // RelativeLayout.
      return new ItemChartsBinding((RelativeLayout) rootView, rl2, rlInner, txtRow, txtRow2,
          txtRow3, txtSeparation);
    }
    // Example: if the three txtRow lookups succeed but txtSeparation fails, the message names
    // txtSeparation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
