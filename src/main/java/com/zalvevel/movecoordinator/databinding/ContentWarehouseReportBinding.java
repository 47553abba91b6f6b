/*
 * Binds the content_warehouse_report layout: a progress bar, its RelativeLayout container and a
 * PDFView from the barteksc pdfviewer library. The RelativeLayout root is stored as both rootView
 * and lnync. inflate builds the layout and passes its root to bind, which looks up the three
 * children in order and throws, naming the first ID it cannot find.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ContentWarehouseReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbWarehouseLoad;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlWarehouseProgress;

  private ContentWarehouseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbWarehouseLoad, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlWarehouseProgress) {
    this.rootView = rootView;
    this.lnync = lnync;
    this.pbWarehouseLoad = pbWarehouseLoad;
    this.pdfView = pdfView;
    this.rlWarehouseProgress = rlWarehouseProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWarehouseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWarehouseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the layout's own root. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.content_warehouse_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWarehouseReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first in this binding, so a root of another type fails with
      // ClassCastException before any lookup runs.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbWarehouseLoad;
      ProgressBar pbWarehouseLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbWarehouseLoad == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rlWarehouseProgress;
      RelativeLayout rlWarehouseProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlWarehouseProgress == null) {
        break missingId;
      }

      return new ContentWarehouseReportBinding((RelativeLayout) rootView, lnync, pbWarehouseLoad,
          pdfView, rlWarehouseProgress);
    }
    // id holds the last ID assigned before the break. For example, it is R.id.pdfView when the
    // PDFView is absent, and that ID's name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
