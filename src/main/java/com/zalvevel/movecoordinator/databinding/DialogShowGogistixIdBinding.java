/*
 * Binds the dialog_show_gogistix_id layout, whose LinearLayout root holds a button and a text
 * view. inflate produces the root and passes it to bind, which requires both children by id before
 * calling the private constructor. A missing child raises a NullPointerException naming its
 * resource.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogShowGogistixIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOKGogistix;

  @NonNull
  public final TextView txtDialogGogistixId;

  private DialogShowGogistixIdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOKGogistix, @NonNull TextView txtDialogGogistixId) {
    this.rootView = rootView;
    this.btnOKGogistix = btnOKGogistix;
    this.txtDialogGogistixId = txtDialogGogistixId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowGogistixIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowGogistixIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_gogistix_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowGogistixIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The button is checked first, so if both views are absent only btnOKGogistix is reported.
    missingId: {
      id = R.id.btnOKGogistix;
      Button btnOKGogistix = ViewBindings.findChildViewById(rootView, id);
      if (btnOKGogistix == null) {
        break missingId;
      }

      id = R.id.txtDialogGogistixId;
      TextView txtDialogGogistixId = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogGogistixId == null) {
        break missingId;
      }

      // Casting the root to LinearLayout here throws ClassCastException if the inflated root is of
      // another class.
      return new DialogShowGogistixIdBinding((LinearLayout) rootView, btnOKGogistix,
          txtDialogGogistixId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
