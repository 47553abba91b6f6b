/*
 * Gives typed, final references to the views of the content_upload_scan_id layout, so callers
 * reach them as fields instead of looking each one up. Both inflate overloads inflate that layout
 * and pass its root to bind, and bind can also be called directly on a view already inflated from
 * it. bind looks up ten child views by id in a fixed order. It either returns a fully populated
 * instance or throws, naming the first id it could not find. The private constructor sets each
 * field once, and no field is reassigned after that.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * @noinspection ALL
 */
public final class ContentUploadScanIdBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot; bind obtains it by casting its argument, not by
   * an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnUploadScanId;

  @NonNull
  public final ImageButton imgBtnCamera;

  @NonNull
  public final ImageButton imgBtnGallery;

  @NonNull
  public final ImageView imgScanId;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final TextView txtAdjustTimeTitle;

  @NonNull
  public final TextView txtFromCamera;

  @NonNull
  public final TextView txtFromGallery;

  @NonNull
  public final TextView txtProgressSurvey;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * backs the non-null annotations on the fields.
   */
  private ContentUploadScanIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnUploadScanId, @NonNull ImageButton imgBtnCamera,
      @NonNull ImageButton imgBtnGallery, @NonNull ImageView imgScanId,
      @NonNull ProgressBar pbLoadSurvey, @NonNull RelativeLayout rlProgressSurvey,
      @NonNull TextView txtAdjustTimeTitle, @NonNull TextView txtFromCamera,
      @NonNull TextView txtFromGallery, @NonNull TextView txtProgressSurvey) {
    this.rootView = rootView;
    this.btnUploadScanId = btnUploadScanId;
    this.imgBtnCamera = imgBtnCamera;
    this.imgBtnGallery = imgBtnGallery;
    this.imgScanId = imgScanId;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlProgressSurvey = rlProgressSurvey;
    this.txtAdjustTimeTitle = txtAdjustTimeTitle;
    this.txtFromCamera = txtFromCamera;
    this.txtFromGallery = txtFromGallery;
    this.txtProgressSurvey = txtProgressSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUploadScanIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it is used only to build the
   * root's layout params; attaching, when asked, happens through addView. Passing attachToParent
   * true with a null parent fails at that addView call.
   */
  @NonNull
  public static ContentUploadScanIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_upload_scan_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUploadScanIdBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that after a break it still holds the id that failed.
    // For example, if imgBtnCamera is missing, the btnUploadScanId lookup has already passed and
    // id equals R.id.imgBtnCamera when control leaves the block.
    int id;
    missingId: {
      id = R.id.btnUploadScanId;
      ConstraintLayout btnUploadScanId = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadScanId == null) {
        break missingId;
      }

      id = R.id.imgBtnCamera;
      ImageButton imgBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCamera == null) {
        break missingId;
      }

      id = R.id.imgBtnGallery;
      ImageButton imgBtnGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnGallery == null) {
        break missingId;
      }

      id = R.id.imgScanId;
      ImageView imgScanId = ViewBindings.findChildViewById(rootView, id);
      if (imgScanId == null) {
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

      id = R.id.txtAdjustTimeTitle;
      TextView txtAdjustTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdjustTimeTitle == null) {
        break missingId;
      }

      id = R.id.txtFromCamera;
      TextView txtFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtFromCamera == null) {
        break missingId;
      }

      id = R.id.txtFromGallery;
      TextView txtFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (txtFromGallery == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown even when all ten children were found.
      return new ContentUploadScanIdBinding((ConstraintLayout) rootView, btnUploadScanId,
          imgBtnCamera, imgBtnGallery, imgScanId, pbLoadSurvey, rlProgressSurvey,
          txtAdjustTimeTitle, txtFromCamera, txtFromGallery, txtProgressSurvey);
    }
    // Reached only by a break, since the block ends in a return; getResourceName turns the numeric
    // id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
