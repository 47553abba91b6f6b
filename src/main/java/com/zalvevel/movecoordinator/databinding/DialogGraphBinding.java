/*
 * Wraps the graph dialog layout's ConstraintLayout root and has no child view fields. inflate
 * loads dialog_graph, and bind only null-checks and casts the root, so no id lookup can fail.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvevel.movecoordinator.R;

public final class DialogGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogGraphBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the conditional addView attaches the root at most
    // once.
    View root = inflater.inflate(R.layout.dialog_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGraphBinding bind(@NonNull View rootView) {
    // Checked directly because there are no child lookups to fail first. A null root gives a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new DialogGraphBinding((ConstraintLayout) rootView);
  }
}
