/*
 * Gives callers typed, non-null references to the 36 child views of the content_paperwork_verify
 * layout, plus its ConstraintLayout root, so they never look views up by id themselves. Control
 * runs from either inflate overload into bind, which resolves every id under the root in a fixed
 * order and then calls the private constructor. If any lookup fails, bind throws instead of
 * returning, so no instance ever holds a missing view. All fields are final and set once, so a
 * binding keeps pointing at the views found when bind ran, and getRoot hands back the root for
 * callers to display or attach.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentPaperworkVerifyBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, as the ViewBinding interface expects;
   * its ConstraintLayout type comes from the unchecked cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field type is the class bind casts its lookup to, so if the layout gives one of these ids
   * to a view of another class, bind throws ClassCastException rather than storing a wrongly typed
   * view.
   */
  @NonNull
  public final ConstraintLayout btnFinishJobCrew;

  @NonNull
  public final ConstraintLayout btnResendCode;

  @NonNull
  public final ConstraintLayout btnSuccess;

  @NonNull
  public final ConstraintLayout btnVerifyCode;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMain2;

  @NonNull
  public final ConstraintLayout clMain3;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView imgResendCode;

  @NonNull
  public final ImageView imgSendCode;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final ImageView imgVerifyCode;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RadioButton rbCellphone;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbScanId;

  /**
   * The group and its three RadioButtons are bound separately, so callers can ask the group for
   * its checked id or address a single button directly.
   */
  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final TextView txtResendCode;

  @NonNull
  public final TextView txtSecondary5;

  @NonNull
  public final TextView txtSecondary8;

  @NonNull
  public final TextView txtSecondary9;

  @NonNull
  public final TextView txtSecondaryText2;

  @NonNull
  public final TextView txtSencondary;

  @NonNull
  public final TextView txtSencondary2;

  @NonNull
  public final TextView txtSencondary3;

  @NonNull
  public final TextView txtSencondary4;

  @NonNull
  public final TextView txtSendCode;

  @NonNull
  public final TextView txtSendCode2;

  @NonNull
  public final TextView txtTitleVerify;

  @NonNull
  public final TextView txtTitleVerify2;

  @NonNull
  public final TextView txtTypeContact;

  @NonNull
  public final TextView txtVerifyCode;

  /**
   * Typed as plain View because nothing narrower is requested, so any view class carrying these
   * ids satisfies the lookup.
   */
  @NonNull
  public final View vSeparatorItem;

  @NonNull
  public final View vSeparatorItem2;

  /**
   * Private so that bind is the only way in, and bind calls it only after every lookup has
   * returned non-null; the constructor itself checks nothing and just stores the references.
   */
  private ContentPaperworkVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFinishJobCrew, @NonNull ConstraintLayout btnResendCode,
      @NonNull ConstraintLayout btnSuccess, @NonNull ConstraintLayout btnVerifyCode,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clMain2,
      @NonNull ConstraintLayout clMain3, @NonNull EditText edtCode,
      @NonNull ImageView imgResendCode, @NonNull ImageView imgSendCode,
      @NonNull ImageView imgSuccess, @NonNull ImageView imgVerifyCode,
      @NonNull ProgressBar pbLoadSurvey, @NonNull RadioButton rbCellphone,
      @NonNull RadioButton rbEmail, @NonNull RadioButton rbScanId, @NonNull RadioGroup rgOptions,
      @NonNull RelativeLayout rlProgressSurvey, @NonNull TextView txtProgressSurvey,
      @NonNull TextView txtResendCode, @NonNull TextView txtSecondary5,
      @NonNull TextView txtSecondary8, @NonNull TextView txtSecondary9,
      @NonNull TextView txtSecondaryText2, @NonNull TextView txtSencondary,
      @NonNull TextView txtSencondary2, @NonNull TextView txtSencondary3,
      @NonNull TextView txtSencondary4, @NonNull TextView txtSendCode,
      @NonNull TextView txtSendCode2, @NonNull TextView txtTitleVerify,
      @NonNull TextView txtTitleVerify2, @NonNull TextView txtTypeContact,
      @NonNull TextView txtVerifyCode, @NonNull View vSeparatorItem,
      @NonNull View vSeparatorItem2) {
    // The assignments follow the parameter order, and bind's call must supply the arguments in
    // that same order; many parameters share a type such as TextView, so swapped arguments would
    // still compile but bind the wrong views.
    this.rootView = rootView;
    this.btnFinishJobCrew = btnFinishJobCrew;
    this.btnResendCode = btnResendCode;
    this.btnSuccess = btnSuccess;
    this.btnVerifyCode = btnVerifyCode;
    this.clMain = clMain;
    this.clMain2 = clMain2;
    this.clMain3 = clMain3;
    this.edtCode = edtCode;
    this.imgResendCode = imgResendCode;
    this.imgSendCode = imgSendCode;
    this.imgSuccess = imgSuccess;
    this.imgVerifyCode = imgVerifyCode;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rbCellphone = rbCellphone;
    this.rbEmail = rbEmail;
    this.rbScanId = rbScanId;
    this.rgOptions = rgOptions;
    this.rlProgressSurvey = rlProgressSurvey;
    this.txtProgressSurvey = txtProgressSurvey;
    this.txtResendCode = txtResendCode;
    this.txtSecondary5 = txtSecondary5;
    this.txtSecondary8 = txtSecondary8;
    this.txtSecondary9 = txtSecondary9;
    this.txtSecondaryText2 = txtSecondaryText2;
    this.txtSencondary = txtSencondary;
    this.txtSencondary2 = txtSencondary2;
    this.txtSencondary3 = txtSencondary3;
    this.txtSencondary4 = txtSencondary4;
    this.txtSendCode = txtSendCode;
    this.txtSendCode2 = txtSendCode2;
    this.txtTitleVerify = txtTitleVerify;
    this.txtTitleVerify2 = txtTitleVerify2;
    this.txtTypeContact = txtTypeContact;
    this.txtVerifyCode = txtVerifyCode;
    this.vSeparatorItem = vSeparatorItem;
    this.vSeparatorItem2 = vSeparatorItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the very object passed to bind, narrowed to ConstraintLayout, and not a copy.
    return rootView;
  }

  @NonNull
  public static ContentPaperworkVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached, so the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ContentPaperworkVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies LayoutParams, while
    // attaching is left to the step below, because with attachToRoot true LayoutInflater returns
    // the parent and not the inflated root that bind needs.
    View root = inflater.inflate(R.layout.content_paperwork_verify, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the inflated view stays in
      // parent anyway.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 36 ids and whose root is a ConstraintLayout. The
   * fields refer to the live views, so changes made through them show on screen.
   */
  @NonNull
  public static ContentPaperworkVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break. id is set before
    // each lookup, so after a break it holds exactly the id that was not found. The lookups run in
    // a fixed order, so if both btnFinishJobCrew and btnResendCode were absent, only
    // btnFinishJobCrew would be reported.
    missingId: {
      id = R.id.btnFinishJobCrew;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Its generic result is cast to the local's
      // type, so a different view class under this id fails at this assignment.
      ConstraintLayout btnFinishJobCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishJobCrew == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      ConstraintLayout btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      ConstraintLayout btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.btnVerifyCode;
      ConstraintLayout btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clMain2;
      ConstraintLayout clMain2 = ViewBindings.findChildViewById(rootView, id);
      if (clMain2 == null) {
        break missingId;
      }

      id = R.id.clMain3;
      ConstraintLayout clMain3 = ViewBindings.findChildViewById(rootView, id);
      if (clMain3 == null) {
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

      id = R.id.imgSendCode;
      ImageView imgSendCode = ViewBindings.findChildViewById(rootView, id);
      if (imgSendCode == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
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

      id = R.id.rbCellphone;
      RadioButton rbCellphone = ViewBindings.findChildViewById(rootView, id);
      if (rbCellphone == null) {
        break missingId;
      }

      id = R.id.rbEmail;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rbScanId;
      RadioButton rbScanId = ViewBindings.findChildViewById(rootView, id);
      if (rbScanId == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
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

      id = R.id.txtSecondary8;
      TextView txtSecondary8 = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondary8 == null) {
        break missingId;
      }

      id = R.id.txtSecondary9;
      TextView txtSecondary9 = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondary9 == null) {
        break missingId;
      }

      id = R.id.txtSecondaryText2;
      TextView txtSecondaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondaryText2 == null) {
        break missingId;
      }

      id = R.id.txtSencondary;
      TextView txtSencondary = ViewBindings.findChildViewById(rootView, id);
      if (txtSencondary == null) {
        break missingId;
      }

      id = R.id.txtSencondary2;
      TextView txtSencondary2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSencondary2 == null) {
        break missingId;
      }

      id = R.id.txtSencondary3;
      TextView txtSencondary3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSencondary3 == null) {
        break missingId;
      }

      id = R.id.txtSencondary4;
      TextView txtSencondary4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSencondary4 == null) {
        break missingId;
      }

      id = R.id.txtSendCode;
      TextView txtSendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCode == null) {
        break missingId;
      }

      id = R.id.txtSendCode2;
      TextView txtSendCode2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCode2 == null) {
        break missingId;
      }

      id = R.id.txtTitleVerify;
      TextView txtTitleVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVerify == null) {
        break missingId;
      }

      id = R.id.txtTitleVerify2;
      TextView txtTitleVerify2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVerify2 == null) {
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

      id = R.id.vSeparatorItem2;
      View vSeparatorItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem2 == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeed. rootView is cast to ConstraintLayout without a
      // check, so a root of any other class throws ClassCastException here even though every child
      // was found.
      return new ContentPaperworkVerifyBinding((ConstraintLayout) rootView, btnFinishJobCrew,
          btnResendCode, btnSuccess, btnVerifyCode, clMain, clMain2, clMain3, edtCode,
          imgResendCode, imgSendCode, imgSuccess, imgVerifyCode, pbLoadSurvey, rbCellphone,
          rbEmail, rbScanId, rgOptions, rlProgressSurvey, txtProgressSurvey, txtResendCode,
          txtSecondary5, txtSecondary8, txtSecondary9, txtSecondaryText2, txtSencondary,
          txtSencondary2, txtSencondary3, txtSencondary4, txtSendCode, txtSendCode2, txtTitleVerify,
          txtTitleVerify2, txtTypeContact, txtVerifyCode, vSeparatorItem, vSeparatorItem2);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. Callers of bind and of both inflate overloads either get a complete
    // binding or this exception, and nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
