/*
 * Names the EstimatorCalendarRecurringOccur table and its edcidLogin, id and Name columns as
 * String constants, the same three column names the other calendar lookup contracts use.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class EstimatorCalendarRecurringOccurContract {

    public EstimatorCalendarRecurringOccurContract(){}

        public static abstract class EstimatorCalendarRecurringOccurEntry implements BaseColumns{
            public static final String EDCID_LOGIN = "edcidLogin";
            public static final String ID = "id";
            public static final String NAME = "Name";
            public static final String TABLE_NAME = "EstimatorCalendarRecurringOccur";
        }
}
