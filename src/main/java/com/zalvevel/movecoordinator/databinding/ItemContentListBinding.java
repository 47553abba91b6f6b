/*
 * Gives typed access to the item_content_list layout: an ImageButton and a TextView under a
 * RelativeLayout root. inflate builds the tree and calls bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up imgDeleteItem, then txtContentListValue, and throws
 * naming the first that is missing, so a returned instance always holds both.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemContentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgDeleteItem;

  @NonNull
  public final TextView txtContentListValue;

  private ItemContentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgDeleteItem, @NonNull TextView txtContentListValue) {
    this.rootView = rootView;
    this.imgDeleteItem = imgDeleteItem;
    this.txtContentListValue = txtContentListValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form; the root is created without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields this layout's root, with LayoutParams suited to
    // parent, before any manual addView.
    View root = inflater.inflate(R.layout.item_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgDeleteItem;
      ImageButton imgDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteItem == null) {
        break missingId;
      }

      id = R.id.txtContentListValue;
      TextView txtContentListValue = ViewBindings.findChildViewById(rootView, id);
      if (txtContentListValue == null) {
        break missingId;
      }

      return new ItemContentListBinding((RelativeLayout) rootView, imgDeleteItem,
          txtContentListValue);
    }
    // Reached only after a break, so id holds the one lookup that returned null, for example
    // imgDeleteItem's id when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
