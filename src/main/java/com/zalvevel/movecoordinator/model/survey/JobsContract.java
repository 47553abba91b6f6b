/*
 * Gathers the Jobs table name and its column names as string constants, so code that builds or
 * queries the table can share one spelling instead of repeating literals. The outer class holds
 * only an empty public constructor; every name sits on the nested abstract JobsEntry, which also
 * inherits _ID and _COUNT from Android's BaseColumns.
 */
package com.zalvevel.movecoordinator.model.survey;

import android.provider.BaseColumns;

public class JobsContract {

    public JobsContract() {
    }

    /**
     * Declared abstract so it is never instantiated; callers read the fields statically, as in
     * JobsEntry.NAME. The inherited _ID has the value _id, which is a different column name from
     * the ID constant below.
     */
    public static abstract class JobsEntry implements BaseColumns {


        /**
         * What reaches SQL is each string value, not the constant's name, and several values are
         * not spelled like their constants, so refer to columns only through these fields. SQLite
         * compares identifiers without regard to case, so two values that differ only in case name
         * the same column.
         */
        public static final String TABLE_NAME = "Jobs";
        public static final String ID = "ID";
        public static final String DATE = "date";
        public static final String NAME = "name";
        public static final String REFERENCE = "reference";
        public static final String STATUS = "status";
        public static final String EDIT = "edit";
        public static final String CELLPHONE = "cellphone";
        public static final String PHONE = "phone";
        public static final String MAIL = "mail";
        public static final String MILES = "miles";
        /**
         * The delivery block and the pickUp block that follows use the same nine suffixes:
         * address, address1, city, state, county, country, zip code, date and date-to, so each
         * delivery column has a pickup counterpart.
         */
        public static final String DELIVERY_ADDRESS = "deliveryAddress";
        public static final String DELIVERY_ADDRESS1 = "deliveryAddress1";
        public static final String DELIVERY_CITY = "deliveryCity";
        public static final String DELIVERY_STATE = "deliveryState";
        public static final String DELIVERY_COUNTY = "deliveryCounty";
        public static final String DELIVERY_COUNTRY = "deliveryCountry";
        public static final String DELIVERY_ZIP_CODE = "deliveryZipCode";
        public static final String DELIVERY_DATE = "deliveryDate";
        public static final String DELIVERY_DATE_TO = "deliveryDateTo";
        public static final String PICKUP_ADDRESS = "pickUpAddress";
        public static final String PICKUP_ADDRESS1 = "pickUpAddress1";
        public static final String PICKUP_CITY = "pickUpCity";
        public static final String PICKUP_STATE = "pickUpState";
        public static final String PICKUP_COUNTY = "pickUpCounty";
        public static final String PICKUP_COUNTRY = "pickUpCountry";
        public static final String PICKUP_ZIP_CODE = "pickUpZipCode";
        public static final String PICKUP_DATE = "pickUpDate";
        public static final String PICKUP_DATE_TO = "pickUpDateTo";
        /**
         * The additional delivery and pickup groups are smaller than the main ones: six columns
         * each, ending in Zip rather than ZipCode, with no address1 or date columns.
         */
        public static final String ADDITIONAL_DELIVERY_ADDRESS = "additionalDeliveryAddress";
        public static final String ADDITIONAL_DELIVERY_COUNTRY = "additionalDeliveryCountry";
        public static final String ADDITIONAL_DELIVERY_STATE = "additionalDeliveryState";
        public static final String ADDITIONAL_DELIVERY_CITY = "additionalDeliveryCity";
        public static final String ADDITIONAL_DELIVERY_COUNTY = "additionalDeliveryCounty";
        public static final String ADDITIONAL_DELIVERY_ZIP = "additionalDeliveryZip";
        public static final String ADDITIONAL_PICKUP_ADDRESS = "additionalPickupAddress";
        public static final String ADDITIONAL_PICKUP_COUNTRY = "additionalPickupCountry";
        public static final String ADDITIONAL_PICKUP_STATE = "additionalPickupState";
        public static final String ADDITIONAL_PICKUP_CITY = "additionalPickupCity";
        public static final String ADDITIONAL_PICKUP_COUNTY = "additionalPickupCounty";
        public static final String ADDITIONAL_PICKUP_ZIP = "additionalPickupZip";
        public static final String IS_ISO = "isISO";
        public static final String SOURCE = "source";
        public static final String PROGEAR = "progear";
        public static final String SPROGEAR = "sprogear";
        public static final String PACK_DATE = "packDate";
        public static final String PACK_DATE_TO = "packDateTo";
        /**
         * Coordinate pairs exist for both delivery and pickup; their values spell pickup in lower
         * case, unlike the pickUp address columns above.
         */
        public static final String DELIVERY_X = "deliveryX";
        public static final String DELIVERY_Y = "deliveryY";
        public static final String PICKUP_X = "pickupX";
        public static final String PICKUP_Y = "pickupY";
        public static final String NET_WEIGHT = "NetWeight";
        public static final String DMILES = "dmiles";
        public static final String OMILES = "omiles";
        public static final String STORAGE_REQUERID = "storageRequerid";
        /**
         * The value here is upper-case EDCID, while most other survey tables use lower-case edcid;
         * SQLite treats the two as one identifier, but Java string comparisons do not.
         */
        public static final String EDCID = "EDCID";
        public static final String LINE_HAUL_DISCOUNT = "lineHaulDiscount";
        public static final String SITDISCOUNT = "sitDiscount";
        public static final String INVENTORY_ID = "inventoryId";
        public static final String IS_INVENTORY = "isInventory";
        public static final String IS_REPAIR = "isRepair";
        public static final String EDCID_LOGIN = "edcidLogin";
        public static final String ORIGIN_AGENT = "OriginAgent";
        public static final String ORIGIN_AGENT_ADDRESS = "OriginAgentAddress";
        public static final String ORIGIN_AGENT_EMAIL = "OringAgentEmail";
        public static final String ORIGIN_AGENT_PHONE = "OringAgentPhone";
        public static final String OAZIP = "OAZip";
        public static final String DAZIP = "DAZip";
        public static final String SCAC = "scac";
        public static final String BRANCH = "branch";
        public static final String REFERRAL = "referral";
        public static final String REFERRAL_DETAIL = "referralDetail";
        public static final String SHIPMENT_TYPE = "shipmentType";
        /**
         * SCHEDULED_DATE pairs with SCHEDULED_TO, whose value ends in To rather than the DateTo
         * used by the delivery, pickup and pack ranges.
         */
        public static final String SCHEDULED_DATE = "scheduledDate";
        public static final String SCHEDULED_TO = "scheduledTo";
        public static final String DESTINATION_AGENT = "DestinationAgent";
        public static final String DESTINATION_AGENT_ADDRESS = "DestinationAgentAddress";
        public static final String DESTINATION_AGENT_PHONE = "DestinationAgentPhone";
        public static final String BOXES_MOVE_FOR_HUNGER = "boxesMoveforHunger";
        public static final String IS_MOVE_FOR_HUNGER = "isMoveForHunger";
        public static final String IS_SURVEY = "isSurvey";
        public static final String HAS_SIGNATURE = "hasSignature";
        public static final String SIGNATURE = "signature";
        public static final String IN_CALENDAR = "inCalendar";
        public static final String NOTE = "note";
        public static final String FIRST_NAME = "FirstName";
        public static final String LAST_NAME = "LastName";
        public static final String RANK = "Rank";
        public static final String BOOKING_AGENT = "BookingAgent";
        public static final String BOOKING_ADDRESS = "BookingAddress";
        public static final String BOOKING_PHONE = "BookingPhone";
        public static final String BOOKING_EMAIL = "BookingEmail";
        public static final String ARCHIVE_QUEUE = "archiveQueue";
        /**
         * MOVESTAR_SHIPMENT_ID and SHIPMENTID_MOVESTAR below name two distinct columns,
         * movestarShipmentId and shipmentIdMovestar; they are not aliases, so reads and writes
         * must use the same one.
         */
        public static final String MOVESTAR_SHIPMENT_ID = "movestarShipmentId";
        public static final String ORIGIN_GBLOC = "OriginGBLOC";
        public static final String DESTINATION_GBLOC = "DestinationGBLOC";
        public static final String SHIPMENTID_MOVESTAR = "shipmentIdMovestar";
        public static final String DOWNLOAD_INFORMATION = "downloadInformation";
        /**
         * A new column goes in as another constant; its value must not match an existing one even
         * in a different case, or two constants would name the same SQLite column.
         */
        public static final String SENT_BOXES = "sentBoxes";

    }
}
