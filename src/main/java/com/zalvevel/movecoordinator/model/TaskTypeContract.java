/*
 * Constants naming the TaskType table and its columns in the abstract nested TaskTypeEntry.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class TaskTypeContract {
    public TaskTypeContract() {}

    public static abstract class TaskTypeEntry implements BaseColumns {
        public static final String TABLE_NAME = "TaskType";

        public static final String ID = "Id";
        public static final String NAME = "Name";
        /**
         * ORDER is reserved in SQL, and "Order_" avoids quoting. CatalogsTypeEntry uses the
         * lower-case "order_".
         */
        public static final String ORDER = "Order_";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        public static final String DELETED = "Deleted";
    }
}
