/*
 * Holds the StandardAndShortfuse table name and its column names as String constants in one nested
 * class, alongside the _ID and _COUNT names inherited from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.shortfuse;

import android.provider.BaseColumns;

public class StandardAndShortfuse
{
	public static abstract class StandardAndShortfuseEntry implements BaseColumns
	{
		/**
		 * This Id column is separate from the inherited _ID, whose value is _id.
		 */
		public static final String ID = "Id";
		public static final String TABLE_NAME = "StandardAndShortfuse";
		public static final String DATA = "data";
		public static final String IS_IGNORE = "isIgnore";
		public static final String NEW_DATESTAMP = "new_datestamp";
		public static final String CREATE_DATESTAMP = "create_datestamp";
		public static final String OfferDate = "OfferDate";
		public static final String IS_SNOOZE = "isSnooze";
		public static final String SNOOZE = "snooze";
	}
}
