/*
 * Binds the dialog_list_services layout: a back ImageButton, a ListView, a RelativeLayout box and
 * a plain View, all under a RelativeLayout root. Both inflate overloads end in bind. bind looks up
 * each required child in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. Callers reach single views through the public final fields and the whole
 * tree through getRoot.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogListServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackListItem;

  @NonNull
  public final ListView listServices;

  @NonNull
  public final RelativeLayout rlyBox1;

  @NonNull
  public final RelativeLayout rlyListItem;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after every lookup succeeded, so each field of a live instance is
   * non-null.
   */
  private DialogListServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackListItem, @NonNull ListView listServices,
      @NonNull RelativeLayout rlyBox1, @NonNull RelativeLayout rlyListItem, @NonNull View view1) {
    this.rootView = rootView;
    this.btnBackListItem = btnBackListItem;
    this.listServices = listServices;
    this.rlyBox1 = rlyBox1;
    this.rlyListItem = rlyListItem;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself and not the parent, so
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListServicesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnBackListItem;
      ImageButton btnBackListItem = ViewBindings.findChildViewById(rootView, id);
      if (btnBackListItem == null) {
        break missingId;
      }

      id = R.id.listServices;
      ListView listServices = ViewBindings.findChildViewById(rootView, id);
      if (listServices == null) {
        break missingId;
      }

      id = R.id.rlyBox1;
      RelativeLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox1 == null) {
        break missingId;
      }

      // The root doubles as rlyListItem, so this field and getRoot hold the same object; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlyListItem = (RelativeLayout) rootView;

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogListServicesBinding((RelativeLayout) rootView, btnBackListItem, listServices,
          rlyBox1, rlyListItem, view1);
    }
    // Only reached by a break, so id still holds the failed lookup; a missing ListView leaves
    // R.id.listServices here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
