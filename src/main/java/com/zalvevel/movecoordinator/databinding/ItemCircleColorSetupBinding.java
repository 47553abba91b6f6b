/*
 * Exposes the item_circle_color_setup layout's RelativeLayout container and TextView through typed
 * fields, with a LinearLayout as root. It uses the same ids and field types as the
 * item_circle_color binding, but against a separate layout resource. Both inflate overloads end in
 * bind, which resolves container_circle, then textColor, and throws naming the first that is
 * absent.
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

public final class ItemCircleColorSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerCircle;

  @NonNull
  public final TextView textColor;

  private ItemCircleColorSetupBinding(@NonNull LinearLayout rootView,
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
  public static ItemCircleColorSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleColorSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attachment is done by addView below so that bind receives
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.item_circle_color_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleColorSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_circle;
      // Resolved first, so if both views are missing the exception names container_circle.
      RelativeLayout containerCircle = ViewBindings.findChildViewById(rootView, id);
      if (containerCircle == null) {
        break missingId;
      }

      id = R.id.textColor;
      TextView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view of another type passed to bind throws
      // ClassCastException.
      return new ItemCircleColorSetupBinding((LinearLayout) rootView, containerCircle, textColor);
    }
    // The message names the id, for example "com.zalvevel.movecoordinator:id/textColor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
