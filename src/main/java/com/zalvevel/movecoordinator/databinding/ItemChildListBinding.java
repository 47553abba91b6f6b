/*
 * Gives typed access to the three views of the item_child_list layout: an ImageView and two
 * TextViews under a RelativeLayout root. Both inflate overloads end in bind. bind resolves each
 * child id in turn, stops at the first one it cannot find, and turns that id into a resource name
 * for the exception message. A returned instance therefore always holds all three views.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChild;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTask;

  private ItemChildListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChild,
      @NonNull TextView txtName, @NonNull TextView txtTask) {
    this.rootView = rootView;
    this.imgChild = imgChild;
    this.txtName = txtName;
    this.txtTask = txtTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the root then gets no LayoutParams from a
    // container until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgChild;
      // Lookups search below the root, and the order here fixes which id the error reports when
      // several are absent.
      ImageView imgChild = ViewBindings.findChildViewById(rootView, id);
      if (imgChild == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTask;
      TextView txtTask = ViewBindings.findChildViewById(rootView, id);
      if (txtTask == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type fails with
      // ClassCastException rather than the missing-id error.
      return new ItemChildListBinding((RelativeLayout) rootView, imgChild, txtName, txtTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
