/*
 * Binds the content_estimtedreport layout: a RelativeLayout root holding a progress overlay and a
 * WebView. inflate builds the tree and passes its root to bind. bind resolves the four required
 * children in order and throws a NullPointerException naming the first absent one. Otherwise it
 * returns a holder whose public final fields expose those views. lnyreport is the root itself, so
 * it and getRoot refer to the same object.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentEstimtedreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnyreport;

  @NonNull
  public final ProgressBar pbLoadEstimated;

  @NonNull
  public final RelativeLayout rlProgressEstimated;

  @NonNull
  public final TextView txtProgressEstimated;

  @NonNull
  public final WebView wvEstimatedReport;

  /**
   * Private and assignment-only. Construction happens solely at the end of bind, after every
   * lookup has returned non-null.
   */
  private ContentEstimtedreportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnyreport, @NonNull ProgressBar pbLoadEstimated,
      @NonNull RelativeLayout rlProgressEstimated, @NonNull TextView txtProgressEstimated,
      @NonNull WebView wvEstimatedReport) {
    this.rootView = rootView;
    this.lnyreport = lnyreport;
    this.pbLoadEstimated = pbLoadEstimated;
    this.rlProgressEstimated = rlProgressEstimated;
    this.txtProgressEstimated = txtProgressEstimated;
    this.wvEstimatedReport = wvEstimatedReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ContentEstimtedreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEstimtedreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting it take layout params from
    // parent. The explicit addView below attaches only on request, and it throws a
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.content_estimtedreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEstimtedreportBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id set.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException rather
      // than with a missing-view message.
      RelativeLayout lnyreport = (RelativeLayout) rootView;

      // id is updated before each lookup. If pbLoadEstimated resolves but rlProgressEstimated does
      // not, the break leaves id as R.id.rlProgressEstimated and the last two lookups are skipped.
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

      id = R.id.txtProgressEstimated;
      TextView txtProgressEstimated = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressEstimated == null) {
        break missingId;
      }

      id = R.id.wv_estimated_report;
      WebView wvEstimatedReport = ViewBindings.findChildViewById(rootView, id);
      if (wvEstimatedReport == null) {
        break missingId;
      }

      return new ContentEstimtedreportBinding((RelativeLayout) rootView, lnyreport, pbLoadEstimated,
          rlProgressEstimated, txtProgressEstimated, wvEstimatedReport);
    }
    // Reached only through a break. id converts to a readable resource name, and the exception is
    // thrown instead of returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
