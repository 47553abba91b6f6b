/*
 * Table and column names for the RoomInformationCopy table, which maps a room id to a name and an
 * alias.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class RoomInformationCopyContract {
    static public abstract class RoomInformationCopyEntry implements BaseColumns {
        public static final String TABLE_NAME = "RoomInformationCopy";
        /**
         * Code that reads or writes the room id column must use this constant's exact value,
         * because the column is created and queried with it.
         */
        public static final String ROOM_ID = "roomdId";
        public static final String NAME = "name";
        public static final String ALIAS = "alias";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
