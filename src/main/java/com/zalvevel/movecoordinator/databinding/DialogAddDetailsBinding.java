/*
 * Holds typed references to the views of the dialog_add_details layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called on a view tree
 * that is already inflated. bind looks up five child views by id in a fixed order and stops at the
 * first one that is absent. Every reference is final and set once by the private constructor, so a
 * binding stays tied to one view tree for its whole life.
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

public final class DialogAddDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot; the five public fields are all
   * descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDetail;

  @NonNull
  public final ImageButton btnConfirmDetail;

  @NonNull
  public final EditText edtDescriptionDetail;

  @NonNull
  public final EditText edtNameDetail;

  @NonNull
  public final TextView txtAddDetail;

  private DialogAddDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDetail, @NonNull ImageButton btnConfirmDetail,
      @NonNull EditText edtDescriptionDetail, @NonNull EditText edtNameDetail,
      @NonNull TextView txtAddDetail) {
    this.rootView = rootView;
    this.btnCancelDetail = btnCancelDetail;
    this.btnConfirmDetail = btnConfirmDetail;
    this.edtDescriptionDetail = edtDescriptionDetail;
    this.edtNameDetail = edtNameDetail;
    this.txtAddDetail = txtAddDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it would return the
    // parent instead of the inflated root. Adding the view by hand keeps bind working on the
    // layout's own root while the parent still supplies layout params. Passing attachToParent as
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block, skips the return and reaches the throw below with id still
    // holding the failed lookup. For example, if edtNameDetail is absent, the first three lookups
    // succeed, id is R.id.edtNameDetail, and the message ends with a resource name of the form
    // package:id/edtNameDetail.
    missingId: {
      id = R.id.btnCancel_Detail;
      Button btnCancelDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDetail == null) {
        break missingId;
      }

      id = R.id.btnConfirmDetail;
      ImageButton btnConfirmDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDetail == null) {
        break missingId;
      }

      id = R.id.edtDescriptionDetail;
      EditText edtDescriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionDetail == null) {
        break missingId;
      }

      id = R.id.edtNameDetail;
      EditText edtNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtNameDetail == null) {
        break missingId;
      }

      id = R.id.txtAddDetail;
      TextView txtAddDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAddDetail == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogAddDetailsBinding((LinearLayout) rootView, btnCancelDetail, btnConfirmDetail,
          edtDescriptionDetail, edtNameDetail, txtAddDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
