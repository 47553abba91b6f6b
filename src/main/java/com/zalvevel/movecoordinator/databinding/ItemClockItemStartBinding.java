/*
 * Binds the item_clock_item_start layout, a ConstraintLayout root with a CheckBox, two TextViews
 * and a plain separator View, to typed fields. The inflate overloads create the tree and pass its
 * root to bind. bind resolves four ids in order, chkClockIn, txtCrewName, txtHour and
 * vSeparatorItem, and throws NullPointerException naming the first one it cannot find. Only a
 * fully resolved set reaches the private constructor.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemClockItemStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkClockIn;

  @NonNull
  public final TextView txtCrewName;

  @NonNull
  public final TextView txtHour;

  /**
   * Typed as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View vSeparatorItem;

  private ItemClockItemStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkClockIn, @NonNull TextView txtCrewName, @NonNull TextView txtHour,
      @NonNull View vSeparatorItem) {
    this.rootView = rootView;
    this.chkClockIn = chkClockIn;
    this.txtCrewName = txtCrewName;
    this.txtHour = txtHour;
    this.vSeparatorItem = vSeparatorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockItemStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockItemStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with attach set it would return parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.item_clock_item_start, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockItemStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chkClockIn;
      CheckBox chkClockIn = ViewBindings.findChildViewById(rootView, id);
      if (chkClockIn == null) {
        break missingId;
      }

      id = R.id.txtCrewName;
      TextView txtCrewName = ViewBindings.findChildViewById(rootView, id);
      if (txtCrewName == null) {
        break missingId;
      }

      id = R.id.txtHour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      id = R.id.vSeparatorItem;
      View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot returns.
      return new ItemClockItemStartBinding((ConstraintLayout) rootView, chkClockIn, txtCrewName,
          txtHour, vSeparatorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
