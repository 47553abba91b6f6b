/*
 * Gives typed, final references to the views of the content_viewcube_report layout, among them two
 * WebViews, a ListView and progress views. The inflate overloads inflate that layout and pass its
 * root to bind, which also accepts a view inflated elsewhere. bind looks up ten children by id in
 * a fixed order and takes lnync directly from the root by a cast. It returns an instance only when
 * every lookup succeeds; otherwise it throws, naming the first missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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
 * @noinspection ALL
 */
public final class ContentViewcubeReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnOK;

  @NonNull
  public final ImageView imgOK;

  @NonNull
  public final ListView listExample;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlContinue;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final TextView txtOK;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final WebView wvCubeReport;

  @NonNull
  public final WebView wvSummaryGone;

  /**
   * Private, so only bind creates instances, and only once every view is known to be present.
   */
  private ContentViewcubeReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnOK, @NonNull ImageView imgOK, @NonNull ListView listExample,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbLoadSurvey,
      @NonNull RelativeLayout rlContinue, @NonNull RelativeLayout rlProgressSurvey,
      @NonNull TextView txtOK, @NonNull TextView txtProgressSurvey,
      @NonNull WebView wvCubeReport, @NonNull WebView wvSummaryGone) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.imgOK = imgOK;
    this.listExample = listExample;
    this.lnync = lnync;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlContinue = rlContinue;
    this.rlProgressSurvey = rlProgressSurvey;
    this.txtOK = txtOK;
    this.txtProgressSurvey = txtProgressSurvey;
    this.wvCubeReport = wvCubeReport;
    this.wvSummaryGone = wvSummaryGone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewcubeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for layout params. When attachToParent is true, the root is
   * added with addView, so parent must then be non-null.
   */
  @NonNull
  public static ContentViewcubeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_viewcube_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewcubeReportBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it holding the failed id; the lnync cast
    // between listExample and pbLoadSurvey does not touch it.
    int id;
    missingId: {
      id = R.id.btnOK;
      RelativeLayout btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.imgOK;
      ImageView imgOK = ViewBindings.findChildViewById(rootView, id);
      if (imgOK == null) {
        break missingId;
      }

      id = R.id.listExample;
      ListView listExample = ViewBindings.findChildViewById(rootView, id);
      if (listExample == null) {
        break missingId;
      }

      // The cast runs only after btnOK, imgOK and listExample were found. A root that is not a
      // RelativeLayout and lacks listExample therefore yields the missing-view exception for
      // listExample. If such a root has all three views, it yields a ClassCastException here
      // instead. lnync and rootView are the same object.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbLoadSurvey;
      ProgressBar pbLoadSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadSurvey == null) {
        break missingId;
      }

      id = R.id.rlContinue;
      RelativeLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      id = R.id.rlProgressSurvey;
      RelativeLayout rlProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtOK;
      TextView txtOK = ViewBindings.findChildViewById(rootView, id);
      if (txtOK == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      // The ids wv_cube_report and wv_summary_gone use underscores while their fields are
      // camelCase; a missing view is reported under the underscore name.
      id = R.id.wv_cube_report;
      WebView wvCubeReport = ViewBindings.findChildViewById(rootView, id);
      if (wvCubeReport == null) {
        break missingId;
      }

      id = R.id.wv_summary_gone;
      WebView wvSummaryGone = ViewBindings.findChildViewById(rootView, id);
      if (wvSummaryGone == null) {
        break missingId;
      }

      return new ContentViewcubeReportBinding((RelativeLayout) rootView, btnOK, imgOK, listExample,
          lnync, pbLoadSurvey, rlContinue, rlProgressSurvey, txtOK, txtProgressSurvey, wvCubeReport,
          wvSummaryGone);
    }
    // Reached only via a break; getResourceName gives the readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
