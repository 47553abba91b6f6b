/*
 * Names the CatalogsFavoriteItemsLocal table and its columns, selected among them, as String
 * constants.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogsFavoriteItemsLocalContract {

    public CatalogsFavoriteItemsLocalContract(){}

    /**
     * An inner class; its compile-time String constants need no outer instance to be read.
     */
    public class CatalogsFavoriteItemsLocalEntry implements BaseColumns{

        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String ITEM_EDCID = "itemEdcid";
        public static final String ROOM_EDCID = "roomEdcid";
        public static final String SELECTED = "selected";
        public static final String TABLE_NAME = "CatalogsFavoriteItemsLocal";
    }
}
