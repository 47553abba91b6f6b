/*
 * Names the TempDetailsItem table and its columns on the nested TempDetailsItemsEntry. Its eleven
 * columns are the base that TempItemBulky and TempItemPack both repeat: TempItemBulky adds length,
 * width and height, and TempItemPack adds contentList and typePack.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class TempDetailsItemsContract {

    public TempDetailsItemsContract() {
    }

    public static abstract class TempDetailsItemsEntry implements BaseColumns{

        public static final String TABLE_NAME ="TempDetailsItem";
        public static final String ITEM_ID = "itemId";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String ROOM_ID = "roomId";
        public static final String DETAILS_ITEM_ID= "detailsItemId";
        public static final String NO_GO= "noGo";
        public static final String NOTE_LIST = "noteList";
        public static final String EDCID ="edcid";
        public static final String EDCID_LOGIN ="edcidLogin";
        public static final String WEIGHT_DEFAULT = "weightDefault";
        public static final String CUBIC_FEET = "cubicFeet";
        /**
         * The same _action value appears in Synchronize and in both other temp item tables.
         */
        public static final String ACTION ="_action";
    }
}
