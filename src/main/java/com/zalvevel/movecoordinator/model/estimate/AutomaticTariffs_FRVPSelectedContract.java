/*
 * Defines names for a table that records the FRVP choice for one estimate: discount, declared
 * value, whether storage is included, the monthly storage amount and the protection id, keyed by
 * tariffId, edcid and estimateId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_FRVPSelectedContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_FRVPSelectedEntry implements BaseColumns {
        public static final String TABLE_NAME = "AutomaticTariffs_FRVPSelected";
        public static final String TARIFF_ID = "tariffId";
        public static final String FRVP_DISCOUNT = "frvpDiscount";
        public static final String DECLARE_VALUE = "declareValue";
        public static final String INCLUDE_STORAGE = "includeStorage";
        public static final String STORAGE_MONTHLY = "storageMonthly";
        public static final String PROTECTION_ID = "protectionId";
        /**
         * Lowercase edcid is a separate column from edcidLogin.
         */
        public static final String EDCID = "edcid";
        public static final String ESTIMATE_ID = "estimateId";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
