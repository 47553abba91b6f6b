/*
 * Names the ISOCartons table and its columns: a code and display_name, three code and name pairs
 * for levels 1 to 3, cubicfeet, and edcidLogin.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class ISOCartons {

public ISOCartons() {
		
	}
	
	public static abstract class ISOCartonsEntry implements BaseColumns {
		public static final String TABLE_NAME = "ISOCartons";
		public static final String CODE = "code";
		public static final String DISPLAY_NAME = "display_name";
		public static final String LEVEL1CODE = "level1Code";
		public static final String LEVEL1NAME = "level1name";
		public static final String LEVEL2CODE = "level2Code";
		public static final String LEVEL2NAME = "level2name";
		public static final String LEVEL3CODE = "level3Code";
		public static final String LEVEL3NAME = "level3name";
		/**
		 * ISOItems declares the same columns except this one.
		 */
		public static final String CUBIC_FEET = "cubicfeet";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
