/*
 * Names the Synchronize table and its columns on the nested SynchronizeEntry, which inherits _ID
 * from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class SynchronizeContract {

    public SynchronizeContract() {
    }

    public static abstract class SynchronizeEntry implements BaseColumns{

        public static final String TABLE_NAME ="Synchronize";
        /**
         * The value _action is shared with the three temp item tables, while estimateId and json
         * appear in no other contract here.
         */
        public static final String ACTION ="_action";
        public static final String TYPE ="type";
        public static final String ESTIMATE_ID="estimateId";
        public static final String JSON="json";
        public static final String STATUS="status";
        public static final String EDCID="edcid";
        public static final String EDCID_LOGIN="edcidLogin";

    }
}
