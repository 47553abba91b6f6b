/*
 * Binds content_finish, a LinearLayout root with three buttons, three images, side panels, a top
 * bar and a plain view. inflate builds the tree and calls bind, which looks up ten required
 * children in order and stops with a NullPointerException naming the first missing one. Three
 * panels, lyCenter, lyLeft and lyRight, are looked up without a check and may stay null. The
 * resulting holder exposes every view as a public final field, so callers need to null-check only
 * those three.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackToDensity;

  @NonNull
  public final Button btnFinishDiag;

  @NonNull
  public final Button btnJobs;

  @NonNull
  public final ImageView imgCubeSheetReport;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgSummaryReport;

  /**
   * The root itself, cast in bind, not a child. It is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout lnync;

  /**
   * Null when the inflated layout has no view with this id. lyLeft and lyRight behave the same
   * way.
   */
  @Nullable
  public final LinearLayout lyCenter;

  @Nullable
  public final LinearLayout lyLeft;

  @NonNull
  public final LinearLayout lyLeftFinish;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lyRightFinish;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final View viewFinish;

  /**
   * Accepts null only for lyCenter, lyLeft and lyRight. Every other argument has passed a null
   * check in bind.
   */
  private ContentFinishBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackToDensity,
      @NonNull Button btnFinishDiag, @NonNull Button btnJobs,
      @NonNull ImageView imgCubeSheetReport, @NonNull ImageView imgFinish,
      @NonNull ImageView imgSummaryReport, @NonNull LinearLayout lnync,
      @Nullable LinearLayout lyCenter, @Nullable LinearLayout lyLeft,
      @NonNull LinearLayout lyLeftFinish, @Nullable LinearLayout lyRight,
      @NonNull LinearLayout lyRightFinish, @NonNull RelativeLayout lytop,
      @NonNull View viewFinish) {
    this.rootView = rootView;
    this.btnBackToDensity = btnBackToDensity;
    this.btnFinishDiag = btnFinishDiag;
    this.btnJobs = btnJobs;
    this.imgCubeSheetReport = imgCubeSheetReport;
    this.imgFinish = imgFinish;
    this.imgSummaryReport = imgSummaryReport;
    this.lnync = lnync;
    this.lyCenter = lyCenter;
    this.lyLeft = lyLeft;
    this.lyLeftFinish = lyLeftFinish;
    this.lyRight = lyRight;
    this.lyRightFinish = lyRightFinish;
    this.lytop = lytop;
    this.viewFinish = viewFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching happens below only when
    // asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.content_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFinishBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id set.
    int id;
    // id tracks the current required lookup. If btn_back_toDensity and btn_finish_diag are found
    // but btn_jobs is not, the block exits with id equal to R.id.btn_jobs, and the remaining seven
    // required lookups never run.
    missingId: {
      id = R.id.btn_back_toDensity;
      Button btnBackToDensity = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToDensity == null) {
        break missingId;
      }

      id = R.id.btn_finish_diag;
      Button btnFinishDiag = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishDiag == null) {
        break missingId;
      }

      id = R.id.btn_jobs;
      Button btnJobs = ViewBindings.findChildViewById(rootView, id);
      if (btnJobs == null) {
        break missingId;
      }

      id = R.id.imgCubeSheetReport;
      ImageView imgCubeSheetReport = ViewBindings.findChildViewById(rootView, id);
      if (imgCubeSheetReport == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.imgSummaryReport;
      ImageView imgSummaryReport = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryReport == null) {
        break missingId;
      }

      LinearLayout lnync = (LinearLayout) rootView;

      // Optional: not present in every layout variant.
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      // Optional lookups pass the id directly instead of writing it to id, so a later failure can
      // never report lyCenter, lyLeft or lyRight. A null result is simply stored.
      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      // Writes id again after the optional lookups, so a missing lyLeftFinish is reported under
      // its own name.
      id = R.id.lyLeftFinish;
      LinearLayout lyLeftFinish = ViewBindings.findChildViewById(rootView, id);
      if (lyLeftFinish == null) {
        break missingId;
      }

      // Likewise optional. It sits between the two required side panels without touching id.
      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      id = R.id.lyRightFinish;
      LinearLayout lyRightFinish = ViewBindings.findChildViewById(rootView, id);
      if (lyRightFinish == null) {
        break missingId;
      }

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.viewFinish;
      View viewFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewFinish == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the root is not a LinearLayout. The
      // earlier cast for lnync would already have failed in that case.
      return new ContentFinishBinding((LinearLayout) rootView, btnBackToDensity, btnFinishDiag,
          btnJobs, imgCubeSheetReport, imgFinish, imgSummaryReport, lnync, lyCenter, lyLeft,
          lyLeftFinish, lyRight, lyRightFinish, lytop, viewFinish);
    }
    // The message names the resource of the required view whose lookup failed, never an optional
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
