package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.HashMap;
import java.util.UUID;

/**
 * Each public method gets its own database handle from the helper and closes it before returning,
 * so no connection stays open between calls.
 */
public class InventoryFunctions {
    private SQLiteDatabase sqliteDB;
    private MoveDBHelper db;
    private String TAG = "InventoryFunctions";

    /**
     * Adds one condition row for an inventory item. Keys missing from the map come back as null
     * from HashMap.get and are stored as NULL.
     */
    public void insertInventoryItemISOConditions(HashMap<String, String> item){
        sqliteDB = db.getWritableDatabase();
        try{
            sqliteDB.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("edcidLogin", item.get("edcidLogin"));
            cv.put("edcid",item.get("edcid"));
            // A fresh random UUID is used for each call, so calling twice with the same map adds
            // two separate condition rows rather than replacing one.
            cv.put("id", UUID.randomUUID().toString());
            // The map key is "inventoryItemId" but the column is "itemInventoryId"; renaming
            // either side means changing this mapping too.
            cv.put("itemInventoryId", item.get("inventoryItemId"));
            cv.put("damage", item.get("damage") );
            cv.put("location", item.get("location"));
            sqliteDB.insert("InventoryItemConditions", null, cv);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Removes every condition row of one inventory item for the given login and edcid, not just a
     * single condition.
     */
    public void deleteAllInventoryItemConditions(String edcidLogin, String edcid, String inventoryItemId){
        sqliteDB = db.getWritableDatabase();
        String[] whereArgs = {edcidLogin, edcid, inventoryItemId};
        try {
            sqliteDB.beginTransaction();
            sqliteDB.delete("InventoryItemConditions", "edcidLogin=?  AND edcid=? AND itemInventoryId=?", whereArgs);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Returns the inventoryId of the job whose EDCID equals jobId. If no job row matches or the
     * cursor is null, it returns an empty string.
     */
    public String getInventoryIdFromJobId(String inventoryIdLogin,String jobId){
        sqliteDB = db.getReadableDatabase();
        Log.d(TAG,"get inventoryIdLogin: " + inventoryIdLogin);
        Log.d(TAG,"get inventoryId: " + jobId);
        String[] select = {jobId};
        Cursor cursor = sqliteDB.query("Jobs", null, "EDCID=?", select, null, null, null);
        String inventoryId="";
        try{
            if(cursor != null && cursor.getCount() > 0){
                // The cursor starts before the first row, so one moveToNext lands on the first
                // match; any further matching rows are ignored.
                if(cursor.moveToNext()){
                    inventoryId= cursor.getString(cursor.getColumnIndexOrThrow("inventoryId"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return inventoryId;
    }

    /**
     * Returns true when no row for this login, specialist and edcid still has sent = 0, meaning
     * everything has been sent. Returns false as soon as one unsent row exists.
     */
    public boolean itemsHasBeenSent(String edcidLogin, String specialistId, String edcid){
        boolean isEmpty = true;
        sqliteDB = db.getReadableDatabase();
        String[] args= new String[]{
                edcidLogin,
                specialistId,
                edcid
        };
        // The literal 0 in "sent= 0" marks a row as not yet sent; only those rows count against
        // the result.
        Cursor cursor = sqliteDB.query("InventoryItem", null, "edcidLogin=? AND specialistId=? AND edcid=? AND sent= 0", args, null, null, null);
        try{
            if(cursor != null){
                // A null cursor leaves the default of true.
                isEmpty = (cursor.getCount() > 0)? false : true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return isEmpty;
    }

    /**
     * Same check as itemsHasBeenSent, but against the InventoryItemIso table.
     */
    public boolean itemsHasBeenSentISO(String edcidLogin, String specialistId, String edcid){
        boolean isEmpty = true;
        sqliteDB = db.getReadableDatabase();
        String[] args= new String[]{
                edcidLogin,
                specialistId,
                edcid
        };
        Cursor cursor = sqliteDB.query("InventoryItemIso", null, "edcidLogin=? AND specialistId=? AND edcid=? AND sent= 0", args, null, null, null);
        try{
            if(cursor != null){
                isEmpty = (cursor.getCount() > 0)? false : true;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return isEmpty;
    }

    /**
     * The id argument is matched against the code column. Codes are scoped per login, so the same
     * code under another edcidLogin does not count.
     */
    public boolean existsISORoom(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISORooms", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    public boolean existsISOItem(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISOItems", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    public boolean existsISOCarton(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISOCartons", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    public boolean existsISOPreparations(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISOPreparations", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    public boolean existsISODamages(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISODamages", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }
        return found;

    }

    public boolean existsISODamageLocations(String edcidLogin, String id){
        sqliteDB = db.getReadableDatabase();
        boolean found = false;
        String[] args = new String[]{edcidLogin, id};
        Cursor cursor = sqliteDB.query("ISODamageLocations", null, "edcidLogin=? AND code=?", args, null, null, null);
        try{
            if(cursor != null){
                found = (cursor.getCount() > 0)? true : false;
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
        }

        return found;
    }

    /**
     * The action selects the operation: 0 inserts, 1 updates, 2 deletes. Any other value changes
     * nothing but still commits an empty transaction.
     */
    public void crudISORoom(String edcidLogin, ISORoomItem item, int action){
        sqliteDB = db.getWritableDatabase();
        // Login and code identify the row for both update and delete, which is why case 1 leaves
        // those two columns out of the values.
        String[] where = new String[]{ edcidLogin, item.getCode() };
        ContentValues cv = new ContentValues();
        try{
            sqliteDB.beginTransaction();
            switch (action){
                // Insert writes the key columns edcidLogin and code plus all level and display
                // fields.
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("code",item.getCode());
                    cv.put("level1name", item.getLvl1Name());
                    cv.put("level1Code",item.getLvl1Code());
                    cv.put("level2name", item.getLvl2Name());
                    cv.put("level2Code", item.getLvl2Code());
                    cv.put("level3name", item.getLvl3Name());
                    cv.put("level3Code", item.getLvl3Code());
                    cv.put("display_name", item.getDisplayName());
                    sqliteDB.insert("ISORooms", null, cv);
                    break;
                // Only the descriptive columns change here. An update for a code that does not
                // exist under this login affects zero rows and adds nothing.
                case 1:
                    cv.put("level1name", item.getLvl1Name());
                    cv.put("level1Code",item.getLvl1Code());
                    cv.put("level2name", item.getLvl2Name());
                    cv.put("level2Code", item.getLvl2Code());
                    cv.put("level3name", item.getLvl3Name());
                    cv.put("level3Code", item.getLvl3Code());
                    cv.put("display_name", item.getDisplayName());
                    sqliteDB.update("ISORooms", cv, "edcidLogin=? AND code=?", where);
                    break;
                case 2:
                    sqliteDB.delete("ISORooms", "edcidLogin=? AND code=?", where);
                    break;
                default:
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }

    /**
     * Same insert, update and delete scheme as crudISORoom, applied to the ISOItems table.
     */
    public void crudISOItem(String edcidLogin, ISOItem item, int action){
        sqliteDB = db.getWritableDatabase();
        String[] where = new String[]{ edcidLogin, item.getCode() };
        ContentValues cv = new ContentValues();
        try{
            sqliteDB.beginTransaction();
            switch (action){
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("code",item.getCode());
                    cv.put("level1name", item.getLvl1Name());
                    cv.put("level1Code",item.getLvl1Code());
                    cv.put("level2name", item.getLvl2Name());
                    cv.put("level2Code", item.getLvl2Code());
                    cv.put("level3name", item.getLvl3Name());
                    cv.put("level3Code", item.getLvl3Code());
                    cv.put("display_name", item.getDisplayName());
                    sqliteDB.insert("ISOItems", null, cv);
                    break;
                case 1:
                    cv.put("level1name", item.getLvl1Name());
                    cv.put("level1Code",item.getLvl1Code());
                    cv.put("level2name", item.getLvl2Name());
                    cv.put("level2Code", item.getLvl2Code());
                    cv.put("level3name", item.getLvl3Name());
                    cv.put("level3Code", item.getLvl3Code());
                    cv.put("display_name", item.getDisplayName());
                    sqliteDB.update("ISOItems", cv, "edcidLogin=? AND code=?", where);
                    break;
                case 2:
                    sqliteDB.delete("ISOItems", "edcidLogin=? AND code=?", where);
                    break;
                default:
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if(sqliteDB != null && sqliteDB.isOpen()){
                sqliteDB.close();
            }
        }
    }
}
