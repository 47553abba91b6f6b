/*
 * Binds the dialog_content_list layout, a LinearLayout root holding two image buttons and a list,
 * to typed final fields. inflate builds the tree and passes its root to bind, which looks up the
 * three children in order. If one is absent, bind throws a NullPointerException with that view's
 * resource name. Callers read the views through the public fields and get the root from getRoot.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogContentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddContentList;

  @NonNull
  public final ImageButton btnBackContentList;

  /**
   * Found under R.id.list_contentList; the field name differs from the id, so a search of the
   * layout has to use the id.
   */
  @NonNull
  public final ListView listContentList;

  private DialogContentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddContentList, @NonNull ImageButton btnBackContentList,
      @NonNull ListView listContentList) {
    this.rootView = rootView;
    this.btnAddContentList = btnAddContentList;
    this.btnBackContentList = btnBackContentList;
    this.listContentList = listContentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; callers that need container layout params should use the overload that
    // takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so this call returns the LinearLayout root that bind casts;
    // the parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and goes to the throw, with id still holding the failed lookup; for
    // example, a missing back button gives a message ending in package:id/btnBackContentList.
    missingId: {
      id = R.id.btnAddContentList;
      ImageButton btnAddContentList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContentList == null) {
        break missingId;
      }

      id = R.id.btnBackContentList;
      ImageButton btnBackContentList = ViewBindings.findChildViewById(rootView, id);
      if (btnBackContentList == null) {
        break missingId;
      }

      id = R.id.list_contentList;
      ListView listContentList = ViewBindings.findChildViewById(rootView, id);
      if (listContentList == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so none of the public fields is ever null.
      return new DialogContentListBinding((LinearLayout) rootView, btnAddContentList,
          btnBackContentList, listContentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
