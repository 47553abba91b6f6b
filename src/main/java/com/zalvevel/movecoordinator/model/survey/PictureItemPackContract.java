/*
 * Names the PictureItemPack table and its columns on the nested PictureItemPackEntry, repeating
 * PictureItem's eleven columns with one more.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class PictureItemPackContract {

    public PictureItemPackContract() {
    }

    public static abstract class PictureItemPackEntry implements BaseColumns{

        public static final String TABLE_NAME="PictureItemPack";
        public static final String PICTURE_ID="pictureId";
        public static final String ITEM_ID="itemId";
        public static final String EDIT_EACH_ITEM="editEachItem";
        public static final String PICTURE_NAME="pictureName";
        public static final String DETAILS_ITEM_ID="detailsItemId";
        public static final String ROOM_ID="roomId";
        public static final String EDCID="edcid";
        public static final String EDCID_LOGIN="edcidLogin";
        public static final String STATUS="status";
        public static final String TEMP_STATUS="tempStatus";
        public static final String CORRELATIVE="correlative";
        /**
         * The one column beyond PictureItem's list; its value typePackage differs from the
         * typePack used by Pack and TempItemPack.
         */
        public static final String TYPE_PACKAGE="typePackage";

    }
}
