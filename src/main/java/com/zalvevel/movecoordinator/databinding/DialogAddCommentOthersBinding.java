/*
 * Wraps the dialog_add_comment_others layout: a LinearLayout root with cancel and confirm buttons,
 * a comment edit field, a RelativeLayout holding a Switch, and two labels. inflate creates the
 * views and hands them to bind. bind looks up seven ids in order and builds the binding only if
 * every one is found; otherwise it throws with the name of the first missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogAddCommentOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelOthers;

  @NonNull
  public final ImageButton btnConfirmeOther;

  @NonNull
  public final EditText editAddCommentOther;

  @NonNull
  public final RelativeLayout isOtherYesNO;

  /**
   * Bound as the platform Switch class, so the layout must declare this id on a Switch or a
   * subclass of it.
   */
  @NonNull
  public final Switch swOtherYesNo;

  @NonNull
  public final TextView txtAddCommentOthers;

  @NonNull
  public final TextView txtOtheComment;

  private DialogAddCommentOthersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelOthers, @NonNull ImageButton btnConfirmeOther,
      @NonNull EditText editAddCommentOther, @NonNull RelativeLayout isOtherYesNO,
      @NonNull Switch swOtherYesNo, @NonNull TextView txtAddCommentOthers,
      @NonNull TextView txtOtheComment) {
    this.rootView = rootView;
    this.btnCancelOthers = btnCancelOthers;
    this.btnConfirmeOther = btnConfirmeOther;
    this.editAddCommentOther = editAddCommentOther;
    this.isOtherYesNO = isOtherYesNO;
    this.swOtherYesNo = swOtherYesNo;
    this.txtAddCommentOthers = txtAddCommentOthers;
    this.txtOtheComment = txtOtheComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCommentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCommentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater; because attaching is done with addView
    // below, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_comment_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCommentOthersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancelOthers;
      // Each lookup searches below the root and yields null when the id is absent, which sends
      // control to the throw after the block.
      Button btnCancelOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOthers == null) {
        break missingId;
      }

      id = R.id.btnConfirmeOther;
      ImageButton btnConfirmeOther = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmeOther == null) {
        break missingId;
      }

      id = R.id.editAddCommentOther;
      EditText editAddCommentOther = ViewBindings.findChildViewById(rootView, id);
      if (editAddCommentOther == null) {
        break missingId;
      }

      id = R.id.isOtherYesNO;
      RelativeLayout isOtherYesNO = ViewBindings.findChildViewById(rootView, id);
      if (isOtherYesNO == null) {
        break missingId;
      }

      id = R.id.swOtherYesNo;
      // A view with this id that is not a Switch throws ClassCastException here rather than the
      // missing-view exception.
      Switch swOtherYesNo = ViewBindings.findChildViewById(rootView, id);
      if (swOtherYesNo == null) {
        break missingId;
      }

      id = R.id.txtAddCommentOthers;
      TextView txtAddCommentOthers = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCommentOthers == null) {
        break missingId;
      }

      id = R.id.txtOtheComment;
      TextView txtOtheComment = ViewBindings.findChildViewById(rootView, id);
      if (txtOtheComment == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast fails if the layout's top view is not a
      // LinearLayout.
      return new DialogAddCommentOthersBinding((LinearLayout) rootView, btnCancelOthers,
          btnConfirmeOther, editAddCommentOther, isOtherYesNO, swOtherYesNo, txtAddCommentOthers,
          txtOtheComment);
    }
    // Names the failing id. If editAddCommentOther is absent, the first two checks pass and that
    // id is reported, even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
