/*
 * Binds the views of the content_inventory_item_iso layout to typed final fields, so callers can
 * reach them without repeating id lookups. To get an instance, a caller either uses one of the
 * inflate methods, which inflate the layout and pass its root to bind, or calls bind directly on a
 * tree already built from that layout. bind searches for the ids it needs, stops at the first one
 * that is absent and throws, and otherwise passes every view it found to the private constructor.
 * The object holds no other state, and getRoot hands back the top LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Holds one final reference for each bound view plus the root. Instances come only from bind,
 * since the constructor is private, and nothing is reassigned afterwards, so a binding stays tied
 * to the single view tree it was built from. A second inflation of the same layout needs a new
 * binding; reusing an old instance would keep pointing at the views of the first tree.
 */
public final class ContentInventoryItemIsoBinding implements ViewBinding {
  /**
   * Returned by getRoot to satisfy ViewBinding. bind stores the same object here and in lnync, so
   * rootView and lnync are two names for one LinearLayout, and a change made through either, such
   * as visibility or padding, shows on both.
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

  @NonNull
  public final RelativeLayout containerCPPBO;

  @NonNull
  public final EditText edtConditionInventory;

  @NonNull
  public final EditText edtContentInventory;

  @NonNull
  public final EditText edtItemInventory;

  @NonNull
  public final EditText edtItemInventoryCF;

  @NonNull
  public final EditText edtItemInventoryCI;

  @NonNull
  public final EditText edtItemInventoryCaliber;

  @NonNull
  public final EditText edtItemInventoryMake;

  @NonNull
  public final EditText edtItemInventoryModel;

  @NonNull
  public final EditText edtItemInventorySerial;

  @NonNull
  public final EditText edtNotesInventory;

  @NonNull
  public final EditText edtSealInventory;

  @NonNull
  public final EditText edtWeightInventory;

  /**
   * Neither GridView gets an adapter anywhere in this class; glSymbols and gvPhotos are handed out
   * as found, and filling them is left to the code holding the binding.
   */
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
  public final ImageView imgCatalogItemCI;

  @NonNull
  public final ImageView imgCatalogItemCaliber;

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
   * Unlike the other public fields, this one is never searched for by id, so it cannot trigger the
   * missing-view error, and after bind it is always the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout lyProgear;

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

  /**
   * bind only checks that this RecyclerView exists; nothing in this class sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPreparations;

  @NonNull
  public final TableRow tbrWeight;

  @NonNull
  public final TableRow trCI;

  @NonNull
  public final TableRow trCaliber;

  @NonNull
  public final TableRow trCf;

  @NonNull
  public final TableRow trMake;

  @NonNull
  public final TableRow trModel;

  @NonNull
  public final TableRow trSerial;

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
  public final TextView txtItemInvCF;

  @NonNull
  public final TextView txtItemInvCI;

  @NonNull
  public final TextView txtItemInvCaliber;

  @NonNull
  public final TextView txtItemInvMake;

  @NonNull
  public final TextView txtItemInvModel;

  @NonNull
  public final TextView txtItemInvSerial;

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

  /**
   * This and the following view fields are typed as plain View, so bind accepts whatever class the
   * layout uses at these ids; code that needs subclass methods has to cast for itself.
   */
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
   * Takes the views by position in field declaration order and stores them unchanged. Many
   * neighbouring parameters share a type, so swapping two ImageView or TextView arguments here or
   * in bind's call still compiles and silently binds each field to the other's view. Adding a view
   * takes a field, a parameter, an assignment and a matching argument in bind, all in the same
   * position.
   */
  private ContentInventoryItemIsoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddItemInventory, @NonNull ImageView btnBackToInventory,
      @NonNull ImageView btnCameraInventory, @NonNull ImageView btnCopyItemInventory,
      @NonNull ImageView btnJobAtdestination, @NonNull ImageView btnNextItem,
      @NonNull ImageView btnPreviousItem, @NonNull RelativeLayout containerCPPBO,
      @NonNull EditText edtConditionInventory, @NonNull EditText edtContentInventory,
      @NonNull EditText edtItemInventory, @NonNull EditText edtItemInventoryCF,
      @NonNull EditText edtItemInventoryCI, @NonNull EditText edtItemInventoryCaliber,
      @NonNull EditText edtItemInventoryMake, @NonNull EditText edtItemInventoryModel,
      @NonNull EditText edtItemInventorySerial, @NonNull EditText edtNotesInventory,
      @NonNull EditText edtSealInventory, @NonNull EditText edtWeightInventory,
      @NonNull GridView glSymbols, @NonNull GridView gvPhotos,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView imgCatalogCondition,
      @NonNull ImageView imgCatalogItem, @NonNull ImageView imgCatalogItemCI,
      @NonNull ImageView imgCatalogItemCaliber, @NonNull ImageView imgFAInventory,
      @NonNull ImageView imgHVInventory, @NonNull ImageView imgItem,
      @NonNull ImageView imgNGInventory, @NonNull ImageView imgProgear,
      @NonNull ImageView imgcpInventory, @NonNull ImageView imgpack,
      @NonNull ImageView imgpboInventory, @NonNull ImageView imgsp, @NonNull LinearLayout lnync,
      @NonNull LinearLayout ly1, @NonNull LinearLayout ly2, @NonNull LinearLayout ly3,
      @NonNull LinearLayout lyProgear, @NonNull LinearLayout lyitemInventory,
      @NonNull LinearLayout lyselectedItem, @NonNull RelativeLayout lytop,
      @NonNull RelativeLayout miniCircle, @NonNull LinearLayout rlPackInventory,
      @NonNull RecyclerView rvPreparations, @NonNull TableRow tbrWeight, @NonNull TableRow trCI,
      @NonNull TableRow trCaliber, @NonNull TableRow trCf, @NonNull TableRow trMake,
      @NonNull TableRow trModel, @NonNull TableRow trSerial, @NonNull TextView txtConditionInv,
      @NonNull TextView txtContentInv, @NonNull TextView txtFA, @NonNull TextView txtHV,
      @NonNull TextView txtItemInv, @NonNull TextView txtItemInvCF, @NonNull TextView txtItemInvCI,
      @NonNull TextView txtItemInvCaliber, @NonNull TextView txtItemInvMake,
      @NonNull TextView txtItemInvModel, @NonNull TextView txtItemInvSerial,
      @NonNull TextView txtItemInventory, @NonNull TextView txtNoGo, @NonNull TextView txtNotesInv,
      @NonNull TextView txtSealInv, @NonNull TextView txtWeightInv, @NonNull View v2,
      @NonNull View v3, @NonNull View v4, @NonNull View vh1, @NonNull View vh2, @NonNull View vh3,
      @NonNull View vh4, @NonNull View vi1, @NonNull View vi2, @NonNull View vi4) {
    // These assignments do no null checks. The fields are non-null only because bind breaks out
    // before reaching the constructor whenever a lookup returns null.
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
    this.edtItemInventoryCF = edtItemInventoryCF;
    this.edtItemInventoryCI = edtItemInventoryCI;
    this.edtItemInventoryCaliber = edtItemInventoryCaliber;
    this.edtItemInventoryMake = edtItemInventoryMake;
    this.edtItemInventoryModel = edtItemInventoryModel;
    this.edtItemInventorySerial = edtItemInventorySerial;
    this.edtNotesInventory = edtNotesInventory;
    this.edtSealInventory = edtSealInventory;
    this.edtWeightInventory = edtWeightInventory;
    this.glSymbols = glSymbols;
    this.gvPhotos = gvPhotos;
    this.horizontalScroll = horizontalScroll;
    this.imgCatalogCondition = imgCatalogCondition;
    this.imgCatalogItem = imgCatalogItem;
    this.imgCatalogItemCI = imgCatalogItemCI;
    this.imgCatalogItemCaliber = imgCatalogItemCaliber;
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
    this.lyProgear = lyProgear;
    this.lyitemInventory = lyitemInventory;
    this.lyselectedItem = lyselectedItem;
    this.lytop = lytop;
    this.miniCircle = miniCircle;
    this.rlPackInventory = rlPackInventory;
    this.rvPreparations = rvPreparations;
    this.tbrWeight = tbrWeight;
    this.trCI = trCI;
    this.trCaliber = trCaliber;
    this.trCf = trCf;
    this.trMake = trMake;
    this.trModel = trModel;
    this.trSerial = trSerial;
    this.txtConditionInv = txtConditionInv;
    this.txtContentInv = txtContentInv;
    this.txtFA = txtFA;
    this.txtHV = txtHV;
    this.txtItemInv = txtItemInv;
    this.txtItemInvCF = txtItemInvCF;
    this.txtItemInvCI = txtItemInvCI;
    this.txtItemInvCaliber = txtItemInvCaliber;
    this.txtItemInvMake = txtItemInvMake;
    this.txtItemInvModel = txtItemInvModel;
    this.txtItemInvSerial = txtItemInvSerial;
    this.txtItemInventory = txtItemInventory;
    this.txtNoGo = txtNoGo;
    this.txtNotesInv = txtNotesInv;
    this.txtSealInv = txtSealInv;
    this.txtWeightInv = txtWeightInv;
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
  }

  /**
   * Returns the stored root without inflating or searching, so repeated calls are cheap; this is
   * the view to place in a hierarchy when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment. With no parent, the
   * inflater has nothing to build LayoutParams from, so the returned root has no layout params
   * until it is added to a parent.
   */
  @NonNull
  public static ContentInventoryItemIsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventoryItemIsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as attachToRoot even when attachToParent is true, so the returned view is the
    // layout's own root rather than the parent, which is what bind expects. A non-null parent
    // still lets the inflater build LayoutParams for the root that match the parent's type.
    View root = inflater.inflate(R.layout.content_inventory_item_iso, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent, the
    // addView call throws NullPointerException, so a caller that asks to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Expects rootView to be the top of a tree inflated from content_inventory_item_iso, or one with
   * the same ids. The required ids are searched for under rootView in a fixed order, and the first
   * absent one stops the search, so when several are missing only the earliest in this order is
   * reported. For example, a tree lacking both glSymbols and gvPhotos gives an error naming
   * glSymbols.
   */
  @NonNull
  public static ContentInventoryItemIsoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block provides the early exit. A break skips every later lookup and the
    // constructor call and lands on the error code after the block, while a successful pass leaves
    // the method by return and never reaches that code. The String local declared there can share
    // the label's name because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is set before each lookup, so at any break it already holds the failing id. Java's
      // definite-assignment rules accept the later getResourceName call because every path to it
      // goes through one of these assignments. Resource names need not match field spelling:
      // btn_addItemInventory here fills btnAddItemInventory.
      id = R.id.btn_addItemInventory;
      // findChildViewById is generic in its return type, so the cast to ImageView happens at this
      // assignment. A view with the right id but another class throws ClassCastException here
      // instead of reaching the null check.
      ImageView btnAddItemInventory = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView has this id. The break drops every local found
      // so far, so a failed bind keeps no references to the views it already located.
      if (btnAddItemInventory == null) {
        break missingId;
      }

      id = R.id.btnBackToInventory;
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

      id = R.id.btnJobAtdestination;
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

      // Container lookups like this RelativeLayout only check that the container exists. The views
      // inside it are searched for separately, starting from rootView and not from this container.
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

      id = R.id.edtItemInventoryCF;
      EditText edtItemInventoryCF = ViewBindings.findChildViewById(rootView, id);
      if (edtItemInventoryCF == null) {
        break missingId;
      }

      id = R.id.edtItemInventoryCI;
      EditText edtItemInventoryCI = ViewBindings.findChildViewById(rootView, id);
      if (edtItemInventoryCI == null) {
        break missingId;
      }

      id = R.id.edtItemInventoryCaliber;
      EditText edtItemInventoryCaliber = ViewBindings.findChildViewById(rootView, id);
      if (edtItemInventoryCaliber == null) {
        break missingId;
      }

      id = R.id.edtItemInventoryMake;
      EditText edtItemInventoryMake = ViewBindings.findChildViewById(rootView, id);
      if (edtItemInventoryMake == null) {
        break missingId;
      }

      id = R.id.edtItemInventoryModel;
      EditText edtItemInventoryModel = ViewBindings.findChildViewById(rootView, id);
      if (edtItemInventoryModel == null) {
        break missingId;
      }

      id = R.id.edtItemInventorySerial;
      EditText edtItemInventorySerial = ViewBindings.findChildViewById(rootView, id);
      if (edtItemInventorySerial == null) {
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

      // The id resource is spelled horizontal_Scroll while the field is horizontalScroll. Renaming
      // the id in the layout means updating this reference too, or the code no longer compiles.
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

      id = R.id.imgCatalogItemCI;
      ImageView imgCatalogItemCI = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogItemCI == null) {
        break missingId;
      }

      id = R.id.imgCatalogItemCaliber;
      ImageView imgCatalogItemCaliber = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogItemCaliber == null) {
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

      // lnync is the root layout itself
      LinearLayout lnync = (LinearLayout) rootView;

      // Reaching this lookup means the cast of the root just above succeeded. A root that is not a
      // LinearLayout throws ClassCastException at that cast, but only after every earlier lookup
      // has found its view, so a wrong-type root that is also missing an earlier ImageView reports
      // the missing view instead.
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

      id = R.id.lyProgear;
      LinearLayout lyProgear = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rvPreparations;
      RecyclerView rvPreparations = ViewBindings.findChildViewById(rootView, id);
      if (rvPreparations == null) {
        break missingId;
      }

      // TableRow lookups go through the same null test as any other view. If a layout change turns
      // a row into a different ViewGroup, the field, parameter and local types must change
      // together.
      id = R.id.tbrWeight;
      TableRow tbrWeight = ViewBindings.findChildViewById(rootView, id);
      if (tbrWeight == null) {
        break missingId;
      }

      id = R.id.trCI;
      TableRow trCI = ViewBindings.findChildViewById(rootView, id);
      if (trCI == null) {
        break missingId;
      }

      id = R.id.trCaliber;
      TableRow trCaliber = ViewBindings.findChildViewById(rootView, id);
      if (trCaliber == null) {
        break missingId;
      }

      id = R.id.trCf;
      TableRow trCf = ViewBindings.findChildViewById(rootView, id);
      if (trCf == null) {
        break missingId;
      }

      id = R.id.trMake;
      TableRow trMake = ViewBindings.findChildViewById(rootView, id);
      if (trMake == null) {
        break missingId;
      }

      id = R.id.trModel;
      TableRow trModel = ViewBindings.findChildViewById(rootView, id);
      if (trModel == null) {
        break missingId;
      }

      id = R.id.trSerial;
      TableRow trSerial = ViewBindings.findChildViewById(rootView, id);
      if (trSerial == null) {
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

      id = R.id.txtItemInvCF;
      TextView txtItemInvCF = ViewBindings.findChildViewById(rootView, id);
      if (txtItemInvCF == null) {
        break missingId;
      }

      id = R.id.txtItemInvCI;
      TextView txtItemInvCI = ViewBindings.findChildViewById(rootView, id);
      if (txtItemInvCI == null) {
        break missingId;
      }

      id = R.id.txtItemInvCaliber;
      TextView txtItemInvCaliber = ViewBindings.findChildViewById(rootView, id);
      if (txtItemInvCaliber == null) {
        break missingId;
      }

      id = R.id.txtItemInvMake;
      TextView txtItemInvMake = ViewBindings.findChildViewById(rootView, id);
      if (txtItemInvMake == null) {
        break missingId;
      }

      id = R.id.txtItemInvModel;
      TextView txtItemInvModel = ViewBindings.findChildViewById(rootView, id);
      if (txtItemInvModel == null) {
        break missingId;
      }

      id = R.id.txtItemInvSerial;
      TextView txtItemInvSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtItemInvSerial == null) {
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

      // From here on, the locals are typed as plain View, so any class at these ids passes the
      // implicit cast, and only absence makes them fail.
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

      // This is the last required lookup; once it succeeds, every local is non-null and the
      // constructor can be called.
      id = R.id.vi4;
      View vi4 = ViewBindings.findChildViewById(rootView, id);
      if (vi4 == null) {
        break missingId;
      }

      // Arguments follow constructor order. The root is cast to LinearLayout again, which cannot
      // fail here because the same cast already succeeded when lnync was set.
      return new ContentInventoryItemIsoBinding((LinearLayout) rootView, btnAddItemInventory,
          btnBackToInventory, btnCameraInventory, btnCopyItemInventory, btnJobAtdestination,
          btnNextItem, btnPreviousItem, containerCPPBO, edtConditionInventory, edtContentInventory,
          edtItemInventory, edtItemInventoryCF, edtItemInventoryCI, edtItemInventoryCaliber,
          edtItemInventoryMake, edtItemInventoryModel, edtItemInventorySerial, edtNotesInventory,
          edtSealInventory, edtWeightInventory, glSymbols, gvPhotos, horizontalScroll,
          imgCatalogCondition, imgCatalogItem, imgCatalogItemCI, imgCatalogItemCaliber,
          imgFAInventory, imgHVInventory, imgItem, imgNGInventory, imgProgear, imgcpInventory,
          imgpack, imgpboInventory, imgsp, lnync, ly1, ly2, ly3, lyProgear, lyitemInventory,
          lyselectedItem, lytop, miniCircle, rlPackInventory, rvPreparations, tbrWeight, trCI,
          trCaliber, trCf, trMake, trModel, trSerial, txtConditionInv, txtContentInv, txtFA, txtHV,
          txtItemInv, txtItemInvCF, txtItemInvCI, txtItemInvCaliber, txtItemInvMake,
          txtItemInvModel, txtItemInvSerial, txtItemInventory, txtNoGo, txtNotesInv, txtSealInv,
          txtWeightInv, v2, v3, v4, vh1, vh2, vh3, vh4, vi1, vi2, vi4);
    }
    // id always holds the last id assigned before the break, so it names the view that failed. The
    // name has the form "com.zalvevel.movecoordinator:id/ly1". getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved against these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws. With gvPhotos
    // absent, for instance, id holds R.id.gvPhotos at the break and the message ends in
    // id/gvPhotos, which names the entry to look for in the layout. NullPointerException is
    // unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
