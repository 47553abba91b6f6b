/*
 * Binds the views of the content_warehouse layout to typed, final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind;
 * a caller can also pass a root it has already inflated straight to bind. bind looks each child up
 * by ID in a fixed order, stops at the first one that is absent and throws with that ID's resource
 * name. Only when every lookup succeeds does it call the private constructor. The root must be a
 * RelativeLayout, and it is stored twice, as rootView and as lnync.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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

/**
 * Holds one reference per view, all assigned once in the constructor, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class ContentWarehouseBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as lnync.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant whose ID has the same name as the field, and bind has
   * already checked that it is non-null before the constructor runs.
   */
  @NonNull
  public final ExpandableListView capacities;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSelecte;

  @NonNull
  public final ImageView imgSelecte1;

  @NonNull
  public final ImageView imgSelecte2;

  @NonNull
  public final ListView listWarehouses;

  /**
   * Not found by ID like the other fields: bind casts the root itself into this field, so it and
   * rootView are one object and share any change to visibility or layout.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbWarehouseLoad;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rl6;

  @NonNull
  public final RelativeLayout rlWarehouseProgress;

  @NonNull
  public final RelativeLayout rlmain1;

  @NonNull
  public final ExpandableListView slots;

  @NonNull
  public final TextView txtCountInStorageN;

  @NonNull
  public final TextView txtCountInStorageP;

  @NonNull
  public final TextView txtCountReceiveN;

  @NonNull
  public final TextView txtCountReceiveP;

  @NonNull
  public final TextView txtCountReleaseP;

  @NonNull
  public final TextView txtCountSlot;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtInStorage;

  @NonNull
  public final TextView txtNameWarehouse;

  @NonNull
  public final TextView txtRelease;

  @NonNull
  public final TextView txtReleaseN;

  @NonNull
  public final TextView txtRemaining;

  @NonNull
  public final TextView txtSlot;

  @NonNull
  public final TextView txtValueRemaining;

  /**
   * wv1, wv3, wv4 and wv5 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View wv1;

  @NonNull
  public final View wv3;

  @NonNull
  public final View wv4;

  @NonNull
  public final View wv5;

  /**
   * Private, so instances come only from bind, which has already verified every argument. The
   * parameter order must match the call at the end of bind exactly: many parameters share a type,
   * and a swapped pair would still compile but bind the wrong view.
   */
  private ContentWarehouseBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView capacities, @NonNull AppCompatEditText edtSearch,
      @NonNull ImageView imgDown, @NonNull ImageView imgSearch, @NonNull ImageView imgSelecte,
      @NonNull ImageView imgSelecte1, @NonNull ImageView imgSelecte2,
      @NonNull ListView listWarehouses, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbWarehouseLoad, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull RelativeLayout rl6, @NonNull RelativeLayout rlWarehouseProgress,
      @NonNull RelativeLayout rlmain1, @NonNull ExpandableListView slots,
      @NonNull TextView txtCountInStorageN, @NonNull TextView txtCountInStorageP,
      @NonNull TextView txtCountReceiveN, @NonNull TextView txtCountReceiveP,
      @NonNull TextView txtCountReleaseP, @NonNull TextView txtCountSlot, @NonNull TextView txtGroup,
      @NonNull TextView txtInStorage, @NonNull TextView txtNameWarehouse, @NonNull TextView txtRelease,
      @NonNull TextView txtReleaseN, @NonNull TextView txtRemaining, @NonNull TextView txtSlot,
      @NonNull TextView txtValueRemaining, @NonNull View wv1, @NonNull View wv3, @NonNull View wv4,
      @NonNull View wv5) {
    this.rootView = rootView;
    this.capacities = capacities;
    this.edtSearch = edtSearch;
    this.imgDown = imgDown;
    this.imgSearch = imgSearch;
    this.imgSelecte = imgSelecte;
    this.imgSelecte1 = imgSelecte1;
    this.imgSelecte2 = imgSelecte2;
    this.listWarehouses = listWarehouses;
    this.lnync = lnync;
    this.pbWarehouseLoad = pbWarehouseLoad;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rl6 = rl6;
    this.rlWarehouseProgress = rlWarehouseProgress;
    this.rlmain1 = rlmain1;
    this.slots = slots;
    this.txtCountInStorageN = txtCountInStorageN;
    this.txtCountInStorageP = txtCountInStorageP;
    this.txtCountReceiveN = txtCountReceiveN;
    this.txtCountReceiveP = txtCountReceiveP;
    this.txtCountReleaseP = txtCountReleaseP;
    this.txtCountSlot = txtCountSlot;
    this.txtGroup = txtGroup;
    this.txtInStorage = txtInStorage;
    this.txtNameWarehouse = txtNameWarehouse;
    this.txtRelease = txtRelease;
    this.txtReleaseN = txtReleaseN;
    this.txtRemaining = txtRemaining;
    this.txtSlot = txtSlot;
    this.txtValueRemaining = txtValueRemaining;
    this.wv1 = wv1;
    this.wv3 = wv3;
    this.wv4 = wv4;
    this.wv5 = wv5;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, the view a caller places on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ContentWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is declined here and done by addView below, so that bind receives the layout's own root
    // rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.content_warehouse, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWarehouseBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after any
    // break it still holds the ID of the view that was missing.
    int id;
    // The only ways out of this block are the return at its end or a break, which skips to the
    // error path below it.
    missingId: {
      id = R.id.capacities;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. A view with the right ID but a different type throws
      // ClassCastException at this assignment instead of reaching the null check.
      ExpandableListView capacities = ViewBindings.findChildViewById(rootView, id);
      if (capacities == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSelecte;
      ImageView imgSelecte = ViewBindings.findChildViewById(rootView, id);
      if (imgSelecte == null) {
        break missingId;
      }

      id = R.id.imgSelecte1;
      ImageView imgSelecte1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelecte1 == null) {
        break missingId;
      }

      id = R.id.imgSelecte2;
      ImageView imgSelecte2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelecte2 == null) {
        break missingId;
      }

      id = R.id.listWarehouses;
      ListView listWarehouses = ViewBindings.findChildViewById(rootView, id);
      if (listWarehouses == null) {
        break missingId;
      }

      // The cast sits mid-sequence: a root that is not a RelativeLayout fails with
      // ClassCastException only after the first eight lookups succeed, and if one of those views
      // is absent the missing-view error is raised instead.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbWarehouseLoad;
      ProgressBar pbWarehouseLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbWarehouseLoad == null) {
        break missingId;
      }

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

      id = R.id.rl5;
      RelativeLayout rl5 = ViewBindings.findChildViewById(rootView, id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl6;
      RelativeLayout rl6 = ViewBindings.findChildViewById(rootView, id);
      if (rl6 == null) {
        break missingId;
      }

      id = R.id.rlWarehouseProgress;
      RelativeLayout rlWarehouseProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlWarehouseProgress == null) {
        break missingId;
      }

      id = R.id.rlmain1;
      RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlmain1 == null) {
        break missingId;
      }

      // Same type as capacities but a separate ID, so each of the two expandable lists must be
      // present on its own.
      id = R.id.slots;
      ExpandableListView slots = ViewBindings.findChildViewById(rootView, id);
      if (slots == null) {
        break missingId;
      }

      id = R.id.txtCountInStorageN;
      TextView txtCountInStorageN = ViewBindings.findChildViewById(rootView, id);
      if (txtCountInStorageN == null) {
        break missingId;
      }

      id = R.id.txtCountInStorageP;
      TextView txtCountInStorageP = ViewBindings.findChildViewById(rootView, id);
      if (txtCountInStorageP == null) {
        break missingId;
      }

      id = R.id.txtCountReceiveN;
      TextView txtCountReceiveN = ViewBindings.findChildViewById(rootView, id);
      if (txtCountReceiveN == null) {
        break missingId;
      }

      id = R.id.txtCountReceiveP;
      TextView txtCountReceiveP = ViewBindings.findChildViewById(rootView, id);
      if (txtCountReceiveP == null) {
        break missingId;
      }

      id = R.id.txtCountReleaseP;
      TextView txtCountReleaseP = ViewBindings.findChildViewById(rootView, id);
      if (txtCountReleaseP == null) {
        break missingId;
      }

      id = R.id.txtCountSlot;
      TextView txtCountSlot = ViewBindings.findChildViewById(rootView, id);
      if (txtCountSlot == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txtInStorage;
      TextView txtInStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtInStorage == null) {
        break missingId;
      }

      id = R.id.txtNameWarehouse;
      TextView txtNameWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (txtNameWarehouse == null) {
        break missingId;
      }

      id = R.id.txtRelease;
      TextView txtRelease = ViewBindings.findChildViewById(rootView, id);
      if (txtRelease == null) {
        break missingId;
      }

      id = R.id.txtReleaseN;
      TextView txtReleaseN = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseN == null) {
        break missingId;
      }

      id = R.id.txtRemaining;
      TextView txtRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtRemaining == null) {
        break missingId;
      }

      id = R.id.txtSlot;
      TextView txtSlot = ViewBindings.findChildViewById(rootView, id);
      if (txtSlot == null) {
        break missingId;
      }

      id = R.id.txtValueRemaining;
      TextView txtValueRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtValueRemaining == null) {
        break missingId;
      }

      id = R.id.wv1;
      View wv1 = ViewBindings.findChildViewById(rootView, id);
      if (wv1 == null) {
        break missingId;
      }

      id = R.id.wv3;
      View wv3 = ViewBindings.findChildViewById(rootView, id);
      if (wv3 == null) {
        break missingId;
      }

      id = R.id.wv4;
      View wv4 = ViewBindings.findChildViewById(rootView, id);
      if (wv4 == null) {
        break missingId;
      }

      id = R.id.wv5;
      View wv5 = ViewBindings.findChildViewById(rootView, id);
      if (wv5 == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. rootView is cast again here for the
      // rootView field, which is why that field and lnync end up identical.
      return new ContentWarehouseBinding((RelativeLayout) rootView, capacities, edtSearch, imgDown,
          imgSearch, imgSelecte, imgSelecte1, imgSelecte2, listWarehouses, lnync, pbWarehouseLoad,
          rl1, rl2, rl3, rl4, rl5, rl6, rlWarehouseProgress, rlmain1, slots, txtCountInStorageN,
          txtCountInStorageP, txtCountReceiveN, txtCountReceiveP, txtCountReleaseP, txtCountSlot,
          txtGroup, txtInStorage, txtNameWarehouse, txtRelease, txtReleaseN, txtRemaining, txtSlot,
          txtValueRemaining, wv1, wv3, wv4, wv5);
    }
    // Example: if txtSlot is absent, id still equals R.id.txtSlot, and getResourceName turns it
    // into a qualified name such as com.zalvevel.movecoordinator:id/txtSlot for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind or inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
