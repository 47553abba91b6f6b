/*
 * Declares the ISOItems table name and its column names: a code and display_name, then code and
 * name pairs for levels 1, 2 and 3, and edcidLogin.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class ISOItems {

public ISOItems() {
		
	}
	
	public static abstract class ISOItemsEntry implements BaseColumns {
		public static final String TABLE_NAME = "ISOItems";
		public static final String CODE = "code";
		public static final String DISPLAY_NAME = "display_name";
		public static final String LEVEL1CODE = "level1Code";
		/**
		 * The level name columns use a lower-case n, as in level1name, while the code columns use
		 * a capital C, as in level1Code.
		 */
		public static final String LEVEL1NAME = "level1name";
		public static final String LEVEL2CODE = "level2Code";
		public static final String LEVEL2NAME = "level2name";
		public static final String LEVEL3CODE = "level3Code";
		public static final String LEVEL3NAME = "level3name";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
