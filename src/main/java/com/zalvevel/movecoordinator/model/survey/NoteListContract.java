/*
 * Names the NoteList table and its two declared columns, note and edcidLogin; unlike most survey
 * tables it has no edcid column.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class NoteListContract {

    public NoteListContract() {
    }

    public static abstract class NoteListEntry implements BaseColumns{
        public static final String TABLE_NAME ="NoteList";
        public static final String NOTE ="note";
        public static final String EDCID_LOGIN="edcidLogin";

    }
}
