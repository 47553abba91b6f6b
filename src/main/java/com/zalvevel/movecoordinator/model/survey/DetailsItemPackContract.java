/*
 * Names the DetailsItemPack table and its columns as String constants; the set repeats the
 * DetailsItem columns and adds contentList and typePackage.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class DetailsItemPackContract {

    /**
     * Has no body; the nested constants are static and need no instance.
     */
    public DetailsItemPackContract() {
    }

        public static abstract class DetailsItemPackEntry implements BaseColumns{

        public static final String CONTENT_LIST = "contentList";
        public static final String CUBIC_FEET = "cubicFeet";
        /**
         * detailsItemId is a column of its own, separate from edcid and from the inherited _id.
         */
        public static final String DETAILS_ITEM_ID = "detailsItemId";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String ITEM_ID = "itemId";
        public static final String NOTE_LIST = "noteList";
        public static final String NO_GO = "noGo";
        public static final String ROOM_ID = "roomId";
        public static final String STATUS = "status";
        public static final String TABLE_NAME = "DetailsItemPack";
        public static final String TYPE_PACKAGE = "typePackage";
        public static final String WEIGHT_DEFAULT = "weightDefault";

        }

}
