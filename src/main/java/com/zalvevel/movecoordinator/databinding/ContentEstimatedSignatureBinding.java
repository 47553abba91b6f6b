/*
 * Binds the content_estimated_signature layout to a holder object. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by id in a fixed
 * order, and the first lookup that finds nothing stops the rest and throws a NullPointerException
 * naming that id. A holder is built only when all nine looked-up children are present. Callers
 * then reach the widgets through the public final fields and reach the RelativeLayout root through
 * getRoot.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Holds the root and its children. Every field is assigned once in the private constructor, so
 * instances come only from bind, and their references never change afterwards.
 */
public final class ContentEstimatedSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtNameSignatureEstimated;

  @NonNull
  public final ImageView imgSignatureSave;

  /**
   * The same object as rootView, cast in bind rather than found by lookup, so lnync and getRoot
   * always return one view.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout lyControlSignature;

  @NonNull
  public final LinearLayout mysignatureSettings;

  @NonNull
  public final ProgressBar pbLoadEstimated;

  @NonNull
  public final RelativeLayout rlProgressEstimated;

  @NonNull
  public final TextView txtProgressEstimated;

  @NonNull
  public final View viewSignature;

  @NonNull
  public final WebView wv1;

  private ContentEstimatedSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtNameSignatureEstimated, @NonNull ImageView imgSignatureSave,
      @NonNull RelativeLayout lnync, @NonNull LinearLayout lyControlSignature,
      @NonNull LinearLayout mysignatureSettings, @NonNull ProgressBar pbLoadEstimated,
      @NonNull RelativeLayout rlProgressEstimated, @NonNull TextView txtProgressEstimated,
      @NonNull View viewSignature, @NonNull WebView wv1) {
    this.rootView = rootView;
    this.edtNameSignatureEstimated = edtNameSignatureEstimated;
    this.imgSignatureSave = imgSignatureSave;
    this.lnync = lnync;
    this.lyControlSignature = lyControlSignature;
    this.mysignatureSettings = mysignatureSettings;
    this.pbLoadEstimated = pbLoadEstimated;
    this.rlProgressEstimated = rlProgressEstimated;
    this.txtProgressEstimated = txtProgressEstimated;
    this.viewSignature = viewSignature;
    this.wv1 = wv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static ContentEstimatedSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEstimatedSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that container, and false
    // keeps it from attaching. Attaching is done separately below, so the returned root is always
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.content_estimated_signature, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. The root must be a RelativeLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ContentEstimatedSignatureBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id set.
    int id;
    missingId: {
      // Each step writes id before its lookup, so on a break id names the view that was missing.
      // For example, if pbLoadEstimated is found but rlProgressEstimated is not, the block exits
      // holding R.id.rlProgressEstimated, and txtProgressEstimated, viewSignature and wv1 are
      // never looked up.
      id = R.id.edtNameSignatureEstimated;
      EditText edtNameSignatureEstimated = ViewBindings.findChildViewById(rootView, id);
      if (edtNameSignatureEstimated == null) {
        break missingId;
      }

      id = R.id.imgSignature_save;
      ImageView imgSignatureSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSignatureSave == null) {
        break missingId;
      }

      // The root itself serves as lnync, so this step needs no lookup and cannot fail with a
      // missing-view error.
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

      id = R.id.pbLoadEstimated;
      ProgressBar pbLoadEstimated = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadEstimated == null) {
        break missingId;
      }

      id = R.id.rlProgressEstimated;
      RelativeLayout rlProgressEstimated = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressEstimated == null) {
        break missingId;
      }

      id = R.id.txtProgressEstimated;
      TextView txtProgressEstimated = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressEstimated == null) {
        break missingId;
      }

      id = R.id.viewSignature;
      View viewSignature = ViewBindings.findChildViewById(rootView, id);
      if (viewSignature == null) {
        break missingId;
      }

      id = R.id.wv1;
      WebView wv1 = ViewBindings.findChildViewById(rootView, id);
      if (wv1 == null) {
        break missingId;
      }

      return new ContentEstimatedSignatureBinding((RelativeLayout) rootView,
          edtNameSignatureEstimated, imgSignatureSave, lnync, lyControlSignature,
          mysignatureSettings, pbLoadEstimated, rlProgressEstimated, txtProgressEstimated,
          viewSignature, wv1);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so
    // the error names the layout element rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
