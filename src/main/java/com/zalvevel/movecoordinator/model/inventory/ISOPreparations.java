/*
 * Names the ISOPreparations table and its columns. Unlike the other ISO tables, it has a single
 * level_name column and no numbered level columns.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class ISOPreparations {

public ISOPreparations() {
		
	}
	
	public static abstract class ISOPreparationsEntry implements BaseColumns {
		public static final String TABLE_NAME = "ISOPreparations";
		public static final String CODE = "code";
		public static final String DISPLAY_NAME = "display_name";
		public static final String LEVEL_NAME = "level_name";
		public static final String EDCID_LOGIN = "edcidLogin";
	}

}
