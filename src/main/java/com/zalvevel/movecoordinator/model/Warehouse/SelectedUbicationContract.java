/*
 * Names the SelectedUbication table and its columns as string constants for SQL and ContentValues
 * code.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class SelectedUbicationContract {

    public static abstract class SelectedUbicationEntry implements BaseColumns{
        public static final String TABLE_NAME = "SelectedUbication";
        public static final String ID = "Id";
        /**
         * The column texts shipmentId and storageId also appear in WSShipment_PiecesEntry and
         * WSDetailEntry, so a join across those tables needs table-qualified names.
         */
        public static final String SHIPMENT_ID = "shipmentId";
        public static final String ACTION = "action";
        public static final String TYPE_ID = "typeId";
        public static final String VAULT_ID = "vaultId";
        public static final String SLOT = "slot";
        public static final String LEVELS = "levels";
        public static final String STORAGE_ID = "storageId";
        public static final String WAREHOUSE_ID = "warehouseId";
    }
}
