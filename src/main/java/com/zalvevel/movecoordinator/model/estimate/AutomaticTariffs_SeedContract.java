/*
 * Defines names for seed rate rows grouped by SeedType. Each row covers one weight band and holds
 * a BaseWeight, a BaseRate and a SeedRate for a tariff.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_SeedContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_TariffSeedEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_TariffSeed";
        public static final String ID = "Id";
        public static final String SEED_TYPE = "SeedType";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        /**
         * BaseWeight and BaseRate sit on the same row as SeedRate, so one lookup by band returns
         * all three values.
         */
        public static final String BASE_WEIGHT = "BaseWeight";
        public static final String BASE_RATE = "BaseRate";
        public static final String SEED_RATE = "SeedRate";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
