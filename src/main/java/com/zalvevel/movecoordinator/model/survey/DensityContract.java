/*
 * Holds the Density table name and its columns, such as cubicFeet, addWeight, progear and
 * surveyMethod, as String constants in an abstract nested class.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class DensityContract {

    public DensityContract() {
    }


        public static abstract class DensityEntry implements BaseColumns{
            public static final String ADD_WEIGHT = "addWeight";
            /**
             * The value is cubicFeet, the same column name other contracts declare as CUBIC_FEET.
             */
            public static final String CUBIT_FEET = "cubicFeet";
            public static final String EDCID = "edcid";
            public static final String EDCID_LOGIN = "edcidLogin";
            public static final String PROGEAR = "progear";
            public static final String REASON = "reason";
            /**
             * The value sprogear is distinct from progear.
             */
            public static final String SP_PROGEAR = "sprogear";
            public static final String SURVEY_METHOD = "surveyMethod";
            public static final String TABLE_NAME = "Density";
            public static final String TYPE_DENSITY = "typeDensity";
        }

}
