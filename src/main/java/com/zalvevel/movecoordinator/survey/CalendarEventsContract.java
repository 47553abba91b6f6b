/*
 * Holds the table and column names for the CalendarEvents table, so code that builds queries can
 * use these constants instead of literal strings.
 */
package com.zalvevel.movecoordinator.survey;

import android.provider.BaseColumns;

/** This contract class contain the calendar events table*/
public class CalendarEventsContract {

    /**
     * Implementing BaseColumns also brings in the standard _ID and _COUNT column names.
     */
    public static abstract class CalendarEventsEntry implements BaseColumns{
        /** Table name*/
        public static final String TABLE_NAME               = "CalendarEvents";
        /** Database field **/
        public static final String EDCID_LOGIN              = "EDCID_LOGIN";
        public static final String EDCID                    = "EDCID";
        public static final String EVENT_ID                 = "eventId";
        public static final String DESCRIPTION              = "description";
        public static final String SCHEDULED_DATE           = "scheduledDate";
        public static final String SCHEDULED_TO             = "scheduledTo";
        public static final String REMINDER_ID              = "reminderId";
        public static final String REMINDER                 = "reminder";
    }
}
