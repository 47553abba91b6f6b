/*
 * Binds the content_edit_note layout, whose root is a RelativeLayout, to typed fields for subject
 * and note inputs, a name label, a loading indicator and their containers. Either inflate overload
 * builds the views and gives the root to bind. bind looks up seven required descendants in a fixed
 * order and throws NullPointerException naming the first ID it cannot find. Only a fully resolved
 * set produces an instance, and rootView and lnync refer to the same root object.
 */
package com.zalvevel.movecoordinator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvevel.movecoordinator.R;

public final class ContentEditNoteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtNote;

    @NonNull
    public final EditText edtSubject;

    @NonNull
    public final RelativeLayout lnync;

    @NonNull
    public final ProgressBar pbEditNoteLoad;

    @NonNull
    public final RelativeLayout rlEditNoteProgress;

    @NonNull
    public final RelativeLayout rlNote1;

    @NonNull
    public final RelativeLayout rlNote2;

    @NonNull
    public final TextView txtName;

    /**
     * Private; bind is the sole caller and has already confirmed each argument is non-null.
     */
    private ContentEditNoteBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtNote,
            @NonNull EditText edtSubject, @NonNull RelativeLayout lnync, @NonNull ProgressBar pbEditNoteLoad,
            @NonNull RelativeLayout rlEditNoteProgress, @NonNull RelativeLayout rlNote1,
            @NonNull RelativeLayout rlNote2, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.edtNote = edtNote;
        this.edtSubject = edtSubject;
        this.lnync = lnync;
        this.pbEditNoteLoad = pbEditNoteLoad;
        this.rlEditNoteProgress = rlEditNoteProgress;
        this.rlNote1 = rlNote1;
        this.rlNote2 = rlNote2;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller inserts the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root; a parent, when given, only
        // provides matching layout params.
        View root = inflater.inflate(R.layout.content_edit_note, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditNoteBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so on break id names the earliest missing view; e.g. if
        // pbEditNoteLoad and rl_note2 are both absent, pbEditNoteLoad is reported.
        missingId: {
            id = R.id.edtNote;
            EditText edtNote = ViewBindings.findChildViewById(rootView, id);
            if (edtNote == null) {
                break missingId;
            }

            id = R.id.edtSubject;
            EditText edtSubject = ViewBindings.findChildViewById(rootView, id);
            if (edtSubject == null) {
                break missingId;
            }

            // lnync is the root cast directly, not found by ID; a non-RelativeLayout root throws
            // ClassCastException here, before pbEditNoteLoad and the later views are checked.
            RelativeLayout lnync = (RelativeLayout) rootView;

            id = R.id.pbEditNoteLoad;
            ProgressBar pbEditNoteLoad = ViewBindings.findChildViewById(rootView, id);
            if (pbEditNoteLoad == null) {
                break missingId;
            }

            id = R.id.rlEditNoteProgress;
            // A descendant of another class under this ID throws ClassCastException on assignment
            // rather than taking the missing-ID path.
            RelativeLayout rlEditNoteProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlEditNoteProgress == null) {
                break missingId;
            }

            id = R.id.rl_note1;
            RelativeLayout rlNote1 = ViewBindings.findChildViewById(rootView, id);
            if (rlNote1 == null) {
                break missingId;
            }

            id = R.id.rl_note2;
            RelativeLayout rlNote2 = ViewBindings.findChildViewById(rootView, id);
            if (rlNote2 == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The second cast of rootView repeats the lnync cast, which has already succeeded.
            return new ContentEditNoteBinding((RelativeLayout) rootView, edtNote, edtSubject, lnync, pbEditNoteLoad,
                    rlEditNoteProgress, rlNote1, rlNote2, txtName);
        }
        // Only a break gets here; getResourceName turns id into its package-qualified name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
