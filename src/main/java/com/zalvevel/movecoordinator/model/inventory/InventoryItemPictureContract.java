/*
 * Names the InventoryItemPicture table and its columns. It carries both itemInventoryId and
 * itemId, which are two separate column names, as well as a sent column.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryItemPictureContract {

	public InventoryItemPictureContract() {
		
	}
	
	public static abstract class InventoryItemPictureEntry implements BaseColumns {
		public static final String TABLE_NAME = "InventoryItemPicture";
		/**
		 * This is the table's own id column, not the inherited _id.
		 */
		public static final String ID = "id";
		public static final String EDCID = "edcid";
		public static final String ITEM_INVENTORY_ID = "itemInventoryId";
		public static final String PICTURE_NAME = "pictureName";
		public static final String EDCID_LOGIN = "edcidLogin";
		public static final String ITEM_ID = "itemId";
		public static final String SENT = "sent";
	}
	
}
