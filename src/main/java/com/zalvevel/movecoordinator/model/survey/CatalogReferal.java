/*
 * Names the CatalogReferal table and its three columns as String constants; the EDCID value is
 * upper case, unlike edcid elsewhere.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class CatalogReferal {

    public CatalogReferal(){}

    public static abstract class CatalogReferalEntry implements BaseColumns{
        public static final String EDCID = "EDCID";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String NAME = "name";
        public static final String TABLE_NAME = "CatalogReferal";

    }
}
