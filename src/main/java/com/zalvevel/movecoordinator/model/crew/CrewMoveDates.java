/*
 * Holds the CrewMoveDates table name and column names as constants on an abstract entry that
 * inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewMoveDates {
    public CrewMoveDates(){}

    public static abstract class CrewMoveDateEntry implements BaseColumns{
        public static final String TABLE_NAME="CrewMoveDates";
        public static final String ID="Id";
        public static final String ORDER ="order_";
        /**
         * DATE maps to "date_", and ORDER above to "order_", so the constant names and the stored
         * strings differ by a trailing underscore.
         */
        public static final String DATE ="date_";
        public static final String DATE_TYPE ="dateType";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String MOVE_ID="moveId";
        public static final String EDCID_LOGIN="edcidLogin";


    }
}
