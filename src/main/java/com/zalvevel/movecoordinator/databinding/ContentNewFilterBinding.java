/*
 * Turns an inflated content_new_filter layout into a ContentNewFilterBinding that holds a typed,
 * non-null reference to each of its views. Control runs from either inflate overload, which
 * inflates the layout and may add it to a parent, into bind, which looks up each required child by
 * id and only then calls the private constructor. bind can also be called directly on a view
 * inflated elsewhere. All fields are final and set once, so a binding never changes after bind
 * returns, and a missing view makes bind throw instead of returning a partial binding.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * The constructor is private, so instances come only from bind, which has already checked that
 * every reference it passes is non-null.
 */
public final class ContentNewFilterBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns it, and lnync refers to
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addRow;

  @NonNull
  public final EditText edtNameFilter;

  @NonNull
  public final ImageView imgField;

  @NonNull
  public final ImageView imgModuleField;

  @NonNull
  public final ImageView imgOperator;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final ListView list;

  @NonNull
  public final ListView listField;

  @NonNull
  public final ListView listModule;

  @NonNull
  public final ListView listOperator;

  @NonNull
  public final ListView listValues;

  /**
   * Not looked up by id: bind assigns the root view itself here, so lnync and getRoot() return the
   * same instance.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlField;

  @NonNull
  public final RelativeLayout rlFilters;

  @NonNull
  public final RelativeLayout rlOperator;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final RelativeLayout spModule;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtFilterField;

  @NonNull
  public final TextView txtFilterOperator;

  @NonNull
  public final TextView txtFilterValue;

  @NonNull
  public final TextView txtModuleField;

  /**
   * Declared as plain View, so whatever view class carries this id in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vsp1;

  /**
   * Only stores its arguments and checks nothing itself; the arguments are positional and many
   * share a type, so swapping two in bind would still compile but wire the wrong views to the
   * fields.
   */
  private ContentNewFilterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addRow,
      @NonNull EditText edtNameFilter, @NonNull ImageView imgField,
      @NonNull ImageView imgModuleField, @NonNull ImageView imgOperator,
      @NonNull ImageView imgValue, @NonNull ListView list, @NonNull ListView listField,
      @NonNull ListView listModule, @NonNull ListView listOperator, @NonNull ListView listValues,
      @NonNull RelativeLayout lnync, @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlField, @NonNull RelativeLayout rlFilters,
      @NonNull RelativeLayout rlOperator, @NonNull RelativeLayout rlValue,
      @NonNull RelativeLayout spModule, @NonNull TextView txtDetails,
      @NonNull TextView txtFilterField, @NonNull TextView txtFilterOperator,
      @NonNull TextView txtFilterValue, @NonNull TextView txtModuleField, @NonNull View v2,
      @NonNull View v3, @NonNull View vsp1) {
    this.rootView = rootView;
    this.addRow = addRow;
    this.edtNameFilter = edtNameFilter;
    this.imgField = imgField;
    this.imgModuleField = imgModuleField;
    this.imgOperator = imgOperator;
    this.imgValue = imgValue;
    this.list = list;
    this.listField = listField;
    this.listModule = listModule;
    this.listOperator = listOperator;
    this.listValues = listValues;
    this.lnync = lnync;
    this.rlAdd = rlAdd;
    this.rlBody = rlBody;
    this.rlField = rlField;
    this.rlFilters = rlFilters;
    this.rlOperator = rlOperator;
    this.rlValue = rlValue;
    this.spModule = spModule;
    this.txtDetails = txtDetails;
    this.txtFilterField = txtFilterField;
    this.txtFilterOperator = txtFilterOperator;
    this.txtFilterValue = txtFilterValue;
    this.txtModuleField = txtModuleField;
    this.v2 = v2;
    this.v3 = v3;
    this.vsp1 = vsp1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container from which to build layout params for the root,
   * so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ContentNewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // needs, rather than parent; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.content_new_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNewFilterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // A labeled block: a failed lookup breaks out while id still holds that lookup's resource id,
    // and success returns from inside the block. For example, if addRow is found but edtNameFilter
    // is not, id equals R.id.edtNameFilter at the break and that name is reported.
    missingId: {
      id = R.id.addRow;
      // findChildViewById searches below the root, not the root itself, and its generic result
      // takes the local's type, so a view of another class with this id throws ClassCastException
      // at this assignment.
      ImageView addRow = ViewBindings.findChildViewById(rootView, id);
      if (addRow == null) {
        break missingId;
      }

      id = R.id.edtNameFilter;
      EditText edtNameFilter = ViewBindings.findChildViewById(rootView, id);
      if (edtNameFilter == null) {
        break missingId;
      }

      id = R.id.imgField;
      ImageView imgField = ViewBindings.findChildViewById(rootView, id);
      if (imgField == null) {
        break missingId;
      }

      id = R.id.imgModuleField;
      ImageView imgModuleField = ViewBindings.findChildViewById(rootView, id);
      if (imgModuleField == null) {
        break missingId;
      }

      id = R.id.imgOperator;
      ImageView imgOperator = ViewBindings.findChildViewById(rootView, id);
      if (imgOperator == null) {
        break missingId;
      }

      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listField;
      ListView listField = ViewBindings.findChildViewById(rootView, id);
      if (listField == null) {
        break missingId;
      }

      id = R.id.listModule;
      ListView listModule = ViewBindings.findChildViewById(rootView, id);
      if (listModule == null) {
        break missingId;
      }

      id = R.id.listOperator;
      ListView listOperator = ViewBindings.findChildViewById(rootView, id);
      if (listOperator == null) {
        break missingId;
      }

      id = R.id.listValues;
      ListView listValues = ViewBindings.findChildViewById(rootView, id);
      if (listValues == null) {
        break missingId;
      }

      // The root is taken as lnync without a lookup; this cast throws ClassCastException if the
      // root is not a RelativeLayout, but only after the eleven lookups above have succeeded,
      // since any missing one breaks out first.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.rlAdd;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlBody;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rlField;
      RelativeLayout rlField = ViewBindings.findChildViewById(rootView, id);
      if (rlField == null) {
        break missingId;
      }

      id = R.id.rlFilters;
      RelativeLayout rlFilters = ViewBindings.findChildViewById(rootView, id);
      if (rlFilters == null) {
        break missingId;
      }

      id = R.id.rlOperator;
      RelativeLayout rlOperator = ViewBindings.findChildViewById(rootView, id);
      if (rlOperator == null) {
        break missingId;
      }

      id = R.id.rlValue;
      RelativeLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.spModule;
      RelativeLayout spModule = ViewBindings.findChildViewById(rootView, id);
      if (spModule == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtFilterField;
      TextView txtFilterField = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterField == null) {
        break missingId;
      }

      id = R.id.txtFilterOperator;
      TextView txtFilterOperator = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterOperator == null) {
        break missingId;
      }

      id = R.id.txtFilterValue;
      TextView txtFilterValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterValue == null) {
        break missingId;
      }

      id = R.id.txtModuleField;
      TextView txtModuleField = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleField == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.vsp1;
      View vsp1 = ViewBindings.findChildViewById(rootView, id);
      if (vsp1 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the root is cast again for the rootView field,
      // so rootView and lnync hold the same object.
      return new ContentNewFilterBinding((RelativeLayout) rootView, addRow, edtNameFilter, imgField,
          imgModuleField, imgOperator, imgValue, list, listField, listModule, listOperator,
          listValues, lnync, rlAdd, rlBody, rlField, rlFilters, rlOperator, rlValue, spModule,
          txtDetails, txtFilterField, txtFilterOperator, txtFilterValue, txtModuleField, v2, v3,
          vsp1);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.zalvevel.movecoordinator:id/addRow" when addRow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind or inflate get either a complete binding or an
    // exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
