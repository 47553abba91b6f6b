/*
 * Names the TempItemPack table and its columns on the nested TempItemPackEntry; its thirteen
 * columns are TempDetailsItem's eleven plus two more.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class TempItemPackContract {

    public TempItemPackContract() {
    }

    public static abstract class TempItemPackEntry implements BaseColumns{

        public static final String TABLE_NAME ="TempItemPack";
        public static final String ITEM_ID = "itemId";
        public static final String WEIGHT_DEFAULT="weightDefault";
        public static final String CUBIC_FEET = "cubicFeet";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String ROOM_ID = "roomId";
        public static final String DETAILS_ITEM_ID="detailsItemId";
        public static final String NO_GO="noGo";
        public static final String NOTE_LIST = "noteList";
        public static final String EDCID="edcid";
        public static final String EDCID_LOGIN="edcidLogin";
        /**
         * CONTENT_LIST and TYPE_PACK are the two columns beyond TempDetailsItem, and typePack
         * matches the Pack table's column value.
         */
        public static final String CONTENT_LIST="contentList";
        public static final String TYPE_PACK ="typePack";
        public static final String ACTION ="_action";
    }
}
