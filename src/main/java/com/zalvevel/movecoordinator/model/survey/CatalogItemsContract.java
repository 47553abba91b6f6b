/*
 * Names the CatalogItem table and its columns as String constants; the table name is singular
 * although the class names are plural, so code writing the name by hand must use CatalogItem.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogItemsContract {




    public CatalogItemsContract(){
    }

    public static abstract class CatalogItemsEntry implements BaseColumns {
        public static final String CUBIC_FEET = "cubicFeet";
        public static final String D = "d";
        public static final String E = "e";
        /**
         * The value is edcidLogin, the same column name the other contracts use.
         */
        public static final String EDCID_lOGIN = "edcidLogin";
        public static final String FROM = "_from";
        public static final String ID = "ID";
        public static final String IS_BULKY = "isBulky";
        public static final String IS_INVENTORY = "isInventory";
        public static final String IS_REPAIR = "isRepair";
        public static final String IS_SURVEY = "isSurvey";
        public static final String NAME = "name";
        public static final String TABLE_NAME = "CatalogItem";
    }
}
