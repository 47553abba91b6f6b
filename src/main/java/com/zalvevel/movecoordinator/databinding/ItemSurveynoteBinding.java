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
 * A view binding class for the layout resource {@code item_surveynote.xml}. Generated from the
 * 'item_surveynote.xml' resource file.
 */
public final class ItemSurveynoteBinding implements ViewBinding {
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
   * Reached only from bind once all five children are found, so no field is null. The argument
   * order must match the call in bind.
   */
  private ItemSurveynoteBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSurveynoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveynoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_surveynote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the same five ids and view types as ItemSurveyNoteListBinding. A tree that passes one
   * bind with a RelativeLayout root therefore passes the other.
   */
  @NonNull
  public static ItemSurveynoteBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imgDeleteNotes;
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

      // The root is cast after every child passes, so a root of another class fails with
      // ClassCastException, not the missing-view message.
      return new ItemSurveynoteBinding((RelativeLayout) rootView, imgDeleteNotes, imgNote,
          rlItemNote, txtNoteItem, viewTopNote);
    }
    // Reports the full resource name, such as one ending in ":id/viewTopNote", for the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
