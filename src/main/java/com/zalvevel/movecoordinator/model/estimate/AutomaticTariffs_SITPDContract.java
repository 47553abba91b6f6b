/*
 * Holds names for a SITPD rate table whose rows give a Tariff for one weight band within a
 * Schedule, per tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_SITPDContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_SITPDEntry implements BaseColumns {
        public static final String TABLE_NAME = "AutomaticTariffs_SITPD";
        public static final String ID = "Id";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        public static final String TARIFF = "Tariff";
        /**
         * The packing, full-pack, shuttle-exception and service-charge tables use the same
         * Schedule column name.
         */
        public static final String SCHEDULE = "Schedule";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
