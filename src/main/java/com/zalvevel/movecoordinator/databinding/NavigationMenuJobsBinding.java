/*
 * Binds the views of the navigation_menu_jobs layout to typed fields. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up nine Buttons and one
 * ImageView by id and passes them, with the root, to the private constructor. A caller that
 * already holds an inflated tree can call bind directly. Every field is set once in the
 * constructor, so a binding stays tied to one view tree. bind fails with a NullPointerException
 * naming the first id it cannot find, and the root must be a RelativeLayout.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class NavigationMenuJobsBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMenuAccessInfo;

  @NonNull
  public final Button btnMenuAdditional;

  @NonNull
  public final Button btnMenuDensity;

  @NonNull
  public final Button btnMenuDetail;

  @NonNull
  public final Button btnMenuFinish;

  @NonNull
  public final Button btnMenuInformation;

  @NonNull
  public final Button btnMenuJobs;

  @NonNull
  public final Button btnMenuNotes;

  @NonNull
  public final Button btnMenuOthers;

  @NonNull
  public final ImageView imgBackArrow;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private NavigationMenuJobsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMenuAccessInfo, @NonNull Button btnMenuAdditional,
      @NonNull Button btnMenuDensity, @NonNull Button btnMenuDetail, @NonNull Button btnMenuFinish,
      @NonNull Button btnMenuInformation, @NonNull Button btnMenuJobs,
      @NonNull Button btnMenuNotes, @NonNull Button btnMenuOthers, @NonNull ImageView imgBackArrow) {
    this.rootView = rootView;
    this.btnMenuAccessInfo = btnMenuAccessInfo;
    this.btnMenuAdditional = btnMenuAdditional;
    this.btnMenuDensity = btnMenuDensity;
    this.btnMenuDetail = btnMenuDetail;
    this.btnMenuFinish = btnMenuFinish;
    this.btnMenuInformation = btnMenuInformation;
    this.btnMenuJobs = btnMenuJobs;
    this.btnMenuNotes = btnMenuNotes;
    this.btnMenuOthers = btnMenuOthers;
    this.imgBackArrow = imgBackArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind was given, already cast, so no lookup happens here.
    return rootView;
  }

  @NonNull
  public static NavigationMenuJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is inflated detached, and the root's layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMenuJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters and the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.navigation_menu_jobs, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so an attached root is already inside parent when the lookups
    // happen.
    return bind(root);
  }

  @NonNull
  public static NavigationMenuJobsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while success returns from
    // inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this order and the first null ends the search; if btn_menu_density and
      // img_back_arrow are both missing, only btn_menu_density is reported.
      id = R.id.btn_menu_access_info;
      Button btnMenuAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAccessInfo == null) {
        break missingId;
      }

      id = R.id.btn_menu_additional;
      Button btnMenuAdditional = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuAdditional == null) {
        break missingId;
      }

      id = R.id.btn_menu_density;
      Button btnMenuDensity = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuDensity == null) {
        break missingId;
      }

      id = R.id.btn_menu_detail;
      Button btnMenuDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuDetail == null) {
        break missingId;
      }

      id = R.id.btn_menu_finish;
      Button btnMenuFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuFinish == null) {
        break missingId;
      }

      id = R.id.btn_menu_information;
      Button btnMenuInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuInformation == null) {
        break missingId;
      }

      id = R.id.btn_menu_jobs;
      Button btnMenuJobs = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuJobs == null) {
        break missingId;
      }

      id = R.id.btn_menu_notes;
      Button btnMenuNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuNotes == null) {
        break missingId;
      }

      id = R.id.btn_menu_others;
      Button btnMenuOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuOthers == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a RelativeLayout, even when all
      // ten children were found.
      return new NavigationMenuJobsBinding((RelativeLayout) rootView, btnMenuAccessInfo,
          btnMenuAdditional, btnMenuDensity, btnMenuDetail, btnMenuFinish, btnMenuInformation,
          btnMenuJobs, btnMenuNotes, btnMenuOthers, imgBackArrow);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
