/*
 * Gives typed access to the views of the content_crew_job_detail layout, so callers avoid repeated
 * id lookups and casts. A caller either uses inflate, which builds the view tree from
 * R.layout.content_crew_job_detail and passes it to bind, or calls bind directly on a tree
 * inflated elsewhere. bind looks up the 31 required child views by id in a fixed order. Only when
 * all are found does it call the private constructor, which stores them in public final fields.
 * The first lookup that returns null ends the process with a NullPointerException naming that
 * view's resource id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so an
 * instance never holds a null view reference.
 */
public final class ContentCrewJobDetailBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout; unlike the child views it is
   * private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id bind checks, so a tree that lacks it reports this id even if later views
   * are also missing.
   */
  @NonNull
  public final ConstraintLayout btnFinishJobCrew;

  @NonNull
  public final ConstraintLayout clAmendmentsOption;

  @NonNull
  public final ConstraintLayout clContractOption;

  @NonNull
  public final ConstraintLayout clCrewOption;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clPunchCardOption;

  /**
   * The twelve ImageView fields from imgAdjustTime to imgPunchCard are all looked up after the six
   * ConstraintLayout fields and before linearLayout3.
   */
  @NonNull
  public final ImageView imgAdjustTime;

  @NonNull
  public final ImageView imgAmendments;

  @NonNull
  public final ImageView imgCompletedJob;

  @NonNull
  public final ImageView imgContract;

  @NonNull
  public final ImageView imgCrew;

  @NonNull
  public final ImageView imgCustomEdit;

  @NonNull
  public final ImageView imgGoAmendments;

  @NonNull
  public final ImageView imgGoContract;

  @NonNull
  public final ImageView imgGoCrew;

  @NonNull
  public final ImageView imgGoPunchCard;

  @NonNull
  public final ImageView imgPhoneCrew;

  @NonNull
  public final ImageView imgPunchCard;

  /**
   * Declared as LinearLayout, so the view under R.id.linearLayout3 must be a LinearLayout or a
   * subclass, or assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtAddressDetail;

  @NonNull
  public final TextView txtAmendments;

  @NonNull
  public final TextView txtContract;

  @NonNull
  public final TextView txtCrew;

  @NonNull
  public final TextView txtFinishJobTitle;

  @NonNull
  public final TextView txtJobNameDetail;

  @NonNull
  public final TextView txtPhoneDetail;

  @NonNull
  public final TextView txtPunchCard;

  /**
   * The four separators are declared as plain View, so any view type under these ids is accepted.
   */
  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  @NonNull
  public final View vSeparator3;

  @NonNull
  public final View vSeparator4;

  /**
   * The parameter order matches the field order, and bind passes its local variables in that same
   * order; adding a view means changing the fields, this signature and the call in bind together.
   */
  private ContentCrewJobDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFinishJobCrew, @NonNull ConstraintLayout clAmendmentsOption,
      @NonNull ConstraintLayout clContractOption, @NonNull ConstraintLayout clCrewOption,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clPunchCardOption,
      @NonNull ImageView imgAdjustTime, @NonNull ImageView imgAmendments,
      @NonNull ImageView imgCompletedJob, @NonNull ImageView imgContract, @NonNull ImageView imgCrew,
      @NonNull ImageView imgCustomEdit, @NonNull ImageView imgGoAmendments,
      @NonNull ImageView imgGoContract, @NonNull ImageView imgGoCrew,
      @NonNull ImageView imgGoPunchCard, @NonNull ImageView imgPhoneCrew,
      @NonNull ImageView imgPunchCard, @NonNull LinearLayout linearLayout3,
      @NonNull TextView txtAddressDetail, @NonNull TextView txtAmendments,
      @NonNull TextView txtContract, @NonNull TextView txtCrew,
      @NonNull TextView txtFinishJobTitle, @NonNull TextView txtJobNameDetail,
      @NonNull TextView txtPhoneDetail, @NonNull TextView txtPunchCard, @NonNull View vSeparator1,
      @NonNull View vSeparator2, @NonNull View vSeparator3, @NonNull View vSeparator4) {
    this.rootView = rootView;
    this.btnFinishJobCrew = btnFinishJobCrew;
    this.clAmendmentsOption = clAmendmentsOption;
    this.clContractOption = clContractOption;
    this.clCrewOption = clCrewOption;
    this.clDetail = clDetail;
    this.clPunchCardOption = clPunchCardOption;
    this.imgAdjustTime = imgAdjustTime;
    this.imgAmendments = imgAmendments;
    this.imgCompletedJob = imgCompletedJob;
    this.imgContract = imgContract;
    this.imgCrew = imgCrew;
    this.imgCustomEdit = imgCustomEdit;
    this.imgGoAmendments = imgGoAmendments;
    this.imgGoContract = imgGoContract;
    this.imgGoCrew = imgGoCrew;
    this.imgGoPunchCard = imgGoPunchCard;
    this.imgPhoneCrew = imgPhoneCrew;
    this.imgPunchCard = imgPunchCard;
    this.linearLayout3 = linearLayout3;
    this.txtAddressDetail = txtAddressDetail;
    this.txtAmendments = txtAmendments;
    this.txtContract = txtContract;
    this.txtCrew = txtCrew;
    this.txtFinishJobTitle = txtFinishJobTitle;
    this.txtJobNameDetail = txtJobNameDetail;
    this.txtPhoneDetail = txtPhoneDetail;
    this.txtPunchCard = txtPunchCard;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
    this.vSeparator3 = vSeparator3;
    this.vSeparator4 = vSeparator4;
  }

  /**
   * Returns the outermost view of the layout; every public field refers to a view below it in the
   * same tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not resolved against any container,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static ContentCrewJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCrewJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the layout's own root, and bind needs that root. The parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.content_crew_job_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree, whether it came from inflate or elsewhere, as long as all 31 ids exist
   * below rootView and the root is a ConstraintLayout.
   */
  @NonNull
  public static ContentCrewJobDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a check breaks out, id already names the
      // view that failed. Example: if both btnFinishJobCrew and clAmendmentsOption are missing,
      // only btnFinishJobCrew is reported.
      id = R.id.btnFinishJobCrew;
      // findChildViewById searches the views below rootView and returns them with a generic type,
      // so a view of the wrong class under this id throws ClassCastException at this assignment,
      // not a null.
      ConstraintLayout btnFinishJobCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishJobCrew == null) {
        break missingId;
      }

      id = R.id.clAmendmentsOption;
      ConstraintLayout clAmendmentsOption = ViewBindings.findChildViewById(rootView, id);
      if (clAmendmentsOption == null) {
        break missingId;
      }

      id = R.id.clContractOption;
      ConstraintLayout clContractOption = ViewBindings.findChildViewById(rootView, id);
      if (clContractOption == null) {
        break missingId;
      }

      id = R.id.clCrewOption;
      ConstraintLayout clCrewOption = ViewBindings.findChildViewById(rootView, id);
      if (clCrewOption == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.clPunchCardOption;
      ConstraintLayout clPunchCardOption = ViewBindings.findChildViewById(rootView, id);
      if (clPunchCardOption == null) {
        break missingId;
      }

      id = R.id.imgAdjustTime;
      ImageView imgAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustTime == null) {
        break missingId;
      }

      id = R.id.imgAmendments;
      ImageView imgAmendments = ViewBindings.findChildViewById(rootView, id);
      if (imgAmendments == null) {
        break missingId;
      }

      id = R.id.imgCompletedJob;
      ImageView imgCompletedJob = ViewBindings.findChildViewById(rootView, id);
      if (imgCompletedJob == null) {
        break missingId;
      }

      id = R.id.imgContract;
      ImageView imgContract = ViewBindings.findChildViewById(rootView, id);
      if (imgContract == null) {
        break missingId;
      }

      id = R.id.imgCrew;
      ImageView imgCrew = ViewBindings.findChildViewById(rootView, id);
      if (imgCrew == null) {
        break missingId;
      }

      id = R.id.imgCustomEdit;
      ImageView imgCustomEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomEdit == null) {
        break missingId;
      }

      id = R.id.imgGoAmendments;
      ImageView imgGoAmendments = ViewBindings.findChildViewById(rootView, id);
      if (imgGoAmendments == null) {
        break missingId;
      }

      id = R.id.imgGoContract;
      ImageView imgGoContract = ViewBindings.findChildViewById(rootView, id);
      if (imgGoContract == null) {
        break missingId;
      }

      id = R.id.imgGoCrew;
      ImageView imgGoCrew = ViewBindings.findChildViewById(rootView, id);
      if (imgGoCrew == null) {
        break missingId;
      }

      id = R.id.imgGoPunchCard;
      ImageView imgGoPunchCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGoPunchCard == null) {
        break missingId;
      }

      id = R.id.imgPhoneCrew;
      ImageView imgPhoneCrew = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneCrew == null) {
        break missingId;
      }

      id = R.id.imgPunchCard;
      ImageView imgPunchCard = ViewBindings.findChildViewById(rootView, id);
      if (imgPunchCard == null) {
        break missingId;
      }

      // A view found under R.id.linearLayout3 that is not a LinearLayout fails here with
      // ClassCastException, before any TextView is looked up.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.txtAddressDetail;
      TextView txtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDetail == null) {
        break missingId;
      }

      id = R.id.txtAmendments;
      TextView txtAmendments = ViewBindings.findChildViewById(rootView, id);
      if (txtAmendments == null) {
        break missingId;
      }

      id = R.id.txtContract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.txtCrew;
      TextView txtCrew = ViewBindings.findChildViewById(rootView, id);
      if (txtCrew == null) {
        break missingId;
      }

      id = R.id.txtFinishJobTitle;
      TextView txtFinishJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFinishJobTitle == null) {
        break missingId;
      }

      id = R.id.txtJobNameDetail;
      TextView txtJobNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtJobNameDetail == null) {
        break missingId;
      }

      id = R.id.txtPhoneDetail;
      TextView txtPhoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneDetail == null) {
        break missingId;
      }

      id = R.id.txtPunchCard;
      TextView txtPunchCard = ViewBindings.findChildViewById(rootView, id);
      if (txtPunchCard == null) {
        break missingId;
      }

      // These lookups cannot fail on type, only on absence, because the target type is View.
      id = R.id.vSeparator1;
      View vSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator2 == null) {
        break missingId;
      }

      id = R.id.vSeparator3;
      View vSeparator3 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator3 == null) {
        break missingId;
      }

      id = R.id.vSeparator4;
      View vSeparator4 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator4 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the NullPointerException below.
      return new ContentCrewJobDetailBinding((ConstraintLayout) rootView, btnFinishJobCrew,
          clAmendmentsOption, clContractOption, clCrewOption, clDetail, clPunchCardOption,
          imgAdjustTime, imgAmendments, imgCompletedJob, imgContract, imgCrew, imgCustomEdit,
          imgGoAmendments, imgGoContract, imgGoCrew, imgGoPunchCard, imgPhoneCrew, imgPunchCard,
          linearLayout3, txtAddressDetail, txtAmendments, txtContract, txtCrew, txtFinishJobTitle,
          txtJobNameDetail, txtPhoneDetail, txtPunchCard, vSeparator1, vSeparator2, vSeparator3,
          vSeparator4);
    }
    // Turns the numeric id into its full resource name, such as
    // com.zalvevel.movecoordinator:id/clDetail, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds a real id from one of the 31 lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
