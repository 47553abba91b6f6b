/*
 * Gives typed access to the views of the item_menu layout, so callers do not have to look each one
 * up. Both inflate methods build the layout and then call bind. A caller can also pass an already
 * inflated root straight to bind. bind looks up four children in a fixed order and throws on the
 * first one that is absent, so every instance it returns has all fields set.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgModule;

  @NonNull
  public final RelativeLayout rlModule;

  @NonNull
  public final TextView txtModule;

  @NonNull
  public final View vModule;

  private ItemMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgModule,
      @NonNull RelativeLayout rlModule, @NonNull TextView txtModule, @NonNull View vModule) {
    this.rootView = rootView;
    this.imgModule = imgModule;
    this.rlModule = rlModule;
    this.txtModule = txtModule;
    this.vModule = vModule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only supplies layout parameters, and
    // attaching is done by hand below, so bind gets the layout's own root either way.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.imgModule;
      // A null result jumps past the return below, and id still names the view that was not found.
      ImageView imgModule = ViewBindings.findChildViewById(rootView, id);
      if (imgModule == null) {
        break missingId;
      }

      id = R.id.rlModule;
      RelativeLayout rlModule = ViewBindings.findChildViewById(rootView, id);
      if (rlModule == null) {
        break missingId;
      }

      id = R.id.txtModule;
      TextView txtModule = ViewBindings.findChildViewById(rootView, id);
      if (txtModule == null) {
        break missingId;
      }

      id = R.id.vModule;
      View vModule = ViewBindings.findChildViewById(rootView, id);
      if (vModule == null) {
        break missingId;
      }

      return new ItemMenuBinding((RelativeLayout) rootView, imgModule, rlModule, txtModule,
          vModule);
    }
    // id holds the last id tried, so the message names the first missing view in lookup order. For
    // example, if txtModule and vModule are both absent, it reports txtModule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
