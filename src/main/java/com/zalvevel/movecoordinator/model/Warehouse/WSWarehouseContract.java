/*
 * Names the WSWarehouse table and its columns as constants; it holds the RowsEntry column set plus
 * warehouseStorageId.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSWarehouseContract {

    public static abstract class WSWarehouseEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSWarehouse";
        public static final String ID = "Id";
        /**
         * WSTORAGE_ID is warehouseStorageId here but storageId in WSDetailEntry, so check the text
         * rather than the constant name when writing joins.
         */
        public static final String WSTORAGE_ID = "warehouseStorageId";
        public static final String PARENT = "parent";
        public static final String NAME = "name";
        public static final String CAPACITY = "capacity";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
