/*
 * Holds the CatalogEstimate table name and three column names, besides the _ID and _COUNT names
 * that BaseColumns supplies.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class CatalogEstimateContract {
	
	public CatalogEstimateContract() {
		
	}
	
	public static abstract class CatalogEstimateEntry implements BaseColumns {
		public static final String TABLE_NAME = "CatalogEstimate";
		public static final String EDCID = "EDCID";
		public static final String NAME = "name";
		public static final String EDCID_LOGIN = "edcidLogin";
	}
	

}
