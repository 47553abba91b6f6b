/*
 * Holds direct references to the views of the item_inventory_completed_info2 layout, so callers
 * read them as fields instead of searching by ID each time. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated root to bind. Both paths end
 * in bind, which looks up every required child and builds the instance through the private
 * constructor. Because bind throws on the first absent child, every public field of a returned
 * instance is non-null, and getRoot returns the LinearLayout they were all found under.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemInventoryCompletedInfo2Binding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the passed root to LinearLayout, so a layout whose
   * root is another type fails there.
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
  public final CheckBox rbDriverCheck;

  @NonNull
  public final CheckBox rbShipperCheck;

  @NonNull
  public final CheckBox rbWhseCheck;

  @NonNull
  public final CheckBox rbWhseCrossCheck;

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

  /**
   * view8 and view9 are typed as plain View, so only View methods are reachable on them without a
   * cast.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  private ItemInventoryCompletedInfo2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGroupItems, @NonNull ConstraintLayout clItem,
      @NonNull ImageView imgDamageInv, @NonNull RelativeLayout miniCircle,
      @NonNull CheckBox rbDriverCheck, @NonNull CheckBox rbShipperCheck,
      @NonNull CheckBox rbWhseCheck, @NonNull CheckBox rbWhseCrossCheck, @NonNull TextView txtChk1,
      @NonNull TextView txtChk2, @NonNull TextView txtChk3, @NonNull TextView txtChk4,
      @NonNull TextView txtGroupName, @NonNull TextView txtInvItemName,
      @NonNull TextView txtSticker, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.clGroupItems = clGroupItems;
    this.clItem = clItem;
    this.imgDamageInv = imgDamageInv;
    this.miniCircle = miniCircle;
    this.rbDriverCheck = rbDriverCheck;
    this.rbShipperCheck = rbShipperCheck;
    this.rbWhseCheck = rbWhseCheck;
    this.rbWhseCrossCheck = rbWhseCrossCheck;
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
    // Returns the same LinearLayout that was passed to bind; the field is final, so it never
    // changes after construction.
    return rootView;
  }

  @NonNull
  public static ItemInventoryCompletedInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container, and nothing is attached; the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryCompletedInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is done by hand below so that bind still receives the root. A non-null
    // parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.item_inventory_completed_info2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryCompletedInfo2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a missing view breaks out to the throw after the block, while success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found. Lookups run in this fixed order, and the first absent one is the one reported.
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

      id = R.id.rbDriverCheck;
      CheckBox rbDriverCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbDriverCheck == null) {
        break missingId;
      }

      id = R.id.rbShipperCheck;
      CheckBox rbShipperCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbShipperCheck == null) {
        break missingId;
      }

      id = R.id.rbWhseCheck;
      CheckBox rbWhseCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbWhseCheck == null) {
        break missingId;
      }

      id = R.id.rbWhseCrossCheck;
      CheckBox rbWhseCrossCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbWhseCrossCheck == null) {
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

      // The cast runs only after all seventeen lookups succeed, so a root of the wrong type
      // surfaces as a ClassCastException rather than as the missing-ID error.
      return new ItemInventoryCompletedInfo2Binding((LinearLayout) rootView, clGroupItems, clItem,
          imgDamageInv, miniCircle, rbDriverCheck, rbShipperCheck, rbWhseCheck, rbWhseCrossCheck,
          txtChk1, txtChk2, txtChk3, txtChk4, txtGroupName, txtInvItemName, txtSticker, view8,
          view9);
    }
    // getResourceName turns the numeric id into package:type/name form. For example, if txtSticker
    // is absent, the message ends in ":id/txtSticker" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
