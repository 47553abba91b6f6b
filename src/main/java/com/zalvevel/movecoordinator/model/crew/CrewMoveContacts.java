/*
 * Provides the CrewMoveContacts table name and column names as constants on an abstract entry
 * class, next to the inherited _ID and _COUNT.
 */
package com.zalvevel.movecoordinator.model.crew;

import android.provider.BaseColumns;

public class CrewMoveContacts {
    public CrewMoveContacts(){}

    public static abstract class CrewMoveContactsEntry implements BaseColumns{
        public static final String TABLE_NAME="CrewMoveContacts";
        public static final String ID="Id";
        /**
         * The string is "Order_" with a capital O, while CrewMoveDates and CrewMoveLocations use
         * "order_"; both differ from the SQL keyword ORDER by the trailing underscore.
         */
        public static final String ORDER ="Order_";
        public static final String CONTACT_TYPE ="ContactType";
        public static final String CONTACT_INFORMATION ="ContactInformation";
        public static final String TIMESTAMP="timestamp";
        public static final String DELETED="deleted";
        public static final String MODIFIED_ON="modifiedOn";
        public static final String MOVE_ID="moveId";
        public static final String EDCID_LOGIN="edcidLogin";

    }
}
