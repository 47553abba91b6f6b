/*
 * Names the ZMiles table and its three columns, fromZip, toZip and miles, on the nested
 * ZMilesEntry; it is the only survey table here with neither edcid nor edcidLogin.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class ZMilesContract {

    public ZMilesContract() {
    }

    public static abstract class ZMilesEntry implements BaseColumns{
        public static final String TABLE_NAME ="ZMiles";
        public static final String FROM_ZIP = "fromZip";
        public static final String TO_ZIP = "toZip";
        public static final String MILES = "miles";

    }
}
