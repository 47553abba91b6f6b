/*
 * Wraps the views of the dialog_declared_values layout so callers reach them as typed fields
 * instead of repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind, which can also be called on a root inflated elsewhere. bind finds each required child by
 * id and builds the instance only when all are present. A missing child makes it throw rather than
 * return a partial binding, so every public field is non-null once an instance exists.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class DialogDeclaredValuesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnBackFRVP;

    @NonNull
    public final ListView listDeclared;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by a child lookup, so
     * getRoot and lyfrvp hand back one view.
     */
    @NonNull
    public final RelativeLayout lyfrvp;

    @NonNull
    public final RelativeLayout rlyBox1;

    @NonNull
    public final View view1;

    private DialogDeclaredValuesBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBackFRVP,
            @NonNull ListView listDeclared, @NonNull RelativeLayout lyfrvp, @NonNull RelativeLayout rlyBox1,
            @NonNull View view1) {
        this.rootView = rootView;
        this.btnBackFRVP = btnBackFRVP;
        this.listDeclared = listDeclared;
        this.lyfrvp = lyfrvp;
        this.rlyBox1 = rlyBox1;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeclaredValuesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so parent only supplies layout params, and the root is
     * added by addView when asked. Passing true with a null parent fails at parent.addView with a
     * NullPointerException before bind runs.
     */
    @NonNull
    public static DialogDeclaredValuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_declared_values, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeclaredValuesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first null breaks out with id still naming that view,
        // so only the first missing one is reported.
        missingId: {
            id = R.id.btnBackFRVP;
            ImageButton btnBackFRVP = ViewBindings.findChildViewById(rootView, id);
            if (btnBackFRVP == null) {
                break missingId;
            }

            id = R.id.listDeclared;
            ListView listDeclared = ViewBindings.findChildViewById(rootView, id);
            if (listDeclared == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with a ClassCastException instead of
            // the missing-view message.
            RelativeLayout lyfrvp = (RelativeLayout) rootView;

            id = R.id.rlyBox1;
            RelativeLayout rlyBox1 = ViewBindings.findChildViewById(rootView, id);
            if (rlyBox1 == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            return new DialogDeclaredValuesBinding((RelativeLayout) rootView, btnBackFRVP, listDeclared, lyfrvp,
                    rlyBox1, view1);
        }
        // getResourceName gives package:type/entry, e.g.
        // "com.zalvevel.movecoordinator:id/listDeclared".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
