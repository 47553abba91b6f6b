/*
 * Holds the SQL table and column names for a port table with a zip, a name and an Alaska flag per
 * row. BaseColumns adds the _ID and _COUNT names.
 */
package com.zalvevel.movecoordinator.model.estimate;

import android.provider.BaseColumns;

public class AutomaticTariff_AK_PortsContract {

    /* Inner class that defines the table contents */
    public static abstract class AutomaticTariff_AK_PortsEntry implements BaseColumns {
        public static final String TABLE_NAME = "Tariffs_AK_Ports ";
        public static final String ID = "Id";
        public static final String PORT_ZIP = "PortZip";
        public static final String PORT_NAME = "PortName";
        public static final String IS_ALASKA = "IsAlaska";
        public static final String EDCID_LOGIN = "edcidLogin";
    }
}
