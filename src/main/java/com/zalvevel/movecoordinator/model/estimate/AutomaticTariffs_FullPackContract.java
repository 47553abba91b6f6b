/*
 * Names the table and columns for full-pack tariffs. Each row holds pack, unpack and unit-price
 * tariffs, an unpack type, a type and a schedule for one weight band from FromWeight to ToWeight,
 * and is tied to a tariff.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_FullPackContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_FullPackEntry implements BaseColumns {
        public static final String TABLE_NAME = "AutomaticTariffs_FullPack";
        public static final String PACK_TARIFF = "PackTariff";
        public static final String UNPACK_TARIFF = "UnpackTariff";
        public static final String UNIT_PRICE_TARIFF = "UnitPriceTariff";
        public static final String UNPACK_TYPE = "UnpackType";
        public static final String TYPE = "Type";
        public static final String SCHEDULE = "Schedule";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        public static final String TARIFF_ID = "tariffId";
        /**
         * Id is a column of its own, separate from the "_id" name inherited from BaseColumns as
         * _ID.
         */
        public static final String ID = "Id";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
