/*
 * Supplies names for a schedule lookup keyed by ZIP3. Each row gives two schedule values and
 * factors for linehaul, origin, delivery, and the first and additional days of SIT, per tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_ScheduleContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_TariffScheduleEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_TariffSchedule";
        public static final String ID = "Id";
        public static final String SCHEDULE = "Schedule";
        public static final String SCHEDULE2 = "Schedule2";
        /**
         * ZIP3 here and Zip3 in the shuttle exceptions contract are the same identifier to SQLite,
         * which ignores case.
         */
        public static final String ZIP3 = "ZIP3";
        public static final String LHFACTOR = "LHFactor";
        public static final String ORIGIN_FACTOR = "OriginFactor";
        public static final String DELIVERY_FACTOR = "DeliveryFactor";
        public static final String SIT_FIRST_DAY_FACTOR = "SITFirstDayFactor";
        public static final String SIT_ADDITIONAL_DAYS_FACTOR = "SITAdditionalDaysFactor";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
