/*
 * Wraps the item_spinner_task layout. inflate builds the view tree, then bind finds txtTaskType
 * under the root and keeps it, with the root RelativeLayout, in an immutable holder.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemSpinnerTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtTaskType;

  private ItemSpinnerTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtTaskType) {
    this.rootView = rootView;
    this.txtTaskType = txtTaskType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the inflater build the root's layout
    // params from that parent. Callers passing attachToParent true must also supply a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_spinner_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.txtTaskType;
      TextView txtTaskType = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskType == null) {
        break missingId;
      }

      return new ItemSpinnerTaskBinding((RelativeLayout) rootView, txtTaskType);
    }
    // Reached only through the break. getResourceName turns the stored numeric ID into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
