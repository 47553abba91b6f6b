/*
 * String constants naming the CrewPaperworkLog table and its columns, reached statically through
 * the abstract nested entry class.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class CrewPaperworkLog {
    public CrewPaperworkLog() {}

    public static abstract class CrewPaperworkLogEntry implements BaseColumns {
        public static final String TABLE_NAME = "CrewPaperworkLog";

        public static final String EDCID_LOGIN = "edcidLogin";
        /**
         * This is separate from the column name "_id" that _ID, inherited from BaseColumns,
         * supplies.
         */
        public static final String ID = "Id";
        public static final String MOVE_ID = "moveId";
        public static final String CONTRACT_ID = "contractId";
        public static final String SIGNATURE_NAME = "signatureName";
    }
}
