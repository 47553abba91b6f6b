/*
 * Constants naming the CompanyTariffs table and its columns. Changing a string value renames the
 * column for every query that uses the constant, while renaming a Java field leaves the stored
 * name unchanged.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class CompanyTariffsContract {

	public CompanyTariffsContract() {
	}
	
	public static abstract class CompanyTariffsEntry implements BaseColumns {
		public static final String TABLE_NAME = "CompanyTariffs";
		public static final String EDCID = "EDCID";
		public static final String TARIFF_TYPE_ID = "tariffTypeId";
		public static final String BRANCH_ID = "branchId";
		public static final String BRANCH_NAME = "branchName";
		public static final String DESCRIPTION_ID = "descriptionId";
		public static final String SALES_TAX = "salesTax";
		/**
		 * Raw SQL must spell this column as the string value, which differs from the constant's
		 * name.
		 */
		public static final String PRICE = "prince";
		public static final String QTY_SOURCE = "qtySource";
		public static final String QTY_SOURCE2 = "qtySource2";
		public static final String EDCID_LOGIN = "edcidLogin";
	}
	
}
