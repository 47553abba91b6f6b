/*
 * Names the ShipmentsCoordinators table, whose columns include a shipment id, a coordinator id and
 * a full name, plus ModifiedOn, Timestamp and Deleted.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class ShipmentsCoordinatorContract {

    public ShipmentsCoordinatorContract() {}

    public static abstract class ShipmentsCoordinatorEntry implements BaseColumns {
        /**
         * The table name is the plural "ShipmentsCoordinators" while the class name is singular;
         * queries use this value.
         */
        public static final String TABLE_NAME = "ShipmentsCoordinators";

        public static final String SHIPMENT_ID = "shipmentId";
        public static final String COORDINATOR_ID = "coordinatorId";
        public static final String FULLNAME = "FullName";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        public static final String DELETED = "Deleted";

    }

}
