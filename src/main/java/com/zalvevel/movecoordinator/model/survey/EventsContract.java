/*
 * Names the Events table and its columns, such as event, reminder, scheduledDate and scheduledTo,
 * as String constants; unlike most of these contracts it declares no edcidLogin column.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class EventsContract {



        public EventsContract() {
        }

        public static abstract class EventsEntry implements BaseColumns{
            public static final String DESCRIPTION = "description";
            /**
             * The EDCID value is upper case, as in the branch and referal catalogs.
             */
            public static final String EDCID = "EDCID";
            public static final String EVENT = "event";
            public static final String EVENT_ID = "eventId";
            public static final String REMINDER = "reminder";
            public static final String REMINDER_ID = "reminderId";
            public static final String SCHEDULED_DATE = "scheduledDate";
            public static final String SCHEDULED_TO = "scheduledTo";
            public static final String TABLE_NAME = "Events";

        }
}
