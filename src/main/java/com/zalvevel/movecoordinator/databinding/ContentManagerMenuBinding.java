/*
 * Binds the content_manager_menu layout. It either inflates the layout or takes a root that is
 * already inflated, looks up each required child by its R.id, and wraps them all in one immutable
 * object whose public fields give typed access to the views. Both inflate overloads end in bind,
 * and bind is the only place a binding is built. It checks the children one at a time in a fixed
 * order and stops at the first one that is absent. A missing child makes bind throw instead of
 * returning a partial binding, so a caller that holds an instance can use every field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

/**
 * Final and built only through the static factories, so every instance comes from a root that
 * passed all of bind's lookups. getRoot meets the ViewBinding contract, so generic code can reach
 * the layout's top view.
 */
public final class ContentManagerMenuBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a root of any other type fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor. The NonNull marks hold
   * because bind returns only after every lookup has found its view.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgCoordinators;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final ImageView imgMyShipment;

  @NonNull
  public final ImageView imgMyTasks;

  @NonNull
  public final ImageView imgOverdueTasks;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSelecte;

  @NonNull
  public final ImageView imgTasks;

  @NonNull
  public final ImageView imgTodayTasks;

  /**
   * Unlike the other fields this is not a child: bind assigns it the root itself, so lnync and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbManagerLoad;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rlManagerProgress;

  @NonNull
  public final RelativeLayout rlm3;

  @NonNull
  public final RelativeLayout rlmain1;

  @NonNull
  public final TextView txtCoordinators;

  @NonNull
  public final TextView txtCountCoordinators;

  @NonNull
  public final TextView txtCountGroup;

  @NonNull
  public final TextView txtCountMyShipment;

  @NonNull
  public final TextView txtCountMyTasks;

  @NonNull
  public final TextView txtCountOverdue;

  @NonNull
  public final TextView txtCountTasks;

  @NonNull
  public final TextView txtCountTodayTasks;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtMyShipment;

  @NonNull
  public final TextView txtMyTasks;

  @NonNull
  public final TextView txtOverdue;

  @NonNull
  public final TextView txtTasks;

  @NonNull
  public final TextView txtTodayTasks;

  /**
   * Typed as plain View, so whatever widget the layout declares under these ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final RelativeLayout vi1;

  @NonNull
  public final RelativeLayout vi2;

  @NonNull
  public final RelativeLayout vi3;

  /**
   * Private so that only bind can create a binding. It stores its arguments without checks because
   * bind has already rejected nulls.
   */
  private ContentManagerMenuBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView imgCoordinators, @NonNull ImageView imgGroup,
      @NonNull ImageView imgMyShipment, @NonNull ImageView imgMyTasks,
      @NonNull ImageView imgOverdueTasks, @NonNull ImageView imgSearch,
      @NonNull ImageView imgSelecte, @NonNull ImageView imgTasks, @NonNull ImageView imgTodayTasks,
      @NonNull RelativeLayout lnync, @NonNull ProgressBar pbManagerLoad, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl4,
      @NonNull RelativeLayout rlManagerProgress, @NonNull RelativeLayout rlm3,
      @NonNull RelativeLayout rlmain1, @NonNull TextView txtCoordinators,
      @NonNull TextView txtCountCoordinators, @NonNull TextView txtCountGroup,
      @NonNull TextView txtCountMyShipment, @NonNull TextView txtCountMyTasks,
      @NonNull TextView txtCountOverdue, @NonNull TextView txtCountTasks,
      @NonNull TextView txtCountTodayTasks, @NonNull TextView txtGroup,
      @NonNull TextView txtMyShipment, @NonNull TextView txtMyTasks, @NonNull TextView txtOverdue,
      @NonNull TextView txtTasks, @NonNull TextView txtTodayTasks, @NonNull View v1,
      @NonNull View v2, @NonNull View v3, @NonNull RelativeLayout vi1, @NonNull RelativeLayout vi2,
      @NonNull RelativeLayout vi3) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgCoordinators = imgCoordinators;
    this.imgGroup = imgGroup;
    this.imgMyShipment = imgMyShipment;
    this.imgMyTasks = imgMyTasks;
    this.imgOverdueTasks = imgOverdueTasks;
    this.imgSearch = imgSearch;
    this.imgSelecte = imgSelecte;
    this.imgTasks = imgTasks;
    this.imgTodayTasks = imgTodayTasks;
    this.lnync = lnync;
    this.pbManagerLoad = pbManagerLoad;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl4 = rl4;
    this.rlManagerProgress = rlManagerProgress;
    this.rlm3 = rlm3;
    this.rlmain1 = rlmain1;
    this.txtCoordinators = txtCoordinators;
    this.txtCountCoordinators = txtCountCoordinators;
    this.txtCountGroup = txtCountGroup;
    this.txtCountMyShipment = txtCountMyShipment;
    this.txtCountMyTasks = txtCountMyTasks;
    this.txtCountOverdue = txtCountOverdue;
    this.txtCountTasks = txtCountTasks;
    this.txtCountTodayTasks = txtCountTodayTasks;
    this.txtGroup = txtGroup;
    this.txtMyShipment = txtMyShipment;
    this.txtMyTasks = txtMyTasks;
    this.txtOverdue = txtOverdue;
    this.txtTasks = txtTasks;
    this.txtTodayTasks = txtTodayTasks;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vi1 = vi1;
    this.vi2 = vi2;
    this.vi3 = vi3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes in the XML get
   * no container to turn them into layout params. Use the three-argument form when the parent is
   * known.
   */
  @NonNull
  public static ContentManagerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The parent may be null only when attachToParent is false,
   * because attaching calls parent.addView.
   */
  @NonNull
  public static ContentManagerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from the parent while keeping the root detached. The return value is therefore the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.content_manager_menu, parent, false);
    // Attaching is done by hand after inflation so that bind below always receives the layout
    // root. For example, with attachToParent true the root is added as the parent's last child,
    // and the binding still wraps the root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception from bind. When attachToParent is true, the
    // root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding, or throws
   * NullPointerException naming the first id that is absent. Nothing is cached, so calling it
   * twice on one root yields two bindings over the same views.
   */
  @NonNull
  public static ContentManagerMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    // Each break leaves this block early, skips the constructor and falls through to the throw.
    // Reaching the return means all lookups succeeded.
    missingId: {
      // The id is stored before each lookup, never after, which keeps id and the failing view in
      // step. The lookups run in this order, so if both imgGroup and rl2 were absent, only
      // imgGroup would be reported.
      id = R.id.edtSearch;
      // findChildViewById is generic, so its result is cast to the declared type at assignment. A
      // view of a different class under this id throws ClassCastException rather than a
      // missing-view error.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgCoordinators;
      ImageView imgCoordinators = ViewBindings.findChildViewById(rootView, id);
      if (imgCoordinators == null) {
        break missingId;
      }

      id = R.id.imgGroup;
      ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.imgMyShipment;
      ImageView imgMyShipment = ViewBindings.findChildViewById(rootView, id);
      if (imgMyShipment == null) {
        break missingId;
      }

      id = R.id.imgMyTasks;
      ImageView imgMyTasks = ViewBindings.findChildViewById(rootView, id);
      if (imgMyTasks == null) {
        break missingId;
      }

      id = R.id.imgOverdueTasks;
      ImageView imgOverdueTasks = ViewBindings.findChildViewById(rootView, id);
      if (imgOverdueTasks == null) {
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

      id = R.id.imgTasks;
      ImageView imgTasks = ViewBindings.findChildViewById(rootView, id);
      if (imgTasks == null) {
        break missingId;
      }

      id = R.id.imgTodayTasks;
      ImageView imgTodayTasks = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayTasks == null) {
        break missingId;
      }

      // No lookup is made for lnync because it is the root. It cannot be missing, and id is left
      // unchanged here.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbManagerLoad;
      ProgressBar pbManagerLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbManagerLoad == null) {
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

      id = R.id.rl4;
      RelativeLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rlManagerProgress;
      RelativeLayout rlManagerProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlManagerProgress == null) {
        break missingId;
      }

      id = R.id.rlm3;
      RelativeLayout rlm3 = ViewBindings.findChildViewById(rootView, id);
      if (rlm3 == null) {
        break missingId;
      }

      id = R.id.rlmain1;
      RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlmain1 == null) {
        break missingId;
      }

      id = R.id.txtCoordinators;
      TextView txtCoordinators = ViewBindings.findChildViewById(rootView, id);
      if (txtCoordinators == null) {
        break missingId;
      }

      id = R.id.txtCountCoordinators;
      TextView txtCountCoordinators = ViewBindings.findChildViewById(rootView, id);
      if (txtCountCoordinators == null) {
        break missingId;
      }

      id = R.id.txtCountGroup;
      TextView txtCountGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtCountGroup == null) {
        break missingId;
      }

      id = R.id.txtCountMyShipment;
      TextView txtCountMyShipment = ViewBindings.findChildViewById(rootView, id);
      if (txtCountMyShipment == null) {
        break missingId;
      }

      id = R.id.txtCountMyTasks;
      TextView txtCountMyTasks = ViewBindings.findChildViewById(rootView, id);
      if (txtCountMyTasks == null) {
        break missingId;
      }

      id = R.id.txtCountOverdue;
      TextView txtCountOverdue = ViewBindings.findChildViewById(rootView, id);
      if (txtCountOverdue == null) {
        break missingId;
      }

      id = R.id.txtCountTasks;
      TextView txtCountTasks = ViewBindings.findChildViewById(rootView, id);
      if (txtCountTasks == null) {
        break missingId;
      }

      id = R.id.txtCountTodayTasks;
      TextView txtCountTodayTasks = ViewBindings.findChildViewById(rootView, id);
      if (txtCountTodayTasks == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txtMyShipment;
      TextView txtMyShipment = ViewBindings.findChildViewById(rootView, id);
      if (txtMyShipment == null) {
        break missingId;
      }

      id = R.id.txtMyTasks;
      TextView txtMyTasks = ViewBindings.findChildViewById(rootView, id);
      if (txtMyTasks == null) {
        break missingId;
      }

      id = R.id.txtOverdue;
      TextView txtOverdue = ViewBindings.findChildViewById(rootView, id);
      if (txtOverdue == null) {
        break missingId;
      }

      id = R.id.txtTasks;
      TextView txtTasks = ViewBindings.findChildViewById(rootView, id);
      if (txtTasks == null) {
        break missingId;
      }

      id = R.id.txtTodayTasks;
      TextView txtTodayTasks = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayTasks == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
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

      id = R.id.vi1;
      RelativeLayout vi1 = ViewBindings.findChildViewById(rootView, id);
      if (vi1 == null) {
        break missingId;
      }

      id = R.id.vi2;
      RelativeLayout vi2 = ViewBindings.findChildViewById(rootView, id);
      if (vi2 == null) {
        break missingId;
      }

      id = R.id.vi3;
      RelativeLayout vi3 = ViewBindings.findChildViewById(rootView, id);
      if (vi3 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lnync, so both fields refer to the
      // same RelativeLayout.
      return new ContentManagerMenuBinding((RelativeLayout) rootView, edtSearch, imgCoordinators,
          imgGroup, imgMyShipment, imgMyTasks, imgOverdueTasks, imgSearch, imgSelecte, imgTasks,
          imgTodayTasks, lnync, pbManagerLoad, rl1, rl2, rl4, rlManagerProgress, rlm3, rlmain1,
          txtCoordinators, txtCountCoordinators, txtCountGroup, txtCountMyShipment, txtCountMyTasks,
          txtCountOverdue, txtCountTasks, txtCountTodayTasks, txtGroup, txtMyShipment, txtMyTasks,
          txtOverdue, txtTasks, txtTodayTasks, v1, v2, v3, vi1, vi2, vi3);
    }
    // The error message shows the resource name, not the raw int. For example, a missing rl2 gives
    // "Missing required view with ID: com.zalvevel.movecoordinator:id/rl2".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets every field be NonNull. The exception
    // type is NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
