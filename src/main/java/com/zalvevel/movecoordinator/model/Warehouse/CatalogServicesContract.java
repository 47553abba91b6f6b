/*
 * Names the CatalogServices table and its columns as constants.
 */
package com.zalvevel.movecoordinator.model.Warehouse;

import android.provider.BaseColumns;

public class CatalogServicesContract {

    public static abstract class CatalogServicesEntry implements BaseColumns{
        public static final String TABLE_NAME = "CatalogServices";
        public static final String ID = "Id";
        public static final String NAME = "name";
        /**
         * WSCatalogServiceEntry also uses the column texts serviceCode and storageType, so a
         * change here doesn't carry over there.
         */
        public static final String SERVICE_CODE = "serviceCode";
        public static final String STORAGE_TYPE = "storageType";
        public static final String DELETED = "deleted";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String TIMESTAMP = "timestamp";
    }
}
