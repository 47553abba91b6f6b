/*
 * Binds the dialog_packing_estimate layout: a ListView of packages, a discount EditText with an
 * apply Button, a back ImageButton, two TextViews for percentage and total, and two layout views,
 * under a RelativeLayout root. inflate builds the tree from that layout and bind resolves all nine
 * children before the private constructor stores them. A missing child aborts binding with a
 * NullPointerException naming its id, so an instance always holds every view. This binding has the
 * most children of the dialogs here.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Field names follow the view ids; list_package becomes listPackage.
 */
public final class DialogPackingEstimateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyDiscount;

  @NonNull
  public final ImageButton btnBackListPackages;

  @NonNull
  public final EditText edtDiscountPacking;

  @NonNull
  public final ListView listPackage;

  @NonNull
  public final RelativeLayout rlyBox1;

  /**
   * rlyView1 is typed as a plain View while view2 is a RelativeLayout; each field's type follows
   * the view found, not its name.
   */
  @NonNull
  public final View rlyView1;

  @NonNull
  public final TextView txtPercentageDiscount;

  @NonNull
  public final TextView txtTotalPack;

  @NonNull
  public final RelativeLayout view2;

  /**
   * Two pairs share a type, rlyBox1 and view2, and the two TextViews, so a swap in the call from
   * bind would compile yet bind the wrong views.
   */
  private DialogPackingEstimateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyDiscount, @NonNull ImageButton btnBackListPackages,
      @NonNull EditText edtDiscountPacking, @NonNull ListView listPackage,
      @NonNull RelativeLayout rlyBox1, @NonNull View rlyView1,
      @NonNull TextView txtPercentageDiscount, @NonNull TextView txtTotalPack,
      @NonNull RelativeLayout view2) {
    this.rootView = rootView;
    this.btnApplyDiscount = btnApplyDiscount;
    this.btnBackListPackages = btnBackListPackages;
    this.edtDiscountPacking = edtDiscountPacking;
    this.listPackage = listPackage;
    this.rlyBox1 = rlyBox1;
    this.rlyView1 = rlyView1;
    this.txtPercentageDiscount = txtPercentageDiscount;
    this.txtTotalPack = txtTotalPack;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackingEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackingEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root for bind; when attachToParent is
    // true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.dialog_packing_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackingEstimateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The nine lookups run in field order; if edtDiscountPacking and txtTotalPack were both
    // missing, only R.id.edtDiscountPacking would be reported.
    missingId: {
      id = R.id.btnApplyDiscount;
      Button btnApplyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyDiscount == null) {
        break missingId;
      }

      id = R.id.btnBackListPackages;
      ImageButton btnBackListPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnBackListPackages == null) {
        break missingId;
      }

      id = R.id.edtDiscountPacking;
      EditText edtDiscountPacking = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscountPacking == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is camel case, so renaming the id in
      // the layout must also change this reference.
      id = R.id.list_package;
      ListView listPackage = ViewBindings.findChildViewById(rootView, id);
      if (listPackage == null) {
        break missingId;
      }

      id = R.id.rlyBox1;
      RelativeLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox1 == null) {
        break missingId;
      }

      id = R.id.rlyView1;
      View rlyView1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyView1 == null) {
        break missingId;
      }

      id = R.id.txtPercentageDiscount;
      TextView txtPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentageDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalPack;
      TextView txtTotalPack = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPack == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-RelativeLayout root raises
      // ClassCastException only once every child has been found.
      return new DialogPackingEstimateBinding((RelativeLayout) rootView, btnApplyDiscount,
          btnBackListPackages, edtDiscountPacking, listPackage, rlyBox1, rlyView1,
          txtPercentageDiscount, txtTotalPack, view2);
    }
    // id holds the last assigned lookup, so the message names the first absent view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
