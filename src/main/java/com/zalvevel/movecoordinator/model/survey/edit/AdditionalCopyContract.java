/*
 * Table and column names for the AdditionalCopy table, holding the extra pickup and extra delivery
 * fields; names only, no database access.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class AdditionalCopyContract {
    /**
     * Abstract and holding only constants, so it is never instantiated; it inherits _ID and _COUNT
     * from BaseColumns.
     */
    static public abstract class AdditionalCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "AdditionalCopy";
        public static final String EXTRA_PICKUP = "extraPickUp";
        public static final String EXTRA_DELIVERY = "extraDelivery";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";

    }
}
