/*
 * Binds the content_detail_inv_item_completed layout by keeping only its root, which must be a
 * ConstraintLayout; no children are looked up, so bind cannot fail on a missing view.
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

public final class ContentDetailInvItemCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentDetailInvItemCompletedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailInvItemCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailInvItemCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_detail_inv_item_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailInvItemCompletedBinding bind(@NonNull View rootView) {
    // Explicit check because nothing else dereferences rootView here and casting null would
    // succeed, storing a null root; a non-null root of another type still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentDetailInvItemCompletedBinding((ConstraintLayout) rootView);
  }
}
