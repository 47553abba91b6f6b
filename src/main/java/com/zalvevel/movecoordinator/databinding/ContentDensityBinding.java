/*
 * Wraps an inflated content_density layout in an object that holds typed references to its child
 * views, so callers read fields instead of repeating lookups. Either inflate overload inflates
 * R.layout.content_density and passes the root to bind, which finds each child by ID and calls the
 * private constructor once all required ones are found. The root is held as a LinearLayout and is
 * also stored in lnync, so both point at the same view. Three child layouts, lyCenter, lyLeft and
 * lyRight, are looked up without a check and may be null, while every other child must exist or
 * bind throws.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Every field is final and assigned only in the private constructor, so a binding never changes
 * after bind returns; a fresh view tree needs a fresh binding.
 */
public final class ContentDensityBinding implements ViewBinding {
  /**
   * Held as the LinearLayout cast done in bind; getRoot returns it and lnync refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackToAdditional;

  @NonNull
  public final Button btnDensityDiag;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnWeight1;

  @NonNull
  public final Button btnWeight2;

  @NonNull
  public final Button btnWeight3;

  @NonNull
  public final Button btnWeight4;

  @NonNull
  public final Button btnWeight5;

  @NonNull
  public final EditText edtAdditionWeight;

  @NonNull
  public final EditText edtProgear;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final EditText edtSpousePG;

  @NonNull
  public final ImageView imgByEmail;

  @NonNull
  public final ImageView imgByPhone;

  @NonNull
  public final ImageView imgInPerson;

  /**
   * Not a looked-up child: bind stores the root view itself here, so lnync == getRoot() always
   * holds.
   */
  @NonNull
  public final LinearLayout lnync;

  /**
   * Nullable because bind stores this lookup unchecked; it is null whenever content_density has no
   * view with this ID, so test it before use.
   */
  @Nullable
  public final LinearLayout lyCenter;

  /**
   * Same unchecked lookup as lyCenter; may be null.
   */
  @Nullable
  public final LinearLayout lyLeft;

  @NonNull
  public final LinearLayout lyLeftDensity;

  /**
   * Same unchecked lookup as lyCenter; may be null.
   */
  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final RelativeLayout rlByEmail;

  @NonNull
  public final RelativeLayout rlByPhone;

  @NonNull
  public final RelativeLayout rlInperson;

  @NonNull
  public final RelativeLayout rlRightDensity;

  @NonNull
  public final RelativeLayout ryTopDensity;

  @NonNull
  public final TextView txtProgear;

  @NonNull
  public final TextView txtSpousePG;

  @NonNull
  public final TextView txtSurveyMethod;

  @NonNull
  public final TextView txtWeights;

  @NonNull
  public final View viewInternalTopDensity;

  @NonNull
  public final View viewMiddleDensity;

  @NonNull
  public final View viewMiddleHorizontalDensity;

  private ContentDensityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackToAdditional,
      @NonNull Button btnDensityDiag, @NonNull Button btnFinish, @NonNull Button btnWeight1,
      @NonNull Button btnWeight2, @NonNull Button btnWeight3, @NonNull Button btnWeight4,
      @NonNull Button btnWeight5, @NonNull EditText edtAdditionWeight,
      @NonNull EditText edtProgear, @NonNull EditText edtReason, @NonNull EditText edtSpousePG,
      @NonNull ImageView imgByEmail, @NonNull ImageView imgByPhone, @NonNull ImageView imgInPerson,
      @NonNull LinearLayout lnync, @Nullable LinearLayout lyCenter, @Nullable LinearLayout lyLeft,
      @NonNull LinearLayout lyLeftDensity, @Nullable LinearLayout lyRight,
      @NonNull RelativeLayout lytop, @NonNull RelativeLayout rlByEmail,
      @NonNull RelativeLayout rlByPhone, @NonNull RelativeLayout rlInperson,
      @NonNull RelativeLayout rlRightDensity, @NonNull RelativeLayout ryTopDensity,
      @NonNull TextView txtProgear, @NonNull TextView txtSpousePG, @NonNull TextView txtSurveyMethod,
      @NonNull TextView txtWeights, @NonNull View viewInternalTopDensity,
      @NonNull View viewMiddleDensity, @NonNull View viewMiddleHorizontalDensity) {
    this.rootView = rootView;
    this.btnBackToAdditional = btnBackToAdditional;
    this.btnDensityDiag = btnDensityDiag;
    this.btnFinish = btnFinish;
    this.btnWeight1 = btnWeight1;
    this.btnWeight2 = btnWeight2;
    this.btnWeight3 = btnWeight3;
    this.btnWeight4 = btnWeight4;
    this.btnWeight5 = btnWeight5;
    this.edtAdditionWeight = edtAdditionWeight;
    this.edtProgear = edtProgear;
    this.edtReason = edtReason;
    this.edtSpousePG = edtSpousePG;
    this.imgByEmail = imgByEmail;
    this.imgByPhone = imgByPhone;
    this.imgInPerson = imgInPerson;
    this.lnync = lnync;
    this.lyCenter = lyCenter;
    this.lyLeft = lyLeft;
    this.lyLeftDensity = lyLeftDensity;
    this.lyRight = lyRight;
    this.lytop = lytop;
    this.rlByEmail = rlByEmail;
    this.rlByPhone = rlByPhone;
    this.rlInperson = rlInperson;
    this.rlRightDensity = rlRightDensity;
    this.ryTopDensity = ryTopDensity;
    this.txtProgear = txtProgear;
    this.txtSpousePG = txtSpousePG;
    this.txtSurveyMethod = txtSurveyMethod;
    this.txtWeights = txtWeights;
    this.viewInternalTopDensity = viewInternalTopDensity;
    this.viewMiddleDensity = viewMiddleDensity;
    this.viewMiddleHorizontalDensity = viewMiddleHorizontalDensity;
  }

  /**
   * Part of the ViewBinding contract: returns the root view that bind received, narrowed to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout parameters for the root from, and
   * the root is attached nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ContentDensityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent;
    // parent, when given, only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.content_density, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Expects the root of content_density. Any root that is not a LinearLayout fails with
   * ClassCastException at the casts. A missing required child throws NullPointerException naming
   * its resource, e.g. "Missing required view with ID: com.zalvevel.movecoordinator:id/btn_finish".
   */
  @NonNull
  public static ContentDensityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, reports its resource name.
    int id;
    // Every failed required check breaks out of this labeled block with id still set to that
    // view's ID; the block otherwise ends in return, so code after it runs only on a failure.
    missingId: {
      id = R.id.btn_back_toAdditional;
      Button btnBackToAdditional = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToAdditional == null) {
        break missingId;
      }

      id = R.id.btn_density_diag;
      Button btnDensityDiag = ViewBindings.findChildViewById(rootView, id);
      if (btnDensityDiag == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_weight_1;
      Button btnWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight1 == null) {
        break missingId;
      }

      id = R.id.btn_weight_2;
      Button btnWeight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight2 == null) {
        break missingId;
      }

      id = R.id.btn_weight_3;
      Button btnWeight3 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight3 == null) {
        break missingId;
      }

      id = R.id.btn_weight_4;
      Button btnWeight4 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight4 == null) {
        break missingId;
      }

      id = R.id.btn_weight_5;
      Button btnWeight5 = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight5 == null) {
        break missingId;
      }

      id = R.id.edtAdditionWeight;
      EditText edtAdditionWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtAdditionWeight == null) {
        break missingId;
      }

      id = R.id.edtProgear;
      EditText edtProgear = ViewBindings.findChildViewById(rootView, id);
      if (edtProgear == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.edtSpousePG;
      EditText edtSpousePG = ViewBindings.findChildViewById(rootView, id);
      if (edtSpousePG == null) {
        break missingId;
      }

      id = R.id.imgByEmail;
      ImageView imgByEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgByEmail == null) {
        break missingId;
      }

      id = R.id.imgByPhone;
      ImageView imgByPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgByPhone == null) {
        break missingId;
      }

      id = R.id.imgInPerson;
      ImageView imgInPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgInPerson == null) {
        break missingId;
      }

      // The root is cast rather than searched, so lnync cannot be null; a root of another type
      // whose earlier children resolved fails here with ClassCastException before the remaining
      // lookups run.
      LinearLayout lnync = (LinearLayout) rootView;

      // Optional lookup: id is not updated and nothing is checked, so a missing lyCenter leaves
      // the field null instead of throwing.
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      // Optional, like lyCenter; null when absent.
      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      // id is set again after the optional lookups, so a missing lyLeftDensity is reported under
      // its own ID rather than the last one assigned, imgInPerson's.
      id = R.id.lyLeftDensity;
      LinearLayout lyLeftDensity = ViewBindings.findChildViewById(rootView, id);
      if (lyLeftDensity == null) {
        break missingId;
      }

      // Optional, like lyCenter; null when absent.
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.rlByEmail;
      RelativeLayout rlByEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlByEmail == null) {
        break missingId;
      }

      id = R.id.rlByPhone;
      RelativeLayout rlByPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlByPhone == null) {
        break missingId;
      }

      id = R.id.rlInperson;
      RelativeLayout rlInperson = ViewBindings.findChildViewById(rootView, id);
      if (rlInperson == null) {
        break missingId;
      }

      id = R.id.rlRightDensity;
      RelativeLayout rlRightDensity = ViewBindings.findChildViewById(rootView, id);
      if (rlRightDensity == null) {
        break missingId;
      }

      id = R.id.ryTopDensity;
      RelativeLayout ryTopDensity = ViewBindings.findChildViewById(rootView, id);
      if (ryTopDensity == null) {
        break missingId;
      }

      id = R.id.txtProgear;
      TextView txtProgear = ViewBindings.findChildViewById(rootView, id);
      if (txtProgear == null) {
        break missingId;
      }

      id = R.id.txtSpousePG;
      TextView txtSpousePG = ViewBindings.findChildViewById(rootView, id);
      if (txtSpousePG == null) {
        break missingId;
      }

      id = R.id.txtSurveyMethod;
      TextView txtSurveyMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtSurveyMethod == null) {
        break missingId;
      }

      id = R.id.txtWeights;
      TextView txtWeights = ViewBindings.findChildViewById(rootView, id);
      if (txtWeights == null) {
        break missingId;
      }

      id = R.id.viewInternalTopDensity;
      View viewInternalTopDensity = ViewBindings.findChildViewById(rootView, id);
      if (viewInternalTopDensity == null) {
        break missingId;
      }

      id = R.id.viewMiddleDensity;
      View viewMiddleDensity = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleDensity == null) {
        break missingId;
      }

      id = R.id.viewMiddleHorizontalDensity;
      View viewMiddleHorizontalDensity = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleHorizontalDensity == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; the root goes in twice, as
      // rootView and as lnync.
      return new ContentDensityBinding((LinearLayout) rootView, btnBackToAdditional,
          btnDensityDiag, btnFinish, btnWeight1, btnWeight2, btnWeight3, btnWeight4, btnWeight5,
          edtAdditionWeight, edtProgear, edtReason, edtSpousePG, imgByEmail, imgByPhone,
          imgInPerson, lnync, lyCenter, lyLeft, lyLeftDensity, lyRight, lytop, rlByEmail, rlByPhone,
          rlInperson, rlRightDensity, ryTopDensity, txtProgear, txtSpousePG, txtSurveyMethod,
          txtWeights, viewInternalTopDensity, viewMiddleDensity, viewMiddleHorizontalDensity);
    }
    // id holds the ID of the failing lookup; getResourceName expands it to the package:type/entry
    // form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a binding
    // with a missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
