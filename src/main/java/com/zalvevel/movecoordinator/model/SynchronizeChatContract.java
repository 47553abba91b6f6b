/*
 * Names the SynchronizeChat table and its two columns, a shipment id and a last date. No ID
 * constant is declared, so only the inherited _ID is available.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class SynchronizeChatContract {
    public SynchronizeChatContract() {}

    public static abstract class SynchronizeChatEntry implements BaseColumns {
        public static final String TABLE_NAME = "SynchronizeChat";

        public static final String SHIPMENT_ID = "shipmentId";
        public static final String LAST_DATE = "lastDate";
    }
}
