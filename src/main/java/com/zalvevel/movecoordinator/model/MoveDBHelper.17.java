package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Local SQLite store for the app. Each deleteX method empties one table in its own transaction and
 * prints, rather than rethrows, any SQLiteException raised after the database is open.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    int i;

    /**
     * Used by deleteTask(String, String) for the server call and by deleteFiles for removing
     * stored files; both need it set before they run.
     */
    private Context _context;

    /**
     * Marks the task as deleted locally and, if a row was changed,
     * reports the deletion to the server.
     */
    public void deleteTask(String taskId, String shipmentId) {
        // Copies of the arguments are used for the server call, while the update binds the
        // originals; both hold the same values.
        String id = taskId;
        String sId = shipmentId;

        // The database is opened outside the try, so an SQLiteException while opening reaches the
        // caller; errors inside the try are only printed, and the method returns normally either
        // way.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("Deleted", 1);
            // This is a soft delete: the row stays and only its Deleted flag becomes 1. Both the
            // id and the shipment must match, so a task id under another shipment changes nothing
            // and count stays 0.
            int count = db.update(
                    "Tasks",
                    cv,
                    "Id=? AND shipmentId=?",
                    new String[]{taskId, shipmentId});
            // The server is told only when a local row was flagged, so unknown ids never reach it.
            // The call runs before the transaction is marked successful, so the server is notified
            // before the local change commits and is not told again if the commit does not happen.
            if (count > 0) {
                RestFulClient.deleteTask(_context, sId, id);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch(SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteShipments() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Shipments", null, null);
            db.delete("Shipments", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteDates() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Dates", null, null);
            db.delete("Dates", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteLocations() {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete("Locations", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every task row outright and tells the server nothing, unlike the two-argument
     * deleteTask, which only flags one task and reports it.
     */
    public void deleteTask() {
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();
            db.delete("Tasks", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteTaskType() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("TaskType", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteNotes() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Notes", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWeights() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Weights", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteMyInfo() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("MyInfo", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteDocuments() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Documents", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteStatuses() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Statuses", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteChat() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("ChatHistory", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteVersion() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("VersionParameters", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteGroupBy() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("GroupBy", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteOperators() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("operators", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteType() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Type", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteFieldsValues() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("FieldsValues", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteFields() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Fields", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The table name starts with an underscore.
     */
    public void deleteValues() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("_Values", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteFiltersChild() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("FiltersChild", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The subquery needs the app-created rows still in Filters, so run this before any call that
     * clears Filters; with no app filters left, every child row goes. Rows whose filterId is NULL
     * survive whenever the subquery returns at least one row, because NULL NOT IN a non-empty list
     * is never true.
     */
    public void deleteFiltersChildFromServer() {
        // Keeps only the children of filters created in the app
        String cmd = "delete from " + "FiltersChild" +
                " where filterId not in (select Id from Filters f where f._from = 'app')";
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.execSQL(cmd);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only this filter's children whose status is "delete" or "save"; children with any
     * other status are kept.
     */
    public void deleteFiltersChild(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] whereArgs = {id, "delete", "save"};
        try {
            db.beginTransaction();
            db.delete("FiltersChild", "filterId=? AND (status=? OR status=?)", whereArgs);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only this module's filters with status "save"; their FiltersChild rows are left in
     * place.
     */
    public void deleteFilters(String moduleId) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] whereArgs = {moduleId, "save"};
        try {
            db.beginTransaction();
            db.delete("Filters", "module=? AND status=?", whereArgs);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only filters that came from the server, keeping app-created ones, the same split
     * deleteFiltersChildFromServer makes for child rows.
     */
    public void deleteFiltersFromServer() {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] whereArgs = {"server"};
        try {
            db.beginTransaction();
            db.delete("Filters", "_from=? ", whereArgs);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteFilters() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Filters", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The table is DeviceParameter, not a table named after the method.
     */
    public void deleteParameters() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("DeviceParameter", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteCoordinators() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Coordinators", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteShipmentCoordinators() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("ShipmentsCoordinators", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteTaskCoordinators() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("TaskCoordinator", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWarehouseStorages() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WarehouseStorage", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWarehouseUnits() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WarehouseUnits", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSD_Warehouse() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSD_Warehouse", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSD_Bay() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSD_Bay", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSD_Row() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSD_Row", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSD_Tier() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSD_Tier", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSD_ShipmentPiece() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSD_ShipmentPiece", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSD_SP_RowType() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSD_SP_RowType", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSDetail() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSDetail", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSShipment() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSShipments", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSS_P_RowType() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSS_P_RowType", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears WSShipment_Pieces, not a table named after the method.
     */
    public void deleteWSS_Pieces() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSShipment_Pieces", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteTiers() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Tiers", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteRows() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Rows", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteBays() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Bays", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWarehouse() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("Warehouse", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteCatalogRowTypes() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("CatalogRowTypes", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteCatalogStoragesType() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("CatalogStorageTypes", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteCatalogWarehouseLabels() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("CatalogWarehouseLabels", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSWarehouse() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSWarehouse", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteWSStorageType() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("WSStorageType", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteDocumentTemplate() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete("DocumentTemplate", null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current local time as 14 digits, year first, so the strings sort in time order.
     * HH is the 24-hour clock, so five past two in the afternoon gives 1405 for hour and minute.
     * Locale.US keeps ASCII digits whatever the device language, and the device default time zone
     * applies.
     */
    public String getDate() {
        String dateFormat = "yyyyMMddHHmmss";
        // A new formatter on every call avoids sharing SimpleDateFormat, which is not thread-safe,
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        Date creationDate = new Date();
        return sdf.format(creationDate);
    }

    /**
     * Removes the app's private files named in the Documents table. The names come from that
     * table, so this must run before deleteDocuments; deleteAllTables does not call it, and
     * clearing Documents first leaves the files on disk with nothing pointing at them.
     */
    public void deleteFiles() {
        SQLiteDatabase mDatabase = getReadableDatabase();

        Cursor cursor =  mDatabase.query("Documents",
                null, null,
                null, null, null, null);

        if(cursor != null){
            Log.d("MoveDBHelper", "amount file delete: " + cursor.getCount());
            // Counts rows, not successful deletions, so a gap in the logged numbers marks a file
            // that was missing or could not be removed.
            int i = 1;
            while (cursor.moveToNext()) {
                String fileName = cursor.getString
                        (cursor.getColumnIndex("filename"));
                Log.d("MoveDBHelper", "file delete: " + fileName);
                // deleteFile returns false for a file that does not exist, which is only logged;
                // the loop moves on to the next row.
                if (_context.deleteFile(fileName)) {
                    Log.d("MoveDBHelper", "file #: " + i);
                }
                i++;
            }
            cursor.close();
        }
    }

    public void deleteModules() {
        SQLiteDatabase mDatabase = getWritableDatabase();
        try {
            mDatabase.beginTransaction();
            mDatabase.delete("Module", null, null);
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        }
        catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call commits or fails on its own, and each catches its own SQLiteException, so a
     * failure in one table leaves the earlier tables cleared and the later ones are still
     * attempted. Stored document files are not removed here.
     */
    public void deleteAllTables() {
        deleteWSD_SP_RowType();
        deleteWSD_ShipmentPiece();
        deleteWSD_Warehouse();
        deleteWSD_Bay();
        deleteWSD_Row();
        deleteWSD_Tier();
        deleteWSDetail();
        deleteWSS_P_RowType();
        deleteWSStorageType();
        deleteWSS_Pieces();
        deleteWSShipment();
        deleteWSWarehouse();
        deleteWarehouseStorages();
        deleteWarehouse();
        deleteBays();
        deleteRows();
        deleteTiers();
        deleteWarehouseUnits();
        deleteCatalogRowTypes();
        deleteCatalogStoragesType();
        deleteCatalogWarehouseLabels();
        // Child filter rows are cleared before their parent Filters rows.
        deleteFiltersChild();
        deleteFilters();
        deleteValues();
        deleteFieldsValues();
        deleteFields();
        deleteOperators();
        deleteType();
        deleteGroupBy();
        deleteVersion();
        deleteNotes();
        deleteTask();
        deleteDates();
        deleteLocations();
        deleteDocuments();
        deleteStatuses();
        deleteWeights();
        deleteMyInfo();
        deleteShipments();
        deleteTaskType();
        deleteCoordinators();
        deleteShipmentCoordinators();
        deleteTaskCoordinators();
        deleteChat();
        deleteParameters();
        deleteLogin();
        deleteDocumentTemplate();
        deleteShipmentIndex();
        deleteModules();
    }

}
