/*
 * Gives typed access to the views of the content_piece_list layout, so callers use final fields
 * instead of repeated id lookups. Callers either inflate the layout through an inflate overload,
 * which ends in bind, or pass an already inflated tree straight to bind. bind looks up each
 * required child by id, and the first one it cannot find stops construction with a
 * NullPointerException naming that id, so a built instance never holds a null view. The root must
 * be a RelativeLayout, because both getRoot and lnync are the root cast to that type.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Every view field is final and set once by the private constructor, which only bind calls, so
 * instances come only from bind or inflate.
 */
public final class ContentPieceListBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; it is the same object as lnync.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ListView listPieces;

  /**
   * Not found by an id search: bind assigns the root view itself here, so this field can never be
   * the missing view.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbWarehouseLoad;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlRs2;

  @NonNull
  public final RelativeLayout rlWarehouseProgress;

  @NonNull
  public final TextView txtBayChild;

  @NonNull
  public final TextView txtPieceChild;

  @NonNull
  public final TextView txtRackChild;

  @NonNull
  public final TextView txtSelection;

  @NonNull
  public final TextView txtTierChild;

  @NonNull
  public final View v1;

  private ContentPieceListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelected,
      @NonNull ListView listPieces, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbWarehouseLoad, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlRs2,
      @NonNull RelativeLayout rlWarehouseProgress, @NonNull TextView txtBayChild,
      @NonNull TextView txtPieceChild, @NonNull TextView txtRackChild, @NonNull TextView txtSelection,
      @NonNull TextView txtTierChild, @NonNull View v1) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.listPieces = listPieces;
    this.lnync = lnync;
    this.pbWarehouseLoad = pbWarehouseLoad;
    this.rlBottom = rlBottom;
    this.rlFilter = rlFilter;
    this.rlRs2 = rlRs2;
    this.rlWarehouseProgress = rlWarehouseProgress;
    this.txtBayChild = txtBayChild;
    this.txtPieceChild = txtPieceChild;
    this.txtRackChild = txtRackChild;
    this.txtSelection = txtSelection;
    this.txtTierChild = txtTierChild;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached to anything.
   */
  @NonNull
  public static ContentPieceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ContentPieceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which bind needs;
    // a given parent only supplies layout params here, and attaching happens below.
    View root = inflater.inflate(R.layout.content_piece_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and stops at the first missing one, so only
   * that id is reported.
   */
  @NonNull
  public static ContentPieceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the missing view; for
    // example, if imgSelected is found but listPieces is not, the block exits with id equal to
    // R.id.listPieces and no later lookup runs.
    missingId: {
      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.listPieces;
      ListView listPieces = ViewBindings.findChildViewById(rootView, id);
      if (listPieces == null) {
        break missingId;
      }

      // Takes the root itself, so there is no null check; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbWarehouseLoad;
      ProgressBar pbWarehouseLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbWarehouseLoad == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_rs_2;
      RelativeLayout rlRs2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRs2 == null) {
        break missingId;
      }

      id = R.id.rlWarehouseProgress;
      RelativeLayout rlWarehouseProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlWarehouseProgress == null) {
        break missingId;
      }

      id = R.id.txtBayChild;
      TextView txtBayChild = ViewBindings.findChildViewById(rootView, id);
      if (txtBayChild == null) {
        break missingId;
      }

      id = R.id.txtPieceChild;
      TextView txtPieceChild = ViewBindings.findChildViewById(rootView, id);
      if (txtPieceChild == null) {
        break missingId;
      }

      id = R.id.txtRackChild;
      TextView txtRackChild = ViewBindings.findChildViewById(rootView, id);
      if (txtRackChild == null) {
        break missingId;
      }

      id = R.id.txtSelection;
      TextView txtSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtSelection == null) {
        break missingId;
      }

      id = R.id.txtTierChild;
      TextView txtTierChild = ViewBindings.findChildViewById(rootView, id);
      if (txtTierChild == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new ContentPieceListBinding((RelativeLayout) rootView, imgSelected, listPieces, lnync,
          pbWarehouseLoad, rlBottom, rlFilter, rlRs2, rlWarehouseProgress, txtBayChild,
          txtPieceChild, txtRackChild, txtSelection, txtTierChild, v1);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
