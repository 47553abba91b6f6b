/*
 * Names the DiscountPacking table and its columns for database code elsewhere.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class DiscountPacking {

	public DiscountPacking() {
	}
	
	public static abstract class DiscountPackingsEntry implements BaseColumns {
		public static final String TABLE_NAME = "DiscountPacking";
		public static final String EDCID = "EDCID";
		public static final String DISCOUNT = "discount";
		public static final String ESTIMATE_ID = "estimateId";
		public static final String TARIFF_ID = "tariffId";
		public static final String EDCID_LOGIN = "edcidLogin";
		/**
		 * This id column is separate from the _id column that BaseColumns supplies, so the table
		 * can carry both.
		 */
		public static final String ID = "id";
	}

}
