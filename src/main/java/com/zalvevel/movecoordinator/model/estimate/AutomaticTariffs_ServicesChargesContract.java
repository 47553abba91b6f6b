/*
 * Names a service charges table in which each row prices one ServiceId and ServiceType for a
 * weight band and Schedule, with the amount in Tariff, per tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_ServicesChargesContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_ServicesChargesEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_ServicesCharges";
        public static final String ID = "Id";
        public static final String SERVICE_TYPE = "ServiceType";
        public static final String FROM_WEIGHT = "FromWeight";
        public static final String TO_WEIGHT = "ToWeight";
        /**
         * ServiceId uses the same column string as ServiceId in Automatic_SaveServiceContract.
         */
        public static final String SERVICE_ID = "ServiceId";
        public static final String TARIFF = "Tariff";
        public static final String SCHEDULE = "Schedule";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
