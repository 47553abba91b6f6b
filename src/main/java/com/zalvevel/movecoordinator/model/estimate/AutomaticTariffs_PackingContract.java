/*
 * Supplies names for a packing price table that lists, for each carton, a unit price, pack labor
 * and unpack labor, grouped by Schedule and tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_PackingContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_PackingEntry implements BaseColumns {
        public static final String TABLE_NAME = "AutomaticTariffs_Packing";
        public static final String CARTON_NAME = "CartonName";
        public static final String UNIT_PRICE = "UnitPrice";
        public static final String PACK_LABOR = "PackLabor";
        /**
         * Unlike its siblings, this column is lowercase with an underscore. SQLite ignores case in
         * names but not underscores, so UnpackLabor would name a different column.
         */
        public static final String UNPACK_LABOR = "unpack_labor";
        public static final String TARIFF_ID = "tariffId";
        public static final String SCHEDULE = "Schedule";
        public static final String ID = "Id";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
