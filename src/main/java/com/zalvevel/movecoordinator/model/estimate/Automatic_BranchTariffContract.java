/*
 * Names a table that links a BranchId to tariff id columns.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class Automatic_BranchTariffContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_BranchTariffEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_BranchTariff";
        public static final String BRANCH_ID = "BranchId";
        /**
         * The trailing underscore keeps TariffId_ apart from tariffId. SQLite ignores case, so
         * without it both constants would name one column and a table holding both would fail to
         * create.
         */
        public static final String TARIFF_ID_S = "TariffId_";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
