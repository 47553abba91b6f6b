/*
 * Declares the ISODamageLocations table with code, display_name, level1name and edcidLogin
 * columns. ISODamages uses the same column names under another table name.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class ISODamageLocations {

public ISODamageLocations() {
		
	}
	
	public static abstract class ISODamageLocationsEntry implements BaseColumns {
		public static final String TABLE_NAME = "ISODamageLocations";
		public static final String CODE = "code";
		public static final String DISPLAY_NAME = "display_name";
		public static final String LEVEL1NAME = "level1name";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
