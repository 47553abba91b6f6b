/*
 * Mirrors the protection description contract column for column under its own table name,
 * AutomaticTariffs_ProtectionLocalDescription, so the two sets of lines are stored in separate
 * tables.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_ProtectionLocalDescriptionContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_ProtectionLocalDescriptionEntry implements BaseColumns {
        public static final String TABLE_NAME = "AutomaticTariffs_ProtectionLocalDescription";
        public static final String ID = "Id";
        public static final String TARIFF_ID = "tariffId";
        /**
         * For the same reason as the other description table, _Order avoids the reserved word
         * ORDER.
         */
        public static final String ORDER = "_Order";
        public static final String DESCRIPTION = "Description";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
