/*
 * Binds the content_summary layout to typed final fields so callers reach its views without their
 * own lookups. inflate builds the view tree and passes its root to bind, which finds each required
 * child by id and then either builds the binding or throws naming the first id it could not find.
 * Callers may also call bind directly on a root they inflated themselves, but that root must be a
 * RelativeLayout. Every field is set once in the private constructor, so a binding refers to the
 * views of a single root.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ContentSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView completedFilter;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final ListView listOptions;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ProgressBar pbSummaryLoad;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSummaryProgress;

  @NonNull
  public final TextView txtFilterDate;

  @NonNull
  public final TextView txtSelectedDate;

  @NonNull
  public final TextView txtSummary;

  @NonNull
  public final RelativeLayout txtTitleSummary;

  @NonNull
  public final RelativeLayout viewInformation;

  @NonNull
  public final View vs1;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument here is null.
   */
  private ContentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView completedFilter, @NonNull ImageView imgDate, @NonNull ListView listItems,
      @NonNull ListView listOptions, @NonNull RelativeLayout lnync,
      @NonNull ProgressBar pbSummaryLoad, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlSummaryProgress, @NonNull TextView txtFilterDate,
      @NonNull TextView txtSelectedDate, @NonNull TextView txtSummary,
      @NonNull RelativeLayout txtTitleSummary, @NonNull RelativeLayout viewInformation,
      @NonNull View vs1) {
    this.rootView = rootView;
    this.completedFilter = completedFilter;
    this.imgDate = imgDate;
    this.listItems = listItems;
    this.listOptions = listOptions;
    this.lnync = lnync;
    this.pbSummaryLoad = pbSummaryLoad;
    this.rlDate = rlDate;
    this.rlSummaryProgress = rlSummaryProgress;
    this.txtFilterDate = txtFilterDate;
    this.txtSelectedDate = txtSelectedDate;
    this.txtSummary = txtSummary;
    this.txtTitleSummary = txtTitleSummary;
    this.viewInformation = viewInformation;
    this.vs1 = vs1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the root's layout params without
    // adding it; the addView below does the attaching and throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, so the first missing id in
    // the order listed is the one reported and later ids are never checked; the return is reached
    // only when all thirteen lookups succeed.
    missingId: {
      id = R.id.completedFilter;
      // The lookup's result type is inferred from this local, so a view of another class under
      // this id fails with ClassCastException rather than reaching the missing-view path.
      ImageView completedFilter = ViewBindings.findChildViewById(rootView, id);
      if (completedFilter == null) {
        break missingId;
      }

      id = R.id.imgDate;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.listItems;
      ListView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.listOptions;
      ListView listOptions = ViewBindings.findChildViewById(rootView, id);
      if (listOptions == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so this field cannot be missing, and a root that
      // is not a RelativeLayout fails with ClassCastException at this cast.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.pbSummaryLoad;
      ProgressBar pbSummaryLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbSummaryLoad == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlSummaryProgress;
      RelativeLayout rlSummaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryProgress == null) {
        break missingId;
      }

      id = R.id.txtFilterDate;
      TextView txtFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterDate == null) {
        break missingId;
      }

      id = R.id.txtSelectedDate;
      TextView txtSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedDate == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtTitleSummary;
      RelativeLayout txtTitleSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSummary == null) {
        break missingId;
      }

      // The layout id is view_information while the field is viewInformation, so a failure here is
      // reported under the layout's name, not the field's.
      id = R.id.view_information;
      RelativeLayout viewInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewInformation == null) {
        break missingId;
      }

      id = R.id.vs1;
      View vs1 = ViewBindings.findChildViewById(rootView, id);
      if (vs1 == null) {
        break missingId;
      }

      return new ContentSummaryBinding((RelativeLayout) rootView, completedFilter, imgDate,
          listItems, listOptions, lnync, pbSummaryLoad, rlDate, rlSummaryProgress, txtFilterDate,
          txtSelectedDate, txtSummary, txtTitleSummary, viewInformation, vs1);
    }
    // id still holds the value from the lookup that failed; for example, if imgDate is missing, id
    // is R.id.imgDate and getResourceName turns it into a name that includes package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
