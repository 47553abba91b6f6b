/*
 * Names the WSD_Bay table and its columns as constants; it has the same columns as BaysEntry, plus
 * detailId, action and transactionType.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSD_BayContract {

    public static abstract class WSD_BayEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSD_Bay";
        public static final String ID = "Id";
        /**
         * The constant is named WSTORAGE_DETAIL_ID, but its column text is detailId, which several
         * other WSD_ entries also use.
         */
        public static final String WSTORAGE_DETAIL_ID = "detailId";
        public static final String ACTION = "action";
        public static final String TT = "transactionType";
        public static final String PARENT = "parent";
        public static final String NAME = "name";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
