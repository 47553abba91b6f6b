/*
 * Binds the item_simple_text_completed layout: a RelativeLayout root with one required text view
 * under the id txtSimple, which ItemSimpleTextBinding also uses. inflate builds the tree and bind
 * checks for the text view, throwing with its resource name when it is absent.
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

/**
 * Use the {@link #inflate} method to create a new instance of
 * this class.
 */
public final class ItemSimpleTextCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtSimple;

  private ItemSimpleTextCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtSimple) {
    this.rootView = rootView;
    this.txtSimple = txtSimple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemSimpleTextCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_simple_text_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextCompletedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.txtSimple;
      // A missing txtSimple leaves id set to it, so the error always names txtSimple.
      TextView txtSimple = ViewBindings.findChildViewById(rootView, id);
      if (txtSimple == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemSimpleTextCompletedBinding((RelativeLayout) rootView, txtSimple);
    }
    // getResourceName yields the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
