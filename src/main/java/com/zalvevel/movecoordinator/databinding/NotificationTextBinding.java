/*
 * Binds the notification_text layout. inflate builds the tree and hands the root to bind, which
 * finds the two title TextViews by id and stores them with the LinearLayout root in final fields.
 * It looks up the same two ids as the large notification binding but inflates a different layout
 * resource. A missing view stops binding with a NullPointerException naming its id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class NotificationTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNotificationTitle;

  @NonNull
  public final TextView txtNotificationTitle2;

  private NotificationTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtNotificationTitle, @NonNull TextView txtNotificationTitle2) {
    this.rootView = rootView;
    this.txtNotificationTitle = txtNotificationTitle;
    this.txtNotificationTitle2 = txtNotificationTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block; if both titles are missing, only
    // txtNotificationTitle is reported because it is checked first.
    missingId: {
      id = R.id.txtNotificationTitle;
      TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      id = R.id.txtNotificationTitle2;
      TextView txtNotificationTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle2 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new NotificationTextBinding((LinearLayout) rootView, txtNotificationTitle,
          txtNotificationTitle2);
    }
    // Resolves the failed id to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
