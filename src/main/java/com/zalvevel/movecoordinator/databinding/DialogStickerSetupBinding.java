/*
 * Binds the views of the dialog_sticker_setup layout to typed final fields, so callers reach them
 * without their own lookups. An instance comes from inflate, which inflates the layout and hands
 * the new root to bind, or from bind called on a view that already holds this layout. bind looks
 * up each required child in a fixed order and builds the object only when every one is found. If
 * one is absent, it throws and names the first absent id. Instances hold no other state, and
 * getRoot returns the RelativeLayout at the top of the hierarchy.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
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

public final class DialogStickerSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBackSticker;

  @NonNull
  public final EditText edtLotInventory;

  @NonNull
  public final EditText edtStickerInventory;

  @NonNull
  public final GridView gvCirclesSetup;

  @NonNull
  public final ImageView imgConfirmStickerSetup;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() are one
   * view.
   */
  @NonNull
  public final RelativeLayout lyStickerSetup;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final LinearLayout rl3;

  @NonNull
  public final TableLayout tb1;

  @NonNull
  public final TextView txtLotSetup;

  @NonNull
  public final TextView txtStickerSetup;

  @NonNull
  public final View v1;

  private DialogStickerSetupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBackSticker, @NonNull EditText edtLotInventory,
      @NonNull EditText edtStickerInventory, @NonNull GridView gvCirclesSetup,
      @NonNull ImageView imgConfirmStickerSetup, @NonNull RelativeLayout lyStickerSetup,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull LinearLayout rl3,
      @NonNull TableLayout tb1, @NonNull TextView txtLotSetup, @NonNull TextView txtStickerSetup,
      @NonNull View v1) {
    this.rootView = rootView;
    this.btnBackSticker = btnBackSticker;
    this.edtLotInventory = edtLotInventory;
    this.edtStickerInventory = edtStickerInventory;
    this.gvCirclesSetup = gvCirclesSetup;
    this.imgConfirmStickerSetup = imgConfirmStickerSetup;
    this.lyStickerSetup = lyStickerSetup;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.tb1 = tb1;
    this.txtLotSetup = txtLotSetup;
    this.txtStickerSetup = txtStickerSetup;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogStickerSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout parameters.
   * Attaching happens afterwards through addView, which means parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogStickerSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sticker_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so a view whose class does not match the field type fails with
   * ClassCastException at its assignment, not with the missing-view exception.
   */
  @NonNull
  public static DialogStickerSetupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, and that order decides which id is reported. For example,
    // with both edtLotInventory and tb1 absent, the message names edtLotInventory because its
    // check comes first.
    missingId: {
      id = R.id.btnBackSticker;
      ImageView btnBackSticker = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSticker == null) {
        break missingId;
      }

      id = R.id.edtLotInventory;
      EditText edtLotInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtLotInventory == null) {
        break missingId;
      }

      id = R.id.edtStickerInventory;
      EditText edtStickerInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtStickerInventory == null) {
        break missingId;
      }

      id = R.id.gvCirclesSetup;
      GridView gvCirclesSetup = ViewBindings.findChildViewById(rootView, id);
      if (gvCirclesSetup == null) {
        break missingId;
      }

      id = R.id.imgConfirmStickerSetup;
      ImageView imgConfirmStickerSetup = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmStickerSetup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It is reached only
      // after the first five lookups succeed.
      RelativeLayout lyStickerSetup = (RelativeLayout) rootView;

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      LinearLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.tb1;
      TableLayout tb1 = ViewBindings.findChildViewById(rootView, id);
      if (tb1 == null) {
        break missingId;
      }

      id = R.id.txtLotSetup;
      TextView txtLotSetup = ViewBindings.findChildViewById(rootView, id);
      if (txtLotSetup == null) {
        break missingId;
      }

      id = R.id.txtStickerSetup;
      TextView txtStickerSetup = ViewBindings.findChildViewById(rootView, id);
      if (txtStickerSetup == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new DialogStickerSetupBinding((RelativeLayout) rootView, btnBackSticker,
          edtLotInventory, edtStickerInventory, gvCirclesSetup, imgConfirmStickerSetup,
          lyStickerSetup, rl1, rl2, rl3, tb1, txtLotSetup, txtStickerSetup, v1);
    }
    // id still holds the identifier whose lookup failed. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required view at bind time, before any field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
