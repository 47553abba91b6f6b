/*
 * Keeps the WarehouseService table name and its column names as constants in an abstract entry
 * class; the table name is singular while the outer class name is plural.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WarehouseServicesContract {

    public WarehouseServicesContract(){}

    public static abstract class WarehouseServiceEntry implements BaseColumns {
        public static final String TABLE_NAME="WarehouseService";
        public static final String ID="Id";
        public static final String DATE ="Date";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";

    }
}
