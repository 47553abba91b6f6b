/*
 * Names the DetailsItemBulky table and its columns as String constants; the set repeats the
 * DetailsItem columns and adds height, lenght and width columns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class DetailsItemBulkyContract {



    public DetailsItemBulkyContract() {
    }

        /**
         * Abstract, so it is never instantiated; it only groups these names with the inherited _ID
         * and _COUNT.
         */
        public static abstract class DetailsItemBulkyEntry implements BaseColumns{

            public static final String CUBIC_FEET = "cubicFeet";
            public static final String DETAILS_ITEM_ID = "detailsItemId";
            public static final String EDCID = "edcid";
            public static final String EDCID_LOGIN = "edcidLogin";
            public static final String EDIT_EACH_ITEM = "editEachItem";
            public static final String HEIGHT = "height";
            public static final String ITEM_ID = "itemId";
            /**
             * The stored value is spelled lenght; code matching column names by string must use
             * that spelling.
             */
            public static final String LENGTH = "lenght";
            public static final String NOTE_LIST = "noteList";
            public static final String NO_GO = "noGo";
            public static final String ROOM_ID = "roomId";
            public static final String STATUS = "status";
            public static final String TABLE_NAME = "DetailsItemBulky";
            public static final String WEIGHT_DEFAULT = "weightDefault";
            public static final String WIDTH = "width";
        }

}
