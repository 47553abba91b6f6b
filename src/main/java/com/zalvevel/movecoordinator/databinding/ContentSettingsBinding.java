/*
 * Binds the content_settings layout, whose only looked-up child is the gvSettings grid. The
 * LinearLayout root is exposed both through getRoot and as the lnync field. bind fails fast with a
 * NullPointerException when the grid is absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvSettings;

  @NonNull
  public final LinearLayout lnync;

  private ContentSettingsBinding(@NonNull LinearLayout rootView, @NonNull GridView gvSettings,
      @NonNull LinearLayout lnync) {
    this.rootView = rootView;
    this.gvSettings = gvSettings;
    this.lnync = lnync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's top view; attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block, and the check throws directly.
    int id = R.id.gvSettings;
    GridView gvSettings = ViewBindings.findChildViewById(rootView, id);
    if (gvSettings == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // lnync is the root itself, so it is taken by casting rootView rather than searched for, since
    // findChildViewById never matches the view it starts from.
    LinearLayout lnync = (LinearLayout) rootView;

    return new ContentSettingsBinding((LinearLayout) rootView, gvSettings, lnync);
  }
}
