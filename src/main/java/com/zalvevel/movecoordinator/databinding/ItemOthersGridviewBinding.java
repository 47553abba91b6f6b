/*
 * Binds the item_others_gridview layout: a RelativeLayout root holding a LinearLayout and a
 * TextView. Both inflate methods produce the root and pass it to bind. bind finds the two children
 * in order and throws on the first one missing, naming its id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemOthersGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyContentOther;

  /**
   * Field name and id differ: this holds the view with id txtItem_Other.
   */
  @NonNull
  public final TextView txtItemOther;

  private ItemOthersGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyContentOther, @NonNull TextView txtItemOther) {
    this.rootView = rootView;
    this.lyContentOther = lyContentOther;
    this.txtItemOther = txtItemOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOthersGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOthersGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater. The parent, when given, only shapes layout
    // parameters, and the root is added below on request.
    View root = inflater.inflate(R.layout.item_others_gridview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOthersGridviewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.lyContentOther;
      // A null here breaks out with id naming lyContentOther, so txtItem_Other is not even looked
      // up.
      LinearLayout lyContentOther = ViewBindings.findChildViewById(rootView, id);
      if (lyContentOther == null) {
        break missingId;
      }

      id = R.id.txtItem_Other;
      TextView txtItemOther = ViewBindings.findChildViewById(rootView, id);
      if (txtItemOther == null) {
        break missingId;
      }

      // Reached only when both children were found. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ItemOthersGridviewBinding((RelativeLayout) rootView, lyContentOther, txtItemOther);
    }
    // The message carries the resource name of txtItem_Other, not txtItemOther, when that view is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
