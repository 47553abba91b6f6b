/*
 * Binds the access-info dialog layout. inflate loads dialog_item_access_info, and bind fetches a
 * cancel Button, a confirm ImageButton, two EditText inputs and two TextView labels by id, failing
 * on the first one missing. The LinearLayout root and the six views are public final and non-null
 * once built, so callers attach listeners and read input through these fields directly.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogItemAccessInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelAccessInfo;

  @NonNull
  public final ImageButton btnConfirmeAccesInfo;

  @NonNull
  public final EditText editAddCommentAccessInfo;

  @NonNull
  public final EditText editAddTextAccessInfo;

  @NonNull
  public final TextView txtAddCommentAccessInfo;

  @NonNull
  public final TextView txtSecondaryTextAccesInfo;

  /**
   * Private, so the only path to an instance is bind, after each of the six lookups has returned
   * non-null.
   */
  private DialogItemAccessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelAccessInfo, @NonNull ImageButton btnConfirmeAccesInfo,
      @NonNull EditText editAddCommentAccessInfo, @NonNull EditText editAddTextAccessInfo,
      @NonNull TextView txtAddCommentAccessInfo, @NonNull TextView txtSecondaryTextAccesInfo) {
    this.rootView = rootView;
    this.btnCancelAccessInfo = btnCancelAccessInfo;
    this.btnConfirmeAccesInfo = btnConfirmeAccesInfo;
    this.editAddCommentAccessInfo = editAddCommentAccessInfo;
    this.editAddTextAccessInfo = editAddTextAccessInfo;
    this.txtAddCommentAccessInfo = txtAddCommentAccessInfo;
    this.txtSecondaryTextAccesInfo = txtSecondaryTextAccesInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemAccessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is done explicitly below so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.dialog_item_access_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemAccessInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnCancel_AccessInfo;
      Button btnCancelAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccessInfo == null) {
        break missingId;
      }

      id = R.id.btnConfirme_AccesInfo;
      ImageButton btnConfirmeAccesInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmeAccesInfo == null) {
        break missingId;
      }

      id = R.id.editAddComment_AccessInfo;
      EditText editAddCommentAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (editAddCommentAccessInfo == null) {
        break missingId;
      }

      id = R.id.editAddText_AccessInfo;
      EditText editAddTextAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (editAddTextAccessInfo == null) {
        break missingId;
      }

      id = R.id.txtAddComment_AccessInfo;
      TextView txtAddCommentAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCommentAccessInfo == null) {
        break missingId;
      }

      id = R.id.txtSecondaryText_AccesInfo;
      TextView txtSecondaryTextAccesInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondaryTextAccesInfo == null) {
        break missingId;
      }

      // The cast comes after all lookups, so missing views are reported before a wrong root type,
      // which throws ClassCastException here.
      return new DialogItemAccessInfoBinding((LinearLayout) rootView, btnCancelAccessInfo,
          btnConfirmeAccesInfo, editAddCommentAccessInfo, editAddTextAccessInfo,
          txtAddCommentAccessInfo, txtSecondaryTextAccesInfo);
    }
    // Builds the message from the id left by the break, using Resources.getResourceName to give
    // the full resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
