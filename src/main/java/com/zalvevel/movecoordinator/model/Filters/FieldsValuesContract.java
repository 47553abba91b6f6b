/*
 * Names the FieldsValues table and its columns as constants; unlike FieldsEntry, it declares no ID
 * constant beyond the _ID it inherits from BaseColumns.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class FieldsValuesContract {

    public static abstract class FieldsValuesEntry implements BaseColumns {
        public static final String TABLE_NAME = "FieldsValues";
        public static final String FIELD_ID = "fieldId";
        public static final String VALUE = "value";
    }
}
