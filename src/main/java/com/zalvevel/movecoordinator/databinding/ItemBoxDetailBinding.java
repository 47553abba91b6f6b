/*
 * Binds an item layout rooted at a LinearLayout and keeps seven descendants as final fields: two
 * ImageViews, two containers, two TextViews and one plain View. Inflation produces a detached
 * tree, optionally attaches it, and passes it to bind. Bind looks up the seven IDs in declaration
 * order and throws a NullPointerException naming the first one not found. No listeners or values
 * are set here.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemBoxDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgSubtract;

  @NonNull
  public final LinearLayout lyContentOther;

  @NonNull
  public final RelativeLayout rlOptionDetail;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBoxDescription;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewBox;

  private ItemBoxDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgSubtract, @NonNull LinearLayout lyContentOther,
      @NonNull RelativeLayout rlOptionDetail, @NonNull TextView txtAmount,
      @NonNull TextView txtBoxDescription, @NonNull View viewBox) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgSubtract = imgSubtract;
    this.lyContentOther = lyContentOther;
    this.rlOptionDetail = rlOptionDetail;
    this.txtAmount = txtAmount;
    this.txtBoxDescription = txtBoxDescription;
    this.viewBox = viewBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned LinearLayout is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the item root itself. A non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.item_box_detail, parent, false);
    // A true flag with a null parent fails, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to its ID.
    int id;
    missingId: {
      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgSubtract;
      ImageView imgSubtract = ViewBindings.findChildViewById(rootView, id);
      if (imgSubtract == null) {
        break missingId;
      }

      id = R.id.lyContentOther;
      LinearLayout lyContentOther = ViewBindings.findChildViewById(rootView, id);
      if (lyContentOther == null) {
        break missingId;
      }

      id = R.id.rlOptionDetail;
      RelativeLayout rlOptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionDetail == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBoxDescription;
      TextView txtBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxDescription == null) {
        break missingId;
      }

      // The last lookup. Because its target type is View, only absence, not class, can stop bind
      // here.
      id = R.id.viewBox;
      View viewBox = ViewBindings.findChildViewById(rootView, id);
      if (viewBox == null) {
        break missingId;
      }

      // All seven views are present. The root cast needs a LinearLayout, or it throws
      // ClassCastException.
      return new ItemBoxDetailBinding((LinearLayout) rootView, imgAdd, imgSubtract, lyContentOther,
          rlOptionDetail, txtAmount, txtBoxDescription, viewBox);
    }
    // Whatever ID was stored just before the break is resolved here. For instance, a missing
    // lyContentOther yields its name, and rlOptionDetail, txtAmount, txtBoxDescription and viewBox
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
