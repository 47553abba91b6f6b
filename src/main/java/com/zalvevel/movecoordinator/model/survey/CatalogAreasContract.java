/*
 * Names the CatalogAreas table and its columns, among them roomOrder, as String constants
 * alongside the BaseColumns _ID and _COUNT.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogAreasContract {

    public CatalogAreasContract(){}

    public static abstract class CatalogAreasEntry implements BaseColumns{
        public static final String D = "d";
        public static final String E = "e";
        public static final String EDCID_LOGIN = "edcidLogin";
        /**
         * The value carries a leading underscore; from alone is a reserved SQL word.
         */
        public static final String FROM = "_from";
        public static final String ID = "ID";
        public static final String NAME = "name";
        public static final String ROOM_ORDER = "roomOrder";
        public static final String TABLE_NAME = "CatalogAreas";
    }
}
