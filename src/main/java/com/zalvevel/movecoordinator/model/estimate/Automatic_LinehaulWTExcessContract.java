/*
 * Defines names for a weight-excess linehaul grid. Each row spans a weight band and a mileage band
 * and holds Tariff, TariffPeak and an AddWtTariff value, per tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class Automatic_LinehaulWTExcessContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_TariffLinehaulWTExcessEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_TariffLinehaulWTExcess";
        /**
         * This id is lowercase, unlike the Id used elsewhere. SQLite still treats both spellings
         * as one name, and both differ from the inherited _id.
         */
        public static final String ID = "id";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        public static final String TARIFF = "Tariff";
        public static final String FROM_MILES = "FromMiles";
        public static final String TO_MILES = "ToMiles";
        public static final String TARIFF_PEAK = "TariffPeak";
        public static final String ADD_WT_TARIFF = "AddWtTariff";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
