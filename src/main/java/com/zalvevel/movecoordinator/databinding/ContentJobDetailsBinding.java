/*
 * Holds typed references into one large view tree with a RelativeLayout root: text views, three
 * buttons, an edit field, image views, linear and relative containers, two RecyclerViews, a
 * Spinner, a progress bar and plain divider views. The inflate overloads build the tree and pass
 * it to bind, which resolves the children in a fixed order. 33 lookups are required and stop at
 * the first miss with a NullPointerException naming that ID, while four are optional and may leave
 * their fields null. The root itself is kept twice, as rootView and as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentJobDetailsBinding implements ViewBinding {
  /**
   * Same object as lnync; getRoot returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TitleBulky;

  @NonNull
  public final TextView TitleItem;

  @NonNull
  public final TextView TitlePack;

  @NonNull
  public final Button btnBackToInformation;

  @NonNull
  public final Button btnJobAccessinfo;

  @NonNull
  public final Button btnJobDetails;

  @NonNull
  public final EditText edtItemDetails;

  /**
   * bind stores whatever this lookup returns without a check, so code reading this field must test
   * it for null even after a successful bind.
   */
  @Nullable
  public final ImageView imgBox;

  @NonNull
  public final ImageView imgBulk;

  @NonNull
  public final ImageView imgCP;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgPBO;

  /**
   * Not a child lookup: bind fills this with the root view cast to RelativeLayout, so it is the
   * very object getRoot returns.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final LinearLayout lyBulky;

  @Nullable
  public final LinearLayout lyCenter;

  @Nullable
  public final LinearLayout lyLeft;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final LinearLayout lyitem;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final ProgressBar pbLoadSurvey;

  @NonNull
  public final RelativeLayout rlCategories;

  @NonNull
  public final RelativeLayout rlFindItem;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final RelativeLayout rlProgressSurvey;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final RelativeLayout ryCPPBO;

  @NonNull
  public final Spinner spItemsDetails;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtProgressSurvey;

  /**
   * Declared as plain View, so any widget under these IDs is accepted, whereas the typed fields
   * above throw ClassCastException inside bind when the view found under their ID has an
   * incompatible class.
   */
  @NonNull
  public final View viewBottomDetails;

  @NonNull
  public final View viewMiddleDetails;

  @NonNull
  public final View viewSeparation1;

  @NonNull
  public final View viewSeparation2;

  @NonNull
  public final View viewSeparation3;

  @NonNull
  public final View viewSeparation4;

  @NonNull
  public final View viewTopDetails;

  private ContentJobDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView TitleBulky,
      @NonNull TextView TitleItem, @NonNull TextView TitlePack,
      @NonNull Button btnBackToInformation, @NonNull Button btnJobAccessinfo,
      @NonNull Button btnJobDetails, @NonNull EditText edtItemDetails, @Nullable ImageView imgBox,
      @NonNull ImageView imgBulk, @NonNull ImageView imgCP, @NonNull ImageView imgCategory,
      @NonNull ImageView imgItem, @NonNull ImageView imgPBO, @NonNull RelativeLayout lnync,
      @NonNull LinearLayout lyBulky, @Nullable LinearLayout lyCenter, @Nullable LinearLayout lyLeft,
      @Nullable LinearLayout lyRight, @NonNull LinearLayout lyitem, @NonNull RelativeLayout lytop,
      @NonNull ProgressBar pbLoadSurvey, @NonNull RelativeLayout rlCategories,
      @NonNull RelativeLayout rlFindItem, @NonNull RelativeLayout rlOption,
      @NonNull RelativeLayout rlProgressSurvey, @NonNull RecyclerView rvDetail,
      @NonNull RecyclerView rvRoom, @NonNull RelativeLayout ryCPPBO,
      @NonNull Spinner spItemsDetails, @NonNull TextView txtCategory,
      @NonNull TextView txtProgressSurvey, @NonNull View viewBottomDetails,
      @NonNull View viewMiddleDetails, @NonNull View viewSeparation1, @NonNull View viewSeparation2,
      @NonNull View viewSeparation3, @NonNull View viewSeparation4, @NonNull View viewTopDetails) {
    this.rootView = rootView;
    this.TitleBulky = TitleBulky;
    this.TitleItem = TitleItem;
    this.TitlePack = TitlePack;
    this.btnBackToInformation = btnBackToInformation;
    this.btnJobAccessinfo = btnJobAccessinfo;
    this.btnJobDetails = btnJobDetails;
    this.edtItemDetails = edtItemDetails;
    this.imgBox = imgBox;
    this.imgBulk = imgBulk;
    this.imgCP = imgCP;
    this.imgCategory = imgCategory;
    this.imgItem = imgItem;
    this.imgPBO = imgPBO;
    this.lnync = lnync;
    this.lyBulky = lyBulky;
    this.lyCenter = lyCenter;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lyitem = lyitem;
    this.lytop = lytop;
    this.pbLoadSurvey = pbLoadSurvey;
    this.rlCategories = rlCategories;
    this.rlFindItem = rlFindItem;
    this.rlOption = rlOption;
    this.rlProgressSurvey = rlProgressSurvey;
    this.rvDetail = rvDetail;
    this.rvRoom = rvRoom;
    this.ryCPPBO = ryCPPBO;
    this.spItemsDetails = spItemsDetails;
    this.txtCategory = txtCategory;
    this.txtProgressSurvey = txtProgressSurvey;
    this.viewBottomDetails = viewBottomDetails;
    this.viewMiddleDetails = viewMiddleDetails;
    this.viewSeparation1 = viewSeparation1;
    this.viewSeparation2 = viewSeparation2;
    this.viewSeparation3 = viewSeparation3;
    this.viewSeparation4 = viewSeparation4;
    this.viewTopDetails = viewTopDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; the parent, when
    // given, only contributes layout parameters, and addView below performs the attach.
    View root = inflater.inflate(R.layout.content_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentJobDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block used as a forward jump: a failed required lookup breaks out to the error
    // path with id set to its ID, and only the return at the end of the block leaves with a
    // binding.
    missingId: {
      id = R.id.TitleBulky;
      TextView TitleBulky = ViewBindings.findChildViewById(rootView, id);
      if (TitleBulky == null) {
        break missingId;
      }

      id = R.id.TitleItem;
      TextView TitleItem = ViewBindings.findChildViewById(rootView, id);
      if (TitleItem == null) {
        break missingId;
      }

      id = R.id.TitlePack;
      TextView TitlePack = ViewBindings.findChildViewById(rootView, id);
      if (TitlePack == null) {
        break missingId;
      }

      id = R.id.btn_back_toInformation;
      Button btnBackToInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToInformation == null) {
        break missingId;
      }

      id = R.id.btn_job_accessinfo;
      Button btnJobAccessinfo = ViewBindings.findChildViewById(rootView, id);
      if (btnJobAccessinfo == null) {
        break missingId;
      }

      id = R.id.btn_job_details;
      Button btnJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnJobDetails == null) {
        break missingId;
      }

      id = R.id.edtItemDetails;
      EditText edtItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtItemDetails == null) {
        break missingId;
      }

      // Optional view: present only in some layout variants
      ImageView imgBox = ViewBindings.findChildViewById(rootView, R.id.imgBox);

      // The imgBox lookup above did not touch id, so id held the edit field's ID until this line;
      // a null imgBox never leads to the error path.
      id = R.id.imgBulk;
      ImageView imgBulk = ViewBindings.findChildViewById(rootView, id);
      if (imgBulk == null) {
        break missingId;
      }

      id = R.id.imgCP;
      ImageView imgCP = ViewBindings.findChildViewById(rootView, id);
      if (imgCP == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgPBO;
      ImageView imgPBO = ViewBindings.findChildViewById(rootView, id);
      if (imgPBO == null) {
        break missingId;
      }

      // The root is reused as lnync instead of being searched for; this cast runs before lyBulky
      // is looked up, so a root that is not a RelativeLayout fails with ClassCastException, not
      // with the missing-view error.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.lyBulky;
      LinearLayout lyBulky = ViewBindings.findChildViewById(rootView, id);
      if (lyBulky == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      // As with lyCenter, these two lookups neither assign id nor check for null, so they can
      // never break out or change which ID the error message reports.
      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      // Required lookups resume here, and their order decides which absent view gets reported: if
      // both lyitem and rvRoom are missing, the break happens at lyitem, so the message names
      // lyitem.
      id = R.id.lyitem;
      LinearLayout lyitem = ViewBindings.findChildViewById(rootView, id);
      if (lyitem == null) {
        break missingId;
      }

      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.pbLoadSurvey;
      ProgressBar pbLoadSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadSurvey == null) {
        break missingId;
      }

      id = R.id.rlCategories;
      RelativeLayout rlCategories = ViewBindings.findChildViewById(rootView, id);
      if (rlCategories == null) {
        break missingId;
      }

      id = R.id.rlFindItem;
      RelativeLayout rlFindItem = ViewBindings.findChildViewById(rootView, id);
      if (rlFindItem == null) {
        break missingId;
      }

      id = R.id.rlOption;
      RelativeLayout rlOption = ViewBindings.findChildViewById(rootView, id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.rlProgressSurvey;
      RelativeLayout rlProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressSurvey == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rvRoom;
      RecyclerView rvRoom = ViewBindings.findChildViewById(rootView, id);
      if (rvRoom == null) {
        break missingId;
      }

      // The ID constant is written ry_CP_PBO while the field is ryCPPBO; the error message would
      // show the resource's own name, not the field name.
      id = R.id.ry_CP_PBO;
      RelativeLayout ryCPPBO = ViewBindings.findChildViewById(rootView, id);
      if (ryCPPBO == null) {
        break missingId;
      }

      id = R.id.spItemsDetails;
      Spinner spItemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (spItemsDetails == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtProgressSurvey;
      TextView txtProgressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressSurvey == null) {
        break missingId;
      }

      // The divider views below are required like the rest, and the first one absent ends the
      // block with its ID in id.
      id = R.id.viewBottomDetails;
      View viewBottomDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDetails == null) {
        break missingId;
      }

      id = R.id.viewMiddleDetails;
      View viewMiddleDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleDetails == null) {
        break missingId;
      }

      id = R.id.viewSeparation1;
      View viewSeparation1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation1 == null) {
        break missingId;
      }

      id = R.id.viewSeparation2;
      View viewSeparation2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation2 == null) {
        break missingId;
      }

      id = R.id.viewSeparation3;
      View viewSeparation3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation3 == null) {
        break missingId;
      }

      id = R.id.viewSeparation4;
      View viewSeparation4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation4 == null) {
        break missingId;
      }

      id = R.id.viewTopDetails;
      View viewTopDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDetails == null) {
        break missingId;
      }

      // At this point all 33 required references are non-null; the four optional ones go in as
      // found, possibly null, and the root goes in twice, once as rootView and once as lnync.
      return new ContentJobDetailsBinding((RelativeLayout) rootView, TitleBulky, TitleItem,
          TitlePack, btnBackToInformation, btnJobAccessinfo, btnJobDetails, edtItemDetails, imgBox,
          imgBulk, imgCP, imgCategory, imgItem, imgPBO, lnync, lyBulky, lyCenter, lyLeft, lyRight,
          lyitem, lytop, pbLoadSurvey, rlCategories, rlFindItem, rlOption, rlProgressSurvey,
          rvDetail, rvRoom, ryCPPBO, spItemsDetails, txtCategory, txtProgressSurvey,
          viewBottomDetails, viewMiddleDetails, viewSeparation1, viewSeparation2, viewSeparation3,
          viewSeparation4, viewTopDetails);
    }
    // Reached only through a break. The result has the form com.zalvevel.movecoordinator:id/rvRoom.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception comes from bind, so a layout lacking any required ID fails as soon as the
    // binding is created rather than at the field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
