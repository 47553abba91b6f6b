/*
 * Binds the item_piece layout: an ImageView, four TextViews and a plain View, all found under a
 * RelativeLayout root that is also exposed as rlFilter. Both inflate overloads finish in bind.
 * bind resolves the six children one after another and builds the binding only when none is
 * missing, otherwise it throws with the first missing id's resource name.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemPieceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView txtBayChild;

  @NonNull
  public final TextView txtPieceChild;

  @NonNull
  public final TextView txtRackChild;

  @NonNull
  public final TextView txtTierChild;

  /**
   * Typed as plain View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View v1;

  private ItemPieceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelected,
      @NonNull RelativeLayout rlFilter, @NonNull TextView txtBayChild,
      @NonNull TextView txtPieceChild, @NonNull TextView txtRackChild,
      @NonNull TextView txtTierChild, @NonNull View v1) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.rlFilter = rlFilter;
    this.txtBayChild = txtBayChild;
    this.txtPieceChild = txtPieceChild;
    this.txtRackChild = txtRackChild;
    this.txtTierChild = txtTierChild;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view itself, not parent; a null parent combined
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_piece, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPieceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Six lookups run in this order. For example, if txtPieceChild is absent, id holds
      // R.id.txtPieceChild when the break happens, and txtRackChild, txtTierChild and v1 are never
      // searched.
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // The root itself serves as rlFilter, so this step cannot fail and leaves id unchanged.
      RelativeLayout rlFilter = (RelativeLayout) rootView;

      id = R.id.txtBayChild;
      TextView txtBayChild = ViewBindings.findChildViewById(rootView, id);
      if (txtBayChild == null) {
        break missingId;
      }

      id = R.id.txtPieceChild;
      TextView txtPieceChild = ViewBindings.findChildViewById(rootView, id);
      if (txtPieceChild == null) {
        break missingId;
      }

      id = R.id.txtRackChild;
      TextView txtRackChild = ViewBindings.findChildViewById(rootView, id);
      if (txtRackChild == null) {
        break missingId;
      }

      id = R.id.txtTierChild;
      TextView txtTierChild = ViewBindings.findChildViewById(rootView, id);
      if (txtTierChild == null) {
        break missingId;
      }

      id = R.id.v1;
      // The target type is View, so any element carrying this id satisfies the lookup; only its
      // absence can fail.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Casting the root last means a non-RelativeLayout root is only detected after all six
      // children were found.
      return new ItemPieceBinding((RelativeLayout) rootView, imgSelected, rlFilter, txtBayChild,
          txtPieceChild, txtRackChild, txtTierChild, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
