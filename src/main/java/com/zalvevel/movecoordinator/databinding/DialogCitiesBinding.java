/*
 * Binds the dialog_cities layout, whose root is a ConstraintLayout, to four typed child
 * references. inflate produces the tree and calls bind. bind finds each child by id in field order
 * and throws a NullPointerException naming the first missing id. The fields are final and set only
 * in the private constructor, so they always refer to views in the tree passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogCitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackNewJob;

  /**
   * A nested ConstraintLayout distinct from the root: it is found by id below the root, not taken
   * from rootView itself.
   */
  @NonNull
  public final ConstraintLayout rlyBox1;

  /**
   * Bound as a RecyclerView; bind only finds it and does not set an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final TextView txtCitiesTitle;

  private DialogCitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackNewJob, @NonNull ConstraintLayout rlyBox1,
      @NonNull RecyclerView rvCities, @NonNull TextView txtCitiesTitle) {
    this.rootView = rootView;
    this.btnBackNewJob = btnBackNewJob;
    this.rlyBox1 = rlyBox1;
    this.rvCities = rvCities;
    this.txtCitiesTitle = txtCitiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then attached by hand, so the value passed to bind is
    // always the ConstraintLayout root and never the parent.
    View root = inflater.inflate(R.layout.dialog_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block sends control to the throw, where id names the view that was not
    // found; for example, if rvCities is absent, the message ends in its package:id/rvCities name.
    missingId: {
      id = R.id.btnBackNewJob;
      ImageView btnBackNewJob = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNewJob == null) {
        break missingId;
      }

      id = R.id.rlyBox1;
      ConstraintLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox1 == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.txtCitiesTitle;
      TextView txtCitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCitiesTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another layout type
      // throws ClassCastException here.
      return new DialogCitiesBinding((ConstraintLayout) rootView, btnBackNewJob, rlyBox1, rvCities,
          txtCitiesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
