/*
 * Binds the item_note_list layout, exposing twelve children as public final fields, including a
 * WebView held in txtNote. Both inflate methods create the layout and pass its root to bind. bind
 * looks up every child by id, in declaration order, and stops at the first one it cannot find by
 * throwing NullPointerException with that id's resource name. A returned binding therefore has all
 * twelve children present and a RelativeLayout root.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemNoteListBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot. bind casts the given root to RelativeLayout, so
   * any other root type raises ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlNote1;

  @NonNull
  public final TextView txtDelete;

  /**
   * Typed as WebView, not TextView. The child with id txtNote must be a WebView, and a view of
   * another type there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final WebView txtNote;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewS2;

  private ItemNoteListBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView imgDelete, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlNote1,
      @NonNull TextView txtDelete, @NonNull WebView txtNote, @NonNull TextView txtSubject,
      @NonNull View view1, @NonNull View viewEnd, @NonNull View viewRight, @NonNull View viewS2) {
    this.rootView = rootView;
    this.date = date;
    this.imgDelete = imgDelete;
    this.rlDelete = rlDelete;
    this.rlHeader = rlHeader;
    this.rlNote1 = rlNote1;
    this.txtDelete = txtDelete;
    this.txtNote = txtNote;
    this.txtSubject = txtSubject;
    this.view1 = view1;
    this.viewEnd = viewEnd;
    this.viewRight = viewRight;
    this.viewS2 = viewS2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if any, only informs the root's layout parameters,
    // so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.item_note_list, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true. parent must then be non-null, or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.date;
      // Each lookup searches under rootView. A null result breaks out with id naming that view,
      // and the remaining lookups are skipped.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlNote1;
      RelativeLayout rlNote1 = ViewBindings.findChildViewById(rootView, id);
      if (rlNote1 == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtNote;
      // The lookup's result type follows the variable, so this one is returned as a WebView.
      WebView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewS2;
      View viewS2 = ViewBindings.findChildViewById(rootView, id);
      if (viewS2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every field of the new binding
      // is set.
      return new ItemNoteListBinding((RelativeLayout) rootView, date, imgDelete, rlDelete, rlHeader,
          rlNote1, txtDelete, txtNote, txtSubject, view1, viewEnd, viewRight, viewS2);
    }
    // Only the first gap is reported. For example, if rlHeader and txtSubject are both missing,
    // the message names rlHeader, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
