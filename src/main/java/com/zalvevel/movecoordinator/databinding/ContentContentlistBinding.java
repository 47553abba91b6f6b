/*
 * Binds the content_contentlist layout to three looked-up child views and to its LinearLayout
 * root, which is also exposed a second time as lnync. The inflate overloads inflate the layout and
 * pass the new root to bind, which checks each child id in order and throws naming the first one
 * not found.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentContentlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnEditContentList;

    @NonNull
    public final ImageView imgAddContentList;

    @NonNull
    public final ListView listMainContentList;

    /**
     * Refers to the same LinearLayout object as rootView, so lnync and getRoot() always return one
     * view.
     */
    @NonNull
    public final LinearLayout lnync;

    /**
     * Private; bind is the only caller, so the three child references are already known to be
     * non-null.
     */
    private ContentContentlistBinding(@NonNull LinearLayout rootView,
                                      @NonNull Button btnEditContentList, @NonNull ImageView imgAddContentList,
                                      @NonNull ListView listMainContentList, @NonNull LinearLayout lnync) {
        this.rootView = rootView;
        this.btnEditContentList = btnEditContentList;
        this.imgAddContentList = imgAddContentList;
        this.listMainContentList = listMainContentList;
        this.lnync = lnync;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentContentlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent supplies layout params only, then attaches the
     * root by hand when asked, which needs a non-null parent.
     */
    @NonNull
    public static ContentContentlistBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_contentlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentContentlistBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // After a break, id holds the failing lookup: if btnEditContentList is found but
        // imgAddContentList is not, the message names imgAddContentList.
        missingId: {
            id = R.id.btnEditContentList;
            Button btnEditContentList = ViewBindings.findChildViewById(rootView, id);
            if (btnEditContentList == null) {
                break missingId;
            }

            id = R.id.imgAddContentList;
            ImageView imgAddContentList = ViewBindings.findChildViewById(rootView, id);
            if (imgAddContentList == null) {
                break missingId;
            }

            // The id list_MainContentList fills the field listMainContentList.
            id = R.id.list_MainContentList;
            ListView listMainContentList = ViewBindings.findChildViewById(rootView, id);
            if (listMainContentList == null) {
                break missingId;
            }

            // Because lnync is the root itself, it is taken by cast, with no lookup and no null
            // check.
            LinearLayout lnync = (LinearLayout) rootView;

            return new ContentContentlistBinding((LinearLayout) rootView, btnEditContentList,
                    imgAddContentList, listMainContentList, lnync);
        }
        // The failing id is converted to its package:type/entry resource name and thrown as a
        // NullPointerException from bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
