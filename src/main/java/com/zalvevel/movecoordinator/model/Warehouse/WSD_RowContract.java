/*
 * Names the WSD_Row table and its columns as constants: the RowsEntry columns, capacity included,
 * plus detailId, action and transactionType.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSD_RowContract {

    public static abstract class WSD_RowEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSD_Row";
        public static final String ID = "Id";
        public static final String WSTORAGE_DETAIL_ID = "detailId";
        public static final String ACTION = "action";
        /**
         * TT names the column transactionType, so searching the source for that text won't find
         * code that uses the constant.
         */
        public static final String TT = "transactionType";
        public static final String PARENT = "parent";
        public static final String NAME = "name";
        public static final String CAPACITY = "capacity";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
