/*
 * Binds the dialog_list_item_inventory layout into final fields: a search EditText, a ListView,
 * two ImageViews, an inner RelativeLayout, a plain View and the root. Both inflate overloads build
 * the tree and pass it to bind. bind finds the children in a fixed order and throws a
 * NullPointerException naming the first missing id. When all are found, it calls the private
 * constructor, with the root also serving as rlyListItem.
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
public final class DialogListItemInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView. Because ImageButton extends ImageView, an ImageButton under this id in the
   * layout still binds here.
   */
  @NonNull
  public final ImageView btnBackListItem;

  @NonNull
  public final EditText edtSearchItem;

  @NonNull
  public final ImageView imgAddItem;

  @NonNull
  public final ListView listItem;

  @NonNull
  public final RelativeLayout rly1;

  @NonNull
  public final RelativeLayout rlyListItem;

  @NonNull
  public final View view1;

  /**
   * Called only from bind once every lookup has succeeded. The two ImageView parameters, and
   * likewise the two RelativeLayout ones, are positional and could be swapped without a compile
   * error.
   */
  private DialogListItemInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBackListItem, @NonNull EditText edtSearchItem,
      @NonNull ImageView imgAddItem, @NonNull ListView listItem, @NonNull RelativeLayout rly1,
      @NonNull RelativeLayout rlyListItem, @NonNull View view1) {
    this.rootView = rootView;
    this.btnBackListItem = btnBackListItem;
    this.edtSearchItem = edtSearchItem;
    this.imgAddItem = imgAddItem;
    this.listItem = listItem;
    this.rly1 = rly1;
    this.rlyListItem = rlyListItem;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by addView only when attachToParent is true. With a null
    // parent that call would throw, so a parent must come with attachToParent true.
    View root = inflater.inflate(R.layout.dialog_list_item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order below decides which id is reported. With edtSearchItem and listItem both absent,
    // the message names edtSearchItem, because the search stops there.
    missingId: {
      id = R.id.btnBackListItem;
      ImageView btnBackListItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBackListItem == null) {
        break missingId;
      }

      id = R.id.edtSearchItem;
      EditText edtSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchItem == null) {
        break missingId;
      }

      id = R.id.imgAddItem;
      ImageView imgAddItem = ViewBindings.findChildViewById(rootView, id);
      if (imgAddItem == null) {
        break missingId;
      }

      id = R.id.listItem;
      ListView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.rly1;
      RelativeLayout rly1 = ViewBindings.findChildViewById(rootView, id);
      if (rly1 == null) {
        break missingId;
      }

      // The root is used directly without a lookup, so no id is recorded. A root of another type
      // fails with ClassCastException rather than the named-id message.
      RelativeLayout rlyListItem = (RelativeLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogListItemInventoryBinding((RelativeLayout) rootView, btnBackListItem,
          edtSearchItem, imgAddItem, listItem, rly1, rlyListItem, view1);
    }
    // Runs only after a break, when id holds the view that was not found. The message carries the
    // full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
