/*
 * Names the TaskCoordinator table, whose columns include a task id, a coordinator id and a full
 * name, plus ModifiedOn, Timestamp and Deleted.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class TaskCoordinatorContract {

    public TaskCoordinatorContract() {}

    public static abstract class TaskCoordinatorEntry implements BaseColumns {
        public static final String TABLE_NAME = "TaskCoordinator";

        /**
         * The value "TaskId" starts with an upper-case letter, while the value for COORDINATOR_ID
         * starts with a lower-case one.
         */
        public static final String TASK_ID = "TaskId";
        public static final String COORDINATOR_ID = "coordinatorId";
        public static final String FULLNAME = "FullName";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        public static final String DELETED = "Deleted";
    }

}
