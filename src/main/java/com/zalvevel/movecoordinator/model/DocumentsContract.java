/*
 * Constants naming the Documents table and its columns, grouped in the abstract nested
 * DocumentsEntry, which inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class DocumentsContract {
    public DocumentsContract() {}

    public static abstract class DocumentsEntry implements BaseColumns {
        public static final String TABLE_NAME = "Documents";

        public static final String SHIPMENT_ID = "shipmentId";
        public static final String ID = "Id";
        public static final String FILENAME = "filename";
        public static final String DESCRIPTION = "description";
        public static final String DATE = "date";
        public static final String DOCUMENT = "Document";
        public static final String TIMESTAMP = "Timestamp";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String MODIFIED_BY = "modifiedBy";
        public static final String DELETED = "deleted";
        /**
         * Callers refer to ITS_DOWNLOAD, but the column name that reaches any SQL is the value
         * "isDownload".
         */
        public static final String ITS_DOWNLOAD = "isDownload";
    }
}
