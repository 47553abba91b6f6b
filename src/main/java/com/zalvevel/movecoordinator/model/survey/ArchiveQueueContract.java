/*
 * Names the ArchiveQueue table and its three columns as String constants.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class ArchiveQueueContract {

    public ArchiveQueueContract(){}

    public static abstract class ArchiveQueueEntry implements BaseColumns{
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        /**
         * Stored as _from, so code should pass this constant rather than a bare from.
         */
        public static final String FROM = "_from";
        public static final String TABLE_NAME = "ArchiveQueue";
    }
}
