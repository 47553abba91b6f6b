/*
 * Declares the CrewPersonnelFiles table name and column names as constants on an abstract entry,
 * adding correlative, serviceId and personnelId columns to those of the CrewMoveFiles entry.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewPersonnelFiles {

    public CrewPersonnelFiles(){}

    public static abstract class CrewPersonnelFilesEntry implements BaseColumns {
        public static final String TABLE_NAME="CrewPersonnelFiles";
        public static final String ID="Id";
        public static final String DESCRIPTION ="Description";
        public static final String FILE_NAME ="FileName";
        public static final String FILE_PATH ="filePath";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String DOWNLOADED="downloaded";
        /**
         * CORRELATIVE appears in no other entry here.
         */
        public static final String CORRELATIVE ="correlative";
        public static final String SERVICE_ID ="serviceId";
        public static final String PERSONNEL_ID ="personnelId";
        /**
         * FILE and FILE_PATH are distinct columns, "file" and "filePath"; SENT is "sent_" and
         * DOWNLOADED is "downloaded".
         */
        public static final String FILE ="file";
        public static final String SENT ="sent_";
        public static final String MOVE_ID="moveId";
        public static final String EDCID_LOGIN ="edcidLogin";

    }
}
