/*
 * Binds the content_branch layout to a typed holder whose LinearLayout root also serves as the
 * lnync field, with rvBranch as the only child looked up by id. If that lookup fails, bind throws
 * a NullPointerException naming the id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same view as the root, because bind passes the root here rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final RecyclerView rvBranch;

  private ContentBranchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnync,
      @NonNull RecyclerView rvBranch) {
    this.rootView = rootView;
    this.lnync = lnync;
    this.rvBranch = rvBranch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBranchBinding bind(@NonNull View rootView) {
    // The lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before rvBranch is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rvBranch;
      RecyclerView rvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rvBranch == null) {
        break missingId;
      }

      return new ContentBranchBinding(rootView_, rootView_, rvBranch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
