/*
 * Names the CatalogsFavoriteItems table and its columns as String constants.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogsFavoriteItemsContract {

    public CatalogsFavoriteItemsContract(){}

    /**
     * Declared as an inner class, not static; its String constants are compile-time constants, so
     * they are read through the class name without an instance.
     */
    public class CatalogsFavoriteItemsEntry implements BaseColumns{
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String ITEM_EDCID = "itemEdcid";
        public static final String READED = "readed";
        public static final String ROOM_EDCID = "roomEdcid";
        public static final String TABLE_NAME = "CatalogsFavoriteItems";
    }
}
