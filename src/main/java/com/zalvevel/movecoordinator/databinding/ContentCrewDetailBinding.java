/*
 * Binds the twelve child views of the content_crew_detail layout to typed fields under a
 * ConstraintLayout root, among them a description field, an add-file container, a notes
 * RecyclerView and a survey progress overlay. Both inflate overloads create the view tree and hand
 * it to bind, which resolves the children one id at a time. bind throws NullPointerException
 * naming the first id it cannot find. The private constructor is called only after every lookup
 * succeeds, so a returned binding holds non-null views throughout.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentCrewDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as ConstraintLayout, so the add-file control is a layout container, not a
   * Button. The generic lookup in bind returns it as this type, so a different view class under
   * that id fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnAddFile;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final ImageView imgAdjustTime;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final RecyclerView rvNotesVideoCrew;

  @NonNull
  public final TextView txtAdjustTimeTitle;

  @NonNull
  public final TextView txtCrewDetail;

  @NonNull
  public final TextView txtDescriptionTitle;

  @NonNull
  public final TextView txtProgressSurvey;

  @NonNull
  public final TextView txtSubTitleCrewDetail;

  /**
   * This is declared as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View vSeparatorItem;

  private ContentCrewDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAddFile, @NonNull EditText edtDescription,
      @NonNull ImageView imgAdjustTime, @NonNull ProgressBar pbLoadSurvey,
      @NonNull RelativeLayout rlProgressSurvey, @NonNull RecyclerView rvNotesVideoCrew,
      @NonNull TextView txtAdjustTimeTitle, @NonNull TextView txtCrewDetail,
      @NonNull TextView txtDescriptionTitle, @NonNull TextView txtProgressSurvey,
      @NonNull TextView txtSubTitleCrewDetail, @NonNull View vSeparatorItem) {
    this.rootView = rootView;
    this.btnAddFile = btnAddFile;
    this.edtDescription = edtDescription;
    this.imgAdjustTime = imgAdjustTime;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.rvNotesVideoCrew = rvNotesVideoCrew;
    this.txtAdjustTimeTitle = txtAdjustTimeTitle;
    this.txtCrewDetail = txtCrewDetail;
    this.txtDescriptionTitle = txtDescriptionTitle;
    this.txtProgressSurvey = txtProgressSurvey;
    this.txtSubTitleCrewDetail = txtSubTitleCrewDetail;
    this.vSeparatorItem = vSeparatorItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCrewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCrewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent.
    // bind needs that root, because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.content_crew_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCrewDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Twelve lookups follow in declaration order, and a null from any of them skips the rest. A
      // layout missing both txtCrewDetail and vSeparatorItem reports only txtCrewDetail.
      id = R.id.btnAddFile;
      ConstraintLayout btnAddFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFile == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.imgAdjustTime;
      ImageView imgAdjustTime = ViewBindings.findChildViewById(rootView, id);
      if (imgAdjustTime == null) {
        break missingId;
      }

      id = R.id.pbLoadSurvey;
      ProgressBar pbLoadSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadSurvey == null) {
        break missingId;
      }

      id = R.id.rlProgressSurvey;
      RelativeLayout rlProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressSurvey == null) {
        break missingId;
      }

      id = R.id.rvNotesVideoCrew;
      RecyclerView rvNotesVideoCrew = ViewBindings.findChildViewById(rootView, id);
      if (rvNotesVideoCrew == null) {
        break missingId;
      }

      id = R.id.txtAdjustTimeTitle;
      TextView txtAdjustTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustTimeTitle == null) {
        break missingId;
      }

      id = R.id.txtCrewDetail;
      TextView txtCrewDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtCrewDetail == null) {
        break missingId;
      }

      id = R.id.txtDescriptionTitle;
      TextView txtDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      id = R.id.txtSubTitleCrewDetail;
      TextView txtSubTitleCrewDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleCrewDetail == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twelve children resolved.
      id = R.id.vSeparatorItem;
      View vSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vSeparatorItem == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // even when every child was found.
      return new ContentCrewDetailBinding((ConstraintLayout) rootView, btnAddFile, edtDescription,
          imgAdjustTime, pbLoadSurvey, rlProgressSurvey, rvNotesVideoCrew, txtAdjustTimeTitle,
          txtCrewDetail, txtDescriptionTitle, txtProgressSurvey, txtSubTitleCrewDetail,
          vSeparatorItem);
    }
    // This runs only after a break, when id holds the failed lookup. getResourceName turns that id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
