/*
 * Inflates or wraps the contet_task_list layout and keeps typed references to its views, all
 * resolved once in bind. Both inflate overloads end in bind, which looks up each required child by
 * id in a fixed order. It then either builds the object through the private constructor or throws,
 * naming the first id that was not found. Callers then use the public final fields and getRoot
 * with no further lookups, and the fields never change after construction.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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

public final class ContetTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ViewStub empty;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbTaskLoad;

  @NonNull
  public final RelativeLayout rlTaskProgress;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlmain1;

  @NonNull
  public final ListView taskList;

  @NonNull
  public final TextView txtName;

  private ContetTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull ViewStub empty, @NonNull FrameLayout fl,
      @NonNull ImageView imgSearch, @NonNull RelativeLayout lnync, @NonNull ProgressBar pbTaskLoad,
      @NonNull RelativeLayout rlTaskProgress, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlmain1, @NonNull ListView taskList, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.empty = empty;
    this.fl = fl;
    this.imgSearch = imgSearch;
    this.lnync = lnync;
    this.pbTaskLoad = pbTaskLoad;
    this.rlTaskProgress = rlTaskProgress;
    this.rlTitle = rlTitle;
    this.rlmain1 = rlmain1;
    this.taskList = taskList;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContetTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContetTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive layout params from
    // it without adding the view. Attaching happens by hand just below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contet_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContetTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edtSearch;
      // findChildViewById returns null rather than throwing when no view under the root has this
      // id, which is what each null check relies on.
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so this step has no null check
      // and cannot leave the block.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbTaskLoad;
      ProgressBar pbTaskLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskLoad == null) {
        break missingId;
      }

      id = R.id.rlTaskProgress;
      RelativeLayout rlTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskProgress == null) {
        break missingId;
      }

      // The resource id is rl_title while the field is rlTitle; the underscore is dropped in the
      // field name.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlmain1;
      RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlmain1 == null) {
        break missingId;
      }

      id = R.id.taskList;
      ListView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ContetTaskListBinding((RelativeLayout) rootView, edtSearch, empty, fl, imgSearch,
          lnync, pbTaskLoad, rlTaskProgress, rlTitle, rlmain1, taskList, txtName);
    }
    // id still holds the lookup that failed. If edtSearch is present but empty is missing, the
    // message names empty, and never a later id such as txtName, even when that one is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
