/*
 * Names the CatalogRowTypes table and its Id, name, deleted, modifiedOn and timestamp columns as
 * constants for SQL and cursor code.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class CatalogRowTypesContract {

    public static abstract class CatalogRowTypesEntry implements BaseColumns{
        public static final String TABLE_NAME = "CatalogRowTypes";
        public static final String ID = "Id";
        public static final String NAME = "name";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
