/*
 * Names the WSStorage table and its columns as constants, including piecesQty, numDays, the gross,
 * tare and net weight columns, and notes.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSStorageContract {

    public static abstract class WSStorageEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSStorage";
        public static final String ID = "Id";
        public static final String WSERVICE_ID = "warehouseServiceId";
        public static final String PIECES_QTY = "piecesQty";
        public static final String NUM_DAYS = "numDays";
        /**
         * grossWt, tareWt and netWt reuse the lower-camel texts of WSD_ShipmentPieceEntry, not the
         * capitalised ones of WSShipment_PiecesEntry.
         */
        public static final String GROSS_WT = "grossWt";
        public static final String TARE_WT = "tareWt";
        public static final String NET_WT = "netWt";
        public static final String NOTES = "notes";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
