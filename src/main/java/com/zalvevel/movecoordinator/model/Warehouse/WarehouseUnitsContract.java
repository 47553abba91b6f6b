/*
 * Lists the WarehouseUnits table name and its column names as static String constants inside an
 * abstract entry class, with _ID and _COUNT inherited from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WarehouseUnitsContract {
    public WarehouseUnitsContract(){}

    /**
     * Being abstract, this entry cannot be instantiated directly; its constants are read
     * statically.
     */
    public static abstract class WarehouseUnitsEntry implements BaseColumns {
        public static final String TABLE_NAME="WarehouseUnits";
        public static final String ID="Id";
        public static final String PARENT="parent";
        public static final String NAME="name";
        public static final String CAPACITY ="capacity";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";

    }
}
