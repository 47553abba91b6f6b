/*
 * Holds the table and column name strings for condition rows tied to an itemInventoryId, each
 * recording a location and a damage value.
 */
package com.zalvevel.movecoordinator.model.inventory.iso;

import android.provider.BaseColumns;

public class InventoryItemConditionIso {

    /**
     * BaseColumns adds _ID and _COUNT.
     */
    public static abstract class InventoryItemConditionsIsoEntry implements BaseColumns{

        public static final String TABLE_NAME = "InventoryItemConditionIso";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String ID = "id";
        public static final String ITEM_INVENTORY_ID = "itemInventoryId";
        public static final String LOCATION = "location";
        public static final String DAMAGE = "damage";

    }
}
