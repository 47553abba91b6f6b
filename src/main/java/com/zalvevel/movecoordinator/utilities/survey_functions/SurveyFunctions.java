/*
 * Stores and reads survey data in the app's local SQLite database through the helper built in the
 * constructor. Most methods open their own readable or writable handle, keep it in the shared
 * sqliteDB field, run one query or one short transaction, and close the handle before returning.
 * Lookups turn an empty result into a default such as -1, 0.0, "", false, null or an empty list.
 * The jobs and jobsBySync methods take a server JSON response and write Jobs, InventorySpecialist
 * and CalendarEvents rows inside one transaction on sqliteDB2, and they also create device
 * calendar events through EventsCalendar. The existsEvent, existsSpecialits and existsEventId
 * lookups and crudEventsCalendar work on a handle the caller passes in and leave it open, so the
 * sync methods can use them mid-transaction.
 */
package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

import java.util.ArrayList;
import java.util.List;
import android.util.Log;
import com.zalvevel.movecoordinator.survey.CalendarEventItem;
import com.zalvevel.movecoordinator.utilities.EventsCalendar;
import com.zalvevel.movecoordinator.utilities.Util;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.zalvevel.movecoordinator.survey.CompanyParameterItem;
import java.util.HashMap;
import com.zalvevel.movecoordinator.survey.BillingFuelItem;

/**
 * Each call opens and closes its own handles through the helper, so an instance keeps no open
 * database between calls; only the last handle used stays in the fields.
 */
public class SurveyFunctions {

    private final String TAG = "SurveyFunctions";

    /**
     * Helper every method asks for a handle; created once per instance from the context given to
     * the constructor.
     */
    private MoveDBHelper db;
    private Context context;
    /**
     * sqliteDB holds the handle of whichever call ran last and is overwritten by the next one;
     * sqliteDB2 is used only by jobs and jobsBySync, which read through sqliteDB and write through
     * sqliteDB2.
     */
    private SQLiteDatabase sqliteDB, sqliteDB2;

    /**
     * The context is also kept for EventsCalendar and Util.checkPermissionCalendar in the two job
     * sync methods.
     */
    public SurveyFunctions(Context context) {
        this.context = context;
        db = new MoveDBHelper(this.context);
    }

    /**
     * Returns one item per EstimatorCalendarScheduleType row of the login, holding its id and Name
     * with an empty third value; the list is empty when no row matches.
     */
    public List<ItemToTimeOff> getScheduleType(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
        // Null columns selects every column; the login is bound as an argument rather than joined
        // into the SQL text.
        Cursor cursor = sqliteDB.query("EstimatorCalendarScheduleType", null, where, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                // With no rows the loop is skipped and the empty list is returned, never null.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("Name"));

                        // Schedule types carry no color here, so the third value is empty;
                        // getCalendarColor is the only reader that fills it.
                        itemToTimeOff.add(new ItemToTimeOff(id, name, ""));
                    }
                }
            }
        } catch (SQLiteException e) {
            // An SQLiteException while reading is printed and the items gathered so far are still
            // returned.
            e.printStackTrace();
        } finally {
            // The strings were already copied into the list, so closing the handle and cursor here
            // does not affect the result.
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return itemToTimeOff;
    }

    /**
     * Returns one item per EstimatorCalendarColor row of the login, with id, Name and the
     * BackgroundColor text as the third value.
     */
    public List<ItemToTimeOff> getCalendarColor(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
        Cursor cursor = sqliteDB.query("EstimatorCalendarColor", null, where, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("Name"));
                        // BackgroundColor is read as text and passed on unchanged; no parsing
                        // happens here.
                        String backgroundColor = cursor.getString(cursor.getColumnIndex("BackgroundColor"));

                        itemToTimeOff.add(new ItemToTimeOff(id, name, backgroundColor));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return itemToTimeOff;
    }

    /**
     * Returns id and Name of each EstimatorCalendarRecurringOccur row of the login, in the order
     * the query yields them, with an empty third value.
     */
    public List<ItemToTimeOff> getRecurring(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
        Cursor cursor = sqliteDB.query("EstimatorCalendarRecurringOccur", null, where, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("Name"));
                        itemToTimeOff.add(new ItemToTimeOff(id, name, ""));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return itemToTimeOff;
    }

    /**
     * Reads EstimatorCalendarMonthlyOccurDay without an ORDER BY; getRecurringDay reads the same
     * table sorted by Name.
     */
    public List<ItemToTimeOff> getMonthly(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
        Cursor cursor = sqliteDB.query("EstimatorCalendarMonthlyOccurDay", null, where, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("Name"));
                        itemToTimeOff.add(new ItemToTimeOff(id, name, ""));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return itemToTimeOff;
    }

    /**
     * Reads EstimatorCalendarMonthlyOccurWeekDay without an ORDER BY; getRecurringMonthly reads
     * the same table sorted by Name.
     */
    public List<ItemToTimeOff> getMonthlyDay(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
        Cursor cursor = sqliteDB.query("EstimatorCalendarMonthlyOccurWeekDay", null, where, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("Name"));
                        itemToTimeOff.add(new ItemToTimeOff(id, name, ""));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return itemToTimeOff;
    }

    /**
     * Same table and fields as getMonthlyDay, but ordered by Name.
     */
    public List<ItemToTimeOff> getRecurringMonthly(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
        // The "Name ASC" order argument is the only difference from getMonthlyDay's query.
        Cursor cursor = sqliteDB.query("EstimatorCalendarMonthlyOccurWeekDay", null, where, whereArgs, null, null, "Name ASC");
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("Name"));
                        itemToTimeOff.add(new ItemToTimeOff(id, name, ""));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return itemToTimeOff;
    }

    /**
     * Same table and fields as getMonthly, but ordered by Name.
     */
    public List<ItemToTimeOff> getRecurringDay(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
        // Sorting by Name here is the only difference from getMonthly's query.
        Cursor cursor = sqliteDB.query("EstimatorCalendarMonthlyOccurDay", null, where, whereArgs, null, null, "Name ASC");
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("Name"));
                        itemToTimeOff.add(new ItemToTimeOff(id, name, ""));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return itemToTimeOff;
    }

    /**
     * Returns the count stored in the Pack row for these five keys, or -1 when no row exists, so a
     * missing row is told apart from a saved count of 0; the first needs an insert (addOrEdit 0 in
     * saveCartonItemsPerRoom), the second an update (1).
     */
    public int getCartonsPerRooms(String edcidLogin, String sref, String roomId, String itemIdKey, String typePackage) {
        String[] columns = new String[]{"count"};
        sqliteDB = db.getReadableDatabase();
        // sref is matched against the edcid column and typePackage against typePack; Pack uses
        // typePack, while DetailsItemPack calls the same value typePackage.
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=?";
        String whereArgs[] = {edcidLogin, sref, roomId, itemIdKey, typePackage};
        Cursor cursor = sqliteDB.query("Pack", columns, where, whereArgs, null, null, null);
        int count = -1;
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Only the first matching row is read; any further rows with the same keys are
                    // ignored.
                    if (cursor.moveToNext()) {
                        count = cursor.getInt(cursor.getColumnIndex("count"));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return count;
    }

    // addOrEdit: 0 inserts a new row, 1 updates the count of the existing one
    public void saveCartonItemsPerRoom(String edcidLogin, String sref, String roomId, String item_id, String packTypeName, int quantity, int addOrEdit) {
        // The write runs in a transaction even though it is a single statement, so it either lands
        // whole or not at all.
        try {
            sqliteDB = db.getWritableDatabase();
            sqliteDB.beginTransaction();

            // The same five keys as getCartonsPerRooms, so an update here changes the row that
            // method reads.
            String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=?";
            String whereArgs[] = {edcidLogin, sref, roomId, item_id, packTypeName};
            ContentValues cv = new ContentValues();
            switch (addOrEdit) {
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("edcid", sref);
                    cv.put("roomId", roomId);
                    cv.put("itemId", item_id);
                    cv.put("typePack", packTypeName);
                    // New rows start with editEachItem as the text "false", not a boolean.
                    cv.put("editEachItem", "false");
                    cv.put("count", quantity);
                    sqliteDB.insert("Pack", null, cv);
                    break;
                case 1:
                    // An update rewrites only count; the other columns keep what the insert
                    // stored.
                    cv.put("count", quantity);
                    // An update that matches no row changes nothing and raises no error, which is
                    // why -1 from getCartonsPerRooms should lead to addOrEdit 0.
                    sqliteDB.update("Pack", cv, where, whereArgs);
                    break;
                // Any other addOrEdit value writes nothing but still commits the empty
                // transaction.
                default:
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            // The transaction is ended here on success, so the inTransaction check in finally
            // skips a second end.
            sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
        } finally {
            // After a caught lock exception the transaction was never marked successful, so ending
            // it here rolls the write back.
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
        }

    }

    /**
     * True when a DetailsItemPack row with status 'save' exists for these keys; rows soft-deleted
     * to 'delete' by saveDetailtsItemPack or saveDetailtsItemPack2 do not count.
     */
    public boolean getDetailsItemIdPack(String edcidLogin, String sref, String roomId, String item_id, int itemIdKey, String packTypeName) {
        boolean details = false;
        sqliteDB = db.getReadableDatabase();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=? AND status='save' AND typePackage=?";
        // itemIdKey is passed as its decimal text, since every selection argument is a string;
        // e.g. 3 becomes "3".
        String whereArgs[] = {edcidLogin, sref, roomId, item_id, String.valueOf(itemIdKey), packTypeName};
        Cursor cursor = sqliteDB.query("DetailsItemPack", null, where, whereArgs, null, null, null);

        try {
            if (cursor != null) {
                // Only the number of rows is checked; no column is read.
                if (cursor.getCount() > 0) {
                    details = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return details;
    }

    /**
     * Returns cubicFeet of the CatalogCartons row with this ID for the login, or 0.0 when none
     * exists, which a caller cannot tell apart from a carton stored with 0.0.
     */
    public double getCubicFeetFromCatalogCartons(String edcidLogin, String cartonTypeKey) {
        sqliteDB = db.getReadableDatabase();
        String[] columns = new String[] {"cubicFeet"};
        String where = "edcidLogin=? AND ID=?";
        String whereArgs[] = {edcidLogin, cartonTypeKey};
        Cursor cursor = sqliteDB.query("CatalogCartons", columns, where, whereArgs, null, null, null);
        double cubicFeet = 0.0;

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // If several rows share the ID, the first one returned wins.
                    if (cursor.moveToNext()) {
                        cubicFeet = cursor.getDouble(cursor.getColumnIndex("cubicFeet"));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return cubicFeet;
    }

    /**********
     * PUBLIC *
     **********/
    //region Items Management

    public double getCubicFeetFromCatalogItems(String edcidLogin , String id) {

        // Returns cubicFeet of the CatalogItem row with this ID for the login; 0.0 both when
        // nothing matches and when the stored value is 0.0.
        double result = 0.0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CatalogItem",
                new String[]{"cubicFeet"},
                "edcidLogin=? AND ID=?",
                new String[]{edcidLogin, id}, null, null, null);
        try {
            if (cursor != null){
                if (cursor.getCount() > 0){
                    // Only the first matching row is read.
                    if (cursor.moveToNext()){
                        result = cursor.getDouble(cursor.getColumnIndex("cubicFeet"));

                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return result;
    }

    /**
     * Inserts a favorite row without checking for an existing one; existsFavoriteItemLocal is the
     * way to check first, since repeated calls can store the same triple more than once.
     */
    public void insertFavoriteItems_Local(String edcidLogin, String roomEdcid, String itemEdcid, String selected) {

        // The handle is opened before the try, so a failure to open it reaches the caller.
        sqliteDB = db.getWritableDatabase();

        try {
            sqliteDB.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put("edcidLogin", edcidLogin);
            contentValues.put("roomEdcid", roomEdcid);
            contentValues.put("itemEdcid", itemEdcid);
            // selected is stored as the text given; this method does not interpret it.
            contentValues.put("selected", selected);
            // insert reports a failed row by returning -1 rather than throwing, and that value is
            // not checked here.
            sqliteDB.insert("CatalogsFavoriteItemsLocal", null, contentValues);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // The inTransaction check ends a transaction only when an exception skipped the normal
            // end; without setTransactionSuccessful that end rolls back.
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * True when any CatalogsFavoriteItemsLocal row matches login, room and item, whatever its
     * selected value.
     */
    public boolean existsFavoriteItemLocal(String edcidLogin, String roomEdcid, String itemEdcid) {

        boolean result = false;
        sqliteDB = db.getReadableDatabase();
        // This is the overload with a limit argument, passed as null, so all matching rows are
        // counted.
        Cursor cursor = sqliteDB.query("CatalogsFavoriteItemsLocal",
                null,
                "edcidLogin=? AND roomEdcid=? AND itemEdcid=?",
                new String[]{edcidLogin, roomEdcid, itemEdcid}, null, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    result = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return result;
    }
    //endregion

    //region Item Management
    public void saveItems(String edcidLogin, String edcid, String roomId, String itemId, String visible, int count, String editEachItem, int varSwitch) {

        // varSwitch 0 inserts a full Item row and 1 updates only its visible value; any other
        // value writes nothing.
        sqliteDB = db.getWritableDatabase();
        // The transaction is begun before the try, so an exception from beginTransaction itself is
        // not handled by this method.
        sqliteDB.beginTransaction();

        // These arguments are used only by the update in case 1; the insert takes its values from
        // the ContentValues.
        String[] whereArgs = {edcidLogin, edcid, roomId, itemId};
        ContentValues contentValues = new ContentValues();

        try {
            switch (varSwitch) {
                case 0: {
                    contentValues.put("edcidLogin", edcidLogin);
                    contentValues.put("edcid", edcid);
                    contentValues.put("roomId", roomId);
                    contentValues.put("itemId", itemId);
                    contentValues.put("count", count);
                    contentValues.put("visible", visible);
                    // editEachItem is stored as the given text alongside count and visible;
                    // saveItem later rewrites count and editEachItem together.
                    contentValues.put("editEachItem", editEachItem);
                    sqliteDB.insert("Item", null, contentValues);
                    break;
                }
                case 1: {
                    // Case 1 touches only visible; count and editEachItem stay as stored.
                    contentValues.put("visible", visible);
                    sqliteDB.update("Item", contentValues, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", whereArgs);
                    break;
                }
                default:
                    break;
            }
            // Reached for every varSwitch value, so an unknown value commits an empty transaction.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns editEachItem of the first Item row for these keys, or "" when no row matches; a NULL
     * column comes back as null from getString.
     */
    public String getEachItem(String edcidLogin, String edcid, String roomId, String itemId) {

        String editEachItem = "";
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("Item",
                null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId}, null, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Only the first matching row is read.
                    if (cursor.moveToNext()) {
                        editEachItem = cursor.getString(cursor.getColumnIndex("editEachItem"));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return editEachItem;
    }

    /**
     * Rewrites count of the Item row for these keys and returns the number of rows changed; 0
     * means no row matched and nothing is inserted here, which takes saveItems with varSwitch 0.
     */
    public int saveItemPerRoom(String edcidLogin, String edcid, String roomId, String itemId, int count) {

        sqliteDB = db.getWritableDatabase();
        // There is no try here, so any exception from the update leaves the method before the
        // transaction ends or the handle closes.
        sqliteDB.beginTransaction();
        String[] whereArgs = {edcidLogin, edcid, roomId, itemId};
        ContentValues contentValues = new ContentValues();
        contentValues.put("count", count);
        int result = sqliteDB.update("Item", contentValues, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", whereArgs);
        // Logs the number of updated rows, e.g. "saveItemPerRoom: 1" when one row changed.
        Log.d("SurveyFunctions", "saveItemPerRoom: " + result);
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }
        return result;
    }

    //endregion

    //region Details Items Management

    public boolean existsDetailsItemId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {

        // True when any DetailsItem row matches, whatever its status, so rows soft-deleted by
        // saveDetailtsItem op 2 still count, unlike the pack and bulky checks that require 'save'.
        boolean result = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("DetailsItem",
                null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    result = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return result;
    }

    public void saveDetailtsItemPack(String edcidLogin, String edcid, String roomId, String itemId,
                                     int detailsItemId, String typePack, double cubicFeet, String noGo,
                                     String contentList, String noteList, String metadata, int varSwitch) {

        // varSwitch 0 inserts, 1 updates the details, 2 sets status 'delete', 3 sets it back to
        // 'save'; other values write nothing.
        sqliteDB = db.getWritableDatabase();
        // Argument order follows the update clause, with typePackage before detailsItemId;
        // swapping them would match no row.
        String[] whereArgs = {edcidLogin, edcid, roomId, itemId, typePack, String.valueOf(detailsItemId)};
        ContentValues contentValues = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (varSwitch) {
                case 0: {
                    contentValues.put("edcidLogin", edcidLogin);
                    contentValues.put("edcid", edcid);
                    contentValues.put("roomId", roomId);
                    contentValues.put("itemId", itemId);
                    contentValues.put("detailsItemId", detailsItemId);
                    contentValues.put("typePackage", typePack);
                    contentValues.put("cubicFeet", cubicFeet);
                    contentValues.put("noGo", noGo);
                    contentValues.put("contentList", contentList);
                    contentValues.put("noteList", noteList);
                    // The metadata parameter is stored in the editEachItem column.
                    contentValues.put("editEachItem", metadata);
                    // New rows start as 'save', so getDetailsItemIdPack and getDetailsItemsPack
                    // see them at once.
                    contentValues.put("status", "save");
                    sqliteDB.insert("DetailsItemPack", null, contentValues);
                    break;
                }
                case 1: {
                    // typePackage is rewritten with the same value that selected the row, so the
                    // row keeps its key.
                    contentValues.put("typePackage", typePack);
                    contentValues.put("cubicFeet", cubicFeet);
                    contentValues.put("noGo", noGo);
                    contentValues.put("contentList", contentList);
                    contentValues.put("noteList", noteList);
                    contentValues.put("editEachItem", metadata);
                    sqliteDB.update("DetailsItemPack", contentValues,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?", whereArgs);
                    break;
                }
                case 2: {
                    // A soft delete keeps the row, so case 3 can restore it;
                    // deleteDetailsItemPackId removes it for good.
                    contentValues.put("status", "delete");
                    sqliteDB.update("DetailsItemPack", contentValues,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?", whereArgs);
                    break;
                }
                case 3: {
                    // Restoring sets only status; the detail values saved before the delete are
                    // kept.
                    contentValues.put("status", "save");
                    sqliteDB.update("DetailsItemPack", contentValues,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?", whereArgs);
                    break;
                }
                default:
                    break;
            }
            // Every path through the switch reaches here, so an unknown varSwitch commits an empty
            // transaction.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns editEachItem of the first Pack row for these keys, or "" when none matches.
     */
    public String getItemPack(String edcidLogin, String edcid, String roomId, String itemId, String typePack) {

        String editEachItem = "";
        sqliteDB = db.getReadableDatabase();
        // The spaces before each "=?" change nothing; the clause matches the same five columns as
        // getCartonsPerRooms.
        Cursor cursor = sqliteDB.query("Pack",
                null,
                "edcidLogin =? AND edcid =? AND roomId =? AND itemId =? AND typePack =?",
                new String[]{edcidLogin, edcid, roomId, itemId, typePack}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        editEachItem = cursor.getString(cursor.getColumnIndex("editEachItem"));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return editEachItem;
    }
    //endregion

    //region Bulky Data

    public int getBulkyPerRooms(String edcidLogin, String edcid, String roomId, String itemId) {

        // Returns the Bulky count for the item in the room, or -1 when no Bulky row exists, so a
        // missing row is told apart from a stored 0.
        int count = -1;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("Bulky",
                new String[]{"count"},
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Only the first matching row is read.
                    if (cursor.moveToNext()) {
                        count = cursor.getInt(cursor.getColumnIndex("count"));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return count;
    }

    public void saveBulkyPerRooms(String edcidLogin, String edcid, String roomId, String itemId, int count, int varSwitch) {

        // varSwitch 0 inserts a Bulky row and 1 updates its count; there is no try, so an
        // exception leaves the transaction and handle to the caller's failure path.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();

        String[] whereArgs = {edcidLogin, edcid, roomId, itemId};
        ContentValues contentValues = new ContentValues();
        switch (varSwitch) {
            case 0: {
                contentValues.put("edcidLogin", edcidLogin);
                contentValues.put("edcid", edcid);
                contentValues.put("roomId", roomId);
                contentValues.put("itemId", itemId);
                contentValues.put("count", count);
                // New bulky rows start with editEachItem as the text "false", as Pack rows do.
                contentValues.put("editEachItem", "false");
                sqliteDB.insert("Bulky", null, contentValues);
                break;
            }
            case 1: {
                // Update rewrites only count; the row must exist, which a -1 from getBulkyPerRooms
                // rules out.
                contentValues.put("count", count);
                sqliteDB.update("Bulky", contentValues, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", whereArgs);
                break;
            }
            default:
                break;
        }

        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if (sqliteDB != null && sqliteDB.isOpen()) {
            sqliteDB.close();
        }

    }
    //endregion


    public boolean getExistsDetailsItemIdBulky(String edcidLogin,   String edcid, String roomId, String itemId,
                                               int detailsItemId){

        // True only for a DetailsItemBulky row with status 'save'; rows marked 'delete' are
        // ignored.
        sqliteDB = db.getReadableDatabase();
        boolean exists = false;
        // 'save' is a literal in the SQL, so the five arguments bind only the key columns.
        Cursor c = sqliteDB.query("DetailsItemBulky",null,
                        "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND status='save' " +
                                "AND detailsItemId=?",
                        new String[]{edcidLogin, edcid, roomId, itemId,  String.valueOf(detailsItemId)}
                        ,null,null,null);
        try {
           if(c != null) {
               if (c.getCount() > 0) {
                   exists = true;
               }
           }
        } catch (SQLiteException e) {
            e.printStackTrace();

        }finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return exists;
    }

    /**
     * Returns editEachItem of the first Bulky row for these keys, or "" when none matches.
     */
    public String getEachItemBulky(String edcidLogin,  String edcid,String roomId,String itemId){
        String editEachItem = "";
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("Bulky",null,
                        "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
                        new String[]{edcidLogin, edcid, roomId, itemId}
                        ,null,null,null);
        try {
            if (c != null) {
                if (c.getCount() > 0) {
                    // only the first matching row is read
                    if (c.moveToNext()) {
                        editEachItem = c.getString(c.getColumnIndex("editEachItem"));
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return editEachItem;
    }

    public void saveDetailtsItemBulky(String edcidLogin,   String edcid, String roomId, String itemId,
                                      int detailsItemId, double cubicFeet, String noGo, String noteList,
                                      double lenght, double width, double height, String editEachItem,
                                      int op) {
        // op 0 inserts, 1 updates the measures and notes, 2 sets status 'delete', 3 sets it back
        // to 'save'.
        sqliteDB = db.getWritableDatabase();
        // DetailsItemBulky rows are keyed by five columns, without a package type.
        String whereClause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
        String[] whereArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};
        ContentValues values = new ContentValues();
        try {
            sqliteDB.beginTransaction();
            switch (op) {
                case 0://insert

                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", edcid);
                    values.put("roomId", roomId);
                    values.put("itemId", itemId);
                    // detailsItemId is stored as an integer but matched in the update clause as
                    // its text, e.g. 4 as "4".
                    values.put("detailsItemId", detailsItemId);
                    values.put("cubicFeet", cubicFeet);
                    values.put("noteList", noteList);
                    values.put("noGo", noGo);
                    values.put("lenght",lenght);
                    values.put("width",width);
                    values.put("height",height);
                    values.put("editEachItem",editEachItem);
                    // Inserted rows start as 'save', so getExistsDetailsItemIdBulky finds them.
                    values.put("status", "save");
                    sqliteDB.insert("DetailsItemBulky", null, values);
                    break;
                case 1://update

                    // The update keeps the key columns and status; only measures, notes and
                    // editEachItem change.
                    values.put("cubicFeet", cubicFeet);
                    values.put("noteList", noteList);
                    values.put("noGo", noGo);
                    values.put("lenght",lenght);
                    values.put("width",width);
                    values.put("height",height);
                    values.put("editEachItem",editEachItem);
                    sqliteDB.update("DetailsItemBulky", values, whereClause, whereArgs);

                    break;
                case 2://delete

                    // A soft delete keeps the row for op 3 to restore; deleteDetailsItemBulkyId
                    // removes it for good.
                    values.put("status", "delete");

                    sqliteDB.update("DetailsItemBulky", values, whereClause, whereArgs);
                    break;
                case 3://recover
                    values.put("status", "save");
                    sqliteDB.update("DetailsItemBulky", values, whereClause, whereArgs);
                    break;
                default:
                    break;
            }
            // Reached for any op, so an unknown op commits an empty transaction.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    public void saveDetailtsItem(String edcidLogin,   String edcid, String roomId, String itemId,
                                  int detailsItemId, double cubicFeet, String noGo, String noteList,
                                  String editEachItem, int op) {
        // op 0 inserts, 1 updates, 2 marks 'delete', 3 marks 'save', each on DetailsItem, and each
        // result is logged.
        sqliteDB = db.getWritableDatabase();
        String whereClause = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?";
        String[] whereArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};

        try {
            sqliteDB.beginTransaction();
            ContentValues values = new ContentValues();
            switch (op) {
                // Unlike saveDetailtsItem2, this insert writes no weightDefault, so that column
                // keeps its default.
                case 0://insert

                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", edcid);
                    values.put("roomId", roomId);
                    values.put("itemId", itemId);
                    values.put("detailsItemId", detailsItemId);
                    values.put("cubicFeet", cubicFeet);
                    values.put("noGo", noGo);
                    values.put("noteList", noteList);
                    values.put("editEachItem",editEachItem);
                    values.put("status", "save");
                    // insert returns the new row id, or -1 when the row was not stored.
                    long r0 = sqliteDB.insert("DetailsItem", null, values);
                    Log.d("SurveyFunctions","saveDetailtsItem OK: "+ r0);
                    break;
                case 1://update

                    values.put("cubicFeet", cubicFeet);
                    values.put("noGo", noGo);
                    values.put("noteList", noteList);
                    values.put("editEachItem",editEachItem);
                    // update returns the number of changed rows; 0 means no DetailsItem row had
                    // these keys.
                    long r1 = sqliteDB.update("DetailsItem", values, whereClause, whereArgs);

                    Log.d("SurveyFunctions","saveDetailtsItem OK update: "+ r1);
                    break;
                case 2://delete

                    values.put("status", "delete");
                    // Soft delete: the row stays, so existsDetailsItemId still reports it.
                    long r2 = sqliteDB.update("DetailsItem", values, whereClause, whereArgs);
                    Log.d("SurveyFunctions","saveDetailtsItem OK delete: "+ r2);
                    break;
                case 3://recover
                    values.put("status", "save");
                    long r3 = sqliteDB.update("DetailsItem", values, whereClause, whereArgs);
                    Log.d("SurveyFunctions","saveDetailtsItem OK save: "+ r3);
                    break;
                default:
                    break;
            }
            // Every op value reaches the commit, including unknown ones.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }
    public void deleteTempDetailsItemPackId(String edcidLogin,  String edcid, String roomId, String itemId,
                                            String typePack, int detailsItemId){
        // Removes the working copy in TempItemPack, where the package column is typePack rather
        // than typePackage.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        // The row is removed outright; no status column is involved.
        sqliteDB.delete("TempItemPack","edcidLogin=? AND edcid=? AND roomId=? AND itemId=?" +
                        " AND typePack=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,typePack,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }



    public void deleteDetailsItemPackId(String edcidLogin,  String edcid, String roomId, String itemId,
                                        String typePack, int detailsItemId){
        // Hard delete of the DetailsItemPack row, unlike the soft delete in saveDetailtsItemPack
        // varSwitch 2.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("DetailsItemPack","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? " +
                        "AND typePackage=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,typePack,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }


    public List<String> getAllPicturePackDetailId(String edcidLogin,  String edcid, String roomId, String itemId,
                                                  int detailsItemId, String typePackage){
        // Returns the pictureName of every PictureItemPack row for this detail; empty when none.
        sqliteDB = db.getReadableDatabase();
        List<String>  values = new ArrayList<>();
        // Argument order follows the clause, with detailsItemId before typePackage.
        String[] whereArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId),
                typePackage};
        Cursor c = sqliteDB.query("PictureItemPack",null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?" +
                        " AND typePackage=?"
                ,whereArgs,
                null,null,null);
        try {
            if(c != null){
                if(c.getCount() > 0){
                    while(c.moveToNext()){
                        String s1 = c.getString(c.getColumnIndex("pictureName"));
                        values.add(s1);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return values;
    }

    public void deletePicturePackDetailId(String edcidLogin,  String edcid, String roomId, String itemId,
                                          String typePack, int detailsItemId){
        // Removes picture rows only; read the names first with getAllPicturePackDetailId if they
        // are needed afterwards.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("PictureItemPack","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? " +
                        "AND typePackage=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,typePack,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public void deleteItemPack(String edcidLogin,  String edcid, String roomId, String itemId, String typePack) {
        // After this delete getCartonsPerRooms returns -1 for the same keys, so the next save
        // needs an insert again.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("Pack","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=?",
                new String[]{edcidLogin, edcid, roomId, itemId, typePack});

        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();

        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public void deleteTempDetailsItemId(String edcidLogin,  String edcid, String roomId, String itemId,
                                         int idSec){
        // Removes the TempDetailsItem row; idSec is matched against detailsItemId.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("TempDetailsItem","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,String.valueOf(idSec)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public void deleteDetailsItemId(String edcidLogin,  String edcid, String roomId, String itemId,
                                    int idSec){
        // Hard delete of the DetailsItem row; after it existsDetailsItemId returns false.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("DetailsItem","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId ,String.valueOf(idSec)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }


    public List<String> getAllPictureItemDetailsId(String edcidLogin,  String edcid
            , String roomId, String itemId,
                                                    int detailsItemId){
        // Returns the pictureName of every PictureItem row for the detail; empty when none.
        sqliteDB = db.getReadableDatabase();
        List<String>  picturesDB=new ArrayList<>();
        Cursor c = sqliteDB.query("PictureItem",null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?"
                ,new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)},null
                ,null,null);
        try {
            if(c != null){
                if(c.getCount() > 0){
                    while(c.moveToNext()){
                        String strName = c.getString(c.getColumnIndex("pictureName"));
                        picturesDB.add(strName);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if(c!=null && !c.isClosed()){
                c.close();
            }
            if(sqliteDB!=null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
        return picturesDB;
    }

    public void deletePictureItemDetailId(String edcidLogin,  String edcid
            , String roomId, String itemId,
                                          int detailsItemId){
        // Removes PictureItem rows for the detail; the names are no longer readable afterwards.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("PictureItem","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?"
                ,new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public void deleteTempDetailsItemBulkyId(String edcidLogin,  String edcid
            , String roomId, String itemId,
                                              int detailsItemId){
        // Removes the working copy in TempItemBulky for this detail.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("TempItemBulky","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId
                        ,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public void deleteDetailsItemBulkyId(String edcidLogin,  String edcid
            , String roomId, String itemId,
                                          int detailsItemId){
        // Hard delete of the DetailsItemBulky row, unlike the soft delete of op 2 in the save
        // methods.
        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        sqliteDB.delete("DetailsItemBulky","edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId
                        ,String.valueOf(detailsItemId)});
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB!=null && sqliteDB.isOpen()){
            sqliteDB.close();
        }
    }

    public List<String> getAllPictureBulkyDetailsId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {
        // Returns the pictureName of every PictureItemBulky row for the detail; empty when none.
        this.sqliteDB = this.db.getReadableDatabase();
        List<String> pictureNames = new ArrayList<>();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};
        Cursor cursor = this.sqliteDB.query("PictureItemBulky", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", selectionArgs, null, null, null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    pictureNames.add(cursor.getString(cursor.getColumnIndex("pictureName")));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
                this.sqliteDB.close();
            }
        }

        return pictureNames;
    }

    public void deletePictureBulkyDetailId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {
        // Removes PictureItemBulky rows for the detail; read their names first if they are still
        // needed.
        this.sqliteDB = this.db.getWritableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};
        this.sqliteDB.beginTransaction();
        this.sqliteDB.delete("PictureItemBulky", "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", selectionArgs);
        this.sqliteDB.setTransactionSuccessful();
        this.sqliteDB.endTransaction();
        if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
            this.sqliteDB.close();
        }

    }

    public void deleteItemBulky(String edcidLogin, String edcid, String roomId, String itemId) {
        // Removes the Bulky row, after which getBulkyPerRooms returns -1 for these keys.
        this.sqliteDB = this.db.getWritableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, itemId};
        this.sqliteDB.beginTransaction();
        this.sqliteDB.delete("Bulky", "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", selectionArgs);
        this.sqliteDB.setTransactionSuccessful();
        this.sqliteDB.endTransaction();
        if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
            this.sqliteDB.close();
        }

    }

    public long saveItem(String edcidLogin, String edcid, String roomId, String itemId, int count, String visible, String editEachItem) {
        // Rewrites count and editEachItem of the Item row only when its stored visible equals the
        // given one; returns the number of rows changed.
        this.sqliteDB = this.db.getWritableDatabase();
        this.sqliteDB.beginTransaction();
        // visible is part of the match, so a row stored with a different visible is left alone and
        // 0 is returned.
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, itemId, visible};
        ContentValues values = new ContentValues();
        values.put("editEachItem", editEachItem);
        values.put("count", count);
        long updatedRows = this.sqliteDB.update("Item", values, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND visible=?", selectionArgs);
        // Logs the editEachItem value and the number of rows updated.
        Log.d("SurveyFunctions", "update Item: " + editEachItem + " : " + updatedRows);
        this.sqliteDB.setTransactionSuccessful();
        this.sqliteDB.endTransaction();
        if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
            this.sqliteDB.close();
        }

        return updatedRows;
    }

    public int getCountItemsPack(String edcidLogin, String edcid, String roomId, String typePack) {
        // Sums count across the room's Pack rows of one package type; e.g. rows with 3, 0 and 5
        // give 8, and 0 when none match.
        this.sqliteDB = this.db.getReadableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, typePack};
        int total = 0;
        // The "count > 0" filter drops empty and negative rows before summing, so they never lower
        // the total.
        Cursor cursor = this.sqliteDB.query("Pack", null, "edcidLogin=? AND edcid=? AND roomId=? AND typePack=? AND count > 0", selectionArgs, null, null, null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    total += cursor.getInt(cursor.getColumnIndex("count"));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (this.sqliteDB != null) {
                this.sqliteDB.close();
            }
        }

        return total;
    }

    public int getFullCountItemsPerRoom(String edcidLogin, String edcid, String roomId) {
        // Sums count across every Item row of the room, visible or not; e.g. 2, 1 and 4 give 7.
        this.sqliteDB = this.db.getReadableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId};
        int total = 0;
        Cursor cursor = this.sqliteDB.query("Item", null, "edcidLogin=? AND edcid=? AND roomId=?", selectionArgs, null, null, null, null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    total += cursor.getInt(cursor.getColumnIndex("count"));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (this.sqliteDB != null) {
                this.sqliteDB.close();
            }
        }

        return total;
    }

    public int getFullCountBulkyItemsPerRoom(String edcidLogin, String edcid, String roomId) {
        // Sums count across every Bulky row of the room; 0 when the room has none.
        this.sqliteDB = this.db.getReadableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId};
        int total = 0;
        Cursor cursor = this.sqliteDB.query("Bulky", null, "edcidLogin=? AND edcid=? AND roomId=?", selectionArgs, null, null, null, null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    total += cursor.getInt(cursor.getColumnIndex("count"));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (this.sqliteDB != null) {
                this.sqliteDB.close();
            }
        }

        return total;
    }

    public List<Rooms> getCatalogRooms(String edcidLogin, String edcid) {
        // Lists the login's CatalogAreas rows whose d column is "0", as Rooms holding ID and name.
        List<Rooms> rooms = new ArrayList<>();
        this.sqliteDB = this.db.getReadableDatabase();
        // roomOrder is cast to an integer so "10" sorts after "9" instead of before it; equal
        // orders fall back to name ignoring case, e.g. "bath" before "Den".
        Cursor cursor = this.sqliteDB.query("CatalogAreas", null, "edcidLogin=? AND d=?", new String[]{edcidLogin, "0"}, null, null, "CAST(roomOrder AS INTEGER) ASC, name COLLATE NOCASE ASC");

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex("ID"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    rooms.add(new Rooms(id, name));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (this.sqliteDB != null) {
                this.sqliteDB.close();
            }
        }

        return rooms;
    }

    public String getAliasRoom(String edcidLogin, String edcid, String roomId) {
        // Returns the alias of the first RoomInformation row for the room, or "" when none exists.
        this.sqliteDB = this.db.getReadableDatabase();
        // RoomInformation spells the room column roomdId; saveAliasPerRoom uses the same spelling,
        // so the two stay in step.
        Cursor cursor = this.sqliteDB.query("RoomInformation", new String[]{"alias", "name"}, "edcidLogin=? AND edcid=? AND roomdId=?", new String[]{edcidLogin, edcid, roomId}, null, null, null, null);
        String alias = "";

        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                alias = cursor.getString(cursor.getColumnIndex("alias"));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (this.sqliteDB != null) {
                this.sqliteDB.close();
            }
        }

        return alias;
    }

    // mode 0 inserts a new room alias, mode 1 updates the existing one
    public void saveAliasPerRoom(String edcidLogin, String edcid, String roomId, String alias, String name, int mode) {
        // Mode 0 stores alias and name; mode 1 rewrites only the alias; other modes commit an
        // empty transaction.
        this.sqliteDB = this.db.getWritableDatabase();
        this.sqliteDB.beginTransaction();

        try {
            // Update arguments bind login, edcid and room against the roomdId column.
            String[] selectionArgs = new String[]{edcidLogin, edcid, roomId};
            ContentValues values = new ContentValues();
            if (mode != 0) {
                if (mode == 1) {
                    values.put("alias", alias);
                    this.sqliteDB.update("RoomInformation", values, "edcidLogin=? AND edcid=? AND roomdId=?", selectionArgs);
                }
            } else {
                values.put("edcidLogin", edcidLogin);
                values.put("edcid", edcid);
                values.put("roomdId", roomId);
                values.put("alias", alias);
                values.put("name", name);
                this.sqliteDB.insert("RoomInformation", null, values);
            }

            this.sqliteDB.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // Always ending the transaction here commits it when setTransactionSuccessful ran and
            // rolls it back after a caught exception.
            this.sqliteDB.endTransaction();
            if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
                this.sqliteDB.close();
            }

        }

    }

    public List<ZipCodeItem> getListZipCodes(String zipCode) {
        // Returns every ZipCode row for the code, sorted by city; one code can cover several
        // cities.
        this.sqliteDB = this.db.getReadableDatabase();
        List<ZipCodeItem> zipCodes = new ArrayList<>();
        String[] selectionArgs = new String[]{zipCode};
        Cursor cursor = this.sqliteDB.query("ZipCode", null, "zipCode=?", selectionArgs, null, null, "city ASC");

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String city = cursor.getString(cursor.getColumnIndex("city"));
                    String county = cursor.getString(cursor.getColumnIndex("county"));
                    String state = cursor.getString(cursor.getColumnIndex("state"));
                    // Latitude and longitude are read and kept as text.
                    String lat = cursor.getString(cursor.getColumnIndex("lat"));
                    String lon = cursor.getString(cursor.getColumnIndex("lon"));
                    // The code passed in is reused for each item instead of being read back from
                    // the row.
                    zipCodes.add(new ZipCodeItem(zipCode, city, county, state, lat, lon));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (this.sqliteDB != null) {
                this.sqliteDB.close();
            }
        }

        return zipCodes;
    }

    // mode 0 inserts the event, mode 1 updates it; the caller owns the database
    public void crudEventsCalendar(CalendarEventItem item, int mode, SQLiteDatabase database) {
        // Rows are identified by the login and EDCID pair; an update in mode 1 rewrites every
        // event row that shares the pair.
        String[] selectionArgs = new String[]{item.getEdcid_login(), item.getEdcid()};
        ContentValues values = new ContentValues();

        // Begun on the caller's handle, so this nests in any transaction the caller already holds.
        database.beginTransaction();
        try {
            // Modes other than 0 and 1 write nothing but still mark the nested transaction
            // successful.
            if (mode != 0) {
                if (mode == 1) {
                    values.put("eventId", item.getEventId());
                    values.put("description", item.getDescription());
                    values.put("scheduledDate", item.getScheduledDate());
                    values.put("scheduledTo", item.getScheduledTo());
                    values.put("reminder", item.getReminder());
                    values.put("reminderId", item.getReminderId());
                    database.update("CalendarEvents", values, "EDCID_LOGIN=? AND EDCID=?", selectionArgs);
                }
            } else {
                // CalendarEvents uses the upper-case column names EDCID_LOGIN and EDCID, unlike
                // the edcidLogin used elsewhere.
                values.put("EDCID_LOGIN", item.getEdcid_login());
                values.put("EDCID", item.getEdcid());
                values.put("eventId", item.getEventId());
                values.put("description", item.getDescription());
                values.put("scheduledDate", item.getScheduledDate());
                values.put("scheduledTo", item.getScheduledTo());
                values.put("reminder", item.getReminder());
                values.put("reminderId", item.getReminderId());
                database.insert("CalendarEvents", null, values);
            }

            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // Nested in the caller's transaction, so it is ended here without an inTransaction()
            // check. After a failed write it ends unsuccessfully, and the caller's transaction
            // then rolls back.
            database.endTransaction();
        }

    }

    // mode 0 inserts the event, mode 1 updates it, mode 2 deletes it
    public void crudEventsCalendar2(CalendarEventItem item, int mode) {
        // Opens its own writable handle, unlike crudEventsCalendar, and closes it when done.
        this.sqliteDB = this.db.getWritableDatabase();
        String[] selectionArgs = new String[]{item.getEdcid_login(), item.getEdcid()};
        ContentValues values = new ContentValues();

        try {
            this.sqliteDB.beginTransaction();
            if (mode != 0) {
                if (mode != 1) {
                    if (mode == 2) {
                        // Mode 2 deletes every stored event row for the pair; the device calendar
                        // is not touched here.
                        this.sqliteDB.delete("CalendarEvents", "EDCID_LOGIN=? AND EDCID=?", selectionArgs);
                    }
                } else {
                    values.put("eventId", item.getEventId());
                    values.put("description", item.getDescription());
                    values.put("scheduledDate", item.getScheduledDate());
                    values.put("scheduledTo", item.getScheduledTo());
                    values.put("reminder", item.getReminder());
                    values.put("reminderId", item.getReminderId());
                    // Mode 1 rewrites the event fields but keeps the key columns.
                    this.sqliteDB.update("CalendarEvents", values, "EDCID_LOGIN=? AND EDCID=?", selectionArgs);
                }
            } else {
                values.put("EDCID_LOGIN", item.getEdcid_login());
                values.put("EDCID", item.getEdcid());
                values.put("eventId", item.getEventId());
                values.put("description", item.getDescription());
                values.put("scheduledDate", item.getScheduledDate());
                values.put("scheduledTo", item.getScheduledTo());
                values.put("reminder", item.getReminder());
                values.put("reminderId", item.getReminderId());
                this.sqliteDB.insert("CalendarEvents", null, values);
            }

            this.sqliteDB.setTransactionSuccessful();
            // Ended here on success; the finally check ends it only when an exception skipped this
            // line.
            this.sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (this.sqliteDB != null && this.sqliteDB.isOpen() && this.sqliteDB.inTransaction()) this.sqliteDB.endTransaction();
            if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
                this.sqliteDB.close();
            }
        }

    }

	/**
	 * Stores jobs from a server response that are not yet in Jobs and leaves jobs already stored
	 * untouched; jobsBySync also updates stored ones. It returns false only for a null response,
	 * and true after "ok", "error" or a caught JSONException. A response without "status" throws
	 * before the transaction starts.
	 */
	public boolean jobs(String edcidLogin, JSONObject json) throws JSONException
	{
		// Get Readeble and Writeble Database instances
		sqliteDB = db.getReadableDatabase();
		// Reads go through sqliteDB and writes through sqliteDB2, whose single transaction covers
		// every job, specialist and calendar row written below.
		sqliteDB2 = db.getWritableDatabase();
		// Inicialite Events Calendar object
		EventsCalendar eventsCalendar = new EventsCalendar(context);

		// A null response writes nothing; both handles are closed and false is returned.
		if (json != null)
		{
			// get the status of the response
			String status = json.getString("status");
			// Only JSONException is caught at this level; SQLiteExceptions are caught per job
			// inside the loop so one failed job does not stop the rest.
			try
			{
				// Begin transaction
				sqliteDB2.beginTransaction();
				// switch by status transaction
				if (status.equals("ok"))
				{
					// get array data
					JSONArray data = json.getJSONArray("data");
					// print in console get count array
					Log.d("SurveyFunctions", "count jobs: " + data.length());
					// For each received job
					for (int x = 0; x < data.length(); x++)
					{
						// get item Jobs from received Json
						JSONObject row = data.getJSONObject(x);
						// get edcid of item actual
						String edcid = row.getString("EDCID");
						// Content Values for saved item actual
						ContentValues values = new ContentValues();
						// The lookup uses EDCID alone, so a job already stored under any login is
						// skipped.
						String[] parametros =
							{ edcid };
						// Query table Jobs for this EDCID
						Cursor cur = sqliteDB.query("Jobs", null, "EDCID=?", parametros, null, null, null);
						// The per-job try closes this job's cursor in finally whatever happens
						// below.
						try
						{
							// Only a job with no stored row is inserted; a null cursor also skips
							// the insert.
							if (cur != null && cur.getCount() <= 0)
							{
								// put values
								values.put("edcidLogin", edcidLogin);
								// The server's EDCID becomes the lookup key for later syncs.
								values.put("EDCID", edcid);
								// Each insert gets a fresh random UUID as ID, separate from EDCID.
								values.put("ID", UUID.randomUUID().toString());
								values.put("reference", row.getString("reference"));
								values.put("scac", row.getString("scac"));
								values.put("name", row.getString("name"));
								// JSON keys and column names differ in case, e.g. "firstname" into
								// FirstName and "PickupCity" into pickUpCity; a missing key makes
								// getString throw and ends the batch.
								values.put("FirstName", row.getString("firstname"));
								values.put("LastName", row.getString("lastname"));
								values.put("date", row.getString("date"));
								values.put("packDate", row.getString("packDate"));
								values.put("pickUpDate", row.getString("pickUpDate"));
								values.put("deliveryDate", row.getString("deliveryDate"));

								values.put("packDateTo", row.getString("packDateTo"));
								values.put("pickUpDateTo", row.getString("pickUpDateTo"));
								values.put("deliveryDateTo", row.getString("deliveryDateTo"));

								values.put("shipmentType", row.getString("shipmentType"));

								values.put("mail", row.getString("mail"));
								values.put("phone", row.getString("phone"));
								values.put("cellphone", row.getString("cellphone"));
								values.put("pickUpAddress", row.getString("pickUpAddress"));
								values.put("deliveryAddress", row.getString("deliveryAddress"));
								values.put("pickUpAddress1", row.getString("pickUpAddress1"));
								values.put("deliveryAddress1", row.getString("deliveryAddress1"));

								// The city, county, country and state keys arrive capitalised
								// ("PickupCity", "DeliveryState") but the columns are camel case.
								values.put("pickUpCity", row.getString("PickupCity"));
								values.put("deliveryCity", row.getString("DeliveryCity"));
								values.put("pickUpCounty", row.getString("PickupCounty"));
								values.put("deliveryCounty", row.getString("DeliveryCounty"));
								values.put("pickUpCountry", row.getString("PickupCountry"));
								values.put("deliveryCountry", row.getString("DeliveryCountry"));

								values.put("note", row.getString("note"));
								values.put("scheduledDate", row.getString("scheduledDate"));
								values.put("scheduledTo", row.getString("scheduledTo"));
								values.put("pickupX", row.getString("pickUpX"));
								values.put("pickupY", row.getString("pickUpY"));
								values.put("deliveryX", row.getString("deliveryX"));
								values.put("deliveryY", row.getString("deliveryY"));
								// The server's status is stored first; a true isInventoryCompleted
								// below replaces it with "completed".
								values.put("status", row.getString("status"));

								values.put("pickUpZipCode", row.getString("pickUpZipCode"));
								values.put("deliveryZipCode", row.getString("deliveryZipCode"));
								values.put("pickUpState", row.getString("PickupState"));
								values.put("deliveryState", row.getString("DeliveryState"));

								values.put("additionalPickupAddress", row.getString("AdditionalPickupAddress"));
								values.put("additionalPickupCity", row.getString("AdditionalPickupCity"));
								values.put("additionalPickupCounty", row.getString("AdditionalPickupCounty"));
								values.put("additionalPickupZip", row.getString("AdditionalPickupZip"));
								values.put("additionalPickupState", row.getString("AdditionalPickupState"));
								values.put("additionalPickupCountry", row.getString("AdditionalPickupCountry"));

								values.put("additionalDeliveryAddress", row.getString("AdditionalDeliveryAddress"));
								values.put("additionalDeliveryCity", row.getString("AdditionalDeliveryCity"));
								values.put("additionalDeliveryCounty", row.getString("AdditionalDeliveryCounty"));
								values.put("additionalDeliveryZip", row.getString("AdditionalDeliveryZip"));
								values.put("additionalDeliveryState", row.getString("AdditionalDeliveryState"));
								values.put("additionalDeliveryCountry", row.getString("AdditionalDeliveryCountry"));

								values.put("OAZip", row.getString("OAZip"));
								values.put("OriginAgent", row.getString("OriginAgent"));
								values.put("OriginAgentAddress", row.getString("OriginAgentAddress"));
								// Origin agent phone and email go into columns spelled
								// OringAgentPhone and OringAgentEmail; jobsBySync writes the same
								// columns.
								values.put("OringAgentPhone", row.getString("OriginAgentPhone"));
								values.put("OringAgentEmail", row.getString("OriginAgentEmail"));

								values.put("DAZip", row.getString("DAZip"));
								values.put("DestinationAgent", row.getString("DestinationAgent"));
								values.put("DestinationAgentAddress", row.getString("DestinationAgentAddress"));
								values.put("DestinationAgentPhone", row.getString("DestinationAgentPhone"));

								values.put("BookingAgent", row.getString("BookingAgent"));
								values.put("BookingAddress", row.getString("BookingAddress"));
								values.put("BookingPhone", row.getString("BookingPhone"));
								values.put("BookingEmail", row.getString("BookingEmail"));

								values.put("lineHaulDiscount", row.getString("LineHaulDiscount"));
								values.put("sitDiscount", row.getString("SITDiscount"));
								// The StorageRequired key is stored in the column spelled
								// storageRequerid.
								values.put("storageRequerid", row.getString("StorageRequired"));

								values.put("branch", row.getString("branch"));
								values.put("miles", row.getString("miles"));

								values.put("omiles", row.getString("oMiles"));
								values.put("dmiles", row.getString("dMiles"));

								values.put("isSurvey", row.getString("IsSurvey"));
								values.put("isInventory", row.getString("IsInventory"));
								values.put("isRepair", row.getString("IsRepair"));
								values.put("progear", row.getString("Progear"));
								values.put("sprogear", row.getString("SpouseProgear"));

								// ShipmentId and MoveStarShipmentId go into two different columns,
								// shipmentIdMovestar and movestarShipmentId.
								values.put("shipmentIdMovestar", row.getString("ShipmentId"));

								// Referral fields start empty; jobsBySync never writes them, so a
								// value set later on the device survives syncs.
								values.put("referral", "");
								values.put("referralDetail", "");

								values.put("movestarShipmentId", row.getString("MoveStarShipmentId"));

								values.put("OriginGBLOC", row.getString("OriginGBLOC"));
								values.put("DestinationGBLOC", row.getString("DestinationGBLOC"));
								values.put("Rank", row.getString("Rank"));
								values.put("NetWeight", row.getString("NetWeight"));

								// Kept aside for the calendar event below; the address used there
								// is pickUpAddress1, not pickUpAddress.
								String scheduledDate = row.getString("scheduledDate");
								String scheduledTo = row.getString("scheduledTo");
								String pickUpAddress = row.getString("pickUpAddress1");
								String phone = row.getString("phone");

								// Optional keys are checked with has(), so a row without them
								// still parses and those columns keep their defaults.
								if(row.has("isMoveForHunger"))
								{
									// A Boolean put into ContentValues is stored by SQLite as 1 or
									// 0.
									values.put("isMoveForHunger", row.getBoolean("isMoveForHunger"));
								}

								if(row.has("boxes"))
								{
									// The "boxes" value goes into boxesMoveforHunger.
									values.put("boxesMoveforHunger", row.getInt("boxes"));
								}

								if(row.has("archiveQueue"))
								{
									values.put("archiveQueue", row.getBoolean("archiveQueue"));
								}

								if(row.has("inventoryId"))
								{
									values.put("inventoryId", row.getString("inventoryId"));
								}

								// Completion overrides the server status: "scheduled" with
								// isInventoryCompleted true is stored as "completed"; false leaves
								// the server's status.
								if(row.has("isInventoryCompleted"))
								{
									boolean isInventoryCompleted = row.getBoolean("isInventoryCompleted");
									if(isInventoryCompleted)
									{
										values.put("status", "completed");
									}
								}

								if(row.has("Source"))
								{
									String source = row.getString("Source");
									values.put("source", source);
								}

								// isISO is the one optional flag given an explicit 0 when the key
								// is absent; the others are simply left unset.
								if (row.has("isISO"))
								{
									values.put("isISO", row.getBoolean("isISO"));
								}
								else
								{
									values.put("isISO", 0);
								}

								// Specialists are written before the job row, all inside the same
								// transaction.
								if (row.has("inventorySpecialist"))
								{
									JSONArray arraySpecialists = row.getJSONArray("inventorySpecialist");
									if (arraySpecialists.length() > 0)
									{
										for (int y = 0; y < arraySpecialists.length(); y++)
										{
											JSONObject specialist = arraySpecialists.getJSONObject(y);
											ContentValues values2 = new ContentValues();

											values2.put("firstname", specialist.getString("FirstName"));
											values2.put("lastname", specialist.getString("LastName"));
											values2.put("email", specialist.getString("Email"));
											values2.put("phone", specialist.getString("Phone"));

											// downloaded is 0 when isInventoryCompleted is absent,
											// 1 when it is true, and left unset (the column
											// default, or the stored value on update) when it is
											// present but false.
											if (!row.has("isInventoryCompleted"))
											{
												values2.put("downloaded", 0);
											}
											else
											{
												boolean isInventoryCompleted = row.getBoolean("isInventoryCompleted");
												if(isInventoryCompleted)
												{
													values2.put("downloaded", 1);
												}
											}

											// deleted is written only when the specialist carries
											// "Deleted"; jobsBySync reads it without this check.
											if (specialist.has("Deleted"))
												values2.put("deleted", specialist.getBoolean("Deleted") ? 1
														: 0);

											// The existence check uses the read handle; a match is
											// updated in place and anything else is inserted with
											// its key columns.
											if (existsSpecialits(edcidLogin, specialist.getString("EDCID"), specialist.getString("JobId"),
													sqliteDB))
											{
												// shipment_edcid links the specialist to the job's
												// EDCID, on update as well as insert.
												values2.put("shipment_edcid", edcid);
												String parametros2[] =
													{ edcidLogin, specialist.getString("EDCID"),
															specialist.getString("JobId") };
												// The update is keyed by login, the specialist's
												// EDCID and job_Id, the same triple the existence
												// check used.
												sqliteDB2.update("InventorySpecialist", values2,
														"edcidLogin=? AND edcid=? AND job_Id=?",
														parametros2);
											}
											else
											{
												values2.put("edcidLogin", edcidLogin);
												values2.put("edcid", specialist.getString("EDCID"));
												values2.put("shipment_edcid", edcid);
												values2.put("job_Id", specialist.getString("JobId"));
												sqliteDB2.insert("InventorySpecialist", null, values2);
											}
										}
									}
								}

								// insert job
								sqliteDB2.insert("Jobs", null, values);

								// Calendar work runs only with calendar permission; the job row is
								// stored either way.
								if (Util.checkPermissionCalendar(context))
								{
									// a survey takes precedence over an inventory
									String description = "";
									// Worked case: IsSurvey "YES" and IsInventory "YES" give
									// "Survey for " plus the name; both not "YES" leave the
									// description empty.
									if (row.getString("IsSurvey").equals("YES"))
									{
										description = "Survey for " + row.getString("name");
									}
									else if (row.getString("IsInventory").equals("YES"))
									{
										description = "Inventory for " + row.getString("name");
									}

									// The raw server status decides this, so a job marked
									// "completed" locally through isInventoryCompleted can still
									// get an event when the server sent "scheduled".
									if (row.getString("status").equals("scheduled"))
									{
										// A blank scheduledDate means no event is made even for a
										// scheduled job.
										if (!scheduledDate.trim().equals(""))
										{
											if(scheduledTo.trim().equals(""))
											{
												// A missing end time becomes the start plus 60
												// minutes via Util, e.g. a 10:00 start ends at
												// 11:00.
												scheduledTo = Util.addedOrLessMinutesToScheduled(scheduledDate, 60);
											}

											// The returned id is stored with the event row so
											// jobsBySync can later update the same device event.
											String eventId = eventsCalendar.createEventToSurvey(scheduledDate,
													scheduledTo, description, phone,
													pickUpAddress);

											CalendarEventItem item = new CalendarEventItem();
											item.setEdcid_login(edcidLogin);
											item.setEdcid(edcid);
											item.setDescription(description);
											item.setEventId(eventId);
											// Every event gets the same reminder values here: 45
											// and reminder id 0.
											item.setReminder(45);
											item.setReminderId(0);
											item.setScheduledDate(scheduledDate);
											item.setScheduledTo(scheduledTo);

											// existsEvent reads through sqliteDB to choose update
											// (1) or insert (0), keeping one CalendarEvents row
											// per login and EDCID; the write nests in sqliteDB2's
											// transaction.
											crudEventsCalendar(item,
													existsEvent(edcidLogin, edcid, sqliteDB) ? 1 : 0, sqliteDB2);
										}
									}
								}
							}
						}
						catch (SQLiteException e)
						{
							// An SQLiteException is printed and the loop moves on to the next job.
							e.printStackTrace();
						}
						finally
						{
							// The cursor is closed for every job, including those that hit an
							// exception.
							if (cur != null)
							{
								cur.close();
							}
						}
					}
				}
				else if (status.equals("error"))
				{
					// An "error" response only logs its description; nothing is written and true
					// is still returned.
					Log.d("SurveyFunctions", "Job Description: " + json.getString("description"));
				}
			}
			catch (JSONException e)
			{
				// A parse failure is printed and the method still returns true; the finally below
				// decides what stays stored.
				e.printStackTrace();
			}
			finally
			{
				// Put commit changes to db
				sqliteDB2.setTransactionSuccessful();
				// setTransactionSuccessful has already run, so this commits unless a calendar row
				// write failed (crudEventsCalendar), which rolls the whole batch back. Every job
				// written before a JSONException broke out of the loop stays in the database.
				sqliteDB2.endTransaction();
				// Both handles are closed after the transaction has ended.
				if (sqliteDB.isOpen())
					sqliteDB.close();
				if (sqliteDB2.isOpen())
					sqliteDB2.close();
			}
		}
		else
		{
			// Null-response path: the handles opened above are closed before returning false.
			if (sqliteDB.isOpen())
				sqliteDB.close();
			if (sqliteDB2.isOpen())
				sqliteDB2.close();
			return false;
		}

		// Reached for every non-null response that did not throw from its status read.
		return true;
	}

    /**
     * Updates jobs already stored and inserts new ones from a server response; edcid here is the
     * login value and is written into edcidLogin. Returns false for a null response or a caught
     * JSONException and true otherwise; a missing "status" leaves it "", so nothing is written and
     * true is returned.
     */
    public boolean jobsBySync(String edcid, JSONObject response) throws JSONException {
        String status = "";
        Cursor res = null;
        EventsCalendar eventCalendar = new EventsCalendar(context);

        // These locals hold the current job's calendar fields and are overwritten on every pass of
        // the loop.
        String DATE = "";
        String TO = "";
        String ADDRESS = "";
        String PHONE = "";
        String ID = "";
        String EVENT_DESCRIPTION = "";
        // Fixed reminder values given to every event this sync creates or updates.
        int reminder = 45;
        int reminder_id = 0;

        sqliteDB = db.getReadableDatabase();
        sqliteDB2 = db.getWritableDatabase();
        if (response != null) {

            // Begun before the status is read, so even an empty or error response ends with a
            // commit.
            sqliteDB2.beginTransaction();

            if (response.has("status")) {
                status = response.getString("status");
            }

            try {
                // Only "ok" walks the data array; "error" only logs its description.
                if (!status.equals("") && status.equals("ok")) {

                    JSONArray jsonData = response.getJSONArray("data");
                    for (int i = 0; i < jsonData.length(); i++) {
                        JSONObject c = jsonData.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        ContentValues save_specialist_values;
                        JSONArray job_specialist;
                        JSONObject job_specialist_item;
                        String JOB_EDCID = c.getString("EDCID");
                        // res is reassigned for each job and closed in that job's finally.
                        res = sqliteDB.query("Jobs", null, "EDCID=?", new String[]{JOB_EDCID}, null, null, null);
                        try {

                            // A stored job is updated in place; an unseen one goes to the insert
                            // branch.
                            if (res != null && res.getCount() > 0) {

                                // A job whose edit or reschedule is still queued offline keeps
                                // what was typed, for the survey sync to send.
                                Cursor queued = db.getSynchronize(edcid, JOB_EDCID, "survey", "edit");
                                // The "edit" queue is checked first and "scheduled" only when
                                // nothing was found; a non-null cursor means the job is skipped.
                                if (queued == null) {
                                    queued = db.getSynchronize(edcid, JOB_EDCID, "survey", "scheduled");
                                }
                                if (queued != null) {
                                    queued.close();
                                    // continue skips the update and the calendar step for this
                                    // job, but the finally still closes res.
                                    continue;
                                }

                                // The job's current local status, taken from its first row, or ""
                                // when the cursor has no row.
                                String previous_status = res.moveToNext() ?
                                        res.getString(res.getColumnIndexOrThrow("status")) : "";

                                values.put("reference", c.getString("reference"));
                                values.put("scac", c.getString("scac"));
                                values.put("name", c.getString("name"));
                                values.put("FirstName", c.getString("firstname"));
                                values.put("LastName", c.getString("lastname"));
                                values.put("date", c.getString("date"));
                                values.put("packDate", c.getString("packDate"));
                                values.put("pickUpDate", c.getString("pickUpDate"));
                                values.put("deliveryDate", c.getString("deliveryDate"));
                                values.put("packDateTo", c.getString("packDateTo"));
                                values.put("pickUpDateTo", c.getString("pickUpDateTo"));
                                values.put("deliveryDateTo", c.getString("deliveryDateTo"));
                                values.put("shipmentType", c.getString("shipmentType"));
                                values.put("mail", c.getString("mail"));
                                values.put("phone", c.getString("phone"));
                                values.put("cellphone", c.getString("cellphone"));
                                values.put("pickUpAddress", c.getString("pickUpAddress"));
                                values.put("deliveryAddress", c.getString("deliveryAddress"));
                                values.put("pickUpAddress1", c.getString("pickUpAddress1"));
                                values.put("deliveryAddress1", c.getString("deliveryAddress1"));
                                values.put("pickUpCity", c.getString("PickupCity"));
                                values.put("deliveryCity", c.getString("DeliveryCity"));
                                values.put("pickUpCounty", c.getString("PickupCounty"));
                                values.put("deliveryCounty", c.getString("DeliveryCounty"));
                                values.put("pickUpCountry", c.getString("PickupCountry"));
                                values.put("deliveryCountry", c.getString("DeliveryCountry"));
                                values.put("note", c.getString("note"));
                                values.put("scheduledDate", c.getString("scheduledDate"));
                                values.put("scheduledTo", c.getString("scheduledTo"));
                                values.put("pickupX", c.getString("pickUpX"));
                                values.put("pickupY", c.getString("pickUpY"));
                                values.put("deliveryX", c.getString("deliveryX"));
                                values.put("deliveryY", c.getString("deliveryY"));
                                // A local "in_progress" is kept: stored in_progress plus server
                                // "scheduled" stays in_progress, while any other local status
                                // takes the server's.
                                if (!previous_status.equals("in_progress"))
                                    values.put("status", c.getString("status"));
                                // Checked after the status line, so a true isInventoryCompleted
                                // sets "completed" even over a kept in_progress.
                                if (c.has("isInventoryCompleted")) {
                                    if (c.getBoolean("isInventoryCompleted"))
                                        values.put("status", "completed");
                                }

                                values.put("pickUpZipCode", c.getString("pickUpZipCode"));
                                values.put("deliveryZipCode", c.getString("deliveryZipCode"));
                                values.put("pickUpState", c.getString("PickupState"));
                                values.put("deliveryState", c.getString("DeliveryState"));

                                values.put("additionalPickupAddress", c.getString("AdditionalPickupAddress"));
                                values.put("additionalPickupCity", c.getString("AdditionalPickupCity"));
                                values.put("additionalPickupCounty", c.getString("AdditionalPickupCounty"));
                                values.put("additionalPickupZip", c.getString("AdditionalPickupZip"));
                                values.put("additionalPickupState", c.getString("AdditionalPickupState"));
                                values.put("additionalPickupCountry", c.getString("AdditionalPickupCountry"));

                                values.put("additionalDeliveryAddress", c.getString("AdditionalDeliveryAddress"));
                                values.put("additionalDeliveryCity", c.getString("AdditionalDeliveryCity"));
                                values.put("additionalDeliveryCounty", c.getString("AdditionalDeliveryCounty"));
                                values.put("additionalDeliveryZip", c.getString("AdditionalDeliveryZip"));
                                values.put("additionalDeliveryState", c.getString("AdditionalDeliveryState"));
                                values.put("additionalDeliveryCountry", c.getString("AdditionalDeliveryCountry"));

                                values.put("OAZip", c.getString("OAZip"));
                                values.put("OriginAgent", c.getString("OriginAgent"));
                                values.put("OriginAgentAddress", c.getString("OriginAgentAddress"));
                                // The origin agent phone and email columns keep the OringAgent
                                // spelling used by jobs.
                                values.put("OringAgentPhone", c.getString("OriginAgentPhone"));
                                values.put("OringAgentEmail", c.getString("OriginAgentEmail"));

                                values.put("DAZip", c.getString("DAZip"));
                                values.put("DestinationAgent", c.getString("DestinationAgent"));
                                values.put("DestinationAgentAddress", c.getString("DestinationAgentAddress"));
                                values.put("DestinationAgentPhone", c.getString("DestinationAgentPhone"));

                                values.put("BookingAgent", c.getString("BookingAgent"));
                                values.put("BookingAddress", c.getString("BookingAddress"));
                                values.put("BookingPhone", c.getString("BookingPhone"));
                                values.put("BookingEmail", c.getString("BookingEmail"));

                                values.put("lineHaulDiscount", c.getString("LineHaulDiscount"));
                                values.put("sitDiscount", c.getString("SITDiscount"));
                                values.put("storageRequerid", c.getString("StorageRequired"));
                                values.put("branch", c.getString("branch"));
                                values.put("miles", c.getString("miles"));
                                values.put("omiles", c.getString("oMiles"));
                                values.put("dmiles", c.getString("dMiles"));
                                values.put("isSurvey", c.getString("IsSurvey"));
                                values.put("isInventory", c.getString("IsInventory"));
                                values.put("isRepair", c.getString("IsRepair"));

                                values.put("progear", c.getString("Progear"));
                                values.put("sprogear", c.getString("SpouseProgear"));
                                // The update branch never writes edcidLogin, EDCID or ID, so the
                                // UUID given at first insert stays.
                                values.put("shipmentIdMovestar", c.getString("ShipmentId"));
                                values.put("movestarShipmentId", c.getString("MoveStarShipmentId"));
                                values.put("OriginGBLOC", c.getString("OriginGBLOC"));
                                values.put("DestinationGBLOC", c.getString("DestinationGBLOC"));
                                values.put("Rank", c.getString("Rank"));
                                values.put("NetWeight", c.getString("NetWeight"));

                                if (c.has("isMoveForHunger"))
                                    values.put("isMoveForHunger", c.getBoolean("isMoveForHunger"));

                                if (c.has("boxes"))
                                    values.put("boxesMoveforHunger", c.getInt("boxes"));

                                if (c.has("archiveQueue"))
                                    values.put("archiveQueue", c.getBoolean("archiveQueue"));

                                if (c.has("Source"))
                                    values.put("source", c.getString("Source"));

                                if (c.has("inventoryId"))
                                    values.put("inventoryId", c.getString("inventoryId"));

                                // isISO becomes 0 when the key is absent, so an update clears a
                                // flag the server no longer sends.
                                if (c.has("isISO"))
                                    values.put("isISO", c.getBoolean("isISO"));
                                else
                                    values.put("isISO", 0);

                                /***
                                 * Create Specialist Values
                                 *
                                 */
                                if (c.has("inventorySpecialist") && c.getJSONArray("inventorySpecialist").length() > 0) {

                                    // Specialist handling follows the rules in jobs, with the
                                    // caller's login value passed as edcid.
                                    job_specialist = c.getJSONArray("inventorySpecialist");

                                    for (int z = 0; z < job_specialist.length(); z++) {
                                        job_specialist_item = job_specialist.getJSONObject(z);

                                        save_specialist_values = new ContentValues();

                                        save_specialist_values.put("firstname", job_specialist_item.getString("FirstName"));
                                        save_specialist_values.put("lastname", job_specialist_item.getString("LastName"));
                                        save_specialist_values.put("email", job_specialist_item.getString("Email"));
                                        save_specialist_values.put("phone", job_specialist_item.getString("Phone"));

                                        // downloaded follows the same rule as in jobs: 0 when the
                                        // key is absent, 1 when true, untouched when false.
                                        if (c.has("isInventoryCompleted")) {
                                            if (c.getBoolean("isInventoryCompleted"))
                                                save_specialist_values.put("downloaded", 1);
                                        } else
                                            save_specialist_values.put("downloaded", 0);

                                        // "Deleted" is read without a has() check, so a specialist
                                        // without it throws JSONException, which ends the batch
                                        // and makes the method return false.
                                        save_specialist_values.put("deleted",
                                                job_specialist_item.getBoolean("Deleted") ? 1 : 0);

                                        String specialist_edcid = job_specialist_item.getString("EDCID");
                                        String specialist_job_id = job_specialist_item.getString("JobId");

                                        // The lookup runs on the read handle with the login value,
                                        // the specialist's EDCID and its JobId.
                                        if (existsSpecialits(edcid, specialist_edcid, specialist_job_id, sqliteDB)) {
                                            // In this branch an updated specialist is also
                                            // relinked to the current job.
                                            save_specialist_values.put("shipment_edcid", JOB_EDCID);
                                            sqliteDB2.update("InventorySpecialist", save_specialist_values, "edcidLogin=? AND " +
                                                    "edcid=? AND " + "job_Id=?", new String[]{edcid, job_specialist_item.getString("EDCID"), job_specialist_item.getString("JobId")});
                                        } else {
                                            save_specialist_values.put("edcidLogin", edcid);
                                            save_specialist_values.put("edcid", job_specialist_item.getString("EDCID"));
                                            save_specialist_values.put("shipment_edcid", JOB_EDCID);
                                            save_specialist_values.put("job_Id", job_specialist_item.getString("JobId"));
                                            sqliteDB2.insert("InventorySpecialist", null, save_specialist_values);
                                        }
                                    }
                                }

                                // The update matches EDCID alone, so every Jobs row with that
                                // EDCID is rewritten whatever its login.
                                sqliteDB2.update("Jobs", values, "EDCID=?", new String[]{JOB_EDCID});
                            } else {
                                // New jobs get the same column mapping as the update branch, plus
                                // the key columns and a fresh UUID.
                                values.put("edcidLogin", edcid);
                                values.put("EDCID", JOB_EDCID);
                                values.put("ID", UUID.randomUUID().toString());
                                values.put("reference", c.getString("reference"));
                                values.put("scac", c.getString("scac"));
                                values.put("name", c.getString("name"));
                                values.put("FirstName", c.getString("firstname"));
                                values.put("LastName", c.getString("lastname"));
                                values.put("date", c.getString("date"));
                                values.put("packDate", c.getString("packDate"));
                                values.put("pickUpDate", c.getString("pickUpDate"));
                                values.put("deliveryDate", c.getString("deliveryDate"));
                                values.put("packDateTo", c.getString("packDateTo"));
                                values.put("pickUpDateTo", c.getString("pickUpDateTo"));
                                values.put("deliveryDateTo", c.getString("deliveryDateTo"));
                                values.put("shipmentType", c.getString("shipmentType"));
                                values.put("mail", c.getString("mail"));
                                values.put("phone", c.getString("phone"));
                                values.put("cellphone", c.getString("cellphone"));
                                values.put("pickUpAddress", c.getString("pickUpAddress"));
                                values.put("deliveryAddress", c.getString("deliveryAddress"));
                                values.put("pickUpAddress1", c.getString("pickUpAddress1"));
                                values.put("deliveryAddress1", c.getString("deliveryAddress1"));
                                values.put("pickUpCity", c.getString("PickupCity"));
                                values.put("deliveryCity", c.getString("DeliveryCity"));
                                values.put("pickUpCounty", c.getString("PickupCounty"));
                                values.put("deliveryCounty", c.getString("DeliveryCounty"));
                                values.put("pickUpCountry", c.getString("PickupCountry"));
                                values.put("deliveryCountry", c.getString("DeliveryCountry"));
                                values.put("note", c.getString("note"));
                                values.put("scheduledDate", c.getString("scheduledDate"));
                                values.put("scheduledTo", c.getString("scheduledTo"));
                                values.put("pickupX", c.getString("pickUpX"));
                                values.put("pickupY", c.getString("pickUpY"));
                                values.put("deliveryX", c.getString("deliveryX"));
                                values.put("deliveryY", c.getString("deliveryY"));
                                values.put("status", c.getString("status"));
                                values.put("pickUpZipCode", c.getString("pickUpZipCode"));
                                values.put("deliveryZipCode", c.getString("deliveryZipCode"));
                                values.put("pickUpState", c.getString("PickupState"));
                                values.put("deliveryState", c.getString("DeliveryState"));

                                values.put("additionalPickupAddress", c.getString("AdditionalPickupAddress"));
                                values.put("additionalPickupCity", c.getString("AdditionalPickupCity"));
                                values.put("additionalPickupCounty", c.getString("AdditionalPickupCounty"));
                                values.put("additionalPickupZip", c.getString("AdditionalPickupZip"));
                                values.put("additionalPickupState", c.getString("AdditionalPickupState"));
                                values.put("additionalPickupCountry", c.getString("AdditionalPickupCountry"));

                                values.put("additionalDeliveryAddress", c.getString("AdditionalDeliveryAddress"));
                                values.put("additionalDeliveryCity", c.getString("AdditionalDeliveryCity"));
                                values.put("additionalDeliveryCounty", c.getString("AdditionalDeliveryCounty"));
                                values.put("additionalDeliveryZip", c.getString("AdditionalDeliveryZip"));
                                values.put("additionalDeliveryState", c.getString("AdditionalDeliveryState"));
                                values.put("additionalDeliveryCountry", c.getString("AdditionalDeliveryCountry"));

                                values.put("OAZip", c.getString("OAZip"));
                                values.put("OriginAgent", c.getString("OriginAgent"));
                                values.put("OriginAgentAddress", c.getString("OriginAgentAddress"));
                                values.put("OringAgentPhone", c.getString("OriginAgentPhone"));
                                values.put("OringAgentEmail", c.getString("OriginAgentEmail"));

                                values.put("DAZip", c.getString("DAZip"));
                                values.put("DestinationAgent", c.getString("DestinationAgent"));
                                values.put("DestinationAgentAddress", c.getString("DestinationAgentAddress"));
                                values.put("DestinationAgentPhone", c.getString("DestinationAgentPhone"));

                                values.put("BookingAgent", c.getString("BookingAgent"));
                                values.put("BookingAddress", c.getString("BookingAddress"));
                                values.put("BookingPhone", c.getString("BookingPhone"));
                                values.put("BookingEmail", c.getString("BookingEmail"));

                                values.put("lineHaulDiscount", c.getString("LineHaulDiscount"));
                                values.put("sitDiscount", c.getString("SITDiscount"));
                                values.put("storageRequerid", c.getString("StorageRequired"));
                                values.put("branch", c.getString("branch"));
                                values.put("miles", c.getString("miles"));

                                values.put("omiles", c.getString("oMiles"));
                                values.put("dmiles", c.getString("dMiles"));
                                values.put("isSurvey", c.getString("IsSurvey"));
                                values.put("isInventory", c.getString("IsInventory"));
                                values.put("isRepair", c.getString("IsRepair"));

                                values.put("progear", c.getString("Progear"));
                                values.put("sprogear", c.getString("SpouseProgear"));
                                // This branch writes no movestarShipmentId, OriginGBLOC,
                                // DestinationGBLOC, Rank or NetWeight, so a job first stored here
                                // gets them only on a later sync's update.
                                values.put("shipmentIdMovestar", c.getString("ShipmentId"));

                                if (c.has("isMoveForHunger"))
                                    values.put("isMoveForHunger", c.getBoolean("isMoveForHunger"));

                                if (c.has("boxes"))
                                    values.put("boxesMoveforHunger", c.getInt("boxes"));

                                if (c.has("archiveQueue"))
                                    values.put("archiveQueue", c.getBoolean("archiveQueue"));

                                if (c.has("Source"))
                                    values.put("source", c.getString("Source"));

                                if (c.has("inventoryId"))
                                    values.put("inventoryId", c.getString("inventoryId"));

                                // Completion again overrides the server status for the new row.
                                if (c.has("isInventoryCompleted"))
                                    if (c.getBoolean("isInventoryCompleted"))
                                        values.put("status", "completed");

                                // Absent isISO is stored as 0, as in the update branch.
                                if (!c.has("isISO"))
                                    values.put("isISO", 0);
                                else
                                    values.put("isISO", c.getBoolean("isISO"));

                                /***
                                 * Create Specialist Values
                                 *
                                 */
                                if (c.has("inventorySpecialist")) {
                                    job_specialist = c.getJSONArray("inventorySpecialist");
                                    if (job_specialist.length() > 0) {

                                        for (int z = 0; z < job_specialist.length(); z++) {
                                            job_specialist_item = job_specialist.getJSONObject(z);

                                            save_specialist_values = new ContentValues();

                                            save_specialist_values.put("firstname", job_specialist_item.getString("FirstName"));
                                            save_specialist_values.put("lastname", job_specialist_item.getString("LastName"));
                                            save_specialist_values.put("email", job_specialist_item.getString("Email"));
                                            save_specialist_values.put("phone", job_specialist_item.getString("Phone"));

                                            if (c.has("isInventoryCompleted")) {
                                                if (c.getBoolean("isInventoryCompleted"))
                                                    save_specialist_values.put("downloaded", 1);
                                            } else
                                                save_specialist_values.put("downloaded", 0);

                                            save_specialist_values.put("deleted",
                                                    job_specialist_item.getBoolean("Deleted") ? 1 : 0);

                                            String specialist_edcid = job_specialist_item.getString("EDCID");
                                            String specialist_job_id = job_specialist_item.getString("JobId");

                                            // An existing specialist keeps its stored
                                            // shipment_edcid in this branch; only a newly inserted
                                            // one is linked to JOB_EDCID.
                                            if (existsSpecialits(edcid, specialist_edcid, specialist_job_id, sqliteDB)) {
                                                sqliteDB2.update("InventorySpecialist", save_specialist_values, "edcidLogin=? AND " +
                                                        "edcid=? AND " + "job_Id=?", new String[]{edcid, job_specialist_item.getString("EDCID"), job_specialist_item.getString("JobId")});
                                            } else {
                                                save_specialist_values.put("edcidLogin", edcid);
                                                save_specialist_values.put("edcid", job_specialist_item.getString("EDCID"));
                                                save_specialist_values.put("shipment_edcid", JOB_EDCID);
                                                save_specialist_values.put("job_Id", job_specialist_item.getString("JobId"));
                                                sqliteDB2.insert("InventorySpecialist", null, save_specialist_values);
                                            }
                                        }
                                    }
                                }

                                /***
                                 * Insert Job
                                 */
                                sqliteDB2.insert("Jobs", null, values);

                            }

                            /***
                             * Crud Job in Calendar
                             */
                            DATE = c.getString("scheduledDate");
                            // The calendar step runs for both inserted and updated jobs, but not
                            // for jobs skipped by the queue check.
                            TO = c.getString("scheduledTo");
                            ADDRESS = c.getString("pickUpAddress1");
                            PHONE = c.getString("phone");
                            // Without calendar permission the rows are stored and no event is
                            // touched.
                            if (Util.checkPermissionCalendar(context)) {
                                // Worked case: IsSurvey "NO" and IsInventory "YES" give "Inventory
                                // for " plus the name; neither "YES" gives "".
                                EVENT_DESCRIPTION = c.getString("IsSurvey").equals("YES") ? "Survey for " + c.getString("name") :
                                        c.getString("IsInventory").equals("YES") ? "Inventory for " + c.getString("name") : "";

                                // The server's status decides, even when the stored status was
                                // kept as in_progress above.
                                if (c.getString("status").equals("scheduled")) {
                                    if (!DATE.trim().equals("")) {
                                        // A blank end time becomes the start plus 60 minutes.
                                        if (TO.trim().equals(""))
                                            TO = Util.addedOrLessMinutesToScheduled(DATE, 60);

                                        // The stored event id is looked up on the read handle; ""
                                        // means this job has no event row yet.
                                        ID = existsEventId(edcid, JOB_EDCID, sqliteDB);

                                        if (ID.equals("")) {
                                            // The new event's ID is kept, so the item built
                                            // below carries it.
                                            ID = eventCalendar.createEventToSurvey(DATE, TO, EVENT_DESCRIPTION, PHONE, ADDRESS);
                                        } else
                                            eventCalendar.updateEventToSurvey(DATE, TO, EVENT_DESCRIPTION, PHONE, ADDRESS, ID);

                                        CalendarEventItem calendarEventItem = new CalendarEventItem();
                                        calendarEventItem.setEdcid_login(edcid);
                                        calendarEventItem.setEdcid(JOB_EDCID);
                                        calendarEventItem.setDescription(EVENT_DESCRIPTION);
                                        // ID is either the stored id or the one just created, so
                                        // the row below always points at the device event in use.
                                        calendarEventItem.setEventId(ID);
                                        calendarEventItem.setReminder(reminder);
                                        calendarEventItem.setReminderId(reminder_id);
                                        calendarEventItem.setScheduledDate(DATE);
                                        calendarEventItem.setScheduledTo(TO);
                                        // The flag is 1 when an event row is already stored (update)
                                        // and 0 when none is (insert). It uses the
                                        // same write handle, so it stays inside the sync
                                        // transaction.
                                        crudEventsCalendar(calendarEventItem, existsEvent(edcid, JOB_EDCID, sqliteDB) ? 1 : 0, sqliteDB2);
                                    }
                                }
                            }
                        } catch (SQLiteException e) {
                            // An SQLiteException for one job is printed and the next job is
                            // processed.
                            e.printStackTrace();
                        } finally {
                            // res is closed after every job, including skipped and failed ones.
                            if (res != null && !res.isClosed()) {
                                res.close();
                            }
                        }
                    }
                } else if (!status.equals("") && status.equals("error")) {
                    // The error description is only logged; the method still returns true.
                    Log.d("SurveyFunctions", "Description: " + response.getString("description"));
                }
            } catch (JSONException e) {
                // A parse failure returns false, but finally still runs and commits the rows
                // written before it.
                e.printStackTrace();
                return false;
            } finally {
                // Marking success in finally means the commit happens on the normal path and after
                // a caught JSONException alike.
                sqliteDB2.setTransactionSuccessful();
                sqliteDB2.endTransaction();
                // Both handles close only after the transaction has ended.
                if (sqliteDB.isOpen()) sqliteDB.close();
                if (sqliteDB2.isOpen()) sqliteDB2.close();
            }

            return true;
        }

        // Null-response path: close the handles opened above and return false.
        if (sqliteDB.isOpen()) sqliteDB.close();
        if (sqliteDB2.isOpen()) sqliteDB2.close();
        return false;
    }
	
	/**
	 * Uses the caller's handle and leaves it open, which lets the sync methods call it
	 * mid-transaction; true when any event row has this login and EDCID.
	 */
	public boolean existsEvent(String log, String edcid, SQLiteDatabase local_sqliteDB){
		boolean exists = false;
		Cursor cr = local_sqliteDB.query("CalendarEvents", null, "EDCID_LOGIN=? AND EDCID=?", new String[] {log, edcid}, null, null, null);
		try {

			if(cr != null && cr.getCount() > 0) exists = true;
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
		}
		return exists;
	}
		
	/**
	 * Uses the caller's handle and leaves it open; true when an InventorySpecialist row matches
	 * login, specialist EDCID and job_Id.
	 */
	public boolean existsSpecialits(String log, String edcid, String job_Id, SQLiteDatabase local_sqliteDB){
		boolean exists = false;
		Cursor cr = local_sqliteDB.query("InventorySpecialist", null, "edcidLogin=? AND edcid=? AND job_Id=?", new String[] {log, edcid, job_Id}, null, null, null);
		try {

			if(cr != null && cr.getCount() > 0) exists = true;
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
		}
		return exists;
	}
	/**
	 * Returns eventId of the first event row for the pair, or "" when none; the caller's handle
	 * stays open.
	 */
	public String existsEventId(String log, String edcid, SQLiteDatabase local_sqliteDB){
		Cursor cr = local_sqliteDB.query("CalendarEvents", null, "EDCID_LOGIN=? AND EDCID=?", new String[] {log, edcid}, null, null, null);
		String eventId = "";
		try {

			if(cr != null && cr.getCount() > 0){
				if(cr.moveToNext()){
					eventId = cr.getString(cr.getColumnIndex("eventId"));
				}
			}
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
		}
		return eventId;
	}
	
	/**
	 * Same lookup as existsEventId, but it opens and closes its own readable handle, so it must
	 * not be used inside a sync transaction that relies on the caller's handle.
	 */
	public String existsEventId2(String log, String edcid){
		sqliteDB = db.getReadableDatabase();
		Cursor cr = sqliteDB.query("CalendarEvents", null, "EDCID_LOGIN=? AND EDCID=?", new String[] {log, edcid}, null, null, null);
		String eventId = "";
		try {
			if(cr != null && cr.getCount() > 0){
				if(cr.moveToNext()){
					eventId = cr.getString(cr.getColumnIndex("eventId"));
				}
			}
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
			if(cr != null && !cr.isClosed()) cr.close();
		}
		return eventId;
	}
	
	/**
	 * Returns EDCIDs of the login's survey jobs whose status is DELETED.
	 */
	public List<String> getJobsDeleted(String log)
    {
        List<String> list = new ArrayList<>();
        sqliteDB = db.getReadableDatabase();

        // The CASE gives NULL reference 1, empty reference 2 and any other 3; sorted descending,
        // jobs with a reference come first, then empty ones, then NULL, each group by
        // scheduledDate and then name.
        Cursor cr = sqliteDB.query("Jobs", null, "edcidLogin=? AND isSurvey= 'YES' AND status='DELETED'", new String[]{log}, null, null, "CASE WHEN reference IS NULL THEN 1 WHEN  reference= '' THEN 2 ELSE 3 END DESC, scheduledDate ASC,name ASC");
        try {

            if(cr != null && cr.getCount() > 0){
                while(cr.moveToNext()) {
                    list.add(cr.getString(cr.getColumnIndex("EDCID")));
                }
            }
        } catch(SQLiteException e) {
            e.printStackTrace();
        } finally {
            if(sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
            if(cr != null && !cr.isClosed())
                cr.close();
        }
        return list;
    }

    /**
     * Removes the job only while its status is still DELETED; a job whose status has changed is
     * left alone.
     */
    public void deleteJobs(String log, String edcid)
    {

        sqliteDB = db.getReadableDatabase();

        try {

            sqliteDB.beginTransaction();

            /*Delete Jobs Deleted*/
            String _whereJobs = "edcidLogin=? AND EDCID=? AND status='DELETED'";
            // Both the login and EDCID must match, so the same EDCID under another login is kept.
            String[] _whereArgsJobs = new String[] {log, edcid};
            sqliteDB.delete("Jobs", _whereJobs, _whereArgsJobs);

            /*Exec Transaction*/
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch(SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            if(sqliteDB != null && sqliteDB.isOpen())
                sqliteDB.close();
        }
    }
	
	/*=== Company Parameters ===*/
	public boolean existsCompanyParameters(String edcidLogin, String id, String parameterName){
		// True when a CompanyParameters row matches login, Id and ParameterName, whether or not it
		// is flagged Deleted.
		boolean exists = false;
		
		sqliteDB = db.getReadableDatabase();
		
		Cursor cr = sqliteDB.query("CompanyParameters", null, 
								"edcid_login=? AND Id=? AND ParameterName=?", 
								new String[] {edcidLogin, id, parameterName}, null, null, null);
				
		try {
			if(cr != null && cr.getCount() > 0) 
				exists = true;
			
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(sqliteDB != null && sqliteDB.isOpen())
				sqliteDB.close();
			if(cr != null && !cr.isClosed()) 
				cr.close();
		}
		
		return exists;
	}
	
	public void crudCompanyParameters(CompanyParameterItem cpi, int option){		
        // option 0 inserts the parameter and 1 updates it; any other value commits an empty
        // transaction.
        sqliteDB = db.getWritableDatabase();
    	
        try {
        	ContentValues values = new ContentValues();
			// Despite its name, this holds the Deleted flag as 1 or 0.
			int exists = 0;
        	/*Init Transaction*/
            sqliteDB.beginTransaction();
       	 	
            switch (option) {
				case 0:
					/*Insert*/
					
					values.put("edcid_login", 
							cpi.getEdcid_login());
					values.put("Id", 
							cpi.getId());
					values.put("Timestamp", 
							cpi.getTimestamp());
					values.put("ModifiedOn", 
							cpi.getModifiedOn());
					values.put("ParameterName", 
							cpi.getParameterName());
					values.put("ParameterValue", 
							cpi.getParameterValue());
					// isDeleted true is stored as 1 and false as 0.
					exists = cpi.isDeleted() ? 1 : 0;
					values.put("Deleted", 
							exists);
					
					sqliteDB.insert("CompanyParameters", null, values);
					
					break;
					
				case 1:
					 /*Update*/
					values.put("ModifiedOn", 
							cpi.getModifiedOn());
					values.put("ParameterValue", 
							cpi.getParameterValue());
					exists = cpi.isDeleted() ? 1 : 0;
					values.put("Deleted", 
							exists);
					
					// The update matches login and ParameterName, not Id, so every row of that
					// name for the login is rewritten.
					String _whereUpdate = "edcid_login=? AND ParameterName=?";
					String[] _whereArgsUpdate = new String[] {cpi.getEdcid_login(), cpi.getParameterName()};
					sqliteDB.update("CompanyParameters", values, _whereUpdate, _whereArgsUpdate);
					
					break;
				default:
					break;
			}
            
            /*Exec Transaction*/
            sqliteDB.setTransactionSuccessful();
        	// Ended here on success; finally ends it only when an exception skipped this line.
        	sqliteDB.endTransaction();
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
			if(sqliteDB != null && sqliteDB.isOpen())
				sqliteDB.close();
		}
	}
	
	/**
	 * True only when the first non-deleted row for the parameter name has a value equal to "yes"
	 * after lowercasing and trimming.
	 */
	public boolean usePickupDate(String edcidLogin, String parameterName){
		boolean use = false;
		
		sqliteDB = db.getReadableDatabase();
		
		Cursor cr = sqliteDB.query("CompanyParameters", null, 
								"edcid_login=? AND ParameterName=? AND Deleted=0", 
								new String[] {edcidLogin, parameterName}, null, null, null);
				
		try {
			if(cr != null && cr.getCount() > 0) {
				if(cr.moveToNext()){
					String stat = cr.getString(cr.getColumnIndex("ParameterValue"));
					stat = stat.toLowerCase().trim();
					// Worked case: " YES " becomes "yes" and gives true; "Y" or "true" give false.
					use = stat.equals("yes") ? true : false;
				}
			}
			
		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(sqliteDB != null && sqliteDB.isOpen())
				sqliteDB.close();
			if(cr != null && !cr.isClosed()) 
				cr.close();
		}
		
		return use;
	}
	/*Estimates for a job*/
	public List<String> getEstimatesbyJob(String edcidLogin, String edcid){
		// Returns every idEstimate stored for the job under this login; empty when none.
		String[] _whereEstimate = new String[] { edcidLogin, edcid };
		String idEstimate = "";
		List<String> arrayListIdEstimate = new ArrayList<String>();
		
        sqliteDB = db.getReadableDatabase();
        
        Cursor cr = sqliteDB.query("Estimates", null, "edcidLogin=? AND edcid=?", _whereEstimate, null, null, null);
        try{
        	if(cr != null && cr.getCount() > 0){
                while(cr.moveToNext()){
                	idEstimate = cr.getString(cr.getColumnIndex("idEstimate"));
                    
                    arrayListIdEstimate.add(idEstimate);
                }
            }
        } catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
			if(sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
		}
		return arrayListIdEstimate;
	}
	
	public void deleteCartonByEstimatePacking(String idEDetail, String item_id){
		// Deletes EstimatePackingDetail rows for the estimate detail and item, then logs how many
		// were removed.
		sqliteDB = db.getWritableDatabase();
		
		String _whereCaron = "estimateDetailId=? AND itemId=?";
		String[] _whereArgsCarton = new String[] {idEDetail, item_id};
		
		/*Init Transaction*/
		sqliteDB.beginTransaction();
        
        int del = sqliteDB.delete("EstimatePackingDetail", _whereCaron, _whereArgsCarton);
        Log.d("SurveyFunctions", "delete item: " + del);
        
        /*Exec Transaction*/
        sqliteDB.setTransactionSuccessful();
        sqliteDB.endTransaction();
        if(sqliteDB != null && sqliteDB.isOpen())
			sqliteDB.close();
	}

	public DetailsItemPackItem getDetailsItemsPack(String edcidLogin, String edcid, String roomId, String itemId, String typePackage, String editEachItem){
		// Returns the first DetailsItemPack row with status 'save' whose editEachItem equals the
		// given value, or null when none matches.
		DetailsItemPackItem dipt = null;
		String[] _whereItem = {edcidLogin, edcid, roomId, itemId, typePackage, editEachItem};
		
		sqliteDB = db.getReadableDatabase();
		
		Cursor cr = sqliteDB.query("DetailsItemPack", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? " +
								"AND typePackage=? AND editEachItem=? AND status='save'", _whereItem, null, null, null);
		try {
			if(cr != null && cr.getCount() > 0){
				if(cr.moveToNext()){
					int detailsItemId = cr.getInt(cr.getColumnIndex("detailsItemId"));
					String contentList = cr.getString(cr.getColumnIndex("contentList"));
					String noteList = cr.getString(cr.getColumnIndex("noteList"));
					String noGo = cr.getString(cr.getColumnIndex("noGo"));
					double cubicFeet = cr.getDouble(cr.getColumnIndex("cubicFeet"));
					// weightDefault is read as a double here, though the save methods store it
					// from an int.
					double weightDefault = cr.getDouble(cr.getColumnIndex("weightDefault"));
					dipt = new DetailsItemPackItem();
					dipt.setDetailItemId(detailsItemId);
					dipt.setContentList(contentList);
					dipt.setNoteList(noteList);
					dipt.setNoGo(noGo);
					dipt.setCubicFeet(cubicFeet);
					dipt.setWeightDefault(weightDefault);
				}
			}

		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
			if(sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
		}
		return dipt;
	}
	
	public DetailsItemPackItem getTempDetailItemPack(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId, String typePack){
		// Returns the TempItemPack working copy for the detail, or null when none exists.
		DetailsItemPackItem dipt = null;
		
		sqliteDB = db.getReadableDatabase();
		
		String[] _whereItem = {edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId), typePack};
		
		Cursor cr = sqliteDB.query("TempItemPack", null, 
								"edcidLogin=? AND edcid=? AND roomId =? AND itemId =? AND detailsItemId=? AND typePack=?", 
								_whereItem, null, null, null);
		try {
			if(cr != null && cr.getCount() > 0){
				if(cr.moveToNext()){
					String contentList = cr.getString(cr.getColumnIndex("contentList"));
					String noteList = cr.getString(cr.getColumnIndex("noteList"));
					String noGo = cr.getString(cr.getColumnIndex("noGo"));
					double cubicFeet = cr.getDouble(cr.getColumnIndex("cubicFeet"));
					double weightDefault = cr.getDouble(cr.getColumnIndex("weightDefault"));
					dipt = new DetailsItemPackItem();
					// The id is set from the parameter, which is the same value the query matched.
					dipt.setDetailItemId(detailsItemId);
					dipt.setContentList(contentList);
					dipt.setNoteList(noteList);
					dipt.setNoGo(noGo);
					dipt.setCubicFeet(cubicFeet);
					dipt.setWeightDefault(weightDefault);
				}
			}

		} catch(SQLiteException e) {
			e.printStackTrace();
		} finally {
			if(cr != null && !cr.isClosed()) cr.close();
			if(sqliteDB != null && sqliteDB.isOpen()) sqliteDB.close();
		}
		return dipt;
	}

	// action: 0 inserts a new row, 1 updates its details, 2 only updates its "_action" value
	public void saveTempItemPack (HashMap<String, String> item, int detailsItemId,
								 double cubicFeet, int weightDefault, int action) {
		// Reads its values from the map: "edcid_login", "edcid", "roomId", "itemId",
		// "typePackage", "noGo", "contentList", "noteList", "edtEachItem" and "transaction"; a
		// missing key stores NULL.
		sqliteDB = db.getWritableDatabase();

		// The match has no package type, so case 1 can change typePack of the row it finds.
		String[] where = new String[] { item.get ("edcid_login"), item.get ("edcid"),
				item.get ("roomId"), item.get ("itemId"), String.valueOf (detailsItemId) };

		ContentValues values = new ContentValues();

		try {
			sqliteDB.beginTransaction();

			// There is no default case; any other action commits an empty transaction.
			switch (action) {
				case 0:
					values.put ("edcidLogin", item.get ("edcid_login"));
					values.put ("edcid", item.get ("edcid"));
					values.put ("roomId", item.get ("roomId"));
					values.put ("itemId", item.get ("itemId"));
					values.put ("detailsItemId", detailsItemId);
					values.put ("typePack", item.get ("typePackage"));
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", item.get ("noGo"));
					values.put ("contentList", item.get ("contentList"));
					values.put ("noteList", item.get ("noteList"));
					values.put ("editEachItem", item.get ("edtEachItem"));
					values.put ("weightDefault", weightDefault);
					// The map's "transaction" value is stored in the _action column.
					values.put ("_action", item.get ("transaction"));
					
					sqliteDB.insert ("TempItemPack", null, values);
					break;

				case 1:
					values.put ("typePack", item.get ("typePackage"));
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", item.get ("noGo"));
					values.put ("contentList", item.get ("contentList"));
					values.put ("noteList", item.get ("noteList"));
					values.put ("editEachItem", item.get ("edtEachItem"));
					values.put ("weightDefault", weightDefault);
					values.put ("_action", item.get ("transaction"));

					sqliteDB.update ("TempItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
				
				case 2:
					// Case 2 rewrites only _action and keeps the stored details.
					values.put ("_action", item.get ("transaction"));

					sqliteDB.update ("TempItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
			}
			
			sqliteDB.setTransactionSuccessful();
			sqliteDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
			if (sqliteDB != null && sqliteDB.isOpen()) {
				sqliteDB.close();
			}
		}
	}

	// action: 0 inserts a new row, 1 updates its details, 2 marks it deleted, 3 marks it saved
	public void saveDetailtsItemPack2 (HashMap<String, String> item, int detailsItemId,
									  double cubicFeet, int weightDefault, int action) {
		// Same actions as saveDetailtsItemPack but taken from a map, with weightDefault written on
		// insert and update.
		sqliteDB = db.getWritableDatabase();
		// Begun before the try, so a failure here is not handled by this method.
		sqliteDB.beginTransaction();

		// Argument order follows the clause: login, edcid, room, item, typePackage, then
		// detailsItemId.
		String[] where = new String[] { item.get ("edcid_login"), item.get ("edcid"),
				item.get ("roomId"), item.get ("itemId"),
				item.get ("typePackage"), String.valueOf (detailsItemId) };

		ContentValues values = new ContentValues();

		try {
			switch (action) {
				case 0:
					values.put ("edcidLogin", item.get ("edcid_login"));
					values.put ("edcid", item.get ("edcid"));
					values.put ("roomId", item.get ("roomId"));
					values.put ("itemId", item.get ("itemId"));
					values.put ("detailsItemId", detailsItemId);
					values.put ("typePackage", item.get ("typePackage"));
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", item.get ("noGo"));
					values.put ("contentList", item.get ("contentList"));
					values.put ("noteList", item.get ("noteList"));
					values.put ("editEachItem", item.get ("edtEachItem"));
					values.put ("weightDefault", weightDefault);
					// Inserted rows start as 'save'; action 2 soft-deletes them and action 3
					// restores them.
					values.put ("status", "save");

					sqliteDB.insert ("DetailsItemPack", null, values);
					break;
				
				case 1:
					values.put ("typePackage", item.get ("typePackage"));
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", item.get ("noGo"));
					values.put ("contentList", item.get ("contentList"));
					values.put ("noteList", item.get ("noteList"));
					values.put ("editEachItem", item.get ("edtEachItem"));
					values.put ("weightDefault", weightDefault);

					sqliteDB.update ("DetailsItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?",
							where);
					break;
				
				case 2:
					values.put ("status", "delete");

					sqliteDB.update ("DetailsItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?",
							where);
					break;
				
				case 3:
					values.put ("status", "save");

					sqliteDB.update ("DetailsItemPack", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?",
							where);
					break;
			}

			// Reached for any action; an unknown one commits an empty transaction.
			sqliteDB.setTransactionSuccessful();
			sqliteDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
			if (sqliteDB != null && sqliteDB.isOpen()) {
				sqliteDB.close();
			}
		}
	}

	public DetailItem_Item getItem (String edcidLogin, String edcid,
								   String clientId, String itemId) {
		// Reads detail fields from the Item row for the room, with clientId matched against
		// roomId; returns null when no row matches.
		sqliteDB = db.getReadableDatabase();

		DetailItem_Item item = null;
		String [] where = new String [] {edcidLogin, edcid, clientId, itemId};
		Cursor cursor = sqliteDB.query ("Item", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", where, null, null, null);

		// A null cursor skips the read and just closes the handle.
		if (cursor != null) {
			try {
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						int detailsItemId = cursor.getInt (cursor.getColumnIndex ("detailsItemId"));
						String noteList = cursor.getString (cursor.getColumnIndex ("noteList"));
						String noGo = cursor.getString (cursor.getColumnIndex ("noGo"));
						double cubicfeet = cursor.getDouble (cursor.getColumnIndex ("cubicFeet"));
						double baseWeight = cursor.getDouble (cursor.getColumnIndex ("weightDefault"));

						item = new DetailItem_Item();

						item.setDetailItemId (detailsItemId);
						item.setNoteList (noteList);
						item.setNoGo (noGo);
						item.setCubicFeet (cubicfeet);
						item.setWeightDefault (baseWeight);
					}
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (cursor != null && ! cursor.isClosed()) {
					cursor.close();
				}

				if (sqliteDB != null && sqliteDB.isOpen()) {
					sqliteDB.close();
				}
			}
		} else if (sqliteDB != null && sqliteDB.isOpen()) {
			sqliteDB.close();
		}

		return item;
	}

	public DetailItem_Item getTempDetailItem (String edcidLogin, String edcid,
											  String clientId, String itemId, int detailsItemId) {
		sqliteDB = db.getReadableDatabase();

		DetailItem_Item item = null;
		String [] where = new String [] {edcidLogin, edcid, clientId, itemId, String.valueOf (detailsItemId)};
		Cursor cursor = sqliteDB.query ("TempDetailsItem", null,
				"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
				where, null, null, null);

		if (cursor != null) {
			try {
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						// Unlike getTempDetailItemPack, the id here comes from the stored row.
						int detailsId = cursor.getInt (cursor.getColumnIndex ("detailsItemId"));
						String noteList = cursor.getString (cursor.getColumnIndex ("noteList"));
						String noGo = cursor.getString (cursor.getColumnIndex ("noGo"));
						double cubicfeet = cursor.getDouble (cursor.getColumnIndex ("cubicFeet"));
						double baseWeight = cursor.getDouble (cursor.getColumnIndex ("weightDefault"));

						item = new DetailItem_Item();

						item.setDetailItemId (detailsId);
						item.setNoteList (noteList);
						item.setNoGo (noGo);
						item.setCubicFeet (cubicfeet);
						item.setWeightDefault (baseWeight);
					}
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (cursor != null && ! cursor.isClosed()) {
					cursor.close();
				}

				if (sqliteDB != null && sqliteDB.isOpen()) {
					sqliteDB.close();
				}
			}
		} else if (sqliteDB != null && sqliteDB.isOpen()) {
			sqliteDB.close();
		}

		return item;
	}

	// typeAction: 0 inserts a new row, 1 updates its details, 2 only updates its "_action" value
	public void saveTempItem (String edcidLogin, String edcid,
							 String clientId, String itemId, int detailsItemId,
							 double cubicFeet, String noGo, String noteList, String edtEachItem,
							 String action, int weightDefault, int typeAction) {
		// typeAction 0 inserts the working copy, 1 updates its details and 2 rewrites only
		// _action.
		sqliteDB = db.getWritableDatabase();

		try {
			sqliteDB.beginTransaction();

			// clientId is matched against roomId, as on insert.
			String [] where = new String [] {edcidLogin, edcid, clientId, itemId, String.valueOf (detailsItemId)};

			ContentValues values = new ContentValues();

			switch (typeAction) {
				case 0:
					values.put ("edcidLogin", edcidLogin);
					values.put ("edcid", edcid);
					values.put ("roomId", clientId);
					values.put ("itemId", itemId);
					values.put ("detailsItemId", detailsItemId);
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", noGo);
					values.put ("noteList", noteList);
					values.put ("editEachItem", edtEachItem);
					values.put ("weightDefault", weightDefault);
					// The action text is stored in _action so the working copy records its pending
					// change.
					values.put ("_action", action);

					sqliteDB.insert ("TempDetailsItem", null, values);
					break;
				case 1:
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", noGo);
					values.put ("noteList", noteList);
					values.put ("editEachItem", edtEachItem);
					values.put ("weightDefault", weightDefault);
					values.put ("_action", action);

					sqliteDB.update ("TempDetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
				
				case 2:
					values.put ("_action", action);

					sqliteDB.update ("TempDetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
			}
			
			sqliteDB.setTransactionSuccessful();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			// Always ended here, so it commits after setTransactionSuccessful and rolls back after
			// a caught exception.
			sqliteDB.endTransaction();
			if (sqliteDB != null && sqliteDB.isOpen()) {
				sqliteDB.close();
			}
		}
	}

	// action: 0 inserts a new row, 1 updates its details, 2 marks it deleted, 3 marks it saved
	public void saveDetailtsItem2 (String edcidLogin, String edcid, String clientId,
								  String itemId, int detailsItemId, double cubicFeet,
								  String noGo, String noteList, String edtEachItem,
								  int weightDefault, int action) {
		// action 0 inserts a DetailsItem row with weightDefault, 1 updates it, 2 marks it 'delete'
		// and 3 marks it 'save'.
		sqliteDB = db.getWritableDatabase();

		String [] where = new String [] {edcidLogin, edcid, clientId, itemId, String.valueOf (detailsItemId)};

		try {
			sqliteDB.beginTransaction();

			ContentValues values = new ContentValues();

			switch (action) {
				case 0:
					values.put ("edcidLogin", edcidLogin);
					values.put ("edcid", edcid);
					values.put ("roomId", clientId);
					values.put ("itemId", itemId);
					values.put ("detailsItemId", detailsItemId);
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", noGo);
					values.put ("noteList", noteList);
					values.put ("editEachItem", edtEachItem);
					values.put ("weightDefault", weightDefault);
					// New rows start as 'save'.
					values.put ("status", "save");

					sqliteDB.insert ("DetailsItem", null, values);
					break;
				case 1:
					values.put ("cubicFeet", cubicFeet);
					values.put ("noGo", noGo);
					values.put ("noteList", noteList);
					values.put ("editEachItem", edtEachItem);
					values.put ("weightDefault", weightDefault);
					
					sqliteDB.update ("DetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
				
				case 2:
					// Soft delete: the row stays for action 3 to restore.
					values.put ("status", "delete");

					sqliteDB.update ("DetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
				
				case 3:
					values.put ("status", "save");

					sqliteDB.update ("DetailsItem", values,
							"edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
							where);
					break;
			}
			
			// Reached for any action; no default case exists.
			sqliteDB.setTransactionSuccessful();
			sqliteDB.endTransaction();
		} catch (SQLiteException e) {
			e.printStackTrace();
		} finally {
			if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
			sqliteDB.close();
		}
	}

	public DetailBulkyItem getItemBulky (String edcidLogin, String edcid,
						   	   			 String clientId, String itemId) {
		// Reads the bulky detail fields from the Bulky row for the room, with clientId matched
		// against roomId; null when none.
		sqliteDB = db.getReadableDatabase();

		DetailBulkyItem item = null;
		String [] where = new String [] {edcidLogin, edcid, clientId, itemId};
		Cursor cursor = sqliteDB.query ("Bulky", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
							where, null, null, null);

		if (cursor != null) {
			try {
				if (cursor.getCount() > 0) {
					if (cursor.moveToNext()) {
						int detailsItemId = cursor.getInt (cursor.getColumnIndex ("detailsItemId"));
						String noteList = cursor.getString (cursor.getColumnIndex ("noteList"));
						String noGo = cursor.getString (cursor.getColumnIndex ("noGo"));
						double cubicfeet = cursor.getDouble (cursor.getColumnIndex ("cubicFeet"));
						double baseWeight = cursor.getDouble (cursor.getColumnIndex ("weightDefault"));
						int width = cursor.getInt (cursor.getColumnIndex ("width"));
						// The stored length column is spelled lenght.
						int length = cursor.getInt (cursor.getColumnIndex ("lenght"));
						int height = cursor.getInt (cursor.getColumnIndex ("height"));

						item = new DetailBulkyItem();

						item.setDetailItemId (detailsItemId);
						item.setNoteList (noteList);
						item.setNoGo (noGo);
						item.setCubicFeet (cubicfeet);
						item.setWeightDefault (baseWeight);
						item.setWidth (width);
						item.setHeight (height);
						item.setLength (length);
					}
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			} finally {
				if (cursor != null && ! cursor.isClosed()) {
					cursor.close();
				}

				if (sqliteDB != null && sqliteDB.isOpen()) {
					sqliteDB.close();
				}
			}
		} else if (sqliteDB != null && sqliteDB.isOpen()) {
			sqliteDB.close();
		}

		return item;
	}

    public DetailBulkyItem getTempDetailItemBulky(String edcidLogin, String edcid, String roomId,
                                                  String itemId, int detailsItemId) {

        // Returns the TempItemBulky working copy, or null when none exists.
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("TempItemBulky", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)}, null, null, null);

        DetailBulkyItem itemResult = null;
        try {
            if (null != c) {
                if (c.getCount() > 0) {
                    if (c.moveToNext()) {
                        String noteList = c.getString(c.getColumnIndex("noteList"));
                        String noGo = c.getString(c.getColumnIndex("noGo"));

                        double cubicFeet = c.getDouble(c.getColumnIndex("cubicFeet"));
                        double weightDefault = c.getDouble(c.getColumnIndex("weightDefault"));
                        int width = c.getInt(c.getColumnIndex("width"));
                        int lenght = c.getInt(c.getColumnIndex("lenght"));
                        int height = c.getInt(c.getColumnIndex("height"));

                        itemResult = new DetailBulkyItem();
                        // The id comes from the parameter rather than from the row.
                        itemResult.setDetailItemId(detailsItemId);
                        itemResult.setNoteList(noteList);
                        itemResult.setNoGo(noGo);
                        itemResult.setCubicFeet(cubicFeet);
                        itemResult.setWeightDefault(weightDefault);
                        itemResult.setWidth(width);
                        itemResult.setHeight(height);
                        itemResult.setLength(lenght);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {
            if (null != c && !c.isClosed()) {
                c.close();
            }

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }

        return itemResult;

    }

    //Bulky items
    public void saveDetailtsItemBulky2(String edcidLogin, String edcid, String roomId,
                                       String itemId, int detailsItemId, double cubicFeet,
                                       String noGo, String noteList, double length, double width,
                                       double height, String editEachItem, int weight,
                                       int typeAction
    ) {
        //type 0 = INSERT, 1 = EDIT, 2 = DELETE, 3 = UPDATE_;

        sqliteDB = db.getWritableDatabase();

        // Argument order matches the five-column clause used by cases 1 to 3.
        String[] where = new String[]{
                edcidLogin,
                edcid,
                roomId,
                itemId,
                String.valueOf(detailsItemId)
        };

        ContentValues values = new ContentValues();

        try {
            sqliteDB.beginTransaction();

            // Unknown typeAction values fall through to default and commit an empty transaction.
            switch (typeAction) {

                case 0:
                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", edcid);
                    values.put("roomId", roomId);
                    values.put("itemId", itemId);
                    values.put("detailsItemId", detailsItemId);

                    values.put("cubicFeet", cubicFeet);
                    values.put("noteList", noteList);
                    values.put("noGo", noGo);
                    // length is stored in the column spelled lenght.
                    values.put("lenght", length);
                    values.put("width", width);
                    values.put("height", height);
                    values.put("editEachItem", editEachItem);
                    // The weight parameter is stored as weightDefault, on insert and on update.
                    values.put("weightDefault", weight);
                    values.put("status", "save");
                    sqliteDB.insert("DetailsItemBulky", null, values);
                    break;

                case 1:
                    values.put("cubicFeet", cubicFeet);
                    values.put("noteList", noteList);
                    values.put("noGo", noGo);
                    values.put("lenght", length);
                    values.put("width", width);
                    values.put("height", height);

                    values.put("weightDefault", weight);
                    values.put("editEachItem", editEachItem);
                    sqliteDB.update("DetailsItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                case 2:
                    // Soft delete keeps the row; case 3 restores it.
                    values.put("status", "delete");
                    sqliteDB.update("DetailsItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                case 3:
                    values.put("status", "save");
                    sqliteDB.update("DetailsItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                default:
                    break;

            }
            // Ended here on success; finally ends it only when an exception skipped this line.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            sqliteDB.close();
        }

    }

    /**
     * Keeps the bulky working copy in TempItemBulky; pies_cubicos_sum goes into cubicFeet and tip
     * into weightDefault.
     */
    public void saveTempItemBulky(String edcidLogin, String edcid, String roomId, String itemId,
                                  int detailsItemId, double pies_cubicos_sum, double length, double width,
                                  double height, String noGo, String notelist, String editeachitem,
                                  String action, int tip, int typeAction
    ) {

        //type 0 = INSERT, 1 = EDIT, 2 = UPDATE_ACTION
        sqliteDB = db.getWritableDatabase();

        // The five keys match the clause used by the two update cases.
        String[] where = new String[]{
                edcidLogin,
                edcid,
                roomId,
                itemId,
                String.valueOf(detailsItemId)
        };

        ContentValues values = new ContentValues();

        try {

            sqliteDB.beginTransaction();

            switch (typeAction) {

                case 0:
                    values.put("edcidLogin", edcidLogin);
                    values.put("edcid", edcid);
                    values.put("roomId", roomId);
                    values.put("itemId", itemId);
                    values.put("detailsItemId", detailsItemId);

                    values.put("cubicFeet", pies_cubicos_sum);
                    values.put("noteList", notelist);
                    values.put("noGo", noGo);
                    values.put("lenght", length);
                    values.put("width", width);
                    values.put("height", height);
                    values.put("editEachItem", editeachitem);
                    values.put("weightDefault", tip);
                    // The action text is stored in _action.
                    values.put("_action", action);
                    sqliteDB.insert("TempItemBulky", null, values);
                    break;

                case 1:
                    values.put("cubicFeet", pies_cubicos_sum);
                    values.put("noteList", notelist);
                    values.put("noGo", noGo);
                    values.put("width", width);
                    values.put("lenght", length);
                    values.put("height", height);
                    values.put("editEachItem", editeachitem);
                    values.put("weightDefault", tip);
                    values.put("_action", action);
                    sqliteDB.update("TempItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                case 2:
                    // Case 2 rewrites only _action and keeps the measures.
                    values.put("_action", action);
                    sqliteDB.update("TempItemBulky", values,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", where);
                    break;

                default:
                    break;

            }

            // Ended here on success; finally ends it only when an exception skipped this line.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            sqliteDB.close();
        }

    }

    /**
     * COUNT PACK WEIGHT
     */
    public int getCountTotalPackItemWithWeight(String edcidLogin, String edcid, String roomId,
                                               String itemId, int wieghtDefault, String tipoEmpaque,
                                               String noGo) {

        // Counts DetailsItemPack rows for the item that share weightDefault, package type and
        // noGo, whatever their status; e.g. three rows of weight 5 with noGo "false" give 3.
        int count = 0;
        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("DetailsItemPack", null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND weightDefault=? AND typePackage=? AND noGo=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(wieghtDefault), tipoEmpaque, noGo}, null, null, null);

        try {
            if (null != c) {
                if (c.getCount() > 0) {
                    count = c.getCount();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != c && !c.isClosed()) {
                c.close();
            }
        }

        return count;
    }

    public int getCountTotalItemWithWeight(String edcidLogin, String edcid, String roomId,
                                           String itemId, int wieghtDefault, String noGo) {
        // Counts DetailsItem rows for the item that share weightDefault and noGo, including rows
        // marked 'delete'.
        int count = 0;

        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("DetailsItem", null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND weightDefault=? AND noGo=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(wieghtDefault), noGo}, null, null, null);

        try {

            if (null != c) {
                if (c.getCount() > 0) {
                    count = c.getCount();
                }

            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != c && !c.isClosed()) {
                c.close();
            }

        }
        return count;
    }

    public int getCountTotalItemBulkyWithWeight(String edcidLogin, String edcid, String roomId,
                                                String itemId, int wieghtDefault, String noGo) {
        // Counts DetailsItemBulky rows for the item that share weightDefault and noGo, whatever
        // their status.
        int count = 0;

        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("DetailsItemBulky", null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND weightDefault=? AND noGo=?",
                new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(wieghtDefault), noGo}, null, null, null);

        try {

            if (null != c) {
                if (c.getCount() > 0) {
                    count = c.getCount();
                }

            }
        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != c && !c.isClosed()) {
                c.close();
            }

        }
        return count;
    }

    //Billing fuel
    public boolean existsBillingFuel(String edcidEdcidLogin, String edcid) {
        // True when a BillingFuel row exists for the login and edcid; crudBillingFuel uses the
        // same pair.
        boolean exists = false;

        sqliteDB = db.getReadableDatabase();
        Cursor c = sqliteDB.query("BillingFuel", null, "edcidLogin=? AND edcid=?",
                new String[]{edcidEdcidLogin, edcid}, null, null, null);
        try {

            if (null != c) {
                if (c.getCount() > 0) {
                    exists = true;
                }

            }

        } catch (SQLiteException e) {

            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != c && !c.isClosed()) {
                c.close();
            }

        }
        return exists;
    }

    public void crudBillingFuel(BillingFuelItem data, boolean typeAction) {
        //false = INSERT, true = EDIT
        sqliteDB = db.getWritableDatabase();
        // Login and edcid identify the row; an update rewrites every row sharing them.
        String[] where = new String[]{
                data.getEdcid_login(),
                data.getEdcid()
        };
        ContentValues values = new ContentValues();

        try {

            sqliteDB.beginTransaction();
            if (typeAction) {

                // An edit keeps edcidLogin, edcid, secid and timestamp and rewrites only the
                // dates, prices and surcharge.
                values.put("modified_on", data.getModifiedOn());
                values.put("from_date", data.getFrom_date());
                values.put("to_date", data.getTo_date());
                // Double.valueOf makes the column receive a number rather than text.
                values.put("prices", Double.valueOf(data.getPrices()));
                values.put("surcharge", Double.valueOf(data.getSurcharge()));

                sqliteDB.update("BillingFuel", values, "edcidLogin=? AND edcid=?", where);
            } else {

                values.put("edcidLogin", data.getEdcid_login());
                values.put("edcid", data.getEdcid());
                values.put("secid", data.getSecid());
                values.put("timestamp", data.getTimestamp());
                values.put("modified_on", data.getModifiedOn());
                values.put("from_date", data.getFrom_date());
                values.put("to_date", data.getTo_date());
                values.put("prices", Double.valueOf(data.getPrices()));
                values.put("surcharge", Double.valueOf(data.getSurcharge()));

                // An insert also writes the key and timestamp columns that an edit leaves alone.
                sqliteDB.insert("BillingFuel", null, values);
            }
            // Ended here on success; finally ends it only when an exception skipped this line.
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();

        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {
            if (sqliteDB != null && sqliteDB.isOpen() && sqliteDB.inTransaction()) sqliteDB.endTransaction();
            sqliteDB.close();
        }
    }

    /**
     * True when the first Login row for this IACSMobileID has CfInItems above 0; e.g. 2 gives
     * true, while 0 or no row gives false.
     */
    public boolean getCfInItem(String iacsMobileId) {

        boolean showCfInItem = false;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("Login", null,
                "IACSMobileID=?",
                new String[]{iacsMobileId}, null, null,
                null);
        try {
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        int cfInItem = cursor.getInt(cursor.getColumnIndex("CfInItems"));
                        // Any positive value counts as on, not only 1.
                        showCfInItem = cfInItem > 0;
                    }
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();

        } finally {

            if (null != sqliteDB && sqliteDB.isOpen()) {
                sqliteDB.close();
            }

            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return showCfInItem;
    }
}
