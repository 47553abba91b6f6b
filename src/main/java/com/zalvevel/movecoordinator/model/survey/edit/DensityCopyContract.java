/*
 * Table and column names for the DensityCopy table, covering cubic feet, density type, progear
 * values, added weight with a reason, and survey method; no queries are made here.
 */
package com.zalvevel.movecoordinator.model.survey.edit;

import android.provider.BaseColumns;

public class DensityCopyContract {
    static public abstract class DensityCopyEntry implements BaseColumns {
        /**
         * Every column constant below is the literal column name, so SQL and ContentValues built
         * from it must match the schema exactly.
         */
        public static final String TABLE_NAME = "DensityCopy";
        public static final String CUBIT_FEET = "cubicFeet";
        public static final String TYPE_DENSITY = "typeDensity";
        public static final String PROGEAR = "progear";
        public static final String SP_PROGEAR = "sprogear";
        public static final String ADD_WEIGHT = "addWeight";
        public static final String REASON = "reason";
        public static final String SURVEY_METHOD = "surveyMethod";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
