/*
 * Names the operators table and its columns as constants; SQLite matches the lower-case table name
 * regardless of how a query capitalises it.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class OperatorsContract {

    public static abstract class OperatorsEntry implements BaseColumns {
        public static final String TABLE_NAME = "operators";
        public static final String ID = "Id";
        public static final String OPERATOR = "operator";
        public static final String TYPE_ID = "typeId";
    }
}
