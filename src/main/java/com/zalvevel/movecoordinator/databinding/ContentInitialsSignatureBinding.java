/*
 * Gives typed access to the views of the content_initials_signature layout, whose root is a
 * RelativeLayout. Both inflate overloads build the tree and pass it to bind, which finds each
 * required child by id and hands all of them to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. Only final references are held, so the binding reflects
 * the tree as it stood when bound, and getRoot returns the same object as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentInitialsSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtNameSignature;

  @NonNull
  public final ImageView imgSignatureClear;

  @NonNull
  public final ImageView imgSignatureSave;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout lyControlSignature;

  @NonNull
  public final LinearLayout mysignatureSettings;

  @NonNull
  public final View viewSignature;

  private ContentInitialsSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtNameSignature, @NonNull ImageView imgSignatureClear,
      @NonNull ImageView imgSignatureSave, @NonNull RelativeLayout lnync,
      @NonNull LinearLayout lyControlSignature, @NonNull LinearLayout mysignatureSettings,
      @NonNull View viewSignature) {
    this.rootView = rootView;
    this.edtNameSignature = edtNameSignature;
    this.imgSignatureClear = imgSignatureClear;
    this.imgSignatureSave = imgSignatureSave;
    this.lnync = lnync;
    this.lyControlSignature = lyControlSignature;
    this.mysignatureSettings = mysignatureSettings;
    this.viewSignature = viewSignature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInitialsSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built detached and its layout params stay unresolved until
    // a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInitialsSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params for the root. Attaching is
    // done separately because inflating with attach set would return the parent, and bind must see
    // this layout's root. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.content_initials_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInitialsSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, so breaking out leaves id on the first missing
    // view in this order. For example, if only imgSignature_save is absent, the two checks before
    // it pass and id ends as R.id.imgSignature_save.
    missingId: {
      id = R.id.edtNameSignature;
      EditText edtNameSignature = ViewBindings.findChildViewById(rootView, id);
      if (edtNameSignature == null) {
        break missingId;
      }

      id = R.id.imgSignature_clear;
      ImageView imgSignatureClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSignatureClear == null) {
        break missingId;
      }

      id = R.id.imgSignature_save;
      ImageView imgSignatureSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSignatureSave == null) {
        break missingId;
      }

      // lnync is the root itself, taken without lookup; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.lyControlSignature;
      LinearLayout lyControlSignature = ViewBindings.findChildViewById(rootView, id);
      if (lyControlSignature == null) {
        break missingId;
      }

      id = R.id.mysignatureSettings;
      LinearLayout mysignatureSettings = ViewBindings.findChildViewById(rootView, id);
      if (mysignatureSettings == null) {
        break missingId;
      }

      id = R.id.viewSignature;
      View viewSignature = ViewBindings.findChildViewById(rootView, id);
      if (viewSignature == null) {
        break missingId;
      }

      return new ContentInitialsSignatureBinding((RelativeLayout) rootView, edtNameSignature,
          imgSignatureClear, imgSignatureSave, lnync, lyControlSignature, mysignatureSettings,
          viewSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
