/*
 * Binds the item_list_completed_inventory layout, whose root is a RelativeLayout, to twenty-five
 * typed child references: a CheckBox, nineteen ImageViews, an ImageButton, a LinearLayout, a
 * nested RelativeLayout and two TextViews. inflate creates the tree from
 * R.layout.item_list_completed_inventory and always finishes in bind. bind resolves every id
 * before anything is constructed, so a caller gets either a binding with all fields set or a
 * NullPointerException naming the first missing id. The fields are final and public, so callers
 * can change the views' state but not which views are bound.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemListCompletedInventoryBinding implements ViewBinding {
  /**
   * The same object bind received as rootView. miniCircle below is a separate RelativeLayout field
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkSelectItem;

  @NonNull
  public final ImageView imgBW;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgCD;

  @NonNull
  public final ImageView imgCO;

  @NonNull
  public final ImageView imgCPPBO;

  @NonNull
  public final ImageView imgCW;

  @NonNull
  public final ImageView imgDBO;

  @NonNull
  public final ImageView imgDamage;

  /**
   * Unlike the other img fields this is an ImageButton, so the layout must declare it as one or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton imgDeleteInventory;

  @NonNull
  public final ImageView imgFA;

  @NonNull
  public final ImageView imgHV;

  @NonNull
  public final ImageView imgLocked;

  @NonNull
  public final ImageView imgMCU;

  @NonNull
  public final ImageView imgNGO;

  @NonNull
  public final ImageView imgOD;

  @NonNull
  public final ImageView imgOther;

  @NonNull
  public final ImageView imgPB;

  @NonNull
  public final ImageView imgPE;

  @NonNull
  public final ImageView imgPP;

  @NonNull
  public final ImageView imgPTP;

  @NonNull
  public final LinearLayout lyIconConteiner;

  @NonNull
  public final RelativeLayout miniCircle;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final TextView txtSticker;

  /**
   * Private; bind is the only caller. The twenty-six parameters are positional and nineteen of
   * them are ImageViews, so reordering either this list or the call in bind would silently bind
   * fields to the wrong views.
   */
  private ItemListCompletedInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkSelectItem, @NonNull ImageView imgBW, @NonNull ImageView imgC,
      @NonNull ImageView imgCD, @NonNull ImageView imgCO, @NonNull ImageView imgCPPBO,
      @NonNull ImageView imgCW, @NonNull ImageView imgDBO, @NonNull ImageView imgDamage,
      @NonNull ImageButton imgDeleteInventory, @NonNull ImageView imgFA, @NonNull ImageView imgHV,
      @NonNull ImageView imgLocked, @NonNull ImageView imgMCU, @NonNull ImageView imgNGO,
      @NonNull ImageView imgOD, @NonNull ImageView imgOther, @NonNull ImageView imgPB,
      @NonNull ImageView imgPE, @NonNull ImageView imgPP, @NonNull ImageView imgPTP,
      @NonNull LinearLayout lyIconConteiner, @NonNull RelativeLayout miniCircle,
      @NonNull TextView txtItem, @NonNull TextView txtSticker) {
    this.rootView = rootView;
    this.chkSelectItem = chkSelectItem;
    this.imgBW = imgBW;
    this.imgC = imgC;
    this.imgCD = imgCD;
    this.imgCO = imgCO;
    this.imgCPPBO = imgCPPBO;
    this.imgCW = imgCW;
    this.imgDBO = imgDBO;
    this.imgDamage = imgDamage;
    this.imgDeleteInventory = imgDeleteInventory;
    this.imgFA = imgFA;
    this.imgHV = imgHV;
    this.imgLocked = imgLocked;
    this.imgMCU = imgMCU;
    this.imgNGO = imgNGO;
    this.imgOD = imgOD;
    this.imgOther = imgOther;
    this.imgPB = imgPB;
    this.imgPE = imgPE;
    this.imgPP = imgPP;
    this.imgPTP = imgPTP;
    this.lyIconConteiner = lyIconConteiner;
    this.miniCircle = miniCircle;
    this.txtItem = txtItem;
    this.txtSticker = txtSticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCompletedInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCompletedInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated RelativeLayout rather than parent.
    // parent only shapes its LayoutParams, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.item_list_completed_inventory, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCompletedInventoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Twenty-five lookups run in a fixed order. The first null one leaves the block, so a layout
    // missing several ids only ever reports the earliest, and finding all of them leads straight
    // to the return.
    missingId: {
      id = R.id.chkSelectItem;
      // Each assignment is implicitly cast to the declared type. A view that exists under the id
      // but has a different class therefore throws ClassCastException instead of reaching the
      // missing-id path.
      CheckBox chkSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectItem == null) {
        break missingId;
      }

      id = R.id.imgBW;
      ImageView imgBW = ViewBindings.findChildViewById(rootView, id);
      if (imgBW == null) {
        break missingId;
      }

      id = R.id.imgC;
      ImageView imgC = ViewBindings.findChildViewById(rootView, id);
      if (imgC == null) {
        break missingId;
      }

      id = R.id.imgCD;
      ImageView imgCD = ViewBindings.findChildViewById(rootView, id);
      if (imgCD == null) {
        break missingId;
      }

      id = R.id.imgCO;
      ImageView imgCO = ViewBindings.findChildViewById(rootView, id);
      if (imgCO == null) {
        break missingId;
      }

      // The resource id is imgCP_PBO, while the field and local drop the underscore, so a search
      // for one name will not find the other.
      id = R.id.imgCP_PBO;
      ImageView imgCPPBO = ViewBindings.findChildViewById(rootView, id);
      if (imgCPPBO == null) {
        break missingId;
      }

      id = R.id.imgCW;
      ImageView imgCW = ViewBindings.findChildViewById(rootView, id);
      if (imgCW == null) {
        break missingId;
      }

      id = R.id.imgDBO;
      ImageView imgDBO = ViewBindings.findChildViewById(rootView, id);
      if (imgDBO == null) {
        break missingId;
      }

      id = R.id.imgDamage;
      ImageView imgDamage = ViewBindings.findChildViewById(rootView, id);
      if (imgDamage == null) {
        break missingId;
      }

      id = R.id.imgDeleteInventory;
      ImageButton imgDeleteInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteInventory == null) {
        break missingId;
      }

      id = R.id.imgFA;
      ImageView imgFA = ViewBindings.findChildViewById(rootView, id);
      if (imgFA == null) {
        break missingId;
      }

      id = R.id.imgHV;
      ImageView imgHV = ViewBindings.findChildViewById(rootView, id);
      if (imgHV == null) {
        break missingId;
      }

      id = R.id.imgLocked;
      ImageView imgLocked = ViewBindings.findChildViewById(rootView, id);
      if (imgLocked == null) {
        break missingId;
      }

      id = R.id.imgMCU;
      ImageView imgMCU = ViewBindings.findChildViewById(rootView, id);
      if (imgMCU == null) {
        break missingId;
      }

      id = R.id.imgNGO;
      ImageView imgNGO = ViewBindings.findChildViewById(rootView, id);
      if (imgNGO == null) {
        break missingId;
      }

      id = R.id.imgOD;
      ImageView imgOD = ViewBindings.findChildViewById(rootView, id);
      if (imgOD == null) {
        break missingId;
      }

      id = R.id.imgOther;
      ImageView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.imgPB;
      ImageView imgPB = ViewBindings.findChildViewById(rootView, id);
      if (imgPB == null) {
        break missingId;
      }

      id = R.id.imgPE;
      ImageView imgPE = ViewBindings.findChildViewById(rootView, id);
      if (imgPE == null) {
        break missingId;
      }

      id = R.id.imgPP;
      ImageView imgPP = ViewBindings.findChildViewById(rootView, id);
      if (imgPP == null) {
        break missingId;
      }

      id = R.id.imgPTP;
      ImageView imgPTP = ViewBindings.findChildViewById(rootView, id);
      if (imgPTP == null) {
        break missingId;
      }

      id = R.id.lyIconConteiner;
      // lyIconConteiner keeps the spelling of its resource id. Renaming either side alone leaves
      // R.id.lyIconConteiner unresolved and the code no longer compiles.
      LinearLayout lyIconConteiner = ViewBindings.findChildViewById(rootView, id);
      if (lyIconConteiner == null) {
        break missingId;
      }

      id = R.id.miniCircle;
      RelativeLayout miniCircle = ViewBindings.findChildViewById(rootView, id);
      if (miniCircle == null) {
        break missingId;
      }

      id = R.id.txtItem;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      id = R.id.txtSticker;
      TextView txtSticker = ViewBindings.findChildViewById(rootView, id);
      if (txtSticker == null) {
        break missingId;
      }

      // Runs only after all twenty-five lookups succeeded; the cast then requires the root itself
      // to be a RelativeLayout.
      return new ItemListCompletedInventoryBinding((RelativeLayout) rootView, chkSelectItem, imgBW,
          imgC, imgCD, imgCO, imgCPPBO, imgCW, imgDBO, imgDamage, imgDeleteInventory, imgFA, imgHV,
          imgLocked, imgMCU, imgNGO, imgOD, imgOther, imgPB, imgPE, imgPP, imgPTP, lyIconConteiner,
          miniCircle, txtItem, txtSticker);
    }
    // Example: if the first twenty lookups succeed and imgPTP is missing, id holds R.id.imgPTP and
    // the message ends with id/imgPTP. lyIconConteiner and the rest are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
