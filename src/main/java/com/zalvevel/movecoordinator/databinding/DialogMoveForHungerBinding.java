/*
 * Binds the dialog_move_for_hunger layout: a Button, an EditText for boxes, three ImageViews and a
 * title TextView, under a RelativeLayout root. The two inflate overloads create the tree from that
 * layout and pass it to bind. bind checks the six children one by one, in the order they are
 * declared. The resulting object only hands out views that were found, and the first absent id is
 * reported in the exception text.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogMoveForHungerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBoxes;

  @NonNull
  public final EditText edtBoxes;

  @NonNull
  public final ImageView imgBackMoveForHunger;

  @NonNull
  public final ImageView imgMoveForHungerL;

  @NonNull
  public final ImageView imgSoup;

  @NonNull
  public final TextView txtTitleMoveHunger;

  /**
   * Holds references only; the constructor does no lookups or checks of its own, and bind is the
   * only place that supplies its arguments.
   */
  private DialogMoveForHungerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBoxes,
      @NonNull EditText edtBoxes, @NonNull ImageView imgBackMoveForHunger,
      @NonNull ImageView imgMoveForHungerL, @NonNull ImageView imgSoup,
      @NonNull TextView txtTitleMoveHunger) {
    this.rootView = rootView;
    this.btnBoxes = btnBoxes;
    this.edtBoxes = edtBoxes;
    this.imgBackMoveForHunger = imgBackMoveForHunger;
    this.imgMoveForHungerL = imgMoveForHungerL;
    this.imgSoup = imgSoup;
    this.txtTitleMoveHunger = txtTitleMoveHunger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveForHungerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no container, so root layout params from the XML that rely on a parent are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveForHungerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs as its
    // rootView; the manual addView keeps attachToParent meaningful.
    View root = inflater.inflate(R.layout.dialog_move_for_hunger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveForHungerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id before searching, so a break always leaves id pointing at the failed
    // view; if edtBoxes were missing, id would equal R.id.edtBoxes and the later lookups would be
    // skipped.
    missingId: {
      id = R.id.btnBoxes;
      Button btnBoxes = ViewBindings.findChildViewById(rootView, id);
      if (btnBoxes == null) {
        break missingId;
      }

      id = R.id.edtBoxes;
      EditText edtBoxes = ViewBindings.findChildViewById(rootView, id);
      if (edtBoxes == null) {
        break missingId;
      }

      id = R.id.imgBackMoveForHunger;
      ImageView imgBackMoveForHunger = ViewBindings.findChildViewById(rootView, id);
      if (imgBackMoveForHunger == null) {
        break missingId;
      }

      id = R.id.imgMoveForHungerL;
      ImageView imgMoveForHungerL = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveForHungerL == null) {
        break missingId;
      }

      id = R.id.imgSoup;
      ImageView imgSoup = ViewBindings.findChildViewById(rootView, id);
      if (imgSoup == null) {
        break missingId;
      }

      id = R.id.txtTitleMoveHunger;
      TextView txtTitleMoveHunger = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMoveHunger == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails with ClassCastException, not the missing-view error.
      return new DialogMoveForHungerBinding((RelativeLayout) rootView, btnBoxes, edtBoxes,
          imgBackMoveForHunger, imgMoveForHungerL, imgSoup, txtTitleMoveHunger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
