package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * A view binding class for the layout resource {@code item_survey_note_list.xml}. Generated from
 * the 'item_survey_note_list.xml' resource file.
 */
public final class ItemSurveyNoteListBinding implements ViewBinding {
  /**
   * The root view of the corresponding layout resource.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the field corresponding to the {@code imgDeleteNotes} view element.
   */
  @NonNull
  public final ImageButton imgDeleteNotes;

  /**
   * A reference to the field corresponding to the {@code imgNote} view element.
   */
  @NonNull
  public final ImageView imgNote;

  /**
   * A reference to the field corresponding to the {@code rlItemNote} view element.
   */
  @NonNull
  public final RelativeLayout rlItemNote;

  /**
   * A reference to the field corresponding to the {@code txtNoteItem} view element.
   */
  @NonNull
  public final TextView txtNoteItem;

  /**
   * A reference to the field corresponding to the {@code viewTopNote} view element.
   */
  @NonNull
  public final View viewTopNote;

  /**
   * Reached only from bind once all five children are found, so every field is non-null.
   */
  private ItemSurveyNoteListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgDeleteNotes, @NonNull ImageView imgNote,
      @NonNull RelativeLayout rlItemNote, @NonNull TextView txtNoteItem,
      @NonNull View viewTopNote) {
    this.rootView = rootView;
    this.imgDeleteNotes = imgDeleteNotes;
    this.imgNote = imgNote;
    this.rlItemNote = rlItemNote;
    this.txtNoteItem = txtNoteItem;
    this.viewTopNote = viewTopNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because that would return the parent rather than this layout's
    // root. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, this throws after addView, leaving the root inside parent.
    return bind(root);
  }

  /**
   * Checks child ids and classes and the root's class only. A tree that matches what
   * ItemSurveynoteBinding expects, the same five ids and types, binds here as well.
   */
  @NonNull
  public static ItemSurveyNoteListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imgDeleteNotes;
      // imgDeleteNotes must be an ImageButton. Another view class under this id throws
      // ClassCastException at this assignment.
      ImageButton imgDeleteNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteNotes == null) {
        break missingId;
      }

      id = R.id.imgNote;
      ImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.rlItemNote;
      RelativeLayout rlItemNote = ViewBindings.findChildViewById(rootView, id);
      if (rlItemNote == null) {
        break missingId;
      }

      id = R.id.txtNoteItem;
      TextView txtNoteItem = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteItem == null) {
        break missingId;
      }

      id = R.id.viewTopNote;
      View viewTopNote = ViewBindings.findChildViewById(rootView, id);
      if (viewTopNote == null) {
        break missingId;
      }

      return new ItemSurveyNoteListBinding((RelativeLayout) rootView, imgDeleteNotes, imgNote,
          rlItemNote, txtNoteItem, viewTopNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
