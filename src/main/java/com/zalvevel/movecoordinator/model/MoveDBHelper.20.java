package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Every lookup binds its values as selection arguments, so user text is never placed inside the
 * SQL string.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    /**
     * True when at least one Events row has this EDCID.
     */
    public boolean getEvent(String edcid) {

        boolean result = false;
        String[] args = { edcid };

        Cursor cursor = getReadableDatabase()
            .query("Events", null, "EDCID=?", args,
                null, null, null);
        try {
            if (cursor != null){
                try {
                    if (cursor.getCount() > 0) {
                        result = true;
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Overwrites the schedule, reminder and event id on every Events row with this EDCID; when
     * none exists, nothing is written and no row is created.
     */
    public void updateEvents(String edcid, String scheduledDate, String scheduledTo, long eventId,
        long reminderId, int reminder) {

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        String reminderSelect = "EDCID = ?";
        String[] args = { edcid };
        ContentValues value = new ContentValues();
        value.put("scheduledDate", scheduledDate);
        value.put("scheduledTo", scheduledTo);
        value.put("reminderId", reminderId);
        value.put("reminder", reminder);
        value.put("eventId", eventId);

        db.update("Events", value, reminderSelect, args);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Adds a row whatever rows already exist; getEvent can check beforehand whether the EDCID is
     * present.
     */
    public void insertNewEvents(String edcid, long eventId, String event, String description,
        String scheduledDate, String scheduledTo, long reminderId, long reminder) {

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        ContentValues value = new ContentValues();
        value.put("EDCID", edcid);
        value.put("eventId", eventId);
        value.put("event", event);
        value.put("description", description);
        value.put("scheduledDate", scheduledDate);
        value.put("scheduledTo", scheduledTo);
        value.put("reminderId", reminderId);
        value.put("reminder", reminder);

        db.insert("Events", null, value);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the open cursor only when at least one event matches; the caller must close it.
     */
    public Cursor findIdEvent(String value) {
        String[] args = { value };

        Cursor cursor = getReadableDatabase()
            .query("Events", null, "EDCID= ?", args,
                null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }

        return null;
    }

    /**
     * Counts only active survey jobs, those with archiveQueue 0, in the given status; status is
     * compared case-sensitively.
     */
    public int getAmountJobs(String login, String status) {

        int result = 0;
        String[] args = { login, status };

        Cursor cursor = getReadableDatabase().query("Jobs", null,
            "edcidLogin=? AND isSurvey='YES' AND status=? AND archiveQueue= 0", args, null, null, null);

        try {
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        result = cursor.getCount();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Counts every Synchronize row for the login; 0 means none.
     */
    public int getCountSynchronize(String edcid_login) {
        int result = 0;

        String[] args = { edcid_login };

        Cursor cursor = getReadableDatabase()
            .query("Synchronize", null, "edcidLogin=?", args, null, null,
                null);

        try {
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        result = cursor.getCount();
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Counts archived survey jobs and leaves out those with status exactly 'DELETED'.
     */
    public int getAmountJobsArchive(String login) {
        int result = 0;

        String[] args = { login };

        Cursor cursor = getReadableDatabase().query("Jobs", null,
            "edcidLogin=? AND isSurvey='YES' AND archiveQueue=1 AND status!='DELETED'", args, null,
            null, null);

        try {
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        result = cursor.getCount();
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns the open cursor only when the zip code is known, otherwise null; a non-null result
     * must be closed by the caller.
     */
    public Cursor getCityWithZipCode(String value) {

        String[] args = { value };

        Cursor cursor = getReadableDatabase()
            .query("ZipCode", null, "zipCode=?", args, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }

        return null;
    }

    public boolean isValidateZipCode(String zipcode) {

        boolean result = false;
        String[] args = { zipcode };

        Cursor cursor = getReadableDatabase()
            .query("ZipCode", null, "zipCode=?", args, null, null, null);

        try {
            if (cursor != null){
                try {
                    if (cursor.getCount() > 0) {
                        result = true;
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public Cursor getBranchesOnlyName(String edcid_login) {

        String[] args = { edcid_login };

        Cursor cursor = getReadableDatabase()
            .query("CatalogBranches", null, "edcidLogin=?", args, null, null,
                null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }

    public boolean verifiedScheduleDate2(String edcid_login, String scheduledTo,
        String scheduledDate) {

        boolean cse = false;

        SQLiteDatabase db;
        db = getReadableDatabase();

        // scheduledDate is the lower bound and scheduledTo the upper bound of the BETWEEN, so
        // swapping them matches nothing.
        String[] args = { edcid_login, scheduledDate, scheduledTo };

        // BETWEEN is inclusive at both ends and compares the stored values as text unless they are
        // numeric, so scheduledDate must be stored in a format that sorts in date order. The
        // status list is matched case-sensitively.
        Cursor cursor = db.query("Jobs", null,
            "edcidLogin=? and status not in ('completed','DELETED') AND scheduledDate BETWEEN ? AND ?", args,
            null, null, null);

        try {
            if (cursor != null){
                try {
                    if (cursor.getCount() > 0) {
                        cse = true;
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return cse;
    }

    public String getDefaultBranch(String edcid_login) {
        // Returned unchanged when the login has no branches.
        String result = "None";

        String[] column = { "name" };

        String where = "edcidLogin=?";

        String[] args = { edcid_login };

        // Ordering by Default_ descending with a limit of 1 picks the branch with the highest
        // Default_ value; with ties, which branch is picked is not fixed.
        Cursor cursor = getReadableDatabase()
            .query("CatalogBranches", column, where, args, null, null,
                "Default_ DESC", "1");

        try {
            if (cursor != null){
                try {
                    if (cursor.moveToNext()) {
                        result = cursor.getString(cursor.getColumnIndex("name"));
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public Cursor getAutomaticTariff(String edcidLogin) {

        String[] args = { edcidLogin };

        Cursor cursor = getReadableDatabase()
            .query("Automatic_Tariff", null, "edcidLogin =? ", args,
                null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }

        return null;
    }

    /**
     * Marks the job as archived by setting archiveQueue to 1; rows for other logins that share the
     * EDCID are not touched.
     */
    public void setArchiveJob(String edcidLogin, String edcid) {

        SQLiteDatabase db = getWritableDatabase();

        String where = "edcidLogin=? AND EDCID=?";

        String[] args = { edcidLogin, edcid };

        db.beginTransaction();
        try {

            ContentValues value = new ContentValues();
            value.put("archiveQueue", 1);
            db.update("Jobs", value, where, args);
            db.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * insert reports failure by returning -1 rather than throwing, so a rejected row leaves no
     * trace and no error reaches the caller.
     */
    public void insertArchiveQueue(String edcidLogin, String edcid, String from) {

        SQLiteDatabase db = getWritableDatabase();

        ContentValues value = new ContentValues();
        value.put("edcidLogin", edcidLogin);
        value.put("edcid", edcid);
        value.put("_from", from);
        try {
            db.beginTransaction();
            db.insert("ArchiveQueue", null, value);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Either path ends with the same update, setting archiveQueue to 0 on the Jobs rows for this
     * login and EDCID; the ArchiveQueue entry itself is left in place.
     */
    public void restoreArchiveQueue(String edcidLogin, String edcid) {

        SQLiteDatabase db = getReadableDatabase();
        SQLiteDatabase dbW = getWritableDatabase();

        String[] args = { edcidLogin, edcid };

        String where = "edcidLogin=? AND EDCID=?";

        String[] args2 = { edcidLogin, edcid };

        Cursor cursor = db.query("ArchiveQueue", null,
            "edcidLogin=? AND edcid=?", args,
            null, null, null, null);

        Cursor cursor2 = db
            .query("Jobs", null, where, args2, null, null, null, null);

        try {
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    // Only the first ArchiveQueue row is checked; how many rows match makes no
                    // difference.
                    if (cursor.moveToNext()) {

                        ContentValues value = new ContentValues();
                        value.put("archiveQueue", 0);
                        dbW.beginTransaction();
                        try {
                            dbW.update("Jobs", value, where, args2);
                            dbW.setTransactionSuccessful();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        } finally {
                            dbW.endTransaction();
                        }
                    }
                } else if (cursor2 != null){
                    if (cursor2.getCount() > 0) {
                        if (cursor2.moveToNext()) {

                            ContentValues value = new ContentValues();
                            value.put("archiveQueue", 0);
                            dbW.beginTransaction();
                            try {
                                dbW.update("Jobs", value, where, args2);
                                dbW.setTransactionSuccessful();
                            } catch (SQLException e) {
                                e.printStackTrace();
                            } finally {
                                dbW.endTransaction();
                            }
                        }
                    }
                }
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (cursor2 != null){
                cursor2.close();
            }
        }
    }

    /**
     * Removes every ArchiveQueue entry for this login and edcid; with no match the delete removes
     * nothing and still commits.
     */
    public void deleteArchiveQueue(String edcidLogin, String edcid) {

        SQLiteDatabase db = getWritableDatabase();

        String where = "edcidLogin=? AND edcid=?";

        String[] args2 = { edcidLogin, edcid };

        db.beginTransaction();
        try {
            db.delete("ArchiveQueue", where, args2);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Only survey jobs that are not inventory jobs and are currently archived are restored; other
     * archived jobs keep archiveQueue 1.
     */
    public void restoreAllArchiveQueueSurvey(String edcidLogin) {

        getReadableDatabase();
        SQLiteDatabase dbW = getWritableDatabase();

        // archiveQueue 1 marks a job as archived and 0 as active, matching setArchiveJob and the
        // count queries.
        String where = "edcidLogin=? AND isSurvey=? AND isInventory=? AND archiveQueue= 1";

        String[] args2 = { edcidLogin, "YES", "NO" };

        dbW.beginTransaction();

        try {
            ContentValues value = new ContentValues();
            value.put("archiveQueue", 0);
            dbW.update("Jobs", value, where, args2);
            dbW.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            dbW.endTransaction();
        }
    }

    public void deleteAllArchiveQueue(String edcidLogin, String edcid) {

        SQLiteDatabase db = getWritableDatabase();

        String where = "edcidLogin=? AND edcid=?";

        String[] args2 = { edcidLogin, edcid };

        db.beginTransaction();
        try {
            db.delete("ArchiveQueue", where, args2);
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns every job with this EDCID whatever the login, or null when none exists; the caller
     * closes a non-null cursor.
     */
    public Cursor getJobForEDCID(String edcidValue) {
        Cursor cursor;
        SQLiteDatabase db;
        db = getReadableDatabase();
        String T_EDCID = "EDCID=?";

        String[] args = { edcidValue };

        cursor = db.query("Jobs", null, T_EDCID, args, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {

            return cursor;
        }
        return null;
    }

    /**
     * Only rooms whose d column is 0 are returned, ordered by roomOrder and then name.
     */
    public Cursor getCatalogRooms(String edcidLogin, String order) {

        String where = "edcidLogin=? AND d=?";

        // The CAST makes rooms sort numerically, so "10" comes after "9" rather than after "1";
        // names break ties without regard to case.
        String param = "CAST(roomOrder AS INTEGER) ASC";

        String orderBy = param + ", name COLLATE NOCASE ASC";

        String[] args = { edcidLogin, "0" };

        Cursor cursor = getReadableDatabase()
            .query("CatalogAreas", null, where, args, null, null, orderBy);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }

        return null;
    }

    /**
     * Returns the alias and name columns for one room, or null when no row matches; the column is
     * named roomdId in this table.
     */
    public Cursor getAliasRoom(String edcidLogin, String edcid, String roomId) {
        Cursor cursor = null;

        String[] columns = { "alias", "name" };

        String T_EDCIDLOGIN = "edcidLogin=? AND edcid=? AND roomdId=?";

        String[] args = { edcidLogin, edcid, roomId };

        cursor = getReadableDatabase()
            .query("RoomInformation", columns, T_EDCIDLOGIN, args, null, null, null,
                null);

        if (cursor.getCount() > 0) {
            return cursor;
        } else {
            return null;
        }
    }

    /**
     * Action 0 adds a row even if one already exists for this room; action 1 changes the alias on
     * every matching row. Any other action writes nothing but still commits.
     */
    public void saveAliasPerRoom(String edcidLogin, String edcid, String roomId, String newValue,
        String name, int action) {

        SQLiteDatabase db;
        db = getWritableDatabase();

        try {
            db.beginTransaction();

            String T_EDCIDLOGIN = "edcidLogin=? AND edcid=? AND roomdId=?";

            String[] args = { edcidLogin, edcid, roomId };

            ContentValues value;

            // action 0 inserts a new room row, action 1 updates the alias of an existing one
            switch (action) {
                case 0:
                    value = new ContentValues();
                    value.put("edcidLogin", edcidLogin);
                    value.put("edcid", edcid);
                    value.put("roomdId", roomId);
                    value.put("alias", newValue);
                    value.put("name", name);
                    db.insert("RoomInformation", null, value);
                    break;
                case 1:
                    value = new ContentValues();
                    value.put("alias", newValue);

                    db.update("RoomInformation", value, T_EDCIDLOGIN, args);
                    break;
            }
            db.setTransactionSuccessful();

        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Unlike the other lookups, this returns the cursor even when it is empty; the caller always
     * owns it and must close it.
     */
    public Cursor getCatalogCartonsFilter(String edcidLogin, String query) {
        String T_EDCIDLOGIN = "edcidLogin=? AND isSurvey='YES' AND name LIKE ? AND d=0";

        // The query is matched as a substring, so an empty query matches every name, a null query
        // matches only names containing "null", and any % or _ it contains act as wildcards.
        String[] args = { edcidLogin, "%" + query + "%" };

        return getReadableDatabase()
            .query("CatalogCartons", null, T_EDCIDLOGIN, args, null, null,
                "name COLLATE NOCASE ASC");
    }

    /**
     * Returns bulky survey items whose name contains the query, or null when nothing matches.
     */
    public Cursor getItemsIsBulkyFilter(String edcidLogin, String query) {
        Cursor cursor;

        String T_EDCIDLOGIN = "edcidLogin = ? AND isSurvey = 'YES' AND isBulky = 'YES' AND name LIKE ? AND d=0";

        String[] args = { edcidLogin, "%" + query + "%" };

        cursor = getReadableDatabase()

            .query("CatalogItem", null, T_EDCIDLOGIN, args, null, null,
                "name COLLATE NOCASE ASC");

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;

        } else {
            return null;
        }
    }

    /**
     * Items hidden in this job's rooms are added only while their stored count is above zero.
     */
    public Cursor getItemsIsSurveyPerRoomFilter(String edcidLogin, String edcid, String roomId, String query) {

        // The outer SELECT wraps the UNION so the ORDER BY sorts the merged rows; UNION also drops
        // rows that both branches return, so each catalog item appears once.
        String SQL = "SELECT * FROM ("
            + "SELECT DISTINCT ic.ID,ic.name,ic.cubicFeet,ic.e,ic.d FROM CatalogItem ic"
            + " WHERE ic.edcidLogin = ? AND ic.name like ?"
            + " AND ic.d ='0' AND ic.isSurvey ='YES'"
            + " UNION"
            + " SELECT DISTINCT ict.ID, ict.name,ict.cubicFeet,ict.e,ict.d FROM CatalogItem"
            + " ict INNER JOIN Item i ON ict.ID = i.itemId WHERE i.edcidLogin = ?"
            + " AND ict.edcidLogin = ? AND ict.d ='0'"
            + " AND i.edcid = ? AND ict.name like ?"
            + " AND ict.isSurvey ='YES' AND i.visible ='false' AND i.count > 0"
            + " )" + " ORDER BY name COLLATE NOCASE ASC";

        String pattern = "%" + query + "%";
        String login = String.valueOf(edcidLogin);
        // The order must match the placeholders: login and pattern for the first branch, then
        // login twice, edcid and pattern for the joined branch.
        String[] args = { login, pattern, login, login, String.valueOf(edcid), pattern };

        Log.d("MoveDBHelper", "query filter: " + SQL);

        Cursor cursor = getReadableDatabase().rawQuery(SQL, args);

        if (cursor != null && cursor.getCount() > 0) {
            return cursor;

        }
        return null;
    }

    /**
     * Returns -1 when no Pack row matches, so a stored count of 0 can be told apart from a missing
     * row; only the first matching row is read.
     */
    public int getCartonsPerRooms(String edcidLogin, String edcid, String roomId, String itemId,
        String packageType) {
        int result = -1;
        SQLiteDatabase db = getReadableDatabase();

        String[] columns = { "count" };

        String selection = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=?";

        String[] args = { edcidLogin, edcid, roomId, itemId, packageType };

        Cursor cursor = db.query("Pack", columns, selection, args, null, null, null);

        try {
            if (cursor != null){
                try {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToNext()) {
                            result = cursor.getInt(cursor.getColumnIndex("count"));
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Unlike the Pack and Bulky lookups, a missing row yields 0 here, so "no row" and "count 0"
     * look the same to the caller.
     */
    public int getCountItemsPerRoomFalse(String edcidLogin, String edcid, String roomId,
        String itemId) {
        int result = 0;
        SQLiteDatabase db = getReadableDatabase();

        String[] columns = { "count" };

        String selection = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND visible=?";

        String[] args = { edcidLogin, edcid, roomId, itemId, "false" };

        Cursor cursor = db.query("Item", columns, selection, args, null, null, null);

        try {
            if (cursor != null){
                try {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToNext()) {
                            result = cursor.getInt(cursor.getColumnIndex("count"));
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns -1 when no Bulky row matches, so a stored count of 0 stays distinguishable.
     */
    public int getBulkyPerRooms(String edcidLogin, String edcid, String roomId, String itemId) {
        int result = -1;

        SQLiteDatabase db = getReadableDatabase();

        String[] columns = { "count" };

        String selection = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=?";

        String[] args = { edcidLogin, edcid, roomId, itemId };

        Cursor cursor = db.query("Bulky", columns, selection, args, null, null, null);

        try {
            if (cursor != null){
                try {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToNext()) {
                            result = cursor.getInt(cursor.getColumnIndex("count"));
                        }
                    }
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * The count passed in replaces the stored count rather than being added to it.
     */
    public void saveCartonItemsPerRoom(String edcidLogin, String edcid, String roomId,
        String itemId, String packageType, int count, int action) {

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        String selection = "edcidLogin=? AND edcid=? AND roomId=? AND itemId=? AND typePack=?";

        String[] args = { edcidLogin, edcid, roomId, itemId, packageType };

        ContentValues value;

        // action 0 inserts a new pack row, action 1 updates the count of an existing one
        switch (action) {

            case 0:

                value = new ContentValues();
                value.put("edcidLogin", edcidLogin);
                value.put("edcid", edcid);
                value.put("roomId", roomId);
                value.put("itemId", itemId);
                value.put("typePack", packageType);
                // New pack rows start with editEachItem "false"; the update branch leaves that
                // flag as it is.
                value.put("editEachItem", "false");
                value.put("count", count);
                db.insert("Pack", null, value);

                break;

            case 1:

                value = new ContentValues();
                value.put("count", count);
                db.update("Pack", value, selection, args);
                break;
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
