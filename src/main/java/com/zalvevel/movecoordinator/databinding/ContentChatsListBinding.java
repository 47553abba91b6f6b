/*
 * Binds the content_chats_list layout to a holder of its RelativeLayout root and four named views:
 * a chat list, a search field, a search icon and rlmain1. The root is also stored as lnync.
 * inflate creates the layout and calls bind, which looks up the four children in order and throws
 * a NullPointerException naming the first absent id.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentChatsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView chatList;

  /**
   * The declared type is AppCompatEditText, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * This is not looked up by id; bind passes the root, so it is the same view as getRoot.
   */
  @NonNull
  public final RelativeLayout lnync;

  @NonNull
  public final RelativeLayout rlmain1;

  private ContentChatsListBinding(@NonNull RelativeLayout rootView, @NonNull ListView chatList,
      @NonNull AppCompatEditText edtSearch, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout lnync, @NonNull RelativeLayout rlmain1) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.lnync = lnync;
    this.rlmain1 = rlmain1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done on the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_chats_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.chatList;
      ListView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The cast comes after the third lookup. So with a root of the wrong type, a missing
      // chatList, edtSearch or imgSearch is still reported first.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rlmain1;
      RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
      if (rlmain1 == null) {
        break missingId;
      }

      // rootView_ fills both the rootView and lnync parameters, so those two fields share one
      // view.
      return new ContentChatsListBinding(rootView_, chatList, edtSearch, imgSearch, rootView_,
          rlmain1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
