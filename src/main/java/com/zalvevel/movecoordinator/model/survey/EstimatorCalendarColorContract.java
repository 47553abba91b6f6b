/*
 * Names the EstimatorCalendarColor table and its columns, including BackgroundColor, ForeColor and
 * Deleted, as String constants beside the BaseColumns names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class EstimatorCalendarColorContract {

    public EstimatorCalendarColorContract() {
    }


        public static abstract class EstimatorCalendarColorEntry implements BaseColumns{
            public static final String BACKGROUND_COLOR = "BackgroundColor";
            public static final String DELETED = "Deleted";
            public static final String EDCID_LOGIN = "edcidLogin";
            public static final String FORE_COLOR = "ForeColor";
            /**
             * id is its own column, apart from the inherited _id.
             */
            public static final String ID = "id";
            public static final String NAME = "Name";
            /**
             * Stored as Order_; ORDER alone is a reserved SQL word.
             */
            public static final String ORDER = "Order_";
            public static final String TABLE_NAME = "EstimatorCalendarColor";
        }
}
