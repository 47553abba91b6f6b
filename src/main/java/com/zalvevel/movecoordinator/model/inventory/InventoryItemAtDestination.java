/*
 * Declares the InventoryItemAtDestination table and its column names. Each column name here,
 * including the notes and the whse, shipment and driver check columns, is also declared in
 * InventoryItemEntry.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryItemAtDestination {
	
	public InventoryItemAtDestination() {
		
	}
	
	public static abstract class InventoryItemAtDestinationEntry implements BaseColumns {
		public static final String TABLE_NAME = "InventoryItemAtDestination";
		/**
		 * This id column is separate from the inherited _id.
		 */
		public static final String ID = "id";
		public static final String ITEM_ID = "itemId";
		public static final String SHIPPER_NOTES = "shipperNotes";
		public static final String DRIVER_NOTES = "driverNotes";
		public static final String IS_WHSE_CHECK = "isWhseCheck";
		public static final String IS_SHIPMENT_CHECK = "isShipmentCheck";
		public static final String IS_DRIVER_CHECK = "isDriverCheck";
		public static final String IS_WHSE_CROSS = "isWhseCross";		
	}

}
