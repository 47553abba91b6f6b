/*
 * Holds typed references to the views of the content_initial_job layout. Both inflate overloads
 * inflate that layout and pass it to bind, which also accepts a tree inflated elsewhere. bind
 * finds twelve children by id and throws before construction if any is absent, so each public
 * field of a returned binding is non-null. The root must be a ConstraintLayout, because bind casts
 * it; unlike the root in some other binding classes, it is reachable only through getRoot and not
 * through a public field.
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

/**
 * All fields are final and assigned once, so a binding stays tied to the view tree passed to bind.
 */
public final class ContentInitialJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view under this id must be a ConstraintLayout or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnStartJobCrew;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ImageView imgPhoneCrew;

  @NonNull
  public final ImageView imgStartJob1;

  @NonNull
  public final TextView txtAddressDetail;

  @NonNull
  public final TextView txtJobNameDetail;

  @NonNull
  public final TextView txtJobServices;

  @NonNull
  public final TextView txtPhoneDetail;

  @NonNull
  public final TextView txtServicesTitle;

  @NonNull
  public final TextView txtStartJobTitle;

  @NonNull
  public final View vSeparatorItem;

  @NonNull
  public final View vSeparatorItem2;

  /**
   * Private, so only bind can build an instance, after checking each looked-up view for null.
   */
  private ContentInitialJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnStartJobCrew, @NonNull ConstraintLayout clDetail,
      @NonNull ImageView imgPhoneCrew, @NonNull ImageView imgStartJob1,
      @NonNull TextView txtAddressDetail, @NonNull TextView txtJobNameDetail,
      @NonNull TextView txtJobServices, @NonNull TextView txtPhoneDetail,
      @NonNull TextView txtServicesTitle, @NonNull TextView txtStartJobTitle,
      @NonNull View vSeparatorItem, @NonNull View vSeparatorItem2) {
    this.rootView = rootView;
    this.btnStartJobCrew = btnStartJobCrew;
    this.clDetail = clDetail;
    this.imgPhoneCrew = imgPhoneCrew;
    this.imgStartJob1 = imgStartJob1;
    this.txtAddressDetail = txtAddressDetail;
    this.txtJobNameDetail = txtJobNameDetail;
    this.txtJobServices = txtJobServices;
    this.txtPhoneDetail = txtPhoneDetail;
    this.txtServicesTitle = txtServicesTitle;
    this.txtStartJobTitle = txtStartJobTitle;
    this.vSeparatorItem = vSeparatorItem;
    this.vSeparatorItem2 = vSeparatorItem2;
  }

  /**
   * Returns the ConstraintLayout root, which the caller must attach unless inflate was asked to do
   * so.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInitialJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInitialJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_initial_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent before bind runs, so a missing
    // child throws with the view still attached.
    return bind(root);
  }

  /**
   * Each lookup searches the views below the root and casts the result to the declared field type,
   * so a view of another type under one of these ids fails with ClassCastException.
   */
  @NonNull
  public static ContentInitialJobBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The labeled block sends each failed lookup to the throw with id holding the failing id; the
    // return inside the block means the code after it runs only on failure.
    missingId: {
      id = R.id.btnStartJobCrew;
      ConstraintLayout btnStartJobCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnStartJobCrew == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.imgPhoneCrew;
      ImageView imgPhoneCrew = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneCrew == null) {
        break missingId;
      }

      id = R.id.imgStartJob1;
      ImageView imgStartJob1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStartJob1 == null) {
        break missingId;
      }

      id = R.id.txtAddressDetail;
      TextView txtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDetail == null) {
        break missingId;
      }

      id = R.id.txtJobNameDetail;
      TextView txtJobNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtJobNameDetail == null) {
        break missingId;
      }

      id = R.id.txtJobServices;
      TextView txtJobServices = ViewBindings.findChildViewById(rootView, id);
      if (txtJobServices == null) {
        break missingId;
      }

      id = R.id.txtPhoneDetail;
      TextView txtPhoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneDetail == null) {
        break missingId;
      }

      id = R.id.txtServicesTitle;
      TextView txtServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesTitle == null) {
        break missingId;
      }

      id = R.id.txtStartJobTitle;
      TextView txtStartJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStartJobTitle == null) {
        break missingId;
      }

      // Both separators are required as well, so the layout must declare vSeparatorItem and
      // vSeparatorItem2 even though they are plain views.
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

      // Reached only after all twelve lookups succeeded; the root is cast here, so a root that is
      // not a ConstraintLayout fails at this point with ClassCastException.
      return new ContentInitialJobBinding((ConstraintLayout) rootView, btnStartJobCrew, clDetail,
          imgPhoneCrew, imgStartJob1, txtAddressDetail, txtJobNameDetail, txtJobServices,
          txtPhoneDetail, txtServicesTitle, txtStartJobTitle, vSeparatorItem, vSeparatorItem2);
    }
    // Example: if txtPhoneDetail is missing, id was set to R.id.txtPhoneDetail before the break,
    // so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a runtime NullPointerException, so a layout that lacks a required id fails when
    // binding rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
