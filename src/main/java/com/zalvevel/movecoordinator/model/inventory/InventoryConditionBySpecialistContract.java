/*
 * Declares the InventoryConditionBySpecialist table and its column names. The spellings mix
 * capitalised names (Timestamp, ItemID, ModifiedOn) with lower-case ones (edcid, deleted), so raw
 * SQL should take each name from these constants rather than retyping it.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryConditionBySpecialistContract {

	public InventoryConditionBySpecialistContract()
	{
		
	}
	
	public static abstract class InventoryConditionBySpecialistEntry implements BaseColumns {
		public static final String TABLE_NAME = "InventoryConditionBySpecialist";
		public static final String EDCID = "edcid";
		public static final String TIMESTAMP = "Timestamp";
		public static final String SPECIALIST_ID = "specialistId";
		public static final String ITEM_ID = "ItemID";
		public static final String ITEM_CONDITION_ID = "ItemConditionID";
		public static final String MODIFIED_ON = "ModifiedOn";
		public static final String DELETED = "deleted";
		public static final String EDCID_LOGIN = "edcidLogin";
	}
	
}
