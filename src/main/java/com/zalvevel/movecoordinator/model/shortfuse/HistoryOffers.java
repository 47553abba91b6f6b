/*
 * Holds the HistoryOffers table name and column names as String constants; the nested class also
 * inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.shortfuse;

import android.provider.BaseColumns;

public class HistoryOffers
{
	public static abstract class HistoryOffersEntry implements BaseColumns
	{
		public static final String ID = "Id";
		public static final String TABLE_NAME = "HistoryOffers";
		public static final String IS_STANDARD = "isStandard";
		public static final String IS_SHORTFUSE = "isShortfuse";
	}
}
