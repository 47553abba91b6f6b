/*
 * Binds the content_edit_task layout to typed view references. inflate builds the view tree, can
 * add it to a parent, and then hands the root to bind. bind looks up each required child by id and
 * returns one holder whose fields are all final and are set once. The first absent child stops
 * bind with a NullPointerException naming that id. The root itself is cast to RelativeLayout
 * rather than looked up, so the layout's top view must be of that class.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentEditTaskBinding implements ViewBinding {
  /**
   * Same object as lnync, because bind passes the one cast root for both arguments; getRoot and
   * lnync always refer to a single RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final TextView edtDate;

  @NonNull
  public final EditText edtNewTaskType;

  @NonNull
  public final EditText edtTask;

  @NonNull
  public final ImageView imgAssing;

  @NonNull
  public final ImageView imgModuleField;

  @NonNull
  public final ListView itemList;

  /**
   * Not found by id: bind stores the root here, so lnync is non-null whenever an instance exists.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbEditTaskLoad;

  @NonNull
  public final RelativeLayout rlAssingCoordinator;

  @NonNull
  public final RelativeLayout rlETask1;

  @NonNull
  public final RelativeLayout rlETask2;

  @NonNull
  public final RelativeLayout rlEditTaskProgress;

  @NonNull
  public final RelativeLayout rlyListItem;

  @NonNull
  public final RelativeLayout spType;

  @NonNull
  public final TextView txtAssingCoordinator;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTypeTask;

  /**
   * Typed as plain View, so bind accepts any view class under this id and fails only when the id
   * is absent.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument; the constructor stores them without checks of its own.
   */
  private ContentEditTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAdd,
      @NonNull TextView edtDate, @NonNull EditText edtNewTaskType, @NonNull EditText edtTask,
      @NonNull ImageView imgAssing, @NonNull ImageView imgModuleField,
      @NonNull ListView itemList, @NonNull RelativeLayout lnync, @NonNull ProgressBar pbEditTaskLoad,
      @NonNull RelativeLayout rlAssingCoordinator, @NonNull RelativeLayout rlETask1,
      @NonNull RelativeLayout rlETask2, @NonNull RelativeLayout rlEditTaskProgress,
      @NonNull RelativeLayout rlyListItem, @NonNull RelativeLayout spType,
      @NonNull TextView txtAssingCoordinator, @NonNull TextView txtName, @NonNull TextView txtTypeTask,
      @NonNull View view1) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtDate = edtDate;
    this.edtNewTaskType = edtNewTaskType;
    this.edtTask = edtTask;
    this.imgAssing = imgAssing;
    this.imgModuleField = imgModuleField;
    this.itemList = itemList;
    this.lnync = lnync;
    this.pbEditTaskLoad = pbEditTaskLoad;
    this.rlAssingCoordinator = rlAssingCoordinator;
    this.rlETask1 = rlETask1;
    this.rlETask2 = rlETask2;
    this.rlEditTaskProgress = rlEditTaskProgress;
    this.rlyListItem = rlyListItem;
    this.spType = spType;
    this.txtAssingCoordinator = txtAssingCoordinator;
    this.txtName = txtName;
    this.txtTypeTask = txtTypeTask;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the tree without layout params from any parent and leaves
    // it detached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is still passed so the root gets layout params
    // from it. Attaching separately below keeps root as the layout's own view, whereas inflating
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.content_edit_task, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentEditTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id below.
    int id;
    // id is set before each lookup so that a break still holds the id that failed; if edtDate is
    // absent, id equals R.id.edtDate and the later ids are never checked.
    missingId: {
      id = R.id.btnAdd;
      // The generic result is cast to the local's type, so a view with this id but of another
      // class throws ClassCastException instead of breaking out.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtDate;
      TextView edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edtNewTaskType;
      EditText edtNewTaskType = ViewBindings.findChildViewById(rootView, id);
      if (edtNewTaskType == null) {
        break missingId;
      }

      id = R.id.edtTask;
      EditText edtTask = ViewBindings.findChildViewById(rootView, id);
      if (edtTask == null) {
        break missingId;
      }

      id = R.id.imgAssing;
      ImageView imgAssing = ViewBindings.findChildViewById(rootView, id);
      if (imgAssing == null) {
        break missingId;
      }

      id = R.id.imgModuleField;
      ImageView imgModuleField = ViewBindings.findChildViewById(rootView, id);
      if (imgModuleField == null) {
        break missingId;
      }

      id = R.id.itemList;
      ListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // A cast, not a lookup, so this step cannot break and leaves id unchanged; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbEditTaskLoad;
      ProgressBar pbEditTaskLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbEditTaskLoad == null) {
        break missingId;
      }

      id = R.id.rlAssingCoordinator;
      RelativeLayout rlAssingCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (rlAssingCoordinator == null) {
        break missingId;
      }

      id = R.id.rl_ETask1;
      RelativeLayout rlETask1 = ViewBindings.findChildViewById(rootView, id);
      if (rlETask1 == null) {
        break missingId;
      }

      id = R.id.rl_ETask2;
      RelativeLayout rlETask2 = ViewBindings.findChildViewById(rootView, id);
      if (rlETask2 == null) {
        break missingId;
      }

      id = R.id.rlEditTaskProgress;
      RelativeLayout rlEditTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlEditTaskProgress == null) {
        break missingId;
      }

      id = R.id.rlyListItem;
      RelativeLayout rlyListItem = ViewBindings.findChildViewById(rootView, id);
      if (rlyListItem == null) {
        break missingId;
      }

      id = R.id.spType;
      RelativeLayout spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.txtAssingCoordinator;
      TextView txtAssingCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (txtAssingCoordinator == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTypeTask;
      TextView txtTypeTask = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeTask == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast a second time for the root
      // field, giving the same object as lnync.
      return new ContentEditTaskBinding((RelativeLayout) rootView, btnAdd, edtDate, edtNewTaskType,
          edtTask, imgAssing, imgModuleField, itemList, lnync, pbEditTaskLoad, rlAssingCoordinator,
          rlETask1, rlETask2, rlEditTaskProgress, rlyListItem, spType, txtAssingCoordinator,
          txtName, txtTypeTask, view1);
    }
    // getResourceName gives the full name, for example "com.zalvevel.movecoordinator:id/edtDate", so
    // the message shows a readable view name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // If id had no resource name, getResourceName above would throw Resources.NotFoundException
    // first and this line would not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
