/*
 * Names the CrewMoves table and its columns as constants on an abstract entry; apart from the
 * schedule-types entry, it is the only crew entry here without a moveId column.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewMoves {
    public CrewMoves(){}

    public static abstract class CrewMovesEntry implements BaseColumns{
        public static final String TABLE_NAME="CrewMoves";
        public static final String ID="Id";
        public static final String LAST_NAME="lastname";
        public static final String REFERENCE="reference";
        /**
         * FIRST_NAME's value is "firtsname" and LAST_NAME's is "lastname"; code reading these
         * columns by literal must use these exact strings.
         */
        public static final String FIRST_NAME="firtsname";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String EDCID_LOGIN="edcidLogin";

    }

}
