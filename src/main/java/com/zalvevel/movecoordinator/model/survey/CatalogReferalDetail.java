/*
 * Names the CatalogReferalDetail table and its three columns as String constants, referalEdcid
 * among them, next to the BaseColumns _ID and _COUNT names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogReferalDetail {

    public CatalogReferalDetail(){}

    public static abstract class CatalogReferalDetailEntry implements BaseColumns{
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String NAME = "name";
        public static final String REFERAL_EDCID = "referalEdcid";
        public static final String TABLE_NAME = "CatalogReferalDetail";
    }
}
