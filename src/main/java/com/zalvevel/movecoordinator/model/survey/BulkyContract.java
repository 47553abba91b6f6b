/*
 * Holds the Bulky table name and column names as String constants, including count, itemId and
 * roomId, beside the BaseColumns names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class BulkyContract {

    public BulkyContract (){}

    public static abstract class BulkyEntry implements BaseColumns{
        /**
         * Its value count differs from the inherited _COUNT, which is _count.
         */
        public static final String COUNT = "count";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String ITEM_ID = "itemId";
        public static final String ROOM_ID = "roomId";
        public static final String TABLE_NAME = "Bulky";

    }
}
