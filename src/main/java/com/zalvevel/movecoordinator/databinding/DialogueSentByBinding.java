/*
 * Wraps the dialogue_sent_by layout in typed fields for its close icon, phone and email icons, and
 * three text views. inflate produces the hierarchy and routes it through bind, which resolves the
 * six child ids in order. It constructs the object only when all six exist and otherwise throws
 * with the missing id's name. The ConstraintLayout root is kept privately and returned by getRoot.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogueSentByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseSentBy;

  @NonNull
  public final ImageView imgPhoneSentByCompany;

  @NonNull
  public final ImageView imgSentByEmail;

  @NonNull
  public final TextView txtEmailSentBy;

  @NonNull
  public final TextView txtPhoneSentBy;

  @NonNull
  public final TextView txtSentByCompany;

  private DialogueSentByBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseSentBy, @NonNull ImageView imgPhoneSentByCompany,
      @NonNull ImageView imgSentByEmail, @NonNull TextView txtEmailSentBy,
      @NonNull TextView txtPhoneSentBy, @NonNull TextView txtSentByCompany) {
    this.rootView = rootView;
    this.imgCloseSentBy = imgCloseSentBy;
    this.imgPhoneSentByCompany = imgPhoneSentByCompany;
    this.imgSentByEmail = imgSentByEmail;
    this.txtEmailSentBy = txtEmailSentBy;
    this.txtPhoneSentBy = txtPhoneSentBy;
    this.txtSentByCompany = txtSentByCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueSentByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueSentByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. With attachToParent true, addView attaches
    // it, so a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialogue_sent_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueSentByBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order, and the first absent one stops the search. If both
    // imgSentByEmail and txtPhoneSentBy are missing, the exception names imgSentByEmail.
    missingId: {
      id = R.id.imgCloseSentBy;
      // A view of the wrong class throws ClassCastException at this assignment, since the generic
      // lookup casts to the declared type.
      ImageView imgCloseSentBy = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSentBy == null) {
        break missingId;
      }

      id = R.id.imgPhoneSentByCompany;
      ImageView imgPhoneSentByCompany = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneSentByCompany == null) {
        break missingId;
      }

      id = R.id.imgSentByEmail;
      ImageView imgSentByEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgSentByEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailSentBy;
      TextView txtEmailSentBy = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailSentBy == null) {
        break missingId;
      }

      id = R.id.txtPhoneSentBy;
      TextView txtPhoneSentBy = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneSentBy == null) {
        break missingId;
      }

      id = R.id.txtSentByCompany;
      TextView txtSentByCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtSentByCompany == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogueSentByBinding((ConstraintLayout) rootView, imgCloseSentBy,
          imgPhoneSentByCompany, imgSentByEmail, txtEmailSentBy, txtPhoneSentBy, txtSentByCompany);
    }
    // id holds the identifier whose lookup returned null, and it is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
