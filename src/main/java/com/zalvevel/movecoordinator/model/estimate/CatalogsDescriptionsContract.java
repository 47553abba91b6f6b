/*
 * Declares the CatalogDescription table name and its column names, so SQL built elsewhere uses one
 * spelling of each.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class CatalogsDescriptionsContract {
	
	public CatalogsDescriptionsContract() {
	}
	
	public static abstract class CatalogDescriptionEntry implements BaseColumns {
		public static final String TABLE_NAME = "CatalogDescription";
		public static final String EDCID = "EDCID";
		public static final String NAME = "name";
		public static final String CATEGORY_ID = "categoryId";
		/**
		 * Named order_ rather than order, which is a reserved SQL word.
		 */
		public static final String ORDER = "order_";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
