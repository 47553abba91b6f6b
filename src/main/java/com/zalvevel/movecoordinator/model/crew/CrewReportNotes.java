/*
 * Names the CrewReportNotes table and its columns as constants; notes carry their own NOTE_ID
 * column rather than Id, plus a reportId.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewReportNotes {
    public CrewReportNotes(){}

    public static abstract class CrewReportNotesEntry implements BaseColumns {

        public static final String TABLE_NAME="CrewReportNotes";
        /**
         * NOTE_ID holds "NoteIdId", so the stored column name differs from the constant's name.
         */
        public static final String NOTE_ID ="NoteIdId";
        public static final String NOTE ="note";
        public static final String NOTE_DATE ="noteDate";
        public static final String MOVE_ID="moveId";
        public static final String REPORT_ID="reportId";
        public static final String EDCID_LOGIN ="edcidLogin";


    }
}
