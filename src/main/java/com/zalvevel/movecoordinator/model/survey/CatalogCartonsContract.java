/*
 * Names the CatalogCartons table and its columns as String constants; the column set, with
 * cubicFeet and the isBulky, isInventory, isRepair and isSurvey flags, matches the one
 * CatalogItemsContract declares for its table.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogCartonsContract {

    /**
     * Empty constructor; all useful members are static constants on the nested class.
     */
    public CatalogCartonsContract() {
    }

        public static abstract class CatalogCartonsEntry implements BaseColumns{

            public static final String CUBIC_FEET = "cubicFeet";
            public static final String D = "d";
            public static final String E = "e";
            public static final String EDCID_LOGIN = "edcidLogin";
            public static final String FROM = "_from";
            public static final String ID = "ID";
            public static final String IS_BULKY = "isBulky";
            public static final String IS_INVENTORY = "isInventory";
            public static final String IS_REPAIR = "isRepair";
            public static final String IS_SURVEY = "isSurvey";
            public static final String NAME = "name";
            public static final String TABLE_NAME = "CatalogCartons";
        }

}
