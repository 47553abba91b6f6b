/*
 * Names the InventoryDamageBySpecialist table and its columns. It shares edcid, Timestamp,
 * specialistId, ModifiedOn, deleted and edcidLogin with InventoryConditionBySpecialist, and
 * differs only in DamageLocationID and condition_id.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventoryDamageBySpecialistContract {

	public InventoryDamageBySpecialistContract()
	{
		
	}
	
	public static abstract class InventoryDamageBySpecialistEntry implements BaseColumns {
		public static final String TABLE_NAME = "InventoryDamageBySpecialist";
		public static final String EDCID = "edcid";
		public static final String TIMESTAMP = "Timestamp";
		public static final String SPECIALIST_ID = "specialistId";
		public static final String DAMAGE_LOCATION_ID = "DamageLocationID";
		/**
		 * This name uses snake case, condition_id, unlike the ItemConditionID column of the
		 * condition table.
		 */
		public static final String CONDITION_ID = "condition_id";
		public static final String MODIFIED_ON = "ModifiedOn";
		public static final String DELETED = "deleted";
		public static final String EDCID_LOGIN = "edcidLogin";
	}
	
}
