/*
 * Holds names for a short-haul tariff table whose rows give a Tariff for a range from FromBase to
 * ToBase, per tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_ShortHaulContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_TariffShortHaulEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_TariffShortHaul";
        public static final String ID = "Id";
        /**
         * This range is named FromBase and ToBase, not the FromWeight and ToWeight pair used by
         * most sibling contracts.
         */
        public static final String FROM_BASE = "FromBase";
        public static final String TO_BASE = "ToBase";
        public static final String TARIFF = "Tariff";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
