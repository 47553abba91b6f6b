/*
 * Binds the contents_coordinators_shipments layout: a list, a search field with its icon, a title,
 * a progress bar in its own container, and a ViewStub named empty. inflate builds the layout and
 * hands the root to bind. bind checks each child in a fixed order and throws with the name of the
 * first ID it cannot find; otherwise it fills every field through the private constructor. The
 * root must be a RelativeLayout and is kept both as rootView and as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentsCoordinatorsShipmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView coordinatorShipmentList;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * The field keeps the ViewStub itself. Once a caller inflates the stub it leaves the view tree,
   * so this reference no longer points to anything on screen. The inflated view has to come from
   * the stub's inflate return value or its own lookup.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbCoordinatorShipmentLoad;

  @NonNull
  public final RelativeLayout rlCoordinatorShipmentProgress;

  @NonNull
  public final RelativeLayout rlmain1;

  @NonNull
  public final TextView titleNameCoordinator;

  /**
   * Called only from bind, with arguments in exactly this order. Three of the parameters are
   * RelativeLayouts, so a swapped argument would compile silently.
   */
  private ContentsCoordinatorsShipmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView coordinatorShipmentList, @NonNull AppCompatEditText edtSearch,
      @NonNull ViewStub empty, @NonNull ImageView imgSearch, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbCoordinatorShipmentLoad,
      @NonNull RelativeLayout rlCoordinatorShipmentProgress, @NonNull RelativeLayout rlmain1,
      @NonNull TextView titleNameCoordinator) {
    this.rootView = rootView;
    this.coordinatorShipmentList = coordinatorShipmentList;
    this.edtSearch = edtSearch;
    this.empty = empty;
    this.imgSearch = imgSearch;
    this.lnync = lnync;
    this.pbCoordinatorShipmentLoad = pbCoordinatorShipmentLoad;
    this.rlCoordinatorShipmentProgress = rlCoordinatorShipmentProgress;
    this.rlmain1 = rlmain1;
    this.titleNameCoordinator = titleNameCoordinator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as lnync, because bind stores the one cast root in both fields.
    return rootView;
  }

  @NonNull
  public static ContentsCoordinatorsShipmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentsCoordinatorsShipmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is deferred to addView so that bind sees the layout's
    // root and not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contents_coordinators_shipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentsCoordinatorsShipmentsBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.coordinatorShipmentList;
      ListView coordinatorShipmentList = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorShipmentList == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // If bind runs after the stub has already been inflated, the stub is no longer in the tree,
      // so this lookup can fail and raise the missing-view error.
      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The cast follows four successful lookups, so a root of the wrong type surfaces as
      // ClassCastException only when those four views exist.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbCoordinatorShipmentLoad;
      ProgressBar pbCoordinatorShipmentLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbCoordinatorShipmentLoad == null) {
        break missingId;
      }

      id = R.id.rlCoordinatorShipmentProgress;
      RelativeLayout rlCoordinatorShipmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlCoordinatorShipmentProgress == null) {
        break missingId;
      }

      id = R.id.rlmain1;
      RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlmain1 == null) {
        break missingId;
      }

      id = R.id.titleNameCoordinator;
      TextView titleNameCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (titleNameCoordinator == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root is cast again for the
      // rootView field.
      return new ContentsCoordinatorsShipmentsBinding((RelativeLayout) rootView,
          coordinatorShipmentList, edtSearch, empty, imgSearch, lnync, pbCoordinatorShipmentLoad,
          rlCoordinatorShipmentProgress, rlmain1, titleNameCoordinator);
    }
    // Example: a missing title gives id equal to R.id.titleNameCoordinator, whose qualified
    // resource name is appended to the message. The exception replaces any null return, so callers
    // never get an incomplete binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
