/*
 * Names the CrewPaperworkSignatures table and its columns; like the logo and report-note entries,
 * it declares its own signatureId column instead of Id and carries a reportId column.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewPaperworkSignatures {
    public CrewPaperworkSignatures(){}

    public static abstract class CrewPaperworkSignaturesEntry implements BaseColumns{
        public static final String TABLE_NAME="CrewPaperworkSignatures";
        public static final String SIGNATURE_ID ="signatureId";
        public static final String SIGNATURE_IMG ="signatureImg";
        public static final String SIGNATURE_DATE ="signatureDate";
        public static final String MOVE_ID="moveId";
        public static final String REPORT_ID="reportId";
        public static final String EDCID_LOGIN ="edcidLogin";

    }
}
