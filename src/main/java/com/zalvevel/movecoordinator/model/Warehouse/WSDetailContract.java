/*
 * Names the WSDetail table and its columns as string constants.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSDetailContract {

    public static abstract class WSDetailEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSDetail";
        public static final String ID = "Id";
        /**
         * WSTORAGE_ID here is the text storageId, while WSWarehouseEntry's WSTORAGE_ID is
         * warehouseStorageId, so the same constant name means different columns.
         */
        public static final String WSTORAGE_ID = "storageId";
        public static final String ACTION = "action";
        public static final String TT = "transactionType";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
