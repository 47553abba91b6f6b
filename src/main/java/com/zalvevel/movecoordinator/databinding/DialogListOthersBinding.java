/*
 * Binds the dialog_list_others layout, a RelativeLayout root with one required ListView, so
 * callers reach that list without an id lookup. Both inflate overloads build the tree and pass it
 * to bind. bind throws a NullPointerException naming othersList when the list is absent, and
 * otherwise builds the binding.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

@SuppressWarnings("unused")
public final class DialogListOthersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView othersList;

  private DialogListOthersBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView othersList) {
    this.rootView = rootView;
    this.othersList = othersList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent calls addView on parent, so it needs a non-null parent. Otherwise the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_list_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListOthersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The only lookup, so any failure here always reports othersList.
    missingId: {
      id = R.id.othersList;
      ListView othersList = ViewBindings.findChildViewById(rootView, id);
      if (othersList == null) {
        break missingId;
      }

      // The root is stored once, with no second field for it, and this cast is the only check on
      // its type. A root of another type throws ClassCastException.
      return new DialogListOthersBinding((RelativeLayout) rootView, othersList);
    }
    // Reached only after the break, when id still holds R.id.othersList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
