/*
 * Holds the table and column name strings for a second preferences table. Its column strings match
 * InventoryJobPreferencesContract exactly, and only the table name differs.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryJobPreferencesTemp {


    public static abstract class InventoryJobPreferencesTempEntry implements BaseColumns{

        /**
         * A column list built from either class names the same columns in both tables.
         */
        public static final String TABLE_NAME = "InventoryJobPreferencesTemp" ;
        public static final String EDCID = "edcid" ;
        public static final String EDCID_LOGIN = "edcidLogin" ;
        public static final String LAST_LOT = "lastLot" ;
        public static final String INITIAL_COLOR = "initialColor" ;
        public static final String LAST_COLOR = "lastColor" ;
        public static final String LAST_STICKER = "lastSticker" ;


    }

}
