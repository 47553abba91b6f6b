/*
 * Binds the dialog_list_linked_item_inventory layout, whose ids all carry a Linked or ItemLinked
 * suffix, into final typed fields. It holds a search EditText, a ListView, two ImageViews, an
 * inner RelativeLayout, a plain View and the root. Both inflate overloads build the tree and hand
 * it to bind. bind looks up six children in a fixed order and throws a NullPointerException naming
 * the first missing id. Otherwise it builds the binding, with the root also stored as
 * rlyListItemLinked.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

@SuppressWarnings("unused")
public final class DialogListLinkedItemInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView, so the layout may use ImageView or its subclass ImageButton under this id.
   */
  @NonNull
  public final ImageView btnBackListItemLinked;

  @NonNull
  public final EditText edtSearchItemLinked;

  @NonNull
  public final ImageView imgAddItemLinked;

  @NonNull
  public final ListView listItemLinked;

  @NonNull
  public final RelativeLayout rly1ItemLinked;

  @NonNull
  public final RelativeLayout rlyListItemLinked;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View view1ItemLinked;

  /**
   * Only bind calls this, with every argument already found, so no field is ever null. Arguments
   * are positional, and same-typed ones such as the two ImageViews would compile if swapped.
   */
  private DialogListLinkedItemInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBackListItemLinked, @NonNull EditText edtSearchItemLinked,
      @NonNull ImageView imgAddItemLinked, @NonNull ListView listItemLinked,
      @NonNull RelativeLayout rly1ItemLinked, @NonNull RelativeLayout rlyListItemLinked,
      @NonNull View view1ItemLinked) {
    this.rootView = rootView;
    this.btnBackListItemLinked = btnBackListItemLinked;
    this.edtSearchItemLinked = edtSearchItemLinked;
    this.imgAddItemLinked = imgAddItemLinked;
    this.listItemLinked = listItemLinked;
    this.rly1ItemLinked = rly1ItemLinked;
    this.rlyListItemLinked = rlyListItemLinked;
    this.view1ItemLinked = view1ItemLinked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListLinkedItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListLinkedItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. When attachToParent is true, addView is
    // called on parent directly, so it must not be null then.
    View root = inflater.inflate(R.layout.dialog_list_linked_item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogListLinkedItemInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the view that was not found. If listItemLinked and rly1ItemLinked
    // were both absent, the message names listItemLinked and the later lookups never run.
    missingId: {
      id = R.id.btnBackListItemLinked;
      ImageView btnBackListItemLinked = ViewBindings.findChildViewById(rootView, id);
      if (btnBackListItemLinked == null) {
        break missingId;
      }

      id = R.id.edtSearchItemLinked;
      EditText edtSearchItemLinked = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchItemLinked == null) {
        break missingId;
      }

      id = R.id.imgAddItemLinked;
      ImageView imgAddItemLinked = ViewBindings.findChildViewById(rootView, id);
      if (imgAddItemLinked == null) {
        break missingId;
      }

      id = R.id.listItemLinked;
      ListView listItemLinked = ViewBindings.findChildViewById(rootView, id);
      if (listItemLinked == null) {
        break missingId;
      }

      id = R.id.rly1ItemLinked;
      RelativeLayout rly1ItemLinked = ViewBindings.findChildViewById(rootView, id);
      if (rly1ItemLinked == null) {
        break missingId;
      }

      // Taken from the root without a lookup, since findChildViewById searches only below the
      // root. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlyListItemLinked = (RelativeLayout) rootView;

      id = R.id.view1ItemLinked;
      View view1ItemLinked = ViewBindings.findChildViewById(rootView, id);
      if (view1ItemLinked == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it and rlyListItemLinked end up as the same
      // object.
      return new DialogListLinkedItemInventoryBinding((RelativeLayout) rootView,
          btnBackListItemLinked, edtSearchItemLinked, imgAddItemLinked, listItemLinked,
          rly1ItemLinked, rlyListItemLinked, view1ItemLinked);
    }
    // The full resource name of the missing id, in package:type/entry form, becomes part of the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
