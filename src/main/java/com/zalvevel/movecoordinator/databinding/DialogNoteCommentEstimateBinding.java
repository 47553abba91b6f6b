/*
 * Binds the dialog_note_comment_estimate layout: a back ImageButton, an EditText for notes and two
 * ImageViews, under a LinearLayout root. inflate creates the tree and hands its root to bind. bind
 * finds each child under that root and stores it through the private constructor, or throws if one
 * is absent. Unlike the other dialogs here, the root type is LinearLayout, so getRoot and
 * lyNoteAndComment return that type.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogNoteCommentEstimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBackNoteCommentEstimate;

  @NonNull
  public final EditText edtNoteAndCommentEstimate;

  @NonNull
  public final ImageView imgAddNoteList;

  @NonNull
  public final ImageView imgConfirmNotesEstimate;

  @NonNull
  public final LinearLayout lyNoteAndComment;

  /**
   * Parameter order is the contract with bind; the two ImageView parameters are adjacent and must
   * not be swapped.
   */
  private DialogNoteCommentEstimateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBackNoteCommentEstimate,
      @NonNull EditText edtNoteAndCommentEstimate, @NonNull ImageView imgAddNoteList,
      @NonNull ImageView imgConfirmNotesEstimate, @NonNull LinearLayout lyNoteAndComment) {
    this.rootView = rootView;
    this.btnBackNoteCommentEstimate = btnBackNoteCommentEstimate;
    this.edtNoteAndCommentEstimate = edtNoteAndCommentEstimate;
    this.imgAddNoteList = imgAddNoteList;
    this.imgConfirmNotesEstimate = imgConfirmNotesEstimate;
    this.lyNoteAndComment = lyNoteAndComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteCommentEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteCommentEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachToParent true adds the root by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_comment_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteCommentEstimateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnBackNoteCommentEstimate;
      ImageButton btnBackNoteCommentEstimate = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNoteCommentEstimate == null) {
        break missingId;
      }

      id = R.id.edtNoteAndCommentEstimate;
      EditText edtNoteAndCommentEstimate = ViewBindings.findChildViewById(rootView, id);
      if (edtNoteAndCommentEstimate == null) {
        break missingId;
      }

      id = R.id.imgAddNoteList;
      ImageView imgAddNoteList = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNoteList == null) {
        break missingId;
      }

      // The resource id here is imgConfirm_notesEstimate while the field is
      // imgConfirmNotesEstimate; the lookup depends on the underscore form in the layout.
      id = R.id.imgConfirm_notesEstimate;
      ImageView imgConfirmNotesEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmNotesEstimate == null) {
        break missingId;
      }

      // lyNoteAndComment is the root cast, not a looked-up child, so it is the same object getRoot
      // returns.
      LinearLayout lyNoteAndComment = (LinearLayout) rootView;

      return new DialogNoteCommentEstimateBinding((LinearLayout) rootView,
          btnBackNoteCommentEstimate, edtNoteAndCommentEstimate, imgAddNoteList,
          imgConfirmNotesEstimate, lyNoteAndComment);
    }
    // id keeps the last value assigned before the break, e.g. R.id.imgAddNoteList when that icon
    // is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
