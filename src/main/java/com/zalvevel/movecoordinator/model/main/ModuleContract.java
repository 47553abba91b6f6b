/*
 * Holds the table and column name strings for module rows: name, module, enabled and disabled
 * icons, order and viewed.
 */
package com.zalvevel.movecoordinator.model.main;

import android.provider.BaseColumns;

public class ModuleContract {

    public static abstract class ModuleEntry implements BaseColumns{

        public static final String TABLE_NAME = "Module";
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String MODULE = "module";
        public static final String ICON_ENABLE = "icon_enable";
        public static final String ICON_DISABLE = "icon_disable";
        /**
         * Stored as _order, which, unlike ORDER, is not an SQL keyword and needs no quoting.
         */
        public static final String ORDER = "_order";
        public static final String VIEWED = "viewed";

    }
}
