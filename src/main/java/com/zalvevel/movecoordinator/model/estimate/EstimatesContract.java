/*
 * Names the Estimates table and its columns as constants for database code; it holds no data and
 * no logic.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class EstimatesContract {
	
	public EstimatesContract() {
		
	}
	
	public static abstract class EstimatesEntry implements BaseColumns {
		public static final String TABLE_NAME = "Estimates";
		/**
		 * The estimate's own key column is idEstimate, separate from the _id name inherited from
		 * BaseColumns, so code using ID and code using _ID address different columns.
		 */
		public static final String ID = "idEstimate";
		public static final String EDCID = "edcid";
		public static final String TARIFF_TYPE = "tariffType";
		public static final String ESTIMATE_TYPE = "estimateType";
		public static final String SUB_TOTAL = "subTotal";
		public static final String TOTAL_PACKING = "totalPacking";
		public static final String ESTIMATED_WEIGHT = "estimatedWeight";
		public static final String TOTAL_CUBIC_FEET = "totalCubicFeet";
		public static final String NOTES = "notes";
		public static final String IS_BOOKED = "isBooked";
		public static final String STATUS = "status";
		public static final String TAX_TOTAL = "taxTotal";
		public static final String TOTAL = "total";
		public static final String CORRELATIVE = "correlative";
		public static final String SENT_ESTIMATE = "sentEstimate";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
