/*
 * Binds the views of the item_inventory_completed_info layout to public fields so callers can use
 * them without their own ID lookups. inflate creates the view tree and passes its root to bind;
 * bind can also be called on a root inflated elsewhere. bind resolves nineteen children in a fixed
 * order and stops at the first one it cannot find, so an instance exists only when every field is
 * non-null. The check box fields here are rbDriverChk and rbWhse where the info2 binding has
 * rbDriverCheck and rbWhseCrossCheck, so code moving between the two must use each class's own
 * names.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemInventoryCompletedInfoBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to LinearLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupItems;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView imgDamageInv;

  @NonNull
  public final RelativeLayout miniCircle;

  @NonNull
  public final CheckBox rbDriverChk;

  @NonNull
  public final CheckBox rbShipperCheck;

  @NonNull
  public final CheckBox rbWhse;

  @NonNull
  public final CheckBox rbWhseCheck;

  /**
   * tableLayout and tableLayout3 appear only in this binding, not in the info2 one.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableLayout tableLayout3;

  @NonNull
  public final TextView txtChk1;

  @NonNull
  public final TextView txtChk2;

  @NonNull
  public final TextView txtChk3;

  @NonNull
  public final TextView txtChk4;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtInvItemName;

  @NonNull
  public final TextView txtSticker;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private ItemInventoryCompletedInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGroupItems, @NonNull ConstraintLayout clItem,
      @NonNull ImageView imgDamageInv, @NonNull RelativeLayout miniCircle,
      @NonNull CheckBox rbDriverChk, @NonNull CheckBox rbShipperCheck, @NonNull CheckBox rbWhse,
      @NonNull CheckBox rbWhseCheck, @NonNull TableLayout tableLayout,
      @NonNull TableLayout tableLayout3, @NonNull TextView txtChk1, @NonNull TextView txtChk2,
      @NonNull TextView txtChk3, @NonNull TextView txtChk4, @NonNull TextView txtGroupName,
      @NonNull TextView txtInvItemName, @NonNull TextView txtSticker, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.clGroupItems = clGroupItems;
    this.clItem = clItem;
    this.imgDamageInv = imgDamageInv;
    this.miniCircle = miniCircle;
    this.rbDriverChk = rbDriverChk;
    this.rbShipperCheck = rbShipperCheck;
    this.rbWhse = rbWhse;
    this.rbWhseCheck = rbWhseCheck;
    this.tableLayout = tableLayout;
    this.tableLayout3 = tableLayout3;
    this.txtChk1 = txtChk1;
    this.txtChk2 = txtChk2;
    this.txtChk3 = txtChk3;
    this.txtChk4 = txtChk4;
    this.txtGroupName = txtGroupName;
    this.txtInvItemName = txtInvItemName;
    this.txtSticker = txtSticker;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind received; no new view is created here.
    return rootView;
  }

  @NonNull
  public static ItemInventoryCompletedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching. The caller
    // receives a detached root whose XML layout parameters were not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryCompletedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when a parent is given,
    // because inflate would otherwise return the parent. The parent still supplies the layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.item_inventory_completed_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the root has already been
    // added to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemInventoryCompletedInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below either succeeds or breaks out of this block, and breaking skips straight
    // to the exception at the end of the method.
    missingId: {
      // Updating id before each search lets the code after the block report exactly which lookup
      // failed. With two absent views, only the one earlier in this order appears in the message.
      id = R.id.clGroupItems;
      ConstraintLayout clGroupItems = ViewBindings.findChildViewById(rootView, id);
      if (clGroupItems == null) {
        break missingId;
      }

      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.imgDamageInv;
      ImageView imgDamageInv = ViewBindings.findChildViewById(rootView, id);
      if (imgDamageInv == null) {
        break missingId;
      }

      id = R.id.miniCircle;
      RelativeLayout miniCircle = ViewBindings.findChildViewById(rootView, id);
      if (miniCircle == null) {
        break missingId;
      }

      id = R.id.rbDriverChk;
      CheckBox rbDriverChk = ViewBindings.findChildViewById(rootView, id);
      if (rbDriverChk == null) {
        break missingId;
      }

      id = R.id.rbShipperCheck;
      CheckBox rbShipperCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbShipperCheck == null) {
        break missingId;
      }

      id = R.id.rbWhse;
      CheckBox rbWhse = ViewBindings.findChildViewById(rootView, id);
      if (rbWhse == null) {
        break missingId;
      }

      id = R.id.rbWhseCheck;
      CheckBox rbWhseCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbWhseCheck == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout3;
      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout3 == null) {
        break missingId;
      }

      id = R.id.txtChk1;
      TextView txtChk1 = ViewBindings.findChildViewById(rootView, id);
      if (txtChk1 == null) {
        break missingId;
      }

      id = R.id.txtChk2;
      TextView txtChk2 = ViewBindings.findChildViewById(rootView, id);
      if (txtChk2 == null) {
        break missingId;
      }

      id = R.id.txtChk3;
      TextView txtChk3 = ViewBindings.findChildViewById(rootView, id);
      if (txtChk3 == null) {
        break missingId;
      }

      id = R.id.txtChk4;
      TextView txtChk4 = ViewBindings.findChildViewById(rootView, id);
      if (txtChk4 == null) {
        break missingId;
      }

      id = R.id.txtGroupName;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txtInvItemName;
      TextView txtInvItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtInvItemName == null) {
        break missingId;
      }

      id = R.id.txtSticker;
      TextView txtSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtSticker == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Nineteen lookups have succeeded by this point; only now is the root cast to LinearLayout,
      // so a wrongly typed root yields ClassCastException, not the missing-view message.
      return new ItemInventoryCompletedInfoBinding((LinearLayout) rootView, clGroupItems, clItem,
          imgDamageInv, miniCircle, rbDriverChk, rbShipperCheck, rbWhse, rbWhseCheck, tableLayout,
          tableLayout3, txtChk1, txtChk2, txtChk3, txtChk4, txtGroupName, txtInvItemName, txtSticker,
          view8, view9);
    }
    // Converts the id of the failed lookup into its full resource name for the message. For
    // example, a missing tableLayout3 gives a message ending in ":id/tableLayout3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
