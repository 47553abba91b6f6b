/*
 * Binds the content_main_license layout, whose root is a ConstraintLayout, to typed non-null
 * fields. Both inflate overloads inflate the layout and hand its root to bind. bind looks up
 * seventeen children by id in field order and uses the root itself as rlMainMenu. It returns a
 * fully filled binding only if every lookup succeeds; otherwise it throws, naming the first
 * missing id. Each child lookup is assigned to its declared field type, so a view of a different
 * class under a matching id fails with a cast error rather than a null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentMainLicenseBinding implements ViewBinding {
    /**
     * Root of this layout. Unlike the RelativeLayout roots of the sibling bindings, it is a
     * ConstraintLayout, and getRoot returns it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clFooter, llBody and llHeader are ConstraintLayout children found by id. They are separate
     * from the root, even though the root has the same class.
     */
    @NonNull
    public final ConstraintLayout clFooter;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imgLogout;

    @NonNull
    public final ConstraintLayout llBody;

    @NonNull
    public final ConstraintLayout llHeader;

    @NonNull
    public final RelativeLayout logout;

    @NonNull
    public final ProgressBar pbLoad;

    /**
     * Holds the root view itself; bind fills it by casting, not by a lookup, so it is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout rlMainMenu;

    @NonNull
    public final RelativeLayout rlProgress;

    @NonNull
    public final RecyclerView rvTariff;

    @NonNull
    public final TextView txtGogistixIdMain;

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
     * Private, so every instance passes through bind, which calls this only once all seventeen
     * child lookups have returned non-null views.
     */
    private ContentMainLicenseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFooter,
            @NonNull ImageView imageView4, @NonNull ImageView imgLogout, @NonNull ConstraintLayout llBody,
            @NonNull ConstraintLayout llHeader, @NonNull RelativeLayout logout, @NonNull ProgressBar pbLoad,
            @NonNull ConstraintLayout rlMainMenu, @NonNull RelativeLayout rlProgress, @NonNull RecyclerView rvTariff,
            @NonNull TextView txtGogistixIdMain, @NonNull TextView txtLogout, @NonNull TextView txtProgress,
            @NonNull TextView txtUsername, @NonNull TextView txtVersion, @NonNull View viewS12,
            @NonNull View viewS13, @NonNull View viewS5) {
        this.rootView = rootView;
        this.clFooter = clFooter;
        this.imageView4 = imageView4;
        this.imgLogout = imgLogout;
        this.llBody = llBody;
        this.llHeader = llHeader;
        this.logout = logout;
        this.pbLoad = pbLoad;
        this.rlMainMenu = rlMainMenu;
        this.rlProgress = rlProgress;
        this.rvTariff = rvTariff;
        this.txtGogistixIdMain = txtGogistixIdMain;
        this.txtLogout = txtLogout;
        this.txtProgress = txtProgress;
        this.txtUsername = txtUsername;
        this.txtVersion = txtVersion;
        this.viewS12 = viewS12;
        this.viewS13 = viewS13;
        this.viewS5 = viewS5;
    }

    /**
     * Covariant override: callers get the ConstraintLayout directly without casting the
     * interface's View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root comes back unattached and without layout params resolved against
     * a container.
     */
    @NonNull
    public static ContentMainLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is invoked on it
     * unguarded. The manual attach keeps bind working on the layout root, not on parent.
     */
    @NonNull
    public static ContentMainLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout root. With true it would
        // return parent, and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.content_main_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so a null result breaks out with the id that failed.
     * Example: if clFooter, imageView4 and imgLogout are found but llBody is absent, id equals
     * R.id.llBody at the break, and the exception names llBody. Lookups after the failing one
     * never run.
     */
    @NonNull
    public static ContentMainLicenseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.clFooter;
            // findChildViewById infers its return type from this assignment. If a view with this
            // id has another class, a ClassCastException is raised here instead of the
            // missing-view path.
            ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
            if (clFooter == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imgLogout;
            ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
            if (imgLogout == null) {
                break missingId;
            }

            id = R.id.llBody;
            ConstraintLayout llBody = ViewBindings.findChildViewById(rootView, id);
            if (llBody == null) {
                break missingId;
            }

            id = R.id.llHeader;
            ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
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

            // The root is not among the children that findChildViewById searches, so it is cast
            // directly. A root of any other class throws ClassCastException at this point, after
            // seven lookups.
            ConstraintLayout rlMainMenu = (ConstraintLayout) rootView;

            id = R.id.rlProgress;
            RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }

            id = R.id.rvTariff;
            RecyclerView rvTariff = ViewBindings.findChildViewById(rootView, id);
            if (rvTariff == null) {
                break missingId;
            }

            id = R.id.txtGogistixIdMain;
            TextView txtGogistixIdMain = ViewBindings.findChildViewById(rootView, id);
            if (txtGogistixIdMain == null) {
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

            // Only reached when no break occurred, so all nineteen constructor arguments are
            // non-null. The root is cast to ConstraintLayout once more for the rootView field.
            return new ContentMainLicenseBinding((ConstraintLayout) rootView, clFooter, imageView4, imgLogout, llBody,
                    llHeader, logout, pbLoad, rlMainMenu, rlProgress, rvTariff, txtGogistixIdMain, txtLogout,
                    txtProgress, txtUsername, txtVersion, viewS12, viewS13, viewS5);
        }
        // Runs only after a break. getResourceName converts the failing numeric id into a readable
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
