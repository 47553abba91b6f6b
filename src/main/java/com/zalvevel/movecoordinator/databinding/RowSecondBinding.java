/*
 * Binds the row_second layout, which has a LinearLayout root and one required TextView whose id,
 * eventsListEventRowText, is the same as in the row_first binding. inflate inflates the layout and
 * hands the root to bind. bind finds the TextView and builds the binding through the private
 * constructor. If the view is absent, bind throws a NullPointerException naming the id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class RowSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventsListEventRowText;

  private RowSecondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventsListEventRowText) {
    this.rootView = rootView;
    this.eventsListEventRowText = eventsListEventRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root stays detached and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView below attaches only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSecondBinding bind(@NonNull View rootView) {
    TextView eventsListEventRowText = ViewBindings.findChildViewById(rootView, R.id.eventsListEventRowText);
    // A missing view is reported by its resource name instead of yielding a binding with a null
    // field.
    if (eventsListEventRowText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.eventsListEventRowText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with a ClassCastException when the root is not a LinearLayout.
    return new RowSecondBinding((LinearLayout) rootView, eventsListEventRowText);
  }
}
