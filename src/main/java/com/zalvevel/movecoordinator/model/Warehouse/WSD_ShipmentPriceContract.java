/*
 * Names the WSD_ShipmentPrice table and its columns as constants; it keeps the item columns of
 * WSD_ShipmentPieceEntry but has no action, transactionType or sent column.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSD_ShipmentPriceContract {

    public static abstract class WSD_ShipmentPriceEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSD_ShipmentPrice";
        public static final String ID = "Id";
        /**
         * WSD_BayEntry, WSD_RowEntry and other WSD_ entries use the same column text detailId, so
         * joins on it need table-qualified names.
         */
        public static final String WSTORAGE_DETAIL_ID = "detailId";
        public static final String ITEM_NUM = "itemNum";
        public static final String ITEM_DESCRIPTION = "itemDescription";
        public static final String GROSS_WT = "grossWt";
        public static final String TARE_WT = "tareWt";
        public static final String NET_WT = "netWt";
        public static final String CUBE = "cube";
        public static final String DIMENSIONS = "dimensions";
        public static final String VAULT_NUM = "vaultNum";
        public static final String SEAL_NUM = "sealNum";
        public static final String ITEM_CONDITION = "itemCondition";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
