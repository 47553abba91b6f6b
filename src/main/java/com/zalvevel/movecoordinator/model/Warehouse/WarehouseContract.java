/*
 * Declares the Warehouse table name and column names as compile-time String constants, so callers
 * get the values inlined and must be recompiled when one changes.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WarehouseContract {

    public WarehouseContract(){}

    public static abstract class WarehouseEntry implements BaseColumns {
        public static final String TABLE_NAME="Warehouse";
        public static final String ID="Id";
        public static final String NAME="name";
        public static final String PARENT="parent";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";


    }
}
