package com.zalvevel.movecoordinator.crew.k_signature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalvevel.movecoordinator.R;

/**
 * Dialog for the text of a note slot of a contract; saving hands the text to the screen.
 */
public class NoteFragment extends DialogFragment {

    private final OnSaveNote onSaveNote;

    public NoteFragment() {
        this(null);
    }

    public NoteFragment(OnSaveNote onSaveNote) {
        this.onSaveNote = onSaveNote;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_note, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onSaveNote == null) {
            dismiss();
            return;
        }
        ((TextView) view.findViewById(R.id.txtTitleSignature)).setText("Note");
        ((TextView) view.findViewById(R.id.txtNew)).setText("Save");
        EditText edtReportNote = view.findViewById(R.id.edtReportNote);
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.buttonNote).setOnClickListener(v -> {
            onSaveNote.saveNote(edtReportNote.getText().toString());
            dismiss();
        });
    }

    @Override
    public int getTheme() {
        return R.style.Dialog_App;
    }
}
