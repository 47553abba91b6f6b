/*
 * Holds typed references to the views of the content_main layout, so callers reach them through
 * fields instead of repeated id lookups. Both inflate overloads read the layout and pass the new
 * root to bind, and bind is the only caller of the private constructor. bind looks up fifteen
 * child views in a fixed order and uses the root itself as rlMainMenu. It either returns an
 * instance with every field filled or throws, naming the first view it could not find. Every field
 * then points into the single tree that getRoot returns.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentMainBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts this same object for rlMainMenu, so the two fields
     * share one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgLogout;

    @NonNull
    public final RelativeLayout logout;

    @NonNull
    public final ProgressBar pbLoad;

    /**
     * Not found by id: bind assigns the root view here, so this field and getRoot() return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlMainMenu;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final RelativeLayout rlUser;

    @NonNull
    public final RelativeLayout rllogo;

    @NonNull
    public final RecyclerView rvTariff;

    @NonNull
    public final TextView txtLogout;

    @NonNull
    public final TextView txtProgress;

    @NonNull
    public final TextView txtUsername;

    @NonNull
    public final TextView txtVersion;

    @NonNull
    public final View viewS12;

    @NonNull
    public final View viewS13;

    @NonNull
    public final View viewS5;

    /**
     * Private, so instances come only from bind. bind calls it only after every lookup has
     * returned a non-null view.
     */
    private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
            @NonNull ImageView imgLogout, @NonNull RelativeLayout logout, @NonNull ProgressBar pbLoad,
            @NonNull RelativeLayout rlMainMenu, @NonNull RelativeLayout rlProgress, @NonNull RelativeLayout rlUser,
            @NonNull RelativeLayout rllogo, @NonNull RecyclerView rvTariff, @NonNull TextView txtLogout,
            @NonNull TextView txtProgress, @NonNull TextView txtUsername, @NonNull TextView txtVersion,
            @NonNull View viewS12, @NonNull View viewS13, @NonNull View viewS5) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgLogout = imgLogout;
        this.logout = logout;
        this.pbLoad = pbLoad;
        this.rlMainMenu = rlMainMenu;
        this.rlProgress = rlProgress;
        this.rlUser = rlUser;
        this.rllogo = rllogo;
        this.rvTariff = rvTariff;
        this.txtLogout = txtLogout;
        this.txtProgress = txtProgress;
        this.txtUsername = txtUsername;
        this.txtVersion = txtVersion;
        this.viewS12 = viewS12;
        this.viewS13 = viewS13;
        this.viewS5 = viewS5;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached. Without a container, the root's layout
     * params are not resolved against any parent.
     */
    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so the root's layout params are resolved against
     * it; attaching is then done by hand. When attachToParent is true, parent must be non-null,
     * because addView is called on it directly.
     */
    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching. The call then returns the layout root
        // itself, not parent, and that root is what bind needs as its starting point.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The local id always holds the id currently being looked up, so a null result breaks out of
     * the block with exactly that id. Example: if imgLogo and imgLogout are found but logout is
     * absent, id is R.id.logout when the break runs, and the exception names that resource.
     */
    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.imgLogout;
            ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
            if (imgLogout == null) {
                break missingId;
            }

            id = R.id.logout;
            RelativeLayout logout = ViewBindings.findChildViewById(rootView, id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.pbLoad;
            ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
            if (pbLoad == null) {
                break missingId;
            }

            // The root is taken by a cast, not by a child lookup, because findChildViewById
            // searches below the root. If the root is not a RelativeLayout, this line throws
            // ClassCastException before any later lookup runs.
            RelativeLayout rlMainMenu = (RelativeLayout) rootView;

            id = R.id.rlProgress;
            RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.rlUser;
            RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
            if (rlUser == null) {
                break missingId;
            }

            id = R.id.rllogo;
            RelativeLayout rllogo = ViewBindings.findChildViewById(rootView, id);
            if (rllogo == null) {
                break missingId;
            }

            id = R.id.rvTariff;
            RecyclerView rvTariff = ViewBindings.findChildViewById(rootView, id);
            if (rvTariff == null) {
                break missingId;
            }

            id = R.id.txtLogout;
            TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
            if (txtLogout == null) {
                break missingId;
            }

            id = R.id.txtProgress;
            TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtProgress == null) {
                break missingId;
            }

            id = R.id.txtUsername;
            TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
            if (txtUsername == null) {
                break missingId;
            }

            id = R.id.txtVersion;
            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            id = R.id.viewS12;
            View viewS12 = ViewBindings.findChildViewById(rootView, id);
            if (viewS12 == null) {
                break missingId;
            }

            id = R.id.viewS13;
            View viewS13 = ViewBindings.findChildViewById(rootView, id);
            if (viewS13 == null) {
                break missingId;
            }

            id = R.id.viewS5;
            View viewS5 = ViewBindings.findChildViewById(rootView, id);
            if (viewS5 == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded, so each constructor argument is
            // non-null. The root is cast again to fill the rootView field.
            return new ContentMainBinding((RelativeLayout) rootView, imgLogo, imgLogout, logout, pbLoad, rlMainMenu,
                    rlProgress, rlUser, rllogo, rvTariff, txtLogout, txtProgress, txtUsername, txtVersion, viewS12,
                    viewS13, viewS5);
        }
        // Reached only through a break. It turns the numeric id into its resource name, so the
        // message names the layout entry instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
