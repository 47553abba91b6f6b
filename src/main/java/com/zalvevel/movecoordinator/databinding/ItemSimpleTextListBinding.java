/*
 * Binds the item_simple_text_list layout, exposing its RelativeLayout root twice, as rootView
 * through getRoot and as rlText, plus one required text view. inflate creates the tree first. bind
 * then casts the root for rlText without any id check, looks up txtSimpleText, and throws with its
 * resource name when it is absent.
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

/**
 * Use the {@link #inflate} method to create a new instance of
 * this class.
 */
public final class ItemSimpleTextListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView txtSimpleText;

  /**
   * rootView and rlText refer to the same object once bind has run.
   */
  private ItemSimpleTextListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlText,
      @NonNull TextView txtSimpleText) {
    this.rootView = rootView;
    this.rlText = rlText;
    this.txtSimpleText = txtSimpleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemSimpleTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_text_list, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // No lookup here: rlText is taken to be the root itself, and the search below covers only
      // descendants, so this line can fail only with ClassCastException.
      RelativeLayout rlText = (RelativeLayout) rootView;

      id = R.id.txtSimpleText;
      TextView txtSimpleText = ViewBindings.findChildViewById(rootView, id);
      if (txtSimpleText == null) {
        break missingId;
      }

      return new ItemSimpleTextListBinding((RelativeLayout) rootView, rlText, txtSimpleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
