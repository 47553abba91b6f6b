/*
 * Binds the item_list_inventory_item_linked layout, a Button root, and exposes it twice: as the
 * result of getRoot and as btnItem, which refer to one instance. inflate takes the same path as
 * the other bindings, handing the new root to bind.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvevel.movecoordinator.R;

public final class ItemListInventoryItemLinkedBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnItem;

  private ItemListInventoryItemLinkedBinding(@NonNull Button rootView, @NonNull Button btnItem) {
    this.rootView = rootView;
    this.btnItem = btnItem;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListInventoryItemLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListInventoryItemLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_inventory_item_linked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null argument throws a NullPointerException with the message "rootView" at once; otherwise
   * the only check is the cast, so a view of another type fails with ClassCastException rather
   * than with a missing-ID message.
   */
  @NonNull
  public static ItemListInventoryItemLinkedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button btnItem = (Button) rootView;

    return new ItemListInventoryItemLinkedBinding((Button) rootView, btnItem);
  }
}
