/*
 * String constants naming the MyInfo table and its columns, read statically through the abstract
 * nested MyInfoEntry.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class MyInfoContract {

    public MyInfoContract() {}

    public static abstract class MyInfoEntry implements BaseColumns {
        public static final String TABLE_NAME = "MyInfo";

        public static final String SHIPMENT_ID = "shipmentId";
        public static final String ID = "Id";
        public static final String CONTACT_TYPE = "ContactType";
        public static final String CONTACT_TYPE_ID = "ContactTypeId";
        public static final String CONTACT_TYPE_ORDER = "ContactTypeOrder";
        public static final String CONTACT_INFORMATION = "ContactInformation";
        /**
         * This value is upper-case "JID", while LoginEntry.JID holds "jid". The two constants are
         * therefore not interchangeable where exact names matter.
         */
        public static final String JID = "JID";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        public static final String DELETED = "Deleted";

    }

}
