/*
 * Binds the notification_large layout to typed fields. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks up five TextViews by id and stores them with
 * the LinearLayout root. bind can also be called on a tree inflated elsewhere. The fields are
 * final and set only by the private constructor, so a binding stays tied to one tree. A missing id
 * ends binding with a NullPointerException naming that id.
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

public final class NotificationLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNotificationCodeService;

  @NonNull
  public final TextView txtNotificationMarket;

  @NonNull
  public final TextView txtNotificationPickupDate;

  @NonNull
  public final TextView txtNotificationTitle;

  @NonNull
  public final TextView txtNotificationTitle2;

  /**
   * Only bind calls this, after all five lookups succeeded, so every argument is non-null.
   */
  private NotificationLargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtNotificationCodeService, @NonNull TextView txtNotificationMarket,
      @NonNull TextView txtNotificationPickupDate, @NonNull TextView txtNotificationTitle,
      @NonNull TextView txtNotificationTitle2) {
    this.rootView = rootView;
    this.txtNotificationCodeService = txtNotificationCodeService;
    this.txtNotificationMarket = txtNotificationMarket;
    this.txtNotificationPickupDate = txtNotificationPickupDate;
    this.txtNotificationTitle = txtNotificationTitle;
    this.txtNotificationTitle2 = txtNotificationTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, cast to LinearLayout at construction.
    return rootView;
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout parameters are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, and success returns from inside it.
    missingId: {
      // Lookup order decides which id gets reported: with txtNotificationMarket and
      // txtNotificationTitle2 both missing, the message names txtNotificationMarket.
      id = R.id.txtNotificationCodeService;
      TextView txtNotificationCodeService = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCodeService == null) {
        break missingId;
      }

      id = R.id.txtNotificationMarket;
      TextView txtNotificationMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationMarket == null) {
        break missingId;
      }

      id = R.id.txtNotificationPickupDate;
      TextView txtNotificationPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationPickupDate == null) {
        break missingId;
      }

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

      // The cast throws a ClassCastException when rootView is not a LinearLayout.
      return new NotificationLargeBinding((LinearLayout) rootView, txtNotificationCodeService,
          txtNotificationMarket, txtNotificationPickupDate, txtNotificationTitle,
          txtNotificationTitle2);
    }
    // id is the id of the failed lookup, resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
