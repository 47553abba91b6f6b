/*
 * Binds the dialog_packing_item_detail layout to typed references. bind looks up 27 required child
 * views under a RelativeLayout root by resource id and passes them to the private constructor, so
 * every public field is non-null once an instance exists. Both inflate overloads build the view
 * tree and end in bind, and getRoot hands back that root. The lookup stops at the first absent
 * view and throws with that view's resource name, rather than returning a partial binding.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogPackingItemDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout. bind casts the passed view to this type, so a root of another class fails with
   * ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackDetailItem;

  @NonNull
  public final EditText edtLaborPrice;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final EditText edtTax;

  @NonNull
  public final EditText edtUnpackLaborPrice;

  @NonNull
  public final EditText edtUnpackQty;

  /**
   * Looked up under the resource id imgConfirm_ItemDetail, while this field name drops the
   * underscore, so a text search for the id will not find this field.
   */
  @NonNull
  public final ImageView imgConfirmItemDetail;

  @NonNull
  public final RelativeLayout rlyBox1;

  @NonNull
  public final RelativeLayout rlyBox11;

  /**
   * Declared as LinearLayout while rlyBox1 and rlyBox11 are RelativeLayout. The assignment in bind
   * casts whatever view carries this id to LinearLayout, so changing the view class in the layout
   * means changing this type too.
   */
  @NonNull
  public final LinearLayout rlyBox12;

  @NonNull
  public final View rlyView1;

  @NonNull
  public final View rlyView2;

  @NonNull
  public final TextView subTotalPack;

  @NonNull
  public final TextView txtLaborPrice;

  @NonNull
  public final TextView txtQuantityItem;

  @NonNull
  public final TextView txtRateGetFromTariff;

  @NonNull
  public final TextView txtSubTotal;

  /**
   * This field, txtSubtotal and txtSubtotalUnpacking are EditText, while the other txt fields are
   * TextView. Callers therefore get the editable-text API on these three.
   */
  @NonNull
  public final EditText txtSubTotalPacking;

  @NonNull
  public final TextView txtSubTotalUnPacking;

  @NonNull
  public final EditText txtSubtotal;

  @NonNull
  public final EditText txtSubtotalUnpacking;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTitleItem;

  @NonNull
  public final TextView txtTotalItem;

  @NonNull
  public final TextView txtUnPackQuantity;

  @NonNull
  public final TextView txtUpackLabor;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull field annotations hold. Arguments must line up one for one with the call in bind,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private DialogPackingItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackDetailItem, @NonNull EditText edtLaborPrice,
      @NonNull EditText edtPrice, @NonNull EditText edtQty, @NonNull EditText edtTax,
      @NonNull EditText edtUnpackLaborPrice, @NonNull EditText edtUnpackQty,
      @NonNull ImageView imgConfirmItemDetail, @NonNull RelativeLayout rlyBox1,
      @NonNull RelativeLayout rlyBox11, @NonNull LinearLayout rlyBox12, @NonNull View rlyView1,
      @NonNull View rlyView2, @NonNull TextView subTotalPack, @NonNull TextView txtLaborPrice,
      @NonNull TextView txtQuantityItem, @NonNull TextView txtRateGetFromTariff,
      @NonNull TextView txtSubTotal, @NonNull EditText txtSubTotalPacking,
      @NonNull TextView txtSubTotalUnPacking, @NonNull EditText txtSubtotal,
      @NonNull EditText txtSubtotalUnpacking, @NonNull TextView txtTax,
      @NonNull TextView txtTitleItem, @NonNull TextView txtTotalItem,
      @NonNull TextView txtUnPackQuantity, @NonNull TextView txtUpackLabor) {
    this.rootView = rootView;
    this.btnBackDetailItem = btnBackDetailItem;
    this.edtLaborPrice = edtLaborPrice;
    this.edtPrice = edtPrice;
    this.edtQty = edtQty;
    this.edtTax = edtTax;
    this.edtUnpackLaborPrice = edtUnpackLaborPrice;
    this.edtUnpackQty = edtUnpackQty;
    this.imgConfirmItemDetail = imgConfirmItemDetail;
    this.rlyBox1 = rlyBox1;
    this.rlyBox11 = rlyBox11;
    this.rlyBox12 = rlyBox12;
    this.rlyView1 = rlyView1;
    this.rlyView2 = rlyView2;
    this.subTotalPack = subTotalPack;
    this.txtLaborPrice = txtLaborPrice;
    this.txtQuantityItem = txtQuantityItem;
    this.txtRateGetFromTariff = txtRateGetFromTariff;
    this.txtSubTotal = txtSubTotal;
    this.txtSubTotalPacking = txtSubTotalPacking;
    this.txtSubTotalUnPacking = txtSubTotalUnPacking;
    this.txtSubtotal = txtSubtotal;
    this.txtSubtotalUnpacking = txtSubtotalUnpacking;
    this.txtTax = txtTax;
    this.txtTitleItem = txtTitleItem;
    this.txtTotalItem = txtTotalItem;
    this.txtUnPackQuantity = txtUnPackQuantity;
    this.txtUpackLabor = txtUpackLabor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance that bind received, on every call.
    return rootView;
  }

  @NonNull
  public static DialogPackingItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree has no parent, so the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackingItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so LayoutInflater returns the layout's own root
    // rather than the parent, while parent can still supply layout params. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_packing_item_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, from btnBackDetailItem to txtUpackLabor, each through
   * ViewBindings.findChildViewById under rootView. That order decides which id gets reported: if
   * both edtTax and txtTax are absent, the message names edtTax because its check runs first.
   */
  @NonNull
  public static DialogPackingItemDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    // Control only falls out of this labelled block through a break on a missing view. The success
    // path returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btnBackDetailItem;
      // The generic lookup result is cast to the declared local type on assignment. A view that
      // has this id but a different class throws ClassCastException here rather than giving null.
      ImageButton btnBackDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBackDetailItem == null) {
        break missingId;
      }

      id = R.id.edtLaborPrice;
      EditText edtLaborPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtLaborPrice == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edtQty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.edtTax;
      EditText edtTax = ViewBindings.findChildViewById(rootView, id);
      if (edtTax == null) {
        break missingId;
      }

      id = R.id.edtUnpackLaborPrice;
      EditText edtUnpackLaborPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtUnpackLaborPrice == null) {
        break missingId;
      }

      id = R.id.edtUnpackQty;
      EditText edtUnpackQty = ViewBindings.findChildViewById(rootView, id);
      if (edtUnpackQty == null) {
        break missingId;
      }

      id = R.id.imgConfirm_ItemDetail;
      ImageView imgConfirmItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmItemDetail == null) {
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

      id = R.id.rlyView1;
      View rlyView1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyView1 == null) {
        break missingId;
      }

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

      id = R.id.txtSubTotalPacking;
      EditText txtSubTotalPacking = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotalPacking == null) {
        break missingId;
      }

      id = R.id.txtSubTotalUnPacking;
      TextView txtSubTotalUnPacking = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotalUnPacking == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      EditText txtSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtSubtotalUnpacking;
      EditText txtSubtotalUnpacking = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotalUnpacking == null) {
        break missingId;
      }

      id = R.id.txtTax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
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

      id = R.id.txtUpackLabor;
      TextView txtUpackLabor = ViewBindings.findChildViewById(rootView, id);
      if (txtUpackLabor == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The RelativeLayout cast requires the layout
      // root to be of that class.
      return new DialogPackingItemDetailBinding((RelativeLayout) rootView, btnBackDetailItem,
          edtLaborPrice, edtPrice, edtQty, edtTax, edtUnpackLaborPrice, edtUnpackQty,
          imgConfirmItemDetail, rlyBox1, rlyBox11, rlyBox12, rlyView1, rlyView2, subTotalPack,
          txtLaborPrice, txtQuantityItem, txtRateGetFromTariff, txtSubTotal, txtSubTotalPacking,
          txtSubTotalUnPacking, txtSubtotal, txtSubtotalUnpacking, txtTax, txtTitleItem,
          txtTotalItem, txtUnPackQuantity, txtUpackLabor);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
