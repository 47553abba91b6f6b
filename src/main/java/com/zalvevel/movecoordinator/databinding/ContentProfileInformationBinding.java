/*
 * Gives typed access to the views of the content_profile_information layout, so callers use final
 * fields instead of repeated id lookups. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or pass an already inflated tree straight to bind. bind searches
 * below the root for each required child in a fixed order, and the first one that is missing stops
 * construction with a NullPointerException naming its id. The root must be a ConstraintLayout, and
 * it is cast only after all twelve children are found.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * All view fields are final and set once by the private constructor, which only bind calls, so a
 * live instance never holds a null view.
 */
public final class ContentProfileInformationBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edPICellphone;

  @NonNull
  public final EditText edtPIFirstName;

  @NonNull
  public final EditText edtPILastName;

  @NonNull
  public final EditText edtPiEmail;

  @NonNull
  public final ImageView imgAddPISignature;

  @NonNull
  public final ImageView imgConfirmProfile;

  @NonNull
  public final ImageView imgPISignature;

  @NonNull
  public final ProgressBar pbProfileInformation;

  @NonNull
  public final TextView txtAddSignature;

  @NonNull
  public final TextView txtFieldsRequired;

  @NonNull
  public final TextView txtPIInformation;

  @NonNull
  public final TextView txtProfileInformationTitle;

  private ContentProfileInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edPICellphone, @NonNull EditText edtPIFirstName,
      @NonNull EditText edtPILastName, @NonNull EditText edtPiEmail,
      @NonNull ImageView imgAddPISignature, @NonNull ImageView imgConfirmProfile,
      @NonNull ImageView imgPISignature, @NonNull ProgressBar pbProfileInformation,
      @NonNull TextView txtAddSignature, @NonNull TextView txtFieldsRequired,
      @NonNull TextView txtPIInformation, @NonNull TextView txtProfileInformationTitle) {
    this.rootView = rootView;
    this.edPICellphone = edPICellphone;
    this.edtPIFirstName = edtPIFirstName;
    this.edtPILastName = edtPILastName;
    this.edtPiEmail = edtPiEmail;
    this.imgAddPISignature = imgAddPISignature;
    this.imgConfirmProfile = imgConfirmProfile;
    this.imgPISignature = imgPISignature;
    this.pbProfileInformation = pbProfileInformation;
    this.txtAddSignature = txtAddSignature;
    this.txtFieldsRequired = txtFieldsRequired;
    this.txtPIInformation = txtPIInformation;
    this.txtProfileInformationTitle = txtProfileInformationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached to anything.
   */
  @NonNull
  public static ContentProfileInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ContentProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind needs;
    // a given parent only supplies layout params here, and attaching happens below.
    View root = inflater.inflate(R.layout.content_profile_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing child only, so a layout that lacks several views reports one id per
   * call.
   */
  @NonNull
  public static ContentProfileInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the missing view; for
    // example, if the four EditText views are found but imgAddPISignature is not, the block exits
    // with id equal to R.id.imgAddPISignature and the later lookups never run.
    missingId: {
      id = R.id.edPICellphone;
      EditText edPICellphone = ViewBindings.findChildViewById(rootView, id);
      if (edPICellphone == null) {
        break missingId;
      }

      id = R.id.edtPIFirstName;
      EditText edtPIFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtPIFirstName == null) {
        break missingId;
      }

      id = R.id.edtPILastName;
      EditText edtPILastName = ViewBindings.findChildViewById(rootView, id);
      if (edtPILastName == null) {
        break missingId;
      }

      id = R.id.edtPiEmail;
      EditText edtPiEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtPiEmail == null) {
        break missingId;
      }

      id = R.id.imgAddPISignature;
      ImageView imgAddPISignature = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPISignature == null) {
        break missingId;
      }

      id = R.id.imgConfirmProfile;
      ImageView imgConfirmProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmProfile == null) {
        break missingId;
      }

      id = R.id.imgPISignature;
      ImageView imgPISignature = ViewBindings.findChildViewById(rootView, id);
      if (imgPISignature == null) {
        break missingId;
      }

      id = R.id.pbProfileInformation;
      ProgressBar pbProfileInformation = ViewBindings.findChildViewById(rootView, id);
      if (pbProfileInformation == null) {
        break missingId;
      }

      id = R.id.txtAddSignature;
      TextView txtAddSignature = ViewBindings.findChildViewById(rootView, id);
      if (txtAddSignature == null) {
        break missingId;
      }

      id = R.id.txtFieldsRequired;
      TextView txtFieldsRequired = ViewBindings.findChildViewById(rootView, id);
      if (txtFieldsRequired == null) {
        break missingId;
      }

      id = R.id.txtPIInformation;
      TextView txtPIInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtPIInformation == null) {
        break missingId;
      }

      id = R.id.txtProfileInformationTitle;
      TextView txtProfileInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileInformationTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException here if
      // the root is not a ConstraintLayout.
      return new ContentProfileInformationBinding((ConstraintLayout) rootView, edPICellphone,
          edtPIFirstName, edtPILastName, edtPiEmail, imgAddPISignature, imgConfirmProfile,
          imgPISignature, pbProfileInformation, txtAddSignature, txtFieldsRequired, txtPIInformation,
          txtProfileInformationTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
