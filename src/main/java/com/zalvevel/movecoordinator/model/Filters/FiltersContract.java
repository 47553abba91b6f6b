/*
 * Names the Filters table and its columns as string constants.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class FiltersContract {

    public static abstract class FiltersEntry implements BaseColumns {
        public static final String TABLE_NAME = "Filters";
        public static final String ID = "Id";
        public static final String NAME = "name";
        public static final String MODULE = "module";
        public static final String STATUS = "status";
        /**
         * The column text has a leading underscore because FROM is an SQL keyword and can't be
         * used unquoted as a column name.
         */
        public static final String FROM = "_from";
    }
}
