/*
 * Table and column names for the PackCopy table, which records the count of an item in a room with
 * a pack type and an editEachItem setting. It declares the names only.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class PackCopyContract {
    static public abstract class PackCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "PackCopy";
        public static final String ITEM_ID = "itemId";
        public static final String ROOM_ID = "roomId";
        public static final String COUNT = "count";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String TYPE_PACK = "typePack";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
