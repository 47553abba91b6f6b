package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLite access for the move data: catalog downloads from RestFulClient are written into per-login
 * tables, and lookups are keyed by edcidLogin. Methods that return a Cursor hand ownership to the
 * caller, who must close it.
 */
public class MoveDBHelper extends SQLiteOpenHelper {
    int i;
    private Context _context;

    /**
     * Returns an open cursor only when at least one row matches, and null otherwise, so callers
     * test for null rather than for an empty cursor. Rows whose resportFormat is an empty string
     * are excluded.
     */
    public Cursor getReportsEstimatePerBranchName(String edcidLogin, String estimateTypeId, String branchName){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        String where = "edcidLogin=? AND estimateTypeId=? AND branchName=? AND resportFormat<> ''";
        String [] args = {edcidLogin, estimateTypeId, branchName};
        c = db.query("CompanyFormats", null, where, args, null, null, null);
        if(c != null){
            if(c.getCount()>0){
                return c;
            }
            return null;
        }
        return null;
    }

    /**
     * True only when the first Login row for this IACSMobileID has SplitLaborHours equal to 1. No
     * matching row, or any other value, gives false.
     */
    public boolean jobIsLaborHours(String iacsMobileId){
        boolean laborHours = false;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        String where = "IACSMobileID=?";
        String[] args = {iacsMobileId};
        c = db.query("Login", null, where, args, null, null, null);

        // Only SQLiteException is caught here. The cursor is closed in finally on every path
        // because it is never returned.
        try {
            // Only the first matching row is checked
            if (c != null && c.getCount() > 0) {
                // A new cursor sits before the first row, so this step moves to the first match.
                if (c.moveToNext()) {
                    int index = c.getColumnIndex("SplitLaborHours");
                    if(c.getInt(index) == 1){
                        laborHours = true;
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        } finally {
            if(c!=null){
                c.close();
            }
        }
        return laborHours;
    }

    /**
     * True only when the first matching CompanyTariffs row has qtySource2 exactly equal to "travel
     * time". The comparison is case-sensitive, so "Travel Time" gives false.
     */
    public boolean isLaborHours(String edcidLogin, String descriptionId){
        boolean laborHours = false;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        String where = "edcidLogin=? AND descriptionId=?";
        String[] args = {edcidLogin, descriptionId};
        c = db.query("CompanyTariffs", null, where, args, null, null, null);

        try {
            // Only the first matching row is checked
            if (c != null && c.getCount() > 0) {
                if (c.moveToNext()) {
                    int index = c.getColumnIndex("qtySource2");
                    if(c.getString(index).equals("travel time")){
                        laborHours = true;
                    }
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        } finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
        }
        return laborHours;
    }

    /**
     * Returns null when the login has no logo rows. Otherwise it returns the open cursor, which
     * the caller must close.
     */
    public Cursor getLogo(String edcidLogin){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        String where = "edcidLogin=?";
        String[] args = {edcidLogin};
        c = db.query("AutomaticTariffs_CompanyLogos", null, where, args, null, null, null);
        if(c!=null){
            if(c.getCount()>0){
                return c;
            }
        }
        return null;
    }

    /**
     * Same contract as getLogo, narrowed to a single BranchID.
     */
    public Cursor getLogoByBranch(String edcidLogin, String branchID){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        String where = "edcidLogin=? AND BranchID=?";
        String[] args = {edcidLogin, branchID};
        c = db.query("AutomaticTariffs_CompanyLogos", null, where, args, null, null, null);
        if(c!=null){
            if(c.getCount()>0){
                return c;
            }
        }
        return null;
    }

    /**
     * Returns the cursor without a row-count check, so it can be empty but is handed back as is.
     * The caller must close it.
     */
    public Cursor getCompanyTariffs(String edcidLogin){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        String where = "edcidLogin=?";
        String[] args = {edcidLogin};
        c = db.query("CompanyTariffs", null, where, args, null, null, null);
        return c;
    }

    /**
     * The update must match all three keys. When nothing matches, the table is left unchanged and
     * the transaction still commits.
     */
    public void updateSentEstimate(String edcidLogin, String edcid, String idEstimate, String sentEstimate){
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        String where = "edcidLogin=? AND edcid=? AND idEstimate=?";
        String[] args = {edcidLogin, edcid, idEstimate};
        ContentValues values = new ContentValues();
        values.put("sentEstimate", sentEstimate);
        db.update("Estimates", values, where, args);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Downloads the favorite items for a login and writes them to both CatalogsFavoriteItems and
     * the local favorites table. A null response leaves the database untouched.
     */
    public void newFavoriteItems(String edcidLogin){
        // The network request runs before the database is opened and before any transaction
        // begins.
        JSONObject jobCatalog = RestFulClient.NewFavoriteItems(_context, edcidLogin);
        SQLiteDatabase db = this.getWritableDatabase();

        if(jobCatalog != null){
            try{
                db.beginTransaction();

                // When the status is not "ok", nothing is written, but the empty transaction is
                // still marked successful.
                if(jobCatalog.getString("status").equals("ok")){
                    int dataInserted = 0;
                    JSONArray data = jobCatalog.getJSONArray("data");
                    if(data!=null){

                        for(int i = 0; i < data.length(); i++){
                            JSONObject dataObj = data.getJSONObject(i);
                            String roomEDCID = dataObj.getString("roomEDCID");
                            String itemEDCID = dataObj.getString("itemEDCID");
                            ContentValues values = new ContentValues();
                            values.put("edcidLogin", edcidLogin);
                            values.put("roomEdcid", roomEDCID);
                            values.put("itemEdcid", itemEDCID);
                            values.put("readed", "NO");

                            // insert returns -1 when a row is rejected. Such rows are logged and
                            // left out of dataInserted, so the final count covers successful
                            // inserts only.
                            long response = db.insert("CatalogsFavoriteItems", null, values);

                            if(response == -1){
                                Log.d("MoveDBHelper", "Not insert: " + roomEDCID + " - " + itemEDCID);
                            }else{
                                dataInserted++;
                            }

                            updateFavoriteItems_Readed(edcidLogin, roomEDCID, itemEDCID);

                            // Upsert into the local favorites: an existing row is updated to
                            // "YES", otherwise a new row is inserted with "YES".
                            boolean isFavoriteExist = getFavoriteItemLocal2(edcidLogin, roomEDCID, itemEDCID);
                            if(isFavoriteExist){
                                updateCatalogFavoriteItemsLocal(edcidLogin, roomEDCID, itemEDCID, "YES");
                            }else{
                                insertFavoriteItems_Local(edcidLogin, roomEDCID, itemEDCID, "YES");
                            }
                        }
                        Log.d("MoveDBHelper", "insert data: " + dataInserted);
                    }
                }else{
                    Log.d("MoveDBHelper", "status: " + jobCatalog.getString("status").equals("ok"));
                }
                db.setTransactionSuccessful();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Replaces every catalog for this login in a single transaction. The result is all or nothing:
     * a missing required section or a missing field in any element throws JSONException, and the
     * whole transaction rolls back, keeping the previous catalogs.
     */
    public void jobCatalogs(String edcidLogin){
        // The request completes before the database is opened. A null response writes nothing.
        JSONObject jobCatalog = RestFulClient.JobCatalogs(_context, edcidLogin);
        if(jobCatalog != null){
            SQLiteDatabase db = this.getWritableDatabase();
            String[] loginArgs = {edcidLogin};
            try{
                db.beginTransaction();

                if(jobCatalog.getString("status").equals("ok")){
                    JSONArray access = jobCatalog.getJSONObject("data").getJSONArray("access");
                    Log.d("MoveDBHelper", "Access rows: "+access.length());
                    // Each section deletes this login's old rows and then inserts the downloaded
                    // ones, so the table mirrors the server list. An empty array leaves the
                    // section empty for this login.
                    db.delete("CatalogAccess","edcidLogin=?", loginArgs);
                    for(int i = 0; i < access.length(); i++){
                        JSONObject callAccess = access.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String IDAccess = callAccess.getString("ID");
                        values.put("name", callAccess.getString("name"));
                        values.put("description",callAccess.getString("description"));
                        values.put("e", callAccess.getString("e"));
                        values.put("d", callAccess.getString("d"));
                        // _from marks these rows as server-provided, as opposed to rows created on
                        // the device.
                        values.put("_from", "server");
                        values.put("edcidLogin", edcidLogin);
                        values.put("ID", IDAccess);
                        db.insert("CatalogAccess",null,values);
                    }

                    JSONArray rooms = jobCatalog.getJSONObject("data").getJSONArray("rooms");
                    Log.d("MoveDBHelper", "rooms rows: "+rooms.length());
                    db.delete("CatalogAreas","edcidLogin=?",loginArgs);
                    for(int i = 0; i < rooms.length(); i++){

                        JSONObject callRoom = rooms.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String IDRoom = callRoom.getString("ID");
                        values.put("name", callRoom.getString("name"));
                        values.put("roomOrder",callRoom.getString("roomOrder"));
                        values.put("e",callRoom.getString("e"));
                        values.put("d", callRoom.getString("d"));
                        values.put("_from", "server");
                        values.put("edcidLogin",edcidLogin);
                        values.put("ID", IDRoom);
                        db.insert("CatalogAreas",null,values);
                    }

                    Log.d("MoveDBHelper", "cartons rows: "+rooms.length());
                    JSONArray cartons = jobCatalog.getJSONObject("data").getJSONArray("cartons");
                    db.delete("CatalogCartons","edcidLogin=?",loginArgs);
                    for(int i = 0; i < cartons.length(); i++){
                        JSONObject callCartons = cartons.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String IDCartons = callCartons.getString("ID");
                        values.put("name", callCartons.getString("name"));
                        values.put("cubicFeet",callCartons.getString("cubicFeet"));
                        values.put("isBulky", callCartons.getString("IsBulky"));
                        values.put("isSurvey", callCartons.getString("IsSurvey"));
                        values.put("isInventory", callCartons.getString("IsInventory"));
                        values.put("isRepair", callCartons.getString("IsRepair"));
                        values.put("e", callCartons.getString("e"));
                        values.put("d", callCartons.getString("d"));
                        values.put("_from", "server");
                        values.put("edcidLogin", edcidLogin);
                        values.put("ID", IDCartons);
                        db.insert("CatalogCartons",null,values);
                    }

                    Log.d("MoveDBHelper", "cartons items: "+cartons.length());

                    JSONArray items = jobCatalog.getJSONObject("data").getJSONArray("items");
                    db.delete("CatalogItem","edcidLogin=?",loginArgs);
                    for(int i = 0; i < items.length(); i++){
                        JSONObject callItems = items.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String IDItems = callItems.getString("ID");
                        values.put("name", callItems.getString("name"));
                        values.put("cubicFeet",callItems.getString("cubicFeet"));
                        values.put("isBulky", callItems.getString("IsBulky"));
                        values.put("isSurvey", callItems.getString("IsSurvey"));
                        values.put("isInventory", callItems.getString("IsInventory"));
                        values.put("isRepair", callItems.getString("IsRepair"));
                        values.put("e", callItems.getString("e"));
                        values.put("d", callItems.getString("d"));
                        values.put("_from", "server");
                        values.put("edcidLogin", edcidLogin);
                        values.put("ID", IDItems);
                        db.insert("CatalogItem",null,values);
                    }

                    Log.d("MoveDBHelper", "colors items: "+items.length());
                    JSONArray colors = jobCatalog.getJSONObject("data").getJSONArray("colors");
                    db.delete("Colors","edcidLogin=?",loginArgs);
                    for(int i = 0; i < colors.length(); i++){
                        JSONObject callColor = colors.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String IDColor = callColor.getString("ID");
                        values.put("name", callColor.getString("name"));
                        values.put("colorCode",callColor.getString("ColorCode"));
                        values.put("colorOrder", callColor.getString("ColorOrder"));
                        values.put("e", callColor.getString("e"));
                        values.put("d", callColor.getString("d"));
                        values.put("edcidLogin", edcidLogin);
                        values.put("ID", IDColor);
                        db.insert("Colors",null,values);
                    }

                    JSONArray itemCondition = jobCatalog.getJSONObject("data").getJSONArray("itemCondition");
                    db.delete("ItemsCondition","edcidLogin=?",loginArgs);
                    Log.d("MoveDBHelper", "itemCondition items: "+itemCondition.length());
                    for(int i = 0; i < itemCondition.length(); i++) {
                        JSONObject callItemCondition = itemCondition.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String IDCondition = callItemCondition.getString("ID");
                        values.put("name", callItemCondition.getString("name"));
                        values.put("conditionCode", callItemCondition.getString("ConditionCode"));
                        values.put("conditionOrder", callItemCondition.getString("ConditionOrder"));
                        values.put("e", callItemCondition.getString("e"));
                        values.put("d", callItemCondition.getString("d"));
                        values.put("edcidLogin", edcidLogin);
                        values.put("ID", IDCondition);
                        db.insert("ItemsCondition",null,values);
                    }

                    JSONArray damageLocation = jobCatalog.getJSONObject("data").getJSONArray("damageLocation");
                    Log.d("MoveDBHelper", "damageLocation items: "+damageLocation.length());
                    db.delete("DamageLocation", "edcidLogin=?", loginArgs);
                    for(int i = 0; i < damageLocation.length(); i++){
                        JSONObject callDamageLocation = damageLocation.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        String IDDamageLocation = callDamageLocation.getString("ID");
                        values.put("name", callDamageLocation.getString("name"));
                        values.put("damageLocationCode", callDamageLocation.getString("DamageLocationCode"));
                        values.put("damageLocationOrder", callDamageLocation.getString("DamageLocationOrder"));
                        values.put("e", callDamageLocation.getString("e"));
                        values.put("d", callDamageLocation.getString("d"));
                        values.put("edcidLogin", edcidLogin);
                        values.put("ID", IDDamageLocation);
                        db.insert("DamageLocation", null, values);
                    }

                    JSONArray surveyReports = jobCatalog.getJSONObject("data").getJSONArray("surveyReports");
                    db.delete("SurveyReports", "edcidLogin=?", loginArgs);
                    Log.d("MoveDBHelper", "surveyReports items: "+surveyReports.length());
                    for(int i = 0; i < surveyReports.length(); i++){
                        JSONObject callSurveyReports = surveyReports.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        // Survey reports carry no ID and are identified by reportType.
                        String reportType = callSurveyReports.getString("ReportType");
                        values.put("width", callSurveyReports.getString("Width"));
                        values.put("heigth", callSurveyReports.getString("Height"));
                        values.put("reportFormat", callSurveyReports.getString("ReportFormat"));
                        values.put("edcidLogin", edcidLogin);
                        values.put("reportType", reportType);
                        db.insert("SurveyReports", null, values);
                    }

                    JSONArray other = jobCatalog.getJSONObject("data").getJSONArray("other");
                    db.delete("CatalogOthers", "edcidLogin=?", loginArgs);
                    Log.d("MoveDBHelper", "other items: "+other.length());
                    for(int i = 0; i < other.length(); i++){
                        JSONObject callOthers = other.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        callOthers.getString("ID");
                        values.put("name", callOthers.getString("name"));
                        values.put("e", callOthers.getString("e"));
                        values.put("d", callOthers.getString("d"));
                        values.put("_from", "server");
                        // type must be numeric. A non-numeric value throws and rolls back the
                        // whole sync.
                        int type = callOthers.getInt("type");
                        // Maps 0 to "comment" and 1 to "yes/no". Any other number also becomes
                        // "comment".
                        switch (type){
                            case 0:
                                values.put("type", "comment");
                                break;
                            case 1:
                                values.put("type", "yes/no");
                                break;
                            default:
                                values.put("type", "comment");
                                break;
                        }
                        values.put("edcidLogin", edcidLogin);
                        values.put("ID", callOthers.getString("ID"));
                        db.insert("CatalogOthers", null, values);
                    }
                    
                    JSONArray documentTemplate = jobCatalog.getJSONObject("data").getJSONArray("documentTemplate");
                    Log.d("MoveDBHelper", "document templates items: "+documentTemplate.length());
                    db.delete("DocumentTemplate", "Id=?", loginArgs);
                    for(int i = 0; i < documentTemplate.length(); i++){
                        JSONObject callDocumentTemplate = documentTemplate.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        callDocumentTemplate.getString("Id");
                        values.put("Name", callDocumentTemplate.getString("Name"));
                        values.put("Timestamp", callDocumentTemplate.getString("Timestamp"));
                        values.put("ModifiedOn", callDocumentTemplate.getString("ModifiedOn"));
                        // The JSON key "Order" is stored in the _Order column. The getBoolean
                        // values are stored by SQLite as 1 or 0.
                        values.put("_Order", callDocumentTemplate.getInt("Order"));
                        values.put("Deleted", callDocumentTemplate.getString("Deleted"));
                        values.put("AvailableMovestarMobile", callDocumentTemplate.getBoolean("AvailableMovestarMobile"));
                        values.put("AvailableSurvey", callDocumentTemplate.getBoolean("AvailableSurvey"));
                        values.put("AvailableInventory", callDocumentTemplate.getBoolean("AvailableInventory"));
                        values.put("FileFormat", callDocumentTemplate.getString("FileFormat"));
                        // ShipmentType is flattened into a single string with "@@@" between
                        // entries. For example, ["A","B","C"] becomes "A@@@B@@@C", ["A"] becomes
                        // "A" and [] becomes "". Readers split on the same separator.
                        JSONArray ShipmentType =  callDocumentTemplate.getJSONArray("ShipmentType");
                        String shipment = "";
                        for(int j = 0; j < ShipmentType.length(); j++){
                            shipment+=ShipmentType.getString(j);
                            if(j+1 != ShipmentType.length()){
                                shipment+="@@@";
                            }
                        }
                        values.put("ShipmentType", shipment);
                        values.put("Id", callDocumentTemplate.getString("Id"));
                        db.insert("DocumentTemplate", null, values);
                    }

                    // referal is optional. When the key is absent, the existing CatalogReferal
                    // rows for this login are kept instead of cleared.
                    if(jobCatalog.getJSONObject("data").has("referal")) {
                        db.delete("CatalogReferal", "edcidLogin=?", loginArgs);
                        db.delete("CatalogReferal", "edcidLogin=?", loginArgs);
                        JSONArray referal = jobCatalog.getJSONObject("data").getJSONArray("referal");
                        for (int i = 0; i < referal.length(); i++) {
                            JSONObject callReferal = referal.getJSONObject(i);
                            ContentValues values = new ContentValues();
                            values.put("edcidLogin", edcidLogin);
                            values.put("EDCID", callReferal.getString("EDCID"));
                            values.put("name", callReferal.getString("Name"));
                            db.insert("CatalogReferal", null, values);

                            // Each detail name is stored as its own row, linked to its parent by
                            // referalEdcid.
                            JSONArray detail = callReferal.getJSONArray("detail");
                            for (int j = 0; j < detail.length(); j++) {
                                ContentValues valuesDetail = new ContentValues();
                                valuesDetail.put("edcidLogin", edcidLogin);
                                valuesDetail.put("referalEdcid", callReferal.getString("EDCID"));
                                valuesDetail.put("name", detail.getString(j));
                                db.insert("CatalogReferalDetail", null, valuesDetail);
                            }
                        }
                    }

                    //Jobs Calendar

                    //EstimatorCalendarColor
                    if(jobCatalog.getJSONObject("data").has("EstimatorCalendarColor")){
                        db.delete("EstimatorCalendarColor", "edcidLogin=?", loginArgs);
                        JSONArray calendarColor = jobCatalog.getJSONObject("data").getJSONArray("EstimatorCalendarColor");
                        for(int i = 0; i < calendarColor.length(); i++){
                            JSONObject object = calendarColor.getJSONObject(i);
                            ContentValues values = new ContentValues();
                            values.put("edcidLogin", edcidLogin);
                            values.put("id", object.getString("Id"));
                            values.put("Name", object.getString("Name"));
                            values.put("Order_", object.getInt("Order"));
                            values.put("BackgroundColor", object.getString("BackgroundColor"));
                            values.put("ForeColor", object.getString("ForeColor"));
                            values.put("Deleted", object.getBoolean("Deleted"));
                            db.insert("EstimatorCalendarColor", null, values);
                        }
                    }

                    //EstimatorCalendarScheduleType
                    if(jobCatalog.getJSONObject("data").has("EstimatorCalendarScheduleType")){
                        db.delete("EstimatorCalendarScheduleType", "edcidLogin=?", loginArgs);
                        JSONArray array = jobCatalog.getJSONObject("data").getJSONArray("EstimatorCalendarScheduleType");
                        for(int i = 0; i < array.length(); i++){
                            String name = array.getString(i);
                            // The server sends only names, so each row gets a fresh random UUID.
                            // These ids therefore change on every sync and do not identify a name
                            // across downloads.
                            String id = UUID.randomUUID().toString();
                            ContentValues values = new ContentValues();
                            values.put("edcidLogin", edcidLogin);
                            values.put("id", id);
                            values.put("Name", name);
                            db.insert("EstimatorCalendarScheduleType", null, values);
                        }
                    }

                    //EstimatorCalendarRecurringOccur
                    if(jobCatalog.getJSONObject("data").has("EstimatorCalendarRecurringOccur")){
                        db.delete("EstimatorCalendarRecurringOccur", "edcidLogin=?", loginArgs);
                        JSONArray array = jobCatalog.getJSONObject("data").getJSONArray("EstimatorCalendarRecurringOccur");
                        for(int i = 0; i < array.length(); i++){
                            String name = array.getString(i);
                            String id = UUID.randomUUID().toString();
                            ContentValues values = new ContentValues();
                            values.put("edcidLogin", edcidLogin);
                            values.put("id", id);
                            values.put("Name", name);
                            db.insert("EstimatorCalendarRecurringOccur", null, values);
                        }
                    }

                    //EstimatorCalendarMonthlyOccurDay
                    if(jobCatalog.getJSONObject("data").has("EstimatorCalendarMonthlyOccurDay")){
                        db.delete("EstimatorCalendarMonthlyOccurDay", "edcidLogin=?", loginArgs);
                        JSONArray array = jobCatalog.getJSONObject("data").getJSONArray("EstimatorCalendarMonthlyOccurDay");
                        for(int i = 0; i < array.length(); i++){
                            String name = array.getString(i);
                            String id = UUID.randomUUID().toString();
                            ContentValues values = new ContentValues();
                            values.put("edcidLogin", edcidLogin);
                            values.put("id", id);
                            values.put("Name", name);
                            db.insert("EstimatorCalendarMonthlyOccurDay", null, values);
                        }
                    }

                    //EstimatorCalendarMonthlyOccurWeekDay
                    if(jobCatalog.getJSONObject("data").has("EstimatorCalendarMonthlyOccurWeekDay")){
                        db.delete("EstimatorCalendarMonthlyOccurWeekDay", "edcidLogin=?", loginArgs);
                        JSONArray array = jobCatalog.getJSONObject("data").getJSONArray("EstimatorCalendarMonthlyOccurWeekDay");
                        for(int i = 0; i < array.length(); i++){
                            String name = array.getString(i);
                            String id = UUID.randomUUID().toString();
                            ContentValues values = new ContentValues();
                            values.put("edcidLogin", edcidLogin);
                            values.put("id", id);
                            values.put("Name", name);
                            db.insert("EstimatorCalendarMonthlyOccurWeekDay", null, values);
                        }
                    }

                    // This is the only commit point. Every delete and insert above becomes
                    // permanent only if execution gets this far.
                    db.setTransactionSuccessful();
                }else{
                    // A status other than "ok" leaves the transaction unmarked. Nothing has been
                    // written at that point, so the existing catalogs stay as they were.
                    Log.e("MoveDBHelper", "Catalog jobs download error");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The transaction must end before the database is closed. Later calls reopen the
                // database through getReadableDatabase or getWritableDatabase.
                db.endTransaction();
                db.close();
            }
        }
    }
}
