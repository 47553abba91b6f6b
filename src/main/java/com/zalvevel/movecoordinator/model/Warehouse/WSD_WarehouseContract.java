/*
 * Names the WSD_Warehouse table and its columns as constants; its column set is identical to
 * WSD_BayEntry's and WSD_TierEntry's, and only the table name differs.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSD_WarehouseContract {

    public static abstract class WSD_WarehouseEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSD_Warehouse";
        public static final String ID = "Id";
        public static final String WSTORAGE_DETAIL_ID = "detailId";
        public static final String ACTION = "action";
        public static final String TT = "transactionType";
        /**
         * Unlike WSWarehouseEntry, this entry has no capacity or warehouseStorageId column.
         */
        public static final String PARENT = "parent";
        public static final String NAME = "name";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
