/*
 * Holds column name strings for the same InventoryItemIso table string that InventoryItemIso
 * names. The list matches that class, except that shipperNotes and driverNotes are absent and four
 * check and cross columns are added. Code using this entry cannot name those two notes columns
 * through it.
 */
package com.zalvevel.movecoordinator.model.inventory.iso;

import android.provider.BaseColumns;

public class InventoryItemIsoAtDestination {

    /**
     * The nested class has the same simple name as the one in InventoryItemIso, so code using both
     * must qualify it with the outer class.
     */
    public static abstract class InventoryItemIsoEntry implements BaseColumns{

        /**
         * This is the same table name as InventoryItemIso, so the four columns added below must
         * exist in that table for queries through this class to work.
         */
        public static final String TABLE_NAME = "InventoryItemIso";
        public static final String EDCID = "edcid";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String ID = "id";
        public static final String SPECIALIST_ID = "specialistId";
        public static final String ITEM_ID = "itemId";
        public static final String TYPE_ITEM = "typeItem";
        public static final String MAKE = "make";
        public static final String MODEL = "model";
        public static final String SERIAL = "serial";
        public static final String CALIBER = "caliber";
        public static final String COLOR = "color";
        public static final String SEAL = "seal";
        public static final String CD = "cd";
        public static final String CO = "co";
        public static final String CP = "cp";
        public static final String DBO = "dbo";
        public static final String FA = "fa";
        public static final String NGO = "ngo";
        public static final String PBO = "pbo";
        public static final String PTP = "ptp";
        public static final String MCU = "mcu";
        public static final String CW = "cw";
        public static final String OD = "od";
        public static final String SP = "sp";
        public static final String HV = "hv";
        public static final String OTHER = "other";
        /**
         * Constant L maps to the stored column locked.
         */
        public static final String L = "locked";
        public static final String LOT = "lot";
        public static final String STICKER = "sticker";
        public static final String CONDITIONS = "conditions";
        public static final String NOTES = "notes";
        public static final String WEIGHT = "weight";
        public static final String TYPE_ITEM_SELECTED = "typeItemSelected";
        public static final String CUBIC_FEET = "cubic_feet";
        public static final String COLOR_ITEM = "color_item";
        public static final String CONTENTS = "contents";
        public static final String PARENT_ITEM_ID = "parentItemId";
        public static final String ROOM_ID = "roomId";
        public static final String SHIPPER_NOTES_ORIGIN = "shipperNotesOrigin";
        public static final String SENT = "sent";


        /**
         * These four are declared only here and not in InventoryItemIso, though both classes name
         * one table.
         */
        public static final String IS_DRIVER_CHECK = "isDriverCheck";
        public static final String IS_WHSE_CHECK= "isWhseCheck";
        public static final String IS_SHIPMENT_CHECK = "isShipmentCheck";
        public static final String IS_WHSE_CROSS = "isWhseCross";



    }
}
