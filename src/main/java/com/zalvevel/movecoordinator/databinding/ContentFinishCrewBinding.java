/*
 * Binds content_finish_crew, a ConstraintLayout root with a detail area, images, text fields, two
 * separators and a progress overlay. inflate builds the tree from that layout and hands its root
 * to bind. bind resolves fifteen required children in a fixed order and exits at the first one not
 * found, throwing a NullPointerException with that id's resource name. Only when all fifteen
 * resolve is a holder created. Its public final fields then give callers direct access to each
 * view, and getRoot gives the root.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Immutable after construction. Each field is set once from the lookups in bind, and none may be
 * null.
 */
public final class ContentFinishCrewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to a ConstraintLayout. If the view with this id has a different
   * type, the assignment in bind throws ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ConstraintLayout btnSaveJobCrew;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ImageView imgPhoneCrew;

  @NonNull
  public final ImageView imgStartJob1;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final TextView txtAddressDetail;

  @NonNull
  public final TextView txtJobNameDetail;

  @NonNull
  public final TextView txtJobServices;

  @NonNull
  public final TextView txtPhoneDetail;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final TextView txtServicesTitle;

  @NonNull
  public final TextView txtStartJobTitle;

  @NonNull
  public final View vSeparatorItem;

  @NonNull
  public final View vSeparatorItem2;

  /**
   * Private, so the only path to an instance is a bind call in which every lookup returned
   * non-null.
   */
  private ContentFinishCrewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSaveJobCrew, @NonNull ConstraintLayout clDetail,
      @NonNull ImageView imgPhoneCrew, @NonNull ImageView imgStartJob1,
      @NonNull ProgressBar pbLoadSurvey, @NonNull RelativeLayout rlProgressSurvey,
      @NonNull TextView txtAddressDetail, @NonNull TextView txtJobNameDetail,
      @NonNull TextView txtJobServices, @NonNull TextView txtPhoneDetail,
      @NonNull TextView txtProgressSurvey, @NonNull TextView txtServicesTitle,
      @NonNull TextView txtStartJobTitle, @NonNull View vSeparatorItem,
      @NonNull View vSeparatorItem2) {
    this.rootView = rootView;
    this.btnSaveJobCrew = btnSaveJobCrew;
    this.clDetail = clDetail;
    this.imgPhoneCrew = imgPhoneCrew;
    this.imgStartJob1 = imgStartJob1;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.txtAddressDetail = txtAddressDetail;
    this.txtJobNameDetail = txtJobNameDetail;
    this.txtJobServices = txtJobServices;
    this.txtPhoneDetail = txtPhoneDetail;
    this.txtProgressSurvey = txtProgressSurvey;
    this.txtServicesTitle = txtServicesTitle;
    this.txtStartJobTitle = txtStartJobTitle;
    this.vSeparatorItem = vSeparatorItem;
    this.vSeparatorItem2 = vSeparatorItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ContentFinishCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFinishCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The addView below attaches on request and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_finish_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFinishCrewBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id set.
    int id;
    // id is set before each lookup so the break carries the failing id. If the first six lookups
    // succeed and txtAddressDetail is absent, id holds R.id.txtAddressDetail, and the remaining
    // eight lookups are skipped.
    missingId: {
      id = R.id.btnSaveJobCrew;
      ConstraintLayout btnSaveJobCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveJobCrew == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.imgPhoneCrew;
      ImageView imgPhoneCrew = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneCrew == null) {
        break missingId;
      }

      id = R.id.imgStartJob1;
      ImageView imgStartJob1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStartJob1 == null) {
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

      id = R.id.txtAddressDetail;
      TextView txtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDetail == null) {
        break missingId;
      }

      id = R.id.txtJobNameDetail;
      TextView txtJobNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtJobNameDetail == null) {
        break missingId;
      }

      id = R.id.txtJobServices;
      TextView txtJobServices = ViewBindings.findChildViewById(rootView, id);
      if (txtJobServices == null) {
        break missingId;
      }

      id = R.id.txtPhoneDetail;
      TextView txtPhoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneDetail == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtServicesTitle;
      TextView txtServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesTitle == null) {
        break missingId;
      }

      id = R.id.txtStartJobTitle;
      TextView txtStartJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStartJobTitle == null) {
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

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // therefore passes every child lookup and then throws ClassCastException.
      return new ContentFinishCrewBinding((ConstraintLayout) rootView, btnSaveJobCrew, clDetail,
          imgPhoneCrew, imgStartJob1, pbLoadSurvey, rlProgressSurvey, txtAddressDetail,
          txtJobNameDetail, txtJobServices, txtPhoneDetail, txtProgressSurvey, txtServicesTitle,
          txtStartJobTitle, vSeparatorItem, vSeparatorItem2);
    }
    // Reached only by a break. The resource name of the missing child replaces the numeric id in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
