/*
 * Binds the content_main_menu layout, which holds a search field, two expandable lists and a
 * progress area, to typed non-null fields. inflate reads the layout and passes its root to bind.
 * bind looks up seven children by id in order and uses the root itself as lnync. A missing child
 * makes bind throw, naming its id, so a returned binding always has every field set.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentMainMenuBinding implements ViewBinding {
    /**
     * Root of the menu tree. bind also stores this same object in lnync.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText edtSearch;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ExpandableListView listCoordinator;

    @NonNull
    public final ExpandableListView listmanager;

    /**
     * Filled by casting the root in bind, not by an id lookup, so it is identical to getRoot().
     */
    @NonNull
    public final RelativeLayout lnync;

    @NonNull
    public final ProgressBar pbMainLoad;

    @NonNull
    public final RelativeLayout rlMainProgress;

    @NonNull
    public final RelativeLayout rlmain1;

    /**
     * Private; bind calls it only after all seven lookups have succeeded.
     */
    private ContentMainMenuBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatEditText edtSearch,
            @NonNull ImageView imgSearch, @NonNull ExpandableListView listCoordinator,
            @NonNull ExpandableListView listmanager, @NonNull RelativeLayout lnync, @NonNull ProgressBar pbMainLoad,
            @NonNull RelativeLayout rlMainProgress, @NonNull RelativeLayout rlmain1) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.imgSearch = imgSearch;
        this.listCoordinator = listCoordinator;
        this.listmanager = listmanager;
        this.lnync = lnync;
        this.pbMainLoad = pbMainLoad;
        this.rlMainProgress = rlMainProgress;
        this.rlmain1 = rlmain1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it directly.
     * The inflater is told not to attach, so the layout root is what reaches bind.
     */
    @NonNull
    public static ContentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The local id is set before each lookup and carried out by the break when a lookup returns
     * null. Example: if edtSearch and imgSearch are found but listCoordinator is missing, the
     * exception names listCoordinator, and the later lookups never run.
     */
    @NonNull
    public static ContentMainMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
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

            id = R.id.listCoordinator;
            ExpandableListView listCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (listCoordinator == null) {
                break missingId;
            }

            id = R.id.listmanager;
            ExpandableListView listmanager = ViewBindings.findChildViewById(rootView, id);
            if (listmanager == null) {
                break missingId;
            }

            // A cast, because the child search does not match the root itself. A root that is not
            // a RelativeLayout throws ClassCastException here, after four lookups.
            RelativeLayout lnync = (RelativeLayout) rootView;

            id = R.id.pbMainLoad;
            ProgressBar pbMainLoad = ViewBindings.findChildViewById(rootView, id);
            if (pbMainLoad == null) {
                break missingId;
            }

            id = R.id.rlMainProgress;
            RelativeLayout rlMainProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlMainProgress == null) {
                break missingId;
            }

            id = R.id.rlmain1;
            RelativeLayout rlmain1 = ViewBindings.findChildViewById(rootView, id);
            if (rlmain1 == null) {
                break missingId;
            }

            return new ContentMainMenuBinding((RelativeLayout) rootView, edtSearch, imgSearch, listCoordinator, listmanager,
                    lnync, pbMainLoad, rlMainProgress, rlmain1);
        }
        // Only reached through a break. The id is turned into its resource name so the
        // NullPointerException message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
