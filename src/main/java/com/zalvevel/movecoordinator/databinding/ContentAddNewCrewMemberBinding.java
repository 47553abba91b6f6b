/*
 * Binds the views of the content_add_new_crew_member layout to typed final fields, so callers
 * reach each view without repeated lookups. Callers either use one of the two inflate methods,
 * which hand the new tree to bind, or pass a root inflated elsewhere straight to bind. bind looks
 * up the eight child views by ID in a fixed order and throws a NullPointerException if one is
 * absent. Otherwise it passes all of them to the private constructor, and the root itself must be
 * a ConstraintLayout.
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

public final class ContentAddNewCrewMemberBinding implements ViewBinding {
  /**
   * The root of the inflated tree is private and reached only through getRoot, which returns the
   * same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as ConstraintLayout, so the view with this ID must be that class or bind
   * throws a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout btnAddNewCrew;

  @NonNull
  public final ImageView imgAdjustTime;

  @NonNull
  public final TextView txtMyCrew;

  @NonNull
  public final TextView txtPhoneNewCrew;

  @NonNull
  public final TextView txtServiceNewCrew;

  @NonNull
  public final TextView txtTitleNewCrewName;

  @NonNull
  public final TextView txtTitleRole;

  @NonNull
  public final View vSeparatorItem;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views it
   * has already checked for null.
   */
  private ContentAddNewCrewMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddNewCrew, @NonNull ImageView imgAdjustTime,
      @NonNull TextView txtMyCrew, @NonNull TextView txtPhoneNewCrew,
      @NonNull TextView txtServiceNewCrew, @NonNull TextView txtTitleNewCrewName,
      @NonNull TextView txtTitleRole, @NonNull View vSeparatorItem) {
    this.rootView = rootView;
    this.btnAddNewCrew = btnAddNewCrew;
    this.imgAdjustTime = imgAdjustTime;
    this.txtMyCrew = txtMyCrew;
    this.txtPhoneNewCrew = txtPhoneNewCrew;
    this.txtServiceNewCrew = txtServiceNewCrew;
    this.txtTitleNewCrewName = txtTitleNewCrewName;
    this.txtTitleRole = txtTitleRole;
    this.vSeparatorItem = vSeparatorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddNewCrewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddNewCrewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching separately lets the inflater build layout params from
    // parent while bind still gets the layout's own root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.content_add_new_crew_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddNewCrewMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The labeled block sends every failed lookup to the single error path below, and id still
    // holds the ID that was being searched when it jumps.
    missingId: {
      id = R.id.btnAddNewCrew;
      ConstraintLayout btnAddNewCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCrew == null) {
        break missingId;
      }

      id = R.id.imgAdjustTime;
      ImageView imgAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustTime == null) {
        break missingId;
      }

      id = R.id.txtMyCrew;
      TextView txtMyCrew = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCrew == null) {
        break missingId;
      }

      id = R.id.txtPhoneNewCrew;
      TextView txtPhoneNewCrew = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNewCrew == null) {
        break missingId;
      }

      id = R.id.txtServiceNewCrew;
      TextView txtServiceNewCrew = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceNewCrew == null) {
        break missingId;
      }

      id = R.id.txtTitleNewCrewName;
      TextView txtTitleNewCrewName = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNewCrewName == null) {
        break missingId;
      }

      id = R.id.txtTitleRole;
      TextView txtTitleRole = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRole == null) {
        break missingId;
      }

      id = R.id.vSeparatorItem;
      View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws a ClassCastException
      // even when every child was found.
      return new ContentAddNewCrewMemberBinding((ConstraintLayout) rootView, btnAddNewCrew,
          imgAdjustTime, txtMyCrew, txtPhoneNewCrew, txtServiceNewCrew, txtTitleNewCrewName,
          txtTitleRole, vSeparatorItem);
    }
    // The numeric ID is turned into its resource name, in the package:id/entry form such as
    // ...:id/txtMyCrew, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
