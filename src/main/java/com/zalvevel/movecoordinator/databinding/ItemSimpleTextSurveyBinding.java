/*
 * Holds the delete image button and text view of the item_simple_text_survey layout, both
 * required, under a RelativeLayout root. inflate creates the tree and passes it to bind, which
 * looks the two up by id. The binding is constructed only when both exist; otherwise a
 * NullPointerException names the first missing id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Use the {@link #inflate} method to create a new instance of
 * this class.
 */
public final class ItemSimpleTextSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgDeleteText;

  @NonNull
  public final TextView txtSimpleText;

  /**
   * Private: the only caller is bind, once every child is known to be non-null.
   */
  private ItemSimpleTextSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgDeleteText, @NonNull TextView txtSimpleText) {
    this.rootView = rootView;
    this.imgDeleteText = imgDeleteText;
    this.txtSimpleText = txtSimpleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemSimpleTextSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment, if asked for, happens below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_simple_text_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgDeleteText;
      ImageButton imgDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteText == null) {
        break missingId;
      }

      // Reached only when imgDeleteText was found, so a failure at this step always names
      // txtSimpleText.
      id = R.id.txtSimpleText;
      TextView txtSimpleText = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleText == null) {
        break missingId;
      }

      return new ItemSimpleTextSurveyBinding((RelativeLayout) rootView, imgDeleteText, txtSimpleText);
    }
    // For example, a row lacking the button throws "Missing required view with ID: " plus its
    // package:id/imgDeleteText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
