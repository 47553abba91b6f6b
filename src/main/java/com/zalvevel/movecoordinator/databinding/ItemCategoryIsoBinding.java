/*
 * Binds a small item layout whose ConstraintLayout root is exposed twice, as getRoot and as the
 * public lyItemRoom field, together with one TextView child. Inflation produces the tree and bind
 * looks up that single child, throwing a NullPointerException with its resource name when it is
 * absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemCategoryIsoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout lyItemRoom;

  @NonNull
  public final TextView roomName;

  private ItemCategoryIsoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyItemRoom, @NonNull TextView roomName) {
    this.rootView = rootView;
    this.lyItemRoom = lyItemRoom;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryIsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryIsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_iso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryIsoBinding bind(@NonNull View rootView) {
    // The root view itself fills this field instead of a child found by ID, so no lookup can fail
    // for it. A non-ConstraintLayout root throws here.
    ConstraintLayout lyItemRoom = (ConstraintLayout) rootView;

    int id = R.id.room_name;
    TextView roomName = ViewBindings.findChildViewById(rootView, id);
    // With only one child to check, the missing-ID path is inline rather than a labeled block. The
    // message names room_name.
    if (roomName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and lyItemRoom are passed the same view, so the binding holds one object under two
    // names.
    return new ItemCategoryIsoBinding((ConstraintLayout) rootView, lyItemRoom, roomName);
  }
}
