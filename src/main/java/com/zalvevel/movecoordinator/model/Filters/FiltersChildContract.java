/*
 * Names the FiltersChild table and its columns as string constants for SQL built elsewhere.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class FiltersChildContract {

    public static abstract class FiltersChildEntry implements BaseColumns {
        public static final String TABLE_NAME = "FiltersChild";
        public static final String FILTER_ID = "filterId";
        /**
         * The column text here is lower-case "id", while FiltersEntry and FieldsEntry use "Id";
         * SQLite compares column names without regard to case.
         */
        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String FIELD = "field";
        public static final String OP = "op";
        public static final String VALUE = "value";
        public static final String STATUS = "status";
    }
}
