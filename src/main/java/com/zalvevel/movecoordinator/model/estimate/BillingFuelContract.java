/*
 * Supplies names for a billing fuel table keyed by edcid and secid, holding prices, a surcharge, a
 * timestamp, a from_date to to_date range and a modified_on value.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class BillingFuelContract {

    /* Inner class that defines the table contents */
    public static abstract class BillingFuelEntry implements BaseColumns {
        public static final String TABLE_NAME = "BillingFuel";
        public static final String EDCID = "edcid";
        public static final String SECID = "secid";
        public static final String PRICES = "prices";
        public static final String SURCHARGE = "surcharge";
        /**
         * These names are lowercase with underscores, unlike the PascalCase tariff columns. SQLite
         * ignores case but not underscores.
         */
        public static final String TIMESTAMP = "timestamp";
        public static final String FROM_DATE = "from_date";
        public static final String TO_DATE = "to_date";
        public static final String MODIFIED_ON = "modified_on";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
