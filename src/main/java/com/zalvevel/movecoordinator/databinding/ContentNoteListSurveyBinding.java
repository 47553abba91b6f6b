/*
 * Binds the survey note-list layout, whose LinearLayout root holds an edit button, an add image
 * and a list. inflate creates the view tree and passes it to bind, which checks the three children
 * in order and fails on the first one that is missing. The root is exposed both through getRoot
 * and through the lnync field.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * A view binding for {@link LinearLayout} within a binding file.
 */
public final class ContentNoteListSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditNoteList;

  @NonNull
  public final ImageView imgAddNoteList;

  @NonNull
  public final ListView listMainNoteList;

  @NonNull
  public final LinearLayout lnync;

  private ContentNoteListSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEditNoteList, @NonNull ImageView imgAddNoteList,
      @NonNull ListView listMainNoteList, @NonNull LinearLayout lnync) {
    this.rootView = rootView;
    this.btnEditNoteList = btnEditNoteList;
    this.imgAddNoteList = imgAddNoteList;
    this.listMainNoteList = listMainNoteList;
    this.lnync = lnync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoteListSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoteListSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. When attachToParent
    // is true, parent must be non-null, and the root is then added as its last child.
    View root = inflater.inflate(R.layout.content_note_list_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoteListSurveyBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnEditNoteList;
      Button btnEditNoteList = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNoteList == null) {
        break missingId;
      }

      id = R.id.imgAddNoteList;
      ImageView imgAddNoteList = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNoteList == null) {
        break missingId;
      }

      id = R.id.list_MainNoteList;
      ListView listMainNoteList = ViewBindings.findChildViewById(rootView, id);
      if (listMainNoteList == null) {
        break missingId;
      }

      // This is not a child lookup, so it cannot fail. It only casts the root, which must be a
      // LinearLayout or a ClassCastException is thrown.
      LinearLayout lnync = (LinearLayout) rootView;

      return new ContentNoteListSurveyBinding((LinearLayout) rootView, btnEditNoteList,
          imgAddNoteList, listMainNoteList, lnync);
    }
    // Example: a layout without list_MainNoteList leaves id at R.id.list_MainNoteList after the
    // break, and the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
