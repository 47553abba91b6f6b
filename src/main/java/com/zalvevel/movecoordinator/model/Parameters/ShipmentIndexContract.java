/*
 * Names the ShipmentIndex table and its shipmentId and _index columns as constants.
 */
package com.zalvevel.movecoordinator.model.Parameters;

import android.provider.BaseColumns;

public class ShipmentIndexContract {

    public static abstract class ShipmentIndexEntry implements BaseColumns {
        public static final String TABLE_NAME = "ShipmentIndex";
        public static final String SHIPMENT_ID = "shipmentId";
        /**
         * INDEX is an SQL keyword, and the underscore lets the column be used without quoting.
         */
        public static final String INDEX = "_index";
    }
}
