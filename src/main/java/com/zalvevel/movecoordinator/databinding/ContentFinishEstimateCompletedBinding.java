/*
 * Holds typed references to the views of the content_finish_estimate_completed layout so callers
 * can reach them without repeated lookups. Both inflate overloads inflate that layout and pass the
 * result to bind. bind finds each required child by id and builds the instance through the private
 * constructor. bind can also wrap a view tree that was inflated elsewhere. Construction is all or
 * nothing: if any required child is absent, bind throws before an instance exists, so every public
 * field of a returned binding is non-null. The root must be a RelativeLayout, because bind casts
 * it and also exposes it as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from; binding a new tree means calling bind again.
 */
public final class ContentFinishEstimateCompletedBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; it is the same object as lnync.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddEstimate;

  @NonNull
  public final ImageView imgCopyEstimate;

  @NonNull
  public final ImageView imgCubeSheetReportEC;

  @NonNull
  public final ImageView imgEstimate;

  @NonNull
  public final ImageView imgSummaryReportEC;

  @NonNull
  public final ListView listEstimated;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this always refers to
   * the same view as getRoot.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout lyLeftFinishEC;

  @NonNull
  public final LinearLayout lyRightFinishEC;

  @NonNull
  public final ProgressBar pbLoadEstimated;

  @NonNull
  public final RelativeLayout rlProgressEstimated;

  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final RelativeLayout rlTop2;

  @NonNull
  public final TextView txtEstimates;

  @NonNull
  public final TextView txtProgressEstimated;

  @NonNull
  public final View viewFinishEC;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * looked up.
   */
  private ContentFinishEstimateCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAddEstimate, @NonNull ImageView imgCopyEstimate,
      @NonNull ImageView imgCubeSheetReportEC, @NonNull ImageView imgEstimate,
      @NonNull ImageView imgSummaryReportEC, @NonNull ListView listEstimated,
      @NonNull RelativeLayout lnync, @NonNull LinearLayout lyLeftFinishEC,
      @NonNull LinearLayout lyRightFinishEC, @NonNull ProgressBar pbLoadEstimated,
      @NonNull RelativeLayout rlProgressEstimated, @NonNull RelativeLayout rlTop1,
      @NonNull RelativeLayout rlTop2, @NonNull TextView txtEstimates,
      @NonNull TextView txtProgressEstimated, @NonNull View viewFinishEC) {
    this.rootView = rootView;
    this.imgAddEstimate = imgAddEstimate;
    this.imgCopyEstimate = imgCopyEstimate;
    this.imgCubeSheetReportEC = imgCubeSheetReportEC;
    this.imgEstimate = imgEstimate;
    this.imgSummaryReportEC = imgSummaryReportEC;
    this.listEstimated = listEstimated;
    this.lnync = lnync;
    this.lyLeftFinishEC = lyLeftFinishEC;
    this.lyRightFinishEC = lyRightFinishEC;
    this.pbLoadEstimated = pbLoadEstimated;
    this.rlProgressEstimated = rlProgressEstimated;
    this.rlTop1 = rlTop1;
    this.rlTop2 = rlTop2;
    this.txtEstimates = txtEstimates;
    this.txtProgressEstimated = txtProgressEstimated;
    this.viewFinishEC = viewFinishEC;
  }

  /**
   * Typed as RelativeLayout to match the cast in bind; when inflate was not asked to attach, the
   * caller adds this view to its parent or window.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFinishEstimateCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFinishEstimateCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, while
    // attaching is always left to the addView below; so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_finish_estimate_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent at this point, so a missing child still throws from bind
    // after the view has been attached.
    return bind(root);
  }

  /**
   * The lookups use ViewBindings.findChildViewById, which searches the views below the root; each
   * result is cast to the declared field type, so a view of another type under a listed id fails
   * with ClassCastException.
   */
  @NonNull
  public static ContentFinishEstimateCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still holding
    // the failing id; success returns from inside the block, so the lines after it run only on
    // failure.
    missingId: {
      id = R.id.imgAddEstimate;
      ImageView imgAddEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEstimate == null) {
        break missingId;
      }

      id = R.id.imgCopyEstimate;
      ImageView imgCopyEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyEstimate == null) {
        break missingId;
      }

      id = R.id.imgCubeSheetReportEC;
      ImageView imgCubeSheetReportEC = ViewBindings.findChildViewById(rootView, id);
      if (imgCubeSheetReportEC == null) {
        break missingId;
      }

      id = R.id.imgEstimate;
      ImageView imgEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgEstimate == null) {
        break missingId;
      }

      id = R.id.imgSummaryReportEC;
      ImageView imgSummaryReportEC = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryReportEC == null) {
        break missingId;
      }

      id = R.id.listEstimated;
      ListView listEstimated = ViewBindings.findChildViewById(rootView, id);
      if (listEstimated == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it needs no null check; a root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.lyLeftFinishEC;
      LinearLayout lyLeftFinishEC = ViewBindings.findChildViewById(rootView, id);
      if (lyLeftFinishEC == null) {
        break missingId;
      }

      id = R.id.lyRightFinishEC;
      LinearLayout lyRightFinishEC = ViewBindings.findChildViewById(rootView, id);
      if (lyRightFinishEC == null) {
        break missingId;
      }

      id = R.id.pbLoadEstimated;
      ProgressBar pbLoadEstimated = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadEstimated == null) {
        break missingId;
      }

      id = R.id.rlProgressEstimated;
      RelativeLayout rlProgressEstimated = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressEstimated == null) {
        break missingId;
      }

      id = R.id.rlTop1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      id = R.id.rlTop2;
      RelativeLayout rlTop2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop2 == null) {
        break missingId;
      }

      id = R.id.txtEstimates;
      TextView txtEstimates = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimates == null) {
        break missingId;
      }

      id = R.id.txtProgressEstimated;
      TextView txtProgressEstimated = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressEstimated == null) {
        break missingId;
      }

      id = R.id.viewFinishEC;
      View viewFinishEC = ViewBindings.findChildViewById(rootView, id);
      if (viewFinishEC == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is passed twice, once as
      // rootView and once as lnync.
      return new ContentFinishEstimateCompletedBinding((RelativeLayout) rootView, imgAddEstimate,
          imgCopyEstimate, imgCubeSheetReportEC, imgEstimate, imgSummaryReportEC, listEstimated,
          lnync, lyLeftFinishEC, lyRightFinishEC, pbLoadEstimated, rlProgressEstimated, rlTop1,
          rlTop2, txtEstimates, txtProgressEstimated, viewFinishEC);
    }
    // Example: if rlTop2 is absent, id was last set to R.id.rlTop2 before the break, so
    // getResourceName returns that id's full resource name and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
