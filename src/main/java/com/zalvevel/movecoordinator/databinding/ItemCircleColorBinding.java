/*
 * Wraps the item_circle_color layout, whose root is a LinearLayout holding a RelativeLayout
 * container and a TextView, in typed fields. Inflation runs through the inflate overloads into
 * bind. bind finds container_circle and then textColor by id, and throws, naming the missing one,
 * if either is absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemCircleColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the resource id container_circle; the field name differs in form from the id
   * but refers to that view.
   */
  @NonNull
  public final RelativeLayout containerCircle;

  @NonNull
  public final TextView textColor;

  private ItemCircleColorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerCircle, @NonNull TextView textColor) {
    this.rootView = rootView;
    this.containerCircle = containerCircle;
    this.textColor = textColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With neither a parent nor attaching, the root is built without container LayoutParams and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_circle;
      RelativeLayout containerCircle = ViewBindings.findChildViewById(rootView, id);
      if (containerCircle == null) {
        break missingId;
      }

      id = R.id.textColor;
      TextView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, matching getRoot's return type; any other root type
      // fails the cast.
      return new ItemCircleColorBinding((LinearLayout) rootView, containerCircle, textColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
