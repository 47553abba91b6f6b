/*
 * Names the WSShipment_Pieces table and its columns as constants; it shares the item columns of
 * WSD_ShipmentPriceEntry but spells most of them with a capital first letter.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSShipment_PiecesContract {

    public static abstract class WSShipment_PiecesEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSShipment_Pieces";
        public static final String ID = "Id";
        /**
         * The column text shipmentId is the same as in SelectedUbicationEntry and
         * ShipmentIndexEntry.
         */
        public static final String WSSHIPMENT_ID = "shipmentId";
        public static final String ITEM_NUM = "ItemNum";
        public static final String ITEM_DESCRIPTION = "ItemDescription";
        public static final String GROSS_WT = "GrossWt";
        public static final String TARE_WT = "TareWt";
        public static final String NET_WT = "NetWt";
        public static final String CUBE = "Cube";
        public static final String DIMENSIONS = "Dimensions";
        public static final String VAULT_NUM = "VaultNum";
        public static final String SEAL_NUM = "SealNum";
        public static final String ITEM_CONDITION = "ItemCondition";
        /**
         * Deleted is capitalised here while modifiedOn and timestamp are not; SQLite resolves
         * column names regardless of case.
         */
        public static final String DELETED = "Deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
