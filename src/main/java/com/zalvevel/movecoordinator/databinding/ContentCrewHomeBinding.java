/*
 * Binds the content_crew_home layout's date selector, previous and next date images, jobs
 * RecyclerView and survey progress overlay to typed fields under a ConstraintLayout root. The
 * inflate overloads produce the view tree and pass it to bind. bind looks up eight children by id
 * in a fixed order and stops at the first absent one, throwing NullPointerException with its
 * resource name. A binding is returned only once all eight lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentCrewHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectDate;

  @NonNull
  public final ImageView imgNextDate;

  @NonNull
  public final ImageView imgPreviousDate;

  /**
   * ContentCrewDetailBinding uses the same field names. Each binding resolves these ids only
   * inside its own inflated tree, so a shared id does not pick up a view from another layout.
   */
  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final RecyclerView rvCrewJobs;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final TextView txtSelectedDate;

  private ContentCrewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectDate, @NonNull ImageView imgNextDate,
      @NonNull ImageView imgPreviousDate, @NonNull ProgressBar pbLoadSurvey,
      @NonNull RelativeLayout rlProgressSurvey, @NonNull RecyclerView rvCrewJobs,
      @NonNull TextView txtProgressSurvey, @NonNull TextView txtSelectedDate) {
    this.rootView = rootView;
    this.clSelectDate = clSelectDate;
    this.imgNextDate = imgNextDate;
    this.imgPreviousDate = imgPreviousDate;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.rvCrewJobs = rvCrewJobs;
    this.txtProgressSurvey = txtProgressSurvey;
    this.txtSelectedDate = txtSelectedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCrewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCrewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false, so the inflater returns the layout root instead of parent, and
    // bind can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.content_crew_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCrewHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow declaration order, and the first null skips the rest. If imgNextDate and
      // rvCrewJobs are both missing, id holds R.id.imgNextDate at the break, and only that id is
      // reported.
      id = R.id.clSelectDate;
      ConstraintLayout clSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (clSelectDate == null) {
        break missingId;
      }

      id = R.id.imgNextDate;
      ImageView imgNextDate = ViewBindings.findChildViewById(rootView, id);
      if (imgNextDate == null) {
        break missingId;
      }

      id = R.id.imgPreviousDate;
      ImageView imgPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviousDate == null) {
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

      id = R.id.rvCrewJobs;
      RecyclerView rvCrewJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvCrewJobs == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtSelectedDate;
      TextView txtSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedDate == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child lookup passes.
      return new ContentCrewHomeBinding((ConstraintLayout) rootView, clSelectDate, imgNextDate,
          imgPreviousDate, pbLoadSurvey, rlProgressSurvey, rvCrewJobs, txtProgressSurvey,
          txtSelectedDate);
    }
    // This is reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
