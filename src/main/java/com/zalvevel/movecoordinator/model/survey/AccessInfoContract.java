/*
 * Keeps the AccessInfo table name and column names as static String constants inside an abstract
 * nested class that adds them to the BaseColumns names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class AccessInfoContract {

    /**
     * Does nothing; every member is static, so an instance carries no state.
     */
    public AccessInfoContract(){}

    public static abstract class AccessInfoEntry implements BaseColumns{
        public static final String COMMENTS = "comments";
        public static final String CONTENT_DESCRIPTION = "contentDescription";
        public static final String ACCESS_INFO_ID = "accessId";
        public static final String DESCRIPTION = "description";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String ID = "id";
        public static final String TABLE_NAME = "AccessInfo";
        public static final String TITLE = "title";
    }
}
