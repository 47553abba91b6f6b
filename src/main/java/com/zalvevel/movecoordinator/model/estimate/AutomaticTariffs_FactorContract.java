/*
 * Supplies table and column names for dated factor rows. Each row has a StartDate to EndDate
 * range, a Factor, and Type and Code columns, and is linked to a tariff by tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_FactorContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_TariffsFactorEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_TariffsFactor";
        public static final String ID = "Id";
        public static final String START_DATE = "StartDate";
        public static final String END_DATE = "EndDate";
        public static final String FACTOR = "Factor";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
        public static final String TYPE = "Type";
        public static final String CODE = "Code";
    }
}
