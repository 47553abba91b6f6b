/*
 * Gives the table and column names for company logos stored per branch and company, each tied to a
 * tariff through tariffId.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariffs_CompanyLogosContract {
    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariffs_CompanyLogosEntry implements BaseColumns {
        public static final String TABLE_NAME = "AutomaticTariffs_CompanyLogos";
        public static final String BRANCH_ID = "BranchID";
        public static final String LOGO = "logo";
        public static final String COMPANY_ID = "CompanyID";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TARIFF_ID = "tariffId";
    }
}
