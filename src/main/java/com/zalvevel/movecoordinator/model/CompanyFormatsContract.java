/*
 * Constants naming the CompanyFormats table and its columns, held in an abstract nested class so
 * they are read statically and never instantiated.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class CompanyFormatsContract {
    public CompanyFormatsContract() {}

    public static abstract class CompanyFormatsEntry implements BaseColumns {
        public static final String TABLE_NAME = "CompanyFormats";

        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String EDCID = "EDCID";
        /**
         * Every query built with this constant uses the string value exactly as spelled here, so
         * editing the value changes the column those queries name.
         */
        public static final String REPORT_FORMAT = "resportFormat";
        public static final String BRANCH_NAME = "branchName";
        public static final String BRANCH_ID = "branchId";
        public static final String ESTIMATE_TYPE_ID = "estimateTypeId";
        /**
         * WIDTH and HEIGHT are names only; this class sets no type or unit for them.
         */
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
    }
}
