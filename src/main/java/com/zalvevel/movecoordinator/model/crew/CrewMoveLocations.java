/*
 * Names the CrewMoveLocations table and its address, coordinate and bookkeeping columns as
 * constants on an abstract entry that inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewMoveLocations {
    public CrewMoveLocations(){}

    public static abstract class CrewMoveLocationsEntry implements BaseColumns {
            public static final String TABLE_NAME="CrewMoveLocations";
            public static final String ID="Id";
            /**
             * ORDER is stored as "order_", the same string CrewMoveDates uses, while
             * CrewMoveContacts uses "Order_".
             */
            public static final String ORDER ="order_";
            public static final String LOCATION_TYPE ="locationType";
            public static final String ADDRESS1 ="Address1";
            public static final String ADDRESS2 ="Address2";
            public static final String CITY="City";
            public static final String COUNTRY="Country";
            public static final String REGION="Region";
            public static final String ZIP_CODE="Zipcode";
            /**
             * COORDINATE_X and COORDINATE_Y are two separate columns; nothing here says which axis
             * holds latitude or longitude.
             */
            public static final String COORDINATE_X="coordinate_x";
            public static final String COORDINATE_Y="coordinate_y";
            public static final String TIMESTAMP="timestamp";
            public static final String DELETED="deleted";
            public static final String MODIFIED_ON="modifiedOn";
            public static final String MOVE_ID="moveId";
            public static final String EDCID_LOGIN="edcidLogin";

    }
}
