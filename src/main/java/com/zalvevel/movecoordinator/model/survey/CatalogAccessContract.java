/*
 * Names the CatalogAccess table and its columns as String constants held in an abstract nested
 * class that also carries the BaseColumns names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogAccessContract {


    public CatalogAccessContract() {
    }

    public static abstract class CatalogAccessEntry implements BaseColumns {
        public static final String DESCRIPTION = "description";
        public static final String D = "d";
        public static final String E = "e";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String FROM = "_from";
        /**
         * The value ID is distinct from the inherited _ID value _id.
         */
        public static final String ID = "ID";
        public static final String NAME = "name";
        public static final String TABLE_NAME = "CatalogAccess";
    }
}
