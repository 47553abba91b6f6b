/*
 * Declares the CrewMoveServices table name and its column names, including service date, start and
 * completion columns, as constants on an abstract entry inheriting _ID and _COUNT from
 * BaseColumns.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewMoveServices {
    public CrewMoveServices(){}

    public static abstract class CrewMoveServicesEntry implements BaseColumns{
        public static final String TABLE_NAME="CrewMoveServices";
        public static final String ID="Id";
        /**
         * LOCATION_TYPE holds the same "locationType" string as the CrewMoveLocations entry.
         */
        public static final String LOCATION_TYPE ="locationType";
        public static final String SERVICE="Service";
        public static final String COMPLETED ="completed";
        public static final String SERVICE_DATE ="ServiceDate";
        public static final String START_SERVICE ="startService";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String MOVE_ID="moveId";
        public static final String EDCID_LOGIN="edcidLogin";

    }


}
