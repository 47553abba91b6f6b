/*
 * Binds the item_room_specialist layout: a ConstraintLayout root holding a CardView and two
 * TextViews. inflate builds the tree and delegates to bind. bind checks each child in turn and
 * throws naming the first missing id, so a constructed binding never has a null view.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemRoomSpecialistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHomeItem;

  @NonNull
  public final TextView txtTitleItem;

  @NonNull
  public final TextView txtTitleRoomItem;

  private ItemRoomSpecialistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHomeItem, @NonNull TextView txtTitleItem,
      @NonNull TextView txtTitleRoomItem) {
    this.rootView = rootView;
    this.cvHomeItem = cvHomeItem;
    this.txtTitleItem = txtTitleItem;
    this.txtTitleRoomItem = txtTitleRoomItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomSpecialistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomSpecialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what bind receives; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_room_specialist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomSpecialistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cvHomeItem;
      // The CardView is looked up first; an element with this id of another view type would throw
      // ClassCastException at this assignment.
      CardView cvHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeItem == null) {
        break missingId;
      }

      id = R.id.txtTitleItem;
      TextView txtTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleItem == null) {
        break missingId;
      }

      id = R.id.txtTitleRoomItem;
      TextView txtTitleRoomItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRoomItem == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens after all lookups; another root type throws
      // ClassCastException here.
      return new ItemRoomSpecialistBinding((ConstraintLayout) rootView, cvHomeItem, txtTitleItem,
          txtTitleRoomItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
