/*
 * Wraps the crew_item layout, a ConstraintLayout root with two images, two text views and a
 * separator, and exposes each as a non-null field. Both inflate methods end in bind, which
 * resolves the five ids in declaration order. It builds the binding only when all five are found
 * and otherwise throws, naming the first missing id.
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

public final class CrewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView txtCrewLeader;

  @NonNull
  public final TextView txtCrewName;

  @NonNull
  public final View vSeparatorItem;

  private CrewItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull TextView txtCrewLeader,
      @NonNull TextView txtCrewName, @NonNull View vSeparatorItem) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.txtCrewLeader = txtCrewLeader;
    this.txtCrewName = txtCrewName;
    this.vSeparatorItem = vSeparatorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only borrows the parent's layout params. The manual
    // addView below means a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.crew_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView2;
      // Each found view is cast to the declared type by the generic assignment. A view with this
      // id but another type throws ClassCastException instead of counting as missing.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.txtCrewLeader;
      TextView txtCrewLeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCrewLeader == null) {
        break missingId;
      }

      id = R.id.txtCrewName;
      TextView txtCrewName = ViewBindings.findChildViewById(rootView, id);
      if (txtCrewName == null) {
        break missingId;
      }

      id = R.id.vSeparatorItem;
      View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null views, which is what makes the
      // @NonNull fields hold.
      return new CrewItemBinding((ConstraintLayout) rootView, imageView2, imageView3, txtCrewLeader,
          txtCrewName, vSeparatorItem);
    }
    // id is the last value assigned before the break. If imageView3 and txtCrewLeader are both
    // absent, only imageView3 appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
