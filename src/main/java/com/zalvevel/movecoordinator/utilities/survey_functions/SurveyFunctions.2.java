package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;

/**
 * Every method takes a new handle from db into the shared sqliteDB field and closes it before
 * returning, so no handle is kept open between calls.
 */
public class SurveyFunctions {

    /**********
     * PUBLIC *
     **********/
    //region Items Management

    public double getCubicFeetFromCatalogItems(String edcidLogin , String id) {

        // Stays 0.0 when no catalog item matches or the query fails; only the first matching row
        // is read.
        double result = 0.0;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("CatalogItem",
                new String[]{"cubicFeet"},
                "edcidLogin=? AND ID=?",
                new String[]{edcidLogin, id}, null, null, null);
        try {
            if (cursor != null){
                if (cursor.getCount() > 0){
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
     * This always inserts; it does not check for an existing row, which existsFavoriteItemLocal
     * does.
     */
    public void insertFavoriteItems_Local(String edcidLogin, String roomEdcid, String itemEdcid, String selected) {

        sqliteDB = db.getWritableDatabase();

        try {
            sqliteDB.beginTransaction();
            ContentValues contentValues = new ContentValues();
            contentValues.put("edcidLogin", edcidLogin);
            contentValues.put("roomEdcid", roomEdcid);
            contentValues.put("itemEdcid", itemEdcid);
            contentValues.put("selected", selected);
            sqliteDB.insert("CatalogsFavoriteItemsLocal", null, contentValues);
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * True when at least one row matches all three keys.
     */
    public boolean existsFavoriteItemLocal(String edcidLogin, String roomEdcid, String itemEdcid) {

        boolean result = false;
        sqliteDB = db.getReadableDatabase();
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

        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();

        // Order must match the four placeholders in the update below.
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
                    contentValues.put("editEachItem", editEachItem);
                    sqliteDB.insert("Item", null, contentValues);
                    break;
                }
                case 1: {
                    contentValues.put("visible", visible);
                    sqliteDB.update("Item", contentValues, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", whereArgs);
                    break;
                }
                default:
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    public String getEachItem(String edcidLogin, String edcid, String roomId, String itemId) {

        // Returned as "" when no Item row matches or the query fails.
        String editEachItem = "";
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("Item",
                null,
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId}, null, null, null, null);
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

    /**
     * Returns the number of Item rows updated. 0 means nothing matched, and no row is inserted in
     * that case. SQLite errors are not caught here.
     */
    public int saveItemPerRoom(String edcidLogin, String edcid, String roomId, String itemId, int count) {

        sqliteDB = db.getWritableDatabase();
        sqliteDB.beginTransaction();
        String[] whereArgs = {edcidLogin, edcid, roomId, itemId};
        ContentValues contentValues = new ContentValues();
        contentValues.put("count", count);
        int result = sqliteDB.update("Item", contentValues, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", whereArgs);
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

    private SQLiteDatabase sqliteDB;
    private MoveDBHelper db;

    public boolean existsDetailsItemId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {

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

    /**
     * varSwitch 0 inserts a new pack row with status "save", 1 rewrites its content fields and
     * keeps the status, 2 and 3 only change the status, and any other value writes nothing but
     * still commits.
     */
    public void saveDetailtsItemPack(String edcidLogin, String edcid, String roomId, String itemId,
                                     int detailsItemId, String typePack, double cubicFeet, String noGo,
                                     String contentList, String noteList, String metadata, int varSwitch) {

        sqliteDB = db.getWritableDatabase();
        // The values follow the order of the placeholders in the where clauses below, with
        // typePack before detailsItemId; reordering either one breaks every update in this method.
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
                    // The metadata argument is stored in the editEachItem column.
                    contentValues.put("editEachItem", metadata);
                    contentValues.put("status", "save");
                    sqliteDB.insert("DetailsItemPack", null, contentValues);
                    break;
                }
                case 1: {
                    // typePack is both matched in the where clause and written here, so this
                    // update can never change a row's package type.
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
                // Deleting only sets status to "delete" and leaves the row in place; case 3 sets
                // it back to "save".
                case 2: {
                    contentValues.put("status", "delete");
                    sqliteDB.update("DetailsItemPack", contentValues,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?", whereArgs);
                    break;
                }
                case 3: {
                    contentValues.put("status", "save");
                    sqliteDB.update("DetailsItemPack", contentValues,
                            "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePackage=? AND detailsItemId=?", whereArgs);
                    break;
                }
                default:
                    break;
            }
            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
    }

    /**
     * Reads the Pack table, where the package column is typePack rather than typePackage; returns
     * "" when nothing matches.
     */
    public String getItemPack(String edcidLogin, String edcid, String roomId, String itemId, String typePack) {

        String editEachItem = "";
        sqliteDB = db.getReadableDatabase();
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

        // -1 means no Bulky row matched or the query failed, so a stored count of 0 can be told
        // apart from a missing row.
        int count = -1;
        sqliteDB = db.getReadableDatabase();
        Cursor cursor = sqliteDB.query("Bulky",
                new String[]{"count"},
                "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?",
                new String[]{edcidLogin, edcid, roomId, itemId}, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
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

    /**
     * varSwitch 0 inserts a row and 1 changes only its count. There is no catch here, so an
     * SQLiteException reaches the caller.
     */
    public void saveBulkyPerRooms(String edcidLogin, String edcid, String roomId, String itemId, int count, int varSwitch) {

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
                // New Bulky rows always start with editEachItem as the text "false", not a
                // boolean.
                contentValues.put("editEachItem", "false");
                sqliteDB.insert("Bulky", null, contentValues);
                break;
            }
            case 1: {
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
}
