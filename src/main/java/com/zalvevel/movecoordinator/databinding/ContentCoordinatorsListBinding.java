/*
 * Binds the views of the content_coordinators_list layout to typed fields, so callers reach the
 * list, the search box, the empty-state stub, the progress views and the containers without doing
 * their own lookups. Both inflate overloads end in bind, which resolves each child by id and
 * throws as soon as it cannot find one. The root RelativeLayout also serves as lnync, so those two
 * refer to one view. Instances come only from bind, because the constructor is private.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentCoordinatorsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView coordinatorList;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final ImageView imgSearch;

  /**
   * This is the root view itself, not a separate child: bind assigns the root here instead of
   * looking up an id.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbCoordinatorLoad;

  @NonNull
  public final RelativeLayout rlCoordinatorProgress;

  @NonNull
  public final RelativeLayout rlmain1;

  private ContentCoordinatorsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView coordinatorList, @NonNull AppCompatEditText edtSearch,
      @NonNull ViewStub empty, @NonNull ImageView imgSearch, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbCoordinatorLoad, @NonNull RelativeLayout rlCoordinatorProgress,
      @NonNull RelativeLayout rlmain1) {
    this.rootView = rootView;
    this.coordinatorList = coordinatorList;
    this.edtSearch = edtSearch;
    this.empty = empty;
    this.imgSearch = imgSearch;
    this.lnync = lnync;
    this.pbCoordinatorLoad = pbCoordinatorLoad;
    this.rlCoordinatorProgress = rlCoordinatorProgress;
    this.rlmain1 = rlmain1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCoordinatorsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root gets no layout params derived from a parent, so the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCoordinatorsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent,
    // but leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.content_coordinators_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCoordinatorsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one reached
      // is reported. If edtSearch and imgSearch are both absent, id still holds R.id.edtSearch at
      // the break.
      id = R.id.coordinatorList;
      ListView coordinatorList = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorList == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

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

      // ViewBindings.findChildViewById searches only the root's descendants, so the root is taken
      // directly. No lookup happens here, so id is not updated. This cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbCoordinatorLoad;
      ProgressBar pbCoordinatorLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbCoordinatorLoad == null) {
        break missingId;
      }

      id = R.id.rlCoordinatorProgress;
      RelativeLayout rlCoordinatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlCoordinatorProgress == null) {
        break missingId;
      }

      id = R.id.rlmain1;
      RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlmain1 == null) {
        break missingId;
      }

      return new ContentCoordinatorsListBinding((RelativeLayout) rootView, coordinatorList,
          edtSearch, empty, imgSearch, lnync, pbCoordinatorLoad, rlCoordinatorProgress, rlmain1);
    }
    // getResourceName gives "package:type/entry", e.g. "com.zalvevel.movecoordinator:id/edtSearch",
    // so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
