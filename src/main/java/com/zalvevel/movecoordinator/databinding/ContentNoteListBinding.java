/*
 * Wraps the note-list layout, whose root is a RelativeLayout, and holds direct references to its
 * list, progress bar, progress container, empty-state label and name label. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both paths end in bind, which looks up each required child by ID and builds the instance only
 * when all six are found. The root view is stored twice, as rootView and as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * A view binding for {@link RelativeLayout} within a binding file.
 */
public final class ContentNoteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this
   * reference can never be missing.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ListView noteList;

  @NonNull
  public final ProgressBar pbNoteLoad;

  @NonNull
  public final RelativeLayout rlNote1;

  @NonNull
  public final RelativeLayout rlNoteProgress;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtName;

  private ContentNoteListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lnync,
      @NonNull ListView noteList, @NonNull ProgressBar pbNoteLoad,
      @NonNull RelativeLayout rlNote1, @NonNull RelativeLayout rlNoteProgress,
      @NonNull TextView txtEmpty, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.lnync = lnync;
    this.noteList = noteList;
    this.pbNoteLoad = pbNoteLoad;
    this.rlNote1 = rlNote1;
    this.rlNoteProgress = rlNoteProgress;
    this.txtEmpty = txtEmpty;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ContentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so bind receives the
    // layout root rather than the parent the inflater returns when attaching. Precondition: parent
    // must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.content_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoteListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a failed lookup breaks out with id still set to the
    // missing view's ID for the error message below.
    int id;
    missingId: {
      // Casts the root itself and throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.noteList;
      ListView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      id = R.id.pbNoteLoad;
      ProgressBar pbNoteLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbNoteLoad == null) {
        break missingId;
      }

      id = R.id.rl_note1;
      RelativeLayout rlNote1 = ViewBindings.findChildViewById(rootView, id);
      if (rlNote1 == null) {
        break missingId;
      }

      id = R.id.rlNoteProgress;
      RelativeLayout rlNoteProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlNoteProgress == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned a view.
      return new ContentNoteListBinding((RelativeLayout) rootView, lnync, noteList, pbNoteLoad,
          rlNote1, rlNoteProgress, txtEmpty, txtName);
    }
    // Example: if txtEmpty is absent, id still equals R.id.txtEmpty after the break, so that
    // resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
