/*
 * Names the TempItemBulky table and its columns on the nested TempItemBulkyEntry; its fourteen
 * columns are TempDetailsItem's eleven plus three size columns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class TempItemBulkyContract {

    public TempItemBulkyContract() {
    }

    public static abstract class TempItemBulkyEntry implements BaseColumns{

        public static final String TABLE_NAME ="TempItemBulky";
        public static final String ITEM_ID = "itemId";
        public static final String WEIGHT_DEFAULT="weightDefault";
        /**
         * LENGTH, WIDTH and HEIGHT are the three columns this table has beyond TempDetailsItem;
         * LENGTH is stored as lenght, so always reach it through the constant.
         */
        public static final String LENGTH ="lenght";
        public static final String WIDTH="width";
        public static final String HEIGHT="height";
        public static final String CUBIC_FEET = "cubicFeet";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String ROOM_ID = "roomId";
        public static final String DETAILS_ITEM_ID="detailsItemId";
        public static final String NO_GO="noGo";
        public static final String NOTE_LIST = "noteList";
        public static final String EDCID="edcid";
        public static final String EDCID_LOGIN="edcidLogin";
        public static final String ACTION="_action";
    }
}
