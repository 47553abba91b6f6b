/*
 * Declares the CrewMoveFiles table name and its column names as constants on an abstract entry;
 * the column set matches the CrewPersonnelFiles entry minus its correlative, service and personnel
 * columns.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewMoveFiles {
    public CrewMoveFiles(){}

    public static abstract class CrewMoveFilesEntry implements BaseColumns{
        public static final String TABLE_NAME="CrewMoveFiles";
        public static final String ID="Id";
        public static final String DESCRIPTION ="Description";
        public static final String FILE_NAME ="FileName";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String MOVE_ID="moveId";
        public static final String DOWNLOADED="downloaded";
        public static final String FILE ="file";
        /**
         * SENT holds "sent_", with a trailing underscore that the constant name lacks.
         */
        public static final String SENT ="sent_";
        public static final String FILE_PATH ="filePath";
        public static final String EDCID_LOGIN="edcidLogin";
    }
}
