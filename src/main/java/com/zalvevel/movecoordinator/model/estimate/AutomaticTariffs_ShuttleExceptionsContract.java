/*
 * Names a table of shuttle exception rates. Each row gives a Rate for a weight band, a Schedule
 * and a Zip3 value, per tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_ShuttleExceptionsContract {

    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_ShuttleExceptionsEntry implements BaseColumns {
        public static final String TABLE_NAME = "AutomaticTariffs_ShuttleExceptions";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        public static final String RATE = "Rate";
        public static final String SCHEDULE = "Schedule";
        public static final String ZIP3 = "Zip3";
        public static final String TARIFF_ID = "tariffId";
        public static final String EDCID_LOGIN = "edcidLogin";
        /**
         * Id comes last here but is still an ordinary column, separate from the inherited _ID.
         */
        public static final String ID = "Id";
    }
}
