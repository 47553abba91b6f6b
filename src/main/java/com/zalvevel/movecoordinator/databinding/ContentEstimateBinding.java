/*
 * Binds the content_estimate layout to typed view references. inflate creates the tree, can attach
 * it to a parent, and passes the root to bind. bind finds each child by id in a fixed order and
 * builds one holder of final fields. Every child except viewEstimate2 must be present; the first
 * absent one ends bind with a NullPointerException naming its id, while a missing viewEstimate2 is
 * stored as null. The root is cast to RelativeLayout instead of looked up, and it fills both the
 * root field and lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Each public field is set once from bind's lookups and never reassigned, so an instance keeps
 * pointing at the views of one inflated tree for as long as it is held.
 */
public final class ContentEstimateBinding implements ViewBinding {
  /**
   * Shares its object with lnync, since bind passes the same cast root for both; getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCopyEstimate;

  @NonNull
  public final ImageView imgDeleteEstimate;

  @NonNull
  public final ImageView imgFRVPEstimate;

  @NonNull
  public final ImageView imgFinishEstimate;

  @NonNull
  public final ImageView imgNotesEstimate;

  @NonNull
  public final ImageView imgReportEstimate;

  @NonNull
  public final ImageView imgTariff;

  @NonNull
  public final ImageView imgTypeTariff;

  /**
   * Typed ExpandableListView, so the view under listExp must be that class or a subclass; a plain
   * ListView with this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ExpandableListView listExp;

  /**
   * Never looked up by id: bind stores the root here, so lnync is non-null whenever an instance
   * exists and equals getRoot.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbLoadEstimated;

  @NonNull
  public final RelativeLayout rlProgressEstimated;

  @NonNull
  public final RelativeLayout rlyBox1;

  @NonNull
  public final RelativeLayout rlyBox2;

  @NonNull
  public final RelativeLayout rlyTariff;

  @NonNull
  public final RelativeLayout rlyTypeEstimate;

  @NonNull
  public final TextView txtCubiCFeet;

  @NonNull
  public final TextView txtEstimateTariff;

  @NonNull
  public final TextView txtEstimateType;

  @NonNull
  public final TextView txtEstimatedWeight;

  @NonNull
  public final TextView txtProgressEstimated;

  @NonNull
  public final TextView txtSubTotalEstimate;

  @NonNull
  public final TextView txtTariff;

  @NonNull
  public final TextView txtTaxEstimate;

  @NonNull
  public final TextView txtTotalEstimateP;

  @NonNull
  public final TextView txtTotalPacking;

  @NonNull
  public final TextView txtTypeTariff;

  @NonNull
  public final TextView txtValWeight;

  @NonNull
  public final TextView txtvalCubic;

  /**
   * view1 to view7 are typed RelativeLayout, unlike viewEstimate1, viewEstimate3 and
   * viewEstimate4, which accept any View class; turning one of view1 to view7 into another view
   * class in the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout view1;

  @NonNull
  public final RelativeLayout view2;

  @NonNull
  public final RelativeLayout view3;

  @NonNull
  public final RelativeLayout view4;

  @NonNull
  public final RelativeLayout view5;

  @NonNull
  public final RelativeLayout view6;

  @NonNull
  public final RelativeLayout view7;

  @NonNull
  public final View viewEstimate1;

  /**
   * The only nullable field: bind stores whatever its lookup returns, so callers must null-check
   * viewEstimate2 before use. Every other field is non-null once bind returns.
   */
  @Nullable
  public final View viewEstimate2;

  @NonNull
  public final View viewEstimate3;

  @NonNull
  public final View viewEstimate4;

  /**
   * Looked up last, so its absence is reported only when every earlier required view exists.
   */
  @NonNull
  public final WebView wv3;

  private ContentEstimateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCopyEstimate, @NonNull ImageView imgDeleteEstimate,
      @NonNull ImageView imgFRVPEstimate, @NonNull ImageView imgFinishEstimate,
      @NonNull ImageView imgNotesEstimate, @NonNull ImageView imgReportEstimate,
      @NonNull ImageView imgTariff, @NonNull ImageView imgTypeTariff,
      @NonNull ExpandableListView listExp, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbLoadEstimated, @NonNull RelativeLayout rlProgressEstimated,
      @NonNull RelativeLayout rlyBox1, @NonNull RelativeLayout rlyBox2,
      @NonNull RelativeLayout rlyTariff, @NonNull RelativeLayout rlyTypeEstimate,
      @NonNull TextView txtCubiCFeet, @NonNull TextView txtEstimateTariff,
      @NonNull TextView txtEstimateType, @NonNull TextView txtEstimatedWeight,
      @NonNull TextView txtProgressEstimated, @NonNull TextView txtSubTotalEstimate,
      @NonNull TextView txtTariff, @NonNull TextView txtTaxEstimate,
      @NonNull TextView txtTotalEstimateP, @NonNull TextView txtTotalPacking,
      @NonNull TextView txtTypeTariff, @NonNull TextView txtValWeight,
      @NonNull TextView txtvalCubic, @NonNull RelativeLayout view1, @NonNull RelativeLayout view2,
      @NonNull RelativeLayout view3, @NonNull RelativeLayout view4, @NonNull RelativeLayout view5,
      @NonNull RelativeLayout view6, @NonNull RelativeLayout view7, @NonNull View viewEstimate1,
      @Nullable View viewEstimate2, @NonNull View viewEstimate3, @NonNull View viewEstimate4,
      @NonNull WebView wv3) {
    this.rootView = rootView;
    this.imgCopyEstimate = imgCopyEstimate;
    this.imgDeleteEstimate = imgDeleteEstimate;
    this.imgFRVPEstimate = imgFRVPEstimate;
    this.imgFinishEstimate = imgFinishEstimate;
    this.imgNotesEstimate = imgNotesEstimate;
    this.imgReportEstimate = imgReportEstimate;
    this.imgTariff = imgTariff;
    this.imgTypeTariff = imgTypeTariff;
    this.listExp = listExp;
    this.lnync = lnync;
    this.pbLoadEstimated = pbLoadEstimated;
    this.rlProgressEstimated = rlProgressEstimated;
    this.rlyBox1 = rlyBox1;
    this.rlyBox2 = rlyBox2;
    this.rlyTariff = rlyTariff;
    this.rlyTypeEstimate = rlyTypeEstimate;
    this.txtCubiCFeet = txtCubiCFeet;
    this.txtEstimateTariff = txtEstimateTariff;
    this.txtEstimateType = txtEstimateType;
    this.txtEstimatedWeight = txtEstimatedWeight;
    this.txtProgressEstimated = txtProgressEstimated;
    this.txtSubTotalEstimate = txtSubTotalEstimate;
    this.txtTariff = txtTariff;
    this.txtTaxEstimate = txtTaxEstimate;
    this.txtTotalEstimateP = txtTotalEstimateP;
    this.txtTotalPacking = txtTotalPacking;
    this.txtTypeTariff = txtTypeTariff;
    this.txtValWeight = txtValWeight;
    this.txtvalCubic = txtvalCubic;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewEstimate1 = viewEstimate1;
    // Stored as given, which may be null when the layout has no view_estimate2.
    this.viewEstimate2 = viewEstimate2;
    this.viewEstimate3 = viewEstimate3;
    this.viewEstimate4 = viewEstimate4;
    this.wv3 = wv3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind; when the instance came from inflate, this is the
    // top of the inflated content_estimate tree.
    return rootView;
  }

  @NonNull
  public static ContentEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates without layout params from a parent and leaves the tree
    // detached; the caller attaches getRoot itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's root rather than the
    // parent; parent is still passed so the root receives layout params generated from it.
    View root = inflater.inflate(R.layout.content_estimate, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required child throws even though the tree is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ContentEstimateBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id below.
    int id;
    // Each required lookup first writes its id, so on a break id names the failed view; if
    // imgTariff is absent, id equals R.id.imgTariff and nothing after it is checked.
    missingId: {
      id = R.id.imgCopyEstimate;
      // The result is cast to the local's declared type; a view with this id but of another class
      // throws ClassCastException here rather than breaking to the error below.
      ImageView imgCopyEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyEstimate == null) {
        break missingId;
      }

      id = R.id.imgDeleteEstimate;
      ImageView imgDeleteEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteEstimate == null) {
        break missingId;
      }

      id = R.id.imgFRVPEstimate;
      ImageView imgFRVPEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgFRVPEstimate == null) {
        break missingId;
      }

      id = R.id.imgFinishEstimate;
      ImageView imgFinishEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgFinishEstimate == null) {
        break missingId;
      }

      id = R.id.imgNotesEstimate;
      ImageView imgNotesEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgNotesEstimate == null) {
        break missingId;
      }

      id = R.id.imgReportEstimate;
      ImageView imgReportEstimate = ViewBindings.findChildViewById(rootView, id);
      if (imgReportEstimate == null) {
        break missingId;
      }

      id = R.id.imgTariff;
      ImageView imgTariff = ViewBindings.findChildViewById(rootView, id);
      if (imgTariff == null) {
        break missingId;
      }

      id = R.id.imgTypeTariff;
      ImageView imgTypeTariff = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeTariff == null) {
        break missingId;
      }

      id = R.id.listExp;
      // The stricter type matters here: an absent view breaks out with the missing-id message, but
      // a present one of the wrong class stops bind with a ClassCastException instead.
      ExpandableListView listExp = ViewBindings.findChildViewById(rootView, id);
      if (listExp == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot break and leaves id at
      // R.id.listExp; a root that is not a RelativeLayout throws ClassCastException at this point.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbLoadEstimated;
      ProgressBar pbLoadEstimated = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadEstimated == null) {
        break missingId;
      }

      id = R.id.rlProgressEstimated;
      RelativeLayout rlProgressEstimated = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressEstimated == null) {
        break missingId;
      }

      id = R.id.rlyBox1;
      RelativeLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox1 == null) {
        break missingId;
      }

      id = R.id.rlyBox2;
      RelativeLayout rlyBox2 = ViewBindings.findChildViewById(rootView, id);
      if (rlyBox2 == null) {
        break missingId;
      }

      id = R.id.rlyTariff;
      RelativeLayout rlyTariff = ViewBindings.findChildViewById(rootView, id);
      if (rlyTariff == null) {
        break missingId;
      }

      id = R.id.rlyTypeEstimate;
      RelativeLayout rlyTypeEstimate = ViewBindings.findChildViewById(rootView, id);
      if (rlyTypeEstimate == null) {
        break missingId;
      }

      id = R.id.txtCubiCFeet;
      TextView txtCubiCFeet = ViewBindings.findChildViewById(rootView, id);
      if (txtCubiCFeet == null) {
        break missingId;
      }

      id = R.id.txtEstimateTariff;
      TextView txtEstimateTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimateTariff == null) {
        break missingId;
      }

      id = R.id.txtEstimateType;
      TextView txtEstimateType = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimateType == null) {
        break missingId;
      }

      id = R.id.txtEstimatedWeight;
      TextView txtEstimatedWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtEstimatedWeight == null) {
        break missingId;
      }

      id = R.id.txtProgressEstimated;
      TextView txtProgressEstimated = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressEstimated == null) {
        break missingId;
      }

      id = R.id.txtSubTotalEstimate;
      TextView txtSubTotalEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTotalEstimate == null) {
        break missingId;
      }

      id = R.id.txtTariff;
      TextView txtTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtTariff == null) {
        break missingId;
      }

      id = R.id.txtTaxEstimate;
      TextView txtTaxEstimate = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxEstimate == null) {
        break missingId;
      }

      id = R.id.txtTotalEstimateP;
      TextView txtTotalEstimateP = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEstimateP == null) {
        break missingId;
      }

      id = R.id.txtTotalPacking;
      TextView txtTotalPacking = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPacking == null) {
        break missingId;
      }

      id = R.id.txtTypeTariff;
      TextView txtTypeTariff = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeTariff == null) {
        break missingId;
      }

      id = R.id.txtValWeight;
      TextView txtValWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtValWeight == null) {
        break missingId;
      }

      id = R.id.txtvalCubic;
      TextView txtvalCubic = ViewBindings.findChildViewById(rootView, id);
      if (txtvalCubic == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      RelativeLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      RelativeLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      RelativeLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      RelativeLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      RelativeLayout view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      RelativeLayout view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The resource name view_estimate1 differs from the field name viewEstimate1, and the error
      // message reports the resource name, so a failure here shows view_estimate1.
      id = R.id.view_estimate1;
      View viewEstimate1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEstimate1 == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      View viewEstimate2 = ViewBindings.findChildViewById(rootView, R.id.view_estimate2);

      // id was not updated for viewEstimate2 because no break follows that lookup; it is set again
      // here, so a missing view_estimate3 is still reported under its own name.
      id = R.id.view_estimate3;
      View viewEstimate3 = ViewBindings.findChildViewById(rootView, id);
      if (viewEstimate3 == null) {
        break missingId;
      }

      id = R.id.view_estimate4;
      View viewEstimate4 = ViewBindings.findChildViewById(rootView, id);
      if (viewEstimate4 == null) {
        break missingId;
      }

      // Last required lookup; when it succeeds, every field except viewEstimate2 is known to be
      // non-null.
      id = R.id.wv3;
      WebView wv3 = ViewBindings.findChildViewById(rootView, id);
      if (wv3 == null) {
        break missingId;
      }

      // Reached only if every required lookup succeeded; rootView is cast again for the root
      // field, which is therefore the same object as lnync.
      return new ContentEstimateBinding((RelativeLayout) rootView, imgCopyEstimate,
          imgDeleteEstimate, imgFRVPEstimate, imgFinishEstimate, imgNotesEstimate, imgReportEstimate,
          imgTariff, imgTypeTariff, listExp, lnync, pbLoadEstimated, rlProgressEstimated, rlyBox1,
          rlyBox2, rlyTariff, rlyTypeEstimate, txtCubiCFeet, txtEstimateTariff, txtEstimateType,
          txtEstimatedWeight, txtProgressEstimated, txtSubTotalEstimate, txtTariff, txtTaxEstimate,
          txtTotalEstimateP, txtTotalPacking, txtTypeTariff, txtValWeight, txtvalCubic, view1,
          view2, view3, view4, view5, view6, view7, viewEstimate1, viewEstimate2, viewEstimate3,
          viewEstimate4, wv3);
    }
    // getResourceName gives the full name, for example "com.zalvevel.movecoordinator:id/wv3", so the
    // message shows a readable view name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line; if id had no resource name, getResourceName above would
    // throw Resources.NotFoundException first and this line would not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
