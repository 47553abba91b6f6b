/*
 * Holds typed references to the views of the dialog_service layout, so callers reach them without
 * repeated lookups. Either inflate overload produces the root view and passes it to bind. bind
 * looks up each required child by id in a fixed order and, only when all are found, calls the
 * private constructor that stores them in final fields. The first id not found stops the search
 * and is reported by resource name in a NullPointerException. The rlyItem field is not looked up
 * by id; it holds the root view itself.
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

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. The constructor is
 * private, so bind is the only way to create an instance.
 */
public final class DialogServiceBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot. bind casts the given root to
   * RelativeLayout, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackItem;

  @NonNull
  public final ImageButton btnDeleteItem;

  @NonNull
  public final EditText edtDays;

  @NonNull
  public final EditText edtDiscount;

  @NonNull
  public final EditText edtHour;

  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final EditText edtMiles;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final EditText edtZipCode;

  /**
   * Looked up under the id imgConfirm_ItemDetail, whose spelling differs from this field's name by
   * the underscore.
   */
  @NonNull
  public final ImageView imgConfirmItemDetail;

  @NonNull
  public final ImageView imgOvertime;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlyBox1;

  /**
   * Typed as LinearLayout, unlike the other rly fields; the lookup casts to this class, so a
   * different view class under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlyBox12;

  @NonNull
  public final RelativeLayout rlyDays;

  @NonNull
  public final RelativeLayout rlyDiscount;

  @NonNull
  public final RelativeLayout rlyHour;

  /**
   * Not found by id: bind passes the root view in this position, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlyItem;

  @NonNull
  public final RelativeLayout rlyLocation;

  @NonNull
  public final RelativeLayout rlyMiles;

  @NonNull
  public final RelativeLayout rlyOvertime;

  /**
   * Kept as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View rlyView2;

  @NonNull
  public final RelativeLayout rlyWeight;

  @NonNull
  public final RelativeLayout rlyZipCode;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtHour;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtMiles;

  @NonNull
  public final TextView txtOvertime;

  @NonNull
  public final TextView txtQuantityItem;

  @NonNull
  public final TextView txtTitleItem;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final TextView txtZipCode;

  @NonNull
  public final View view1;

  /**
   * Stores each argument unchanged and checks nothing, relying on bind to have rejected missing
   * views. The arguments are positional, so the order of bind's call must match this list exactly
   * or fields get the wrong views.
   */
  private DialogServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBackItem,
      @NonNull ImageButton btnDeleteItem, @NonNull EditText edtDays, @NonNull EditText edtDiscount,
      @NonNull EditText edtHour, @NonNull EditText edtLocation, @NonNull EditText edtMiles,
      @NonNull EditText edtWeight, @NonNull EditText edtZipCode,
      @NonNull ImageView imgConfirmItemDetail, @NonNull ImageView imgOvertime,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlyBox1,
      @NonNull LinearLayout rlyBox12, @NonNull RelativeLayout rlyDays,
      @NonNull RelativeLayout rlyDiscount, @NonNull RelativeLayout rlyHour,
      @NonNull RelativeLayout rlyItem, @NonNull RelativeLayout rlyLocation,
      @NonNull RelativeLayout rlyMiles, @NonNull RelativeLayout rlyOvertime,
      @NonNull View rlyView2, @NonNull RelativeLayout rlyWeight, @NonNull RelativeLayout rlyZipCode,
      @NonNull TextView txtDays, @NonNull TextView txtDiscount, @NonNull TextView txtHour,
      @NonNull TextView txtItemName, @NonNull TextView txtLocation, @NonNull TextView txtMiles,
      @NonNull TextView txtOvertime, @NonNull TextView txtQuantityItem,
      @NonNull TextView txtTitleItem, @NonNull TextView txtWeight, @NonNull TextView txtZipCode,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnBackItem = btnBackItem;
    this.btnDeleteItem = btnDeleteItem;
    this.edtDays = edtDays;
    this.edtDiscount = edtDiscount;
    this.edtHour = edtHour;
    this.edtLocation = edtLocation;
    this.edtMiles = edtMiles;
    this.edtWeight = edtWeight;
    this.edtZipCode = edtZipCode;
    this.imgConfirmItemDetail = imgConfirmItemDetail;
    this.imgOvertime = imgOvertime;
    this.rlContent = rlContent;
    this.rlyBox1 = rlyBox1;
    this.rlyBox12 = rlyBox12;
    this.rlyDays = rlyDays;
    this.rlyDiscount = rlyDiscount;
    this.rlyHour = rlyHour;
    // Receives bind's rlySelectService, which is the root view itself.
    this.rlyItem = rlyItem;
    this.rlyLocation = rlyLocation;
    this.rlyMiles = rlyMiles;
    this.rlyOvertime = rlyOvertime;
    this.rlyView2 = rlyView2;
    this.rlyWeight = rlyWeight;
    this.rlyZipCode = rlyZipCode;
    this.txtDays = txtDays;
    this.txtDiscount = txtDiscount;
    this.txtHour = txtHour;
    this.txtItemName = txtItemName;
    this.txtLocation = txtLocation;
    this.txtMiles = txtMiles;
    this.txtOvertime = txtOvertime;
    this.txtQuantityItem = txtQuantityItem;
    this.txtTitleItem = txtTitleItem;
    this.txtWeight = txtWeight;
    this.txtZipCode = txtZipCode;
    this.view1 = view1;
  }

  /**
   * Returns the same root instance on every call; this is the view to hand to a dialog or a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach the view and attaches it by hand only when asked, so bind
   * always receives this layout's own root rather than the parent. If attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type
    // even though attach is false.
    View root = inflater.inflate(R.layout.dialog_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a dialog_service tree. Children are searched in field order, and the
   * result holds every required view or the call throws.
   */
  @NonNull
  public static DialogServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets a failed lookup jump straight to the error code below while id still
    // holds the id that failed; reaching the return inside means every view was found.
    missingId: {
      // id is set before each lookup so that it names the view being sought when a break happens.
      id = R.id.btnBackItem;
      // findChildViewById searches the root's children. Its generic result is cast to the
      // variable's type at assignment, so a view of another class throws ClassCastException
      // instead of counting as missing.
      ImageButton btnBackItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBackItem == null) {
        break missingId;
      }

      id = R.id.btnDeleteItem;
      ImageButton btnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteItem == null) {
        break missingId;
      }

      id = R.id.edtDays;
      EditText edtDays = ViewBindings.findChildViewById(rootView, id);
      if (edtDays == null) {
        break missingId;
      }

      id = R.id.edtDiscount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.edtHour;
      EditText edtHour = ViewBindings.findChildViewById(rootView, id);
      if (edtHour == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      EditText edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtMiles;
      EditText edtMiles = ViewBindings.findChildViewById(rootView, id);
      if (edtMiles == null) {
        break missingId;
      }

      id = R.id.edtWeight;
      EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.edtZipCode;
      EditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode == null) {
        break missingId;
      }

      id = R.id.imgConfirm_ItemDetail;
      ImageView imgConfirmItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmItemDetail == null) {
        break missingId;
      }

      id = R.id.imgOvertime;
      ImageView imgOvertime = ViewBindings.findChildViewById(rootView, id);
      if (imgOvertime == null) {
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

      id = R.id.rlyBox12;
      LinearLayout rlyBox12 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox12 == null) {
        break missingId;
      }

      id = R.id.rlyDays;
      RelativeLayout rlyDays = ViewBindings.findChildViewById(rootView, id);
      if (rlyDays == null) {
        break missingId;
      }

      id = R.id.rlyDiscount;
      RelativeLayout rlyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlyDiscount == null) {
        break missingId;
      }

      id = R.id.rlyHour;
      RelativeLayout rlyHour = ViewBindings.findChildViewById(rootView, id);
      if (rlyHour == null) {
        break missingId;
      }

      // The root itself is cast here, after rlyHour is found and before rlyLocation is sought; a
      // root that is not a RelativeLayout fails at this point. This reference fills the rlyItem
      // slot of the constructor.
      RelativeLayout rlySelectService = (RelativeLayout) rootView;

      id = R.id.rlyLocation;
      RelativeLayout rlyLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlyLocation == null) {
        break missingId;
      }

      id = R.id.rlyMiles;
      RelativeLayout rlyMiles = ViewBindings.findChildViewById(rootView, id);
      if (rlyMiles == null) {
        break missingId;
      }

      id = R.id.rlyOvertime;
      RelativeLayout rlyOvertime = ViewBindings.findChildViewById(rootView, id);
      if (rlyOvertime == null) {
        break missingId;
      }

      id = R.id.rlyView2;
      View rlyView2 = ViewBindings.findChildViewById(rootView, id);
      if (rlyView2 == null) {
        break missingId;
      }

      id = R.id.rlyWeight;
      RelativeLayout rlyWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlyWeight == null) {
        break missingId;
      }

      id = R.id.rlyZipCode;
      RelativeLayout rlyZipCode = ViewBindings.findChildViewById(rootView, id);
      if (rlyZipCode == null) {
        break missingId;
      }

      id = R.id.txtDays;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtHour;
      TextView txtHour = ViewBindings.findChildViewById(rootView, id);
      if (txtHour == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtMiles;
      TextView txtMiles = ViewBindings.findChildViewById(rootView, id);
      if (txtMiles == null) {
        break missingId;
      }

      id = R.id.txtOvertime;
      TextView txtOvertime = ViewBindings.findChildViewById(rootView, id);
      if (txtOvertime == null) {
        break missingId;
      }

      id = R.id.txtQuantityItem;
      TextView txtQuantityItem = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantityItem == null) {
        break missingId;
      }

      id = R.id.txtTitleItem;
      TextView txtTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleItem == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txtZipCode;
      TextView txtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (txtZipCode == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order. rlySelectService fills the rlyItem
      // slot, and the root is cast again for rootView.
      return new DialogServiceBinding((RelativeLayout) rootView, btnBackItem, btnDeleteItem,
          edtDays, edtDiscount, edtHour, edtLocation, edtMiles, edtWeight, edtZipCode,
          imgConfirmItemDetail, imgOvertime, rlContent, rlyBox1, rlyBox12, rlyDays, rlyDiscount,
          rlyHour, rlySelectService, rlyLocation, rlyMiles, rlyOvertime, rlyView2, rlyWeight,
          rlyZipCode, txtDays, txtDiscount, txtHour, txtItemName, txtLocation, txtMiles,
          txtOvertime, txtQuantityItem, txtTitleItem, txtWeight, txtZipCode, view1);
    }
    // getResourceName turns the integer id into its full name in the form package:type/entry; for
    // example, the name ends in id/txtDays when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because later ids are never checked; once that one
    // is restored, the next missing view will show up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
