package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryItemConditionsContract {

	public InventoryItemConditionsContract() {
		
	}
	
	/**
	 * ID is "id", a separate column from BaseColumns._ID.
	 */
	public static abstract class InventoryItemConditionsEntry implements BaseColumns {
		
		public static final String TABLE_NAME = "InventoryItemConditions";
		public static final String ID = "id";
		/**
		 * Same "itemInventoryId" text as InventoryItemPictureEntry.ITEM_INVENTORY_ID.
		 */
		public static final String ITEM_INVENTORY_ID = "itemInventoryId";
		public static final String EDCID = "edcid";
		public static final String LOCATION = "location";
		public static final String DAMAGE = "damage";
		public static final String EDCID_LOGIN = "edcidLogin";
		
		
	}

}
