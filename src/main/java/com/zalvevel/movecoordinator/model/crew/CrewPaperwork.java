/*
 * Holds the CrewPaperwork table name and column names as constants on an abstract entry that
 * inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewPaperwork {
    public CrewPaperwork(){}

    public static abstract class CrewPaperworkEntry implements BaseColumns {
        public static final String TABLE_NAME="CrewPaperwork";
        public static final String ID = "Id";
        public static final String NAME = "name";
        /**
         * REPORT holds "report"; the signature, logo and note entries name a separate "reportId"
         * column.
         */
        public static final String REPORT = "report";
        public static final String TIMESTAMP = "timestamp";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String MOVE_ID="moveId";
        public static final String EDCID_LOGIN ="edcidLogin";
    }
}
