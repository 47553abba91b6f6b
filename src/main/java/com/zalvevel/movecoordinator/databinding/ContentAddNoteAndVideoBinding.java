/*
 * Binds the fifteen child views of the content_add_note_and_video layout to typed final fields.
 * These include three ConstraintLayout buttons, a note field, four images, a progress area and a
 * video player. inflate creates the tree and hands it to bind, and bind can also take a root
 * inflated elsewhere. Lookups run in a fixed order and the first missing ID aborts with a
 * NullPointerException, so any instance that is built holds non-null references in every field.
 * The root must be a ConstraintLayout, because bind casts it before construction.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentAddNoteAndVideoBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, and getRoot returns it; callers attach or display this
   * view, not any child field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCancelNotes;

  @NonNull
  public final ConstraintLayout btnSaveNote;

  @NonNull
  public final ConstraintLayout btnTakePhoto;

  /**
   * The field is typed as EditText, so a view with this ID of another class makes bind throw a
   * ClassCastException at its assignment instead of returning a binding.
   */
  @NonNull
  public final EditText edtCrewNote;

  @NonNull
  public final ImageView imgAdjustTime;

  @NonNull
  public final ImageView imgClockIn;

  @NonNull
  public final ImageView imgCrewPhoto;

  @NonNull
  public final ImageView imgTakePhoto;

  @NonNull
  public final LinearLayout llResources;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final TextView txtAdjustTimeTitle;

  @NonNull
  public final TextView txtClockInTitle;

  @NonNull
  public final TextView txtProgressSurvey;

  /**
   * The same type rule holds here: the view found under this ID must be a VideoView, not just any
   * View, or bind fails with a ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * The constructor is private, so every instance comes from bind, which reaches it only after all
   * fifteen lookups have returned non-null views.
   */
  private ContentAddNoteAndVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCancelNotes, @NonNull ConstraintLayout btnSaveNote,
      @NonNull ConstraintLayout btnTakePhoto, @NonNull EditText edtCrewNote,
      @NonNull ImageView imgAdjustTime, @NonNull ImageView imgClockIn,
      @NonNull ImageView imgCrewPhoto, @NonNull ImageView imgTakePhoto,
      @NonNull LinearLayout llResources, @NonNull ProgressBar pbLoadSurvey,
      @NonNull RelativeLayout rlProgressSurvey, @NonNull TextView txtAdjustTimeTitle,
      @NonNull TextView txtClockInTitle, @NonNull TextView txtProgressSurvey,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnCancelNotes = btnCancelNotes;
    this.btnSaveNote = btnSaveNote;
    this.btnTakePhoto = btnTakePhoto;
    this.edtCrewNote = edtCrewNote;
    this.imgAdjustTime = imgAdjustTime;
    this.imgClockIn = imgClockIn;
    this.imgCrewPhoto = imgCrewPhoto;
    this.imgTakePhoto = imgTakePhoto;
    this.llResources = llResources;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.txtAdjustTimeTitle = txtAdjustTimeTitle;
    this.txtClockInTitle = txtClockInTitle;
    this.txtProgressSurvey = txtProgressSurvey;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddNoteAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddNoteAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; attachment happens just below so that
    // bind receives the layout root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_add_note_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id before searching, so the error path reports exactly the ID that failed,
   * and lookups after it never run. For example, if btnSaveNote is absent, the exception names
   * btnSaveNote even when videoView is missing too.
   */
  @NonNull
  public static ContentAddNoteAndVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // A break from any check skips the constructor call and lands on the two lines after the
    // block, which turn id into the exception message.
    missingId: {
      id = R.id.btnCancelNotes;
      ConstraintLayout btnCancelNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNotes == null) {
        break missingId;
      }

      id = R.id.btnSaveNote;
      ConstraintLayout btnSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNote == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      ConstraintLayout btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.edtCrewNote;
      EditText edtCrewNote = ViewBindings.findChildViewById(rootView, id);
      if (edtCrewNote == null) {
        break missingId;
      }

      id = R.id.imgAdjustTime;
      ImageView imgAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustTime == null) {
        break missingId;
      }

      id = R.id.imgClockIn;
      ImageView imgClockIn = ViewBindings.findChildViewById(rootView, id);
      if (imgClockIn == null) {
        break missingId;
      }

      id = R.id.imgCrewPhoto;
      ImageView imgCrewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCrewPhoto == null) {
        break missingId;
      }

      id = R.id.imgTakePhoto;
      ImageView imgTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgTakePhoto == null) {
        break missingId;
      }

      id = R.id.llResources;
      LinearLayout llResources = ViewBindings.findChildViewById(rootView, id);
      if (llResources == null) {
        break missingId;
      }

      id = R.id.pbLoadSurvey;
      ProgressBar pbLoadSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadSurvey == null) {
        break missingId;
      }

      id = R.id.rlProgressSurvey;
      RelativeLayout rlProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtAdjustTimeTitle;
      TextView txtAdjustTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustTimeTitle == null) {
        break missingId;
      }

      id = R.id.txtClockInTitle;
      TextView txtClockInTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtClockInTitle == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast here, after all child lookups, so a root of the wrong type fails only
      // once every child has been found.
      return new ContentAddNoteAndVideoBinding((ConstraintLayout) rootView, btnCancelNotes,
          btnSaveNote, btnTakePhoto, edtCrewNote, imgAdjustTime, imgClockIn, imgCrewPhoto,
          imgTakePhoto, llResources, pbLoadSurvey, rlProgressSurvey, txtAdjustTimeTitle,
          txtClockInTitle, txtProgressSurvey, videoView);
    }
    // getResourceName turns the failed numeric ID into its readable package:id/entry name, so the
    // message shows a name such as ...:id/videoView rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
