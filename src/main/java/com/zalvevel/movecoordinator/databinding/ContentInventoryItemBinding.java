/*
 * Holds typed references to the views of the content_inventory_item layout, so callers reach each
 * widget through a final field instead of repeated id lookups. A caller gets an instance from
 * inflate, which inflates the layout and passes the root to bind, or calls bind directly on a root
 * that is already inflated. bind looks up each view under the root by its R.id and needs the root
 * itself to be a LinearLayout. Every lookup is required except four that may be null: lyControl,
 * rlScroll, v1 and viCPPBO. Once the binding is built its fields never change, and a missing
 * required view makes bind throw rather than return a half-filled binding.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Instances come only from bind, through the private constructor, so every non-null field has been
 * checked against the view tree before any caller can read it.
 */
public final class ContentInventoryItemBinding implements ViewBinding {
  /**
   * The inflated layout's top-level LinearLayout, returned by getRoot; the same object is also
   * exposed as lnync.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddItemInventory;

  @NonNull
  public final ImageView btnBackToInventory;

  @NonNull
  public final ImageView btnCameraInventory;

  @NonNull
  public final ImageView btnCopyItemInventory;

  @NonNull
  public final ImageView btnJobAtdestination;

  @NonNull
  public final ImageView btnNextItem;

  @NonNull
  public final ImageView btnPreviousItem;

  /**
   * Required, even though viCPPBO, which bind looks up separately, is optional: bind throws if
   * this RelativeLayout is missing but accepts a tree without viCPPBO.
   */
  @NonNull
  public final RelativeLayout containerCPPBO;

  @NonNull
  public final EditText edtConditionInventory;

  @NonNull
  public final EditText edtContentInventory;

  @NonNull
  public final EditText edtItemInventory;

  @NonNull
  public final EditText edtNotesInventory;

  @NonNull
  public final EditText edtSealInventory;

  @NonNull
  public final EditText edtWeightInventory;

  @NonNull
  public final GridView glSymbols;

  @NonNull
  public final GridView gvPhotos;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView imgCatalogCondition;

  @NonNull
  public final ImageView imgCatalogItem;

  @NonNull
  public final ImageView imgFAInventory;

  @NonNull
  public final ImageView imgHVInventory;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgNGInventory;

  @NonNull
  public final ImageView imgProgear;

  @NonNull
  public final ImageView imgcpInventory;

  @NonNull
  public final ImageView imgpack;

  @NonNull
  public final ImageView imgpboInventory;

  @NonNull
  public final ImageView imgsp;

  /**
   * Not found by an id lookup: bind casts the root itself, so lnync and getRoot() are the same
   * object, and changing its visibility or listeners affects the whole item layout.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  /**
   * Nullable: bind stores null when no view under the root has this id, so callers must check it
   * before use, as they must for rlScroll, v1 and viCPPBO.
   */
  @Nullable
  public final RelativeLayout lyControl;

  /**
   * Declared as a plain View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View lyProgear;

  @NonNull
  public final LinearLayout lyitemInventory;

  @NonNull
  public final LinearLayout lyselectedItem;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final RelativeLayout miniCircle;

  @NonNull
  public final LinearLayout rlPackInventory;

  @Nullable
  public final RelativeLayout rlScroll;

  @NonNull
  public final TableRow tbrWeight;

  @NonNull
  public final TextView txtConditionInv;

  @NonNull
  public final TextView txtContentInv;

  @NonNull
  public final TextView txtFA;

  @NonNull
  public final TextView txtHV;

  @NonNull
  public final TextView txtItemInv;

  @NonNull
  public final TextView txtItemInventory;

  @NonNull
  public final TextView txtNoGo;

  @NonNull
  public final TextView txtNotesInv;

  @NonNull
  public final TextView txtSealInv;

  @NonNull
  public final TextView txtWeightInv;

  @Nullable
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View vh1;

  @NonNull
  public final View vh2;

  @NonNull
  public final View vh3;

  @NonNull
  public final View vh4;

  @NonNull
  public final View vi1;

  @NonNull
  public final View vi2;

  @NonNull
  public final View vi4;

  /**
   * Unlike v2 through vi4, which bind requires, this view and v1 may be null.
   */
  @Nullable
  public final View viCPPBO;

  /**
   * Parameter order mirrors the field order and the argument list in bind. Many parameters share a
   * type (View, ImageView, TextView), so swapping two of them would still compile and would
   * silently bind the wrong widgets.
   */
  private ContentInventoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddItemInventory, @NonNull ImageView btnBackToInventory,
      @NonNull ImageView btnCameraInventory, @NonNull ImageView btnCopyItemInventory,
      @NonNull ImageView btnJobAtdestination, @NonNull ImageView btnNextItem,
      @NonNull ImageView btnPreviousItem, @NonNull RelativeLayout containerCPPBO,
      @NonNull EditText edtConditionInventory, @NonNull EditText edtContentInventory,
      @NonNull EditText edtItemInventory, @NonNull EditText edtNotesInventory,
      @NonNull EditText edtSealInventory, @NonNull EditText edtWeightInventory,
      @NonNull GridView glSymbols, @NonNull GridView gvPhotos,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView imgCatalogCondition,
      @NonNull ImageView imgCatalogItem, @NonNull ImageView imgFAInventory,
      @NonNull ImageView imgHVInventory, @NonNull ImageView imgItem, @NonNull ImageView imgNGInventory,
      @NonNull ImageView imgProgear, @NonNull ImageView imgcpInventory, @NonNull ImageView imgpack,
      @NonNull ImageView imgpboInventory, @NonNull ImageView imgsp, @NonNull LinearLayout lnync,
      @NonNull LinearLayout ly1, @NonNull LinearLayout ly2, @NonNull LinearLayout ly3,
      @Nullable RelativeLayout lyControl, @NonNull View lyProgear,
      @NonNull LinearLayout lyitemInventory, @NonNull LinearLayout lyselectedItem,
      @NonNull RelativeLayout lytop, @NonNull RelativeLayout miniCircle,
      @NonNull LinearLayout rlPackInventory, @Nullable RelativeLayout rlScroll,
      @NonNull TableRow tbrWeight, @NonNull TextView txtConditionInv, @NonNull TextView txtContentInv,
      @NonNull TextView txtFA, @NonNull TextView txtHV, @NonNull TextView txtItemInv,
      @NonNull TextView txtItemInventory, @NonNull TextView txtNoGo, @NonNull TextView txtNotesInv,
      @NonNull TextView txtSealInv, @NonNull TextView txtWeightInv, @Nullable View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4, @NonNull View vh1, @NonNull View vh2, @NonNull View vh3,
      @NonNull View vh4, @NonNull View vi1, @NonNull View vi2, @NonNull View vi4,
      @Nullable View viCPPBO) {
    // Plain reference assignments: the binding neither copies views nor registers listeners, and
    // it keeps the whole view tree reachable for as long as the binding itself is referenced.
    this.rootView = rootView;
    this.btnAddItemInventory = btnAddItemInventory;
    this.btnBackToInventory = btnBackToInventory;
    this.btnCameraInventory = btnCameraInventory;
    this.btnCopyItemInventory = btnCopyItemInventory;
    this.btnJobAtdestination = btnJobAtdestination;
    this.btnNextItem = btnNextItem;
    this.btnPreviousItem = btnPreviousItem;
    this.containerCPPBO = containerCPPBO;
    this.edtConditionInventory = edtConditionInventory;
    this.edtContentInventory = edtContentInventory;
    this.edtItemInventory = edtItemInventory;
    this.edtNotesInventory = edtNotesInventory;
    this.edtSealInventory = edtSealInventory;
    this.edtWeightInventory = edtWeightInventory;
    this.glSymbols = glSymbols;
    this.gvPhotos = gvPhotos;
    this.horizontalScroll = horizontalScroll;
    this.imgCatalogCondition = imgCatalogCondition;
    this.imgCatalogItem = imgCatalogItem;
    this.imgFAInventory = imgFAInventory;
    this.imgHVInventory = imgHVInventory;
    this.imgItem = imgItem;
    this.imgNGInventory = imgNGInventory;
    this.imgProgear = imgProgear;
    this.imgcpInventory = imgcpInventory;
    this.imgpack = imgpack;
    this.imgpboInventory = imgpboInventory;
    this.imgsp = imgsp;
    this.lnync = lnync;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.lyControl = lyControl;
    this.lyProgear = lyProgear;
    this.lyitemInventory = lyitemInventory;
    this.lyselectedItem = lyselectedItem;
    this.lytop = lytop;
    this.miniCircle = miniCircle;
    this.rlPackInventory = rlPackInventory;
    this.rlScroll = rlScroll;
    this.tbrWeight = tbrWeight;
    this.txtConditionInv = txtConditionInv;
    this.txtContentInv = txtContentInv;
    this.txtFA = txtFA;
    this.txtHV = txtHV;
    this.txtItemInv = txtItemInv;
    this.txtItemInventory = txtItemInventory;
    this.txtNoGo = txtNoGo;
    this.txtNotesInv = txtNotesInv;
    this.txtSealInv = txtSealInv;
    this.txtWeightInv = txtWeightInv;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.vh1 = vh1;
    this.vh2 = vh2;
    this.vh3 = vh3;
    this.vh4 = vh4;
    this.vi1 = vi1;
    this.vi2 = vi2;
    this.vi4 = vi4;
    this.viCPPBO = viCPPBO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding.getRoot with the narrower LinearLayout type, so callers can use
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ContentInventoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. LayoutInflater then has no parent to build
    // LayoutParams from, so the root element's layout_ attributes are not applied, and the caller
    // must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ContentInventoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. A non-null parent still supplies LayoutParams built from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.content_inventory_item, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the item's own LinearLayout, and addView
      // uses the LayoutParams set during inflation.
      parent.addView(root);
    }
    // bind receives the item root on both paths, so the lookups are the same whether or not the
    // view was attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, including a root inflated elsewhere. A
   * required view missing earlier in the lookup order is reported before any later problem.
   */
  @NonNull
  public static ContentInventoryItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried after a break
    // jumps past the block.
    int id;
    // Each required lookup breaks out of this block on null. The return at the end of the block is
    // reached only when every required view was found, so normal completion never falls through to
    // the throw below.
    missingId: {
      id = R.id.btn_addItemInventory;
      // findChildViewById searches the views under rootView for the id and yields a match or null.
      // The result type is inferred from the local variable, so a widget of another class under
      // this id fails with ClassCastException at this assignment rather than at a later use.
      ImageView btnAddItemInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItemInventory == null) {
        // Leaves id set to btn_addItemInventory so the message below names it. The lookup order
        // therefore decides which view is reported when several are missing.
        break missingId;
      }

      id = R.id.btn_backToInventory;
      ImageView btnBackToInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToInventory == null) {
        break missingId;
      }

      id = R.id.btn_cameraInventory;
      ImageView btnCameraInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraInventory == null) {
        break missingId;
      }

      id = R.id.btn_copyItemInventory;
      ImageView btnCopyItemInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyItemInventory == null) {
        break missingId;
      }

      id = R.id.btn_jobAtdestination;
      ImageView btnJobAtdestination = ViewBindings.findChildViewById(rootView, id);
      if (btnJobAtdestination == null) {
        break missingId;
      }

      id = R.id.btn_nextItem;
      ImageView btnNextItem = ViewBindings.findChildViewById(rootView, id);
      if (btnNextItem == null) {
        break missingId;
      }

      id = R.id.btn_previousItem;
      ImageView btnPreviousItem = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousItem == null) {
        break missingId;
      }

      id = R.id.containerCPPBO;
      RelativeLayout containerCPPBO = ViewBindings.findChildViewById(rootView, id);
      if (containerCPPBO == null) {
        break missingId;
      }

      id = R.id.edtConditionInventory;
      EditText edtConditionInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtConditionInventory == null) {
        break missingId;
      }

      id = R.id.edtContentInventory;
      EditText edtContentInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtContentInventory == null) {
        break missingId;
      }

      id = R.id.edtItemInventory;
      EditText edtItemInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtItemInventory == null) {
        break missingId;
      }

      id = R.id.edtNotesInventory;
      EditText edtNotesInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtNotesInventory == null) {
        break missingId;
      }

      id = R.id.edtSealInventory;
      EditText edtSealInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtSealInventory == null) {
        break missingId;
      }

      id = R.id.edtWeightInventory;
      EditText edtWeightInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtWeightInventory == null) {
        break missingId;
      }

      id = R.id.glSymbols;
      GridView glSymbols = ViewBindings.findChildViewById(rootView, id);
      if (glSymbols == null) {
        break missingId;
      }

      id = R.id.gvPhotos;
      GridView gvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvPhotos == null) {
        break missingId;
      }

      id = R.id.horizontal_Scroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.imgCatalogCondition;
      ImageView imgCatalogCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogCondition == null) {
        break missingId;
      }

      id = R.id.imgCatalogItem;
      ImageView imgCatalogItem = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogItem == null) {
        break missingId;
      }

      id = R.id.imgFAInventory;
      ImageView imgFAInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgFAInventory == null) {
        break missingId;
      }

      id = R.id.imgHVInventory;
      ImageView imgHVInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgHVInventory == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgNGInventory;
      ImageView imgNGInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgNGInventory == null) {
        break missingId;
      }

      id = R.id.imgProgear;
      ImageView imgProgear = ViewBindings.findChildViewById(rootView, id);
      if (imgProgear == null) {
        break missingId;
      }

      id = R.id.imgcpInventory;
      ImageView imgcpInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgcpInventory == null) {
        break missingId;
      }

      id = R.id.imgpack;
      ImageView imgpack = ViewBindings.findChildViewById(rootView, id);
      if (imgpack == null) {
        break missingId;
      }

      id = R.id.imgpboInventory;
      ImageView imgpboInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgpboInventory == null) {
        break missingId;
      }

      id = R.id.imgsp;
      ImageView imgsp = ViewBindings.findChildViewById(rootView, id);
      if (imgsp == null) {
        break missingId;
      }

      // A cast rather than a lookup, so no null check follows. If rootView is not a LinearLayout,
      // this throws ClassCastException instead of the missing-view NullPointerException.
      LinearLayout lnync = (LinearLayout) rootView;

      id = R.id.ly1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly3;
      LinearLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      // Optional view, may be null
      id = R.id.lyControl;
      // No break follows, so an absent lyControl never stops binding and never appears in the
      // exception message.
      RelativeLayout lyControl = ViewBindings.findChildViewById(rootView, id);

      id = R.id.lyProgear;
      // Only existence is checked: because the variable is a plain View, any widget class carrying
      // this id is accepted.
      View lyProgear = ViewBindings.findChildViewById(rootView, id);
      if (lyProgear == null) {
        break missingId;
      }

      id = R.id.lyitemInventory;
      LinearLayout lyitemInventory = ViewBindings.findChildViewById(rootView, id);
      if (lyitemInventory == null) {
        break missingId;
      }

      id = R.id.lyselectedItem;
      LinearLayout lyselectedItem = ViewBindings.findChildViewById(rootView, id);
      if (lyselectedItem == null) {
        break missingId;
      }

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.miniCircle;
      RelativeLayout miniCircle = ViewBindings.findChildViewById(rootView, id);
      if (miniCircle == null) {
        break missingId;
      }

      id = R.id.rlPackInventory;
      LinearLayout rlPackInventory = ViewBindings.findChildViewById(rootView, id);
      if (rlPackInventory == null) {
        break missingId;
      }

      // Optional view, may be null
      id = R.id.rlScroll;
      // Same optional handling as lyControl: rlScroll is passed to the constructor even when it is
      // null.
      RelativeLayout rlScroll = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tbrWeight;
      TableRow tbrWeight = ViewBindings.findChildViewById(rootView, id);
      if (tbrWeight == null) {
        break missingId;
      }

      id = R.id.txtConditionInv;
      TextView txtConditionInv = ViewBindings.findChildViewById(rootView, id);
      if (txtConditionInv == null) {
        break missingId;
      }

      id = R.id.txtContentInv;
      TextView txtContentInv = ViewBindings.findChildViewById(rootView, id);
      if (txtContentInv == null) {
        break missingId;
      }

      id = R.id.txtFA;
      TextView txtFA = ViewBindings.findChildViewById(rootView, id);
      if (txtFA == null) {
        break missingId;
      }

      id = R.id.txtHV;
      TextView txtHV = ViewBindings.findChildViewById(rootView, id);
      if (txtHV == null) {
        break missingId;
      }

      id = R.id.txtItemInv;
      TextView txtItemInv = ViewBindings.findChildViewById(rootView, id);
      if (txtItemInv == null) {
        break missingId;
      }

      id = R.id.txtItemInventory;
      TextView txtItemInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtItemInventory == null) {
        break missingId;
      }

      id = R.id.txtNoGo;
      TextView txtNoGo = ViewBindings.findChildViewById(rootView, id);
      if (txtNoGo == null) {
        break missingId;
      }

      id = R.id.txtNotesInv;
      TextView txtNotesInv = ViewBindings.findChildViewById(rootView, id);
      if (txtNotesInv == null) {
        break missingId;
      }

      id = R.id.txtSealInv;
      TextView txtSealInv = ViewBindings.findChildViewById(rootView, id);
      if (txtSealInv == null) {
        break missingId;
      }

      id = R.id.txtWeightInv;
      TextView txtWeightInv = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightInv == null) {
        break missingId;
      }

      // Optional view, may be null
      id = R.id.v1;
      // v1 is optional while v2, v3 and v4 below are required, so a tree that lacks only v1 still
      // binds.
      View v1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.vh1;
      View vh1 = ViewBindings.findChildViewById(rootView, id);
      if (vh1 == null) {
        break missingId;
      }

      id = R.id.vh2;
      View vh2 = ViewBindings.findChildViewById(rootView, id);
      if (vh2 == null) {
        break missingId;
      }

      id = R.id.vh3;
      View vh3 = ViewBindings.findChildViewById(rootView, id);
      if (vh3 == null) {
        break missingId;
      }

      id = R.id.vh4;
      View vh4 = ViewBindings.findChildViewById(rootView, id);
      if (vh4 == null) {
        break missingId;
      }

      id = R.id.vi1;
      View vi1 = ViewBindings.findChildViewById(rootView, id);
      if (vi1 == null) {
        break missingId;
      }

      id = R.id.vi2;
      View vi2 = ViewBindings.findChildViewById(rootView, id);
      if (vi2 == null) {
        break missingId;
      }

      id = R.id.vi4;
      View vi4 = ViewBindings.findChildViewById(rootView, id);
      if (vi4 == null) {
        break missingId;
      }

      // Optional view, may be null
      id = R.id.viCPPBO;
      // The last lookup. Being optional, it cannot trigger the throw, so the last required check
      // is the one for vi4.
      View viCPPBO = ViewBindings.findChildViewById(rootView, id);

      // Argument order must match the constructor. The root is cast again here, and that cast
      // succeeds because the earlier cast for lnync already passed.
      return new ContentInventoryItemBinding((LinearLayout) rootView, btnAddItemInventory,
          btnBackToInventory, btnCameraInventory, btnCopyItemInventory, btnJobAtdestination,
          btnNextItem, btnPreviousItem, containerCPPBO, edtConditionInventory,
          edtContentInventory, edtItemInventory, edtNotesInventory, edtSealInventory,
          edtWeightInventory, glSymbols, gvPhotos, horizontalScroll, imgCatalogCondition,
          imgCatalogItem, imgFAInventory, imgHVInventory, imgItem, imgNGInventory, imgProgear,
          imgcpInventory, imgpack, imgpboInventory, imgsp, lnync, ly1, ly2, ly3, lyControl,
          lyProgear, lyitemInventory, lyselectedItem, lytop, miniCircle, rlPackInventory, rlScroll,
          tbrWeight, txtConditionInv, txtContentInv, txtFA, txtHV, txtItemInv, txtItemInventory,
          txtNoGo, txtNotesInv, txtSealInv, txtWeightInv, v1, v2, v3, v4, vh1, vh2, vh3, vh4, vi1,
          vi2, vi4, viCPPBO);
    }
    // Reached only via break, so id holds the id of the first required view that was not found.
    // getResourceName gives "package:type/entry". For example, a missing btn_addItemInventory
    // yields "com.zalvevel.movecoordinator:id/btn_addItemInventory".
    String missingId = rootView.getResources().getResourceName(id);
    // Keeps the failure consistent with the @NonNull fields: bind either returns a binding whose
    // required fields are all non-null or throws, and never returns a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
