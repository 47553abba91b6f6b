/*
 * Holds typed references to the views of the item_symbols layout: a RelativeLayout root with an
 * ImageView, a LinearLayout and a TextView. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up the three children by id in a fixed order and calls the
 * private constructor once all of them are found. A missing child ends in a NullPointerException
 * that names its id.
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

public final class ItemSymbolsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNewSymbolInv;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final TextView txtSymbol;

  private ItemSymbolsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNewSymbolInv,
      @NonNull LinearLayout ly1, @NonNull TextView txtSymbol) {
    this.rootView = rootView;
    this.imgNewSymbolInv = imgNewSymbolInv;
    this.ly1 = ly1;
    this.txtSymbol = txtSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymbolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymbolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater size the root's layout params
    // for that parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_symbols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymbolsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.imgNewSymbolInv;
      ImageView imgNewSymbolInv = ViewBindings.findChildViewById(rootView, id);
      if (imgNewSymbolInv == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.txtSymbol;
      TextView txtSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtSymbol == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type that
      // holds these ids throws ClassCastException here.
      return new ItemSymbolsBinding((RelativeLayout) rootView, imgNewSymbolInv, ly1, txtSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
