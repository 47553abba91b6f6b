/*
 * Holds the CrewMovePersonnel table name and column names as constants; this entry declares a
 * deleted column but, unlike most crew entries, no timestamp or modifiedOn.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewMovePersonnel {
    public CrewMovePersonnel(){}

    public static abstract class CrewMovePersonnelEntry implements BaseColumns{

        public static final String TABLE_NAME="CrewMovePersonnel";
        public static final String ID="Id";
        public static final String NAME = "Name";
        public static final String DESCRIPTION="Description";
        public static final String PERSONNEL_TYPE="PersonnelType";
        /**
         * SERVICE_ID uses the same "serviceId" string as the work-log, adjust-time and
         * personnel-files entries.
         */
        public static final String SERVICE_ID="serviceId";
        public static final String DELETED="deleted";
        public static final String MOVE_ID="moveId";
        public static final String EDCID_LOGIN ="edcidLogin";
    }
}
