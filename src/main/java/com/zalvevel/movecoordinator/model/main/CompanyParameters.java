/*
 * Holds the table and column name strings for company parameter rows. Each row is a name and value
 * pair with timestamp, modified-on and deleted columns, scoped by edcid_login.
 */
package com.zalvevel.movecoordinator.model.main;

import android.provider.BaseColumns;

public class CompanyParameters {

    public static abstract class CompanyParametersEntry implements BaseColumns{

        public static final String TABLE_NAME = "CompanyParameters";
        public static final String ID = "Id";
        public static final String PARAMETER_NAME = "ParameterName";
        public static final String PARAMETER_VALUE = "ParameterValue";
        public static final String TIMESTAMP = "Timestamp";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String DELETED = "Deleted";
        /**
         * Spelled edcid_login here, unlike the edcidLogin used by the inventory tables.
         */
        public static final String EDCID_LOGIN = "edcid_login";

    }
}
