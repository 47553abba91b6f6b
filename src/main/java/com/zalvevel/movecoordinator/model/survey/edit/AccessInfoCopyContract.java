/*
 * Column and table names for the AccessInfoCopy database table; the code here only declares the
 * names and does not create, read or write the table.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class AccessInfoCopyContract {
    static public abstract class AccessInfoCopyEntry implements BaseColumns {
        /**
         * Separate from the inherited BaseColumns._ID, which names the column "_id"; a table using
         * both would hold two distinct id columns.
         */
        public static final String ID = "id";
        public static final String TABLE_NAME = "AccessInfoCopy";
        public static final String ACCESS_INFO_ID = "accessId";
        public static final String TITLE = "title";
        public static final String CONTENT_DESCRIPTION = "contentDescription";
        public static final String COMMENTS = "comments";
        public static final String DESCRIPTION = "description";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
