/*
 * Holds the Tasks table name and its column names. Besides the task's own columns, the same table
 * carries TaskType columns such as TaskTypeModifiedOn, TaskTypeTimestamp and TaskTypeDeleted.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class TaskContract {

    public TaskContract() {}

    public static abstract class TaskEntry implements BaseColumns {
        /**
         * The value is the plural "Tasks", although the class is TaskContract.
         */
        public static final String TABLE_NAME = "Tasks";

        public static final String SHIPMENT_ID = "shipmentId";
        /**
         * FROM is an SQL reserved word, hence the trailing underscore.
         */
        public static final String FROM = "from_";
        public static final String EXPLANATION = "Explanation";
        public static final String TASK_TYPE = "TaskType";
        public static final String TASK_TYPE_ID = "TaskTypeId";
        public static final String TASK_TYPE_ORDER = "TaskTypeOrder";
        public static final String COMPLETED = "Completed";
        public static final String IS_COORDINATOR_TASK = "IsCoordinatorTask";
        public static final String TASK = "Task";
        public static final String ID = "Id";
        public static final String COMPLETE_ON = "CompleteOn";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        public static final String DELETED = "Deleted";
        /**
         * The constant TASK_MODIFIED_ON holds "TaskTypeModifiedOn", which matches the TaskType
         * prefix of the two values after it.
         */
        public static final String TASK_MODIFIED_ON = "TaskTypeModifiedOn";
        public static final String TASK_TYPE_TIMESTAMP = "TaskTypeTimestamp";
        public static final String TASK_TYPE_DELETED = "TaskTypeDeleted";
    }

}
