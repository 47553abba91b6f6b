/*
 * Holds the table and column name strings for rows that pair a step with a status, scoped by edcid
 * and edcidLogin.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventorySteps {

    public static abstract class InventoryStepsEntry implements BaseColumns{

        public static final String TABLE_NAME = "InventorySteps" ;
        public static final String EDCID = "edcid" ;
        public static final String EDCID_LOGIN = "edcidLogin" ;
        public static final String STEP = "step" ;
        public static final String STATUS = "status" ;

    }
}
