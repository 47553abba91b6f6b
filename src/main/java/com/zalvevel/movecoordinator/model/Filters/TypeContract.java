/*
 * Names the Type table, with its lower-case id column and its type column, as constants alongside
 * the _ID inherited from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class TypeContract {

    public static abstract class TypeEntry implements BaseColumns {
        public static final String TABLE_NAME = "Type";
        public static final String ID = "id";
        public static final String TYPE = "type";
    }
}
