/*
 * Declares the table, stored as InventoryJobPicture, and its column names. It matches
 * InventoryItemPictureEntry except for the itemInventoryId and itemId columns, which it lacks.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryJobPicturesContract {

	public InventoryJobPicturesContract() {
		
	}
	
	public static abstract class InventoryJobPicturesEntry implements BaseColumns {
		public static final String TABLE_NAME = "InventoryJobPicture";
		public static final String ID = "id";
		public static final String EDCID = "edcid";
		public static final String PICTURE_NAME = "pictureName";
		public static final String EDCID_LOGIN = "edcidLogin";
		public static final String SENT = "sent";
	}
}
