/*
 * Wraps the views of the dialog_item_list layout in one object with typed, final references, so
 * callers reach each input field, label, table and button without looking up ids again. Both
 * inflate overloads build the view tree and pass it to bind. bind finds every required child in a
 * fixed order and calls the private constructor only after all of them are found. The first child
 * that cannot be found stops the search, and its resource name goes into a NullPointerException,
 * so a layout that lacks any one of these ids produces no binding.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * The warning suppression keeps public fields that no caller reads from being flagged.
 */
@SuppressWarnings("unused")
public final class DialogItemListBinding implements ViewBinding {
  /**
   * Same object as rlyItem, because bind passes the root view for both, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackItem;

  @NonNull
  public final ImageButton btnDeleteItem;

  @NonNull
  public final CheckBox chkPacking;

  @NonNull
  public final EditText edtDescriptionItem;

  @NonNull
  public final EditText edtFuelSurcharge;

  @NonNull
  public final EditText edtPriceItem;

  @NonNull
  public final EditText edtQuantityItem;

  @NonNull
  public final EditText edtTaxItem;

  @NonNull
  public final EditText edtTravelItem;

  /**
   * Bound from the id imgConfirm_ItemDetail, so the field name differs from the resource id by its
   * underscore.
   */
  @NonNull
  public final ImageView imgConfirmItemDetail;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlyBox1;

  @NonNull
  public final RelativeLayout rlyBox11;

  /**
   * A LinearLayout, unlike rlyBox1 and rlyBox11. If the layout put another view type under this
   * id, the assignment in bind would fail with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final LinearLayout rlyBox12;

  /**
   * Not looked up by id: it is the root view itself, so it is always identical to rootView.
   */
  @NonNull
  public final RelativeLayout rlyItem;

  @NonNull
  public final View rlyView2;

  @NonNull
  public final TextView subTotalPack;

  @NonNull
  public final TableLayout tbl;

  @NonNull
  public final TableLayout tbl2;

  @NonNull
  public final TextView txtFuelSurcharge;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtLaborPrice;

  @NonNull
  public final TextView txtQuantityItem;

  @NonNull
  public final TextView txtRateGetFromTariff;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtTimeTariff;

  @NonNull
  public final TextView txtTitleItem;

  @NonNull
  public final TextView txtTotalItem;

  @NonNull
  public final TextView txtUnPackQuantity;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. The
   * parameters are positional and many share a type (eleven TextViews, six EditTexts), so swapping
   * two of them would still compile and silently bind the wrong view.
   */
  private DialogItemListBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBackItem,
      @NonNull ImageButton btnDeleteItem, @NonNull CheckBox chkPacking,
      @NonNull EditText edtDescriptionItem, @NonNull EditText edtFuelSurcharge,
      @NonNull EditText edtPriceItem, @NonNull EditText edtQuantityItem,
      @NonNull EditText edtTaxItem, @NonNull EditText edtTravelItem,
      @NonNull ImageView imgConfirmItemDetail, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlyBox1, @NonNull RelativeLayout rlyBox11,
      @NonNull LinearLayout rlyBox12, @NonNull RelativeLayout rlyItem, @NonNull View rlyView2,
      @NonNull TextView subTotalPack, @NonNull TableLayout tbl, @NonNull TableLayout tbl2,
      @NonNull TextView txtFuelSurcharge, @NonNull TextView txtItemName,
      @NonNull TextView txtLaborPrice, @NonNull TextView txtQuantityItem,
      @NonNull TextView txtRateGetFromTariff, @NonNull TextView txtSubTotal,
      @NonNull TextView txtTimeTariff, @NonNull TextView txtTitleItem, @NonNull TextView txtTotalItem,
      @NonNull TextView txtUnPackQuantity, @NonNull View view1) {
    this.rootView = rootView;
    this.btnBackItem = btnBackItem;
    this.btnDeleteItem = btnDeleteItem;
    this.chkPacking = chkPacking;
    this.edtDescriptionItem = edtDescriptionItem;
    this.edtFuelSurcharge = edtFuelSurcharge;
    this.edtPriceItem = edtPriceItem;
    this.edtQuantityItem = edtQuantityItem;
    this.edtTaxItem = edtTaxItem;
    this.edtTravelItem = edtTravelItem;
    this.imgConfirmItemDetail = imgConfirmItemDetail;
    this.rlContent = rlContent;
    this.rlyBox1 = rlyBox1;
    this.rlyBox11 = rlyBox11;
    this.rlyBox12 = rlyBox12;
    this.rlyItem = rlyItem;
    this.rlyView2 = rlyView2;
    this.subTotalPack = subTotalPack;
    this.tbl = tbl;
    this.tbl2 = tbl2;
    this.txtFuelSurcharge = txtFuelSurcharge;
    this.txtItemName = txtItemName;
    this.txtLaborPrice = txtLaborPrice;
    this.txtQuantityItem = txtQuantityItem;
    this.txtRateGetFromTariff = txtRateGetFromTariff;
    this.txtSubTotal = txtSubTotal;
    this.txtTimeTariff = txtTimeTariff;
    this.txtTitleItem = txtTitleItem;
    this.txtTotalItem = txtTotalItem;
    this.txtUnPackQuantity = txtUnPackQuantity;
    this.view1 = view1;
  }

  /**
   * Returns the narrower RelativeLayout rather than ViewBinding's View, so callers can use it as a
   * layout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is detached and gets no layout params derived from a
   * container. The caller places getRoot() wherever it is shown.
   */
  @NonNull
  public static DialogItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's type
    // while leaving the view detached. A true attachToParent with a null parent reaches
    // parent.addView on null, so a parent is required in that case.
    View root = inflater.inflate(R.layout.dialog_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. rootView must be a RelativeLayout, since both the
   * root field and rlyItem are casts of it.
   */
  @NonNull
  public static DialogItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after it, with id still
    // holding the view that was not found. Reaching the return inside means every view was found.
    missingId: {
      // Lookups run in this order and stop at the first miss, so only one id is ever reported. If
      // edtPriceItem and tbl were both absent, the message names edtPriceItem and tbl is never
      // checked.
      id = R.id.btnBackItem;
      // findChildViewById searches only the root's children and their descendants, so a root that
      // is not a ViewGroup makes this first lookup null and the error names btnBackItem.
      ImageButton btnBackItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBackItem == null) {
        break missingId;
      }

      id = R.id.btnDeleteItem;
      ImageButton btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      id = R.id.chkPacking;
      CheckBox chkPacking = ViewBindings.findChildViewById(rootView, id);
      if (chkPacking == null) {
        break missingId;
      }

      id = R.id.edtDescriptionItem;
      EditText edtDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionItem == null) {
        break missingId;
      }

      id = R.id.edtFuelSurcharge;
      EditText edtFuelSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (edtFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.edtPriceItem;
      EditText edtPriceItem = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceItem == null) {
        break missingId;
      }

      id = R.id.edtQuantityItem;
      EditText edtQuantityItem = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantityItem == null) {
        break missingId;
      }

      id = R.id.edtTaxItem;
      EditText edtTaxItem = ViewBindings.findChildViewById(rootView, id);
      if (edtTaxItem == null) {
        break missingId;
      }

      id = R.id.edtTravelItem;
      EditText edtTravelItem = ViewBindings.findChildViewById(rootView, id);
      if (edtTravelItem == null) {
        break missingId;
      }

      id = R.id.imgConfirm_ItemDetail;
      ImageView imgConfirmItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmItemDetail == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlyBox1;
      RelativeLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox1 == null) {
        break missingId;
      }

      id = R.id.rlyBox11;
      RelativeLayout rlyBox11 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox11 == null) {
        break missingId;
      }

      id = R.id.rlyBox12;
      LinearLayout rlyBox12 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox12 == null) {
        break missingId;
      }

      // No id is set for this step because the root is used as it is. A root of another type fails
      // here with ClassCastException, not with the missing-view message.
      RelativeLayout rlyItem = (RelativeLayout) rootView;

      id = R.id.rlyView2;
      View rlyView2 = ViewBindings.findChildViewById(rootView, id);
      if (rlyView2 == null) {
        break missingId;
      }

      id = R.id.subTotalPack;
      TextView subTotalPack = ViewBindings.findChildViewById(rootView, id);
      if (subTotalPack == null) {
        break missingId;
      }

      id = R.id.tbl;
      TableLayout tbl = ViewBindings.findChildViewById(rootView, id);
      if (tbl == null) {
        break missingId;
      }

      id = R.id.tbl2;
      TableLayout tbl2 = ViewBindings.findChildViewById(rootView, id);
      if (tbl2 == null) {
        break missingId;
      }

      id = R.id.txtFuelSurcharge;
      TextView txtFuelSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelSurcharge == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtLaborPrice;
      TextView txtLaborPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLaborPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantityItem;
      TextView txtQuantityItem = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityItem == null) {
        break missingId;
      }

      id = R.id.txtRateGetFromTariff;
      TextView txtRateGetFromTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtRateGetFromTariff == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtTimeTariff;
      TextView txtTimeTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTariff == null) {
        break missingId;
      }

      id = R.id.txtTitleItem;
      TextView txtTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleItem == null) {
        break missingId;
      }

      id = R.id.txtTotalItem;
      TextView txtTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalItem == null) {
        break missingId;
      }

      id = R.id.txtUnPackQuantity;
      TextView txtUnPackQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtUnPackQuantity == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as plain View, so any kind of view with this id satisfies the lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the binding's root and rlyItem end up as one
      // object.
      return new DialogItemListBinding((RelativeLayout) rootView, btnBackItem, btnDeleteItem,
          chkPacking, edtDescriptionItem, edtFuelSurcharge, edtPriceItem, edtQuantityItem,
          edtTaxItem, edtTravelItem, imgConfirmItemDetail, rlContent, rlyBox1, rlyBox11, rlyBox12,
          rlyItem, rlyView2, subTotalPack, tbl, tbl2, txtFuelSurcharge, txtItemName, txtLaborPrice,
          txtQuantityItem, txtRateGetFromTariff, txtSubTotal, txtTimeTariff, txtTitleItem,
          txtTotalItem, txtUnPackQuantity, view1);
    }
    // getResourceName yields the full package:type/entry name. For a missing table, the message
    // ends with id/tbl.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare no throws clause and a layout missing a
    // view fails at runtime when it is first bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
