/*
 * Binds the content_settings_favorite_items layout to an EditText, a GridView, a
 * HorizontalScrollView and a ListView. The LinearLayout root is exposed both by getRoot and as
 * lnync. inflate creates the tree and delegates to bind, which resolves the four children in
 * order. bind returns an instance only when all four exist; otherwise it throws with the name of
 * the first one not found.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentSettingsFavoriteItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtFindItem;

  @NonNull
  public final GridView horizontalDvPerRoom;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewPerRoom;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final LinearLayout lnync;

  private ContentSettingsFavoriteItemsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtFindItem, @NonNull GridView horizontalDvPerRoom,
      @NonNull HorizontalScrollView horizontalScrollViewPerRoom, @NonNull ListView listItems,
      @NonNull LinearLayout lnync) {
    this.rootView = rootView;
    this.edtFindItem = edtFindItem;
    this.horizontalDvPerRoom = horizontalDvPerRoom;
    this.horizontalScrollViewPerRoom = horizontalScrollViewPerRoom;
    this.listItems = listItems;
    this.lnync = lnync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsFavoriteItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsFavoriteItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps root as the layout's own top view,
    // which bind expects, while parent still shapes its layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_settings_favorite_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsFavoriteItemsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the failed lookup. For example, if listItems is absent, the
    // first three lookups succeed and the exception names R.id.listItems.
    missingId: {
      id = R.id.edtFindItem;
      EditText edtFindItem = ViewBindings.findChildViewById(rootView, id);
      if (edtFindItem == null) {
        break missingId;
      }

      id = R.id.horizontal_dv_perRoom;
      GridView horizontalDvPerRoom = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDvPerRoom == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView_perRoom;
      HorizontalScrollView horizontalScrollViewPerRoom = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollViewPerRoom == null) {
        break missingId;
      }

      id = R.id.listItems;
      ListView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips the view it starts from, so
      // lnync is the cast root and needs no null check.
      LinearLayout lnync = (LinearLayout) rootView;

      return new ContentSettingsFavoriteItemsBinding((LinearLayout) rootView, edtFindItem,
          horizontalDvPerRoom, horizontalScrollViewPerRoom, listItems, lnync);
    }
    // getResourceName gives the full resource name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
