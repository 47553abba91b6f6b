/*
 * Binds the item_only_text layout, a RelativeLayout root with one required TextView. The inflate
 * methods create the layout and call bind. bind looks up txtOnlyText and throws
 * NullPointerException naming it when it is absent.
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

public final class ItemOnlyTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtOnlyText;

  /**
   * Reached only from bind, after txtOnlyText has been found, so both fields are non-null.
   */
  private ItemOnlyTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtOnlyText) {
    this.rootView = rootView;
    this.txtOnlyText = txtOnlyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout parameters, and the root is
    // added to it below when requested.
    View root = inflater.inflate(R.layout.item_only_text, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlyTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.txtOnlyText;
      TextView txtOnlyText = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemOnlyTextBinding((RelativeLayout) rootView, txtOnlyText);
    }
    // With one lookup, id can only name txtOnlyText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
