package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the inventory tables through db. Each method opens its own database handle and
 * closes it before returning, so no returned value holds a live cursor. All methods store the
 * handle in the shared sqliteDB field, so one instance must not run two of them at the same time.
 */
public class InventoryFunctions {

    private String TAG = "InventoryFunctions";

    private MoveDBHelper db;
    private SQLiteDatabase sqliteDB;

    /**
     * Returns the distinct room display names for one login, specialist and job, sorted
     * case-insensitively. An empty list means nothing matched.
     */
    public List<String> getRoomsISOBySpecialist(String edcid_login, String specialistId, String jobId) {
        Log.d(TAG, "edcid_login: " + edcid_login);
        Log.d(TAG, "specialistId: " + specialistId);
        Log.d(TAG, "jobId: " + jobId);
        sqliteDB = db.getReadableDatabase();
        List<String> itemList = new ArrayList<>();
        Cursor cursor = null;

        // The order must match the placeholders: edcid_login binds to iis.edcidLogin, specialistId
        // to iis.specialistId, and jobId to iis.edcid.
        String[] selectionArgs = {edcid_login, specialistId, jobId};

        // DISTINCT keeps each room name once even when several items share a room. The inner join
        // drops items whose roomId has no matching ISORooms CODE. COLLATE NOCASE sorts names
        // without regard to letter case, so "kitchen" and "Kitchen" sit together.
        String query = "SELECT DISTINCT " +
                "cc.display_name" +
                " FROM " +
                "InventoryItemIso iis INNER JOIN ISORooms cc on iis.roomId = cc.CODE " +
                "WHERE " +
                "iis.edcidLogin=? AND  " +
                "iis.specialistId=? AND " +
                "iis.edcid=?" +
                " ORDER BY " +
                "cc.display_name COLLATE NOCASE ASC";

        cursor = sqliteDB.rawQuery(query, selectionArgs);

        try {
            if (cursor != null) {
                // A missing cursor or zero rows leaves the list empty, so the result is never
                // null.
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                        // absent. That exception is not a SQLiteException, so the catch below does
                        // not handle it.
                        String roomName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "display_name"));
                        itemList.add(roomName);
                    }
                }
            }
        } catch (SQLiteException e) {
            // The error is only printed, and the caller receives whatever rows were collected
            // before the failure.
            e.printStackTrace();
        } finally {
            // The cursor is closed before the database it reads from.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
        }
        return itemList;
    }

    /**
     * Lists the specialists of a shipment for one login, skipping rows with deleted set.
     */
    public List<SpecialistItemList> getSpecialistByShipmentId(String edcid_login, String shipment_edcid) {
        List<SpecialistItemList> itemList = new ArrayList<>();
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();

        String selection =
                "edcidLogin=? AND " +
                        "deleted=0 AND " +
                        "shipment_edcid=?";

        String[] selectionArgs = {edcid_login, shipment_edcid};

        cursor =
                sqliteDB.query(
                        "InventorySpecialist",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String specialistId =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "edcid"));
                        String firstName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "firstname"));
                        String lastName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "lastname"));
                        String job_edcid =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "job_Id"));

                        // Status, sticker number and rooms start empty rather than null, so
                        // readers of the item need no null checks for them.
                        SpecialistItemList item = new SpecialistItemList();
                        item.setId(specialistId);
                        item.setFirstname(firstName);
                        item.setLastname(lastName);
                        item.setJobId(job_edcid);
                        item.setStatus("");
                        item.setSticker_number("");
                        item.setRooms(new ArrayList<>());
                        itemList.add(item);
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
        return itemList;
    }

    /**
     * Like getSpecialistByShipmentId, but it excludes the login's own edcid instead of deleted
     * rows.
     */
    public List<SpecialistItemList> getSpecialistByShipmentId2(String edcid_login, String shipment_edcid) {
        List<SpecialistItemList> itemList = new ArrayList<>();
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();

        String selection =
                "edcidLogin=? AND " +
                        "edcid!=? AND " +
                        "shipment_edcid=?";

        // edcid_login is bound twice, to edcidLogin and to edcid!=, so the row whose edcid equals
        // the login is left out. Unlike getSpecialistByShipmentId, there is no deleted=0 filter
        // here.
        String[] selectionArgs = {edcid_login, edcid_login, shipment_edcid};

        cursor =
                sqliteDB.query(
                        "InventorySpecialist",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String specialistId =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "edcid"));
                        String firstName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "firstname"));
                        String lastName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "lastname"));
                        String job_edcid =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "job_Id"));

                        SpecialistItemList item = new SpecialistItemList();
                        item.setId(specialistId);
                        item.setFirstname(firstName);
                        item.setLastname(lastName);
                        item.setJobId(job_edcid);
                        item.setStatus("");
                        item.setSticker_number("");
                        item.setRooms(new ArrayList<>());
                        itemList.add(item);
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
        return itemList;
    }

    /**
     * Reads specialist fields from InventoryItem rather than InventorySpecialist, so that table
     * must carry the firstname, lastname and job_Id columns.
     */
    public List<SpecialistItemList> getSpecialistByInventoryItem(String edcid_login, String shipmentId) {
        List<SpecialistItemList> itemList = new ArrayList<>();
        Cursor cursor = null;
        sqliteDB = db.getReadableDatabase();

        String selection =
                "edcidLogin=? AND " +
                        "edcid!=? AND " +
                        "specialistId=?";

        // The third value binds to the specialistId column, so rows are matched where specialistId
        // equals the shipmentId argument. edcid_login again fills both the edcidLogin and edcid!=
        // placeholders.
        String[] selectionArgs = {edcid_login, edcid_login, shipmentId};

        cursor =
                sqliteDB.query(
                        "InventoryItem",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String specialistId =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "edcid"));
                        String firstName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "firstname"));
                        String lastName =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "lastname"));
                        String job_edcid =
                                cursor.getString(
                                        cursor.getColumnIndexOrThrow(
                                                "job_Id"));

                        SpecialistItemList item = new SpecialistItemList();
                        item.setId(specialistId);
                        item.setFirstname(firstName);
                        item.setLastname(lastName);
                        item.setJobId(job_edcid);
                        item.setStatus("");
                        item.setSticker_number("");
                        item.setRooms(new ArrayList<>());
                        itemList.add(item);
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
        return itemList;
    }

    /**
     * True when at least one InitialSignature row exists for the login.
     */
    public boolean existsInitialSignature(String edcid_login) {
        sqliteDB = db.getReadableDatabase();

        String selection = "edcidLogin=?";

        String[] selectionArgs = {edcid_login};

        Cursor cursor =
                sqliteDB.query(
                        "InitialSignature",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        // This stays false when the cursor is null or empty, and also when the count throws.
        boolean existo = false;

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    existo = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            // Here the database is closed before the cursor, the reverse of the list methods.
            if (sqliteDB != null && sqliteDB.isOpen()) {
                sqliteDB.close();
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return existo;
    }

    /**
     * method selects the operation: 0 inserts a new signature row, 1 renames existing ones.
     * whereArgs only matter for 1.
     */
    public void crudInitialSignature(
            String edcid_login,
            String nameSignature,
            int method) {
        sqliteDB = db.getWritableDatabase();

        String whereClause = "edcidLogin" +
                "=?";

        String[] whereArgs = {
                edcid_login
        };

        ContentValues query_values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            // 0 inserts a row, 1 updates existing rows. Any other value writes nothing, yet the
            // empty transaction is still marked successful.
            switch (method) {
                case 0:
                    query_values.put("edcidLogin", edcid_login);
                    // An inserted signature row always gets the fixed flag "YES". Only
                    // nameSignature varies.
                    query_values.put("signature", "YES");
                    query_values.put("nameSignature", nameSignature);

                    // insert returns -1 on a constraint failure rather than throwing. That value
                    // is not checked, so such a failure goes unreported.
                    sqliteDB.insert("InitialSignature", null, query_values);
                    break;
                case 1:
                    query_values.put("nameSignature", nameSignature);

                    // This updates every InitialSignature row for the login and leaves the
                    // signature column as it is.
                    sqliteDB.update("InitialSignature", query_values, whereClause, whereArgs);
                    break;
            }
            // Without setTransactionSuccessful, endTransaction rolls the writes back instead of
            // committing them.
            sqliteDB.setTransactionSuccessful();
            // endTransaction sits inside the try, so it is skipped if a write throws.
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
     * True when a condition row exists for this login, item and specialist.
     */
    public boolean existsCondition(String edcid_login, String edcid, String specialistId) {
        sqliteDB = db.getReadableDatabase();

        String selection = "edcidLogin=? AND " +
                "edcid=? AND " +
                "specialistId=?";

        String[] selectionArgs = {edcid_login, edcid, specialistId};

        Cursor cursor =
                sqliteDB.query(
                        "InventoryConditionBySpecialist",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        boolean existo = false;

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    existo = true;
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
        return existo;
    }

    /**
     * True when a damage-location row exists for this login, item and specialist.
     */
    public boolean existsDamageLocation(String edcid_login, String edcid, String specialistId) {
        sqliteDB = db.getReadableDatabase();

        String selection = "edcidLogin=? AND " +
                "edcid=? AND " +
                "specialistId=?";

        String[] selectionArgs = {edcid_login, edcid, specialistId};

        Cursor cursor =
                sqliteDB.query(
                        "InventoryDamageBySpecialist",
                        null,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

        boolean existe = false;

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    existe = true;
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
        return existe;
    }

    /**
     * method 0 inserts the full condition row, and 1 updates the row matched by the three keys.
     */
    public void crudInitialCondition(
            String edcid_login,
            String edcid,
            String specialistId,
            InventoryConditionBySpecialist condition,
            int method) {
        sqliteDB = db.getWritableDatabase();

        // These are the same three key columns that existsCondition checks, so its result tells
        // whether method 0 or 1 applies.
        String whereClause = "edcidLogin" +
                "=? AND " +
                "edcid" +
                "=? AND " +
                "specialistId" + "=?";

        String[] whereArgs = {
                edcid_login,
                edcid,
                specialistId
        };

        ContentValues query_values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (method) {
                case 0:
                    query_values.put("edcidLogin", edcid_login);
                    query_values.put("edcid", edcid);
                    query_values.put("specialistId",
                            specialistId);
                    query_values.put("ItemID",
                            condition.getItemId());
                    query_values.put("Timestamp",
                            condition.getTimestamp());
                    query_values.put("ModifiedOn",
                            condition.getModifiedOn());
                    query_values.put("ItemConditionID",
                            condition.getItemCondition());
                    // New rows always start with deleted=0.
                    query_values.put("deleted", 0);

                    sqliteDB.insert("InventoryConditionBySpecialist", null, query_values);
                    break;
                case 1:
                    query_values.put("Timestamp",
                            condition.getTimestamp());
                    // On update ModifiedOn takes condition.getTimestamp(), the same value written
                    // to Timestamp. ItemID and the three key columns are not touched.
                    query_values.put("ModifiedOn",
                            condition.getTimestamp());
                    query_values.put("ItemConditionID",
                            condition.getItemCondition());
                    // An update also sets deleted back to 0, so a row marked deleted comes back
                    // into use.
                    query_values.put("deleted", 0);

                    sqliteDB.update("InventoryConditionBySpecialist", query_values,
                            whereClause, whereArgs);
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
     * method 0 inserts the full damage row, and 1 updates the row matched by the three keys.
     */
    public void crudInitialDamage(
            String edcid_login,
            String edcid,
            String specialistId,
            InventoryDamageBySpecialist damage,
            int method) {
        sqliteDB = db.getWritableDatabase();

        // Same key as existsDamageLocation uses, for choosing between insert (0) and update (1).
        String whereClause = "edcidLogin" +
                "=? AND " +
                "edcid" +
                "=? AND " +
                "specialistId" + "=?";

        String[] whereArgs = {
                edcid_login,
                edcid,
                specialistId
        };

        ContentValues query_values = new ContentValues();

        try {
            sqliteDB.beginTransaction();
            switch (method) {
                case 0:
                    query_values.put("edcidLogin", edcid_login);
                    query_values.put("edcid", edcid);
                    query_values.put("specialistId",
                            specialistId);
                    query_values.put("condition_id",
                            damage.getConditionId());
                    query_values.put("Timestamp",
                            damage.getTimestamp());
                    query_values.put("ModifiedOn",
                            damage.getModifiedOn());
                    query_values.put("DamageLocationID",
                            damage.getDamageLocationId());
                    query_values.put("deleted", 0);

                    sqliteDB.insert("InventoryDamageBySpecialist", null, query_values);
                    break;
                case 1:
                    query_values.put("Timestamp",
                            damage.getTimestamp());
                    query_values.put("ModifiedOn",
                            damage.getModifiedOn());
                    // On update condition_id and the key columns stay as they are. Only the
                    // timestamps, the location and the deleted flag change.
                    query_values.put("DamageLocationID",
                            damage.getDamageLocationId());
                    query_values.put("deleted", 0);

                    sqliteDB.update("InventoryDamageBySpecialist", query_values, whereClause,
                            whereArgs);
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
}
