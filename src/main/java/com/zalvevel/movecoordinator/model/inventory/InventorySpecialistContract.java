/*
 * Holds the table and column name strings for specialist rows. Each row has a first and last name,
 * phone and email, a shipment edcid, a job id, and deleted and downloaded columns.
 */
package com.zalvevel.movecoordinator.model.inventory;

import android.provider.BaseColumns;

public class InventorySpecialistContract {

    public static abstract class InventorySpecialistEntry implements BaseColumns{

        public static final String TABLE_NAME = "InventorySpecialist";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String FIRST_NAME = "firstname";
        public static final String LAST_NAME = "lastname";
        /**
         * These two names use underscores, unlike the camelCase columns above.
         */
        public static final String SHIPMENT_EDCID = "shipment_edcid";
        public static final String JOB_ID = "job_Id";
        public static final String PHONE = "phone";
        public static final String EMAIL = "email";
        public static final String DELETED = "deleted";
        public static final String DOWNLOADED = "downloaded";


    }
}
