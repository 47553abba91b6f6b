/*
 * Binds the item_custom_filter_list layout and keeps its RelativeLayout root, one ImageView and
 * three TextViews. Callers either call inflate, which creates the tree and then binds it, or call
 * bind on a view tree they already have. Both paths resolve every child by ID before the private
 * constructor runs. If any ID is missing from the tree, bind throws instead of returning a partly
 * filled binding.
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

public final class ItemCustomFilterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeleteFilter;

  @NonNull
  public final TextView txtField;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtop;

  private ItemCustomFilterListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDeleteFilter, @NonNull TextView txtField, @NonNull TextView txtValue,
      @NonNull TextView txtop) {
    this.rootView = rootView;
    this.imgDeleteFilter = imgDeleteFilter;
    this.txtField = txtField;
    this.txtValue = txtValue;
    this.txtop = txtop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_filter_list, parent, false);
    // Inflating with attach set to true would return parent instead of the item root. Adding the
    // root here keeps root pointing at the item view that bind inspects and getRoot later returns.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFilterListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // The four lookups run in the order imgDeleteFilter, txtField, txtValue, txtop. If txtField
    // and txtop are both absent, only txtField is reported, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.imgDeleteFilter;
      ImageView imgDeleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteFilter == null) {
        break missingId;
      }

      id = R.id.txtField;
      TextView txtField = ViewBindings.findChildViewById(rootView, id);
      if (txtField == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txtop;
      TextView txtop = ViewBindings.findChildViewById(rootView, id);
      if (txtop == null) {
        break missingId;
      }

      return new ItemCustomFilterListBinding((RelativeLayout) rootView, imgDeleteFilter, txtField,
          txtValue, txtop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
