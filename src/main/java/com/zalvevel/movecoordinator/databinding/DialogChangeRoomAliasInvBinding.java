/*
 * Binds the dialog_change_room_alias_inv layout, a LinearLayout root with four required children,
 * to final typed fields. Callers get a binding either through inflate, which builds the tree and
 * then calls bind, or by calling bind directly on an existing root. bind resolves the children in
 * field order and throws a NullPointerException naming the first one that is absent, so a binding
 * is never built with a null view.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogChangeRoomAliasInvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelAlias;

  /**
   * Declared as an ImageView, so a click listener is set on a plain image view here. The sibling
   * room-name binding declares the field with the same name as an ImageButton.
   */
  @NonNull
  public final ImageView btnConfirmeAlias;

  @NonNull
  public final EditText editChangeAlias;

  @NonNull
  public final TextView txtChangeAlias;

  private DialogChangeRoomAliasInvBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelAlias, @NonNull ImageView btnConfirmeAlias,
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
  public static DialogChangeRoomAliasInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeRoomAliasInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because attaching would make the inflater return the
    // parent instead of the LinearLayout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_change_room_alias_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeRoomAliasInvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so after a break the throw below can name exactly the
    // view that was not found.
    missingId: {
      id = R.id.btnCancelAlias;
      Button btnCancelAlias = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAlias == null) {
        break missingId;
      }

      id = R.id.btnConfirmeAlias;
      // The looked-up view is cast to ImageView at this assignment; a view of an unrelated class
      // with this id throws ClassCastException instead of the missing-view error.
      ImageView btnConfirmeAlias = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogChangeRoomAliasInvBinding((LinearLayout) rootView, btnCancelAlias,
          btnConfirmeAlias, editChangeAlias, txtChangeAlias);
    }
    // Reached only through a break. For example, if editChangeAlias is absent, id is
    // R.id.editChangeAlias and the message reads "Missing required view with ID: " followed by its
    // package:id/editChangeAlias name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
