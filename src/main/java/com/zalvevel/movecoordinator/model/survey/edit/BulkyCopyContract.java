/*
 * Table and column names for the BulkyCopy table, which records a count per item and room and an
 * editEachItem setting; it declares the names and does no database work.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class BulkyCopyContract {
    static public abstract class BulkyCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "BulkyCopy";
        public static final String ITEM_ID = "itemId";
        public static final String ROOM_ID = "roomId";
        public static final String COUNT = "count";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
