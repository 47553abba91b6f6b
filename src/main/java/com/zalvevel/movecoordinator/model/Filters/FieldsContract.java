/*
 * Names the Fields table and its columns as compile-time string constants; Java inlines such
 * constants into the classes that use them, so changing a value means recompiling those classes.
 */
package com.zalvevel.movecoordinator.model.Filters;

import android.provider.BaseColumns;

public class FieldsContract {

    public static abstract class FieldsEntry implements BaseColumns {
        public static final String TABLE_NAME = "Fields";
        public static final String ID = "Id";
        public static final String MODULE = "module";
        public static final String TYPE = "type";
        public static final String VALUE = "value";
        public static final String DISPLAY = "display";
    }
}
