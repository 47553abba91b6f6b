/*
 * Supplies SQL names for a waterhaul rate table whose rows each cover one city and a weight band
 * from FromWeight to ToWeight.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariff_AK_WaterhaulContract {

    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariff_AK_WaterhaulEntry implements BaseColumns {
        public static final String TABLE_NAME = "Tariffs_AK_Waterhaul";
        public static final String ID = "Id";
        public static final String CITY = "City";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        public static final String RATE_CYCLE = "RateCycle";
        public static final String TARIFF_TYPE = "TariffType";
        /**
         * The leading underscore keeps this column from being the SQL keyword VALUES, so
         * statements can name it without quoting.
         */
        public static final String VALUES = "_Values";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
