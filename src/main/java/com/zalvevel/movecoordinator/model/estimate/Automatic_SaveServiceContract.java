/*
 * Holds names for a table of saved services, one row per ServiceId. It repeats the service
 * catalog's name, type, location type, price, SPName and overtime factor, and adds days, discount,
 * hours, overtime, weight, zip code, miles, value of item and an _Action column, keyed by edcid
 * and tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class Automatic_SaveServiceContract {
    /* Inner class that defines the table contents */
    public static abstract class Automatic_SaveServiceEntry implements BaseColumns {
        public static final String TABLE_NAME = "Automatic_SaveService";
        public static final String SERVICE_ID = "ServiceId";
        public static final String DAY = "Days";
        public static final String DISCOUNT = "Discount";
        public static final String HOURS = "Hours";
        /**
         * LOCATION maps to AskLocation, the same column string as ASK_LOCATION in the services
         * catalog.
         */
        public static final String LOCATION = "AskLocation";
        public static final String OVERTIME = "Overtime";
        public static final String WEIGHT = "Weight";
        public static final String SPNAME = "SPName";
        public static final String LOCATION_TYPE = "LocationType";
        public static final String SERVICE_NAME = "ServiceName";
        public static final String SERVICE_TYPE = "ServiceType";
        public static final String PRICE = "Price";
        public static final String OVERTIME_FACTOR = "OvertimeFactor";
        public static final String ZIPCODE = "ZipCode";
        public static final String TARIFF_ID = "tariffId";
        public static final String EDCID = "edcid";
        public static final String MILES = "Miles";
        public static final String VALUE_OF_ITEM = "ValueOfItem";
        /**
         * The underscore keeps the name off the bare word ACTION, which SQLite lists as a keyword.
         */
        public static final String ACTION = "_Action";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String ID = "Id";
    }
}
