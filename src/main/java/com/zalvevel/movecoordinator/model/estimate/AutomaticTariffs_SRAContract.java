/*
 * Names an SRA rate table keyed by Origin and Destination. Each row holds a Rate valid between
 * StartDate and Enddate for a tariff.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_SRAContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_TariffSRAEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automaticf_TariffSRA";
        public static final String ORIGIN = "Origin";
        public static final String RATE = "Rate";
        public static final String START_DATE = "StartDate";
        /**
         * Enddate differs only in case from EndDate in the factor contract, and SQLite compares
         * column names without regard to case.
         */
        public static final String END_DATE = "Enddate";
        public static final String DESTINATION = "Destination";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
        public static final String ID = "Id";
    }
}
