/*
 * Table and column names for the DetailsItemCopy table, which stores per-unit details of an item
 * in a room: status, no-go flag, default weight, cubic feet and a note list. It holds the same
 * columns as DetailsItemBulkyCopy, minus the dimensions.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class DetailsItemCopyContract {
    static public abstract class DetailsItemCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "DetailsItemCopy";
        public static final String ITEM_ID = "itemId";
        public static final String ROOM_ID = "roomId";
        public static final String DETAILS_ITEM_ID = "detailsItemId";
        public static final String STATUS = "status";
        public static final String NO_GO = "noGo";
        public static final String WEIGHT_DEFAULT = "weightDefault";
        public static final String CUBIC_FEET = "cubicFeet";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        /**
         * The column name suggests a list, but the value is a single column, so any list has to be
         * encoded into one field by the code that writes it.
         */
        public static final String NOTE_LIST = "noteList";
    }
}
