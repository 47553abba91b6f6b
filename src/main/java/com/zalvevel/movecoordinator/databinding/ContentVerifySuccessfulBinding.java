/*
 * Gives typed, final references to the views of the content_verify_successful layout. Either
 * inflate overload inflates that layout and passes its root to bind, which can also be called on
 * an already inflated view. bind looks up six child views by id in order and returns an instance
 * only when all of them are present; otherwise it throws, naming the first missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * @noinspection ALL
 */
public final class ContentVerifySuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSuccess;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView txtSecondary8;

  @NonNull
  public final TextView txtSecondary9;

  @NonNull
  public final TextView txtSendCode;

  private ContentVerifySuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSuccess, @NonNull ConstraintLayout clMain,
      @NonNull ImageView imgSuccess, @NonNull TextView txtSecondary8,
      @NonNull TextView txtSecondary9, @NonNull TextView txtSendCode) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.clMain = clMain;
    this.imgSuccess = imgSuccess;
    this.txtSecondary8 = txtSecondary8;
    this.txtSecondary9 = txtSecondary9;
    this.txtSendCode = txtSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVerifySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to shape the root's layout params. The root is
   * attached with addView afterwards, and only when attachToParent is true, in which case parent
   * must be non-null.
   */
  @NonNull
  public static ContentVerifySuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_verify_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVerifySuccessfulBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that failed. With btnSuccess
    // and clMain present but imgSuccess absent, the exception reports the resource name of
    // R.id.imgSuccess.
    int id;
    missingId: {
      id = R.id.btnSuccess;
      ConstraintLayout btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      // clMain is found by id, whereas rootView is the argument itself, cast at the return below.
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.txtSecondary8;
      TextView txtSecondary8 = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondary8 == null) {
        break missingId;
      }

      id = R.id.txtSecondary9;
      TextView txtSecondary9 = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondary9 == null) {
        break missingId;
      }

      id = R.id.txtSendCode;
      TextView txtSendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCode == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ContentVerifySuccessfulBinding((ConstraintLayout) rootView, btnSuccess, clMain,
          imgSuccess, txtSecondary8, txtSecondary9, txtSendCode);
    }
    // Only a break reaches here; the resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
