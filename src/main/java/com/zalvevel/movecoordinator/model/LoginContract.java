/*
 * Holds the Login table name and its column names as constants. They cover the user's identity, a
 * session token, company details and six Is...User columns. The nested entry class is abstract and
 * inherits _ID and _COUNT from BaseColumns, so callers read every name statically, for example
 * LoginEntry.TOKEN.
 */
package com.zalvevel.movecoordinator.model;

import android.provider.BaseColumns;

public class LoginContract {

    public LoginContract() {}

    public static abstract class LoginEntry implements BaseColumns {
        public static final String TABLE_NAME = "Login";

        /**
         * The value "id" is separate from the inherited _ID value "_id".
         */
        public static final String ID = "id";
        public static final String USERNAME = "username";
        public static final String FIRSTNAME = "firstname";
        public static final String LASTNAME = "lastname";
        /**
         * TOKEN and TOKEN_CREATED_ON are separate columns; this class holds only the names, never
         * a token value.
         */
        public static final String TOKEN = "token";
        public static final String COORDINATOR_TYPE = "coordinatorType";
        public static final String LAST_ACCESS = "lastAccess";
        public static final String CONFIRMED_PASSWORD = "confirmedPassword";
        public static final String TIMESTAMP = "timestamp";
        public static final String MODIFIED_ON = "modifiedOn";
        public static final String JID = "jid";
        public static final String DEVICE_ID = "deviceId";
        public static final String TOKEN_CREATED_ON = "tokenCreatedOn";
        public static final String MOVESTAR_USER = "movestaruser";
        public static final String COMPANY_ID = "CompanyId";
        public static final String COMPANY_NAME = "CompanyName";
        public static final String COMPANY_PHONE = "CompanyPhone";
        public static final String COMPANY_FAX = "CompanyFax";
        public static final String COMPANY_EMAIL = "CompanyEmail";
        public static final String COMPANY_ADDRESS = "CompanyAddress";
        /**
         * The constant is MINIMUM_WEIGHT, but the column name that queries see is the value
         * "MinimuWight", exactly as spelled.
         */
        public static final String MINIMUM_WEIGHT = "MinimuWight";
        public static final String CF_IN_ITEMS = "CfInItems";
        public static final String IACSMOBILE_ID = "IACSMobileID";
        public static final String ALLOW_EDIT_SURVEY = "AllowEditSurvey";
        public static final String CUBE_SHEET_LEGAL_DISCLAIMER = "CubeSheetLegalDisclaimer";
        public static final String SPLIT_LABOR_HOURS = "SplitLaborHours";
        /**
         * Only a column name is defined here; no key value appears in this class.
         */
        public static final String MAPQUESTKEY = "MapQuestKey";
        public static final String GOGISTIX_DEVICE_LICENSE_ID = "gogistixDeviceLicenseId";
        /**
         * Each of the six IS_..._USER constants names its own column. Adding another constant does
         * not by itself add a column to any table.
         */
        public static final String IS_ACCEPTANCE_USER = "IsAcceptanceUser";
        public static final String IS_DASHBOARD_USER = "IsDashboardUser";
        public static final String IS_INVENTORY_USER = "IsInventoryUser";
        public static final String IS_SURVEY_USER = "IsSurveyUser";
        public static final String IS_WAREHOUSE_USER = "IsWarehouseUser";
        public static final String IS_CREW_USER = "IsCrewUser";
    }

}
