/*
 * Gives typed, final references to the views of the content_inventory_item_new layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each child ID in a fixed order and throws at the first one that is absent. When every
 * lookup succeeds, bind hands all the views to the private constructor, which only stores them.
 * getRoot returns the root, and the same root object is also exposed as the field lnync, so two
 * fields share one view.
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
 * An instance can only come from bind, because the constructor is private, so every field is
 * non-null once an instance exists. Each public field is final and set once, which keeps a binding
 * tied to the one view tree it was bound to; rebinding means calling bind or inflate again.
 */
public final class ContentInventoryItemNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the constructor receives the same object again as
   * lnync, so changes made through either reference affect the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView rather than Button, so click listeners and image changes go through the
   * ImageView API; the same holds for the other btn fields.
   */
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
   * Typed RelativeLayout; bind's lookup casts the found view to this type, so the element under
   * this ID must be a RelativeLayout or a subclass, or bind fails with ClassCastException instead
   * of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout containerCPPBO;

  /**
   * The EditText fields are each found by their own ID in bind; the field names match the resource
   * IDs here, so renaming an ID in the layout changes the R.id constant that bind uses.
   */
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
   * Both grid fields are plain GridView references; the binding stores them but sets no adapter,
   * so whoever uses this binding must supply adapters before the grids show anything.
   */
  @NonNull
  public final GridView glSymbols;

  @NonNull
  public final GridView gvPhotos;

  /**
   * Bound from the resource ID horizontal_Scroll; the field name drops the underscore, so
   * searching the layout for this field's name alone will not find the element.
   */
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
   * Never looked up by ID: bind fills it by casting the root, so it cannot be reported missing and
   * always refers to the same object that getRoot returns.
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
   * Typed RelativeLayout, unlike ly1, ly2 and ly3, which are LinearLayouts; the declared type
   * decides which layout params and methods callers can use without a cast.
   */
  @NonNull
  public final RelativeLayout lyProgear;

  @NonNull
  public final LinearLayout lyitemInventory;

  @NonNull
  public final LinearLayout lyselectedItem;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final RelativeLayout miniCircle;

  /**
   * Typed LinearLayout despite its prefix; bind casts the found view to LinearLayout, so the
   * layout element under this ID has to be one.
   */
  @NonNull
  public final LinearLayout rlPackInventory;

  /**
   * Typed TableRow, so the element under this ID must be a TableRow; the same holds for the six tr
   * fields that follow.
   */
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

  /**
   * Each TextView field is filled by its own lookup in bind; an EditText under one of these IDs
   * would also be accepted, because EditText extends TextView.
   */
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
   * Typed as plain View, so the lookup for this ID cannot fail on the view's class, only on its
   * absence; the same holds for the other v, vh and vi fields.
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
   * Does no checking and only stores its arguments, relying on bind to have rejected any missing
   * view. Many parameters share a type, so swapping two of them here or at the call in bind would
   * still compile but would bind the wrong views; the two orders must stay in step.
   */
  private ContentInventoryItemNewBinding(@NonNull LinearLayout rootView,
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
      @NonNull ImageView imgCatalogItem, @NonNull ImageView imgFAInventory,
      @NonNull ImageView imgHVInventory, @NonNull ImageView imgItem,
      @NonNull ImageView imgNGInventory, @NonNull ImageView imgProgear,
      @NonNull ImageView imgcpInventory, @NonNull ImageView imgpack,
      @NonNull ImageView imgpboInventory, @NonNull ImageView imgsp, @NonNull LinearLayout lnync,
      @NonNull LinearLayout ly1, @NonNull LinearLayout ly2, @NonNull LinearLayout ly3,
      @NonNull RelativeLayout lyProgear, @NonNull LinearLayout lyitemInventory,
      @NonNull LinearLayout lyselectedItem, @NonNull RelativeLayout lytop,
      @NonNull RelativeLayout miniCircle, @NonNull LinearLayout rlPackInventory,
      @NonNull TableRow tbrWeight, @NonNull TableRow trCI, @NonNull TableRow trCaliber,
      @NonNull TableRow trCf, @NonNull TableRow trMake, @NonNull TableRow trModel,
      @NonNull TableRow trSerial, @NonNull TextView txtConditionInv, @NonNull TextView txtContentInv,
      @NonNull TextView txtFA, @NonNull TextView txtHV, @NonNull TextView txtItemInv,
      @NonNull TextView txtItemInvCF, @NonNull TextView txtItemInvCI,
      @NonNull TextView txtItemInvCaliber, @NonNull TextView txtItemInvMake,
      @NonNull TextView txtItemInvModel, @NonNull TextView txtItemInvSerial,
      @NonNull TextView txtItemInventory, @NonNull TextView txtNoGo, @NonNull TextView txtNotesInv,
      @NonNull TextView txtSealInv, @NonNull TextView txtWeightInv, @NonNull View v2,
      @NonNull View v3, @NonNull View v4, @NonNull View vh1, @NonNull View vh2, @NonNull View vh3,
      @NonNull View vh4, @NonNull View vi1, @NonNull View vi2, @NonNull View vi4) {
    // The root is stored here and again as lnync further down, because bind passes the same object
    // for both parameters.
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
   * The return type is LinearLayout rather than View, narrowing the ViewBinding method, so callers
   * can use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no layout params from a parent; the
   * caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ContentInventoryItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. With attachToRoot
   * true, LayoutInflater returns the parent instead of the layout's root, and bind needs the root.
   */
  @NonNull
  public static ContentInventoryItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even though it is not attached lets the inflater create layout params for the
    // root that suit the parent's type; with a null parent the root's layout attributes have no
    // parent to be applied against.
    View root = inflater.inflate(R.layout.content_inventory_item_new, parent, false);
    // When attaching, addView with a single argument appends the root as the last child of parent,
    // after any children it already holds.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's root, not the parent, whichever branch was taken above, so
    // lookups search only this layout's views.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is a LinearLayout, because it is
   * cast both for lnync and for the constructor. Example: if btn_nextItem is absent, the five
   * lookups before it succeed, the sixth returns null, break leaves the block with id still
   * holding R.id.btn_nextItem, and the exception names that ID.
   */
  @NonNull
  public static ContentInventoryItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The only normal way out of this block is the return at its end, so any code placed after the
    // block runs only after a break, that is, only on failure.
    missingId: {
      // id is assigned before each lookup so that, whenever a break happens, it names the view
      // that was just searched for; moving an assignment below its lookup would make the message
      // name the wrong view.
      id = R.id.btn_addItemInventory;
      // The assignment to an ImageView variable casts the result, so a view of another class under
      // this ID throws ClassCastException here rather than reaching the missing-view path.
      ImageView btnAddItemInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItemInventory == null) {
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
      // Same pattern with RelativeLayout as the target type; the variable's declared type is what
      // decides the class check, since the lookup itself takes only the ID.
      RelativeLayout containerCPPBO = ViewBindings.findChildViewById(rootView, id);
      if (containerCPPBO == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields are declared; when several views are missing,
      // only the first one in this order is reported.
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
      // The GridView lookups follow the same null check; a missing grid stops binding even though
      // the views found before it were fine.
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
      // Looked up by horizontal_Scroll, the ID as written in the layout, while the local variable
      // and field use the name horizontalScroll.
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

      // The root is taken directly, with no lookup and no null check, and id is left unchanged
      // here because nothing on this line can break to missingId.
      LinearLayout lnync = (LinearLayout) rootView;

      // Lookups resume after the root; if ly1 and vi4 were both missing, ly1 is reported because
      // it is checked first.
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
      RelativeLayout lyProgear = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tbrWeight;
      // TableRow results are null-checked like every other lookup; a row that is present but holds
      // none of the expected fields still binds, because each field is checked by its own ID.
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
      // From here on the targets are TextViews; the cast accepts any TextView subclass, so
      // swapping a label for an EditText in the layout would still bind.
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

      id = R.id.v2;
      // Plain View targets cannot fail the cast, so for these IDs a null result is the only
      // failure bind can report.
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
      // This is the last lookup; once it passes, no break can happen and control reaches the
      // return.
      View vi4 = ViewBindings.findChildViewById(rootView, id);
      if (vi4 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to LinearLayout again
      // for the rootView parameter, and the argument order mirrors the constructor's parameters
      // one for one.
      return new ContentInventoryItemNewBinding((LinearLayout) rootView, btnAddItemInventory,
          btnBackToInventory, btnCameraInventory, btnCopyItemInventory, btnJobAtdestination,
          btnNextItem, btnPreviousItem, containerCPPBO, edtConditionInventory, edtContentInventory,
          edtItemInventory, edtItemInventoryCF, edtItemInventoryCI, edtItemInventoryCaliber,
          edtItemInventoryMake, edtItemInventoryModel, edtItemInventorySerial, edtNotesInventory,
          edtSealInventory, edtWeightInventory, glSymbols, gvPhotos, horizontalScroll,
          imgCatalogCondition, imgCatalogItem, imgFAInventory, imgHVInventory, imgItem,
          imgNGInventory, imgProgear, imgcpInventory, imgpack, imgpboInventory, imgsp, lnync, ly1,
          ly2, ly3, lyProgear, lyitemInventory, lyselectedItem, lytop, miniCircle,
          rlPackInventory, tbrWeight, trCI, trCaliber, trCf, trMake, trModel, trSerial,
          txtConditionInv, txtContentInv, txtFA, txtHV, txtItemInv, txtItemInvCF, txtItemInvCI,
          txtItemInvCaliber, txtItemInvMake, txtItemInvModel, txtItemInvSerial, txtItemInventory,
          txtNoGo, txtNotesInv, txtSealInv, txtWeightInv, v2, v3, v4, vh1, vh2, vh3, vh4, vi1, vi2,
          vi4);
    }
    // Only reached after a break. Turns the numeric ID of the first missing view into its full
    // resource name, for example "com.zalvevel.movecoordinator:id/btn_nextItem". This makes the
    // message point at the layout entry rather than at a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that catches that type around inflate or bind also
    // catches a layout missing one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
