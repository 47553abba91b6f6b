/*
 * Names the DeviceParameter table and its loginId and fcmToken columns as constants, with no ID
 * constant beyond the _ID inherited from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Parameters;

import android.provider.BaseColumns;

public class DeviceParameterContract {

    public static abstract class DeviceParameterEntry implements BaseColumns {
        public static final String TABLE_NAME = "DeviceParameter";
        public static final String LOGIN_ID = "loginId";
        public static final String FCM_TOKEN = "fcmToken";
    }
}
