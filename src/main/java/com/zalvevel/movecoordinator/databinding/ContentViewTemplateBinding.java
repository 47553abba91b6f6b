/*
 * Holds typed references for the content_view_template layout: its root, also exposed as lnync,
 * and a single PDFView. inflate inflates the layout and hands the root to bind, which either
 * returns an instance or throws, naming the missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * @noinspection ALL
 */
public final class ContentViewTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final PDFView pdfViewTemplate;

  private ContentViewTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lnync, @NonNull PDFView pdfViewTemplate) {
    this.rootView = rootView;
    this.lnync = lnync;
    this.pdfViewTemplate = pdfViewTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since the root is attached with
   * addView rather than by the inflater.
   */
  @NonNull
  public static ContentViewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_view_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast, before id is ever assigned. A root that is not a
      // RelativeLayout throws ClassCastException here, and lnync and rootView are the same object.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pdfViewTemplate;
      PDFView pdfViewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewTemplate == null) {
        break missingId;
      }

      return new ContentViewTemplateBinding((RelativeLayout) rootView, lnync, pdfViewTemplate);
    }
    // Only a missing pdfViewTemplate can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
