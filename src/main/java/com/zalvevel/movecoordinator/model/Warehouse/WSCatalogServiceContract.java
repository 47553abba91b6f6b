/*
 * Names the WSCatalogService table and its columns as constants; its columns mirror
 * CatalogServicesEntry, with an added warehouseServiceId column.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class WSCatalogServiceContract {

    public static abstract class WSCatalogServiceEntry implements BaseColumns{
        public static final String TABLE_NAME = "WSCatalogService";
        public static final String ID = "Id";
        /**
         * WSShipmentsEntry, WSStorageEntry and WSStorageTypeEntry share the column text
         * warehouseServiceId, each under the constant name WSERVICE_ID.
         */
        public static final String WSERVICE_ID = "warehouseServiceId";
        public static final String NAME = "name";
        public static final String SERVICE_CODE = "serviceCode";
        public static final String STORAGE_TYPE = "storageType";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
