/*
 * Binds the item_list_accessinfo layout to typed fields: a LinearLayout root holding three
 * TextViews, an ImageButton, an ImageView and two plain Views. inflate always routes through bind,
 * which checks the seven children in a fixed order and throws on the first one missing. Otherwise
 * the private constructor stores them with the root, and getRoot returns that LinearLayout.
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

public final class ItemListAccessinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentBox;

  @NonNull
  public final TextView descriptionBox;

  @NonNull
  public final ImageButton imgDeleteAccesInfo;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final TextView titleBox;

  /**
   * viewAccess and viewOthers2 are typed only as View, so callers get no subtype methods without a
   * cast.
   */
  @NonNull
  public final View viewAccess;

  @NonNull
  public final View viewOthers2;

  private ItemListAccessinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView commentBox,
      @NonNull TextView descriptionBox, @NonNull ImageButton imgDeleteAccesInfo,
      @NonNull ImageView imgNote, @NonNull TextView titleBox, @NonNull View viewAccess,
      @NonNull View viewOthers2) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.descriptionBox = descriptionBox;
    this.imgDeleteAccesInfo = imgDeleteAccesInfo;
    this.imgNote = imgNote;
    this.titleBox = titleBox;
    this.viewAccess = viewAccess;
    this.viewOthers2 = viewOthers2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAccessinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAccessinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the root gets parent-typed LayoutParams while
    // inflate still returns the root. The optional addView does the attaching, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_list_accessinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAccessinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Resource ids use underscores (comment_box) while the fields use camel case (commentBox).
      // Renaming an id in the layout changes which R.id constant must be referenced here.
      id = R.id.comment_box;
      TextView commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.description_box;
      TextView descriptionBox = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBox == null) {
        break missingId;
      }

      id = R.id.imgDeleteAccesInfo;
      ImageButton imgDeleteAccesInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteAccesInfo == null) {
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

      id = R.id.view_access;
      // Each typed lookup above throws ClassCastException if the found view has another class;
      // this one accepts any View found under the id.
      View viewAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewAccess == null) {
        break missingId;
      }

      id = R.id.view_others2;
      View viewOthers2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOthers2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root must itself be a
      // LinearLayout, or the cast throws.
      return new ItemListAccessinfoBinding((LinearLayout) rootView, commentBox, descriptionBox,
          imgDeleteAccesInfo, imgNote, titleBox, viewAccess, viewOthers2);
    }
    // Example: if comment_box exists but description_box does not, id holds R.id.description_box
    // and the message ends with id/description_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
