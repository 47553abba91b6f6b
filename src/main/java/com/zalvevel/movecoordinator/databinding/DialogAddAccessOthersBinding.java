/*
 * Wraps the dialog_add_access_others layout and gives typed access to its two buttons, two edit
 * fields, a Spinner, a RelativeLayout and two labels. inflate builds the view tree and passes it
 * to bind. bind resolves eight ids in a fixed order and either calls the private constructor with
 * all of them or throws, naming the first id it could not find. The fields are final and set only
 * in that constructor.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogAddAccessOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelAccessOthers;

  @NonNull
  public final ImageButton btnConfirmNewAccessOthers;

  @NonNull
  public final EditText edtDescriptionAccessOthers;

  @NonNull
  public final EditText edtNameAccessOthers;

  @NonNull
  public final RelativeLayout isYesNO;

  /**
   * A Spinner despite the sw prefix; any code that reads or sets it must use Spinner selection
   * methods.
   */
  @NonNull
  public final Spinner swYesNo;

  @NonNull
  public final TextView txtAddAccessOthers;

  @NonNull
  public final TextView txtYesNO;

  private DialogAddAccessOthersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelAccessOthers, @NonNull ImageButton btnConfirmNewAccessOthers,
      @NonNull EditText edtDescriptionAccessOthers, @NonNull EditText edtNameAccessOthers,
      @NonNull RelativeLayout isYesNO, @NonNull Spinner swYesNo,
      @NonNull TextView txtAddAccessOthers, @NonNull TextView txtYesNO) {
    this.rootView = rootView;
    this.btnCancelAccessOthers = btnCancelAccessOthers;
    this.btnConfirmNewAccessOthers = btnConfirmNewAccessOthers;
    this.edtDescriptionAccessOthers = edtDescriptionAccessOthers;
    this.edtNameAccessOthers = edtNameAccessOthers;
    this.isYesNO = isYesNO;
    this.swYesNo = swYesNo;
    this.txtAddAccessOthers = txtAddAccessOthers;
    this.txtYesNO = txtYesNO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddAccessOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddAccessOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only derives layout params from the parent; the explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_access_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddAccessOthersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Several resource ids contain underscores that the field names drop. Here
      // btnCancel_AccessOthers maps to btnCancelAccessOthers, and edtNameAccess_Others maps to
      // edtNameAccessOthers.
      id = R.id.btnCancel_AccessOthers;
      Button btnCancelAccessOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAccessOthers == null) {
        break missingId;
      }

      id = R.id.btnConfirm_NewAccessOthers;
      // Must be an ImageButton in the layout; a plain Button with this id would throw
      // ClassCastException on assignment rather than be treated as missing.
      ImageButton btnConfirmNewAccessOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmNewAccessOthers == null) {
        break missingId;
      }

      id = R.id.edtDescriptionAccess_Others;
      EditText edtDescriptionAccessOthers = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionAccessOthers == null) {
        break missingId;
      }

      id = R.id.edtNameAccess_Others;
      EditText edtNameAccessOthers = ViewBindings.findChildViewById(rootView, id);
      if (edtNameAccessOthers == null) {
        break missingId;
      }

      id = R.id.isYesNO;
      RelativeLayout isYesNO = ViewBindings.findChildViewById(rootView, id);
      if (isYesNO == null) {
        break missingId;
      }

      id = R.id.swYesNo;
      // The assignment to Spinner requires the view with id swYesNo to be a Spinner or subclass.
      Spinner swYesNo = ViewBindings.findChildViewById(rootView, id);
      if (swYesNo == null) {
        break missingId;
      }

      id = R.id.txtAddAccess_Others;
      TextView txtAddAccessOthers = ViewBindings.findChildViewById(rootView, id);
      if (txtAddAccessOthers == null) {
        break missingId;
      }

      id = R.id.txtYesNO;
      TextView txtYesNO = ViewBindings.findChildViewById(rootView, id);
      if (txtYesNO == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field is non-null.
      return new DialogAddAccessOthersBinding((LinearLayout) rootView, btnCancelAccessOthers,
          btnConfirmNewAccessOthers, edtDescriptionAccessOthers, edtNameAccessOthers, isYesNO,
          swYesNo, txtAddAccessOthers, txtYesNO);
    }
    // The message carries the resource name of the first failing lookup. If only txtYesNO is
    // missing, the seven earlier checks pass and txtYesNO is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
