/*
 * Names the RoomInformation table and its columns on the nested RoomInformationEntry.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class RoomInformationContract {

    public RoomInformationContract(){}

    public static abstract class RoomInformationEntry implements BaseColumns {
        public static final String TABLE_NAME ="RoomInformation";
        /**
         * Its value is roomdId, not the roomId used by the Pack, picture and temp item tables, so
         * SQL linking them must use each table's own constant.
         */
        public static final String ROOM_ID = "roomdId";
        public static final String NAME = "name";
        public static final String ALIAS = "alias";
        public static final String EDCID ="edcid";
        public static final String EDCID_LOGIN ="edcidLogin";
    }
}
