/*
 * Names the DocumentTemplate table and its columns as compile-time string constants, so SQL and
 * cursor code can refer to them by constant.
 */
package com.zalvevel.movecoordinator.model.Parameters;

import android.provider.BaseColumns;

public class DocumentTemplateContract {

    /**
     * The other entry classes in this package are abstract, but this one isn't, so it can be
     * instantiated even though it holds only static constants.
     */
    public static class DocumentTemplateEntry implements BaseColumns{
        public static final String TABLE_NAME = "DocumentTemplate";
        public static final String ID = "Id";
        public static final String NAME = "Name";
        public static final String FILE_FORMAT = "FileFormat";
        public static final String AVAILABLE_INVENTORY = "AvailableInventory";
        public static final String AVAILABLE_WAREHOUSE = "AvailableWarehouse";
        public static final String AVAILABLE_MOVESTAR_MOBILE = "AvailableMovestarMobile";
        public static final String AVAILABLE_SURVEY = "AvailableSurvey";
        public static final String SHIPMENT_TYPE = "ShipmentType";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        /**
         * ORDER is an SQL keyword, so the column text carries a leading underscore and can be used
         * unquoted.
         */
        public static final String ORDER = "_Order";
        public static final String DELETED = "Deleted";

    }
}
