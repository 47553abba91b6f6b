/*
 * Groups the string constants naming the TWSD_Bay table and its columns in an abstract nested
 * entry, which also inherits the _ID and _COUNT names from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Warehouse.Temp;

import android.provider.BaseColumns;

public class TWSD_BayContract {
    public TWSD_BayContract(){}

    public static abstract class TWSD_BayEntry implements BaseColumns{
        public static final String TABLE_NAME="TWSD_Bay";
        public static final String ID="Id";
        public static final String PARENT="parent";
        public static final String ACTION="action";
        public static final String NAME="name";
        public static final String WSTORAGE_DETAIL_ID ="detailId";
    }
}
