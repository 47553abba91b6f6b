/*
 * Binds the item_notes_videos layout, whose root is a ConstraintLayout, to three typed child
 * fields. The inflate methods build the tree and hand its root to bind. bind looks up
 * imgVideoNotes, txtNameFile and vc1 in that order and throws on the first one missing.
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

public final class ItemNotesVideosBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the root to that type, so a root of
   * another layout type raises ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVideoNotes;

  @NonNull
  public final TextView txtNameFile;

  @NonNull
  public final View vc1;

  private ItemNotesVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVideoNotes, @NonNull TextView txtNameFile, @NonNull View vc1) {
    this.rootView = rootView;
    this.imgVideoNotes = imgVideoNotes;
    this.txtNameFile = txtNameFile;
    this.vc1 = vc1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotesVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call. The parent, if any, only shapes layout
    // parameters, and the root is added below on request.
    View root = inflater.inflate(R.layout.item_notes_videos, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesVideosBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.imgVideoNotes;
      // A null here breaks out with id still naming imgVideoNotes. The later lookups are skipped.
      ImageView imgVideoNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoNotes == null) {
        break missingId;
      }

      id = R.id.txtNameFile;
      TextView txtNameFile = ViewBindings.findChildViewById(rootView, id);
      if (txtNameFile == null) {
        break missingId;
      }

      id = R.id.vc1;
      View vc1 = ViewBindings.findChildViewById(rootView, id);
      if (vc1 == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ItemNotesVideosBinding((ConstraintLayout) rootView, imgVideoNotes, txtNameFile,
          vc1);
    }
    // Names the first missing id. For example, if txtNameFile and vc1 are both absent, only
    // txtNameFile is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
