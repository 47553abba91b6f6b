package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.HashMap;
import java.util.UUID;

/**
 * Helper for the app's local SQLite tables. Cursor getters either return null when nothing matches
 * or return the open cursor, which the caller must close.
 */
public class MoveDBHelper extends SQLiteOpenHelper {
    int i;
    /**
     * Handed to RestFulClient when a note or picture is soft deleted.
     */
    private Context _context;

    public String getStatusPerShipmentId(String id) {
        String[] args = new String[]{ id };
        String status = "";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                true,
                "Statuses",
                null,
                "shipmentId=?",
                args,
                null,
                null,
                "ModifiedOn DESC",
                null);

        try {
            if (cursor != null) {
                // Rows are ordered newest ModifiedOn first and the loop breaks after one row, so
                // this returns the latest status. It returns "" when the shipment has no status
                // rows.
                while (cursor.getCount() > 0 && cursor.moveToNext()) {
                    status = cursor.getString(cursor.getColumnIndex("StatusType"));
                    break;
                }
            }
        }catch(SQLException e) {
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return status;
    }

    public Cursor getWeightsPerShipmentId(String shipmentId) {
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "shipmentId=?";
        String[] whereArgs = new String[]{shipmentId};
        String orderBy = "WeightTypeOrder ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        // Returns null when no rows match, so callers must null-check. A returned cursor stays
        // open and belongs to the caller, ordered by WeightTypeOrder.
        cursor = db.query("Weights", tableColumns, whereClause, whereArgs, null, null, orderBy);
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }

    public Cursor getMyInfoPerShipmentId(String shipmentId) {
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "shipmentId=?";
        String[] whereArgs = new String[]{shipmentId};
        String orderBy = "ContactTypeOrder ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        // Rows come back ordered by ContactTypeOrder. Returns null when none match; otherwise the
        // caller closes the cursor.
        cursor = db.query("MyInfo", tableColumns, whereClause, whereArgs, null, null, orderBy);
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }

    public String getJIDPerShipmentId(String shipmentId) {
        Cursor cursor = null;
        String[] tableColumns = null;
        // Comparing with " " also drops rows whose JID is NULL, because NULL != ' ' is never true
        // in SQL. So the JID read below is never NULL.
        String whereClause = "shipmentId=? AND JID!=?";
        String[] whereArgs = new String[]{shipmentId, " "};
        String orderBy = null;

        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query("MyInfo", tableColumns, whereClause, whereArgs, null, null, orderBy);
        String jid = "";
        try {
            if (cursor != null) {
                // Only the first matching row is read. If its JID is an empty string, the result
                // stays "" even when a later row has a value.
                while (cursor.getCount() > 0 && cursor.moveToNext()){
                    String jidTmp = cursor.getString(cursor.getColumnIndex("JID"));
                    if (!jidTmp.equals("")){
                        jid = jidTmp;
                    }
                    break;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return jid;
    }

    public Cursor getJIDs() {
        // DISTINCT applies to the (s.id, t.JID) pair, so a shipment appears once for each distinct
        // JID. Both sides must be undeleted and the JID non-empty. The most recently modified
        // MyInfo rows come first.
        String query = "SELECT DISTINCT "
                + "s.id,t.JID"
                + " FROM " + "MyInfo" + " t"
                + " INNER JOIN "
                + "Shipments" + " s ON t." + "shipmentId" + " = s." + "id"
                + " WHERE t." + "Deleted= 0" + " AND s."
                + "deleted= 0" + " AND t."
                + "JID!= ''"
                + " ORDER BY t." + "ModifiedOn DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns null when the join is empty; otherwise the caller closes the cursor.
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }

    /**
     * Counts ChatHistory rows with read = 0 across all shippers. Returns 0 when there are none.
     */
    public int getReadChat() {
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "read=?";
        String[] whereArgs = new String[]{String.valueOf(0)};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query("ChatHistory", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        int cont = 0;
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cont = cursor.getCount();
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cont;
    }

    /**
     * Same count of read = 0 rows, limited to one jidShipper.
     */
    public int getReadChatPerShipper(String jidShipper) {
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "jidShipper=? AND read=?";
        String[] whereArgs = new String[]{jidShipper, String.valueOf(0)};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query("ChatHistory", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        int cont = 0;
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cont = cursor.getCount();
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cont;
    }

    /**
     * True when the shipper has any chat row.
     */
    public boolean existsChatPerShipper(String jidShipper) {
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "jidShipper=?";
        String[] whereArgs = new String[]{jidShipper};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query("ChatHistory", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        return false;
    }

    /**
     * Messages come oldest first by timestamp. Returns null when the shipper has no rows.
     */
    public Cursor getChats(String jidShipper) {
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "jidShipper=?";
        String[] whereArgs = new String[]{jidShipper};
        String groupBy = null;
        String having = null;
        String orderBy = "timestamp ASC";
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query("ChatHistory", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }

    /**
     * True when a row with this jidShipper and messageId already exists.
     */
    public boolean existsMessageChat(String jidShipper, String messageId) {
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "jidShipper=? AND messageId=?";
        String[] whereArgs = new String[]{jidShipper, messageId};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        boolean result = false;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query("ChatHistory", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    result = true;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Sets read = 1 on the matching message. r is the number of rows changed, which is 0 when none
     * matched.
     */
    public void updateReadChat(String jidShipper, String messageId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            String table = "ChatHistory";
            String whereClause = "jidShipper=? AND messageId=?";
            String whereArgs[] = new String[]{jidShipper, messageId};

            ContentValues cv = new ContentValues();
            cv.put("read", 1);

            int r = db.update(table, cv, whereClause, whereArgs);
            Log.d("MoveDBHelper", "update chat: " + r);

            // Marking the transaction successful before endTransaction is what commits the update.
            // Calling endTransaction without it rolls the update back.
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public String insertMessageChat(HashMap<String, String> extras) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            // The row key is a fresh random UUID, separate from the chat messageId. This is what
            // the method returns, or "" if SQLite throws.
            String id = UUID.randomUUID().toString();
            String messageId = extras.get("messageId");
            String message = extras.get("message");
            // The map key "date" fills the timestamp column, and "from" fills "_from".
            String timestamp = extras.get("date");
            String from = extras.get("from");
            String jidShipper = extras.get("jidShipper");
            String subject = extras.get("subject");
            // "read" must hold a decimal integer string. Otherwise Integer.parseInt throws
            // NumberFormatException, which the SQLiteException catch does not handle.
            int read = Integer.parseInt(extras.get("read"));
            cv.put("Id", id);
            cv.put("messageId", messageId);
            cv.put("message", message);
            cv.put("timestamp", timestamp);
            cv.put("_from", from);
            cv.put("jidShipper", jidShipper);
            cv.put("read", read);
            cv.put("subject", subject);

            // insert reports a failed write as -1 instead of throwing. r is only logged.
            long r = db.insert("ChatHistory", null, cv);
            Log.d("MoveDBHelper", "insert chat: " + r);

            db.setTransactionSuccessful();
            db.endTransaction();
            return id;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Adds a row stamped with Util.getDate(). updateSynchronizeChat changes nothing if this row
     * was never inserted, and getSynchronizeChat tells which of the two applies.
     */
    public void insertSynchronizeChat(String shipmentId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            cv.put("shipmentId", shipmentId);
            cv.put("lastDate", Util.getDate());

            db.insert("SynchronizeChat", null, cv);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void updateSynchronizeChat(String shipmentId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            String table = "SynchronizeChat";
            String whereClause = "shipmentId=?";
            String whereArgs[] = new String[]{shipmentId};

            ContentValues cv = new ContentValues();
            cv.put("lastDate", Util.getDate());

            db.update(table, cv, whereClause, whereArgs);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 when a SynchronizeChat row exists for the shipment, 0 otherwise.
     */
    public int getSynchronizeChat(String shipmentId) {
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "shipmentId=?";
        String[] whereArgs = new String[]{shipmentId};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query("SynchronizeChat", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return 1;
        }
        return 0;
    }

    /**
     * Reads lastDate from the first matching row. Returns "" when there is none.
     */
    public String getLastDateSynchronizeChat(String shipmentId) {
        String date = "";
        Cursor cursor = null;
        String[] tableColumns = null;
        String whereClause = "shipmentId=?";
        String[] whereArgs = new String[]{shipmentId};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.query("SynchronizeChat", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            date = cursor.getString(cursor.getColumnIndex("lastDate"));
            cursor.close();
            return date;
        }
        return date;
    }

    /**
     * True only for a note with this Id whose from_ is "app".
     */
    public boolean getFromNote(String notaId, String shipmentId){
        String[] tableColumns = null;
        String whereClause = "Id=? AND from_=?";
        String[] whereArgs = new String[]{notaId, "app"};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        boolean from = false;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query("Notes",tableColumns, whereClause, whereArgs, groupBy, having, orderBy);

        if (cursor != null && cursor.getCount() > 0){
            from = true;
            cursor.close();
            return from;
        }
        return from;
    }

    public void createSnooze(String duplicateId, int hours, int minutes, String  dataMoveExt, String date) {

        SQLiteDatabase db = this.getWritableDatabase();
        String times = "";
        String minute = "";

        // Each part is padded to two digits. Hours 7 and minutes 5 give "07:05"; hours 12 and
        // minutes 30 give "12:30". A value of 100 or more keeps all three digits.
        if(hours < 10) {

            times = times + "0" + hours;
        }else {

            times = times + hours;
        }

        if(minutes < 10){

            minute = minute + "0" + minutes;
        }else {

            minute = minute + minutes;
        }

        times = times + ":" + minute;

        String dateForServerWithLocal = Util.getDateForServerWithLocal();
        // new_datestamp is derived by Util.addedHours from the same creation stamp and offset, so
        // both stamps come from one clock reading.
        String dateNew = Util.addedHours(dateForServerWithLocal, hours, minutes);

        db.beginTransaction();
        ContentValues cv = new ContentValues();

        cv.put("Id", duplicateId);
        // These flags mark the row as a snooze, so getAllSnooze and getCountsSnooze find it and
        // getAllIgnore does not.
        cv.put("isSnooze", 1);
        cv.put("isIgnore", 0);
        cv.put("snooze", times);
        cv.put("create_datestamp", dateForServerWithLocal);
        cv.put("new_datestamp",dateNew);
        cv.put("data",dataMoveExt);
        cv.put("OfferDate",date);

        db.insert("StandardAndShortfuse", null, cv);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void createIgnore(String id, String extra, String deadline) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        ContentValues cv = new ContentValues();
        String dateForServerWithLocal = Util.getDateForServerWithLocal();

        cv.put("Id", id);
        // The flags are the inverse of createSnooze. snooze and new_datestamp are stored as empty
        // strings rather than NULL.
        cv.put("isSnooze", 0);
        cv.put("isIgnore", 1);
        cv.put("snooze", "");
        cv.put("create_datestamp", dateForServerWithLocal);
        cv.put("new_datestamp","");
        cv.put("OfferDate", deadline);
        cv.put("data", extra);

        db.insert("StandardAndShortfuse", null, cv);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public Cursor getIgnoreMove() {
        SQLiteDatabase db = this.getReadableDatabase();
        String table = "StandardAndShortfuse";
        String[] tableColumns = null;
        // Returns every ignored row regardless of date. Returns null when there are none.
        String whereClause = "isIgnore= 1";
        String[] whereArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;
        Cursor cursor = db.query(table, tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        if (cursor != null && cursor.getCount() > 0) {
            return cursor;
        }
        return null;
    }

    public boolean IgnoreMove(String Shipment) {

        String[] tableColumns = null;
        String whereClause = "Id=?";
        String[] whereArgs = new String[] {Shipment};
        String groupBy = null;
        String having = null;
        String orderBy = null;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        boolean ignore = false;

        cursor = db.query("StandardAndShortfuse", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);


        try {
            if (cursor != null) {
                // Only the first row with this Id decides. The result is false when no row exists
                // or when that row's isIgnore is anything other than 1.
                while (cursor.getCount() > 0 && cursor.moveToNext()){

                    int isIgnore = cursor.getInt(cursor.getColumnIndex("isIgnore"));
                    String CreateDate = cursor.getString(cursor.getColumnIndex("new_datestamp"));
                    String DateNow = Util.getDateForServerWithLocal();

                    if (isIgnore == 1){

                        ignore = true;
                        return ignore;

                    }else {

                        ignore = false;
                        return ignore;
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ignore;
    }

    /**
     * True when any HistoryOffers row has this Id.
     */
    public boolean existsMoveInHistory(String Shipment) {
        SQLiteDatabase db = this.getReadableDatabase();
        String table = "HistoryOffers";
        String[] tableColumns = null;
        String whereClause = "Id=?";
        String[] whereArgs = new String[]{Shipment};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        boolean isSnooze = false;
        Cursor cursor = db.query(table, tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isSnooze = true;
                    return isSnooze;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isSnooze;
    }

    public void insertMoveInHistory(String moveId, int isStandard, int isShortfuse) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            cv.put("Id", moveId);
            cv.put("isStandard", isStandard);
            cv.put("isShortfuse", isShortfuse);

            db.insert("HistoryOffers", null, cv);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }finally {
            // Closing the database here means the next getReadableDatabase or getWritableDatabase
            // call on this helper opens it again.
            if (db != null) {
                db.close();
            }
        }
    }

    public void deleteHistoryOffer () {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            // A null where clause deletes every row in the table.
            db.delete("HistoryOffers", null, null);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteStandardShortfuse () {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            // Removes all snooze and ignore records at once.
            db.delete("StandardAndShortfuse", null, null);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public Cursor ShowMoveSnooze(String MoveID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String table = "StandardAndShortfuse";
        String[] tableColumns = null;
        String whereClause = "Id=?";
        String[] whereArgs = new String[]{MoveID};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        // Unlike the null-returning getters, this returns the cursor even when it is empty. The
        // caller must close it.
        Cursor cursor = db.query(table, tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        return cursor;
    }

    public Cursor getAllSnooze(String TodayStart, String TodayEnd) {
        SQLiteDatabase db = this.getReadableDatabase();
        String table = "StandardAndShortfuse";
        String[] tableColumns = null;
        // BETWEEN includes both bounds. OfferDate here is the date passed to createSnooze.
        String whereClause = "isSnooze= 1 AND OfferDate " + "BETWEEN" + " ? AND ?";
        String[] whereArgs = new String[]{TodayStart, TodayEnd};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        Cursor cursor = db.query(table, tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        return cursor;
    }

    public Cursor getAllIgnore(String TodayStart, String TodayEnd) {

        SQLiteDatabase db = this.getReadableDatabase();
        String table = "StandardAndShortfuse";
        String[] tableColumns = null;
        // OfferDate here is the deadline passed to createIgnore. Both bounds are inclusive.
        String whereClause = "isIgnore= 1 AND OfferDate " + "BETWEEN" + " ? AND ?";
        String[] whereArgs = new String[]{TodayStart, TodayEnd};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        Cursor cursor = db.query(table, tableColumns, whereClause, whereArgs, groupBy, having, orderBy);
        return cursor;
    }

    /**
     * True when this Id has a snooze row.
     */
    public boolean getCountsSnooze(String Shipm) {

        String[] tableColumns = null;
        String whereClause = "Id =? and isSnooze= 1";
        String[] whereArgs = new String[] {Shipm};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        boolean isSnooze = false;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("StandardAndShortfuse", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isSnooze = true;
                    return isSnooze;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isSnooze;
    }

    /**
     * True when this Id has an ignore row.
     */
    public boolean getCountsIgnore(String Shipm) {

        String[] tableColumns = null;
        String whereClause = "Id = ? and isIgnore= 1";
        String[] whereArgs = new String[] {Shipm};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        boolean ignore = false;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("StandardAndShortfuse", tableColumns, whereClause, whereArgs, groupBy, having, orderBy);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    ignore = true;
                    return ignore;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ignore;
    }

    /**
     * Deletes every StandardAndShortfuse row with this Id, whether it is a snooze or an ignore.
     * deleteIgnore below does the same.
     */
    public void deleteSnooze(String Shipment) {

        String table = "StandardAndShortfuse";
        String whereClause = "Id=?";
        String[] whereArgs = new String[] {Shipment};
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete(table, whereClause, whereArgs);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public void deleteIgnore(String Shipment) {

        String table = "StandardAndShortfuse";
        String whereClause = "Id=?";
        String[] whereArgs = new String[] {Shipment};
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            db.delete(table, whereClause, whereArgs);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public void deleteNotes(String notaId, String shipmentId){
        String table = "Notes";
        String whereClause = "Id=?";
        String[] whereArgs = new String[]{notaId};
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues cv = new ContentValues();
            // Soft delete: the row stays, with deleted set to the string "1".
            cv.put("deleted", "1");
            long r = db.update(table, cv, whereClause, whereArgs);
            if (r > 0) {
                // The server delete runs inside the open transaction, before the local change
                // commits. It runs only when at least one row was flagged, so an Id with no row
                // makes no server call.
                RestFulClient.deleteNote(_context, shipmentId, notaId);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteSurveyNotes(String edcidLogin, String edcid){
        String table = "SurveyNotes";
        String whereClause = "edcidLogin=? AND edcid=?";
        String[] whereArgs = new String[]{edcidLogin, edcid};
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        // Hard delete. Nothing here catches SQLiteException, so a failure reaches the caller.
        db.delete(table, whereClause, whereArgs);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void deletePicture(String shipmentId ,String pictureId){
        String table = "Documents";
        String whereClause = "Id=? AND shipmentId=?";
        String[] whereArgs = new String[]{pictureId, shipmentId};
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("deleted", "1");
            long r = db.update(table, cv, whereClause, whereArgs);
            if (r > 0) {
                // Same order as deleteNotes: the server call happens before the commit, and only
                // when a row matched both Id and shipmentId.
                RestFulClient.deletePicture(_context, shipmentId, pictureId);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }
}
