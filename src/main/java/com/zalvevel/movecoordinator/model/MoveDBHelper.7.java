package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local SQLite access for the signed-in coordinator. Reads return 0, false, an empty string or
 * null when no row matches rather than throwing, so callers cannot tell "no row" from "value is
 * zero".
 */
public class MoveDBHelper extends SQLiteOpenHelper{

    private Context _context;
    int i;

    public boolean login(String user, String pass,String deviceSession){
        boolean response;
        // A null result means the remote login gave no usable response. The database is still
        // opened below before that check.
        JSONObject jsonObject = RestFulClient.login(_context,user,pass,deviceSession);
        SQLiteDatabase db = this.getWritableDatabase();
        if(jsonObject != null){
            ContentValues values = new ContentValues();
            db.beginTransaction();
            try{
                // Every required key uses getString, getBoolean or getInt, which throw
                // JSONException when the key is missing. The catch then returns false, and the
                // finally ends the transaction without committing, so no partial Login row is left
                // behind.
                values.put("id",jsonObject.getString("Id"));
                values.put("timestamp",jsonObject.getString("Timestamp"));
                values.put("modifiedOn",jsonObject.getString("ModifiedOn"));
                values.put("username",jsonObject.getString("Username"));
                values.put("firstname",jsonObject.getString("Firstname"));
                values.put("lastname",jsonObject.getString("Lastname"));
                values.put("lastAccess",jsonObject.getString("LastAccess"));
                values.put("token",jsonObject.getString("Token"));
                values.put("tokenCreatedOn",jsonObject.getString("TokenCreatedOn"));
                values.put("jid",jsonObject.getString("JID"));
                values.put("coordinatorType",jsonObject.getString("CoordinatorType"));
                // ContentValues stores Java booleans in SQLite as 1 or 0, which is why the
                // getPermission* methods read these columns with getInt.
                values.put("IsDashboardUser",jsonObject.getBoolean("IsDashboardUser"));
                values.put("IsWarehouseUser",jsonObject.getBoolean("IsWarehouseUser"));
                values.put("IsSurveyUser",jsonObject.getBoolean("IsSurveyUser"));
                values.put("IsInventoryUser",jsonObject.getBoolean("IsInventoryUser"));
                values.put("CubeSheetLegalDisclaimer",jsonObject.getString("CubeSheetLegalDisclaimer"));
                values.put("MapQuestKey",jsonObject.getString("MapQuestKey"));
                values.put("AllowEditSurvey",jsonObject.getString("AllowEditSurvey"));
                values.put("SplitLaborHours",jsonObject.getInt("SplitLaborHours"));
                // MinimumWeight and cfInItems arrive as strings and are parsed here. A non-numeric
                // value throws NumberFormatException, which the catch does not handle, so it
                // propagates after the finally has ended the transaction uncommitted.
                values.put("MinimuWight",Integer.valueOf(jsonObject.getString("MinimumWeight")));
                values.put("CfInItems",Integer.valueOf(jsonObject.getString("cfInItems")));
                values.put("movestaruser",jsonObject.getString("MovestarUser"));
                values.put("CompanyName",jsonObject.getString("CompanyName"));
                values.put("CompanyId",jsonObject.getString("CompanyId"));
                values.put("CompanyAddress",jsonObject.getString("CompanyAddress"));
                values.put("CompanyPhone",jsonObject.getString("CompanyPhone"));
                values.put("CompanyEmail",jsonObject.getString("CompanyEmail"));
                values.put("CompanyFax",jsonObject.getString("CompanyFax"));
                values.put("IACSMobileID",jsonObject.getString("IACSMobileID"));

                // IsAcceptanceUser is optional in the response: when it is absent the column is
                // not set by this insert, and getPermissionAcceptance reads whatever the row
                // holds.
                if (jsonObject.has("IsAcceptanceUser"))
                    values.put("IsAcceptanceUser", jsonObject.getBoolean("IsAcceptanceUser"));

                // The server key IsCrewSupervisor is stored under the column IsCrewUser, which is
                // the column getPermissionCrew reads.
                if (jsonObject.has("IsCrewSupervisor"))
                    values.put("IsCrewUser", jsonObject.getBoolean("IsCrewSupervisor"));

                //Insert the new row, returning the primary key value of the new row
                db.insert("Login", null, values);
                // insert reports a failed row by returning -1 rather than throwing. That result is
                // not checked, so true here means the JSON parsed and the transaction committed.
                db.setTransactionSuccessful();
                response = true;
            }catch(JSONException e){
                e.printStackTrace();
                response =  false;
            }finally {
                db.endTransaction();
            }
        } else
        {
            Log.e("MoveDBHelper", "jsonObject is false");
            response = false;
        }
        return response;
    }

    public void deleteLogin(){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Login", null, null);
            db.delete("Login", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteShipmentIndex(){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Login", null, null);
            db.delete("Login", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }


    public void createModules(){
        String[] module0 = {"Dashboard","dashboard","ic_home_dashborad_enable",
                "ic_home_dashboard_off"};
        String[] module1 = {"Shipment Acceptance","acceptance","ic_home_shipment_acceptance_enable",
                "ic_home_shipment_acceptance_off"};
        String[] module2 = {"Shipment Management","shipment","ic_home_shipment_enable",
                "ic_home_shipment_off"};
        String[] module3 = {"Surveys & Estimates","survey","ic_home_survey_enable",
                "ic_home_survey_off"};
        String[] module4 = {"Inventory","inventory","ic_home_inventory_enable",
                "ic_home_inventory_off"};
        String[] module5 = {"Crews","crew","ic_crew_main_menu",
                "ic_crew_main_menu_disabled"};
        String[] module6 = {"Warehouse Management","warehouse","ic_home_warehouse_enable",
                "ic_home_warehouse_off"};

        List<String[]> modules = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        modules.add(module0);
        modules.add(module1);
        modules.add(module2);
        modules.add(module3);
        modules.add(module4);
        modules.add(module5);
        modules.add(module6);
        try{
            int i = 0;
            db.beginTransaction();
            // _order follows list position through the pre-increment: Dashboard gets 1 and
            // Warehouse Management gets 7.
            for(String[] lModule : modules){
                ContentValues values = new ContentValues();
                // Ids are random on every call, so they never match rows from an earlier call.
                values.put("id",UUID.randomUUID().toString());
                values.put("name",lModule[0]);
                values.put("module",lModule[1]);
                values.put("icon_enable",lModule[2]);
                values.put("icon_disable",lModule[3]);
                values.put("viewed",0);
                values.put("_order",++i);
                db.insert("Module", null, values);
            }
            db.setTransactionSuccessful();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            db.endTransaction();
        }
    }

    /**
     * No ORDER BY is applied, so callers wanting menu order must sort by _order. The caller owns
     * and must close the returned cursor.
     */
    public Cursor getModules(){
        SQLiteDatabase database = this.getReadableDatabase();
        return database.query("Module",null,null,null
                ,null,null,null);
    }

    /**
     * Type 0 inserts a new row flagged signature "YES". Type 1 only updates nameSignature on
     * existing rows for that login. Any other type commits an empty transaction. The
     * try-with-resources closes the database when the block exits.
     */
    public void saveSignatureInitials(String id,String value,int type){
        try (SQLiteDatabase database = this.getWritableDatabase()) {
            database.beginTransaction();
            String whereClause = "edcidLogin=?";
            String[] whereArgs = { id };
            ContentValues values = new ContentValues();
            switch (type) {
                case 0:
                    values.put("edcidLogin", id);
                    values.put("signature", "YES");
                    values.put("nameSignature", value);
                    database.insert("InitialSignature",null,values);
                    break;
                case 1:
                    values.put("nameSignature", value);
                    database.update("InitialSignature",values,whereClause,whereArgs);
                    break;
            }

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no row matches. Otherwise the open cursor belongs to the caller.
     */
    public Cursor getSignatureInitials(String id){
        Cursor cursor;
        String whereClause = "edcidLogin=?";
        String[] whereArgs = { id };
        SQLiteDatabase database = this.getReadableDatabase();
        cursor = database.query("InitialSignature",null,whereClause,whereArgs
                ,null,null,null);
        if(cursor != null && cursor.getCount() > 0)
            return cursor;
        return null;
    }

    /**
     * Returns 0 when the login id has no row. The same holds for the other getPermission* methods.
     */
    public int getPermissionDashboard(String loginId){
        Cursor cursor;
        int value = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = { loginId };
        cursor = database.query("Login",null,whereClause,whereArgs
                ,null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    value = cursor.getInt(cursor
                            .getColumnIndex("IsDashboardUser"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return value;
    }

    public int getPermissionWarehouse(String loginId){
        Cursor cursor;
        int value = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = { loginId };
        cursor = database.query("Login",null,whereClause,whereArgs
                ,null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    value = cursor.getInt(cursor
                            .getColumnIndex("IsWarehouseUser"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return value;
    }

    public int getPermissionAcceptance(String loginId){
        Cursor cursor;
        int value = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = { loginId };
        cursor = database.query("Login",null,whereClause,whereArgs
                ,null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    value = cursor.getInt(cursor
                            .getColumnIndex("IsAcceptanceUser"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return value;
    }

    public int getPermissionSurvey(String loginId){
        Cursor cursor;
        int value = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = { loginId };
        cursor = database.query("Login",null,whereClause,whereArgs
                ,null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    value = cursor.getInt(cursor
                            .getColumnIndex("IsSurveyUser"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return value;
    }

    public int getPermissionInventory(String loginId){
        Cursor cursor;
        int value = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = { loginId };
        cursor = database.query("Login",null,whereClause,whereArgs
                ,null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    value = cursor.getInt(cursor
                            .getColumnIndex("IsInventoryUser"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return value;
    }

    public int getPermissionCrew(String loginId){
        Cursor cursor;
        int value = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = { loginId };
        cursor = database.query("Login",null,whereClause,whereArgs
                ,null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    value = cursor.getInt(cursor
                            .getColumnIndex("IsCrewUser"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return value;
    }

    // The parameter value is read but not evaluated; this always returns false.
    public boolean usePickupDate(String loginId, String parameterName){
        Cursor cursor;
        boolean value = false;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "Id=? AND ParameterName=?";
        String[] whereArgs = { loginId,parameterName };
        cursor = database.query("CompanyParameters",null,whereClause,whereArgs
                ,null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    cursor.getString(cursor.
                            getColumnIndex("ParameterValue"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return value;
    }

    /**
     * Returns the viewed counter of the first matching module, or 0 when the key is unknown.
     */
    public int getCountModule(String key){
        Cursor cursor;
        int value = 0;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "module=?";
        String[] whereArgs = { key };
        cursor = database.query("Module",null,whereClause,whereArgs
                ,null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    value = cursor.getInt(cursor
                            .getColumnIndex("viewed"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return value;
    }

    /**
     * Stores value + 1, so passing the result of getCountModule bumps the counter: 3 read becomes
     * 4 stored. The read and the write are separate calls, so two callers interleaving can both
     * store the same number. The finally closes the database, and later calls reopen it through
     * the helper.
     */
    public void updateCountModule(String key,int value){
        SQLiteDatabase database = this.getWritableDatabase();
        try {
            database.beginTransaction();
            String whereClause = "module=?";
            String[] whereArgs = { key };
            ContentValues values = new ContentValues();
            values.put("viewed", value + 1);
            database.update("Module", values, whereClause, whereArgs);

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            database.close();
        }
    }

    public Cursor getJobsDeleted(String loginId){
        String whereClause = "edcidLogin=? " +
                "AND isSurvey= 'YES' AND " +
                "status='DELETED'";
        String orderBy;
        // The CASE ranks a null reference as 1, an empty one as 2 and any other as 3. With DESC,
        // jobs with a non-empty reference come first, then empty, then null; ties fall to
        // scheduledDate and then name.
        orderBy = "CASE WHEN reference IS NULL THEN 1 WHEN  reference= '' THEN 2 ELSE 3 END " +
                "DESC, scheduledDate ASC," +
                "name ASC";
        String[] whereArgs = {loginId};
        SQLiteDatabase database = this.getReadableDatabase();
        return database.query("Jobs",null,whereClause,whereArgs,
                null,null,orderBy);
    }

    /**
     * Removes only rows already marked DELETED for this login; other statuses stay. The database
     * is closed afterwards.
     */
    public void deleteJobs(String loginId){
        SQLiteDatabase database = this.getWritableDatabase();
        try{
            database.beginTransaction();
            String whereClause = "edcidLogin=? AND " +
                    "status='DELETED'";
            database.delete("Jobs",whereClause,new String[]{loginId});
            database.setTransactionSuccessful();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(database != null){
                database.endTransaction();
                database.close();
            }
        }
    }

    /**
     * The scheduled, unscheduled and completed lists require archiveQueue 0, and getJobsArchive
     * requires 1. A non-deleted survey job therefore appears in at most one of these lists.
     */
    public Cursor getJobsScheduled(String loginId){
        String whereClause = "edcidLogin=? " +
                "AND isSurvey= 'YES' AND "
                + "status='scheduled' AND " +
                "archiveQueue = 0";
        String orderBy = "CASE WHEN reference IS NULL THEN 1 WHEN  reference= '' THEN 2 ELSE 3 END " +
                "DESC, scheduledDate ASC," +
                "name ASC";
        String[] whereArgs = {loginId};
        SQLiteDatabase database = this.getReadableDatabase();
        return database.query("Jobs",null,whereClause,whereArgs,
                null,null,orderBy);
    }

    public Cursor getJobsUnscheduled(String loginId){
        String whereClause = "edcidLogin=? " +
                "AND isSurvey= 'YES' AND "
                + "status='unscheduled' AND " +
                "archiveQueue= 0";
        String orderBy = "CASE WHEN reference IS NULL THEN 1 WHEN  reference= '' THEN 2 ELSE 3 END " +
                "DESC, name ASC";
        String[] whereArgs = {loginId};
        SQLiteDatabase database = this.getReadableDatabase();
        return database.query("Jobs",null,whereClause,whereArgs,
                null,null,orderBy);
    }

    public Cursor getJobsCompleted(String loginId){
        String whereClause = "edcidLogin=? " +
                "AND isSurvey= 'YES' AND "
                + "status='completed' AND "
                + "archiveQueue= 0";
        String orderBy = "scheduledDate ASC, " +
                "name ASC";
        String[] whereArgs = {loginId};
        SQLiteDatabase database = this.getReadableDatabase();
        return database.query("Jobs",null,whereClause,whereArgs,
                null,null,orderBy);
    }

    /**
     * Any status other than DELETED qualifies here, so archived jobs of every status are listed
     * together.
     */
    public Cursor getJobsArchive(String loginId){
        String whereClause = "edcidLogin=? " +
                "AND isSurvey= 'YES' AND "
                + "status!= 'DELETED' AND " +
                "archiveQueue= 1";
        String orderBy = "scheduledDate ASC, " +
                "name ASC";
        String[] whereArgs = {loginId};
        SQLiteDatabase database = this.getReadableDatabase();
        return database.query("Jobs",null,whereClause,whereArgs,
                null,null,orderBy);
    }

    public boolean isDownloadDoc(String docId){
        boolean isDownload = false;
        Cursor cursor;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "Id=?";
        String[] whereArgs = { docId };
        cursor = database.query("Documents",null,whereClause,whereArgs,
                null,null,null);
        try{
            if(cursor != null && cursor.getCount() > 0){
                if(cursor.moveToNext()){
                    int downloaded = cursor.getInt(cursor.
                            getColumnIndex("isDownload"));
                    // Only an exact 1 counts as downloaded. Null reads as 0 through getInt, and
                    // any other number is treated as not downloaded.
                    if(downloaded == 1)
                        isDownload = true;
                }
            }
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(cursor != null)
                cursor.close();
        }
        return isDownload;
    }

    /**
     * Returns the empty string when the id has no Login row.
     */
    public String getUsername(String id){
        Cursor cursor;
        SQLiteDatabase database = this.getReadableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = { id };
        cursor = database.query("Login",null,whereClause,whereArgs
                ,null,null,null);
        if (cursor != null) {
            if(cursor.moveToNext()){
                String value = cursor.getString(cursor.
                        getColumnIndex("username"));
                cursor.close();
                return value;
            }
        }
        return "";
    }

    /**
     * Only the first row's token is returned, and there is no ORDER BY. When several rows exist
     * for one login, which token comes back depends on the query's row order.
     */
    public String getFCMDevice(String loginId){
        String whereClause = "loginId=?";
        String[] whereArgs = {loginId};
        String token;
        Cursor cursor;
        SQLiteDatabase database = this.getReadableDatabase();
        cursor = database.query("DeviceParameter",
                null,whereClause,whereArgs,null,
                null,null);

        if(cursor != null && cursor.getCount() > 0 && cursor.moveToNext()){
            token = cursor.getString(cursor.
                    getColumnIndex("fcmToken"));
            cursor.close();
            return token;
        }
        return "";
    }

    /**
     * Each call adds a row and never replaces an earlier token for the same login. The transaction
     * is not wrapped in try/finally, so an exception from insert would leave it open.
     */
    public void insertFCMDevice(String loginId,String fcmToken){
        SQLiteDatabase database = this.getWritableDatabase();
        database.beginTransaction();
        ContentValues values = new ContentValues();
        values.put("loginId", loginId);
        values.put("fcmToken", fcmToken);
        database.insert("DeviceParameter", null, values);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

}
