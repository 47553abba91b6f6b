/*
 * Table and column names for the PictureItemPackCopy table, which links pictures to a detail row
 * of a packed item. It has the same columns as the bulky picture table plus typePackage, and
 * declares the names only.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class PictureItemPackCopyContract {
    static public abstract class PictureItemPackCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "PictureItemPackCopy";
        public static final String ROOM_ID = "roomId";
        public static final String ITEM_ID = "itemId";
        public static final String DETAILS_ITEM_ID = "detailsItemId";
        public static final String PICTURE_ID = "pictureId";
        public static final String PICTURE_NAME = "pictureName";
        public static final String CORRELATIVE = "correlative";
        public static final String STATUS = "status";
        /**
         * This is the only column in which this picture table differs from PictureItemBulkyCopy.
         */
        public static final String TYPE_PACKAGE = "typePackage";
        public static final String TEMP_STATUS = "tempStatus";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
