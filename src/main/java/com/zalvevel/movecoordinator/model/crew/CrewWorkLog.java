/*
 * Holds the CrewWorkLog table name and column names as constants on an abstract entry; its start,
 * end, personnel, service and total-hours columns share their strings with the CrewAdjustTime
 * entry.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewWorkLog {
    public CrewWorkLog(){}

    /**
     * Abstract with only static members, so it cannot be instantiated directly and is read through
     * the class name.
     */
    public static abstract  class CrewWorkLogEntry implements BaseColumns {
        public static final String TABLE_NAME="CrewWorkLog";
        public static final String ID ="Id";
        public static final String START_TIME ="startTime";
        public static final String PERSONNEL_ID ="personnelId";
        public static final String SERVICE_ID ="serviceId";
        public static final String END_TIME ="endTime";
        public static final String TOTAL_HOURS ="totalHours";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String MOVE_ID="moveId";
        public static final String EDCID_LOGIN="edcidLogin";

    }

}
