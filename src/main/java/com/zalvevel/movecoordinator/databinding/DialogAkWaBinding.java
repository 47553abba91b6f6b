/*
 * Binds the dialog_ak_wa layout, which has a RelativeLayout root, to typed fields. inflate creates
 * the tree and passes the root to bind. bind finds three descendants by id and takes a fourth
 * reference straight from the root, then hands all of them to the private constructor. A missing
 * descendant stops the lookups and throws with that view's resource name.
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

public final class DialogAkWaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackGetFromTariff;

  /**
   * Same object as rootView: bind assigns the root itself here, so this field and getRoot() return
   * one view.
   */
  @NonNull
  public final RelativeLayout getFromTariff;

  @NonNull
  public final ListView listPorts;

  /**
   * A nested RelativeLayout inside the root, found by id like the other children.
   */
  @NonNull
  public final RelativeLayout rlyBox1;

  private DialogAkWaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackGetFromTariff, @NonNull RelativeLayout getFromTariff,
      @NonNull ListView listPorts, @NonNull RelativeLayout rlyBox1) {
    this.rootView = rootView;
    this.btnBackGetFromTariff = btnBackGetFromTariff;
    this.getFromTariff = getFromTariff;
    this.listPorts = listPorts;
    this.rlyBox1 = rlyBox1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAkWaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAkWaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a RelativeLayout, since bind casts it twice, once for rootView and once for
    // getFromTariff.
    View root = inflater.inflate(R.layout.dialog_ak_wa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAkWaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, and id then holds the lookup that failed.
    missingId: {
      id = R.id.btnBackGetFromTariff;
      ImageButton btnBackGetFromTariff = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGetFromTariff == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root's own view is
      // taken by casting rather than by lookup, and no id is recorded for it; this step cannot
      // fail with the missing-view error.
      RelativeLayout getFromTariff = (RelativeLayout) rootView;

      id = R.id.listPorts;
      ListView listPorts = ViewBindings.findChildViewById(rootView, id);
      if (listPorts == null) {
        break missingId;
      }

      id = R.id.rlyBox1;
      RelativeLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox1 == null) {
        break missingId;
      }

      return new DialogAkWaBinding((RelativeLayout) rootView, btnBackGetFromTariff, getFromTariff,
          listPorts, rlyBox1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
