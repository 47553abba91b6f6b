/*
 * Names an ordered list of protection description lines per tariff, with an _Order column next to
 * each Description.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_ProtectionDescriptionContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_ProtectionDescriptionEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_ProtectionDescription";
        public static final String ID = "Id";
        public static final String TARIFF_ID = "tariffId";
        /**
         * The underscore keeps the name from being the SQL keyword ORDER, so it can appear
         * unquoted, as in ORDER BY _Order.
         */
        public static final String ORDER = "_Order";
        public static final String DESCRIPTION = "Description";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
