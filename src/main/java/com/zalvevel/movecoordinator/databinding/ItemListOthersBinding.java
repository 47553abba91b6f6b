/*
 * Holds typed references to the six child views of the item_list_others layout, whose root is a
 * LinearLayout. inflate creates the layout and passes the root to bind. bind looks up comment_box,
 * imgDeleteOther, imgNote, title_box, view_others and view_others2 in that order. It builds the
 * binding only when all six are found, and otherwise throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemListOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentBox;

  @NonNull
  public final ImageButton imgDeleteOther;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final TextView titleBox;

  /**
   * viewOthers and viewOthers2 are typed as plain View, so the layout may use any view class under
   * these IDs without breaking the lookup; callers need a cast to use anything beyond View
   * methods.
   */
  @NonNull
  public final View viewOthers;

  @NonNull
  public final View viewOthers2;

  private ItemListOthersBinding(@NonNull LinearLayout rootView, @NonNull TextView commentBox,
      @NonNull ImageButton imgDeleteOther, @NonNull ImageView imgNote, @NonNull TextView titleBox,
      @NonNull View viewOthers, @NonNull View viewOthers2) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.imgDeleteOther = imgDeleteOther;
    this.imgNote = imgNote;
    this.titleBox = titleBox;
    this.viewOthers = viewOthers;
    this.viewOthers2 = viewOthers2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; inflating
   * with attachToRoot false first keeps the returned root the layout's own LinearLayout rather
   * than the parent.
   */
  @NonNull
  public static ItemListOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOthersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Field names differ from IDs here, with comment_box mapping to commentBox and title_box to
      // titleBox, and the error message uses the ID spelling, for example "...:id/comment_box".
      id = R.id.comment_box;
      TextView commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.imgDeleteOther;
      ImageButton imgDeleteOther = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteOther == null) {
        break missingId;
      }

      id = R.id.imgNote;
      ImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.title_box;
      TextView titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.view_others;
      View viewOthers = ViewBindings.findChildViewById(rootView, id);
      if (viewOthers == null) {
        break missingId;
      }

      id = R.id.view_others2;
      View viewOthers2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOthers2 == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a root of another ViewGroup type
      // that contains every child still throws ClassCastException here.
      return new ItemListOthersBinding((LinearLayout) rootView, commentBox, imgDeleteOther, imgNote,
          titleBox, viewOthers, viewOthers2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
