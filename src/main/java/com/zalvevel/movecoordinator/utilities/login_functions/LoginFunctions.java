/*
 * Handles local sign-in state on the device. login and setLoginByGOgistixId take a user profile
 * from a REST response, insert it as a row in the Login table and copy selected values into the
 * app's private SharedPreferences. createModules seeds the Module table, and getFCMDevice and
 * insertFCMDevice read and write a push token in DeviceParameter. addTokenDevice and setValidate
 * only call RestFulClient; setValidate also records its answer in preferences. Each database
 * method opens its own handle from the helper and closes it in finally. Errors are printed and
 * swallowed, so callers see an empty result or no change.
 */
package com.zalvevel.movecoordinator.utilities.login_functions;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFunctions {

    private final String TAG = "SurveyFunctions";

    private Context context;

    private SQLiteDatabase sqliteDB2;
    /**
     * Reassigned at the start of each database method and closed in that method's finally block,
     * so it only refers to the handle of the call in progress.
     */
    private SQLiteDatabase sqliteDB;
    /**
     * Created once in the constructor and reused by every method to open readable or writable
     * handles.
     */
    private MoveDBHelper db;

    public LoginFunctions(Context context) {
        this.context = context;
        this.db = new MoveDBHelper(context);
    }

    /**
     * Returns "" when the profile is stored, and also on a null response or any caught exception.
     * A non-empty string is returned only when the response has a "msg" key. For example,
     * {"response_code":"401","msg":"Denied"} gives "401 - Denied".
     */
    public String login(String pairing, String username, String password) {

        // Preference edits are only buffered until editor.apply(); on the error paths apply is
        // never reached, so preferences keep their old values.
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).edit();

        // The network call finishes before the database is opened.
        JSONObject jsonObject = RestFulClient.loginByLicense(context, pairing, username, password);

        // Opened even when the response is null; the closing check at the end of the method covers
        // that path.
        this.sqliteDB = this.db.getWritableDatabase();

        if (jsonObject != null) {
            ContentValues data;
            try {
                // Returns before any transaction starts; the finally block still closes the
                // database.
                if(jsonObject.has("msg")) {
                    String descrip = jsonObject.getString("msg");
                    return jsonObject.getString("response_code") + " - " + descrip;
                } else {
                    this.sqliteDB.beginTransaction();

                    data = new ContentValues();
                    data.put("id", jsonObject.getString("Id"));
                    data.put("timestamp", jsonObject.getString("Timestamp"));
                    data.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                    data.put("username", jsonObject.getString("Username"));
                    data.put("firstname", jsonObject.getString("Firstname"));
                    data.put("lastname", jsonObject.getString("Lastname"));
                    data.put("lastAccess", jsonObject.getString("LastAccess"));
                    data.put("token", jsonObject.getString("Token"));
                    data.put("tokenCreatedOn", jsonObject.getString("TokenCreatedOn"));
                    data.put("jid", jsonObject.getString("JID"));

                    data.put("coordinatorType", jsonObject.getString("CoordinatorType"));
                    // getString, getBoolean and getInt throw JSONException when a key is missing
                    // or has the wrong type. Any absent required key skips the whole insert and
                    // sends control to the catch.
                    data.put("IsDashboardUser", jsonObject.getBoolean("IsDashboardUser"));
                    data.put("IsWarehouseUser", jsonObject.getBoolean("IsWarehouseUser"));
                    data.put("IsSurveyUser", jsonObject.getBoolean("IsSurveyUser"));
                    data.put("IsInventoryUser", jsonObject.getBoolean("IsInventoryUser"));
                    data.put("CubeSheetLegalDisclaimer", jsonObject.getString("CubeSheetLegalDisclaimer"));
                    data.put("MapQuestKey", jsonObject.getString("MapQuestKey"));
                    data.put("AllowEditSurvey", jsonObject.getString("AllowEditSurvey"));
                    data.put("SplitLaborHours", jsonObject.getInt("SplitLaborHours"));
                    // Integer.valueOf throws NumberFormatException for a non-numeric string such
                    // as "12.5". The catch below handles it, so no row is inserted and "" is returned.
                    data.put("MinimuWight", Integer.valueOf(jsonObject.getString("MinimumWeight")));
                    // Same parsing rule as MinimumWeight above, applied to cfInItems.
                    data.put("CfInItems", Integer.valueOf(jsonObject.getString("cfInItems")));
                    data.put("movestaruser", jsonObject.getString("MovestarUser"));
                    data.put("CompanyName", jsonObject.getString("CompanyName"));
                    data.put("CompanyId", jsonObject.getString("CompanyId"));
                    data.put("CompanyAddress", jsonObject.getString("CompanyAddress"));
                    data.put("CompanyPhone", jsonObject.getString("CompanyPhone"));
                    data.put("CompanyEmail", jsonObject.getString("CompanyEmail"));
                    data.put("CompanyFax", jsonObject.getString("CompanyFax"));
                    data.put("IACSMobileID",jsonObject.getString("IACSMobileID"));

                    // Optional keys are only added when present, so an absent key leaves that
                    // column to whatever the Login table supplies by default.
                    if (jsonObject.has("IsAcceptanceUser")) {
                        data.put("IsAcceptanceUser", jsonObject.getBoolean("IsAcceptanceUser"));
                    }
                    if (jsonObject.has("IsCrewSupervisor")) {
                        // The JSON key IsCrewSupervisor is stored under the column name
                        // IsCrewUser.
                        data.put("IsCrewUser", jsonObject.getBoolean("IsCrewSupervisor"));
                    }

                    // These optional keys go to SharedPreferences instead of the Login row, apart
                    // from gogistixDeviceLicenseId, which goes into the row.
                    if (jsonObject.has("licenseName")) {
                        editor.putString("licenseName", jsonObject.getString("licenseName"));
                    }

                    if (jsonObject.has("licenseCOlor")) {
                        editor.putString("licenseCOlor", jsonObject.getString("licenseCOlor"));
                    }

                    if (jsonObject.has("isISOStandard")) {
                        editor.putString("isISOStandard", jsonObject.getString("isISOStandard"));
                    }

                    if(jsonObject.has("AllowEditInventory")) {
                        editor.putString("AllowEditInventory", jsonObject.getString("AllowEditInventory"));
                    }

                    if(jsonObject.has("gogistixDeviceLicenseId")) {
                        data.put("gogistixDeviceLicenseId", jsonObject.getString("gogistixDeviceLicenseId"));
                    }

                    // apply runs before the insert, so the preference values are saved even if the
                    // insert then fails. SQLiteDatabase.insert reports failure by returning -1
                    // instead of throwing, so the transaction still commits and the method returns
                    // "".
                    editor.apply();

                    this.sqliteDB.insert("Login", null, data);
                    this.sqliteDB.setTransactionSuccessful();
                    this.sqliteDB.endTransaction();
                    return "";
                }

            } catch (SQLiteException | JSONException | NumberFormatException e) {
                e.printStackTrace();
            } finally {
                // After an exception the transaction is still open here. Ending it without
                // setTransactionSuccessful rolls back any partial work.
                if (sqliteDB != null && sqliteDB.inTransaction())
                    sqliteDB.endTransaction();
                if (sqliteDB != null && sqliteDB.isOpen())
                    sqliteDB.close();
            }
            // Reached only after a caught exception, and gives the same "" as success.
            return "";
        }
        // Closes the handle for the null-response path, which skips the try block.
        if (sqliteDB != null && sqliteDB.isOpen())
            sqliteDB.close();
        return "";
    }

    /**
     * Inserts seven fixed module rows in one transaction. Ids are new random UUIDs on every call,
     * so the id column never makes a repeated call collide.
     */
    public void createModules() {
        List<String[]> listLists = new ArrayList<>();
        ContentValues contentValues;
        this.sqliteDB = this.db.getWritableDatabase();

        // Each array holds, in order, the display name, the module key, the enabled icon name and
        // the disabled icon name.
        listLists.add(new String[]{"Dashboard", "dashboard", "ic_home_dashborad_enable", "ic_home_dashboard_off"});
        listLists.add(new String[]{"Inventory", "inventory", "ic_home_inventory_enable", "ic_home_inventory_off"});
        listLists.add(new String[]{"Shipment Acceptance", "acceptance", "ic_home_shipment_acceptance_enable", "ic_home_shipment_acceptance_off"});
        listLists.add(new String[]{"Shipment Management", "shipment", "ic_home_shipment_enable", "ic_home_shipment_off"});
        listLists.add(new String[]{"Surveys & Estimates", "survey", "ic_home_survey_enable", "ic_home_survey_off"});
        listLists.add(new String[]{"Crews", "crew", "ic_crew_main_menu", "ic_crew_main_menu_disabled"});
        listLists.add(new String[]{"Warehouse Management", "warehouse", "ic_home_warehouse_enable", "ic_home_warehouse_off"});

        // The pre-increment numbers rows from 1, so Dashboard gets _order 1 and Warehouse
        // Management gets 7.
        int order = 0;
        try {
            this.sqliteDB.beginTransaction();
            for (String[] strings:listLists) {
                contentValues = new ContentValues();
                contentValues.put("id", UUID.randomUUID().toString());
                contentValues.put("name", strings[0]);
                contentValues.put("module", strings[1]);
                contentValues.put("icon_enable", strings[2]);
                contentValues.put("icon_disable", strings[3]);
                contentValues.put("viewed", 0);
                contentValues.put("_order", ++order);
                this.sqliteDB.insert("Module", null, contentValues);
            }

            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }


    /**
     * Stores the same Login row as login, but from JSON the caller supplies, and also writes the
     * session values into preferences. Nothing is written when jsonObject is null. Unlike login,
     * it does not read AllowEditInventory or gogistixDeviceLicenseId.
     */
    public void setLoginByGOgistixId(JSONObject jsonObject, String edcId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).edit();

        this.sqliteDB = this.db.getWritableDatabase();

        if (jsonObject != null) {
            ContentValues data;
            try {

                String loginId = jsonObject.getString("Id");
                String username = jsonObject.getString("Username");
                String movestarUser = jsonObject.getString("MovestarUser");
                String token = jsonObject.getString("Token");
                String jid = jsonObject.getString("JID");
                // CoordinatorType is read as an int for the preferences but stored as a string in
                // the Login row.
                int coordinatorType = jsonObject.getInt("CoordinatorType");
                boolean isDashboard = jsonObject.getBoolean("IsDashboardUser");
                boolean isWarehouse = jsonObject.getBoolean("IsWarehouseUser");
                boolean isInventory = jsonObject.getBoolean("IsInventoryUser");
                boolean isSurvey = jsonObject.getBoolean("IsSurveyUser");

                // loginEDCID comes from the response, while the deviceId preference below comes
                // from the edcId argument, so the two can differ.
                String loginEDCID = jsonObject.getString("IACSMobileID");

                // Stay false when the optional keys are absent, so the matching preferences are
                // written as 0.
                boolean isAcceptance = false;
                boolean isCrew = false;

                this.sqliteDB.beginTransaction();

                data = new ContentValues();
                data.put("id", jsonObject.getString("Id"));
                data.put("timestamp", jsonObject.getString("Timestamp"));
                data.put("modifiedOn", jsonObject.getString("ModifiedOn"));
                data.put("username", jsonObject.getString("Username"));
                data.put("firstname", jsonObject.getString("Firstname"));
                data.put("lastname", jsonObject.getString("Lastname"));
                data.put("lastAccess", jsonObject.getString("LastAccess"));
                data.put("token", jsonObject.getString("Token"));
                data.put("tokenCreatedOn", jsonObject.getString("TokenCreatedOn"));
                data.put("jid", jsonObject.getString("JID"));

                data.put("coordinatorType", jsonObject.getString("CoordinatorType"));
                data.put("IsDashboardUser", jsonObject.getBoolean("IsDashboardUser"));
                data.put("IsWarehouseUser", jsonObject.getBoolean("IsWarehouseUser"));
                data.put("IsSurveyUser", jsonObject.getBoolean("IsSurveyUser"));
                data.put("IsInventoryUser", jsonObject.getBoolean("IsInventoryUser"));
                data.put("CubeSheetLegalDisclaimer", jsonObject.getString("CubeSheetLegalDisclaimer"));
                data.put("MapQuestKey", jsonObject.getString("MapQuestKey"));
                data.put("AllowEditSurvey", jsonObject.getString("AllowEditSurvey"));
                data.put("SplitLaborHours", jsonObject.getInt("SplitLaborHours"));
                data.put("MinimuWight", Integer.valueOf(jsonObject.getString("MinimumWeight")));
                data.put("CfInItems", Integer.valueOf(jsonObject.getString("cfInItems")));
                data.put("movestaruser", jsonObject.getString("MovestarUser"));
                data.put("CompanyName", jsonObject.getString("CompanyName"));
                data.put("CompanyId", jsonObject.getString("CompanyId"));
                data.put("CompanyAddress", jsonObject.getString("CompanyAddress"));
                data.put("CompanyPhone", jsonObject.getString("CompanyPhone"));
                data.put("CompanyEmail", jsonObject.getString("CompanyEmail"));
                data.put("CompanyFax", jsonObject.getString("CompanyFax"));
                data.put("IACSMobileID",jsonObject.getString("IACSMobileID"));

                if (jsonObject.has("IsAcceptanceUser")) {
                    data.put("IsAcceptanceUser", jsonObject.getBoolean("IsAcceptanceUser"));
                    isAcceptance = jsonObject.getBoolean("IsAcceptanceUser");
                }

                if (jsonObject.has("IsCrewSupervisor")) {
                    data.put("IsCrewUser", jsonObject.getBoolean("IsCrewSupervisor"));
                    isCrew = jsonObject.getBoolean("IsCrewSupervisor");
                }

                if (jsonObject.has("licenseName")) {
                    editor.putString("licenseName", jsonObject.getString("licenseName"));
                }

                if (jsonObject.has("licenseCOlor")) {
                    editor.putString("licenseCOlor", jsonObject.getString("licenseCOlor"));
                }

                if (jsonObject.has("isISOStandard")) {
                    editor.putString("isISOStandard", jsonObject.getString("isISOStandard"));
                }

                //ok status from login
                editor.putString(context.getString(R.string.isConnectKey), context.getString(R.string.isConnectAnswer));
                editor.putString("deviceId", edcId);
                editor.putString("loginId", loginId);
                editor.putString("username", username);
                editor.putString("movestaruser", movestarUser);
                editor.putString("token", token);
                editor.putString("jidLogin", jid);
                editor.putInt("coordinatorType", coordinatorType);
                // Booleans are stored as ints in preferences: 1 for true and 0 for false.
                editor.putInt("isDashboard", isDashboard?1:0);
                editor.putInt("isWarehouse", isWarehouse?1:0);
                editor.putInt("isSurvey", isSurvey?1:0);
                editor.putInt("isInventory", isInventory?1:0);
                editor.putInt("isAcceptance", isAcceptance?1:0);
                editor.putInt("isCrew", isCrew?1:0);
                editor.putString("loginEDCID", loginEDCID);

                // As in login, preferences are applied before the row is inserted, so they persist
                // even if the insert does not.
                editor.apply();

                this.sqliteDB.insert("Login", null, data);
                this.sqliteDB.setTransactionSuccessful();
                this.sqliteDB.endTransaction();

            } catch (SQLiteException | JSONException | NumberFormatException e) {
                e.printStackTrace();
            } finally {
                if (sqliteDB != null && sqliteDB.inTransaction())
                    sqliteDB.endTransaction();
                if (sqliteDB != null && sqliteDB.isOpen())
                    sqliteDB.close();
            }
        }
    }

    /**
     * Returns the fcmToken of the first DeviceParameter row whose loginId matches, or "" when none
     * matches or an SQLiteException is caught.
     */
    public String getFCMDevice(String loginId) {
        String fcmToken = "";
        Cursor cursor;
        this.sqliteDB = this.db.getReadableDatabase();
        cursor = this.sqliteDB.query("DeviceParameter",
                null,
                "loginId=?",
                new String[] {loginId},
                null,
                null,
                null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row is read. The query has no ORDER BY, so if several rows share
                // a loginId, which one comes first is not defined.
                if (cursor.moveToNext()) {
                    //get stored fcm token
                    fcmToken = cursor.getString(cursor.getColumnIndexOrThrow("fcmToken"));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }

        return fcmToken;
    }


    /**
     * Adds a new DeviceParameter row with a plain insert, not an update. Calling it again for the
     * same loginId adds another row unless the table's own constraints reject it.
     */
    public void insertFCMDevice(String loginId, String fcmToken) {
        this.sqliteDB = this.db.getWritableDatabase();
        try {
            this.sqliteDB.beginTransaction();
            ContentValues data = new ContentValues();
            data.put("loginId", loginId);
            data.put("fcmToken", fcmToken);

            this.sqliteDB.insert("DeviceParameter", null, data);
            this.sqliteDB.setTransactionSuccessful();
            this.sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }


    /**
     * Returns exactly what RestFulClient.addTokenDevice reports.
     */
    public boolean addTokenDevice(String token) {
        if(RestFulClient.addTokenDevice(context, token)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Validate MOVECoordinator
     * @param token     token use
     */
    public void setValidate(String token) {
        // Writes the "validate" preference only when the response has status "ok". For example,
        // {"status":"ok","data":true} stores true. On any other status, a null response or a
        // JSONException, the earlier stored value stays.
        JSONObject jsonValidate = RestFulClient.validate(context, token);

        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE).edit();

        if (jsonValidate != null) {
            try {
                if (jsonValidate.getString("status").equals("ok")) {
                    editor.putBoolean("validate", jsonValidate.getBoolean( "data"));
                    editor.apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
