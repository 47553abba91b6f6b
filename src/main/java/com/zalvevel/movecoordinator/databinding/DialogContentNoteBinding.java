/*
 * Binds the dialog_content_note layout, a LinearLayout root with an add button, a back button and
 * a list, to typed final fields. inflate creates the tree and passes it to bind. bind finds the
 * three children in order, stops at the first one that is absent and throws with its resource
 * name. Its back-button and list ids are the same as those in the estimate note-list binding, so
 * either binding's bind resolves those two views on a tree that contains them.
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

public final class DialogContentNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddNoteList;

  @NonNull
  public final ImageButton btnBackNoteList;

  /**
   * Looked up under R.id.list_NoteList, so the view must be a ListView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ListView listNoteList;

  private DialogContentNoteBinding(@NonNull LinearLayout rootView,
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
  public static DialogContentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view equal to the inflated root; attaching
    // with a null parent would throw below.
    View root = inflater.inflate(R.layout.dialog_content_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in field order and end at the first null, after which control reaches the
    // throw with id set to that lookup.
    missingId: {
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

      return new DialogContentNoteBinding((LinearLayout) rootView, btnAddNoteList, btnBackNoteList,
          listNoteList);
    }
    // getResourceName gives the id as package:type/entry, so a missing list shows up as
    // package:id/list_NoteList in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
