/*
 * Binds a layout whose root is a RelativeLayout and exposes only that root. No child views are
 * looked up, so bind validates nothing beyond the root being non-null and castable.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvevel.movecoordinator.R;

public final class HeaderNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HeaderNavigationMenuBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_navigation_menu, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavigationMenuBinding bind(@NonNull View rootView) {
    // Checks for null explicitly even though the parameter is annotated @NonNull, giving a
    // NullPointerException named "rootView" rather than a failure inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new HeaderNavigationMenuBinding((RelativeLayout) rootView);
  }
}
