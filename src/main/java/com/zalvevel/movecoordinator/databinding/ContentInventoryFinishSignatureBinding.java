/*
 * Holds direct references to the views of the content_inventory_finish_signature layout, whose
 * root must be a RelativeLayout. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on an existing view tree.
 * bind looks up seven children by ID in a fixed order and throws, naming the first missing ID, if
 * any is absent.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentInventoryFinishSignatureBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; bind stores this same object in lnync.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtInitialsSignature;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtNoteSignature;

    @NonNull
    public final ImageView imgSignatureSave;

    @NonNull
    public final RelativeLayout lnync;

    @NonNull
    public final LinearLayout lyControlSignature;

    @NonNull
    public final LinearLayout mysignatureSettings;

    /**
     * Typed as a plain View, so the lookup accepts whatever view class carries the viewSignature
     * ID.
     */
    @NonNull
    public final View viewSignature;

    /**
     * Private so that only bind constructs instances, and only after all lookups have succeeded.
     */
    private ContentInventoryFinishSignatureBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edtInitialsSignature, @NonNull EditText edtName,
            @NonNull EditText edtNoteSignature, @NonNull ImageView imgSignatureSave,
            @NonNull RelativeLayout lnync, @NonNull LinearLayout lyControlSignature,
            @NonNull LinearLayout mysignatureSettings, @NonNull View viewSignature) {
        this.rootView = rootView;
        this.edtInitialsSignature = edtInitialsSignature;
        this.edtName = edtName;
        this.edtNoteSignature = edtNoteSignature;
        this.imgSignatureSave = imgSignatureSave;
        this.lnync = lnync;
        this.lyControlSignature = lyControlSignature;
        this.mysignatureSettings = mysignatureSettings;
        this.viewSignature = viewSignature;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root unattached and without layout parameters from a
     * container.
     */
    @NonNull
    public static ContentInventoryFinishSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentInventoryFinishSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so this call returns the layout root rather than the
        // parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.content_inventory_finish_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentInventoryFinishSignatureBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id holding that lookup's ID, so the
        // throw below can name it.
        missingId: {
            id = R.id.edtInitialsSignature;
            EditText edtInitialsSignature = ViewBindings.findChildViewById(rootView, id);
            if (edtInitialsSignature == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edtNoteSignature;
            EditText edtNoteSignature = ViewBindings.findChildViewById(rootView, id);
            if (edtNoteSignature == null) {
                break missingId;
            }

            id = R.id.imgSignature_save;
            ImageView imgSignatureSave = ViewBindings.findChildViewById(rootView, id);
            if (imgSignatureSave == null) {
                break missingId;
            }

            // lnync is the root itself, cast rather than looked up, so it needs no null check; a
            // root of another type makes this cast throw ClassCastException.
            RelativeLayout lnync = (RelativeLayout) rootView;

            id = R.id.lyControlSignature;
            LinearLayout lyControlSignature = ViewBindings.findChildViewById(rootView, id);
            if (lyControlSignature == null) {
                break missingId;
            }

            id = R.id.mysignatureSettings;
            LinearLayout mysignatureSettings = ViewBindings.findChildViewById(rootView, id);
            if (mysignatureSettings == null) {
                break missingId;
            }

            id = R.id.viewSignature;
            View viewSignature = ViewBindings.findChildViewById(rootView, id);
            if (viewSignature == null) {
                break missingId;
            }

            return new ContentInventoryFinishSignatureBinding((RelativeLayout) rootView,
                    edtInitialsSignature, edtName, edtNoteSignature, imgSignatureSave, lnync,
                    lyControlSignature, mysignatureSettings, viewSignature);
        }
        // Turns the ID of the first missing view into its resource name. For example, it yields
        // the name for R.id.edtName if that EditText is absent while edtInitialsSignature was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
