/*
 * Wraps the item_messages_chat layout in an object with one typed field per required view. The
 * inflate methods build the view tree and pass its root to bind. bind finds eight children by id
 * in a fixed order and throws on the first one absent. The root plays two roles: it is the private
 * rootView that getRoot returns, and it is the public itemLayout. Both therefore refer to the same
 * RelativeLayout.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ItemMessagesChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hourText;

  /**
   * Not looked up by id. bind stores the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final LinearLayout lyMessage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView username;

  @NonNull
  public final View viewChatLeft;

  @NonNull
  public final View viewChatRight;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewSeparation;

  private ItemMessagesChatBinding(@NonNull RelativeLayout rootView, @NonNull TextView hourText,
      @NonNull RelativeLayout itemLayout, @NonNull LinearLayout lyMessage,
      @NonNull TextView messageText, @NonNull TextView username, @NonNull View viewChatLeft,
      @NonNull View viewChatRight, @NonNull View viewEnd, @NonNull View viewSeparation) {
    this.rootView = rootView;
    this.hourText = hourText;
    this.itemLayout = itemLayout;
    this.lyMessage = lyMessage;
    this.messageText = messageText;
    this.username = username;
    this.viewChatLeft = viewChatLeft;
    this.viewChatRight = viewChatRight;
    this.viewEnd = viewEnd;
    this.viewSeparation = viewSeparation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagesChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The returned root has no container layout
    // parameters until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagesChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked never to attach, and the parent only shapes the root's layout
    // parameters. Adding the root to the parent happens separately below, and only on request.
    View root = inflater.inflate(R.layout.item_messages_chat, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagesChatBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.hour_text;
      // Lookups run in the order the fields are declared. A null result leaves id naming the view
      // that was not found.
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      // The root is cast without any id check, after hour_text is found but before lyMessage is
      // looked up. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.lyMessage;
      LinearLayout lyMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyMessage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.viewChatLeft;
      View viewChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewChatLeft == null) {
        break missingId;
      }

      id = R.id.viewChatRight;
      View viewChatRight = ViewBindings.findChildViewById(rootView, id);
      if (viewChatRight == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewSeparation;
      View viewSeparation = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparation == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root is cast again for
      // rootView, which is the same object as itemLayout.
      return new ItemMessagesChatBinding((RelativeLayout) rootView, hourText, itemLayout,
          lyMessage, messageText, username, viewChatLeft, viewChatRight, viewEnd, viewSeparation);
    }
    // Only the first missing view is reported. For example, if hour_text is present but both
    // message_text and username are absent, the message names message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
