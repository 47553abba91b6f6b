/*
 * Names the CatalogWarehouseLabels table and its columns as constants.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class CatalogWarehouseLabelsContract {

    public static abstract class CatalogWarehouseLabelsEntry implements BaseColumns{
        public static final String TABLE_NAME = "CatalogWarehouseLabels";
        public static final String ID = "Id";
        /**
         * The constant is called NAME, but its column text is WarehouseAlias.
         */
        public static final String NAME = "WarehouseAlias";
    }
}
