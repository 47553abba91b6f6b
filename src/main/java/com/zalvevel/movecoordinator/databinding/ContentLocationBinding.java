/*
 * Binds a view tree whose RelativeLayout root holds a ListView and an ExpandableListView, exposing
 * both plus the root again as lnync. The inflate overloads create the tree and pass it to bind,
 * which throws a NullPointerException naming the first absent child.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listWarehouse;

  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final ExpandableListView locations;

  private ContentLocationBinding(@NonNull RelativeLayout rootView, @NonNull ListView listWarehouse,
      @NonNull RelativeLayout lnync, @NonNull ExpandableListView locations) {
    this.rootView = rootView;
    this.listWarehouse = listWarehouse;
    this.lnync = lnync;
    this.locations = locations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here; the addView below does the
    // attaching, so the binding wraps the inflated root itself.
    View root = inflater.inflate(R.layout.content_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listWarehouse;
      ListView listWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (listWarehouse == null) {
        break missingId;
      }

      // lnync is not searched for: it is the root view cast to RelativeLayout, identical to what
      // getRoot returns, and a root of another class throws ClassCastException here, before
      // locations is looked up.
      RelativeLayout lnync = (RelativeLayout) rootView;

      id = R.id.locations;
      ExpandableListView locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }

      return new ContentLocationBinding((RelativeLayout) rootView, listWarehouse, lnync, locations);
    }
    // id holds whichever of the two child IDs failed, since each lookup assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
