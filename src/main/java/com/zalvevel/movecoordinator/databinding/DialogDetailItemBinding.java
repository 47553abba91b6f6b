/*
 * Wraps the inflated dialog_detail_item layout in an immutable object that holds a typed reference
 * to each named view. Callers get an instance either from inflate, which builds the layout and
 * then hands it to bind, or by passing an already inflated root straight to bind. bind looks up
 * each id beneath the root, and a missing required view stops construction with an exception
 * instead of leaving a field null. Some layout and container views are looked up without a check,
 * so their fields may be null. Every field is assigned once in the private constructor, and
 * nothing changes afterwards.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogDetailItemBinding implements ViewBinding {
  /**
   * Declared as plain View, so bind accepts any root type here; getRoot hands back exactly this
   * object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edtItemCubitFeet;

  @NonNull
  public final EditText edtItemNoteList;

  @NonNull
  public final EditText edtItemWeight;

  @NonNull
  public final HorizontalScrollView horizontalGridView;

  @NonNull
  public final ImageView imgConfirmItem;

  @NonNull
  public final ImageView imgContentList;

  @NonNull
  public final ImageView imgItemArrowLeft;

  @NonNull
  public final ImageView imgItemArrowRight;

  @NonNull
  public final ImageView imgItemImgQuantity;

  @NonNull
  public final ImageView imgItemSwitch;

  @NonNull
  public final ImageView imgItemSwitchNoGo;

  @NonNull
  public final ImageView imgPhotoItem;

  @NonNull
  public final LinearLayout lyConfirm;

  /**
   * The nullable fields hold whatever the unchecked lookups in bind returned, so each may be null
   * and must be checked before use.
   */
  @Nullable
  public final RelativeLayout rl1;

  @Nullable
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlNoteList;

  @Nullable
  public final RelativeLayout rly1;

  /**
   * Typed as plain View, so any kind of view carrying this id can be bound.
   */
  @Nullable
  public final View rly2;

  @Nullable
  public final RelativeLayout rly3;

  @Nullable
  public final RelativeLayout rly4;

  @Nullable
  public final RelativeLayout rly5;

  @Nullable
  public final LinearLayout rly6;

  @Nullable
  public final ScrollView rly7;

  @NonNull
  public final GridView svPhotoItem;

  @NonNull
  public final TextView txtItemCancel;

  @NonNull
  public final TextView txtItemEditItem;

  @NonNull
  public final TextView txtItemItems;

  @NonNull
  public final TextView txtItemNoGo;

  @NonNull
  public final TextView txtItemNoteList;

  @NonNull
  public final TextView txtItemQuantity;

  @NonNull
  public final TextView txtItemTitle;

  @NonNull
  public final TextView txtItemValue;

  @NonNull
  public final View viewMiddle2Item;

  @NonNull
  public final View viewMiddleItem;

  private DialogDetailItemBinding(@NonNull View rootView, @NonNull EditText edtItemCubitFeet,
      @NonNull EditText edtItemNoteList, @NonNull EditText edtItemWeight,
      @NonNull HorizontalScrollView horizontalGridView, @NonNull ImageView imgConfirmItem,
      @NonNull ImageView imgContentList, @NonNull ImageView imgItemArrowLeft,
      @NonNull ImageView imgItemArrowRight, @NonNull ImageView imgItemImgQuantity,
      @NonNull ImageView imgItemSwitch, @NonNull ImageView imgItemSwitchNoGo,
      @NonNull ImageView imgPhotoItem, @NonNull LinearLayout lyConfirm,
      @Nullable RelativeLayout rl1, @Nullable RelativeLayout rl2, @NonNull RelativeLayout rlNoteList,
      @Nullable RelativeLayout rly1, @Nullable View rly2, @Nullable RelativeLayout rly3,
      @Nullable RelativeLayout rly4, @Nullable RelativeLayout rly5, @Nullable LinearLayout rly6,
      @Nullable ScrollView rly7, @NonNull GridView svPhotoItem, @NonNull TextView txtItemCancel,
      @NonNull TextView txtItemEditItem, @NonNull TextView txtItemItems, @NonNull TextView txtItemNoGo,
      @NonNull TextView txtItemNoteList, @NonNull TextView txtItemQuantity,
      @NonNull TextView txtItemTitle, @NonNull TextView txtItemValue, @NonNull View viewMiddle2Item,
      @NonNull View viewMiddleItem) {
    this.rootView = rootView;
    this.edtItemCubitFeet = edtItemCubitFeet;
    this.edtItemNoteList = edtItemNoteList;
    this.edtItemWeight = edtItemWeight;
    this.horizontalGridView = horizontalGridView;
    this.imgConfirmItem = imgConfirmItem;
    this.imgContentList = imgContentList;
    this.imgItemArrowLeft = imgItemArrowLeft;
    this.imgItemArrowRight = imgItemArrowRight;
    this.imgItemImgQuantity = imgItemImgQuantity;
    this.imgItemSwitch = imgItemSwitch;
    this.imgItemSwitchNoGo = imgItemSwitchNoGo;
    this.imgPhotoItem = imgPhotoItem;
    this.lyConfirm = lyConfirm;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rlNoteList = rlNoteList;
    this.rly1 = rly1;
    this.rly2 = rly2;
    this.rly3 = rly3;
    this.rly4 = rly4;
    this.rly5 = rly5;
    this.rly6 = rly6;
    this.rly7 = rly7;
    this.svPhotoItem = svPhotoItem;
    this.txtItemCancel = txtItemCancel;
    this.txtItemEditItem = txtItemEditItem;
    this.txtItemItems = txtItemItems;
    this.txtItemNoGo = txtItemNoGo;
    this.txtItemNoteList = txtItemNoteList;
    this.txtItemQuantity = txtItemQuantity;
    this.txtItemTitle = txtItemTitle;
    this.txtItemValue = txtItemValue;
    this.viewMiddle2Item = viewMiddle2Item;
    this.viewMiddleItem = viewMiddleItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view that was passed to bind, either the freshly inflated layout root or a
    // view the caller bound directly.
    return rootView;
  }

  @NonNull
  public static DialogDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent-derived layout params and the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so inflate returns the layout root itself rather than the parent;
    // giving the parent still lets the root's layout attributes become params of the parent's
    // type.
    View root = inflater.inflate(R.layout.dialog_detail_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception comes after the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogDetailItemBinding bind(@NonNull View rootView) {
    // Holds the last required id tried; it is read after the labeled block to name the view that
    // was not found.
    int id;
    // Any break leaves this block, skips the return and falls through to the exception below.
    missingId: {
      // Lookups run in this fixed order; if several required views are absent, only the first one
      // in this order is reported.
      id = R.id.edtItem_cubitFeet;
      EditText edtItemCubitFeet = ViewBindings.findChildViewById(rootView, id);
      if (edtItemCubitFeet == null) {
        break missingId;
      }

      id = R.id.edtItemNoteList;
      EditText edtItemNoteList = ViewBindings.findChildViewById(rootView, id);
      if (edtItemNoteList == null) {
        break missingId;
      }

      id = R.id.edtItem_weight;
      EditText edtItemWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtItemWeight == null) {
        break missingId;
      }

      id = R.id.horizontal_gridView;
      HorizontalScrollView horizontalGridView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGridView == null) {
        break missingId;
      }

      id = R.id.imgConfirmItem;
      ImageView imgConfirmItem = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmItem == null) {
        break missingId;
      }

      id = R.id.imgContentList;
      ImageView imgContentList = ViewBindings.findChildViewById(rootView, id);
      if (imgContentList == null) {
        break missingId;
      }

      id = R.id.imgItem_ArrowLeft;
      ImageView imgItemArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgItemArrowLeft == null) {
        break missingId;
      }

      id = R.id.imgItem_ArrowRight;
      ImageView imgItemArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgItemArrowRight == null) {
        break missingId;
      }

      id = R.id.imgItem_imgQuantity;
      ImageView imgItemImgQuantity = ViewBindings.findChildViewById(rootView, id);
      if (imgItemImgQuantity == null) {
        break missingId;
      }

      id = R.id.imgItem_switch;
      ImageView imgItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSwitch == null) {
        break missingId;
      }

      id = R.id.imgItem_switchNoGo;
      ImageView imgItemSwitchNoGo = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSwitchNoGo == null) {
        break missingId;
      }

      id = R.id.imgPhotoItem;
      ImageView imgPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoItem == null) {
        break missingId;
      }

      id = R.id.lyConfirm;
      LinearLayout lyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lyConfirm == null) {
        break missingId;
      }

      // Optional views: absent in some layout configurations
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, R.id.rl1);

      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, R.id.rl2);

      // The unchecked lookups above do not touch id, so it is set again here before the null
      // check, and a failure names rlNoteList rather than the previous required id.
      id = R.id.rlNoteList;
      RelativeLayout rlNoteList = ViewBindings.findChildViewById(rootView, id);
      if (rlNoteList == null) {
        break missingId;
      }

      // Like rl1 and rl2, these lookups have no null check; a null result is passed through into
      // the nullable field.
      RelativeLayout rly1 = ViewBindings.findChildViewById(rootView, R.id.rly1);

      View rly2 = ViewBindings.findChildViewById(rootView, R.id.rly2);

      RelativeLayout rly3 = ViewBindings.findChildViewById(rootView, R.id.rly3);

      RelativeLayout rly4 = ViewBindings.findChildViewById(rootView, R.id.rly4);

      RelativeLayout rly5 = ViewBindings.findChildViewById(rootView, R.id.rly5);

      LinearLayout rly6 = ViewBindings.findChildViewById(rootView, R.id.rly6);

      ScrollView rly7 = ViewBindings.findChildViewById(rootView, R.id.rly7);

      id = R.id.svPhoto_Item;
      GridView svPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (svPhotoItem == null) {
        break missingId;
      }

      id = R.id.txtItem_Cancel;
      TextView txtItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCancel == null) {
        break missingId;
      }

      id = R.id.txtItem_editItem;
      TextView txtItemEditItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItemEditItem == null) {
        break missingId;
      }

      id = R.id.txtItem_Items;
      TextView txtItemItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItemItems == null) {
        break missingId;
      }

      id = R.id.txtItem_NoGo;
      TextView txtItemNoGo = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNoGo == null) {
        break missingId;
      }

      id = R.id.txtItem_NoteList;
      TextView txtItemNoteList = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNoteList == null) {
        break missingId;
      }

      id = R.id.txtItem_Quantity;
      TextView txtItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtItemQuantity == null) {
        break missingId;
      }

      id = R.id.txtItem_Title;
      TextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTitle == null) {
        break missingId;
      }

      id = R.id.txtItem_value;
      TextView txtItemValue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemValue == null) {
        break missingId;
      }

      id = R.id.viewMiddle2Item;
      View viewMiddle2Item = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle2Item == null) {
        break missingId;
      }

      id = R.id.viewMiddleItem;
      View viewMiddleItem = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleItem == null) {
        break missingId;
      }

      // Reached only when every checked lookup returned a view; the unchecked ones go in as found,
      // possibly null.
      return new DialogDetailItemBinding(rootView, edtItemCubitFeet, edtItemNoteList, edtItemWeight,
          horizontalGridView, imgConfirmItem, imgContentList, imgItemArrowLeft, imgItemArrowRight,
          imgItemImgQuantity, imgItemSwitch, imgItemSwitchNoGo, imgPhotoItem, lyConfirm, rl1, rl2,
          rlNoteList, rly1, rly2, rly3, rly4, rly5, rly6, rly7, svPhotoItem, txtItemCancel,
          txtItemEditItem, txtItemItems, txtItemNoGo, txtItemNoteList, txtItemQuantity,
          txtItemTitle, txtItemValue, viewMiddle2Item, viewMiddleItem);
    }
    // getResourceName yields the package:type/entry form, e.g. a missing txtItem_Cancel gives a
    // message ending in com.zalvevel.movecoordinator:id/txtItem_Cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so a returned instance never has a null
    // in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
