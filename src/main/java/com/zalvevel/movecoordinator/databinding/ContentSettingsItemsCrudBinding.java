/*
 * Binds the content_settings_items_crud layout to an ImageView, a ListView and a TextView, with
 * the LinearLayout root also exposed as lnync. inflate builds the tree and delegates to bind. bind
 * looks up the three children in order and returns an instance only if all are present; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentSettingsItemsCrudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEditSettingItems;

  @NonNull
  public final ListView listSettingsItems;

  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final TextView txtEditSettingItems;

  private ContentSettingsItemsCrudBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEditSettingItems, @NonNull ListView listSettingsItems,
      @NonNull LinearLayout lnync, @NonNull TextView txtEditSettingItems) {
    this.rootView = rootView;
    this.imgEditSettingItems = imgEditSettingItems;
    this.listSettingsItems = listSettingsItems;
    this.lnync = lnync;
    this.txtEditSettingItems = txtEditSettingItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsItemsCrudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsItemsCrudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so the inflater returns the layout root itself; parent,
    // when given, only shapes layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.content_settings_items_crud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsItemsCrudBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. For example, if only txtEditSettingItems is
    // missing, the image and list are found and the error names R.id.txtEditSettingItems.
    missingId: {
      id = R.id.imgEditSettingItems;
      ImageView imgEditSettingItems = ViewBindings.findChildViewById(rootView, id);
      if (imgEditSettingItems == null) {
        break missingId;
      }

      id = R.id.list_settings_items;
      ListView listSettingsItems = ViewBindings.findChildViewById(rootView, id);
      if (listSettingsItems == null) {
        break missingId;
      }

      // lnync is taken from the cast root rather than searched for, so it needs no null check, and
      // it leaves id untouched before the next lookup.
      LinearLayout lnync = (LinearLayout) rootView;

      id = R.id.txtEditSettingItems;
      TextView txtEditSettingItems = ViewBindings.findChildViewById(rootView, id);
      if (txtEditSettingItems == null) {
        break missingId;
      }

      // All three looked-up views are non-null here, and the cast requires a LinearLayout root.
      return new ContentSettingsItemsCrudBinding((LinearLayout) rootView, imgEditSettingItems,
          listSettingsItems, lnync, txtEditSettingItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
