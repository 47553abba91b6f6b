package com.zalvevel.movecoordinator.crew.k_signature;

/**
 * Receives the text entered in NoteFragment.
 */
public interface OnSaveNote {
    void saveNote(String note);
}
