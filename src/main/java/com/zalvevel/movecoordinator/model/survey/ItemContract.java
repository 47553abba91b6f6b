/*
 * Names the Item table and its columns as String constants; the set matches BulkyContract's
 * columns plus a visible column.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class ItemContract {

    /**
     * Empty; nothing here needs an instance.
     */
    public ItemContract() {
    }


        public static abstract class ItemEntry implements BaseColumns{
            /**
             * The value is count, not the inherited _COUNT value _count.
             */
            public static final String COUNT = "count";
            public static final String EDCID = "edcid";
            public static final String EDCID_LOGIN = "edcidLogin";
            public static final String EDIT_EACH_ITEM = "editEachItem";
            public static final String ITEM_ID = "itemId";
            public static final String ROOM_ID = "roomId";
            public static final String TABLE_NAME = "Item";
            public static final String VISIBLE = "visible";

        }


}
