/*
 * Names the ContentList table and its content and edcidLogin columns as String constants beside
 * the BaseColumns names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class ContentListContract {

    public ContentListContract(){}

    public static abstract class ContentListEntry implements BaseColumns{
        public static final String CONTENT = "content";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String TABLE_NAME = "ContentList";
    }

}
