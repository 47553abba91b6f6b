/*
 * Names the CrewMoveScheduleTypes table and its columns as constants on an abstract entry; it
 * carries no moveId column, unlike the other move-prefixed crew entries.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewMoveScheduleTypes {
    public CrewMoveScheduleTypes(){}

    public static abstract class CrewMoveScheduleTypesEntry implements BaseColumns{
        public static final String TABLE_NAME="CrewMoveScheduleTypes";
        public static final String ID="Id";
        public static final String NAME="Name";
        public static final String IS_PAID_TIME ="IsPaidTime";
        /**
         * TIMESTAMP and MODIFIED_ON here hold "Timestamp" and "ModifiedOn", capitalised unlike the
         * same constants in the other entries.
         */
        public static final String TIMESTAMP ="Timestamp";
        public static final String MODIFIED_ON="ModifiedOn";
        public static final String DELETED="deleted";
        public static final String EDCID_LOGIN="edcidLogin";

    }
}
