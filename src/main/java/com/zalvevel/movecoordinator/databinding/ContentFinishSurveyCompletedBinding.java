/*
 * Holds typed references to the views of the content_finish_survey_completed layout. inflate
 * inflates that layout and bind checks five required children, throwing before construction if any
 * is missing, so each public field of a returned binding is non-null. The root must be a
 * LinearLayout, because bind casts it and also exposes it as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentFinishSurveyCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCubeSheetReportSC;

  @NonNull
  public final ImageView imgSummaryReportSC;

  /**
   * The root view itself, set by cast in bind, so it always matches getRoot.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final LinearLayout lyLeftFinishSurveyCompleted;

  @NonNull
  public final LinearLayout lyRightFinishSurveyCompleted;

  @NonNull
  public final View viewFinishSurveyCompleted;

  /**
   * Private; only bind creates instances, after its null checks.
   */
  private ContentFinishSurveyCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCubeSheetReportSC, @NonNull ImageView imgSummaryReportSC,
      @NonNull LinearLayout lnync, @NonNull LinearLayout lyLeftFinishSurveyCompleted,
      @NonNull LinearLayout lyRightFinishSurveyCompleted, @NonNull View viewFinishSurveyCompleted) {
    this.rootView = rootView;
    this.imgCubeSheetReportSC = imgCubeSheetReportSC;
    this.imgSummaryReportSC = imgSummaryReportSC;
    this.lnync = lnync;
    this.lyLeftFinishSurveyCompleted = lyLeftFinishSurveyCompleted;
    this.lyRightFinishSurveyCompleted = lyRightFinishSurveyCompleted;
    this.viewFinishSurveyCompleted = viewFinishSurveyCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFinishSurveyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFinishSurveyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_finish_survey_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field type, so a view of another type under one of these ids
   * fails with ClassCastException.
   */
  @NonNull
  public static ContentFinishSurveyCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A failed lookup breaks to the throw with id holding the failing id; success returns from
    // inside the block.
    missingId: {
      id = R.id.imgCubeSheetReportSC;
      ImageView imgCubeSheetReportSC = ViewBindings.findChildViewById(rootView, id);
      if (imgCubeSheetReportSC == null) {
        break missingId;
      }

      id = R.id.imgSummaryReportSC;
      ImageView imgSummaryReportSC = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryReportSC == null) {
        break missingId;
      }

      // Taken from the root by cast, so it needs no null check; a root that is not a LinearLayout
      // fails here.
      LinearLayout lnync = (LinearLayout) rootView;

      id = R.id.lyLeftFinishSurveyCompleted;
      LinearLayout lyLeftFinishSurveyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lyLeftFinishSurveyCompleted == null) {
        break missingId;
      }

      id = R.id.lyRightFinishSurveyCompleted;
      LinearLayout lyRightFinishSurveyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (lyRightFinishSurveyCompleted == null) {
        break missingId;
      }

      id = R.id.viewFinishSurveyCompleted;
      View viewFinishSurveyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (viewFinishSurveyCompleted == null) {
        break missingId;
      }

      return new ContentFinishSurveyCompletedBinding((LinearLayout) rootView, imgCubeSheetReportSC,
          imgSummaryReportSC, lnync, lyLeftFinishSurveyCompleted, lyRightFinishSurveyCompleted,
          viewFinishSurveyCompleted);
    }
    // Example: if lyRightFinishSurveyCompleted is absent, id holds that id, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
