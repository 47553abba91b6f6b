/*
 * Defines the WarehouseStorage table name and column names as constants on an abstract entry that
 * also inherits the _ID and _COUNT names from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WarehouseStorageContract {

    public WarehouseStorageContract(){}

    public static abstract class WarehouseStorageEntry implements BaseColumns{
        public static final String TABLE_NAME="WarehouseStorage";
        /**
         * ID holds "Id", a string distinct from the inherited _ID constant, whose value is "_id".
         */
        public static final String ID="Id";
        /**
         * The stored strings keep their own casing, such as "Grosswt" beside "TareWt" and "NetWt".
         */
        public static final String GROSS_WT="Grosswt";
        public static final String TARE_WT="TareWt";
        public static final String NET_WT="NetWt";
        public static final String PIECES_QTY="PiecesQty";
        public static final String NUM_DAYS="NumDays";
        public static final String NOTES="Notes";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String DATE ="Date";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String TRANSACTION_TYPE ="TransactionType";
    }

}
