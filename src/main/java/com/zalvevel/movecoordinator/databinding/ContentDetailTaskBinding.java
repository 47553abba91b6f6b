/*
 * Wraps the content_detail_task layout's root and 35 of its child views in one object whose public
 * final fields give typed access to each view. Either inflate overload builds the view tree from
 * the layout and hands its root to bind. bind looks up every child by ID, casts the root to
 * RelativeLayout and passes all references to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. The first ID it fails to find stops the lookups with a
 * NullPointerException, so any instance that exists has every field set.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Holds only the references taken at bind time and never queries the tree again, so views swapped
 * into the hierarchy later are not reflected in these final fields.
 */
public final class ContentDetailTaskBinding implements ViewBinding {
  /**
   * Set from the same argument as lnync, so the two fields always name one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final CheckBox imgCheck;

  @NonNull
  public final ImageView imgDocument;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView imgOK;

  /**
   * Not found by ID: bind fills it with the root view itself, unlike every other public field.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rlDShipment1;

  @NonNull
  public final RelativeLayout rlDShipment3;

  @NonNull
  public final RelativeLayout rlDShipment4;

  @NonNull
  public final TextView txtDDate;

  /**
   * Bound from the ID txtDDate_: field names drop underscores from IDs and turn a trailing one
   * into the suffix 1, so txtTo_ gives txtTo1 and rl_DShipment3 gives rlDShipment3.
   */
  @NonNull
  public final TextView txtDDate1;

  @NonNull
  public final TextView txtDetailShipmentName;

  @NonNull
  public final TextView txtDetailShipmentReference;

  @NonNull
  public final TextView txtDetailShipmentStatus;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtFrom1;

  @NonNull
  public final TextView txtPDate;

  @NonNull
  public final TextView txtPDate1;

  @NonNull
  public final TextView txtPS;

  @NonNull
  public final TextView txtPS1;

  @NonNull
  public final TextView txtTask;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtTo1;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final TextView txtWeight1;

  @NonNull
  public final View v1;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so bind is the only route to an instance; it stores references without checking them
   * and relies on bind having already rejected any missing view.
   */
  private ContentDetailTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCall,
      @NonNull CheckBox imgCheck, @NonNull ImageView imgDocument, @NonNull ImageView imgEmail,
      @NonNull ImageView imgMsg, @NonNull ImageView imgNote, @NonNull ImageView imgOK,
      @NonNull RelativeLayout lnync, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rlDShipment1,
      @NonNull RelativeLayout rlDShipment3, @NonNull RelativeLayout rlDShipment4,
      @NonNull TextView txtDDate, @NonNull TextView txtDDate1, @NonNull TextView txtDetailShipmentName,
      @NonNull TextView txtDetailShipmentReference, @NonNull TextView txtDetailShipmentStatus,
      @NonNull TextView txtFrom, @NonNull TextView txtFrom1, @NonNull TextView txtPDate,
      @NonNull TextView txtPDate1, @NonNull TextView txtPS, @NonNull TextView txtPS1,
      @NonNull TextView txtTask, @NonNull TextView txtTo, @NonNull TextView txtTo1,
      @NonNull TextView txtWeight, @NonNull TextView txtWeight1, @NonNull View v1,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgCheck = imgCheck;
    this.imgDocument = imgDocument;
    this.imgEmail = imgEmail;
    this.imgMsg = imgMsg;
    this.imgNote = imgNote;
    this.imgOK = imgOK;
    this.lnync = lnync;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rlDShipment1 = rlDShipment1;
    this.rlDShipment3 = rlDShipment3;
    this.rlDShipment4 = rlDShipment4;
    this.txtDDate = txtDDate;
    this.txtDDate1 = txtDDate1;
    this.txtDetailShipmentName = txtDetailShipmentName;
    this.txtDetailShipmentReference = txtDetailShipmentReference;
    this.txtDetailShipmentStatus = txtDetailShipmentStatus;
    this.txtFrom = txtFrom;
    this.txtFrom1 = txtFrom1;
    this.txtPDate = txtPDate;
    this.txtPDate1 = txtPDate1;
    this.txtPS = txtPS;
    this.txtPS1 = txtPS1;
    this.txtTask = txtTask;
    this.txtTo = txtTo;
    this.txtTo1 = txtTo1;
    this.txtWeight = txtWeight;
    this.txtWeight1 = txtWeight1;
    this.v1 = v1;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Narrows the return type from View to RelativeLayout, which holds because bind casts the root
   * to that type before any instance is built.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout attributes into layout
   * parameters, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ContentDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since true leads to parent.addView.
   */
  @NonNull
  public static ContentDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout parameters for the root. Passing
    // false makes inflate return the layout's own root instead of the parent, and bind needs that
    // root as its starting view.
    View root = inflater.inflate(R.layout.content_detail_task, parent, false);
    // Adding after inflation yields the same attached tree as letting the inflater attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs, such as a tree inflated elsewhere;
   * findChildViewById searches below the root, never the root itself, which is why lnync is taken
   * by cast.
   */
  @NonNull
  public static ContentDetailTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block past the return and lands on the throw, so
    // reaching the return means all 35 lookups succeeded. Lookups run in field order and the first
    // miss ends them, so with imgMsg and txtTask both absent, only imgMsg is reported.
    missingId: {
      id = R.id.imgCall;
      // The generic result type comes from this local, so a view with this ID but a different
      // class fails with ClassCastException at this assignment rather than counting as missing.
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      CheckBox imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgDocument;
      ImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgDocument == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.imgMsg;
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.imgNote;
      ImageView imgNote = ViewBindings.findChildViewById(rootView, id);
      if (imgNote == null) {
        break missingId;
      }

      id = R.id.imgOK;
      ImageView imgOK = ViewBindings.findChildViewById(rootView, id);
      if (imgOK == null) {
        break missingId;
      }

      // No null check is needed because the root was given non-null; a root of the wrong type
      // fails here with ClassCastException instead of producing the missing-view message.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_DShipment1;
      RelativeLayout rlDShipment1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment1 == null) {
        break missingId;
      }

      id = R.id.rl_DShipment3;
      RelativeLayout rlDShipment3 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment3 == null) {
        break missingId;
      }

      id = R.id.rl_DShipment4;
      RelativeLayout rlDShipment4 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment4 == null) {
        break missingId;
      }

      id = R.id.txtDDate;
      TextView txtDDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDDate == null) {
        break missingId;
      }

      // txtDDate and txtDDate_ are distinct IDs, so the layout must hold both; dropping either
      // makes bind throw.
      id = R.id.txtDDate_;
      TextView txtDDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDDate1 == null) {
        break missingId;
      }

      id = R.id.txtDetailShipmentName;
      TextView txtDetailShipmentName = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailShipmentName == null) {
        break missingId;
      }

      id = R.id.txtDetailShipmentReference;
      TextView txtDetailShipmentReference = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailShipmentReference == null) {
        break missingId;
      }

      id = R.id.txtDetailShipmentStatus;
      TextView txtDetailShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailShipmentStatus == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = R.id.txtFrom_;
      TextView txtFrom1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom1 == null) {
        break missingId;
      }

      id = R.id.txtPDate;
      TextView txtPDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPDate == null) {
        break missingId;
      }

      id = R.id.txtPDate_;
      TextView txtPDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPDate1 == null) {
        break missingId;
      }

      id = R.id.txtPS;
      TextView txtPS = ViewBindings.findChildViewById(rootView, id);
      if (txtPS == null) {
        break missingId;
      }

      id = R.id.txtPS_;
      TextView txtPS1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPS1 == null) {
        break missingId;
      }

      id = R.id.txtTask;
      TextView txtTask = ViewBindings.findChildViewById(rootView, id);
      if (txtTask == null) {
        break missingId;
      }

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtTo_;
      TextView txtTo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTo1 == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txtWeight_;
      TextView txtWeight1 = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight1 == null) {
        break missingId;
      }

      // Lookups typed as plain View accept a view of any class under these IDs, so for these five
      // only presence is checked.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so each @NonNull parameter is
      // honored.
      return new ContentDetailTaskBinding((RelativeLayout) rootView, imgCall, imgCheck, imgDocument,
          imgEmail, imgMsg, imgNote, imgOK, lnync, rl1, rl2, rl3, rl4, rlDShipment1, rlDShipment3,
          rlDShipment4, txtDDate, txtDDate1, txtDetailShipmentName, txtDetailShipmentReference,
          txtDetailShipmentStatus, txtFrom, txtFrom1, txtPDate, txtPDate1, txtPS, txtPS1, txtTask,
          txtTo, txtTo1, txtWeight, txtWeight1, v1, view1, view2, view3, view4);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, e.g.
    // "com.zalvevel.movecoordinator:id/imgCall".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers of inflate or bind need no try
    // block; the message is the fixed prefix plus the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
