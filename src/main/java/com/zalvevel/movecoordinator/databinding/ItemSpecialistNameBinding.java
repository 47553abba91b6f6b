/*
 * Binds the item_specialist_name layout, exposing its ConstraintLayout root both through getRoot
 * and as lyItemRoom, plus one required text view. inflate builds the tree before calling bind.
 * bind casts the root without an id search, then looks up txtSpecialistName and throws with that
 * id's resource name when it is absent.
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

/**
 * Use the {@link #inflate} method to create a new instance of
 * this class.
 */
public final class ItemSpecialistNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyItemRoom;

  @NonNull
  public final TextView txtSpecialistName;

  /**
   * rootView and lyItemRoom are the same object when built by bind.
   */
  private ItemSpecialistNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyItemRoom, @NonNull TextView txtSpecialistName) {
    this.rootView = rootView;
    this.lyItemRoom = lyItemRoom;
    this.txtSpecialistName = txtSpecialistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemSpecialistNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialistNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_specialist_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialistNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast rather than searched for, since the id lookup below examines only
      // descendants; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout lyItemRoom = (ConstraintLayout) rootView;

      id = R.id.txtSpecialistName;
      TextView txtSpecialistName = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialistName == null) {
        break missingId;
      }

      return new ItemSpecialistNameBinding((ConstraintLayout) rootView, lyItemRoom, txtSpecialistName);
    }
    // For example, a layout without txtSpecialistName yields a message ending in
    // id/txtSpecialistName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
