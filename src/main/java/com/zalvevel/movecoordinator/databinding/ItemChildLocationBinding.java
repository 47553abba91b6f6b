/*
 * Binds the item_child_location layout to typed fields: a RelativeLayout root containing a
 * ListView, an inner RelativeLayout, two TextViews and a view kept under the name imgSelected.
 * Both inflate overloads feed the new root to bind. bind walks five id lookups in a fixed order
 * and throws, naming the first unresolved id, as soon as one returns null. The sixth field,
 * rlFilter, is the root itself, so it never fails a lookup.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemChildLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View rather than an image type, so callers get only View methods from it
   * unless they cast.
   */
  @NonNull
  public final View imgSelected;

  @NonNull
  public final ListView list1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView txtTitleChild;

  @NonNull
  public final TextView txtTitleSlot;

  private ItemChildLocationBinding(@NonNull RelativeLayout rootView, @NonNull View imgSelected,
      @NonNull ListView list1, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlFilter,
      @NonNull TextView txtTitleChild, @NonNull TextView txtTitleSlot) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.list1 = list1;
    this.rl1 = rl1;
    this.rlFilter = rlFilter;
    this.txtTitleChild = txtTitleChild;
    this.txtTitleSlot = txtTitleSlot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns this layout's root. When attaching is
    // requested, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_child_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgSelected;
      View imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.list1;
      // Four lookups come after this one, so a layout lacking both list1 and rl1 is reported as
      // list1, the earlier of the two.
      ListView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // rootView is reused under this field, so the root is reachable both through getRoot and
      // through rlFilter.
      RelativeLayout rlFilter = (RelativeLayout) rootView;

      id = R.id.txtTitleChild;
      TextView txtTitleChild = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleChild == null) {
        break missingId;
      }

      id = R.id.txtTitleSlot;
      TextView txtTitleSlot = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSlot == null) {
        break missingId;
      }

      return new ItemChildLocationBinding((RelativeLayout) rootView, imgSelected, list1, rl1,
          rlFilter, txtTitleChild, txtTitleSlot);
    }
    // The resource name reads like "com.zalvevel.movecoordinator:id/list1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
