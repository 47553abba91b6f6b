/*
 * Binds the content_access_info layout, a LinearLayout root with four buttons, a grid, a list and
 * several nested layouts. bind looks up the required views in a fixed order and throws a
 * NullPointerException naming the first one missing. lyCentert, lyLeft and lyRight are looked up
 * without a check and may be null, and lnync is the root itself. The holder is built only after
 * every required lookup succeeds.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentAccessInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccessInfo;

  @NonNull
  public final Button btnBackToDetail;

  @NonNull
  public final Button btnEditAccessInfo;

  @NonNull
  public final Button btnOthers;

  @NonNull
  public final GridView gvAccessInfo;

  @NonNull
  public final ListView listAccessInfo;

  /**
   * The same object as rootView, set from the root in bind.
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final RelativeLayout lyCenter;

  /**
   * Nullable because bind stores whatever the lookup returns, without a check, so callers must
   * test for null before use.
   */
  @Nullable
  public final LinearLayout lyCentert;

  @Nullable
  public final LinearLayout lyLeft;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final RelativeLayout lytop;

  private ContentAccessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccessInfo, @NonNull Button btnBackToDetail,
      @NonNull Button btnEditAccessInfo, @NonNull Button btnOthers, @NonNull GridView gvAccessInfo,
      @NonNull ListView listAccessInfo, @NonNull LinearLayout lnync, @NonNull RelativeLayout lyCenter,
      @Nullable LinearLayout lyCentert, @Nullable LinearLayout lyLeft, @Nullable LinearLayout lyRight,
      @NonNull RelativeLayout lytop) {
    this.rootView = rootView;
    this.btnAccessInfo = btnAccessInfo;
    this.btnBackToDetail = btnBackToDetail;
    this.btnEditAccessInfo = btnEditAccessInfo;
    this.btnOthers = btnOthers;
    this.gvAccessInfo = gvAccessInfo;
    this.listAccessInfo = listAccessInfo;
    this.lnync = lnync;
    this.lyCenter = lyCenter;
    this.lyCentert = lyCentert;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lytop = lytop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAccessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAccessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated under parent with attachToRoot false, so attaching happens only below, where a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.content_access_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAccessInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Required lookups run from btn_access_info to lyCenter and then lytop; the first null
      // breaks out with id set to that view.
      id = R.id.btn_access_info;
      Button btnAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAccessInfo == null) {
        break missingId;
      }

      id = R.id.btn_back_toDetail;
      Button btnBackToDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToDetail == null) {
        break missingId;
      }

      id = R.id.btnEditAccessInfo;
      Button btnEditAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAccessInfo == null) {
        break missingId;
      }

      id = R.id.btn_others;
      Button btnOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnOthers == null) {
        break missingId;
      }

      id = R.id.gvAccessInfo;
      GridView gvAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (gvAccessInfo == null) {
        break missingId;
      }

      id = R.id.listAccessInfo;
      ListView listAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (listAccessInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and reused as lnync; no id is assigned, and a root of
      // another type throws ClassCastException here.
      LinearLayout lnync = (LinearLayout) rootView;

      id = R.id.lyCenter;
      RelativeLayout lyCenter = ViewBindings.findChildViewById(rootView, id);
      if (lyCenter == null) {
        break missingId;
      }

      // These layouts are optional and may be null.
      LinearLayout lyCentert = ViewBindings.findChildViewById(rootView, R.id.lyCentert);

      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      // id is set again here, since the optional lookups above left it at R.id.lyCenter; a missing
      // lytop is reported by its own name.
      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      // Argument order follows the constructor, with the three nullable layouts between lyCenter
      // and lytop.
      return new ContentAccessInfoBinding((LinearLayout) rootView, btnAccessInfo, btnBackToDetail,
          btnEditAccessInfo, btnOthers, gvAccessInfo, listAccessInfo, lnync, lyCenter, lyCentert,
          lyLeft, lyRight, lytop);
    }
    // Example: with every button, the grid and the list found but lyCenter absent, id is
    // R.id.lyCenter and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
