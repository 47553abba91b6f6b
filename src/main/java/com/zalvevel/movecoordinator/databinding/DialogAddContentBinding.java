/*
 * Wraps the dialog_add_content layout, a LinearLayout root with a cancel Button, a confirm
 * ImageButton, an edit field and a title text. Both inflate methods end in bind, which looks up
 * the four ids in order. bind returns a binding with every field non-null or throws, naming the
 * first id that is not present.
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

public final class DialogAddContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelContent;

  /**
   * Must be an ImageButton in the layout, since the lookup result is cast to this type on
   * assignment.
   */
  @NonNull
  public final ImageButton btnConfirmeContent;

  @NonNull
  public final EditText editAddContent;

  @NonNull
  public final TextView txtAddContent;

  private DialogAddContentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancelContent,
      @NonNull ImageButton btnConfirmeContent, @NonNull EditText editAddContent,
      @NonNull TextView txtAddContent) {
    this.rootView = rootView;
    this.btnCancelContent = btnCancelContent;
    this.btnConfirmeContent = btnConfirmeContent;
    this.editAddContent = editAddContent;
    this.txtAddContent = txtAddContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so only layout params come from the parent; a true attachToParent with a
    // null parent cannot reach a working addView.
    View root = inflater.inflate(R.layout.dialog_add_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancelContent;
      // findChildViewById returns null when no descendant has this id; the check below turns that
      // into a jump to the throw.
      Button btnCancelContent = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelContent == null) {
        break missingId;
      }

      id = R.id.btnConfirmeContent;
      ImageButton btnConfirmeContent = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmeContent == null) {
        break missingId;
      }

      id = R.id.editAddContent;
      EditText editAddContent = ViewBindings.findChildViewById(rootView, id);
      if (editAddContent == null) {
        break missingId;
      }

      id = R.id.txtAddContent;
      TextView txtAddContent = ViewBindings.findChildViewById(rootView, id);
      if (txtAddContent == null) {
        break missingId;
      }

      // Only reached when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new DialogAddContentBinding((LinearLayout) rootView, btnCancelContent,
          btnConfirmeContent, editAddContent, txtAddContent);
    }
    // id holds the last id tried. If btnConfirmeContent is missing, the message names it and
    // editAddContent is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
