/*
 * Gives SQL names for intrastate tariff rows. Each row pairs a weight band (FromWeight to
 * ToWeight) with a mileage band (FromMiles to ToMiles) and holds the Tariff for that pair, per
 * tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_IntrastatesContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_IntrastatesEntry implements BaseColumns {
        /**
         * Queries must use the stored table name Automatic_TariffIntrastates, not the class name.
         */
        public static final String TABLE_NAME = "Automatic_TariffIntrastates";
        public static final String ID = "Id";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        public static final String TARIFF = "Tariff";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
        public static final String FROM_MILES = "FromMiles";
        public static final String TO_MILES = "ToMiles";
    }
}
