/*
 * Binds the dialog_estimates_list_notes layout, whose root must be a LinearLayout, to typed fields
 * for its add button, back button and list. inflate builds the layout and passes the root to bind.
 * bind requires all three children and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogEstimatesListNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddNoteList;

  @NonNull
  public final ImageButton btnBackNoteList;

  @NonNull
  public final ListView listNoteList;

  private DialogEstimatesListNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddNoteList, @NonNull ImageButton btnBackNoteList,
      @NonNull ListView listNoteList) {
    this.rootView = rootView;
    this.btnAddNoteList = btnAddNoteList;
    this.btnBackNoteList = btnBackNoteList;
    this.listNoteList = listNoteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEstimatesListNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEstimatesListNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_estimates_list_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEstimatesListNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order, so if both buttons are missing, btnAddNoteList is the one named in
      // the exception.
      id = R.id.btnAddNoteList;
      ImageButton btnAddNoteList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNoteList == null) {
        break missingId;
      }

      id = R.id.btnBackNoteList;
      ImageButton btnBackNoteList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNoteList == null) {
        break missingId;
      }

      id = R.id.list_NoteList;
      ListView listNoteList = ViewBindings.findChildViewById(rootView, id);
      if (listNoteList == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new DialogEstimatesListNotesBinding((LinearLayout) rootView, btnAddNoteList,
          btnBackNoteList, listNoteList);
    }
    // Converts the failing id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
