/*
 * Names the ISODamages table and its four columns, the same set ISODamageLocations declares, so
 * only TABLE_NAME tells the two apart.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class ISODamages {

public ISODamages() {
		
	}
	
	public static abstract class ISODamagesEntry implements BaseColumns {
		public static final String TABLE_NAME = "ISODamages";
		public static final String CODE = "code";
		public static final String DISPLAY_NAME = "display_name";
		public static final String LEVEL1NAME = "level1name";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
