/*
 * Holds the Dates table name and its column names. Every column value here starts with an
 * upper-case letter except the one for SHIPMENT_ID.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class DatesContract {

    public DatesContract() {}

    public static abstract class DatesEntry implements BaseColumns {
        public static final String TABLE_NAME = "Dates";

        public static final String SHIPMENT_ID = "shipmentId";
        public static final String ID = "Id";
        public static final String DATE_TYPE = "DateType";
        public static final String DATE_TYPE_ID = "DateTypeId";
        /**
         * This only names a column; any ordering by it is left to the queries that use it.
         */
        public static final String DATE_TYPE_ORDER = "DateTypeOrder";
        public static final String DATE = "Date";
        public static final String DELETED = "Deleted";

    }

}
