/*
 * Declares the EstimatesDetail table name and its column names for database code.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class EstimatesDetailContract {
	
	public EstimatesDetailContract(){
		
	}
	
	public static abstract class EstimatesDetailEntry implements BaseColumns {
		public static final String TABLE_NAME = "EstimatesDetail";
		/**
		 * This is the same column name, estimateDetailId, that EstimatePackingDetailEntry uses for
		 * its ESTIMATE_DETAIL_ID.
		 */
		public static final String ID = "estimateDetailId";
		public static final String EDCID = "edcid";
		public static final String ESTIMATE_ID = "estimateId";
		public static final String TARIFF_TYPE = "tariffType";
		public static final String ESTIMATE_TYPE = "estimateType";
		public static final String NOTES = "notes";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
