/*
 * Holds the TWSD_Row table name and column names as static constants on an abstract entry class
 * that inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Warehouse.Temp;

import android.provider.BaseColumns;

public class TWSD_RowContract {
    public TWSD_RowContract(){}

    public static abstract class TWSD_RowEntry implements BaseColumns {
        public static final String TABLE_NAME="TWSD_Row";
        public static final String ID="Id";
        public static final String PARENT="parent";
        public static final String ACTION="action";
        /**
         * Unlike the bay and tier entries, the row entry carries a capacity column.
         */
        public static final String CAPACITY ="capacity";
        public static final String NAME="name";
        public static final String WSTORAGE_DETAIL_ID ="detailId";

    }
}
