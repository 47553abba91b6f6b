/*
 * Names the SurveyNotes table and its note, edcid and edcidLogin columns on the nested
 * SurveyNotesEntry; NoteList declares the same note column without edcid.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class SurveyNotes {

    public SurveyNotes() {
    }

    public static abstract class SurveyNotesEntry implements BaseColumns{

        public static final String TABLE_NAME ="SurveyNotes";
        public static final String NOTE ="note";
        public static final String EDCID ="edcid";
        public static final String EDCID_LOGIN ="edcidLogin";
    }
}
