/*
 * Wraps an inflated content_detail_shipment layout in an object with typed references to its image
 * views, list view, relative layouts, text views and plain views. Either inflate overload inflates
 * R.layout.content_detail_shipment, optionally adds the root to a parent, and passes it to bind,
 * which finds each child by ID and builds the binding only when all are present. Every child field
 * is required and none is nullable; lnync is the root itself, so it always equals getRoot(). A
 * binding is fixed once built, so a new view tree needs a new call to bind.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Immutable once built: all fields are final and assigned only in the private constructor, which
 * bind calls after every lookup succeeds.
 */
public final class ContentDetailShipmentBinding implements ViewBinding {
  /**
   * The root cast to LinearLayout in bind; getRoot returns it and lnync is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field here is checked in bind before construction, so none can be null and callers
   * need no null test.
   */
  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgDocument;

  @NonNull
  public final ImageView imgDocumentTemplate;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final ImageView imgNote;

  @NonNull
  public final ImageView imgOK;

  /**
   * Only found by ID here; this class sets no adapter or items on it.
   */
  @NonNull
  public final ListView listDetails;

  /**
   * Holds the root view itself, not a looked-up child, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout lnync;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlDShipment1;

  @NonNull
  public final RelativeLayout rlDShipment2;

  @NonNull
  public final RelativeLayout rlDShipment3;

  @NonNull
  public final RelativeLayout rlc1;

  @NonNull
  public final RelativeLayout rlc2;

  @NonNull
  public final TextView txtCoordinatorName;

  @NonNull
  public final TextView txtDetailShipmentName;

  @NonNull
  public final TextView txtDetailShipmentReference;

  @NonNull
  public final TextView txtDetailShipmentStatus;

  @NonNull
  public final TextView txtMilitaryRank;

  @NonNull
  public final View view1;

  @NonNull
  public final View view5;

  /**
   * Stores references only; all arguments have been checked non-null by bind, and rootView and
   * lnync receive the same view.
   */
  private ContentDetailShipmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCall,
      @NonNull ImageView imgDocument, @NonNull ImageView imgDocumentTemplate,
      @NonNull ImageView imgEmail, @NonNull ImageView imgMsg, @NonNull ImageView imgNote,
      @NonNull ImageView imgOK, @NonNull ListView listDetails, @NonNull LinearLayout lnync,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlDShipment1,
      @NonNull RelativeLayout rlDShipment2, @NonNull RelativeLayout rlDShipment3,
      @NonNull RelativeLayout rlc1, @NonNull RelativeLayout rlc2,
      @NonNull TextView txtCoordinatorName, @NonNull TextView txtDetailShipmentName,
      @NonNull TextView txtDetailShipmentReference, @NonNull TextView txtDetailShipmentStatus,
      @NonNull TextView txtMilitaryRank, @NonNull View view1, @NonNull View view5) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgDocument = imgDocument;
    this.imgDocumentTemplate = imgDocumentTemplate;
    this.imgEmail = imgEmail;
    this.imgMsg = imgMsg;
    this.imgNote = imgNote;
    this.imgOK = imgOK;
    this.listDetails = listDetails;
    this.lnync = lnync;
    this.rl2 = rl2;
    this.rlDShipment1 = rlDShipment1;
    this.rlDShipment2 = rlDShipment2;
    this.rlDShipment3 = rlDShipment3;
    this.rlc1 = rlc1;
    this.rlc2 = rlc2;
    this.txtCoordinatorName = txtCoordinatorName;
    this.txtDetailShipmentName = txtDetailShipmentName;
    this.txtDetailShipmentReference = txtDetailShipmentReference;
    this.txtDetailShipmentStatus = txtDetailShipmentStatus;
    this.txtMilitaryRank = txtMilitaryRank;
    this.view1 = view1;
    this.view5 = view5;
  }

  /**
   * Returns the root from bind, narrowed to LinearLayout for the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no container-derived layout parameters and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static ContentDetailShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's root, not parent; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.content_detail_shipment, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails with ClassCastException at the casts. A missing child
   * throws NullPointerException naming its resource, e.g. "Missing required view with ID:
   * com.zalvevel.movecoordinator:id/imgCall".
   */
  @NonNull
  public static ContentDetailShipmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, reports its resource name.
    int id;
    // A failed check breaks out of this block with id naming that view; the block ends in return,
    // so the lines after it run only on failure.
    missingId: {
      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgDocument;
      ImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgDocument == null) {
        break missingId;
      }

      id = R.id.imgDocumentTemplate;
      ImageView imgDocumentTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumentTemplate == null) {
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

      id = R.id.listDetails;
      ListView listDetails = ViewBindings.findChildViewById(rootView, id);
      if (listDetails == null) {
        break missingId;
      }

      // Cast, not searched: cannot be null, but a non-LinearLayout root whose first eight lookups
      // succeeded fails here with ClassCastException.
      LinearLayout lnync = (LinearLayout) rootView;

      // id is set again here, so a missing rl2 is reported under its own ID and not listDetails',
      // which was the last one assigned.
      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_DShipment1;
      RelativeLayout rlDShipment1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment1 == null) {
        break missingId;
      }

      id = R.id.rl_DShipment2;
      RelativeLayout rlDShipment2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment2 == null) {
        break missingId;
      }

      id = R.id.rl_DShipment3;
      RelativeLayout rlDShipment3 = ViewBindings.findChildViewById(rootView, id);
      if (rlDShipment3 == null) {
        break missingId;
      }

      id = R.id.rlc1;
      RelativeLayout rlc1 = ViewBindings.findChildViewById(rootView, id);
      if (rlc1 == null) {
        break missingId;
      }

      id = R.id.rlc2;
      RelativeLayout rlc2 = ViewBindings.findChildViewById(rootView, id);
      if (rlc2 == null) {
        break missingId;
      }

      id = R.id.txtCoordinatorName;
      TextView txtCoordinatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtCoordinatorName == null) {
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

      id = R.id.txtMilitaryRank;
      TextView txtMilitaryRank = ViewBindings.findChildViewById(rootView, id);
      if (txtMilitaryRank == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is passed twice, as
      // rootView and as lnync.
      return new ContentDetailShipmentBinding((LinearLayout) rootView, imgCall, imgDocument,
          imgDocumentTemplate, imgEmail, imgMsg, imgNote, imgOK, listDetails, lnync, rl2,
          rlDShipment1, rlDShipment2, rlDShipment3, rlc1, rlc2, txtCoordinatorName,
          txtDetailShipmentName, txtDetailShipmentReference, txtDetailShipmentStatus,
          txtMilitaryRank, view1, view5);
    }
    // Example: if txtMilitaryRank is absent but every earlier lookup succeeded, id is
    // R.id.txtMilitaryRank and the message ends in id/txtMilitaryRank.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps a partial binding from reaching callers of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
