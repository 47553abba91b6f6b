package com.zalvevel.movecoordinator.utilities.survey_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.survey.CalendarEventItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-access helpers for the survey tables. Every method except crudEventsCalendar takes its own
 * handle from db, keeps it in sqliteDB and closes it once done, so the field is not meant to be
 * reused between calls.
 */
public class SurveyFunctions {
    private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;

    public List<String> getAllPictureBulkyDetailsId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {
        this.sqliteDB = this.db.getReadableDatabase();
        List<String> pictureNames = new ArrayList<>();
        // Selection arguments are strings, so detailsItemId is passed as its decimal text.
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};
        Cursor cursor = this.sqliteDB.query("PictureItemBulky", null, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", selectionArgs, null, null, null);

        try {
            // Names are collected in the order the query returns them. No match gives an empty
            // list; a SQLiteException while reading returns the names collected before it.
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
            // The handle is closed after the cursor, since the cursor reads through it.
            if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
                this.sqliteDB.close();
            }
        }

        return pictureNames;
    }

    public void deletePictureBulkyDetailId(String edcidLogin, String edcid, String roomId, String itemId, int detailsItemId) {
        this.sqliteDB = this.db.getWritableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, itemId, String.valueOf(detailsItemId)};
        this.sqliteDB.beginTransaction();
        // Removes all matching rows. Zero matches is not an error.
        this.sqliteDB.delete("PictureItemBulky", "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND detailsItemId=?", selectionArgs);
        this.sqliteDB.setTransactionSuccessful();
        this.sqliteDB.endTransaction();
        if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
            this.sqliteDB.close();
        }

    }

    public void deleteItemBulky(String edcidLogin, String edcid, String roomId, String itemId) {
        this.sqliteDB = this.db.getWritableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, itemId};
        this.sqliteDB.beginTransaction();
        // Removes all matching rows. Zero matches is not an error.
        this.sqliteDB.delete("Bulky", "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?", selectionArgs);
        this.sqliteDB.setTransactionSuccessful();
        this.sqliteDB.endTransaction();
        if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
            this.sqliteDB.close();
        }

    }

    public long saveItem(String edcidLogin, String edcid, String roomId, String itemId, int count, String visible, String editEachItem) {
        this.sqliteDB = this.db.getWritableDatabase();
        this.sqliteDB.beginTransaction();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, itemId, visible};
        ContentValues values = new ContentValues();
        values.put("editEachItem", editEachItem);
        values.put("count", count);
        // visible is matched, not written, so only rows with that visible value get the new count
        // and editEachItem. Nothing is inserted when no row matches, and the method then returns
        // 0.
        long updatedRows = this.sqliteDB.update("Item", values, "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND visible=?", selectionArgs);
        Log.d("SurveyFunctions", "update Item: " + editEachItem + " : " + updatedRows);
        this.sqliteDB.setTransactionSuccessful();
        this.sqliteDB.endTransaction();
        if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
            this.sqliteDB.close();
        }

        return updatedRows;
    }

    public int getCountItemsPack(String edcidLogin, String edcid, String roomId, String typePack) {
        this.sqliteDB = this.db.getReadableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId, typePack};
        int total = 0;
        // The count > 0 condition leaves out zero and negative counts. For example, rows with
        // counts 3, 0 and 2 give 5.
        Cursor cursor = this.sqliteDB.query("Pack", null, "edcidLogin=? AND edcid=? AND roomId=? AND typePack=? AND count > 0", selectionArgs, null, null, null);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // If reading fails partway, the sum of the rows read so far is returned.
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
        this.sqliteDB = this.db.getReadableDatabase();
        String[] selectionArgs = new String[]{edcidLogin, edcid, roomId};
        int total = 0;
        // No count filter here, so every row adds its count; a room with no rows yields 0.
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
        List<Rooms> rooms = new ArrayList<>();
        this.sqliteDB = this.db.getReadableDatabase();
        // roomOrder is cast to INTEGER so "2" sorts before "10", which plain text order would
        // reverse. Rooms with equal order fall back to name, ignoring case.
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
        this.sqliteDB = this.db.getReadableDatabase();
        // The key column is spelled roomdId here and in saveAliasPerRoom; both must use the same
        // name or the alias written there will never be found.
        Cursor cursor = this.sqliteDB.query("RoomInformation", new String[]{"alias", "name"}, "edcidLogin=? AND edcid=? AND roomdId=?", new String[]{edcidLogin, edcid, roomId}, null, null, null, null);
        String alias = "";

        try {
            // Only the first matching row is read. With no match the method returns an empty
            // string rather than null.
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
        this.sqliteDB = this.db.getWritableDatabase();
        this.sqliteDB.beginTransaction();

        try {
            String[] selectionArgs = new String[]{edcidLogin, edcid, roomId};
            ContentValues values = new ContentValues();
            // Any mode other than 0 or 1 writes nothing, yet the transaction is still marked
            // successful and committed.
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
            // endTransaction runs in finally so the transaction is ended even if the insert or
            // update throws, and it must come before the handle is closed.
            this.sqliteDB.endTransaction();
            if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
                this.sqliteDB.close();
            }

        }

    }

    public List<ZipCodeItem> getListZipCodes(String zipCode) {
        this.sqliteDB = this.db.getReadableDatabase();
        List<ZipCodeItem> zipCodes = new ArrayList<>();
        String[] selectionArgs = new String[]{zipCode};
        // Rows are sorted by city. The zipCode argument, not the stored column, is copied into
        // each item.
        Cursor cursor = this.sqliteDB.query("ZipCode", null, "zipCode=?", selectionArgs, null, null, "city ASC");

        try {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String city = cursor.getString(cursor.getColumnIndex("city"));
                    String county = cursor.getString(cursor.getColumnIndex("county"));
                    String state = cursor.getString(cursor.getColumnIndex("state"));
                    String lat = cursor.getString(cursor.getColumnIndex("lat"));
                    String lon = cursor.getString(cursor.getColumnIndex("lon"));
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
        String[] selectionArgs = new String[]{item.getEdcid_login(), item.getEdcid()};
        ContentValues values = new ContentValues();

        try {
            // The database belongs to the caller and is not closed here; the caller must close it.
            database.beginTransaction();
            if (mode != 0) {
                if (mode == 1) {
                    values.put("eventId", item.getEventId());
                    values.put("description", item.getDescription());
                    values.put("scheduledDate", item.getScheduledDate());
                    values.put("scheduledTo", item.getScheduledTo());
                    values.put("reminder", item.getReminder());
                    values.put("reminderId", item.getReminderId());
                    // The update matches on EDCID_LOGIN and EDCID only, so every event row for
                    // that pair receives the same values. The key columns are not changed.
                    database.update("CalendarEvents", values, "EDCID_LOGIN=? AND EDCID=?", selectionArgs);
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
                database.insert("CalendarEvents", null, values);
            }

            database.setTransactionSuccessful();
            database.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    // mode 0 inserts the event, mode 1 updates it, mode 2 deletes it
    public void crudEventsCalendar2(CalendarEventItem item, int mode) {
        this.sqliteDB = this.db.getWritableDatabase();
        String[] selectionArgs = new String[]{item.getEdcid_login(), item.getEdcid()};
        ContentValues values = new ContentValues();

        try {
            this.sqliteDB.beginTransaction();
            // Modes other than 0, 1 and 2 write nothing but still commit an empty transaction.
            if (mode != 0) {
                if (mode != 1) {
                    if (mode == 2) {
                        // Removes every event stored for this login and edcid pair, not just one
                        // eventId.
                        this.sqliteDB.delete("CalendarEvents", "EDCID_LOGIN=? AND EDCID=?", selectionArgs);
                    }
                } else {
                    values.put("eventId", item.getEventId());
                    values.put("description", item.getDescription());
                    values.put("scheduledDate", item.getScheduledDate());
                    values.put("scheduledTo", item.getScheduledTo());
                    values.put("reminder", item.getReminder());
                    values.put("reminderId", item.getReminderId());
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
            this.sqliteDB.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (this.sqliteDB != null && this.sqliteDB.isOpen()) {
                this.sqliteDB.close();
            }
        }

    }
}
