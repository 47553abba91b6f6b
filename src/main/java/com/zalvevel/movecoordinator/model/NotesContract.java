/*
 * Names the Notes table and its columns. Lower-case names such as "note" sit alongside capitalized
 * ones such as "ModifiedOn".
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class NotesContract {

    public NotesContract() {}

    public static abstract class NotesEntry implements BaseColumns {
        public static final String TABLE_NAME = "Notes";

        public static final String SHIPMENT_ID = "shipmentId";
        /**
         * FROM is reserved in SQL, so the trailing underscore lets the column be named without
         * quoting. TaskEntry also uses "from_", while ChatHistoryEntry uses "_from".
         */
        public static final String FROM = "from_";
        public static final String SUBJECT = "subject";
        public static final String NOTE = "note";
        public static final String ID = "Id";
        public static final String TIMESTAMP = "timestamp";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String MODIFIED_BY = "modifiedBy";
        public static final String DELETED = "deleted";
        public static final String DATE = "date";
    }

}
