/*
 * Binds content_filter_details, whose only bound view is its RelativeLayout root. Both lnync and
 * getRoot return that root, because bind does no child lookups and so can never report a missing
 * view.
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

public final class ContentFilterDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnync;

  private ContentFilterDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnync) {
    this.rootView = rootView;
    this.lnync = lnync;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.content_filter_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterDetailsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time. This check throws a
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RelativeLayout. The same reference is then
    // stored twice, as rootView and lnync.
    RelativeLayout lnync = (RelativeLayout) rootView;

    return new ContentFilterDetailsBinding((RelativeLayout) rootView, lnync);
  }
}
