/*
 * Constants for the Statuses table and its columns, grouped in the abstract nested StatusesEntry,
 * which inherits BaseColumns.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class StatusesContract {

    public StatusesContract() {}

    public static abstract class StatusesEntry implements BaseColumns {
        public static final String TABLE_NAME = "Statuses";

        public static final String SHIPMENT_ID = "shipmentId";
        public static final String ID = "Id";
        /**
         * STATUS_TYPE, STATUS_TYPE_ID and STATUS_TYPE_ORDER name three columns in this table; the
         * class keeps no link to any other table.
         */
        public static final String STATUS_TYPE = "StatusType";
        public static final String STATUS_TYPE_ID = "StatusTypeId";
        public static final String STATUS_TYPE_ORDER = "StatusTypeOrder";
        public static final String DATE = "Date";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        public static final String DELETED = "Deleted";

    }

}
