/*
 * Binds the row_first layout, whose LinearLayout root holds one required TextView,
 * eventsListEventRowText. inflate builds the tree from the layout and passes its root to bind,
 * which looks up that view and wraps both in the binding. With only one view, no labeled block is
 * needed: a failed lookup throws at once with the resource name of the id.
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

public final class RowFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventsListEventRowText;

  private RowFirstBinding(@NonNull LinearLayout rootView,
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
  public static RowFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout parameters come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. When attachToParent is true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.row_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirstBinding bind(@NonNull View rootView) {
    TextView eventsListEventRowText = ViewBindings.findChildViewById(rootView, R.id.eventsListEventRowText);
    // The view is required, so a null lookup ends binding here instead of building a binding with
    // a null field.
    if (eventsListEventRowText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.eventsListEventRowText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if rootView is not a LinearLayout.
    return new RowFirstBinding((LinearLayout) rootView, eventsListEventRowText);
  }
}
