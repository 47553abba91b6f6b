/*
 * Binds the content_additional layout, whose root is a LinearLayout, to typed fields covering
 * three buttons, two edit fields, two labels and several containers. inflate creates the tree and
 * passes it to bind, which checks the required views in order and throws a NullPointerException
 * naming the first one absent. Three LinearLayouts are looked up without a check, so their fields
 * may hold null and callers must test them before use. The lnync field comes from the root itself,
 * not from a lookup, so it refers to the same object that getRoot returns.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentAdditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdditionalDiag;

  @NonNull
  public final Button btnBackToNotes;

  @NonNull
  public final Button btnDensity;

  @NonNull
  public final EditText edtExtraDelivery;

  @NonNull
  public final EditText edtExtraPickUp;

  /**
   * This field holds the same object as rootView, set in bind by casting the root rather than by
   * searching children.
   */
  @NonNull
  public final LinearLayout lnync;

  /**
   * This field is nullable because bind stores whatever the lookup returns without stopping, so it
   * holds null when the layout has no view with this ID.
   */
  @Nullable
  public final LinearLayout lyCenter;

  @Nullable
  public final LinearLayout lyLeft;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final TextView txtAdditionalDelivery;

  @NonNull
  public final TextView txtAdditionalPickup;

  @NonNull
  public final View viewTopAdditional;

  /**
   * The constructor accepts null only for lyCenter, lyLeft and lyRight; every other argument has
   * passed a null check in bind.
   */
  private ContentAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdditionalDiag, @NonNull Button btnBackToNotes,
      @NonNull Button btnDensity, @NonNull EditText edtExtraDelivery,
      @NonNull EditText edtExtraPickUp, @NonNull LinearLayout lnync, @Nullable LinearLayout lyCenter,
      @Nullable LinearLayout lyLeft, @Nullable LinearLayout lyRight, @NonNull RelativeLayout lytop,
      @NonNull TextView txtAdditionalDelivery, @NonNull TextView txtAdditionalPickup,
      @NonNull View viewTopAdditional) {
    this.rootView = rootView;
    this.btnAdditionalDiag = btnAdditionalDiag;
    this.btnBackToNotes = btnBackToNotes;
    this.btnDensity = btnDensity;
    this.edtExtraDelivery = edtExtraDelivery;
    this.edtExtraPickUp = edtExtraPickUp;
    this.lnync = lnync;
    this.lyCenter = lyCenter;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lytop = lytop;
    this.txtAdditionalDelivery = txtAdditionalDelivery;
    this.txtAdditionalPickup = txtAdditionalPickup;
    this.viewTopAdditional = viewTopAdditional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here instead of by the inflater so that bind receives the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdditionalBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Any failed required lookup breaks out of this block to the error path, with id still set to
    // the ID that was missing.
    missingId: {
      id = R.id.btn_additional_diag;
      Button btnAdditionalDiag = ViewBindings.findChildViewById(rootView, id);
      if (btnAdditionalDiag == null) {
        break missingId;
      }

      id = R.id.btn_back_toNotes;
      Button btnBackToNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToNotes == null) {
        break missingId;
      }

      id = R.id.btn_density;
      Button btnDensity = ViewBindings.findChildViewById(rootView, id);
      if (btnDensity == null) {
        break missingId;
      }

      id = R.id.edtExtraDelivery;
      EditText edtExtraDelivery = ViewBindings.findChildViewById(rootView, id);
      if (edtExtraDelivery == null) {
        break missingId;
      }

      id = R.id.edtExtraPickUp;
      EditText edtExtraPickUp = ViewBindings.findChildViewById(rootView, id);
      if (edtExtraPickUp == null) {
        break missingId;
      }

      // No lookup is needed because lnync is the root, so a root that is not a LinearLayout throws
      // a ClassCastException here, before the later lookups run.
      LinearLayout lnync = (LinearLayout) rootView;

      // These three views are optional in the layout.
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      // id is set again before each required lookup, and the optional lookups above never write
      // it, so the error message can only ever name a required view.
      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.txtAdditional_delivery;
      TextView txtAdditionalDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalDelivery == null) {
        break missingId;
      }

      id = R.id.txtAdditional_pickup;
      TextView txtAdditionalPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalPickup == null) {
        break missingId;
      }

      id = R.id.viewTopAdditional;
      View viewTopAdditional = ViewBindings.findChildViewById(rootView, id);
      if (viewTopAdditional == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and lnync end up as the
      // same LinearLayout.
      return new ContentAdditionalBinding((LinearLayout) rootView, btnAdditionalDiag,
          btnBackToNotes, btnDensity, edtExtraDelivery, edtExtraPickUp, lnync, lyCenter, lyLeft,
          lyRight, lytop, txtAdditionalDelivery, txtAdditionalPickup, viewTopAdditional);
    }
    // The numeric id is turned into its package:id/entry resource name, such as ...:id/lytop, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
