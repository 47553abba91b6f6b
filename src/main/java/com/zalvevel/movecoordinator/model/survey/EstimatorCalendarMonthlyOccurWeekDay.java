/*
 * Names the EstimatorCalendarMonthlyOccurWeekDay table and its columns as String constants; the
 * columns match those of EstimatorCalendarMonthlyOccurDay: edcidLogin, id and Name.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class EstimatorCalendarMonthlyOccurWeekDay {

    public EstimatorCalendarMonthlyOccurWeekDay(){}

        public static abstract class EstimatorCalendarMonthlyOccurWeekDayEntry implements BaseColumns{
               public static final String EDCID_LOGIN = "edcidLogin";
               public static final String ID = "id";
               public static final String NAME = "Name";
               public static final String TABLE_NAME = "EstimatorCalendarMonthlyOccurWeekDay";
        }
}
