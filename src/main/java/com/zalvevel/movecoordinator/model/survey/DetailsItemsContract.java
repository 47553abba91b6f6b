/*
 * Names the DetailsItem table and its columns as String constants; DetailsItemBulkyContract and
 * DetailsItemPackContract repeat this column set and add their own.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class DetailsItemsContract {




    /**
     * Does nothing; instances hold no state.
     */
    public DetailsItemsContract(){}


        public static abstract class DetailsItemsEntry implements BaseColumns{

            public static final String CUBIC_FEET = "cubicFeet";
            /**
             * Separate from both edcid and the inherited _ID value _id.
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
            /**
             * Singular DetailsItem, unlike the plural class names.
             */
            public static final String TABLE_NAME = "DetailsItem";
            public static final String WEIGHT_DEFAULT = "weightDefault";

        }

}
