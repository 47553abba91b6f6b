/*
 * Provides typed access to the views of the fragment_note layout under a ConstraintLayout root.
 * inflate builds the hierarchy and delegates to bind. bind resolves six child ids in a fixed order
 * and constructs the holder only when every one is found. Otherwise it throws with the name of the
 * first missing id. The fields are final, so one binding stays tied to the views it was built
 * from.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonNote;

  @NonNull
  public final EditText edtReportNote;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final TextView txtNew;

  @NonNull
  public final TextView txtTitleSignature;

  private FragmentNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonNote, @NonNull EditText edtReportNote,
      @NonNull ImageView imgClose, @NonNull RelativeLayout rlSignature, @NonNull TextView txtNew,
      @NonNull TextView txtTitleSignature) {
    this.rootView = rootView;
    this.buttonNote = buttonNote;
    this.edtReportNote = edtReportNote;
    this.imgClose = imgClose;
    this.rlSignature = rlSignature;
    this.txtNew = txtNew;
    this.txtTitleSignature = txtTitleSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only contributes layout parameters.
    // attachToParent then decides whether addView attaches the root, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks stop at the first null. If both edtReportNote and txtNew are absent, only
    // edtReportNote is reported because it is looked up earlier.
    missingId: {
      id = R.id.buttonNote;
      // findChildViewById casts to the declared type, so a view of another class throws
      // ClassCastException here instead of breaking out.
      ConstraintLayout buttonNote = ViewBindings.findChildViewById(rootView, id);
      if (buttonNote == null) {
        break missingId;
      }

      id = R.id.edtReportNote;
      EditText edtReportNote = ViewBindings.findChildViewById(rootView, id);
      if (edtReportNote == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rlSignature;
      RelativeLayout rlSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlSignature == null) {
        break missingId;
      }

      id = R.id.txtNew;
      TextView txtNew = ViewBindings.findChildViewById(rootView, id);
      if (txtNew == null) {
        break missingId;
      }

      id = R.id.txtTitleSignature;
      TextView txtTitleSignature = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSignature == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentNoteBinding((ConstraintLayout) rootView, buttonNote, edtReportNote,
          imgClose, rlSignature, txtNew, txtTitleSignature);
    }
    // id still holds the identifier that was not found, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
