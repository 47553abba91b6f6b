/*
 * Binds a ConstraintLayout-rooted layout that holds one RecyclerView. inflate builds the views and
 * bind fetches the list by ID, throwing NullPointerException with the resource name when the list
 * is absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * A view binding for {@link ConstraintLayout} within a binding file.
 */
public final class ContentNotesVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNotesVideos;

  private ContentNotesVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNotesVideos) {
    this.rootView = rootView;
    this.rvNotesVideos = rvNotesVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotesVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotesVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the view passed to bind is always the layout
    // root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.content_notes_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotesVideosBinding bind(@NonNull View rootView) {
    // Only one lookup happens, so on failure id always names rvNotesVideos.
    int id;
    missingId: {
      id = R.id.rvNotesVideos;
      RecyclerView rvNotesVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvNotesVideos == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ContentNotesVideosBinding((ConstraintLayout) rootView, rvNotesVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
