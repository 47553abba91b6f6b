/*
 * Binds the content_document_template layout: inflate builds the tree, and bind looks up five
 * required children by ID. bind reuses the RelativeLayout root as lnync and builds the instance
 * through the private constructor. A missing ID ends bind with a NullPointerException naming it,
 * so no instance ever has an unset field.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentDocumentTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView documentTemplateList;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbTemplateLoad;

  @NonNull
  public final RelativeLayout rlTemplate1;

  @NonNull
  public final RelativeLayout rlTemplateProgress;

  @NonNull
  public final TextView txtName;

  private ContentDocumentTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView documentTemplateList, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbTemplateLoad, @NonNull RelativeLayout rlTemplate1,
      @NonNull RelativeLayout rlTemplateProgress, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.documentTemplateList = documentTemplateList;
    this.lnync = lnync;
    this.pbTemplateLoad = pbTemplateLoad;
    this.rlTemplate1 = rlTemplate1;
    this.rlTemplateProgress = rlTemplateProgress;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDocumentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDocumentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; the parent, when
    // given, only supplies layout parameters and is attached to afterwards if requested.
    View root = inflater.inflate(R.layout.content_document_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDocumentTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Every lookup sits inside this labeled block, so a break skips the return and falls through
    // to the throw below, with id still holding the failed lookup.
    missingId: {
      id = R.id.documentTemplateList;
      ListView documentTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (documentTemplateList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so lnync and getRoot() give the same object; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbTemplateLoad;
      ProgressBar pbTemplateLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbTemplateLoad == null) {
        break missingId;
      }

      id = R.id.rl_Template1;
      // The ID rl_Template1 maps to the field rlTemplate1 with the underscore removed.
      RelativeLayout rlTemplate1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTemplate1 == null) {
        break missingId;
      }

      id = R.id.rlTemplateProgress;
      RelativeLayout rlTemplateProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlTemplateProgress == null) {
        break missingId;
      }

      id = R.id.txtName;
      // txtName is also an ID in the other document layouts; the search is limited to this root's
      // descendants, so only the copy in this tree is bound.
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ContentDocumentTemplateBinding((RelativeLayout) rootView, documentTemplateList,
          lnync, pbTemplateLoad, rlTemplate1, rlTemplateProgress, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
