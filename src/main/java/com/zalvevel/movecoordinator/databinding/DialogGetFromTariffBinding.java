/*
 * Binds the tariff dialog layout, whose root is a RelativeLayout, to public final view fields.
 * inflate loads dialog_get_from_tariff and hands the root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one missing. One field, getFromTariff, is not looked up
 * at all but is the root itself, so the object always holds the same RelativeLayout twice. No
 * field is null on a constructed binding, because the private constructor is reached only after
 * every lookup succeeds.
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

public final class DialogGetFromTariffBinding implements ViewBinding {
  /**
   * Refers to the same object as getFromTariff, since bind passes the one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackGetFromTariff;

  @NonNull
  public final EditText edtRateTariff;

  /**
   * Filled with the root view itself rather than found by id, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout getFromTariff;

  @NonNull
  public final ImageView imgAddServie;

  @NonNull
  public final ImageView imgConfirmGetFromTariff;

  @NonNull
  public final ImageView imgDetailEnable;

  @NonNull
  public final ListView listServices;

  @NonNull
  public final RelativeLayout rlyBox1;

  @NonNull
  public final RelativeLayout rlyBox2;

  @NonNull
  public final RelativeLayout rlyBox3;

  @NonNull
  public final RelativeLayout rlyBox4;

  @NonNull
  public final RelativeLayout rlyBox5;

  /**
   * Declared as LinearLayout, unlike rlyBox1 to rlyBox5. The layout element with this id must be a
   * LinearLayout, or the assignment from the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlyBox6;

  @NonNull
  public final RelativeLayout rlyBoxAkPort;

  @NonNull
  public final RelativeLayout rlyBoxWAPort;

  /**
   * Typed as plain View, so only View methods such as visibility or click listeners are available
   * without a cast.
   */
  @NonNull
  public final View rlyView1;

  @NonNull
  public final TextView txtAKPortTitle;

  @NonNull
  public final TextView txtAkPort;

  @NonNull
  public final TextView txtRateGetFromTariff;

  @NonNull
  public final TextView txtTariffName;

  @NonNull
  public final TextView txtWAPort;

  @NonNull
  public final TextView txtWAPortTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once every
   * lookup has returned non-null.
   */
  private DialogGetFromTariffBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackGetFromTariff, @NonNull EditText edtRateTariff,
      @NonNull RelativeLayout getFromTariff, @NonNull ImageView imgAddServie,
      @NonNull ImageView imgConfirmGetFromTariff, @NonNull ImageView imgDetailEnable,
      @NonNull ListView listServices, @NonNull RelativeLayout rlyBox1,
      @NonNull RelativeLayout rlyBox2, @NonNull RelativeLayout rlyBox3,
      @NonNull RelativeLayout rlyBox4, @NonNull RelativeLayout rlyBox5,
      @NonNull LinearLayout rlyBox6, @NonNull RelativeLayout rlyBoxAkPort,
      @NonNull RelativeLayout rlyBoxWAPort, @NonNull View rlyView1,
      @NonNull TextView txtAKPortTitle, @NonNull TextView txtAkPort,
      @NonNull TextView txtRateGetFromTariff, @NonNull TextView txtTariffName,
      @NonNull TextView txtWAPort, @NonNull TextView txtWAPortTitle) {
    this.rootView = rootView;
    this.btnBackGetFromTariff = btnBackGetFromTariff;
    this.edtRateTariff = edtRateTariff;
    this.getFromTariff = getFromTariff;
    this.imgAddServie = imgAddServie;
    this.imgConfirmGetFromTariff = imgConfirmGetFromTariff;
    this.imgDetailEnable = imgDetailEnable;
    this.listServices = listServices;
    this.rlyBox1 = rlyBox1;
    this.rlyBox2 = rlyBox2;
    this.rlyBox3 = rlyBox3;
    this.rlyBox4 = rlyBox4;
    this.rlyBox5 = rlyBox5;
    this.rlyBox6 = rlyBox6;
    this.rlyBoxAkPort = rlyBoxAkPort;
    this.rlyBoxWAPort = rlyBoxWAPort;
    this.rlyView1 = rlyView1;
    this.txtAKPortTitle = txtAKPortTitle;
    this.txtAkPort = txtAkPort;
    this.txtRateGetFromTariff = txtRateGetFromTariff;
    this.txtTariffName = txtTariffName;
    this.txtWAPort = txtWAPort;
    this.txtWAPortTitle = txtWAPortTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetFromTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetFromTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The conditional addView below
    // then attaches at most once.
    View root = inflater.inflate(R.layout.dialog_get_from_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetFromTariffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnBackGetFromTariff;
      ImageButton btnBackGetFromTariff = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGetFromTariff == null) {
        break missingId;
      }

      id = R.id.edtRateTariff;
      EditText edtRateTariff = ViewBindings.findChildViewById(rootView, id);
      if (edtRateTariff == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, even if imgAddServie or a later view is also missing. Because id
      // is not touched here, it still holds the last looked-up id.
      RelativeLayout getFromTariff = (RelativeLayout) rootView;

      id = R.id.imgAddServie;
      ImageView imgAddServie = ViewBindings.findChildViewById(rootView, id);
      if (imgAddServie == null) {
        break missingId;
      }

      // The layout id imgConfirm_getFromTariff is spelled differently from the field, so search
      // for this constant rather than the field name when changing the layout.
      id = R.id.imgConfirm_getFromTariff;
      ImageView imgConfirmGetFromTariff = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmGetFromTariff == null) {
        break missingId;
      }

      id = R.id.imgDetailEnable;
      ImageView imgDetailEnable = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailEnable == null) {
        break missingId;
      }

      // The layout id list_services likewise differs in form from the listServices field.
      id = R.id.list_services;
      ListView listServices = ViewBindings.findChildViewById(rootView, id);
      if (listServices == null) {
        break missingId;
      }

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

      id = R.id.rlyBox5;
      RelativeLayout rlyBox5 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox5 == null) {
        break missingId;
      }

      id = R.id.rlyBox6;
      LinearLayout rlyBox6 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox6 == null) {
        break missingId;
      }

      id = R.id.rlyBoxAkPort;
      RelativeLayout rlyBoxAkPort = ViewBindings.findChildViewById(rootView, id);
      if (rlyBoxAkPort == null) {
        break missingId;
      }

      id = R.id.rlyBoxWAPort;
      RelativeLayout rlyBoxWAPort = ViewBindings.findChildViewById(rootView, id);
      if (rlyBoxWAPort == null) {
        break missingId;
      }

      id = R.id.rlyView1;
      View rlyView1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyView1 == null) {
        break missingId;
      }

      id = R.id.txtAKPortTitle;
      TextView txtAKPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAKPortTitle == null) {
        break missingId;
      }

      id = R.id.txtAkPort;
      TextView txtAkPort = ViewBindings.findChildViewById(rootView, id);
      if (txtAkPort == null) {
        break missingId;
      }

      id = R.id.txtRateGetFromTariff;
      TextView txtRateGetFromTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtRateGetFromTariff == null) {
        break missingId;
      }

      id = R.id.txtTariffName;
      TextView txtTariffName = ViewBindings.findChildViewById(rootView, id);
      if (txtTariffName == null) {
        break missingId;
      }

      id = R.id.txtWAPort;
      TextView txtWAPort = ViewBindings.findChildViewById(rootView, id);
      if (txtWAPort == null) {
        break missingId;
      }

      id = R.id.txtWAPortTitle;
      TextView txtWAPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWAPortTitle == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, because the same object already passed the
      // RelativeLayout cast made for getFromTariff.
      return new DialogGetFromTariffBinding((RelativeLayout) rootView, btnBackGetFromTariff,
          edtRateTariff, getFromTariff, imgAddServie, imgConfirmGetFromTariff, imgDetailEnable,
          listServices, rlyBox1, rlyBox2, rlyBox3, rlyBox4, rlyBox5, rlyBox6, rlyBoxAkPort,
          rlyBoxWAPort, rlyView1, txtAKPortTitle, txtAkPort, txtRateGetFromTariff, txtTariffName,
          txtWAPort, txtWAPortTitle);
    }
    // Reached only through a break, when id holds the first id whose lookup returned null.
    // Resources.getResourceName gives the package-qualified type/name form for that id, which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
