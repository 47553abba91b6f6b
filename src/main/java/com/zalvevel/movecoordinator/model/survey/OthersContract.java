/*
 * Names the Others table and its columns as string constants on the nested OthersEntry, which
 * inherits _ID from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class OthersContract {

    public OthersContract() {
    }

    public static abstract class OthersEntry implements BaseColumns{


        public static final String TABLE_NAME = "Others";
        /**
         * The value Id differs from both _id and the OTHERS_ID value othersId, so these are three
         * separate column names.
         */
        public static final String ID = "Id";
        public static final String TITLE = "title";
        public static final String COMMENT = "comment";
        public static final String TYPE = "type";
        public static final String QUESTION = "question";
        public static final String OTHERS_ID = "othersId";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN ="edcidLogin";

    }
}
