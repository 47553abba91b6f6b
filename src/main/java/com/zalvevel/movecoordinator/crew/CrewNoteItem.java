/*
 * Holds one note for a move and report as a mutable bean of six strings. It is built empty and
 * filled through setters, or filled at once through the full constructor. The note date is a plain
 * string, so nothing here parses it, compares it or orders notes by it.
 */
package com.zalvevel.movecoordinator.crew;

public class CrewNoteItem {
    private String edcid_login, moveId, reportId, noteId, note, noteDate;

    /**
     * Leaves every field null until its setter is called.
     */
    public CrewNoteItem() {

    }

    /**
     * Arguments are stored exactly as passed, including null or empty values.
     */
    public CrewNoteItem(String edcid_login, String moveId, String reportId, String noteId, String note, String noteDate) {
        this.edcid_login = edcid_login;
        this.moveId = moveId;
        this.reportId = reportId;
        this.noteId = noteId;
        this.note = note;
        this.noteDate = noteDate;
    }

    public String getEdcid_login() {
        return edcid_login;
    }

    public void setEdcid_login(String edcid_login) {
        this.edcid_login = edcid_login;
    }

    public String getMoveId() {
        return moveId;
    }

    public void setMoveId(String moveId) {
        this.moveId = moveId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNoteDate() {
        return noteDate;
    }

    public void setNoteDate(String noteDate) {
        this.noteDate = noteDate;
    }
}
