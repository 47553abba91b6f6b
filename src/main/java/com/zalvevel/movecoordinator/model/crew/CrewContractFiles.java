/*
 * Groups the CrewContractFiles table name and its column names as constants in an abstract entry
 * class that inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewContractFiles {
    public CrewContractFiles(){}

    public static abstract class CrewContractFilesEntry implements BaseColumns {

        public static final String TABLE_NAME="CrewContractFiles";
        public static final String ID ="Id";
        public static final String DESCRIPTION ="Description";
        public static final String FILENAME ="FileName";
        public static final String CONTRACT_TEMPLATE_ID ="ContractTemplateId";
        /**
         * FILE_URL holds the string "file", the same value that CrewMoveFiles and
         * CrewPersonnelFiles declare under the name FILE.
         */
        public static final String FILE_URL ="file";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String MOVE_ID="moveId";
        public static final String DOWNLOADED="downloaded";
        public static final String EDCID_LOGIN ="edcidLogin";

    }
}
