/*
 * Holds typed references to the views of the dialog_list_item_estimate layout: a back button, a
 * ListView, an inner container, a plain View and the root. Both inflate overloads pass the new
 * tree to bind. bind checks four child ids in order, reuses the root itself as rlyListItem, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

@SuppressWarnings("unused")
public final class DialogListItemEstimateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackListItem;

  @NonNull
  public final ListView listItemEstimate;

  @NonNull
  public final RelativeLayout rlyBox1;

  /**
   * Always the same object as rootView, since bind takes it from the root instead of searching by
   * id.
   */
  @NonNull
  public final RelativeLayout rlyListItem;

  @NonNull
  public final View view1;

  private DialogListItemEstimateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackListItem, @NonNull ListView listItemEstimate,
      @NonNull RelativeLayout rlyBox1, @NonNull RelativeLayout rlyListItem, @NonNull View view1) {
    this.rootView = rootView;
    this.btnBackListItem = btnBackListItem;
    this.listItemEstimate = listItemEstimate;
    this.rlyBox1 = rlyBox1;
    this.rlyListItem = rlyListItem;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. A true attachToParent needs a non-null
    // parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.dialog_list_item_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemEstimateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If listItemEstimate were missing, the break leaves id at R.id.listItemEstimate, the message
    // below names that id, and rlyBox1 and view1 are not checked.
    missingId: {
      id = R.id.btnBackListItem;
      ImageButton btnBackListItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBackListItem == null) {
        break missingId;
      }

      id = R.id.listItemEstimate;
      ListView listItemEstimate = ViewBindings.findChildViewById(rootView, id);
      if (listItemEstimate == null) {
        break missingId;
      }

      id = R.id.rlyBox1;
      RelativeLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException instead of the
      // missing-view error.
      RelativeLayout rlyListItem = (RelativeLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView and rlyListItem are passed as the same object, so either field reaches the root.
      return new DialogListItemEstimateBinding((RelativeLayout) rootView, btnBackListItem,
          listItemEstimate, rlyBox1, rlyListItem, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
