/*
 * Names the PictureItem table and its columns on the nested PictureItemEntry, which inherits _ID
 * from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class PictureItemContract {

    public PictureItemContract() {
    }

    public static abstract class PictureItemEntry implements BaseColumns{

        public static final String TABLE_NAME="PictureItem";
        /**
         * The eleven column values here match PictureItemBulky's exactly, and PictureItemPack adds
         * only typePackage to them.
         */
        public static final String PICTURE_ID="pictureId";
        public static final String ITEM_ID="itemId";
        public static final String EDIT_EACH_ITEM="editEachItem";
        public static final String PICTURE_NAME="pictureName";
        public static final String DETAILS_ITEM_ID="detailsItemId";
        public static final String ROOM_ID="roomId";
        /**
         * Both edcid and edcidLogin are declared, as in most survey tables.
         */
        public static final String EDCID="edcid";
        public static final String EDCID_LOGIN="edcidLogin";
        public static final String STATUS="status";
        public static final String TEMP_STATUS="tempStatus";
        public static final String CORRELATIVE="correlative";

    }
}
