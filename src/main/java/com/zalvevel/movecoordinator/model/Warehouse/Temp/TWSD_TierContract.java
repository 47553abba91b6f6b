/*
 * Names the TWSD_Tier table and its columns as constants on an abstract entry; the column set
 * matches the bay entry's, and BaseColumns adds _ID and _COUNT.
 */
package com.zalvevel.movecoordinator.model.Warehouse.Temp;

import android.provider.BaseColumns;

public class TWSD_TierContract {

    public TWSD_TierContract(){}

    public static abstract class TWSD_TierEntry implements BaseColumns{
        public static final String TABLE_NAME="TWSD_Tier";
        public static final String ID="Id";
        public static final String PARENT="parent";
        public static final String ACTION="action";
        public static final String NAME="name";
        public static final String WSTORAGE_DETAIL_ID ="detailId";

    }
}
