/*
 * Holds the table and column name strings for a job preferences table, for use when building SQL
 * or content values.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryJobPreferencesContract {


    /**
     * Implementing BaseColumns also brings in the standard _ID and _COUNT names.
     */
    public static abstract class InventoryJobPreferencesEntry implements BaseColumns{

        public static final String TABLE_NAME = "InventoryJobPreferences" ;
        public static final String EDCID = "edcid" ;
        public static final String EDCID_LOGIN = "edcidLogin" ;
        public static final String LAST_LOT = "lastLot" ;
        public static final String INITIAL_COLOR = "initialColor" ;
        public static final String LAST_COLOR = "lastColor" ;
        public static final String LAST_STICKER = "lastSticker" ;


    }
}
