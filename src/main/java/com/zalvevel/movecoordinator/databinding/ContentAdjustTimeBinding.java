/*
 * Holds typed references to the views of the content_adjust_time layout, so callers reach them
 * without repeated id lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each of the fifteen required child ids in a fixed order and passes them,
 * with the root, to the private constructor. Every field is final and set once, and a missing id
 * ends binding with a NullPointerException that names it, so no partly filled binding is returned.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentAdjustTimeBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, reachable only through getRoot. bind casts it to
   * ConstraintLayout after all lookups, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type is ConstraintLayout, so the view under this id must be one. The assignment
   * in bind casts the generic lookup result, and a view of another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnAdjustTime;

  @NonNull
  public final CheckBox chkAllCrew;

  @NonNull
  public final EditText edtEndTime;

  @NonNull
  public final EditText edtStartTime;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final RecyclerView rvAdjustTime;

  @NonNull
  public final Spinner spScheduleType;

  @NonNull
  public final TextView txtAdjustTimeTitle;

  @NonNull
  public final TextView txtAdjustTimeTitle2;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final TextView txtStartTime;

  @NonNull
  public final View vSeparatorItem;

  @NonNull
  public final View vSeparatorItem2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ContentAdjustTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAdjustTime, @NonNull CheckBox chkAllCrew,
      @NonNull EditText edtEndTime, @NonNull EditText edtStartTime, @NonNull ProgressBar pbLoadSurvey,
      @NonNull RelativeLayout rlProgressSurvey, @NonNull RecyclerView rvAdjustTime,
      @NonNull Spinner spScheduleType, @NonNull TextView txtAdjustTimeTitle,
      @NonNull TextView txtAdjustTimeTitle2, @NonNull TextView txtEndTime,
      @NonNull TextView txtProgressSurvey, @NonNull TextView txtStartTime,
      @NonNull View vSeparatorItem, @NonNull View vSeparatorItem2) {
    this.rootView = rootView;
    this.btnAdjustTime = btnAdjustTime;
    this.chkAllCrew = chkAllCrew;
    this.edtEndTime = edtEndTime;
    this.edtStartTime = edtStartTime;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.rvAdjustTime = rvAdjustTime;
    this.spScheduleType = spScheduleType;
    this.txtAdjustTimeTitle = txtAdjustTimeTitle;
    this.txtAdjustTimeTitle2 = txtAdjustTimeTitle2;
    this.txtEndTime = txtEndTime;
    this.txtProgressSurvey = txtProgressSurvey;
    this.txtStartTime = txtStartTime;
    this.vSeparatorItem = vSeparatorItem;
    this.vSeparatorItem2 = vSeparatorItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdjustTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAdjustTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // attaching is deferred to the next step by the literal false.
    View root = inflater.inflate(R.layout.content_adjust_time, parent, false);
    // Because the view is added here by hand, parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAdjustTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below, so reaching the return means
    // all fifteen views were found. Lookups run in field order and only the first missing id is
    // reported. For example, if both edtEndTime and txtStartTime were absent, the message would
    // name edtEndTime's id.
    missingId: {
      id = R.id.btnAdjustTime;
      ConstraintLayout btnAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjustTime == null) {
        break missingId;
      }

      id = R.id.chkAllCrew;
      CheckBox chkAllCrew = ViewBindings.findChildViewById(rootView, id);
      if (chkAllCrew == null) {
        break missingId;
      }

      id = R.id.edtEndTime;
      EditText edtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (edtEndTime == null) {
        break missingId;
      }

      id = R.id.edtStartTime;
      EditText edtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (edtStartTime == null) {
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

      id = R.id.rvAdjustTime;
      RecyclerView rvAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (rvAdjustTime == null) {
        break missingId;
      }

      id = R.id.spScheduleType;
      Spinner spScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (spScheduleType == null) {
        break missingId;
      }

      id = R.id.txtAdjustTimeTitle;
      TextView txtAdjustTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustTimeTitle == null) {
        break missingId;
      }

      id = R.id.txtAdjustTimeTitle2;
      TextView txtAdjustTimeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustTimeTitle2 == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      id = R.id.vSeparatorItem;
      View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem == null) {
        break missingId;
      }

      id = R.id.vSeparatorItem2;
      View vSeparatorItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a missing child is reported before a root of
      // the wrong type.
      return new ContentAdjustTimeBinding((ConstraintLayout) rootView, btnAdjustTime, chkAllCrew,
          edtEndTime, edtStartTime, pbLoadSurvey, rlProgressSurvey, rvAdjustTime, spScheduleType,
          txtAdjustTimeTitle, txtAdjustTimeTitle2, txtEndTime, txtProgressSurvey, txtStartTime,
          vSeparatorItem, vSeparatorItem2);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
