/*
 * Binds the "others" layout: a LinearLayout root holding four buttons, a grid, a list, two images,
 * two RelativeLayouts, a label and three optional LinearLayouts. bind resolves eleven required
 * children in a fixed order and stops at the first absent one with a NullPointerException that
 * names it. The three ly* lookups are allowed to return null, which is why those fields are the
 * only @Nullable ones. Both inflate overloads end in bind, so freshly inflated views and existing
 * views go through the same checks.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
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
 * A view binding for {@link LinearLayout} within a binding file.
 */
public final class ContentOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackToAccessInfo;

  @NonNull
  public final Button btnEditOthers;

  @NonNull
  public final Button btnNotes;

  @NonNull
  public final Button btnOthersDiag;

  @NonNull
  public final GridView gvOthers;

  @NonNull
  public final ImageView imgAddOther;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ListView listOthers;

  /**
   * Holds the root itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final LinearLayout lnync;

  /**
   * Together with lyLeft and lyRight, this is null when the inflated layout has no view with this
   * ID, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout lyCenter;

  @Nullable
  public final LinearLayout lyLeft;

  @Nullable
  public final LinearLayout lyRight;

  @NonNull
  public final RelativeLayout lytop;

  @NonNull
  public final RelativeLayout spCatalogOthers;

  @NonNull
  public final TextView txtModuleField;

  private ContentOthersBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackToAccessInfo, @NonNull Button btnEditOthers,
      @NonNull Button btnNotes, @NonNull Button btnOthersDiag, @NonNull GridView gvOthers,
      @NonNull ImageView imgAddOther, @NonNull ImageView imgArrowDown,
      @NonNull ListView listOthers, @NonNull LinearLayout lnync, @Nullable LinearLayout lyCenter,
      @Nullable LinearLayout lyLeft, @Nullable LinearLayout lyRight, @NonNull RelativeLayout lytop,
      @NonNull RelativeLayout spCatalogOthers, @NonNull TextView txtModuleField) {
    this.rootView = rootView;
    this.btnBackToAccessInfo = btnBackToAccessInfo;
    this.btnEditOthers = btnEditOthers;
    this.btnNotes = btnNotes;
    this.btnOthersDiag = btnOthersDiag;
    this.gvOthers = gvOthers;
    this.imgAddOther = imgAddOther;
    this.imgArrowDown = imgArrowDown;
    this.listOthers = listOthers;
    this.lnync = lnync;
    this.lyCenter = lyCenter;
    this.lyLeft = lyLeft;
    this.lyRight = lyRight;
    this.lytop = lytop;
    this.spCatalogOthers = spCatalogOthers;
    this.txtModuleField = txtModuleField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not applied as layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true. This keeps root
    // pointing at the layout root and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.content_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOthersBinding bind(@NonNull View rootView) {
    // Tracks the ID of the last required lookup; the optional lookups below leave it untouched.
    int id;
    missingId: {
      id = R.id.btn_back_toAccessInfo;
      Button btnBackToAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToAccessInfo == null) {
        break missingId;
      }

      id = R.id.btnEditOthers;
      Button btnEditOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnEditOthers == null) {
        break missingId;
      }

      id = R.id.btn_notes;
      Button btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btn_others_diag;
      Button btnOthersDiag = ViewBindings.findChildViewById(rootView, id);
      if (btnOthersDiag == null) {
        break missingId;
      }

      id = R.id.gvOthers;
      GridView gvOthers = ViewBindings.findChildViewById(rootView, id);
      if (gvOthers == null) {
        break missingId;
      }

      id = R.id.imgAddOther;
      ImageView imgAddOther = ViewBindings.findChildViewById(rootView, id);
      if (imgAddOther == null) {
        break missingId;
      }

      id = R.id.imgArrowDown;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.listOthers;
      ListView listOthers = ViewBindings.findChildViewById(rootView, id);
      if (listOthers == null) {
        break missingId;
      }

      // Casts the root rather than searching for it, so it cannot trigger the missing-view path.
      // It throws ClassCastException if the root is not a LinearLayout.
      LinearLayout lnync = (LinearLayout) rootView;

      // These views may be absent from the layout and are not checked for null.
      LinearLayout lyCenter = ViewBindings.findChildViewById(rootView, R.id.lyCenter);

      // Like lyCenter, these lookups do not assign id, so they never change which ID the error
      // path reports, and a null result is simply stored.
      LinearLayout lyLeft = ViewBindings.findChildViewById(rootView, R.id.lyLeft);

      LinearLayout lyRight = ViewBindings.findChildViewById(rootView, R.id.lyRight);

      // Required checks resume here, and a failure from this point on reports lytop,
      // spCatalogOthers or txtModuleField by name.
      id = R.id.lytop;
      RelativeLayout lytop = ViewBindings.findChildViewById(rootView, id);
      if (lytop == null) {
        break missingId;
      }

      id = R.id.spCatalogOthers;
      RelativeLayout spCatalogOthers = ViewBindings.findChildViewById(rootView, id);
      if (spCatalogOthers == null) {
        break missingId;
      }

      id = R.id.txtModuleField;
      TextView txtModuleField = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleField == null) {
        break missingId;
      }

      // The constructor receives all fifteen views in field order. Only lyCenter, lyLeft and
      // lyRight can be null.
      return new ContentOthersBinding((LinearLayout) rootView, btnBackToAccessInfo, btnEditOthers,
          btnNotes, btnOthersDiag, gvOthers, imgAddOther, imgArrowDown, listOthers, lnync, lyCenter,
          lyLeft, lyRight, lytop, spCatalogOthers, txtModuleField);
    }
    // Example: with btn_notes removed from the layout, the two button lookups before it succeed
    // and id becomes R.id.btn_notes. The break then skips every later lookup, and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
