/*
 * Table and column names for the DetailsItemBulkyCopy table, which stores per-unit details of an
 * item in a room: status, no-go flag, default weight, cubic feet, notes and dimensions. It
 * declares the names and does not touch the database.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class DetailsItemBulkyCopyContract {
    static public abstract class DetailsItemBulkyCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "DetailsItemBulkyCopy";
        public static final String ITEM_ID = "itemId";
        public static final String ROOM_ID = "roomId";
        /**
         * Together with ITEM_ID and ROOM_ID this identifies one detail row within an item in a
         * room.
         */
        public static final String DETAILS_ITEM_ID = "detailsItemId";
        public static final String STATUS = "status";
        public static final String NO_GO = "noGo";
        public static final String WEIGHT_DEFAULT = "weightDefault";
        public static final String CUBIC_FEET = "cubicFeet";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String NOTE_LIST = "noteList";
        /**
         * The three dimension columns appear in this detail table and not in DetailsItemCopy or
         * DetailsItemPackCopy.
         */
        public static final String LENGTH = "lenght";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
    }
}
