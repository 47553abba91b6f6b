/*
 * Table and column names for the PictureItemBulkyCopy table, which links pictures to a detail row
 * of a bulky item in a room. It holds a picture id and name, a correlative number, and both a
 * status and a temporary status.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class PictureItemBulkyCopyContract {
    static public abstract class PictureItemBulkyCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "PictureItemBulkyCopy";
        public static final String ROOM_ID = "roomId";
        public static final String ITEM_ID = "itemId";
        public static final String DETAILS_ITEM_ID = "detailsItemId";
        public static final String PICTURE_ID = "pictureId";
        public static final String PICTURE_NAME = "pictureName";
        public static final String CORRELATIVE = "correlative";
        public static final String STATUS = "status";
        /**
         * The table keeps both STATUS and TEMP_STATUS, so a picture's committed state and its
         * pending state can be stored side by side.
         */
        public static final String TEMP_STATUS = "tempStatus";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
