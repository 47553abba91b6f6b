/*
 * Binds the item_gv_settings layout, a RelativeLayout root with a settings image and a settings
 * text. The inflate overloads build the tree and delegate to bind, which finds both children by
 * their snake-case IDs and throws if either is absent. The fields are camelCase versions of those
 * IDs.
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

public final class ItemGvSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final TextView txtTextSettings;

  private ItemGvSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSettings,
      @NonNull TextView txtTextSettings) {
    this.rootView = rootView;
    this.imgSettings = imgSettings;
    this.txtTextSettings = txtTextSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGvSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and its layout params are not adapted to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGvSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches, and it requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gv_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGvSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current search, so the error path reports the first view not found.
    int id;
    missingId: {
      // The ID is img_settings, although the field is imgSettings, so error messages show the
      // snake-case name.
      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.txt_text_settings;
      TextView txtTextSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtTextSettings == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ItemGvSettingsBinding((RelativeLayout) rootView, imgSettings, txtTextSettings);
    }
    // Yields, for example, com.zalvevel.movecoordinator:id/txt_text_settings for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
