/*
 * Binds the dialog_change_room_name layout, a LinearLayout root with four required children, to
 * typed final fields. inflate creates the tree and passes the root to bind; bind looks up each
 * child in a fixed order and throws at the first missing one. The ids match those used by the
 * room-alias binding, but the confirm control here is an ImageButton.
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

public final class DialogChangeRoomNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelAlias;

  /**
   * Same id as in the room-alias binding but typed ImageButton here; the view found under this id
   * must be an ImageButton or a subclass of it, or the assignment in bind fails.
   */
  @NonNull
  public final ImageButton btnConfirmeAlias;

  @NonNull
  public final EditText editChangeAlias;

  @NonNull
  public final TextView txtChangeAlias;

  private DialogChangeRoomNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelAlias, @NonNull ImageButton btnConfirmeAlias,
      @NonNull EditText editChangeAlias, @NonNull TextView txtChangeAlias) {
    this.rootView = rootView;
    this.btnCancelAlias = btnCancelAlias;
    this.btnConfirmeAlias = btnConfirmeAlias;
    this.editChangeAlias = editChangeAlias;
    this.txtChangeAlias = txtChangeAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent; the root is not attached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the returned view is always the inflated root, which
    // is what bind casts.
    View root = inflater.inflate(R.layout.dialog_change_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRoomNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because R.id values are shared across layouts, bind accepts any tree that holds views with
    // these four ids and the right types; it does not check which layout the tree came from.
    missingId: {
      id = R.id.btnCancelAlias;
      Button btnCancelAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAlias == null) {
        break missingId;
      }

      id = R.id.btnConfirmeAlias;
      ImageButton btnConfirmeAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmeAlias == null) {
        break missingId;
      }

      id = R.id.editChangeAlias;
      EditText editChangeAlias = ViewBindings.findChildViewById(rootView, id);
      if (editChangeAlias == null) {
        break missingId;
      }

      id = R.id.txtChangeAlias;
      TextView txtChangeAlias = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeAlias == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new DialogChangeRoomNameBinding((LinearLayout) rootView, btnCancelAlias,
          btnConfirmeAlias, editChangeAlias, txtChangeAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
