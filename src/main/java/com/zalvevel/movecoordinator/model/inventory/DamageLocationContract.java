/*
 * Declares the DamageLocation table name and its column names. The layout matches ColorsContract,
 * with the code and order columns renamed for damage locations.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class DamageLocationContract {
	
	public DamageLocationContract() {
		
	}
	
	public static abstract class DamageLocationEntry implements BaseColumns {
		public static final String TABLE_NAME = "DamageLocation";
		/**
		 * This upper-case ID column is distinct from the _id name that BaseColumns supplies.
		 */
		public static final String ID = "ID";
		public static final String NAME = "name";
		public static final String DAMAGE_LOCATION_CODE = "damageLocationCode";
		public static final String DAMAGE_LOCATION_ORDER = "damageLocationOrder";
		public static final String D = "d";
		public static final String E = "e";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
