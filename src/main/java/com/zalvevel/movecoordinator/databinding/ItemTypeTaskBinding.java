/*
 * Binds the item_type_task layout, whose RelativeLayout root holds two Buttons, an EditText, a
 * ListView, a nested RelativeLayout and a plain View. The root also serves as the rlyListItem
 * field. The inflate overloads lead into bind, which looks up six children in order and reuses the
 * root for rlyListItem without a lookup. Any absent child ends bind with a NullPointerException
 * naming its id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemTypeTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtNewTaskType;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final RelativeLayout rly1;

  @NonNull
  public final RelativeLayout rlyListItem;

  @NonNull
  public final View view1;

  /**
   * rootView and rlyListItem arrive as the same object from bind, so both fields refer to one
   * view.
   */
  private ItemTypeTaskBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull EditText edtNewTaskType, @NonNull ListView itemList,
      @NonNull RelativeLayout rly1, @NonNull RelativeLayout rlyListItem, @NonNull View view1) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.edtNewTaskType = edtNewTaskType;
    this.itemList = itemList;
    this.rly1 = rly1;
    this.rlyListItem = rlyListItem;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; the root is not
    // attached at this step.
    View root = inflater.inflate(R.layout.item_type_task, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // Trace: if btnAdd exists but btnCancel does not, the block breaks with id set to
      // R.id.btnCancel, and edtNewTaskType, itemList, rly1 and view1 are not searched.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtNewTaskType;
      EditText edtNewTaskType = ViewBindings.findChildViewById(rootView, id);
      if (edtNewTaskType == null) {
        break missingId;
      }

      id = R.id.itemList;
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.rly1;
      RelativeLayout rly1 = ViewBindings.findChildViewById(rootView, id);
      if (rly1 == null) {
        break missingId;
      }

      // The root layout itself carries the rlyListItem id.
      RelativeLayout rlyListItem = (RelativeLayout) rootView;

      // id is not changed for rlyListItem, so it still holds R.id.rly1 up to here; a missing view1
      // therefore reports view1, and rlyListItem can never be the reported id.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as rlyListItem, so getRoot() and rlyListItem
      // return the same view.
      return new ItemTypeTaskBinding((RelativeLayout) rootView, btnAdd, btnCancel, edtNewTaskType,
          itemList, rly1, rlyListItem, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
