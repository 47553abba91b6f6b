/*
 * Gives typed access to the single required text view of the item_simple_text layout, whose root
 * is a RelativeLayout. inflate creates the layout and bind finds the text view by id, throwing a
 * NullPointerException with the id's resource name when it is absent.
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
public final class ItemSimpleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtSimple;

  private ItemSimpleTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtSimple) {
    this.rootView = rootView;
    this.txtSimple = txtSimple;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the addView below, which requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.txtSimple;
      // Searches only below the root, so a root that itself carries txtSimple does not count.
      TextView txtSimple = ViewBindings.findChildViewById(rootView, id);
      if (txtSimple == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new ItemSimpleTextBinding((RelativeLayout) rootView, txtSimple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
