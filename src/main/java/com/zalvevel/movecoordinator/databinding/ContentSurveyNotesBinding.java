/*
 * Binds the content_survey_notes tree, rooted at a LinearLayout, to typed fields for four buttons,
 * an image, a top RelativeLayout and a ListView. inflate builds the tree and calls bind, which
 * looks up the seven required children in order and throws a NullPointerException naming the first
 * one absent. lyCenter, lyLeft and lyRight are looked up without a check and may be null.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentSurveyNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdditional;

  @NonNull
  public final Button btnBackToOthers;

  @NonNull
  public final Button btnEditNotes;

  @NonNull
  public final Button btnNotesDiag;

  @NonNull
  public final ImageView imgAddNote;

  /**
   * Holds the cast root itself, so this field and getRoot return one LinearLayout instance.
   */
  @NonNull
  public final LinearLayout lnync;

  /**
   * May be null, because bind accepts a tree without this child; the same holds for lyLeft and
   * lyRight.
   */
  @Nullable
  public final LinearLayout lyCenter;

  @Nullable
  public final LinearLayout lyLeft;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final ListView noteList;

  private ContentSurveyNotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdditional,
      @NonNull Button btnBackToOthers, @NonNull Button btnEditNotes, @NonNull Button btnNotesDiag,
      @NonNull ImageView imgAddNote, @NonNull LinearLayout lnync, @Nullable LinearLayout lyCenter,
      @Nullable LinearLayout lyLeft, @Nullable LinearLayout lyRight, @NonNull RelativeLayout lytop,
      @NonNull ListView noteList) {
    this.rootView = rootView;
    this.btnAdditional = btnAdditional;
    this.btnBackToOthers = btnBackToOthers;
    this.btnEditNotes = btnEditNotes;
    this.btnNotesDiag = btnNotesDiag;
    this.imgAddNote = imgAddNote;
    this.lnync = lnync;
    this.lyCenter = lyCenter;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lytop = lytop;
    this.noteList = noteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSurveyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSurveyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_survey_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSurveyNotesBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_additional;
      Button btnAdditional = ViewBindings.findChildViewById(rootView, id);
      if (btnAdditional == null) {
        break missingId;
      }

      id = R.id.btn_back_toOthers;
      Button btnBackToOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToOthers == null) {
        break missingId;
      }

      id = R.id.btnEditNotes;
      Button btnEditNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNotes == null) {
        break missingId;
      }

      id = R.id.btn_notes_diag;
      Button btnNotesDiag = ViewBindings.findChildViewById(rootView, id);
      if (btnNotesDiag == null) {
        break missingId;
      }

      id = R.id.imgAddNote;
      ImageView imgAddNote = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNote == null) {
        break missingId;
      }

      // Taken from the root instead of searched, because the child search skips the root; a root
      // of another type fails with ClassCastException.
      LinearLayout lnync = (LinearLayout) rootView;

      // These three lookups leave id untouched, so if note_list is later missing the error still
      // names note_list and never one of these.
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.note_list;
      ListView noteList = ViewBindings.findChildViewById(rootView, id);
      if (noteList == null) {
        break missingId;
      }

      // Reached only when all seven required views exist; argument order must match the
      // constructor, since several parameters share the type Button or LinearLayout.
      return new ContentSurveyNotesBinding((LinearLayout) rootView, btnAdditional, btnBackToOthers,
          btnEditNotes, btnNotesDiag, imgAddNote, lnync, lyCenter, lyLeft, lyRight, lytop,
          noteList);
    }
    // For example, with no btn_additional in the tree, binding stops at the first lookup and the
    // message ends with id/btn_additional.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
