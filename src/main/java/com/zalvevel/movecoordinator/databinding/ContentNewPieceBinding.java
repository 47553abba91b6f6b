/*
 * Binds the views of the content_new_piece layout to typed, final fields of a
 * ContentNewPieceBinding. Either inflate overload inflates the layout, optionally adds the root to
 * a parent, and hands it to bind; bind resolves 32 child ids in a fixed order and only then builds
 * the object through the private constructor. The first id that cannot be found stops the lookups
 * and becomes the message of a NullPointerException. Because the fields are final and set once,
 * code that holds a binding can read any view field without a null check.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Instances exist only through bind, since the constructor is private; getRoot exposes the same
 * RelativeLayout that lnync holds.
 */
public final class ContentNewPieceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtLength;

  @NonNull
  public final EditText edtWidth;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView imgSelected2;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ListView listType;

  /**
   * Filled from the root view itself rather than from a lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout lnync;

  /**
   * A ProgressBar field, so the view with this id must be a ProgressBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbWarehouseLoad;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlFilter2;

  @NonNull
  public final RelativeLayout rlWarehouseProgress;

  @NonNull
  public final RelativeLayout spType;

  /**
   * Typed as ScrollView; as with every field, the declared class here must match the view in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ScrollView sview;

  @NonNull
  public final TextView txtBay;

  @NonNull
  public final TextView txtBayChild;

  /**
   * Declared EditText although the neighbouring txtBay and txtRack fields are TextView; bind needs
   * the view with this id to be an EditText or a subclass.
   */
  @NonNull
  public final EditText txtCube;

  /**
   * Declared RelativeLayout, not a text view, so code reading it gets a container and cannot call
   * text methods on it.
   */
  @NonNull
  public final RelativeLayout txtDimensions;

  @NonNull
  public final EditText txtGross;

  @NonNull
  public final EditText txtItemDescription;

  @NonNull
  public final EditText txtItemNum;

  @NonNull
  public final EditText txtNet;

  @NonNull
  public final TextView txtRack;

  @NonNull
  public final TextView txtRackChild;

  @NonNull
  public final EditText txtSealNumber;

  @NonNull
  public final EditText txtTare;

  @NonNull
  public final TextView txtTier;

  @NonNull
  public final TextView txtTierChild;

  @NonNull
  public final TextView txtType;

  /**
   * Plain View fields accept any view class, so only their presence is checked by bind, never
   * their type.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  /**
   * Stores each argument unchanged; it relies on bind to supply non-null views in the same
   * positional order as the fields, since mixing up two arguments of one type would still compile.
   */
  private ContentNewPieceBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtHeight,
      @NonNull EditText edtLength, @NonNull EditText edtWidth, @NonNull ImageView imgSelected,
      @NonNull ImageView imgSelected2, @NonNull ImageView imgType, @NonNull ListView listType,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbWarehouseLoad,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlFilter, @NonNull RelativeLayout rlFilter2,
      @NonNull RelativeLayout rlWarehouseProgress, @NonNull RelativeLayout spType,
      @NonNull ScrollView sview, @NonNull TextView txtBay, @NonNull TextView txtBayChild,
      @NonNull EditText txtCube, @NonNull RelativeLayout txtDimensions, @NonNull EditText txtGross,
      @NonNull EditText txtItemDescription, @NonNull EditText txtItemNum,
      @NonNull EditText txtNet, @NonNull TextView txtRack, @NonNull TextView txtRackChild,
      @NonNull EditText txtSealNumber, @NonNull EditText txtTare, @NonNull TextView txtTier,
      @NonNull TextView txtTierChild, @NonNull TextView txtType, @NonNull View view6,
      @NonNull View view7) {
    this.rootView = rootView;
    this.edtHeight = edtHeight;
    this.edtLength = edtLength;
    this.edtWidth = edtWidth;
    this.imgSelected = imgSelected;
    this.imgSelected2 = imgSelected2;
    this.imgType = imgType;
    this.listType = listType;
    this.lnync = lnync;
    this.pbWarehouseLoad = pbWarehouseLoad;
    this.rlBottom = rlBottom;
    this.rlData = rlData;
    this.rlFilter = rlFilter;
    this.rlFilter2 = rlFilter2;
    this.rlWarehouseProgress = rlWarehouseProgress;
    this.spType = spType;
    this.sview = sview;
    this.txtBay = txtBay;
    this.txtBayChild = txtBayChild;
    this.txtCube = txtCube;
    this.txtDimensions = txtDimensions;
    this.txtGross = txtGross;
    this.txtItemDescription = txtItemDescription;
    this.txtItemNum = txtItemNum;
    this.txtNet = txtNet;
    this.txtRack = txtRack;
    this.txtRackChild = txtRackChild;
    this.txtSealNumber = txtSealNumber;
    this.txtTare = txtTare;
    this.txtTier = txtTier;
    this.txtTierChild = txtTierChild;
    this.txtType = txtType;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNewPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent; attaching
    // happens separately below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.content_new_piece, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, as addView is called on
    // it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewPieceBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Each lookup sets id before trying it, so a break leaves id naming the failed view. If
    // edtHeight, edtLength and edtWidth are all found but imgSelected is missing, the block ends
    // with id equal to R.id.imgSelected and the later lookups never run.
    missingId: {
      id = R.id.edtHeight;
      // The generic findChildViewById result is cast to the local's declared type at this
      // assignment, and the search covers views under the root but not the root itself.
      EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edtLength;
      EditText edtLength = ViewBindings.findChildViewById(rootView, id);
      if (edtLength == null) {
        break missingId;
      }

      id = R.id.edtWidth;
      EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
      if (edtWidth == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgSelected2;
      ImageView imgSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected2 == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.listType;
      ListView listType = ViewBindings.findChildViewById(rootView, id);
      if (listType == null) {
        break missingId;
      }

      // lnync is the root, cast rather than looked up; if the root is not a RelativeLayout this
      // throws ClassCastException, but only after the seven lookups above have all succeeded.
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

      id = R.id.rlData;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rlFilter2;
      RelativeLayout rlFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter2 == null) {
        break missingId;
      }

      id = R.id.rlWarehouseProgress;
      RelativeLayout rlWarehouseProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlWarehouseProgress == null) {
        break missingId;
      }

      id = R.id.spType;
      RelativeLayout spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.sview;
      ScrollView sview = ViewBindings.findChildViewById(rootView, id);
      if (sview == null) {
        break missingId;
      }

      id = R.id.txtBay;
      TextView txtBay = ViewBindings.findChildViewById(rootView, id);
      if (txtBay == null) {
        break missingId;
      }

      id = R.id.txtBayChild;
      TextView txtBayChild = ViewBindings.findChildViewById(rootView, id);
      if (txtBayChild == null) {
        break missingId;
      }

      id = R.id.txtCube;
      EditText txtCube = ViewBindings.findChildViewById(rootView, id);
      if (txtCube == null) {
        break missingId;
      }

      id = R.id.txtDimensions;
      RelativeLayout txtDimensions = ViewBindings.findChildViewById(rootView, id);
      if (txtDimensions == null) {
        break missingId;
      }

      id = R.id.txtGross;
      EditText txtGross = ViewBindings.findChildViewById(rootView, id);
      if (txtGross == null) {
        break missingId;
      }

      id = R.id.txtItemDescription;
      EditText txtItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtItemDescription == null) {
        break missingId;
      }

      id = R.id.txtItemNum;
      EditText txtItemNum = ViewBindings.findChildViewById(rootView, id);
      if (txtItemNum == null) {
        break missingId;
      }

      id = R.id.txtNet;
      EditText txtNet = ViewBindings.findChildViewById(rootView, id);
      if (txtNet == null) {
        break missingId;
      }

      id = R.id.txtRack;
      TextView txtRack = ViewBindings.findChildViewById(rootView, id);
      if (txtRack == null) {
        break missingId;
      }

      id = R.id.txtRackChild;
      TextView txtRackChild = ViewBindings.findChildViewById(rootView, id);
      if (txtRackChild == null) {
        break missingId;
      }

      id = R.id.txtSealNumber;
      EditText txtSealNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSealNumber == null) {
        break missingId;
      }

      id = R.id.txtTare;
      EditText txtTare = ViewBindings.findChildViewById(rootView, id);
      if (txtTare == null) {
        break missingId;
      }

      id = R.id.txtTier;
      TextView txtTier = ViewBindings.findChildViewById(rootView, id);
      if (txtTier == null) {
        break missingId;
      }

      id = R.id.txtTierChild;
      TextView txtTierChild = ViewBindings.findChildViewById(rootView, id);
      if (txtTierChild == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only after all 32 lookups returned non-null, so every argument passed here is
      // non-null.
      return new ContentNewPieceBinding((RelativeLayout) rootView, edtHeight, edtLength, edtWidth,
          imgSelected, imgSelected2, imgType, listType, lnync, pbWarehouseLoad, rlBottom, rlData,
          rlFilter, rlFilter2, rlWarehouseProgress, spType, sview, txtBay, txtBayChild, txtCube,
          txtDimensions, txtGross, txtItemDescription, txtItemNum, txtNet, txtRack, txtRackChild,
          txtSealNumber, txtTare, txtTier, txtTierChild, txtType, view6, view7);
    }
    // This yields the qualified resource name, for example
    // "com.zalvevel.movecoordinator:id/edtHeight" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the missing id through an exception means bind never returns null and never
    // returns a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
