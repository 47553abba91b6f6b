/*
 * Holds the CatalogBranches table name and its contact columns such as address, email, fax and
 * phone as String constants beside the BaseColumns names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogBranchesContract {


    public CatalogBranchesContract(){}

    public static abstract class CatalogBranchesEntry implements  BaseColumns{
        public static final String ADDRESS = "address";
        public static final String ALIAS = "alias";
        /**
         * Stored as Default_ with a trailing underscore; the bare word DEFAULT is reserved in SQL.
         */
        public static final String DEFAULT = "Default_";
        public static final String EDCID = "EDCID";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String EMAIL = "email";
        public static final String FAX = "fax";
        public static final String NAME = "name";
        public static final String PHONE = "phone";
        public static final String TABLE_NAME = "CatalogBranches";
    }
}
