/*
 * Names the _Values table and its columns as string constants.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class ValuesContract {

    public static abstract class ValuesEntry implements BaseColumns {
        /**
         * VALUES is an SQL keyword, so the leading underscore lets this table name be used
         * unquoted.
         */
        public static final String TABLE_NAME = "_Values";
        public static final String MODULE = "module";
        public static final String VALUE = "value";
        public static final String DISPLAY_NAME = "displayName";
        public static final String DISPLAY_TOTAL = "displayTotal";
        public static final String TYPE = "type";
        /**
         * ORDER is also an SQL keyword, hence the underscore in "_order".
         */
        public static final String ORDER = "_order";
    }
}
