/*
 * Names the GroupBy table and its module, display and value columns as constants; no ID constant
 * is declared beyond the _ID inherited from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class GroupByContract {

    public static abstract class GroupByEntry implements BaseColumns {
        public static final String TABLE_NAME = "GroupBy";
        public static final String MODULE = "module";
        public static final String DISPLAY = "display";
        public static final String VALUE = "value";
    }
}
