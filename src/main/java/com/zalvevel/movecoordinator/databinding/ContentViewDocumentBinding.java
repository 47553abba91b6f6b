/*
 * Gives typed, final references to the views of the content_view_document layout. The inflate
 * overloads inflate it and pass the root to bind. bind looks up five children by id and takes one
 * more reference, lnync, straight from the root. It then returns an instance or throws, naming the
 * first missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ContentViewDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView edtNote;

  @NonNull
  public final ImageView imgCamara;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout rlDocument;

  @NonNull
  public final TextView txtName;

  private ContentViewDocumentBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView edtNote, @NonNull ImageView imgCamara, @NonNull RelativeLayout lnync,
      @NonNull RelativeLayout rlDocument, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.date = date;
    this.edtNote = edtNote;
    this.imgCamara = imgCamara;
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
  public static ContentViewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is a separate addView call
   * made when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ContentViewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_view_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewDocumentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it holding the missing view's id for the message
    // at the end.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edtNote;
      TextView edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.imgCamara;
      ImageView imgCamara = ViewBindings.findChildViewById(rootView, id);
      if (imgCamara == null) {
        break missingId;
      }

      // lnync is the root view itself, so it and rootView are one object. Because it comes from a
      // cast rather than a lookup, it never sets id and can never be the reported missing view. A
      // root that is not a RelativeLayout throws ClassCastException here, after date, edtNote and
      // imgCamara were found.
      RelativeLayout lnync = (RelativeLayout) rootView;

      // The resource id is rl_document while the field is rlDocument; a missing view here is
      // reported under rl_document.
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

      return new ContentViewDocumentBinding((RelativeLayout) rootView, date, edtNote, imgCamara,
          lnync, rlDocument, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
