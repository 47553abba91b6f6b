/*
 * Names the Tiers table and its columns as constants; its column set is the same as RowsEntry's,
 * and only the table name differs.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class TiersContract {

    public static abstract class TiersEntry implements BaseColumns{
        public static final String TABLE_NAME = "Tiers";
        public static final String ID = "Id";
        public static final String PARENT = "parent";
        public static final String NAME = "name";
        public static final String CAPACITY = "capacity";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
