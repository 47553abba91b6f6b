/*
 * Names the WSD_Tier table and its columns as constants; unlike TiersEntry it has no capacity
 * column, and it adds detailId, action and transactionType.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSD_TierContract {

    public static abstract class WSD_TierEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSD_Tier";
        public static final String ID = "Id";
        public static final String WSTORAGE_DETAIL_ID = "detailId";
        public static final String ACTION = "action";
        /**
         * TT maps to the column text transactionType, as in the other WSD_ entries that declare
         * it.
         */
        public static final String TT = "transactionType";
        public static final String PARENT = "parent";
        public static final String NAME = "name";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
