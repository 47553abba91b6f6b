/*
 * Names the SurveyReports table and its columns on the nested SurveyReportsEntry.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class SurveyReportsContract {

    public SurveyReportsContract() {
    }

    public static abstract class SurveyReportsEntry implements BaseColumns{
        public static final String TABLE_NAME ="SurveyReports";
        public static final String REPORT_TYPE ="reportType";
        public static final String REPORT_FORMAT ="reportFormat";
        /**
         * WIDTH and HEIGTH are stored as width and heigth; use the constants rather than typing
         * the names.
         */
        public static final String WIDTH="width";
        public static final String HEIGTH="heigth";
        /**
         * Like NoteList and TypeItemCategory, this table carries edcidLogin but no edcid column.
         */
        public static final String EDCID_LOGIN ="edcidLogin";
    }
}
