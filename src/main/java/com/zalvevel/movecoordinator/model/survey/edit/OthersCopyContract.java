/*
 * Table and column names for the OthersCopy table, holding a title, type, question and comment for
 * each othersId. No queries are made here.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class OthersCopyContract {
    static public abstract class OthersCopyEntry implements BaseColumns {
        /**
         * Its value "Id" differs only in case and the underscore from the inherited _ID ("_id"),
         * so the two must not be confused when building SQL.
         */
        public static final String ID = "Id";
        public static final String TABLE_NAME = "OthersCopy";
        public static final String OTHERS_ID = "othersId";
        public static final String TITLE = "title";
        public static final String TYPE = "type";
        public static final String QUESTION = "question";
        public static final String COMMENT = "comment";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
