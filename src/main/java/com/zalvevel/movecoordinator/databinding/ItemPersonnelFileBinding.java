/*
 * Gives typed access to the item_personnel_file layout: a ConstraintLayout root holding two
 * ImageViews and a TextView. Both inflate paths end in bind. bind resolves each child by id and
 * only then constructs the binding, so every returned instance has all three views non-null.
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

public final class ItemPersonnelFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCrewPhoto;

  @NonNull
  public final ImageView imgPlayVideo;

  @NonNull
  public final TextView txtDescription;

  private ItemPersonnelFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCrewPhoto, @NonNull ImageView imgPlayVideo,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.imgCrewPhoto = imgCrewPhoto;
    this.imgPlayVideo = imgPlayVideo;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonnelFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonnelFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; a null parent with
    // attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.item_personnel_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonnelFileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imgCrewPhoto;
      ImageView imgCrewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgCrewPhoto == null) {
        break missingId;
      }

      id = R.id.imgPlayVideo;
      ImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayVideo == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three lookups succeed; a root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new ItemPersonnelFileBinding((ConstraintLayout) rootView, imgCrewPhoto, imgPlayVideo,
          txtDescription);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing
    // txtDescription is reported by its entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
