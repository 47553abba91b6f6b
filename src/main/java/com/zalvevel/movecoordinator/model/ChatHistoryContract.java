/*
 * Names the ChatHistory table and its columns as constants. The nested class inherits _ID and
 * _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class ChatHistoryContract {
    public ChatHistoryContract() {}

    public static abstract class ChatHistoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "ChatHistory";

        /**
         * The value "Id" is a different name from the inherited _ID value "_id", so both can exist
         * side by side.
         */
        public static final String ID = "Id";
        public static final String MESSAGE_ID = "messageId";
        public static final String TIMESTAMP = "timestamp";
        /**
         * FROM is reserved in SQL; the leading underscore lets the column name be used without
         * quoting.
         */
        public static final String FROM = "_from";
        public static final String READ = "read";
        public static final String THREAD = "thread";
        public static final String SUBJECT = "subject";
        public static final String MESSAGE = "message";
        public static final String JID_SHIPPER = "jidShipper";
    }
}
