/*
 * Supplies names for a table that stores a rate and a detail against the portAkId and portAwId
 * columns, an edcid and a tariff.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class Automatic_SaveFromTariffContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_SaveFromTariffEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_SaveFromTariff";
        public static final String PORT_AK_ID = "portAkId";
        public static final String PORT_AW_ID = "portAwId";
        public static final String RATE = "rate";
        public static final String DETAIL = "detail";
        /**
         * edcid and edcidLogin are two separate columns.
         */
        public static final String EDCID = "edcid";
        public static final String TARIFF_ID = "tariffId";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
