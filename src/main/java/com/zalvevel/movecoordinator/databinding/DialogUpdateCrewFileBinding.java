/*
 * Holds typed references to every required view of the dialog_update_crew_file layout, with a
 * ConstraintLayout as root. inflate creates the hierarchy and delegates to bind. bind checks
 * thirteen child ids one after another and either builds the immutable holder or throws naming the
 * first id not found. Unlike bindings whose root doubles as a field, this one keeps the root only
 * in rootView. Callers must use this layout, or a view built from it, since bind relies on every
 * listed id being present.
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

public final class DialogUpdateCrewFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSaveNote;

  @NonNull
  public final EditText edtCrewNote;

  @NonNull
  public final ImageView imgAdjustTime;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCrewPhoto;

  /**
   * Typed as RelativeLayout regardless of its name. The layout element with this id must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final LinearLayout llResources;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final TextView txtAdjustTimeTitle;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final TextView txtTitleSelectOption;

  @NonNull
  public final VideoView videoView;

  private DialogUpdateCrewFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSaveNote, @NonNull EditText edtCrewNote,
      @NonNull ImageView imgAdjustTime, @NonNull ImageView imgClose, @NonNull ImageView imgCrewPhoto,
      @NonNull RelativeLayout linearLayout6, @NonNull LinearLayout llResources,
      @NonNull ProgressBar pbLoadSurvey, @NonNull RelativeLayout rlProgressSurvey,
      @NonNull TextView txtAdjustTimeTitle, @NonNull TextView txtProgressSurvey,
      @NonNull TextView txtTitleSelectOption, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnSaveNote = btnSaveNote;
    this.edtCrewNote = edtCrewNote;
    this.imgAdjustTime = imgAdjustTime;
    this.imgClose = imgClose;
    this.imgCrewPhoto = imgCrewPhoto;
    this.linearLayout6 = linearLayout6;
    this.llResources = llResources;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.txtAdjustTimeTitle = txtAdjustTimeTitle;
    this.txtProgressSurvey = txtProgressSurvey;
    this.txtTitleSelectOption = txtTitleSelectOption;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateCrewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateCrewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so the parent only shapes layout
    // parameters. addView attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_crew_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateCrewFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order; the first null ends the block, and later ids are not checked.
    // For example, if imgClose and videoView are both absent, only imgClose is reported.
    missingId: {
      id = R.id.btnSaveNote;
      // findChildViewById's generic return means a view of the wrong class throws
      // ClassCastException here rather than breaking out.
      ConstraintLayout btnSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNote == null) {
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

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCrewPhoto;
      ImageView imgCrewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCrewPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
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

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtTitleSelectOption;
      TextView txtTitleSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSelectOption == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new DialogUpdateCrewFileBinding((ConstraintLayout) rootView, btnSaveNote, edtCrewNote,
          imgAdjustTime, imgClose, imgCrewPhoto, linearLayout6, llResources, pbLoadSurvey,
          rlProgressSurvey, txtAdjustTimeTitle, txtProgressSurvey, txtTitleSelectOption, videoView);
    }
    // Resolves the failed id to its package:type/entry resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Raises NullPointerException for a missing view, so the error appears when binding rather
    // than on later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
