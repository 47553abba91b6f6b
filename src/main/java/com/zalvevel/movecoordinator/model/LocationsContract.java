/*
 * Names the Locations table and its address columns as static constants. They are grouped in an
 * abstract nested class that implements BaseColumns, so _ID and _COUNT come with it.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class LocationsContract {

    public LocationsContract() {}

    public static abstract class LocationsEntry implements BaseColumns {
        public static final String TABLE_NAME = "Locations";

        public static final String SHIPMENT_ID = "shipmentId";
        public static final String ID = "Id";
        /**
         * LOCATION_TYPE, LOCATION_TYPE_ID and LOCATION_TYPE_ORDER are three separate columns;
         * nothing in this class links them.
         */
        public static final String LOCATION_TYPE = "LocationType";
        public static final String LOCATION_TYPE_ID = "LocationTypeId";
        public static final String LOCATION_TYPE_ORDER = "LocationTypeOrder";
        /**
         * The address columns are names only; this class fixes no type, length or required value
         * for any of them.
         */
        public static final String ADDRESS1 = "Address1";
        public static final String ADDRESS2 = "Address2";
        public static final String CITY = "City";
        public static final String REGION = "Region";
        public static final String COUNTRY = "Country";
        public static final String ZIPCODE = "Zipcode";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        public static final String DELETED = "Deleted";

    }

}
