/*
 * Holds the Shipments table name and its column names as constants in the abstract nested
 * ShipmentsEntry, which also inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class ShipmentsContract {

    public ShipmentsContract() {}

    public static abstract class ShipmentsEntry implements BaseColumns {
        public static final String TABLE_NAME = "Shipments";

        /**
         * The lower-case value "id" is separate from the inherited "_id".
         */
        public static final String ID = "id";
        public static final String FIRST_NAME = "firstName";
        public static final String LAST_NAME = "lastName";
        public static final String CODE = "code";
        public static final String SCAC = "scac";
        /**
         * SCAC and SCAC_ID are two distinct columns, as are BRANCH and BRANCH_ID; nothing here
         * ties a name to its id.
         */
        public static final String SCAC_ID = "scacId";
        public static final String TYPE = "type";
        public static final String BRANCH = "branch";
        public static final String BRANCH_ID = "branchId";
        public static final String REFERENCE = "reference";
        public static final String COMPANY = "company";
        public static final String RECEIVED = "received";
        public static final String IS_MILITARY = "isMilitary";
        public static final String MILITARY_RANK = "militaryRank";
        public static final String MODIFIED_ON = "modifiedOn";
        /**
         * The value is "timeStamp" with a capital S, unlike the "timestamp" or "Timestamp" used by
         * the other tables here.
         */
        public static final String TIMESTAMP = "timeStamp";
        public static final String DELETED = "deleted";

    }

}
