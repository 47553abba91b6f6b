/*
 * Binds the content_additionalpictures layout, whose LinearLayout root holds a text field, a
 * GridView and an ImageView, to typed final fields. inflate builds the tree and passes it to bind.
 * bind checks the three children in order, throws a NullPointerException naming the first one
 * absent, and otherwise builds the instance with the root stored twice.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentAdditionalpicturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPictureName;

  @NonNull
  public final GridView gvAddPhotos;

  @NonNull
  public final ImageView imgAddPicture;

  /**
   * This field holds the same object as rootView; bind fills it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final LinearLayout lnync;

  private ContentAdditionalpicturesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPictureName, @NonNull GridView gvAddPhotos,
      @NonNull ImageView imgAddPicture, @NonNull LinearLayout lnync) {
    this.rootView = rootView;
    this.edtPictureName = edtPictureName;
    this.gvAddPhotos = gvAddPhotos;
    this.imgAddPicture = imgAddPicture;
    this.lnync = lnync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdditionalpicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAdditionalpicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and attachment happens below so that bind
    // gets the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_additionalpictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdditionalpicturesBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // A failed lookup breaks out here, skipping construction, with id left on the ID being
    // searched.
    missingId: {
      id = R.id.edtPictureName;
      EditText edtPictureName = ViewBindings.findChildViewById(rootView, id);
      if (edtPictureName == null) {
        break missingId;
      }

      id = R.id.gvAddPhotos;
      GridView gvAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gvAddPhotos == null) {
        break missingId;
      }

      id = R.id.imgAddPicture;
      ImageView imgAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPicture == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast, after all
      // three children have been found.
      LinearLayout lnync = (LinearLayout) rootView;

      return new ContentAdditionalpicturesBinding((LinearLayout) rootView, edtPictureName,
          gvAddPhotos, imgAddPicture, lnync);
    }
    // The numeric id is turned into its readable resource name, so the exception says which of the
    // three views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
