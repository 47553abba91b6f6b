/*
 * Declares the InventoryItem table name and the column names database code uses for it; it is the
 * widest table in this set. The names combine short codes, camelCase words and a few snake_case
 * ones (color_item, cubic_feet). Some constants map to values unlike their field name, for example
 * C maps to isColorTV, so SQL should always go through these constants.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryItemContract {
	
	public InventoryItemContract() {
	}
	
	public static abstract class InventoryItemEntry implements BaseColumns {
		public static final String TABLE_NAME = "InventoryItem";
		/**
		 * This id column is separate from BaseColumns' _id, and ITEM_ID below names yet another
		 * column, itemId.
		 */
		public static final String ID = "id";
		public static final String EDCID = "edcid";
		public static final String PE = "pe";
		public static final String PP = "pp";
		public static final String PB = "pb";
		public static final String TYPE_ITEM = "typeItem";
		public static final String TYPE_ITEM_SELECTED = "typeItemSelected";
		public static final String MAKE = "make";
		public static final String CALIBER = "caliber";
		public static final String SERIAL = "serial";
		public static final String CONTENTS = "contents";
		public static final String MODEL = "model";
		public static final String CW = "cw";
		public static final String STICKER = "sticker";
		public static final String NOTES = "notes";
		public static final String CP = "cp";
		public static final String MCU = "mcu";
		/**
		 * isWhseCheck, isShipmentCheck, isDriverCheck and isWhseCross are spelled the same way in
		 * InventoryItemAtDestinationEntry.
		 */
		public static final String IS_WHSE_CHECK = "isWhseCheck";
		public static final String IS_SHIPMENT_CHECK = "isShipmentCheck";
		public static final String IS_DRIVER_CHECK = "isDriverCheck";
		public static final String CD = "cd";
		/**
		 * shipperNotes and driverNotes also appear in InventoryItemAtDestinationEntry;
		 * shipperNotesOrigin below is a separate column.
		 */
		public static final String SHIPPER_NOTES = "shipperNotes";
		public static final String DRIVER_NOTES = "driverNotes";
		public static final String IS_WHSE_CROSS = "isWhseCross";
		public static final String SHIPPER_NOTES_ORIGIN = "shipperNotesOrigin";
		public static final String HV = "hv";
		public static final String CO = "co";
		public static final String PBO = "pbo";
		public static final String DBO = "dbo";
		public static final String NGO = "ngo";
        public static final String WEIGHT = "weight";
        public static final String CONDITIONS = "conditions";
		public static final String ROOM_ID = "roomId";
		public static final String ITEM_ID = "itemId";
		public static final String COLOR_ITEM = "color_item";
		/**
		 * The sent column name is shared with both picture contracts.
		 */
		public static final String SENT = "sent";
        public static final String FA = "fa";
        public static final String C = "isColorTV";
        public static final String BW = "bw";
        public static final String SEAL = "seal";
        /**
         * This is the same lot column name that InventoryItemBySpecialistEntry uses.
         */
        public static final String LOT = "lot";
        public static final String SP = "sp";
        public static final String CUBIC_FEET = "cubic_feet";
		public static final String EDCID_LOGIN = "edcidLogin";
		/**
		 * This column is distinct from color_item, the column that COLOR_ITEM names above.
		 */
		public static final String COLOR = "color";
		/**
		 * specialistId is spelled the same way as in the by-specialist contracts.
		 */
		public static final String SPECIALIST_ID = "specialistId";
		public static final String ROOM_NAME = "roomName";
		public static final String PARENT_ITEM_ID = "parentItemId";
		public static final String ITEM_NAME = "itemName";
	} 

}
