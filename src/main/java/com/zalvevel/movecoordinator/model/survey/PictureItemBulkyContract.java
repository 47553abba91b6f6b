/*
 * Names the PictureItemBulky table and its columns on the nested PictureItemBulkyEntry. Its eleven
 * column values are identical to those of PictureItem, and PictureItemPack repeats them with one
 * extra column, so all three tables can be read with the same column names apart from
 * PictureItemPack's typePackage.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class PictureItemBulkyContract {

    public PictureItemBulkyContract() {
    }

    public static abstract class PictureItemBulkyEntry implements BaseColumns{

        public static final String TABLE_NAME="PictureItemBulky";
        public static final String PICTURE_ID="pictureId";
        public static final String ITEM_ID="itemId";
        public static final String EDIT_EACH_ITEM="editEachItem";
        public static final String PICTURE_NAME="pictureName";
        public static final String DETAILS_ITEM_ID="detailsItemId";
        public static final String ROOM_ID="roomId";
        public static final String EDCID="edcid";
        public static final String EDCID_LOGIN="edcidLogin";
        public static final String STATUS="status";
        /**
         * STATUS and TEMP_STATUS are two distinct columns, status and tempStatus.
         */
        public static final String TEMP_STATUS="tempStatus";
        public static final String CORRELATIVE="correlative";
    }
}
