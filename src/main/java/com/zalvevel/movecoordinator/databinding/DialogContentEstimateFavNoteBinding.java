/*
 * Binds the dialog_content_estimate_fav_note layout, a LinearLayout root with two image buttons,
 * an image and a list, to typed final fields. inflate builds the tree and hands the root to bind.
 * bind looks up the four children in order and throws at the first missing one, naming its
 * resource id. Two of its ids also occur in the plain note-list binding, which has one control
 * fewer.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogContentEstimateFavNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBackNoteList;

  @NonNull
  public final ImageButton btnEditNoteList;

  /**
   * Typed as an ImageView rather than a button, although bind gives it no click behaviour either
   * way; any view class that extends ImageView satisfies the lookup.
   */
  @NonNull
  public final ImageView imgAddNoteList;

  /**
   * Found under R.id.list_NoteList, the same id the plain note-list binding uses for its list.
   */
  @NonNull
  public final ListView listNoteList;

  private DialogContentEstimateFavNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBackNoteList, @NonNull ImageButton btnEditNoteList,
      @NonNull ImageView imgAddNoteList, @NonNull ListView listNoteList) {
    this.rootView = rootView;
    this.btnBackNoteList = btnBackNoteList;
    this.btnEditNoteList = btnEditNoteList;
    this.imgAddNoteList = imgAddNoteList;
    this.listNoteList = listNoteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentEstimateFavNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentEstimateFavNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value equal to the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_content_estimate_fav_note, parent, false);
    // A true flag with a null parent throws here, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentEstimateFavNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup sets id first, so the throw after this block can name the exact missing view;
    // only the first absent view is reported.
    missingId: {
      id = R.id.btnBackNoteList;
      ImageButton btnBackNoteList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackNoteList == null) {
        break missingId;
      }

      id = R.id.btnEditNoteList;
      ImageButton btnEditNoteList = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNoteList == null) {
        break missingId;
      }

      id = R.id.imgAddNoteList;
      ImageView imgAddNoteList = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNoteList == null) {
        break missingId;
      }

      id = R.id.list_NoteList;
      ListView listNoteList = ViewBindings.findChildViewById(rootView, id);
      if (listNoteList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogContentEstimateFavNoteBinding((LinearLayout) rootView, btnBackNoteList,
          btnEditNoteList, imgAddNoteList, listNoteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
