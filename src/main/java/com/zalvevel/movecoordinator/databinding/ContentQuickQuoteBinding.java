/*
 * Binds the views of the content_quick_quote layout to typed public fields, so callers can reach
 * them without doing their own ID lookups. A caller either uses inflate, which inflates the layout
 * and then passes its root to bind, or calls bind on a root it already has. bind finds every child
 * by resource ID. Only when all of them are present does it call the private constructor, which
 * stores them in final fields that never change afterwards. If any child is missing, bind throws a
 * NullPointerException naming that ID, so a mismatch between the layout and this class fails at
 * bind time rather than later.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.ClearEditText2;

/**
 * Only getRoot comes from the ViewBinding interface; everything else a caller needs is read
 * straight from the public final fields.
 */
public final class ContentQuickQuoteBinding implements ViewBinding {
  /**
   * The root that bind cast to RelativeLayout; lnync refers to this same object, so the two are
   * interchangeable.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored only after bind found a Button under this ID; a subclass of Button there would also
   * pass.
   */
  @NonNull
  public final Button btnCalculate;

  /**
   * Each ClearEditText2 field below is stored only after bind has found a non-null view of that
   * class under the matching ID.
   */
  @NonNull
  public final ClearEditText2 edtQQDeliveryZip;

  @NonNull
  public final ClearEditText2 edtQQDiscount;

  @NonNull
  public final ClearEditText2 edtQQEmail;

  @NonNull
  public final ClearEditText2 edtQQName;

  @NonNull
  public final ClearEditText2 edtQQPacking;

  @NonNull
  public final ClearEditText2 edtQQPhone;

  @NonNull
  public final ClearEditText2 edtQQPickupZip;

  @NonNull
  public final ClearEditText2 edtQQWeight;

  @NonNull
  public final LinearLayout llData;

  /**
   * Not a child lookup: bind sets this to the root itself, so it equals rootView and the value
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout lyCalculate;

  @NonNull
  public final ProgressBar pbLoadTariff;

  @NonNull
  public final FrameLayout progressBarHolder;

  @NonNull
  public final RelativeLayout rlCalculate;

  /**
   * These RelativeLayout fields are children found by ID under the root, unlike lnync, which is
   * the root.
   */
  @NonNull
  public final RelativeLayout rlQQBranch;

  @NonNull
  public final RelativeLayout rlQQDeliveryZip;

  @NonNull
  public final RelativeLayout rlQQDiscount;

  @NonNull
  public final RelativeLayout rlQQEmail;

  @NonNull
  public final RelativeLayout rlQQFullPack;

  @NonNull
  public final RelativeLayout rlQQFullUnPack;

  @NonNull
  public final RelativeLayout rlQQName;

  @NonNull
  public final RelativeLayout rlQQPackingDate;

  @NonNull
  public final RelativeLayout rlQQPhone;

  @NonNull
  public final RelativeLayout rlQQPickupDate;

  @NonNull
  public final RelativeLayout rlQQPickupZip;

  @NonNull
  public final RelativeLayout rlQQTariff;

  @NonNull
  public final RelativeLayout rlQQWeight;

  @NonNull
  public final ScrollView scData;

  /**
   * Typed as the platform android.widget.Switch, so bind expects that class or a subclass under
   * these IDs.
   */
  @NonNull
  public final Switch swPackingYesOrNo;

  @NonNull
  public final Switch swUnpackingYesOrNo;

  /**
   * The txtQQ and txtTitleQQ fields are typed as TextView, so any TextView subclass under these
   * IDs, such as a Button, would also satisfy bind.
   */
  @NonNull
  public final TextView txtQQBranch;

  @NonNull
  public final TextView txtQQPickupDate;

  @NonNull
  public final TextView txtQQTariff;

  @NonNull
  public final TextView txtQQTotal;

  @NonNull
  public final TextView txtTitleQQBranch;

  @NonNull
  public final TextView txtTitleQQFullPack;

  @NonNull
  public final TextView txtTitleQQFullUnPack;

  @NonNull
  public final TextView txtTitleQQPickupDate;

  @NonNull
  public final TextView txtTitleQQTariff;

  /**
   * Typed as plain View, so any widget under the vQQ IDs satisfies bind. The fields run in text
   * order of their names, which puts vQQ10 to vQQ13 between vQQ1 and vQQ2, and the constructor
   * parameters follow the same order.
   */
  @NonNull
  public final View vQQ1;

  @NonNull
  public final View vQQ10;

  @NonNull
  public final View vQQ11;

  @NonNull
  public final View vQQ12;

  @NonNull
  public final View vQQ13;

  @NonNull
  public final View vQQ2;

  @NonNull
  public final View vQQ3;

  @NonNull
  public final View vQQ4;

  @NonNull
  public final View vQQ5;

  @NonNull
  public final View vQQ6;

  @NonNull
  public final View vQQ7;

  @NonNull
  public final View vQQ8;

  @NonNull
  public final View vQQ9;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it passes has
   * already been null-checked. The parameter order must match the argument order at the call in
   * bind, because many parameters share a type and a swap would still compile.
   */
  private ContentQuickQuoteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCalculate,
      @NonNull ClearEditText2 edtQQDeliveryZip, @NonNull ClearEditText2 edtQQDiscount,
      @NonNull ClearEditText2 edtQQEmail, @NonNull ClearEditText2 edtQQName,
      @NonNull ClearEditText2 edtQQPacking, @NonNull ClearEditText2 edtQQPhone,
      @NonNull ClearEditText2 edtQQPickupZip, @NonNull ClearEditText2 edtQQWeight,
      @NonNull LinearLayout llData, @NonNull RelativeLayout lnync, @NonNull LinearLayout lyCalculate,
      @NonNull ProgressBar pbLoadTariff, @NonNull FrameLayout progressBarHolder,
      @NonNull RelativeLayout rlCalculate, @NonNull RelativeLayout rlQQBranch,
      @NonNull RelativeLayout rlQQDeliveryZip, @NonNull RelativeLayout rlQQDiscount,
      @NonNull RelativeLayout rlQQEmail, @NonNull RelativeLayout rlQQFullPack,
      @NonNull RelativeLayout rlQQFullUnPack, @NonNull RelativeLayout rlQQName,
      @NonNull RelativeLayout rlQQPackingDate, @NonNull RelativeLayout rlQQPhone,
      @NonNull RelativeLayout rlQQPickupDate, @NonNull RelativeLayout rlQQPickupZip,
      @NonNull RelativeLayout rlQQTariff, @NonNull RelativeLayout rlQQWeight,
      @NonNull ScrollView scData, @NonNull Switch swPackingYesOrNo,
      @NonNull Switch swUnpackingYesOrNo, @NonNull TextView txtQQBranch,
      @NonNull TextView txtQQPickupDate, @NonNull TextView txtQQTariff, @NonNull TextView txtQQTotal,
      @NonNull TextView txtTitleQQBranch, @NonNull TextView txtTitleQQFullPack,
      @NonNull TextView txtTitleQQFullUnPack, @NonNull TextView txtTitleQQPickupDate,
      @NonNull TextView txtTitleQQTariff, @NonNull View vQQ1, @NonNull View vQQ10,
      @NonNull View vQQ11, @NonNull View vQQ12, @NonNull View vQQ13, @NonNull View vQQ2,
      @NonNull View vQQ3, @NonNull View vQQ4, @NonNull View vQQ5, @NonNull View vQQ6,
      @NonNull View vQQ7, @NonNull View vQQ8, @NonNull View vQQ9) {
    // Plain assignments in parameter order; the final fields fix each reference for the life of
    // the binding, though the views themselves stay mutable.
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.edtQQDeliveryZip = edtQQDeliveryZip;
    this.edtQQDiscount = edtQQDiscount;
    this.edtQQEmail = edtQQEmail;
    this.edtQQName = edtQQName;
    this.edtQQPacking = edtQQPacking;
    this.edtQQPhone = edtQQPhone;
    this.edtQQPickupZip = edtQQPickupZip;
    this.edtQQWeight = edtQQWeight;
    this.llData = llData;
    this.lnync = lnync;
    this.lyCalculate = lyCalculate;
    this.pbLoadTariff = pbLoadTariff;
    this.progressBarHolder = progressBarHolder;
    this.rlCalculate = rlCalculate;
    this.rlQQBranch = rlQQBranch;
    this.rlQQDeliveryZip = rlQQDeliveryZip;
    this.rlQQDiscount = rlQQDiscount;
    this.rlQQEmail = rlQQEmail;
    this.rlQQFullPack = rlQQFullPack;
    this.rlQQFullUnPack = rlQQFullUnPack;
    this.rlQQName = rlQQName;
    this.rlQQPackingDate = rlQQPackingDate;
    this.rlQQPhone = rlQQPhone;
    this.rlQQPickupDate = rlQQPickupDate;
    this.rlQQPickupZip = rlQQPickupZip;
    this.rlQQTariff = rlQQTariff;
    this.rlQQWeight = rlQQWeight;
    this.scData = scData;
    this.swPackingYesOrNo = swPackingYesOrNo;
    this.swUnpackingYesOrNo = swUnpackingYesOrNo;
    this.txtQQBranch = txtQQBranch;
    this.txtQQPickupDate = txtQQPickupDate;
    this.txtQQTariff = txtQQTariff;
    this.txtQQTotal = txtQQTotal;
    this.txtTitleQQBranch = txtTitleQQBranch;
    this.txtTitleQQFullPack = txtTitleQQFullPack;
    this.txtTitleQQFullUnPack = txtTitleQQFullUnPack;
    this.txtTitleQQPickupDate = txtTitleQQPickupDate;
    this.txtTitleQQTariff = txtTitleQQTariff;
    this.vQQ1 = vQQ1;
    this.vQQ10 = vQQ10;
    this.vQQ11 = vQQ11;
    this.vQQ12 = vQQ12;
    this.vQQ13 = vQQ13;
    this.vQQ2 = vQQ2;
    this.vQQ3 = vQQ3;
    this.vQQ4 = vQQ4;
    this.vQQ5 = vQQ5;
    this.vQQ6 = vQQ6;
    this.vQQ7 = vQQ7;
    this.vQQ8 = vQQ8;
    this.vQQ9 = vQQ9;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; this is the same object bind
   * received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout_ attributes are not turned
   * into LayoutParams at inflation time.
   */
  @NonNull
  public static ContentQuickQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static ContentQuickQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent still supplies LayoutParams
    // for the root, but the call then returns the inflated root rather than the parent, which is
    // what bind needs; attaching is done separately just below.
    View root = inflater.inflate(R.layout.content_quick_quote, parent, false);
    if (attachToParent) {
      // addView appends root as the last child of parent, keeping the LayoutParams the inflater
      // built from parent.
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a missing view still
    // throws after addView has already put the root into the parent.
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere, as long as it is a RelativeLayout holding
   * every required ID below it. A root of another type fails with ClassCastException once the
   * lookups reach lnync.
   */
  @NonNull
  public static ContentQuickQuoteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the ID just tried. For example, if btnCalculate is found but
    // edtQQDeliveryZip is not, id equals R.id.edtQQDeliveryZip when the break runs.
    missingId: {
      id = R.id.btnCalculate;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none carries the ID; that null is the case each check catches.
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.edtQQDeliveryZip;
      // The type comes from the generic return, so a view of another class under this ID throws
      // ClassCastException at this assignment instead of reaching the missing-view error.
      ClearEditText2 edtQQDeliveryZip = ViewBindings.findChildViewById(rootView, id);
      if (edtQQDeliveryZip == null) {
        break missingId;
      }

      id = R.id.edtQQDiscount;
      ClearEditText2 edtQQDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtQQDiscount == null) {
        break missingId;
      }

      id = R.id.edtQQEmail;
      ClearEditText2 edtQQEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtQQEmail == null) {
        break missingId;
      }

      id = R.id.edtQQName;
      ClearEditText2 edtQQName = ViewBindings.findChildViewById(rootView, id);
      if (edtQQName == null) {
        break missingId;
      }

      id = R.id.edtQQPacking;
      ClearEditText2 edtQQPacking = ViewBindings.findChildViewById(rootView, id);
      if (edtQQPacking == null) {
        break missingId;
      }

      id = R.id.edtQQPhone;
      ClearEditText2 edtQQPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtQQPhone == null) {
        break missingId;
      }

      id = R.id.edtQQPickupZip;
      ClearEditText2 edtQQPickupZip = ViewBindings.findChildViewById(rootView, id);
      if (edtQQPickupZip == null) {
        break missingId;
      }

      id = R.id.edtQQWeight;
      ClearEditText2 edtQQWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtQQWeight == null) {
        break missingId;
      }

      id = R.id.llData;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // lnync is the root itself, which a search below rootView would not find, so it is cast
      // rather than looked up and needs no null check.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.lyCalculate;
      LinearLayout lyCalculate = ViewBindings.findChildViewById(rootView, id);
      if (lyCalculate == null) {
        break missingId;
      }

      id = R.id.pbLoadTariff;
      ProgressBar pbLoadTariff = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadTariff == null) {
        break missingId;
      }

      id = R.id.progressBarHolder;
      FrameLayout progressBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHolder == null) {
        break missingId;
      }

      id = R.id.rlCalculate;
      RelativeLayout rlCalculate = ViewBindings.findChildViewById(rootView, id);
      if (rlCalculate == null) {
        break missingId;
      }

      // The order of these lookups matters only for which ID is reported when more than one is
      // missing, since all of them must be present.
      id = R.id.rlQQBranch;
      RelativeLayout rlQQBranch = ViewBindings.findChildViewById(rootView, id);
      if (rlQQBranch == null) {
        break missingId;
      }

      id = R.id.rlQQDeliveryZip;
      RelativeLayout rlQQDeliveryZip = ViewBindings.findChildViewById(rootView, id);
      if (rlQQDeliveryZip == null) {
        break missingId;
      }

      id = R.id.rlQQDiscount;
      RelativeLayout rlQQDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlQQDiscount == null) {
        break missingId;
      }

      id = R.id.rlQQEmail;
      RelativeLayout rlQQEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlQQEmail == null) {
        break missingId;
      }

      id = R.id.rlQQFullPack;
      RelativeLayout rlQQFullPack = ViewBindings.findChildViewById(rootView, id);
      if (rlQQFullPack == null) {
        break missingId;
      }

      id = R.id.rlQQFullUnPack;
      RelativeLayout rlQQFullUnPack = ViewBindings.findChildViewById(rootView, id);
      if (rlQQFullUnPack == null) {
        break missingId;
      }

      id = R.id.rlQQName;
      RelativeLayout rlQQName = ViewBindings.findChildViewById(rootView, id);
      if (rlQQName == null) {
        break missingId;
      }

      id = R.id.rlQQPackingDate;
      RelativeLayout rlQQPackingDate = ViewBindings.findChildViewById(rootView, id);
      if (rlQQPackingDate == null) {
        break missingId;
      }

      id = R.id.rlQQPhone;
      RelativeLayout rlQQPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlQQPhone == null) {
        break missingId;
      }

      id = R.id.rlQQPickupDate;
      RelativeLayout rlQQPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (rlQQPickupDate == null) {
        break missingId;
      }

      id = R.id.rlQQPickupZip;
      RelativeLayout rlQQPickupZip = ViewBindings.findChildViewById(rootView, id);
      if (rlQQPickupZip == null) {
        break missingId;
      }

      id = R.id.rlQQTariff;
      RelativeLayout rlQQTariff = ViewBindings.findChildViewById(rootView, id);
      if (rlQQTariff == null) {
        break missingId;
      }

      id = R.id.rlQQWeight;
      RelativeLayout rlQQWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlQQWeight == null) {
        break missingId;
      }

      id = R.id.scData;
      ScrollView scData = ViewBindings.findChildViewById(rootView, id);
      if (scData == null) {
        break missingId;
      }

      id = R.id.swPackingYesOrNo;
      Switch swPackingYesOrNo = ViewBindings.findChildViewById(rootView, id);
      if (swPackingYesOrNo == null) {
        break missingId;
      }

      id = R.id.swUnpackingYesOrNo;
      Switch swUnpackingYesOrNo = ViewBindings.findChildViewById(rootView, id);
      if (swUnpackingYesOrNo == null) {
        break missingId;
      }

      id = R.id.txtQQBranch;
      TextView txtQQBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtQQBranch == null) {
        break missingId;
      }

      id = R.id.txtQQPickupDate;
      TextView txtQQPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (txtQQPickupDate == null) {
        break missingId;
      }

      id = R.id.txtQQTariff;
      TextView txtQQTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtQQTariff == null) {
        break missingId;
      }

      id = R.id.txtQQTotal;
      TextView txtQQTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtQQTotal == null) {
        break missingId;
      }

      id = R.id.txtTitleQQBranch;
      TextView txtTitleQQBranch = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQQBranch == null) {
        break missingId;
      }

      id = R.id.txtTitleQQFullPack;
      TextView txtTitleQQFullPack = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQQFullPack == null) {
        break missingId;
      }

      id = R.id.txtTitleQQFullUnPack;
      TextView txtTitleQQFullUnPack = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQQFullUnPack == null) {
        break missingId;
      }

      id = R.id.txtTitleQQPickupDate;
      TextView txtTitleQQPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQQPickupDate == null) {
        break missingId;
      }

      id = R.id.txtTitleQQTariff;
      TextView txtTitleQQTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQQTariff == null) {
        break missingId;
      }

      // findChildViewById returns the first match in child order, so if the layout held the same
      // ID twice, only that first view would be bound.
      id = R.id.vQQ1;
      View vQQ1 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ1 == null) {
        break missingId;
      }

      id = R.id.vQQ10;
      View vQQ10 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ10 == null) {
        break missingId;
      }

      id = R.id.vQQ11;
      View vQQ11 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ11 == null) {
        break missingId;
      }

      id = R.id.vQQ12;
      View vQQ12 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ12 == null) {
        break missingId;
      }

      id = R.id.vQQ13;
      View vQQ13 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ13 == null) {
        break missingId;
      }

      id = R.id.vQQ2;
      View vQQ2 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ2 == null) {
        break missingId;
      }

      id = R.id.vQQ3;
      View vQQ3 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ3 == null) {
        break missingId;
      }

      id = R.id.vQQ4;
      View vQQ4 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ4 == null) {
        break missingId;
      }

      id = R.id.vQQ5;
      View vQQ5 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ5 == null) {
        break missingId;
      }

      id = R.id.vQQ6;
      View vQQ6 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ6 == null) {
        break missingId;
      }

      id = R.id.vQQ7;
      View vQQ7 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ7 == null) {
        break missingId;
      }

      id = R.id.vQQ8;
      View vQQ8 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ8 == null) {
        break missingId;
      }

      id = R.id.vQQ9;
      View vQQ9 = ViewBindings.findChildViewById(rootView, id);
      if (vQQ9 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so the constructor never receives
      // null.
      return new ContentQuickQuoteBinding((RelativeLayout) rootView, btnCalculate, edtQQDeliveryZip,
          edtQQDiscount, edtQQEmail, edtQQName, edtQQPacking, edtQQPhone, edtQQPickupZip,
          edtQQWeight, llData, lnync, lyCalculate, pbLoadTariff, progressBarHolder, rlCalculate,
          rlQQBranch, rlQQDeliveryZip, rlQQDiscount, rlQQEmail, rlQQFullPack, rlQQFullUnPack,
          rlQQName, rlQQPackingDate, rlQQPhone, rlQQPickupDate, rlQQPickupZip, rlQQTariff,
          rlQQWeight, scData, swPackingYesOrNo, swUnpackingYesOrNo, txtQQBranch, txtQQPickupDate,
          txtQQTariff, txtQQTotal, txtTitleQQBranch, txtTitleQQFullPack, txtTitleQQFullUnPack,
          txtTitleQQPickupDate, txtTitleQQTariff, vQQ1, vQQ10, vQQ11, vQQ12, vQQ13, vQQ2, vQQ3,
          vQQ4, vQQ5, vQQ6, vQQ7, vQQ8, vQQ9);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view, for example "com.zalvevel.movecoordinator:id/btnCalculate".
    String missingId = rootView.getResources().getResourceName(id);
    // id is definitely assigned here because each break follows an assignment to it. The exception
    // leaves the method, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
