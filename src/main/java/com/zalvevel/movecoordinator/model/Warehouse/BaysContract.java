/*
 * Names the Bays table and its columns as constants; the parent, deleted, modifiedOn and timestamp
 * columns recur across the Warehouse contracts.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class BaysContract {

    public static abstract class BaysEntry implements BaseColumns{
        public static final String TABLE_NAME = "Bays";
        /**
         * The column text "Id" is distinct from the "_id" column named by the inherited
         * BaseColumns._ID.
         */
        public static final String ID = "Id";
        public static final String PARENT = "parent";
        public static final String NAME = "name";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
