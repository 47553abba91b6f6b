/*
 * Binds the row_third layout: a LinearLayout root with one required TextView, again under the id
 * eventsListEventRowText. inflate builds the tree from the layout and passes the root to bind,
 * which looks the TextView up and stores both in final fields. A failed lookup throws at once,
 * with the id's resource name in the message.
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

public final class RowThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventsListEventRowText;

  private RowThirdBinding(@NonNull LinearLayout rootView,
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
  public static RowThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters. The addView below does any attaching and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowThirdBinding bind(@NonNull View rootView) {
    TextView eventsListEventRowText = ViewBindings.findChildViewById(rootView, R.id.eventsListEventRowText);
    // The TextView is required; a null result stops binding with the id's resource name in the
    // message.
    if (eventsListEventRowText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.eventsListEventRowText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if rootView is not a LinearLayout.
    return new RowThirdBinding((LinearLayout) rootView, eventsListEventRowText);
  }
}
