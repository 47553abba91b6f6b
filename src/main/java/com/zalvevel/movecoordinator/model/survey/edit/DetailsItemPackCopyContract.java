/*
 * Table and column names for the DetailsItemPackCopy table, the packing version of the detail
 * rows. It adds content list and package type columns to the fields DetailsItemCopy has, and
 * declares the names only.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class DetailsItemPackCopyContract {
    static public abstract class DetailsItemPackCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "DetailsItemPackCopy";
        public static final String ITEM_ID = "itemId";
        public static final String ROOM_ID = "roomId";
        public static final String DETAILS_ITEM_ID = "detailsItemId";
        public static final String STATUS = "status";
        public static final String NO_GO = "noGo";
        public static final String WEIGHT_DEFAULT = "weightDefault";
        public static final String CUBIC_FEET = "cubicFeet";
        /**
         * These two columns are what set the pack detail rows apart from the plain and bulky
         * detail tables.
         */
        public static final String CONTENT_LIST = "contentList";
        public static final String TYPE_PACKAGE = "typePackage";
        public static final String EDIT_EACH_ITEM = "editEachItem";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String NOTE_LIST = "noteList";
    }
}
