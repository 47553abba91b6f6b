/*
 * Holds typed references to the views of the item_list_inventory layout, whose root is a
 * RelativeLayout. Callers either inflate the layout, which hands the new root to bind, or call
 * bind directly on a view that is already inflated. bind looks up twenty-four child views by
 * resource ID in a fixed order. It calls the private constructor only after every lookup succeeds,
 * so an instance never holds a null view. The first ID that cannot be found becomes a
 * NullPointerException naming that resource.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemListInventoryBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot; bind casts the passed view to RelativeLayout
   * only after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * The only child typed as ImageButton rather than ImageView; a view of another class under this
   * ID fails with ClassCastException at its assignment in bind, not with the missing-view message.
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
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it stores references and performs no lookup of its own.
   */
  private ItemListInventoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBW,
      @NonNull ImageView imgC, @NonNull ImageView imgCD, @NonNull ImageView imgCO,
      @NonNull ImageView imgCPPBO, @NonNull ImageView imgCW, @NonNull ImageView imgDBO,
      @NonNull ImageView imgDamage, @NonNull ImageButton imgDeleteInventory,
      @NonNull ImageView imgFA, @NonNull ImageView imgHV, @NonNull ImageView imgLocked,
      @NonNull ImageView imgMCU, @NonNull ImageView imgNGO, @NonNull ImageView imgOD,
      @NonNull ImageView imgOther, @NonNull ImageView imgPB, @NonNull ImageView imgPE,
      @NonNull ImageView imgPP, @NonNull ImageView imgPTP,
      @NonNull LinearLayout lyIconConteiner, @NonNull RelativeLayout miniCircle,
      @NonNull TextView txtItem, @NonNull TextView txtSticker) {
    this.rootView = rootView;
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

  /**
   * Returns the same RelativeLayout that was passed to bind, so callers add or return this object
   * as the item's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from one and its layout_width and
   * layout_height are not applied until some parent assigns params.
   */
  @NonNull
  public static ItemListInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the View returned is the layout root
   * itself rather than the parent; passing parent still lets the root take LayoutParams generated
   * from it.
   */
  @NonNull
  public static ItemListInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_inventory, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before searching, and the order of steps decides which ID is
   * reported; for example, if both imgBW and txtSticker are absent, only imgBW's name appears in
   * the message.
   */
  @NonNull
  public static ItemListInventoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.imgBW;
      // ViewBindings.findChildViewById searches only the root's children and their subtrees, never
      // the root itself, and returns null if the root is not a ViewGroup, in which case imgBW is
      // the ID reported.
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

      // The field is imgCPPBO while the resource ID is imgCP_PBO, so renaming one does not rename
      // the other, and an error message shows the ID spelling.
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

      // The RelativeLayout cast happens only here, so a root that is some other ViewGroup with all
      // twenty-four children passes every lookup and then throws ClassCastException instead of the
      // missing-view error.
      return new ItemListInventoryBinding((RelativeLayout) rootView, imgBW, imgC, imgCD, imgCO,
          imgCPPBO, imgCW, imgDBO, imgDamage, imgDeleteInventory, imgFA, imgHV, imgLocked, imgMCU,
          imgNGO, imgOD, imgOther, imgPB, imgPE, imgPP, imgPTP, lyIconConteiner, miniCircle,
          txtItem, txtSticker);
    }
    // getResourceName turns the int ID back into its full "package:id/name" form, so the message
    // names the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees, for example, "Missing required view with ID: <package>:id/imgC" when imgBW
    // exists but imgC does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
