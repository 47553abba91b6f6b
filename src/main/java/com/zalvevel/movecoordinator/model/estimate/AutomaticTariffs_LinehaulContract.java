/*
 * Holds names for a linehaul grid. Each row spans a weight band and a mileage band and carries
 * both a regular Tariff and a TariffPeak value.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_LinehaulContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_TariffsLinehaulEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_TariffsLinehaul";
        public static final String ID = "Id";
        public static final String TARIFF = "Tariff";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        /**
         * TariffPeak is a second rate column beside Tariff on the same row.
         */
        public static final String TARIFF_PEAK = "TariffPeak";
        public static final String FROM_MILES = "FromMiles";
        public static final String TO_MILES = "ToMiles";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
