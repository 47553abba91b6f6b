/*
 * String constants naming the CatalogsType table and its columns, kept in an abstract nested class
 * so they are only read statically.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class CatalogsTypeContract {
    public CatalogsTypeContract() {}

    public static abstract class CatalogsTypeEntry implements BaseColumns {
        public static final String TABLE_NAME = "CatalogsType";
        public static final String EDCID = "EDCID";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String NAME = "name";
        /**
         * ORDER is a reserved word in SQL, so the trailing underscore lets this column name appear
         * without quoting.
         */
        public static final String ORDER = "order_";
        public static final String DELETED = "deleted";
    }
}
