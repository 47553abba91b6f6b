/*
 * Binds the views of the item_inventory_gogistix_id layout to public fields, with a
 * ConstraintLayout as the root. inflate builds the tree and passes its root to bind, or bind is
 * given a root inflated elsewhere. bind resolves eleven children and throws on the first one it
 * cannot find. Unlike the other bindings, one public field, clInventoryItem, is the root itself
 * rather than a child.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemInventoryGogistixIdBinding implements ViewBinding {
  /**
   * Same object as clInventoryItem, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the cast root here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout clInventoryItem;

  @NonNull
  public final ImageView imgContactJob;

  @NonNull
  public final ImageView imgMapJob;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView txtAddressJob;

  @NonNull
  public final TextView txtGogistixId;

  @NonNull
  public final TextView txtGogistixIdCode;

  @NonNull
  public final TextView txtNameJob;

  @NonNull
  public final TextView txtNumberJob;

  @NonNull
  public final TextView txtScheduledJob;

  @NonNull
  public final TextView txtSentBy;

  @NonNull
  public final TextView txtSentByName;

  /**
   * Private; bind is the only caller, and it passes the cast root twice, as rootView and as
   * clInventoryItem.
   */
  private ItemInventoryGogistixIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInventoryItem, @NonNull ImageView imgContactJob,
      @NonNull ImageView imgMapJob, @NonNull LinearLayout linearLayout2,
      @NonNull TextView txtAddressJob, @NonNull TextView txtGogistixId,
      @NonNull TextView txtGogistixIdCode, @NonNull TextView txtNameJob,
      @NonNull TextView txtNumberJob, @NonNull TextView txtScheduledJob, @NonNull TextView txtSentBy,
      @NonNull TextView txtSentByName) {
    this.rootView = rootView;
    this.clInventoryItem = clInventoryItem;
    this.imgContactJob = imgContactJob;
    this.imgMapJob = imgMapJob;
    this.linearLayout2 = linearLayout2;
    this.txtAddressJob = txtAddressJob;
    this.txtGogistixId = txtGogistixId;
    this.txtGogistixIdCode = txtGogistixIdCode;
    this.txtNameJob = txtNameJob;
    this.txtNumberJob = txtNumberJob;
    this.txtScheduledJob = txtScheduledJob;
    this.txtSentBy = txtSentBy;
    this.txtSentByName = txtSentByName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view, which is also exposed as clInventoryItem.
    return rootView;
  }

  @NonNull
  public static ItemInventoryGogistixIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved, and the
    // caller attaches the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryGogistixIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's ConstraintLayout rather than the
    // parent; any attaching happens manually below.
    View root = inflater.inflate(R.layout.item_inventory_gogistix_id, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryGogistixIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present.
      ConstraintLayout clInventoryItem = (ConstraintLayout) rootView;

      // Each id is set before its search so that a break leaves id naming the first missing view
      // in this order.
      id = R.id.imgContactJob;
      ImageView imgContactJob = ViewBindings.findChildViewById(rootView, id);
      if (imgContactJob == null) {
        break missingId;
      }

      id = R.id.imgMapJob;
      ImageView imgMapJob = ViewBindings.findChildViewById(rootView, id);
      if (imgMapJob == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.txtAddressJob;
      TextView txtAddressJob = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressJob == null) {
        break missingId;
      }

      id = R.id.txtGogistixId;
      TextView txtGogistixId = ViewBindings.findChildViewById(rootView, id);
      if (txtGogistixId == null) {
        break missingId;
      }

      id = R.id.txtGogistixIdCode;
      TextView txtGogistixIdCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGogistixIdCode == null) {
        break missingId;
      }

      id = R.id.txtNameJob;
      TextView txtNameJob = ViewBindings.findChildViewById(rootView, id);
      if (txtNameJob == null) {
        break missingId;
      }

      id = R.id.txtNumberJob;
      TextView txtNumberJob = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberJob == null) {
        break missingId;
      }

      id = R.id.txtScheduledJob;
      TextView txtScheduledJob = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledJob == null) {
        break missingId;
      }

      id = R.id.txtSentBy;
      TextView txtSentBy = ViewBindings.findChildViewById(rootView, id);
      if (txtSentBy == null) {
        break missingId;
      }

      id = R.id.txtSentByName;
      TextView txtSentByName = ViewBindings.findChildViewById(rootView, id);
      if (txtSentByName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast again here to fill
      // rootView.
      return new ItemInventoryGogistixIdBinding((ConstraintLayout) rootView, clInventoryItem,
          imgContactJob, imgMapJob, linearLayout2, txtAddressJob, txtGogistixId, txtGogistixIdCode,
          txtNameJob, txtNumberJob, txtScheduledJob, txtSentBy, txtSentByName);
    }
    // getResourceName gives package:type/name. For example, a missing txtSentByName yields a
    // message ending in ":id/txtSentByName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
