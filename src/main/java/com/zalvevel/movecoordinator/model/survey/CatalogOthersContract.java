/*
 * Holds the CatalogOthers table name and its columns, a type column among them, as String
 * constants in an abstract nested class extending the BaseColumns names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogOthersContract {

    public CatalogOthersContract() {
    }

        public static abstract class CatalogOthersEntry implements BaseColumns{

            public static final String D = "d";
            public static final String E = "e";
            public static final String EDCID_LOGIN = "edcidLogin";
            /**
             * Stored as _from with a leading underscore.
             */
            public static final String FROM = "_from";
            public static final String ID = "ID";
            public static final String NAME = "name";
            public static final String TABLE_NAME = "CatalogOthers";
            public static final String TYPE = "type";
        }
}
