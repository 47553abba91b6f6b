/*
 * Gives typed, final references to the views of the content_viewsummary_report layout: a WebView,
 * progress views, and the root, also exposed as lnync. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up four children by id and either returns an instance or
 * throws, naming the first missing id.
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

/**
 * @noinspection ALL
 */
public final class ContentViewsummaryReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final WebView wvSummaryReport;

  private ContentViewsummaryReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbLoadSurvey,
      @NonNull RelativeLayout rlProgressSurvey, @NonNull TextView txtProgressSurvey,
      @NonNull WebView wvSummaryReport) {
    this.rootView = rootView;
    this.lnync = lnync;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.txtProgressSurvey = txtProgressSurvey;
    this.wvSummaryReport = wvSummaryReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewsummaryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params during inflation. The root is attached by addView
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ContentViewsummaryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_viewsummary_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewsummaryReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check; lnync is the same object as rootView.
      RelativeLayout lnync = (RelativeLayout) rootView;

      // From here on, id is set before each lookup, so the message at the end names the view that
      // failed. For example, it names R.id.rlProgressSurvey when pbLoadSurvey was found and
      // rlProgressSurvey was not.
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

      id = R.id.wv_summary_report;
      WebView wvSummaryReport = ViewBindings.findChildViewById(rootView, id);
      if (wvSummaryReport == null) {
        break missingId;
      }

      return new ContentViewsummaryReportBinding((RelativeLayout) rootView, lnync, pbLoadSurvey,
          rlProgressSurvey, txtProgressSurvey, wvSummaryReport);
    }
    // Reached only by a break; the name comes from the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
