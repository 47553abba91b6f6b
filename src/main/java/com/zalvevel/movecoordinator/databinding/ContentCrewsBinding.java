/*
 * Gives typed access to the two views of the content_crews layout: a RecyclerView and a TextView
 * below a ConstraintLayout root. inflate builds the tree and hands it to bind, which checks both
 * ids in turn and throws on the first one missing.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentCrewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCrews;

  @NonNull
  public final TextView txtTitleCrews;

  private ContentCrewsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCrews,
      @NonNull TextView txtTitleCrews) {
    this.rootView = rootView;
    this.rvCrews = rvCrews;
    this.txtTitleCrews = txtTitleCrews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCrewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCrewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_crews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCrewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvCrews;
      RecyclerView rvCrews = ViewBindings.findChildViewById(rootView, id);
      if (rvCrews == null) {
        break missingId;
      }

      id = R.id.txtTitleCrews;
      TextView txtTitleCrews = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCrews == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // have passed.
      return new ContentCrewsBinding((ConstraintLayout) rootView, rvCrews, txtTitleCrews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rvCrews is found but txtTitleCrews is not, id holds R.id.txtTitleCrews and the
    // message ends in id/txtTitleCrews.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
