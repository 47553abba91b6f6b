/*
 * Table and column name constants for the Coordinators table, with _ID and _COUNT inherited
 * through BaseColumns.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class CoordinatorsContract {
    public CoordinatorsContract() {}

    public static abstract class CoordinatorsEntry implements BaseColumns {
        public static final String TABLE_NAME = "Coordinators";

        /**
         * The value "Id" differs from the inherited _ID value "_id", so the two name separate
         * columns.
         */
        public static final String ID = "Id";
        public static final String FULLNAME = "fullname";
        public static final String TIMESTAMP = "timestamp";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String DELETED = "deleted";
    }
}
