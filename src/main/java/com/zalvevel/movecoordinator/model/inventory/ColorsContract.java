/*
 * Holds the Colors table name and its column names as constants. The table has an upper-case ID
 * column that is kept apart from the inherited _id.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class ColorsContract {
	
	public ColorsContract() {
		
	}
	
	public static abstract class ColorstEntry implements BaseColumns {
		public static final String TABLE_NAME = "Colors";
		public static final String ID = "ID";
		public static final String NAME = "name";
		public static final String COLOR_CODE = "colorCode";
		public static final String COLOR_ORDER = "colorOrder";
		public static final String D = "d";
		public static final String E = "e";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
