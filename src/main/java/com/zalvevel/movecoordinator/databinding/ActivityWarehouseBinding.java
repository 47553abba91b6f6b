/*
 * Binds the activity_warehouse layout: a LinearLayout root holding a title text view, a drawer
 * layout, a navigation view and a toolbar. inflate builds the tree and calls bind, which checks
 * the four views in the order title, drawer, navigation, toolbar. It stops at the first one absent
 * and throws a NullPointerException with its resource name; only when all four are found does it
 * build the immutable holder.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Found by id under the root, like the other fields, rather than being the root itself.
   */
  @NonNull
  public final DrawerLayout drawerMainMenu;

  @NonNull
  public final NavigationView navigationMainMenu;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after all four lookups in bind succeed.
   */
  private ActivityWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull DrawerLayout drawerMainMenu,
      @NonNull NavigationView navigationMainMenu, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.drawerMainMenu = drawerMainMenu;
    this.navigationMainMenu = navigationMainMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.drawer_main_menu;
      // The drawer is looked up only after the title succeeds; if the title is present and the
      // drawer absent, id is R.id.drawer_main_menu when the message is built.
      DrawerLayout drawerMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMainMenu == null) {
        break missingId;
      }

      id = R.id.navigation_main_menu;
      NavigationView navigationMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMainMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root, not to the drawer found above.
      return new ActivityWarehouseBinding((LinearLayout) rootView, actionBarTitle, drawerMainMenu,
          navigationMainMenu, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
