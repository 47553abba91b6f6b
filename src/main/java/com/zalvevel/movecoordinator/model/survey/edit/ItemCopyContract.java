/*
 * Table and column names for the ItemCopy table, which records the count of an item in a room plus
 * editEachItem and visible settings. No database access happens here.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class ItemCopyContract {
    static public abstract class ItemCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "ItemCopy";
        public static final String ITEM_ID = "itemId";
        public static final String ROOM_ID = "roomId";
        public static final String COUNT = "count";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        /**
         * Only this item table carries a visible column; BulkyCopy and PackCopy do not.
         */
        public static final String VISIBLE = "visible";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
