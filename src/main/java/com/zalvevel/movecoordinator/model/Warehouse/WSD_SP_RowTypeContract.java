/*
 * Names the WSD_SP_RowType table and its columns as constants.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSD_SP_RowTypeContract {

    public static abstract class WSD_SP_RowTypeEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSD_SP_RowType";
        public static final String ID = "Id";
        /**
         * The column text here is shipmentPriceId, not the detailId used by most WSD_ entries.
         */
        public static final String WSTORAGE_SP_ID = "shipmentPriceId";
        public static final String NAME = "name";
        /**
         * "Deleted" is capitalised here but lower-case in most warehouse entries; SQLite resolves
         * either spelling to the same column.
         */
        public static final String DELETED = "Deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
