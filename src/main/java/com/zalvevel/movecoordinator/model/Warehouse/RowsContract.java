/*
 * Names the Rows table and its columns, capacity included, as string constants.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class RowsContract {

    public static abstract class RowsEntry implements BaseColumns{
        public static final String TABLE_NAME = "Rows";
        public static final String ID = "Id";
        public static final String PARENT = "parent";
        public static final String NAME = "name";
        /**
         * A capacity column appears here, in TiersEntry and in WSWarehouseEntry, but not in
         * BaysEntry.
         */
        public static final String CAPACITY = "capacity";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
