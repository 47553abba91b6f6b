/*
 * Names the Weights table and its columns as constants reached statically through WeightsEntry,
 * which inherits _ID and _COUNT from BaseColumns.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class WeightsContract {

    public WeightsContract() {}

    public static abstract class WeightsEntry implements BaseColumns {
        public static final String TABLE_NAME = "Weights";

        public static final String SHIPMENT_ID = "shipmentId";
        public static final String ID = "Id";
        public static final String WEIGHT_TYPE = "WeightType";
        public static final String WEIGHT_TYPE_ID = "WeightTypeId";
        public static final String WEIGHT_TYPE_ORDER = "WeightTypeOrder";
        /**
         * Only the column name is fixed here; this class sets no type or unit for the weight.
         */
        public static final String WEIGHT = "Weight";
        public static final String MODIFIED_ON = "ModifiedOn";
        public static final String TIMESTAMP = "Timestamp";
        public static final String DELETED = "Deleted";

    }

}
