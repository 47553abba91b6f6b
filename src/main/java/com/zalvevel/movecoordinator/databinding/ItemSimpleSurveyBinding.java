/*
 * Binds the item_simple_survey layout, a RelativeLayout root with a delete image button and a text
 * view, both required. inflate creates the tree and bind resolves the two children by id, throwing
 * with the first missing one's resource name; the resulting object keeps direct references for the
 * caller.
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
public final class ItemSimpleSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgDeleteText;

  @NonNull
  public final TextView txtSimpleText;

  /**
   * Only bind calls this, after confirming that both children exist.
   */
  private ItemSimpleSurveyBinding(@NonNull RelativeLayout rootView,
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
  public static ItemSimpleSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the explicit addView below needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simple_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The button is checked first, so if both children are absent the error names imgDeleteText.
      id = R.id.imgDeleteText;
      ImageButton imgDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteText == null) {
        break missingId;
      }

      id = R.id.txtSimpleText;
      TextView txtSimpleText = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSimpleSurveyBinding((RelativeLayout) rootView, imgDeleteText, txtSimpleText);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
