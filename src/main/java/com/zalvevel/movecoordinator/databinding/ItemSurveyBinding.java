package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * A view binding class for the layout resource {@code item_survey.xml}. Generated from the
 * 'item_survey.xml' resource file.
 */
public final class ItemSurveyBinding implements ViewBinding {
  /**
   * The root view of the corresponding layout resource.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the field corresponding to the {@code imgContactJob} view element.
   */
  @NonNull
  public final ImageView imgContactJob;

  /**
   * A reference to the field corresponding to the {@code imgMapJob} view element.
   */
  @NonNull
  public final ImageView imgMapJob;

  /**
   * A reference to the field corresponding to the {@code rlSurvey} view element.
   */
  @NonNull
  public final RelativeLayout rlSurvey;

  /**
   * A reference to the field corresponding to the {@code txtAddressJob} view element.
   */
  @NonNull
  public final TextView txtAddressJob;

  /**
   * A reference to the field corresponding to the {@code txtNameJob} view element.
   */
  @NonNull
  public final TextView txtNameJob;

  /**
   * A reference to the field corresponding to the {@code txtNumberJob} view element.
   */
  @NonNull
  public final TextView txtNumberJob;

  /**
   * A reference to the field corresponding to the {@code txtScheduledJob} view element.
   */
  @NonNull
  public final TextView txtScheduledJob;

  /**
   * Only bind calls this, after all seven child lookups succeed, so no field is null. Four
   * arguments are TextViews, and their order must match the call in bind because a swap still
   * compiles.
   */
  private ItemSurveyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgContactJob,
      @NonNull ImageView imgMapJob, @NonNull RelativeLayout rlSurvey,
      @NonNull TextView txtAddressJob, @NonNull TextView txtNameJob, @NonNull TextView txtNumberJob,
      @NonNull TextView txtScheduledJob) {
    this.rootView = rootView;
    this.imgContactJob = imgContactJob;
    this.imgMapJob = imgMapJob;
    this.rlSurvey = rlSurvey;
    this.txtAddressJob = txtAddressJob;
    this.txtNameJob = txtNameJob;
    this.txtNumberJob = txtNumberJob;
    this.txtScheduledJob = txtScheduledJob;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs. The parent,
    // if any, only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_survey, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imgContactJob;
      // A view found under this id that is not an ImageView throws ClassCastException here, rather
      // than being reported missing.
      ImageView imgContactJob = ViewBindings.findChildViewById(rootView, id);
      if (imgContactJob == null) {
        break missingId;
      }

      id = R.id.imgMapJob;
      ImageView imgMapJob = ViewBindings.findChildViewById(rootView, id);
      if (imgMapJob == null) {
        break missingId;
      }

      id = R.id.rlSurvey;
      RelativeLayout rlSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlSurvey == null) {
        break missingId;
      }

      id = R.id.txtAddressJob;
      TextView txtAddressJob = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressJob == null) {
        break missingId;
      }

      id = R.id.txtNameJob;
      TextView txtNameJob = ViewBindings.findChildViewById(rootView, id);
      if (txtNameJob == null) {
        break missingId;
      }

      id = R.id.txtNumberJob;
      TextView txtNumberJob = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberJob == null) {
        break missingId;
      }

      id = R.id.txtScheduledJob;
      TextView txtScheduledJob = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduledJob == null) {
        break missingId;
      }

      // The root is cast only after all child lookups pass, so a non-RelativeLayout root with
      // every child present throws ClassCastException.
      return new ItemSurveyBinding((RelativeLayout) rootView, imgContactJob, imgMapJob, rlSurvey,
          txtAddressJob, txtNameJob, txtNumberJob, txtScheduledJob);
    }
    // The message carries the full resource name, for example one ending in ":id/txtScheduledJob".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
