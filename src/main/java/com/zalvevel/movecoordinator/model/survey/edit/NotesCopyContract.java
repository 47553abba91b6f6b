/*
 * Table and column names for the NotesCopy table, holding a note text with the edcid pair that
 * appears in every copy table in this package.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class NotesCopyContract {
    static public abstract class NotesCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "NotesCopy";
        public static final String NOTE = "note";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
