/*
 * Table and column names for the PictureItemCopy table, which links pictures to a detail row of an
 * item in a room through picture id, name, correlative and status columns. No database work
 * happens here.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class PicturesItemCopyContract {
    /**
     * The entry class name differs from the outer contract name, so code refers to it as
     * PicturesItemCopyContract.PictureItemCopyEntry.
     */
    static public abstract class PictureItemCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "PictureItemCopy";
        public static final String ROOM_ID = "roomId";
        public static final String ITEM_ID = "itemId";
        public static final String DETAILS_ITEM_ID = "detailsItemId";
        public static final String PICTURE_ID = "pictureId";
        public static final String PICTURE_NAME = "pictureName";
        public static final String CORRELATIVE = "correlative";
        public static final String STATUS = "status";
        public static final String TEMP_STATUS = "tempStatus";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
