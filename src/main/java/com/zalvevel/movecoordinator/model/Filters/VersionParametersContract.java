/*
 * Names the VersionParameters table and its loginId and versionId columns as constants; no ID
 * constant is declared beyond the _ID inherited from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class VersionParametersContract {

    public static abstract class VersionParametersEntry implements BaseColumns {
        public static final String TABLE_NAME = "VersionParameters";
        public static final String LOGIN_ID = "loginId";
        public static final String VERSION_ID = "versionId";
    }
}
