/*
 * Binds the dialog_add_note layout, a LinearLayout root with four required children, to typed
 * final fields. inflate builds the tree and hands its root to bind; bind resolves the children one
 * at a time and builds the binding only when all four exist. A failed lookup ends in a
 * NullPointerException that names the missing id, so a layout that drops or renames one of these
 * views fails on the first bind rather than later on use.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogAddNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelNote;

  /**
   * Its type must match the widget declared in the layout: findChildViewById returns whatever view
   * carries the id, and a view of another class throws ClassCastException on assignment in bind.
   */
  @NonNull
  public final ImageButton btnConfirmeNote;

  @NonNull
  public final EditText editAddNote;

  @NonNull
  public final TextView txtAddNote;

  private DialogAddNoteBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelNote,
      @NonNull ImageButton btnConfirmeNote, @NonNull EditText editAddNote,
      @NonNull TextView txtAddNote) {
    this.rootView = rootView;
    this.btnCancelNote = btnCancelNote;
    this.btnConfirmeNote = btnConfirmeNote;
    this.editAddNote = editAddNote;
    this.txtAddNote = txtAddNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; the caller later attaches getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root, which bind casts to
    // LinearLayout; parent is used only to build layout params.
    View root = inflater.inflate(R.layout.dialog_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing view is ever
    // reported, even when several are absent.
    missingId: {
      id = R.id.btnCancelNote;
      Button btnCancelNote = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelNote == null) {
        break missingId;
      }

      id = R.id.btnConfirmeNote;
      ImageButton btnConfirmeNote = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmeNote == null) {
        break missingId;
      }

      id = R.id.editAddNote;
      EditText editAddNote = ViewBindings.findChildViewById(rootView, id);
      if (editAddNote == null) {
        break missingId;
      }

      id = R.id.txtAddNote;
      TextView txtAddNote = ViewBindings.findChildViewById(rootView, id);
      if (txtAddNote == null) {
        break missingId;
      }

      return new DialogAddNoteBinding((LinearLayout) rootView, btnCancelNote, btnConfirmeNote,
          editAddNote, txtAddNote);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
