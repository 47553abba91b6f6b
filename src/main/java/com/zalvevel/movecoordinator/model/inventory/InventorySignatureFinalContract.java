/*
 * Holds the table and column name strings for a final signature record: a signature with a
 * signature name, initials and a note.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventorySignatureFinalContract {

    /**
     * Only constants; BaseColumns adds _ID and _COUNT.
     */
    public static abstract class InventorySignatureFinalEntry implements BaseColumns{

        public static final String TABLE_NAME = "InventorySignatureFinal" ;
        public static final String EDCID = "edcid" ;
        public static final String EDCID_LOGIN = "edcidLogin" ;
        public static final String SIGNATURE = "signature" ;
        public static final String SIGNATURE_NAME = "signatureName" ;
        public static final String INITIALS = "initials" ;
        public static final String NOTE = "note" ;

    }
}
