/*
 * Wraps one inflated signature-dialog layout tree and holds seven of its descendants as final
 * fields, so callers reach them without repeated ID lookups. Both inflate overloads end in bind.
 * Bind looks up each child by ID under the root, in declaration order, and either builds the
 * instance or throws a NullPointerException naming the first ID it could not find. The root is
 * kept privately and returned by getRoot. It must be a ConstraintLayout, or the cast in bind
 * fails.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.crew.k_signature.SignatureView;

public final class FragmentSignatureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonCancel;

  @NonNull
  public final ConstraintLayout buttonClear;

  @NonNull
  public final ConstraintLayout buttonOk;

  /**
   * The lookup result is assigned to SignatureView. If the view under this ID has a different
   * class, bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtOK;

  private FragmentSignatureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonCancel, @NonNull ConstraintLayout buttonClear,
      @NonNull ConstraintLayout buttonOk, @NonNull SignatureView signatureView,
      @NonNull TextView txtCancel, @NonNull TextView txtClear, @NonNull TextView txtOK) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClear = buttonClear;
    this.buttonOk = buttonOk;
    this.signatureView = signatureView;
    this.txtCancel = txtCancel;
    this.txtClear = txtClear;
    this.txtOK = txtOK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root takes no layout params from any container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching so that the layout's own root is returned rather than
    // the parent. When parent is non-null it still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_signature_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to its ID.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      ConstraintLayout buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ConstraintLayout buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      ConstraintLayout buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.signatureView;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtClear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txtOK;
      TextView txtOK = ViewBindings.findChildViewById(rootView, id);
      if (txtOK == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new FragmentSignatureDialogBinding((ConstraintLayout) rootView, buttonCancel,
          buttonClear, buttonOk, signatureView, txtCancel, txtClear, txtOK);
    }
    // getResourceName turns the numeric ID into its full "package:id/entry" name for the message.
    // For example, if buttonCancel and buttonClear are found but buttonOk is not, id still holds
    // R.id.buttonOk here, and the last four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
