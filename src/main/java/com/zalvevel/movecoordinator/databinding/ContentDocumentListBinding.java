/*
 * Binds the content_document_list layout: inflate builds the tree, and bind finds four required
 * children by ID. bind uses the RelativeLayout root itself for both rootView and lnync and passes
 * everything to the private constructor. The first ID not found ends bind with a
 * NullPointerException naming it, so a returned instance has every field set.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentDocumentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView documentsList;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout rlDocument;

  @NonNull
  public final TextView txtName;

  private ContentDocumentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView documentsList, @NonNull ViewStub empty, @NonNull RelativeLayout lnync,
      @NonNull RelativeLayout rlDocument, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.documentsList = documentsList;
    this.empty = empty;
    this.lnync = lnync;
    this.rlDocument = rlDocument;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; false keeps inflate returning the
    // layout root, and attaching, which needs a non-null parent, happens afterwards.
    View root = inflater.inflate(R.layout.content_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDocumentListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.documentsList;
      ListView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.empty;
      // empty holds the ViewStub itself; once the stub is inflated it replaces itself in the
      // hierarchy, so this field then points at a view no longer in the tree.
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Taken by cast because the child search never matches the root; a root of another ViewGroup
      // type throws ClassCastException here.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.rl_document;
      RelativeLayout rlDocument = ViewBindings.findChildViewById(rootView, id);
      if (rlDocument == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ContentDocumentListBinding((RelativeLayout) rootView, documentsList, empty, lnync,
          rlDocument, txtName);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
