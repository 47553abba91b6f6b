/*
 * Names the NextPictureId table and its columns as constants on the nested NextPictureIdEntry,
 * which also inherits _ID from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class NextPictureIdContract {

    public NextPictureIdContract() {
    }

    public static abstract class NextPictureIdEntry implements BaseColumns{
    public static final String TABLE_NAME ="NextPictureId";
    public static final String ID="ID";
    public static final String FIRST_ID ="first_id";
    public static final String ACTUAL_ID ="actual_id";
    public static final String NEXT_ID="next_id";
    public static final String EDCID ="edcid";
    public static final String EDCID_LOGIN ="edcidLogin";
    /**
     * The constant LAST_ITEM_ID carries the value item_id, so code must use the constant rather
     * than a name built from it.
     */
    public static final String LAST_ITEM_ID ="item_id";

    }
}
