/*
 * Declares the EstimateFavNotes table, whose only columns beyond the inherited BaseColumns names
 * are note and edcidLogin.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class EstimateFavNotesContract {
	
	public EstimateFavNotesContract() {
		
	}
	
	
	public static abstract class EstimateFavNotesEntry implements BaseColumns {
		public static final String TABLE_NAME = "EstimateFavNotes";
		public static final String NOTE = "note";
		public static final String EDCID_LOGIN = "edcidLogin";
	} 
	

}
