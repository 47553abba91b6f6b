/*
 * Names the WSD_ShipmentPiece table and its columns as constants; its item columns match
 * WSD_ShipmentPriceEntry's, and it adds action, transactionType and sent.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSD_ShipmentPieceContract {

    public static abstract class WSD_ShipmentPieceEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSD_ShipmentPiece";
        public static final String ID = "Id";
        public static final String WSTORAGE_DETAIL_ID = "detailId";
        public static final String ACTION = "action";
        public static final String TT = "transactionType";
        /**
         * These item columns use lower-camel text such as itemNum and grossWt, while
         * WSShipment_PiecesEntry's matching constants start with a capital letter; SQLite matches
         * either, but Java string comparisons of the names are case-sensitive.
         */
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
        public static final String SENT = "sent";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
