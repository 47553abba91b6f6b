/*
 * Names the SQL table and columns that hold FRVP values for each tariff: a base value, a storage
 * value, and minimum and maximum columns.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_FRVPContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_FRVPEntry implements BaseColumns {
        public static final String TABLE_NAME = "AutomaticTariffs_FRVP";
        public static final String ID = "Id";
        /**
         * FRVPBase and FRVPStorage reuse the exact column strings declared in
         * Automatic_TariffContract.
         */
        public static final String FRVP_BASE = "FRVPBase";
        public static final String FRVP_STORAGE = "FRVPStorage";
        public static final String FRVP_MAXIMUM = "FRVPMaximum";
        public static final String FRVP_MINIMUM = "FRVPMinimum";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
