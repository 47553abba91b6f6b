/*
 * Binds the content_documents_detail layout: inflate builds the tree from that resource, and bind
 * looks up seven required children by ID. bind reuses the RelativeLayout root as lnync and hands
 * everything to the private constructor. bind stops at the first ID it cannot find and throws a
 * NullPointerException naming it, so a returned binding has all nine fields set.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentDocumentsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final ListView documentList;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final ImageView imgCamara;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout rlDocument;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View v1;

  private ContentDocumentsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPhoto, @NonNull ListView documentList, @NonNull EditText edtNote,
      @NonNull ImageView imgCamara, @NonNull RelativeLayout lnync, @NonNull RelativeLayout rlDocument,
      @NonNull TextView txtName, @NonNull View v1) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.documentList = documentList;
    this.edtNote = edtNote;
    this.imgCamara = imgCamara;
    this.lnync = lnync;
    this.rlDocument = rlDocument;
    this.txtName = txtName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDocumentsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDocumentsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view, as bind
    // requires; the parent, when given, supplies only layout parameters.
    View root = inflater.inflate(R.layout.content_documents_detail, parent, false);
    if (attachToParent) {
      // This addView needs a non-null parent; it runs before bind, so a later missing view leaves
      // the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDocumentsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAddPhoto;
      // The local's type decides the cast inside findChildViewById, so a view with this ID that is
      // not a Button throws ClassCastException here instead of being reported missing.
      Button btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.documentList;
      ListView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.imgCamara;
      ImageView imgCamara = ViewBindings.findChildViewById(rootView, id);
      if (imgCamara == null) {
        break missingId;
      }

      // Cast instead of looked up because child searches skip the root; lnync and getRoot()
      // therefore return one object.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.rl_document;
      // rl_document is the same ID used by the document list layout; only this root's descendants
      // are searched, so the other layout's view is never picked up here.
      RelativeLayout rlDocument = ViewBindings.findChildViewById(rootView, id);
      if (rlDocument == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new ContentDocumentsDetailBinding((RelativeLayout) rootView, btnAddPhoto, documentList,
          edtNote, imgCamara, lnync, rlDocument, txtName, v1);
    }
    // getResourceName gives the full package:type/name, e.g.
    // "com.zalvevel.movecoordinator:id/edtNote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
