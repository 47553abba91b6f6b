/*
 * Names the Additional table and its four columns, extra pickup and extra delivery among them, as
 * String constants next to the BaseColumns names.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class AdditionalContract {

    public AdditionalContract (){}

    public static abstract class AdditionalEntry implements BaseColumns{
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String EXTRA_DELIVERY = "extraDelivery";
        public static final String EXTRA_PICKUP = "extraPickUp";
        public static final String TABLE_NAME = "Additional";


    }
}
