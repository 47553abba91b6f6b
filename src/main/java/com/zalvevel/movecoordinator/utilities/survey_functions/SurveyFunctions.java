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

/**
 * Reads and writes survey lookup tables and carton counts in the local database through
 * MoveDBHelper. Every query is scoped by edcidLogin, so each login sees only its own rows. Each
 * method opens its own handle in sqliteDB and closes it before returning.
 */
public class SurveyFunctions {

    private final String TAG = "SurveyFunctions";

    private MoveDBHelper db;
    private Context context;
    private SQLiteDatabase sqliteDB, sqliteDB2;

    public SurveyFunctions(Context context) {
        this.context = context;
        db = new MoveDBHelper(this.context);
    }

    /**
     * Returns the schedule types for one login as id and name. The list is empty, never null, when
     * nothing matches or a query error is caught.
     */
    public List<ItemToTimeOff> getScheduleType(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
        Cursor cursor = sqliteDB.query("EstimatorCalendarScheduleType", null, where, whereArgs, null, null, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("Name"));

                        // These rows carry no color, so the third field is an empty string; only
                        // getCalendarColor fills it.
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
     * Same shape as getScheduleType, but also copies BackgroundColor from each row into the third
     * field.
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
     * Recurrence options for the login, in the order the table returns them.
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
     * Reads EstimatorCalendarMonthlyOccurDay in table order. getRecurringDay reads the same table
     * sorted by name.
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
     * Reads EstimatorCalendarMonthlyOccurWeekDay in table order, despite the name.
     * getRecurringMonthly reads the same table sorted by name.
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
     * Same table as getMonthlyDay, ordered by Name ascending.
     */
    public List<ItemToTimeOff> getRecurringMonthly(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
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
     * Same table as getMonthly, ordered by Name ascending.
     */
    public List<ItemToTimeOff> getRecurringDay(String edcidLogin) {
        sqliteDB = db.getReadableDatabase();
        List<ItemToTimeOff> itemToTimeOff = new ArrayList<>();
        String where = "edcidLogin=?";
        String whereArgs[] = {edcidLogin};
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
     * Looks up the stored carton count for one login, reference, room, item and pack type in Pack.
     */
    public int getCartonsPerRooms(String edcidLogin, String sref, String roomId, String itemIdKey, String typePackage) {
        String[] columns = new String[]{"count"};
        sqliteDB = db.getReadableDatabase();
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=?";
        String whereArgs[] = {edcidLogin, sref, roomId, itemIdKey, typePackage};
        Cursor cursor = sqliteDB.query("Pack", columns, where, whereArgs, null, null, null);
        // -1 means no matching row, or a caught query error. A stored count of 0 comes back as 0,
        // so the two cases stay distinct.
        int count = -1;
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Only the first matching row is read; any further rows with the same key are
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
        // Writes the count for the same five-part key that getCartonsPerRooms reads. Only
        // SQLiteDatabaseLockedException is caught; any other exception leaves this method.
        try {
            sqliteDB = db.getWritableDatabase();
            sqliteDB.beginTransaction();

            String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=?";
            String whereArgs[] = {edcidLogin, sref, roomId, item_id, packTypeName};
            ContentValues cv = new ContentValues();
            // Any addOrEdit other than 0 or 1 commits an empty transaction and changes nothing.
            switch (addOrEdit) {
                // Does not check for an existing row. Inserting twice for one key adds a second
                // row unless the table's schema rejects it, and getCartonsPerRooms reads only the
                // first.
                case 0:
                    cv.put("edcidLogin", edcidLogin);
                    cv.put("edcid", sref);
                    cv.put("roomId", roomId);
                    cv.put("itemId", item_id);
                    cv.put("typePack", packTypeName);
                    // New rows always start with editEachItem stored as the text "false".
                    cv.put("editEachItem", "false");
                    cv.put("count", quantity);
                    sqliteDB.insert("Pack", null, cv);
                    break;
                // Only the count changes. If no row matches the key, the update touches nothing
                // and no row is created.
                case 1:
                    cv.put("count", quantity);
                    sqliteDB.update("Pack", cv, where, whereArgs);
                    break;
                default:
                    break;
            }

            sqliteDB.setTransactionSuccessful();
            sqliteDB.endTransaction();
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
        }

    }

    /**
     * True when at least one DetailsItemPack row for this item and detail id has status 'save'.
     * Rows in any other status do not count.
     */
    public boolean getDetailsItemIdPack(String edcidLogin, String sref, String roomId, String item_id, int itemIdKey, String packTypeName) {
        boolean details = false;
        sqliteDB = db.getReadableDatabase();
        // This table names the package column typePackage, while Pack uses typePack.
        String where = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=? AND status='save' AND typePackage=?";
        // Selection arguments are bound as strings, so the int key is converted first.
        String whereArgs[] = {edcidLogin, sref, roomId, item_id, String.valueOf(itemIdKey), packTypeName};
        Cursor cursor = sqliteDB.query("DetailsItemPack", null, where, whereArgs, null, null, null);

        try {
            if (cursor != null) {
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
     * Cubic feet for one carton type in the login's catalog, from the first matching row.
     */
    public double getCubicFeetFromCatalogCartons(String edcidLogin, String cartonTypeKey) {
        sqliteDB = db.getReadableDatabase();
        String[] columns = new String[] {"cubicFeet"};
        String where = "edcidLogin=? AND ID=?";
        String whereArgs[] = {edcidLogin, cartonTypeKey};
        Cursor cursor = sqliteDB.query("CatalogCartons", columns, where, whereArgs, null, null, null);
        // Stays 0.0 when the carton type is not found or the query fails. A caller summing volumes
        // cannot tell that apart from a real zero.
        double cubicFeet = 0.0;

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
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


}
