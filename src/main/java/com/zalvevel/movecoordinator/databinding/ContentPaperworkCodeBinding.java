/*
 * Binds the paperwork-code layout: a ConstraintLayout root containing a code entry field, resend
 * and verify controls built from nested ConstraintLayouts with icons and labels, several text
 * labels, a separator and a progress overlay. All seventeen children are required. bind looks them
 * up in a fixed order, and the first absent one aborts with a NullPointerException naming its
 * resource. Both inflate overloads go through bind, and the private constructor is only called
 * from there, so every instance holds non-null references to all of its views.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * A view binding for {@link ConstraintLayout} within a binding file.
 */
public final class ContentPaperworkCodeBinding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout rather than a Button, so only View and ViewGroup methods are
   * available on it without a cast; btnVerifyCode below is the same.
   */
  @NonNull
  public final ConstraintLayout btnResendCode;

  @NonNull
  public final ConstraintLayout btnVerifyCode;

  @NonNull
  public final ConstraintLayout clMain2;

  /**
   * The only EditText in this binding; any code the user types is read from here.
   */
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView imgResendCode;

  @NonNull
  public final ImageView imgVerifyCode;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final TextView txtResendCode;

  @NonNull
  public final TextView txtSecondary5;

  @NonNull
  public final TextView txtSencondary;

  @NonNull
  public final TextView txtSencondary3;

  @NonNull
  public final TextView txtTitleVerify;

  @NonNull
  public final TextView txtTypeContact;

  @NonNull
  public final TextView txtVerifyCode;

  /**
   * Declared as a plain View, so the lookup accepts a view of any type carrying this ID.
   */
  @NonNull
  public final View vSeparatorItem;

  /**
   * Private, so instances come only from bind, which passes only non-null arguments.
   */
  private ContentPaperworkCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnResendCode, @NonNull ConstraintLayout btnVerifyCode,
      @NonNull ConstraintLayout clMain2, @NonNull EditText edtCode,
      @NonNull ImageView imgResendCode, @NonNull ImageView imgVerifyCode,
      @NonNull ProgressBar pbLoadSurvey, @NonNull RelativeLayout rlProgressSurvey,
      @NonNull TextView txtProgressSurvey, @NonNull TextView txtResendCode,
      @NonNull TextView txtSecondary5, @NonNull TextView txtSencondary,
      @NonNull TextView txtSencondary3, @NonNull TextView txtTitleVerify,
      @NonNull TextView txtTypeContact, @NonNull TextView txtVerifyCode,
      @NonNull View vSeparatorItem) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnVerifyCode = btnVerifyCode;
    this.clMain2 = clMain2;
    this.edtCode = edtCode;
    this.imgResendCode = imgResendCode;
    this.imgVerifyCode = imgVerifyCode;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.txtProgressSurvey = txtProgressSurvey;
    this.txtResendCode = txtResendCode;
    this.txtSecondary5 = txtSecondary5;
    this.txtSencondary = txtSencondary;
    this.txtSencondary3 = txtSencondary3;
    this.txtTitleVerify = txtTitleVerify;
    this.txtTypeContact = txtTypeContact;
    this.txtVerifyCode = txtVerifyCode;
    this.vSeparatorItem = vSeparatorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaperworkCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied as layout params; a caller
    // that adds the root to a container later must supply its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaperworkCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the inflater returns the layout root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_paperwork_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaperworkCodeBinding bind(@NonNull View rootView) {
    // Updated before every lookup; its value at the break tells the error path which view was
    // missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.btnResendCode;
      ConstraintLayout btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerifyCode;
      ConstraintLayout btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.clMain2;
      ConstraintLayout clMain2 = ViewBindings.findChildViewById(rootView, id);
      if (clMain2 == null) {
        break missingId;
      }

      id = R.id.edtCode;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.imgResendCode;
      ImageView imgResendCode = ViewBindings.findChildViewById(rootView, id);
      if (imgResendCode == null) {
        break missingId;
      }

      id = R.id.imgVerifyCode;
      ImageView imgVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyCode == null) {
        break missingId;
      }

      id = R.id.pbLoadSurvey;
      ProgressBar pbLoadSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadSurvey == null) {
        break missingId;
      }

      id = R.id.rlProgressSurvey;
      RelativeLayout rlProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtResendCode;
      TextView txtResendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtResendCode == null) {
        break missingId;
      }

      id = R.id.txtSecondary5;
      TextView txtSecondary5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondary5 == null) {
        break missingId;
      }

      id = R.id.txtSencondary;
      TextView txtSencondary = ViewBindings.findChildViewById(rootView, id);
      if (txtSencondary == null) {
        break missingId;
      }

      id = R.id.txtSencondary3;
      TextView txtSencondary3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSencondary3 == null) {
        break missingId;
      }

      id = R.id.txtTitleVerify;
      TextView txtTitleVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVerify == null) {
        break missingId;
      }

      id = R.id.txtTypeContact;
      TextView txtTypeContact = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeContact == null) {
        break missingId;
      }

      id = R.id.txtVerifyCode;
      TextView txtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVerifyCode == null) {
        break missingId;
      }

      id = R.id.vSeparatorItem;
      View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout,
      // even after all seventeen lookups have succeeded.
      return new ContentPaperworkCodeBinding((ConstraintLayout) rootView, btnResendCode,
          btnVerifyCode, clMain2, edtCode, imgResendCode, imgVerifyCode, pbLoadSurvey,
          rlProgressSurvey, txtProgressSurvey, txtResendCode, txtSecondary5, txtSencondary,
          txtSencondary3, txtTitleVerify, txtTypeContact, txtVerifyCode, vSeparatorItem);
    }
    // getResourceName returns the full resource name, e.g. "com.zalvevel.movecoordinator:id/edtCode",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only txtTypeContact is absent, fourteen lookups succeed, id becomes
    // R.id.txtTypeContact, and the fifteenth lookup returns null. The break lands here, and the
    // message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
