/*
 * Declares the CatalogCategories table name and its column names as constants for code that
 * queries that table.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class CatalogCategoriesContract {
	
	public CatalogCategoriesContract() {
		
	}
	
	public static abstract class CatalogCategoriesEntry implements BaseColumns {
		public static final String TABLE_NAME = "CatalogCategories";
		public static final String EDCID = "EDCID";
		public static final String NAME = "name";
		/**
		 * The trailing underscore keeps the column name from being the SQL keyword ORDER.
		 */
		public static final String ORDER = "order_";
		public static final String EDCID_LOGIN = "edcidLogin";
	}
	
}
