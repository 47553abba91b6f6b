/*
 * Binds the item_crews layout: a ConstraintLayout root with two images, a name text and a
 * separator view, each exposed as a public final field. inflate builds the view tree and passes it
 * to bind. bind looks up the four children in declaration order and builds the instance through
 * the private constructor only when none is missing. Otherwise it throws a NullPointerException
 * carrying the resource name of the first ID not found.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemCrewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imgMyInfoCrew;

  @NonNull
  public final TextView txtCrewName;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.vSeparatorItem.
   */
  @NonNull
  public final View vSeparatorItem;

  private ItemCrewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6,
      @NonNull ImageView imgMyInfoCrew, @NonNull TextView txtCrewName,
      @NonNull View vSeparatorItem) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.imgMyInfoCrew = imgMyInfoCrew;
    this.txtCrewName = txtCrewName;
    this.vSeparatorItem = vSeparatorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params generated from a parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrewsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imgMyInfoCrew;
      ImageView imgMyInfoCrew = ViewBindings.findChildViewById(rootView, id);
      if (imgMyInfoCrew == null) {
        break missingId;
      }

      id = R.id.txtCrewName;
      TextView txtCrewName = ViewBindings.findChildViewById(rootView, id);
      if (txtCrewName == null) {
        break missingId;
      }

      id = R.id.vSeparatorItem;
      View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned views; the ConstraintLayout cast fails with
      // ClassCastException for any other root type.
      return new ItemCrewsBinding((ConstraintLayout) rootView, imageView6, imgMyInfoCrew,
          txtCrewName, vSeparatorItem);
    }
    // If only the separator is absent, the name here is
    // com.zalvevel.movecoordinator:id/vSeparatorItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
