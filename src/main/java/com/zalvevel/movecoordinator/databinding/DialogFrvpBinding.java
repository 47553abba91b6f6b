/*
 * Binds the dialog_frvp layout, whose root must be a RelativeLayout, to typed fields for its back
 * button, discount entry, confirm and storage images, list, boxed sections, text labels and a
 * plain view. inflate creates the layout with the parent used only for layout params and then
 * calls bind. bind looks up each child id in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. Apart from lyfrvp, which is the root itself,
 * every field refers to a child found by id. Instances are immutable and only bind creates them.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogFrvpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackFRVP;

  @NonNull
  public final EditText edtFRVPDiscount;

  @NonNull
  public final ImageView imgConfirmFrvp;

  @NonNull
  public final ImageView imgStorageEnable;

  @NonNull
  public final ListView listFrvp;

  /**
   * Holds the same object as rootView, because bind casts the root into it instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout lyfrvp;

  @NonNull
  public final RelativeLayout rlyBox1;

  @NonNull
  public final RelativeLayout rlyBox2;

  @NonNull
  public final RelativeLayout rlyBox3;

  @NonNull
  public final RelativeLayout rlyBox4;

  @NonNull
  public final LinearLayout rlyBox6;

  @NonNull
  public final TextView txtDeclaredValue;

  @NonNull
  public final TextView txtRateGetFromTariff;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only caller, and it passes each child argument only after its null
   * check.
   */
  private DialogFrvpBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBackFRVP,
      @NonNull EditText edtFRVPDiscount, @NonNull ImageView imgConfirmFrvp,
      @NonNull ImageView imgStorageEnable, @NonNull ListView listFrvp,
      @NonNull RelativeLayout lyfrvp, @NonNull RelativeLayout rlyBox1,
      @NonNull RelativeLayout rlyBox2, @NonNull RelativeLayout rlyBox3,
      @NonNull RelativeLayout rlyBox4, @NonNull LinearLayout rlyBox6,
      @NonNull TextView txtDeclaredValue, @NonNull TextView txtRateGetFromTariff,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnBackFRVP = btnBackFRVP;
    this.edtFRVPDiscount = edtFRVPDiscount;
    this.imgConfirmFrvp = imgConfirmFrvp;
    this.imgStorageEnable = imgStorageEnable;
    this.listFrvp = listFrvp;
    this.lyfrvp = lyfrvp;
    this.rlyBox1 = rlyBox1;
    this.rlyBox2 = rlyBox2;
    this.rlyBox3 = rlyBox3;
    this.rlyBox4 = rlyBox4;
    this.rlyBox6 = rlyBox6;
    this.txtDeclaredValue = txtDeclaredValue;
    this.txtRateGetFromTariff = txtRateGetFromTariff;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the layout root; the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_frvp, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException at addView before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogFrvpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which id is reported when more than one is absent.
      id = R.id.btnBackFRVP;
      ImageButton btnBackFRVP = ViewBindings.findChildViewById(rootView, id);
      if (btnBackFRVP == null) {
        break missingId;
      }

      id = R.id.edtFRVPDiscount;
      EditText edtFRVPDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtFRVPDiscount == null) {
        break missingId;
      }

      id = R.id.imgConfirm_frvp;
      ImageView imgConfirmFrvp = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmFrvp == null) {
        break missingId;
      }

      id = R.id.imgStorageEnable;
      ImageView imgStorageEnable = ViewBindings.findChildViewById(rootView, id);
      if (imgStorageEnable == null) {
        break missingId;
      }

      id = R.id.list_frvp;
      ListView listFrvp = ViewBindings.findChildViewById(rootView, id);
      if (listFrvp == null) {
        break missingId;
      }

      // This cast sits between lookups and is not id-based, so a root that is not a RelativeLayout
      // throws ClassCastException only after the first five children have been found.
      RelativeLayout lyfrvp = (RelativeLayout) rootView;

      id = R.id.rlyBox1;
      RelativeLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox1 == null) {
        break missingId;
      }

      id = R.id.rlyBox2;
      RelativeLayout rlyBox2 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox2 == null) {
        break missingId;
      }

      id = R.id.rlyBox3;
      RelativeLayout rlyBox3 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox3 == null) {
        break missingId;
      }

      id = R.id.rlyBox4;
      RelativeLayout rlyBox4 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox4 == null) {
        break missingId;
      }

      // rlyBox6 is bound as a LinearLayout, unlike rlyBox1 to rlyBox4, so the view with this id
      // must be a LinearLayout.
      id = R.id.rlyBox6;
      LinearLayout rlyBox6 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox6 == null) {
        break missingId;
      }

      id = R.id.txtDeclaredValue;
      TextView txtDeclaredValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeclaredValue == null) {
        break missingId;
      }

      id = R.id.txtRateGetFromTariff;
      TextView txtRateGetFromTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtRateGetFromTariff == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the root is cast again for the
      // rootView field.
      return new DialogFrvpBinding((RelativeLayout) rootView, btnBackFRVP, edtFRVPDiscount,
          imgConfirmFrvp, imgStorageEnable, listFrvp, lyfrvp, rlyBox1, rlyBox2, rlyBox3, rlyBox4,
          rlyBox6, txtDeclaredValue, txtRateGetFromTariff, view1);
    }
    // id holds the failing id because each lookup assigns it just before its check, e.g. a missing
    // view1 gives a message ending in id/view1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
