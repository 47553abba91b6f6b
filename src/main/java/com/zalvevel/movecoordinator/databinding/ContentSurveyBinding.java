/*
 * Binds the content_survey layout to typed final fields, one per required view, so screen code
 * reaches its inputs, icons, list and progress views directly. inflate builds the tree and passes
 * the root to bind, which looks up each child by id and either builds the binding when all are
 * found or throws naming the first missing id. The root must be a RelativeLayout and is exposed
 * both through getRoot and as lnync.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.ClearEditText2;

public final class ContentSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFindDateSurvey;

  @NonNull
  public final ClearEditText2 edtGBLSurvey;

  @NonNull
  public final ImageView imgArchive;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgFindCalendarSurvey;

  @NonNull
  public final ImageView imgFindGBLSurvey;

  @NonNull
  public final ImageView imgRestore;

  @NonNull
  public final ImageView imgRestoreAll;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlArchive;

  @NonNull
  public final RelativeLayout rlBLNumber;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final RelativeLayout rlRestore;

  @NonNull
  public final RecyclerView rvSurveys;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final View viewTopJobs;

  @NonNull
  public final View viewTopJobs2;

  /**
   * Private so that bindings exist only through bind, whose lookups ensure every argument is
   * non-null.
   */
  private ContentSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtFindDateSurvey, @NonNull ClearEditText2 edtGBLSurvey,
      @NonNull ImageView imgArchive, @NonNull ImageView imgCopy,
      @NonNull ImageView imgFindCalendarSurvey, @NonNull ImageView imgFindGBLSurvey,
      @NonNull ImageView imgRestore, @NonNull ImageView imgRestoreAll,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbLoadSurvey,
      @NonNull RelativeLayout rlArchive, @NonNull RelativeLayout rlBLNumber,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlProgressSurvey,
      @NonNull RelativeLayout rlRestore, @NonNull RecyclerView rvSurveys,
      @NonNull TextView txtProgressSurvey, @NonNull View viewTopJobs,
      @NonNull View viewTopJobs2) {
    this.rootView = rootView;
    this.edtFindDateSurvey = edtFindDateSurvey;
    this.edtGBLSurvey = edtGBLSurvey;
    this.imgArchive = imgArchive;
    this.imgCopy = imgCopy;
    this.imgFindCalendarSurvey = imgFindCalendarSurvey;
    this.imgFindGBLSurvey = imgFindGBLSurvey;
    this.imgRestore = imgRestore;
    this.imgRestoreAll = imgRestoreAll;
    this.lnync = lnync;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlArchive = rlArchive;
    this.rlBLNumber = rlBLNumber;
    this.rlDate = rlDate;
    this.rlProgressSurvey = rlProgressSurvey;
    this.rlRestore = rlRestore;
    this.rvSurveys = rvSurveys;
    this.txtProgressSurvey = txtProgressSurvey;
    this.viewTopJobs = viewTopJobs;
    this.viewTopJobs2 = viewTopJobs2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can create the root's layout params; attaching is left to
    // addView, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.content_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below; the order of these eighteen lookups decides
    // which id is reported when several are missing, and the return inside the block runs only
    // when all of them succeed.
    missingId: {
      id = R.id.edtFindDateSurvey;
      // The generic lookup takes its type from this local, so an id bound to a view of another
      // class throws ClassCastException here rather than a missing-view error.
      EditText edtFindDateSurvey = ViewBindings.findChildViewById(rootView, id);
      if (edtFindDateSurvey == null) {
        break missingId;
      }

      id = R.id.edtGBLSurvey;
      // The view under this id must be a ClearEditText2 or a subclass of it; a plain EditText
      // there fails the cast.
      ClearEditText2 edtGBLSurvey = ViewBindings.findChildViewById(rootView, id);
      if (edtGBLSurvey == null) {
        break missingId;
      }

      id = R.id.imgArchive;
      ImageView imgArchive = ViewBindings.findChildViewById(rootView, id);
      if (imgArchive == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgFindCalendarSurvey;
      ImageView imgFindCalendarSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imgFindCalendarSurvey == null) {
        break missingId;
      }

      id = R.id.imgFindGBLSurvey;
      ImageView imgFindGBLSurvey = ViewBindings.findChildViewById(rootView, id);
      if (imgFindGBLSurvey == null) {
        break missingId;
      }

      id = R.id.imgRestore;
      ImageView imgRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgRestore == null) {
        break missingId;
      }

      id = R.id.imgRestoreAll;
      ImageView imgRestoreAll = ViewBindings.findChildViewById(rootView, id);
      if (imgRestoreAll == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it can never trigger the missing-view path; the
      // cast fails for a root that is not a RelativeLayout, before pbLoadSurvey or any later id is
      // checked.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbLoadSurvey;
      ProgressBar pbLoadSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadSurvey == null) {
        break missingId;
      }

      id = R.id.rlArchive;
      RelativeLayout rlArchive = ViewBindings.findChildViewById(rootView, id);
      if (rlArchive == null) {
        break missingId;
      }

      id = R.id.rlBLNumber;
      RelativeLayout rlBLNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlBLNumber == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlProgressSurvey;
      RelativeLayout rlProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressSurvey == null) {
        break missingId;
      }

      id = R.id.rlRestore;
      RelativeLayout rlRestore = ViewBindings.findChildViewById(rootView, id);
      if (rlRestore == null) {
        break missingId;
      }

      id = R.id.rvSurveys;
      // This is the androidx RecyclerView, so any other list class declared under rvSurveys would
      // fail the inferred cast.
      RecyclerView rvSurveys = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveys == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      id = R.id.viewTopJobs;
      View viewTopJobs = ViewBindings.findChildViewById(rootView, id);
      if (viewTopJobs == null) {
        break missingId;
      }

      id = R.id.viewTopJobs2;
      // Last lookup; if only this view is missing, id equals R.id.viewTopJobs2 when control
      // reaches the throw.
      View viewTopJobs2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopJobs2 == null) {
        break missingId;
      }

      return new ContentSurveyBinding((RelativeLayout) rootView, edtFindDateSurvey, edtGBLSurvey,
          imgArchive, imgCopy, imgFindCalendarSurvey, imgFindGBLSurvey, imgRestore, imgRestoreAll,
          lnync, pbLoadSurvey, rlArchive, rlBLNumber, rlDate, rlProgressSurvey, rlRestore,
          rvSurveys, txtProgressSurvey, viewTopJobs, viewTopJobs2);
    }
    // id holds the value from the failed lookup; for example, when imgCopy is missing it is
    // R.id.imgCopy, which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
