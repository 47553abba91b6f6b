/*
 * Names the InitialSignature table and its three declared columns. The SIGNATURE_NAME constant
 * maps to a column stored as nameSignature.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InitialSignatureContract {
	
	public InitialSignatureContract() {
		
	}
	
	public static abstract class InitialSignatureEntry implements BaseColumns {
		public static final String TABLE_NAME = "InitialSignature";
		public static final String EDCID_LOGIN = "edcidLogin";
		public static final String SIGNATURE = "signature";
		public static final String SIGNATURE_NAME = "nameSignature";
	}
	

}
