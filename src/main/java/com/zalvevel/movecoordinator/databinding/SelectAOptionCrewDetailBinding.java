/*
 * Binds the select_a_option_crew_detail layout to typed fields. inflate builds the tree from the
 * layout and passes its ConstraintLayout root to bind. bind looks up an EditText, two
 * ImageButtons, an ImageView, a RelativeLayout and a TextView by id. All six are required, and the
 * private constructor stores them in final fields, so the binding stays tied to that tree. The
 * first id not found stops binding with a NullPointerException naming it.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class SelectAOptionCrewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtPersonnelFileDescription;

  @NonNull
  public final ImageButton imgBtnCamera;

  @NonNull
  public final ImageButton imgBtnGallery;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as RelativeLayout whatever its id suggests; if the view with this id has another type,
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayout6;

  @NonNull
  public final TextView txtTitleSelectOption;

  /**
   * Called only from bind, after all six lookups returned non-null views.
   */
  private SelectAOptionCrewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtPersonnelFileDescription, @NonNull ImageButton imgBtnCamera,
      @NonNull ImageButton imgBtnGallery, @NonNull ImageView imgClose,
      @NonNull RelativeLayout linearLayout6, @NonNull TextView txtTitleSelectOption) {
    this.rootView = rootView;
    this.edtPersonnelFileDescription = edtPersonnelFileDescription;
    this.imgBtnCamera = imgBtnCamera;
    this.imgBtnGallery = imgBtnGallery;
    this.imgClose = imgClose;
    this.linearLayout6 = linearLayout6;
    this.txtTitleSelectOption = txtTitleSelectOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, cast to ConstraintLayout at construction.
    return rootView;
  }

  @NonNull
  public static SelectAOptionCrewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the tree detached, without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAOptionCrewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_a_option_crew_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAOptionCrewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks to the throw after it, while success returns from
    // inside, so that code runs only on a missing view.
    missingId: {
      // Lookups run in this order and stop at the first null; with imgBtnCamera and imgClose both
      // missing, only imgBtnCamera is reported.
      id = R.id.edtPersonnelFileDescription;
      EditText edtPersonnelFileDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtPersonnelFileDescription == null) {
        break missingId;
      }

      id = R.id.imgBtnCamera;
      ImageButton imgBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCamera == null) {
        break missingId;
      }

      id = R.id.imgBtnGallery;
      ImageButton imgBtnGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnGallery == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      RelativeLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.txtTitleSelectOption;
      TextView txtTitleSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSelectOption == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when rootView is not a ConstraintLayout.
      return new SelectAOptionCrewDetailBinding((ConstraintLayout) rootView,
          edtPersonnelFileDescription, imgBtnCamera, imgBtnGallery, imgClose, linearLayout6,
          txtTitleSelectOption);
    }
    // id holds the id whose lookup failed, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
