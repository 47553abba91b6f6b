/*
 * Names the CrewAdjustTime table and its columns as constants on an abstract entry; its start,
 * end, personnel, service and total-hours columns parallel those of the CrewWorkLog entry, plus a
 * ScheduleType column.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewAdjustTime {

    public CrewAdjustTime(){}

    public static abstract class CrewAdjustTimeEntry implements BaseColumns {
        public static final String TABLE_NAME="CrewAdjustTime";
        public static final String ID ="Id";
        public static final String START_TIME ="startTime";
        public static final String END_TIME ="endTime";
        public static final String PERSONNEL_ID ="personnelId";
        public static final String SERVICE_ID ="serviceId";
        public static final String SCHEDULE_TYPE ="ScheduleType";
        /**
         * TOTAL_HOURS is its own column; no constant here ties its value to START_TIME and
         * END_TIME.
         */
        public static final String TOTAL_HOURS ="totalHours";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String MOVE_ID="moveId";
        public static final String EDCID_LOGIN="edcidLogin";
    }
}
