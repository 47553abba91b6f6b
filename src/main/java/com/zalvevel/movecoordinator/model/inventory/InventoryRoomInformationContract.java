/*
 * Holds the table and column name strings for room information rows, each with a name, an alias
 * and a room id.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryRoomInformationContract  {

    /**
     * BaseColumns adds the _ID and _COUNT names alongside these.
     */
    public static abstract class InventoryRoomInformationEntry implements BaseColumns{

        public static final String TABLE_NAME = "InventoryRoomInformation";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String NAME = "name";
        public static final String ALIAS = "alias";
        public static final String ROOM_ID = "roomdId";

    }
}
