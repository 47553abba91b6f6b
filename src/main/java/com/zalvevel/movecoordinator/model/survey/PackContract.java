/*
 * Names the Pack table and its columns as string constants on the nested PackEntry, which inherits
 * _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class PackContract {

    public PackContract() {
    }

    public static abstract class PackEntry implements BaseColumns{

        public static final String TABLE_NAME ="Pack";
        public static final String ITEM_ID ="itemId";
        public static final String COUNT ="count";
        public static final String EDIT_EACH_ITEM ="editEachItem";
        public static final String ROOM_ID ="roomId";
        public static final String EDCID ="edcid";
        public static final String EDCID_LOGIN ="edcidLogin";
        /**
         * Stored as typePack, the same value TempItemPack uses, while PictureItemPack names its
         * similar column typePackage.
         */
        public static final String TYPE_PACK ="typePack";
    }
}
