/*
 * Holds the table and column name strings for item condition rows, each with a name, a condition
 * code and an order value.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class ItemsConditionContract  {

    public static abstract class ItemsContidionEntry implements BaseColumns{

        public static final String TABLE_NAME = "ItemsCondition";
        /**
         * This table names its own uppercase ID column in addition to the _ID inherited from
         * BaseColumns.
         */
        public static final String ID = "ID";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String NAME = "name";
        public static final String CONDITION_CODE = "conditionCode";
        public static final String CONDITION_ORDER = "conditionOrder";
        public static final String D = "d";
        public static final String E = "e";


    }
}
