/*
 * Names the WSStorageType table and its columns as constants; apart from the added
 * warehouseServiceId column, its columns match CatalogStorageTypesEntry's.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSStorageTypeContract {

    public static abstract class WSStorageTypeEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSStorageType";
        public static final String ID = "Id";
        public static final String WSERVICE_ID = "warehouseServiceId";
        public static final String NAME = "name";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
