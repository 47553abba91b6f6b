/*
 * Holds the CartonPrices table name and its column names as string constants, so database code
 * elsewhere uses one spelling of each. Nothing here stores data or runs SQL.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class CartonPricesContract {
	
	public CartonPricesContract() {
		
	}
	
	/**
	 * Abstract and made only of constants, so it is never instantiated. Implementing BaseColumns
	 * adds the inherited _ID and _COUNT names to the columns listed here.
	 */
	public static abstract class CartonPricesEntry implements BaseColumns {
		public static final String TABLE_NAME = "CartonPrices";
		public static final String EDCID = "EDCID";
		public static final String CARTON_ID = "cartonId";
		public static final String TARIFF_TYPE_ID = "tariffTypeId";
		public static final String BRANCH_ID = "branchId";
		public static final String BRANCH_NAME = "branchName";
		public static final String UNIT_PRICE = "unitPrice";
		public static final String LABOR_PRICE = "laborPrice";
		public static final String UNPACKING_LABOR_PRICE = "unpackingLaborPrice";
		public static final String SALES_TAX = "salesTax";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
