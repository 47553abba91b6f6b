/*
 * Defines names for factor rows chosen by weight band. Each row pairs a FromWeight to ToWeight
 * range with a Code and a Factor, per tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_RSFContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_TariffRSFEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_TariffRSF";
        public static final String ID = "Id";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        /**
         * Code and Factor are also column names in the dated factor table.
         */
        public static final String CODE = "Code";
        public static final String FACTOR = "Factor";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
