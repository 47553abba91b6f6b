/*
 * Names the CatalogStorageTypes table and its Id, name, deleted, modifiedOn and timestamp columns
 * as constants, the same column set as CatalogRowTypesEntry.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class CatalogStorageTypesContract {

    public static abstract class CatalogStorageTypesEntry implements BaseColumns{
        public static final String TABLE_NAME = "CatalogStorageTypes";
        public static final String ID = "Id";
        public static final String NAME = "name";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
