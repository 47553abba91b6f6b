/*
 * Names the WSS_P_RowType table and its columns as constants; its layout matches
 * WSD_SP_RowTypeEntry, except that shipmentPiecesId stands in place of shipmentPriceId.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSS_P_RowTypeContract {

    public static abstract class WSS_P_RowTypeEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSS_P_RowType";
        public static final String ID = "Id";
        public static final String WSSPIECES_ID = "shipmentPiecesId";
        public static final String NAME = "name";
        public static final String DELETED = "Deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
