/*
 * Binds the layout for a screen with a RecyclerView and several controls, keeping six descendants
 * of a ConstraintLayout root as final fields. Either inflate overload creates the tree and hands
 * it to bind. Bind resolves the children by ID in a fixed order and throws a NullPointerException
 * naming the first ID that is absent. The binding only captures references. It sets no listeners,
 * adapter or text, which is left to the code that holds the binding.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class FragmentSignaturePrevSignaturefragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonNew;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlSignature;

  /**
   * The RecyclerView is stored exactly as inflated. No adapter or layout manager is attached here,
   * so the caller must supply both before it can show rows.
   */
  @NonNull
  public final RecyclerView rvSignatures;

  @NonNull
  public final TextView txtNew;

  @NonNull
  public final TextView txtTitleSignature;

  private FragmentSignaturePrevSignaturefragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonNew, @NonNull ImageView imgClose,
      @NonNull RelativeLayout rlSignature, @NonNull RecyclerView rvSignatures,
      @NonNull TextView txtNew, @NonNull TextView txtTitleSignature) {
    this.rootView = rootView;
    this.buttonNew = buttonNew;
    this.imgClose = imgClose;
    this.rlSignature = rlSignature;
    this.rvSignatures = rvSignatures;
    this.txtNew = txtNew;
    this.txtTitleSignature = txtTitleSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignaturePrevSignaturefragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignaturePrevSignaturefragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root instead of the parent. Attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_signature__prev_signaturefragment, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignaturePrevSignaturefragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to its ID.
    int id;
    missingId: {
      id = R.id.buttonNew;
      ConstraintLayout buttonNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonNew == null) {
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

      id = R.id.rvSignatures;
      RecyclerView rvSignatures = ViewBindings.findChildViewById(rootView, id);
      if (rvSignatures == null) {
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

      // Every lookup has succeeded at this point. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentSignaturePrevSignaturefragmentBinding((ConstraintLayout) rootView,
          buttonNew, imgClose, rlSignature, rvSignatures, txtNew, txtTitleSignature);
    }
    // Resolves the ID captured at the break into its resource name. If imgClose were the first one
    // missing, the message would name imgClose, and rlSignature onward would not be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
