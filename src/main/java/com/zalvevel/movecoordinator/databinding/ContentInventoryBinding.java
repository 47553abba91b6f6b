/*
 * Gives typed access to the views of the content_inventory layout, whose root is a RelativeLayout.
 * inflate builds the tree and delegates to bind, which looks up seventeen child views by id in a
 * fixed order and fails on the first one missing. The private constructor then stores them, with
 * the root kept both privately as rootView and publicly as lnync. Every field is final and set
 * once, so views swapped into the tree later are not reflected here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.ClearEditText2;

public final class ContentInventoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFindDateInventory;

  /**
   * Typed as the project's ClearEditText2, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText2 edtGBLInventory;

  @NonNull
  public final ImageView imgArchive;

  @NonNull
  public final ImageView imgFindCalendarInventory;

  @NonNull
  public final ImageView imgFindGBLInventory;

  @NonNull
  public final ImageView imgRestore;

  @NonNull
  public final ImageView imgRestoreAll;

  /**
   * Same object as rootView and as getRoot(); bind assigns it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbLoadInventory;

  @NonNull
  public final RelativeLayout rlArchive;

  @NonNull
  public final RelativeLayout rlInventoryBLNumber;

  @NonNull
  public final RelativeLayout rlInventoryDate;

  @NonNull
  public final RelativeLayout rlProgressInventory;

  @NonNull
  public final RelativeLayout rlRestore;

  @NonNull
  public final RecyclerView rvInventories;

  @NonNull
  public final TextView txtProgressInventory;

  @NonNull
  public final View viewTopJobs;

  @NonNull
  public final View viewTopJobs2;

  private ContentInventoryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtFindDateInventory, @NonNull ClearEditText2 edtGBLInventory,
      @NonNull ImageView imgArchive, @NonNull ImageView imgFindCalendarInventory,
      @NonNull ImageView imgFindGBLInventory, @NonNull ImageView imgRestore,
      @NonNull ImageView imgRestoreAll, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbLoadInventory, @NonNull RelativeLayout rlArchive,
      @NonNull RelativeLayout rlInventoryBLNumber, @NonNull RelativeLayout rlInventoryDate,
      @NonNull RelativeLayout rlProgressInventory, @NonNull RelativeLayout rlRestore,
      @NonNull RecyclerView rvInventories, @NonNull TextView txtProgressInventory,
      @NonNull View viewTopJobs, @NonNull View viewTopJobs2) {
    this.rootView = rootView;
    this.edtFindDateInventory = edtFindDateInventory;
    this.edtGBLInventory = edtGBLInventory;
    this.imgArchive = imgArchive;
    this.imgFindCalendarInventory = imgFindCalendarInventory;
    this.imgFindGBLInventory = imgFindGBLInventory;
    this.imgRestore = imgRestore;
    this.imgRestoreAll = imgRestoreAll;
    this.lnync = lnync;
    this.pbLoadInventory = pbLoadInventory;
    this.rlArchive = rlArchive;
    this.rlInventoryBLNumber = rlInventoryBLNumber;
    this.rlInventoryDate = rlInventoryDate;
    this.rlProgressInventory = rlProgressInventory;
    this.rlRestore = rlRestore;
    this.rvInventories = rvInventories;
    this.txtProgressInventory = txtProgressInventory;
    this.viewTopJobs = viewTopJobs;
    this.viewTopJobs2 = viewTopJobs2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: with it set, inflate would return the
    // parent rather than this layout's root, and bind would then search the wrong tree. Attaching
    // by hand afterwards keeps root as the bound view; a null parent with attachToParent true
    // makes addView throw.
    View root = inflater.inflate(R.layout.content_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInventoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, on break, it still names the view that failed.
    // Checks run in source order and stop at the first gap: if both rlArchive and rvInventories
    // are missing, only rlArchive is reported.
    missingId: {
      id = R.id.edtFindDateInventory;
      // findChildViewById searches below rootView for a view with this id; a null result means the
      // layout has no such view under its root.
      EditText edtFindDateInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtFindDateInventory == null) {
        break missingId;
      }

      id = R.id.edtGBLInventory;
      ClearEditText2 edtGBLInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtGBLInventory == null) {
        break missingId;
      }

      id = R.id.imgArchive;
      ImageView imgArchive = ViewBindings.findChildViewById(rootView, id);
      if (imgArchive == null) {
        break missingId;
      }

      id = R.id.imgFindCalendarInventory;
      ImageView imgFindCalendarInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgFindCalendarInventory == null) {
        break missingId;
      }

      id = R.id.imgFindGBLInventory;
      ImageView imgFindGBLInventory = ViewBindings.findChildViewById(rootView, id);
      if (imgFindGBLInventory == null) {
        break missingId;
      }

      id = R.id.imgRestore;
      ImageView imgRestore = ViewBindings.findChildViewById(rootView, id);
      if (imgRestore == null) {
        break missingId;
      }

      id = R.id.imgRestoreAll;
      ImageView imgRestoreAll = ViewBindings.findChildViewById(rootView, id);
      if (imgRestoreAll == null) {
        break missingId;
      }

      // The root is cast rather than found, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbLoadInventory;
      ProgressBar pbLoadInventory = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadInventory == null) {
        break missingId;
      }

      id = R.id.rlArchive;
      RelativeLayout rlArchive = ViewBindings.findChildViewById(rootView, id);
      if (rlArchive == null) {
        break missingId;
      }

      id = R.id.rlInventoryBLNumber;
      RelativeLayout rlInventoryBLNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlInventoryBLNumber == null) {
        break missingId;
      }

      id = R.id.rlInventoryDate;
      RelativeLayout rlInventoryDate = ViewBindings.findChildViewById(rootView, id);
      if (rlInventoryDate == null) {
        break missingId;
      }

      id = R.id.rlProgressInventory;
      RelativeLayout rlProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressInventory == null) {
        break missingId;
      }

      id = R.id.rlRestore;
      RelativeLayout rlRestore = ViewBindings.findChildViewById(rootView, id);
      if (rlRestore == null) {
        break missingId;
      }

      id = R.id.rvInventories;
      RecyclerView rvInventories = ViewBindings.findChildViewById(rootView, id);
      if (rvInventories == null) {
        break missingId;
      }

      id = R.id.txtProgressInventory;
      TextView txtProgressInventory = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressInventory == null) {
        break missingId;
      }

      id = R.id.viewTopJobs;
      View viewTopJobs = ViewBindings.findChildViewById(rootView, id);
      if (viewTopJobs == null) {
        break missingId;
      }

      id = R.id.viewTopJobs2;
      View viewTopJobs2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopJobs2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every view passed to the constructor
      // is non-null, matching its @NonNull annotation.
      return new ContentInventoryBinding((RelativeLayout) rootView, edtFindDateInventory,
          edtGBLInventory, imgArchive, imgFindCalendarInventory, imgFindGBLInventory, imgRestore,
          imgRestoreAll, lnync, pbLoadInventory, rlArchive, rlInventoryBLNumber, rlInventoryDate,
          rlProgressInventory, rlRestore, rvInventories, txtProgressInventory, viewTopJobs,
          viewTopJobs2);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name, for example one
    // ending in id/rlArchive, so the NullPointerException message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
