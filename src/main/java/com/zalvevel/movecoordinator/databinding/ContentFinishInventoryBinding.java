/*
 * Holds typed references to the views of the content_finish_inventory layout. Both inflate
 * overloads inflate that layout and pass it to bind, which builds the instance through the private
 * constructor. bind checks thirteen children as required and throws before construction if any is
 * absent. lyCenter, lyLeft and lyRight are looked up without a check and may be null, so a caller
 * must test them before use. The root must be a LinearLayout, because bind casts it and also
 * exposes it as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * All fields are final and set once, so a binding refers to one view tree for its whole life.
 */
public final class ContentFinishInventoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackToDetailInventory;

  @NonNull
  public final Button btnFinishInventory;

  @NonNull
  public final Button btnJobsInventory;

  @NonNull
  public final ImageView imgAdditionalPictures;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgInventoryReport;

  @NonNull
  public final ImageView imgmoveForHunger;

  /**
   * The root view itself, not a child; it always equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout lnync;

  /**
   * May be null because bind does not require it; the same holds for lyLeft and lyRight.
   */
  @Nullable
  public final LinearLayout lyCenter;

  @NonNull
  public final LinearLayout lyCenterFinish;

  @NonNull
  public final LinearLayout lyFinish;

  @Nullable
  public final LinearLayout lyLeft;

  @NonNull
  public final LinearLayout lyLeftFinish;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lyRightHunger;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final View viewFinish;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private ContentFinishInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackToDetailInventory, @NonNull Button btnFinishInventory,
      @NonNull Button btnJobsInventory, @NonNull ImageView imgAdditionalPictures,
      @NonNull ImageView imgFinish, @NonNull ImageView imgInventoryReport,
      @NonNull ImageView imgmoveForHunger, @NonNull LinearLayout lnync,
      @Nullable LinearLayout lyCenter, @NonNull LinearLayout lyCenterFinish,
      @NonNull LinearLayout lyFinish, @Nullable LinearLayout lyLeft,
      @NonNull LinearLayout lyLeftFinish, @Nullable LinearLayout lyRight,
      @NonNull LinearLayout lyRightHunger, @NonNull RelativeLayout lytop, @NonNull View viewFinish) {
    this.rootView = rootView;
    this.btnBackToDetailInventory = btnBackToDetailInventory;
    this.btnFinishInventory = btnFinishInventory;
    this.btnJobsInventory = btnJobsInventory;
    this.imgAdditionalPictures = imgAdditionalPictures;
    this.imgFinish = imgFinish;
    this.imgInventoryReport = imgInventoryReport;
    this.imgmoveForHunger = imgmoveForHunger;
    this.lnync = lnync;
    this.lyCenter = lyCenter;
    this.lyCenterFinish = lyCenterFinish;
    this.lyFinish = lyFinish;
    this.lyLeft = lyLeft;
    this.lyLeftFinish = lyLeftFinish;
    this.lyRight = lyRight;
    this.lyRightHunger = lyRightHunger;
    this.lytop = lytop;
    this.viewFinish = viewFinish;
  }

  /**
   * Returns the LinearLayout root, which the caller attaches itself unless inflate attached it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFinishInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFinishInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens in the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_finish_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field type, so a view of another type under a listed id
   * fails with ClassCastException.
   */
  @NonNull
  public static ContentFinishInventoryBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so the failure below can name the missing view;
    // lyCenter, lyLeft and lyRight are optional and may be null.
    int id;
    // A failed required lookup breaks out to the throw; success returns inside the block, so the
    // code after it runs only on failure.
    missingId: {
      // The button fields are read from ids spelled with underscores, unlike their field names, so
      // renaming either side means editing this method.
      id = R.id.btn_back_toDetailInventory;
      Button btnBackToDetailInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToDetailInventory == null) {
        break missingId;
      }

      id = R.id.btn_finish_inventory;
      Button btnFinishInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishInventory == null) {
        break missingId;
      }

      id = R.id.btn_jobsInventory;
      Button btnJobsInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnJobsInventory == null) {
        break missingId;
      }

      id = R.id.imgAdditionalPictures;
      ImageView imgAdditionalPictures = ViewBindings.findChildViewById(rootView, id);
      if (imgAdditionalPictures == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.imgInventoryReport;
      ImageView imgInventoryReport = ViewBindings.findChildViewById(rootView, id);
      if (imgInventoryReport == null) {
        break missingId;
      }

      id = R.id.imgmoveForHunger;
      ImageView imgmoveForHunger = ViewBindings.findChildViewById(rootView, id);
      if (imgmoveForHunger == null) {
        break missingId;
      }

      // Taken by casting the root, so it cannot be null; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout lnync = (LinearLayout) rootView;

      // This optional lookup passes its id directly and leaves id unchanged; it never breaks, so a
      // failure message can never name lyCenter, lyLeft or lyRight.
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      id = R.id.lyCenterFinish;
      LinearLayout lyCenterFinish = ViewBindings.findChildViewById(rootView, id);
      if (lyCenterFinish == null) {
        break missingId;
      }

      id = R.id.lyFinish;
      LinearLayout lyFinish = ViewBindings.findChildViewById(rootView, id);
      if (lyFinish == null) {
        break missingId;
      }

      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      id = R.id.lyLeftFinish;
      LinearLayout lyLeftFinish = ViewBindings.findChildViewById(rootView, id);
      if (lyLeftFinish == null) {
        break missingId;
      }

      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      id = R.id.lyRightHunger;
      LinearLayout lyRightHunger = ViewBindings.findChildViewById(rootView, id);
      if (lyRightHunger == null) {
        break missingId;
      }

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.viewFinish;
      View viewFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewFinish == null) {
        break missingId;
      }

      // Reached only when all thirteen required lookups found their views; the optional three are
      // passed through as they are, null or not.
      return new ContentFinishInventoryBinding((LinearLayout) rootView, btnBackToDetailInventory,
          btnFinishInventory, btnJobsInventory, imgAdditionalPictures, imgFinish, imgInventoryReport,
          imgmoveForHunger, lnync, lyCenter, lyCenterFinish, lyFinish, lyLeft, lyLeftFinish, lyRight,
          lyRightHunger, lytop, viewFinish);
    }
    // Example: if lytop is missing, id still holds R.id.lytop from the step before the break, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
