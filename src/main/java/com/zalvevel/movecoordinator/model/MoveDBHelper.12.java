package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.Util;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Helper for the local SQLite database. Cursor methods return null when no row matches and
 * otherwise an open cursor the caller must close.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    int i = 0;

    /**
     * SHIPMENTS
     */

    //GETTERS: QUERYS

    //Metodo que trae todos los storages que han sido creados

    public Cursor getAllWarehouseStorages(){
        // Only non-deleted storages are returned, oldest Date first.
        String selection = "deleted=?";
        String[] selectionArgs = {"0"};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WarehouseStorage", null, selection, selectionArgs, null, null, "Date ASC");

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getWarehouseStoragesTypePerId(String warehouseStorageId){
        String selection = "warehouseServiceId=?";
        String[] selectionArgs = {warehouseStorageId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSStorageType", null, selection, selectionArgs, null, null, null);

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    /**
     * Reads the first matching row only; returns "" when the shipment is not found.
     */
    public String getShipmentType(String shipmentId){
        String type = "";
        String selection = "id=?";
        String[] selectionArgs = {shipmentId};
        String[] prop = {"type"};
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("Shipments", prop, selection, selectionArgs, null, null, null, null);

        if (query != null && query.getCount() > 0){
            if (query.moveToNext()){
                type = query.getString(query.getColumnIndex("type"));
            }
            query.close();
        }

        return type;
    }

    public String getWarehouseShipmentType(String shipmentId){
        String type = "";
        String selection = "Id" + "=?";
        String[] selectionArgs = {shipmentId};
        String[] prop = {"type"};
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSShipments", prop, selection, selectionArgs, null, null, null, null);

        if (query != null && query.getCount() > 0){
            if (query.moveToNext()){
                type = query.getString(query.getColumnIndex("type"));
            }

            query.close();
        }

        return type;
    }

    public String getShipmentTypeOfJob(String edcidLogin, String edcid){
        String type = "";
        String selection = "edcidLogin" + "=? AND EDCID=?";
        String[] selectionArgs = {edcidLogin, edcid};
        String[] prop = {"shipmentType"};
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("Jobs", prop, selection, selectionArgs, null, null, null, null);
        // A SQLiteException while reading is logged and "" is returned; the cursor is closed
        // either way.
        try {
            if (query != null && query.getCount() > 0) {
                if (query.moveToNext()) {
                    type = query.getString(query.getColumnIndex("shipmentType"));
                }
            }
        }catch (SQLiteException e){
            e.printStackTrace();
        }finally {
            if (query != null)
                query.close();
        }

        return type;
    }

    public String getFileFormat(String documentTemplate){
        String type = "";
        String selection = "Id" + "=?";
        String[] selectionArgs = {documentTemplate};
        String[] prop = {"FileFormat"};
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("DocumentTemplate", prop, selection, selectionArgs, null, null, null, null);

        if (query != null && query.getCount() > 0){
            if (query.moveToNext()){
                type = query.getString(query.getColumnIndex("FileFormat"));
            }
            query.close();
        }

        return type;
    }

    /**
     * WAREHOUSE STORAGE SHIPMENT
     */

    public Cursor getWarehouseStoragePerStorageId(String WarehouseStorageId){
        String selection = "warehouseStorageId=?";
        String[] selectionArgs = {WarehouseStorageId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSWarehouse", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getStorageTypePerStorageId(String storageId){
        String selection = "warehouseServiceId=?";
        String[] selectionArgs = {storageId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSStorageType", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getWarehouseUnitsPerLevelId(String levelId){
        // Returns the non-deleted units whose parent is levelId, that is, the level below it.
        String selection = "deleted=? AND parent=?";
        String[] selectionArgs = {"0", levelId};

        SQLiteDatabase sql = getReadableDatabase();
        Cursor query = sql.query("WarehouseUnits", null, selection, selectionArgs, null, null, null);

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public int existsWarehouseUnitsInDetail(String detailId, String selected){
        // transactionType != 'WO' also drops rows whose transactionType is NULL, because SQL
        // comparisons with NULL are never true.
        String selection = "deleted=? AND Id=? AND parent=? AND transactionType!= ?";
        String[] selectionArgs = {"0", detailId, selected, "WO"};

        SQLiteDatabase sql = getReadableDatabase();
        Cursor query = sql.query("WSD_Row", null, selection, selectionArgs, null, null, null);

        // Returns how many matching rows exist, and 0 when there are none.
        if (query == null || query.getCount() < 1){
            return 0;
        }

        int size = query.getCount();
        query.close();
        return size;
    }

    public Cursor getCatalogRowType(){
        String currentCategory = "0";

        String[] selectionArgs = {currentCategory};
        String sqlTables = "CatalogRowTypes";
        String where = "deleted=?";

        SQLiteDatabase sql = getReadableDatabase();
        // DISTINCT keeps each Id and name pair once, even when several non-deleted rows repeat it.
        String query = "SELECT DISTINCT " + "Id,name" + " FROM " + sqlTables + " WHERE " + where;
        Cursor rawQuery = sql.rawQuery(query, selectionArgs);
        if (rawQuery != null && rawQuery.getCount() > 0){
            return rawQuery;
        }

        return null;
    }

    public Cursor getCatalogRowTypeWithoutId(String excep){
        String currentCategory = "0";
        String[] selectionArgs = {currentCategory};

        // excep is pasted into the SQL text unchanged, so it must already be a comma-separated
        // list of quoted values such as 'A','B'.
        String current = "SELECT DISTINCT " + "Id" + "," + "name" +
                " FROM " + "CatalogRowTypes" +
                " WHERE " + "deleted" + "=? " +
                "AND " + "Id" + " NOT IN (" + excep + ")";

        SQLiteDatabase db = getReadableDatabase();
        Cursor rawQuery = db.rawQuery(current, selectionArgs);
        if (rawQuery != null && rawQuery.getCount() > 0){
            return rawQuery;
        }
        return null;
    }

    public void deleteSelectedUbication(){
        SQLiteDatabase sql = this.getWritableDatabase();
        try{
            sql.beginTransaction();

            // Removes every row marked "save" in the table, whatever its shipment; rows written as
            // "stored" by the release inserts stay.
            String where="action=?";
            String[] whereArgs=new String[]{"save"};

            int i = sql.delete("WSD_ShipmentPiece", where, whereArgs);

            // Changes are committed only if setTransactionSuccessful runs before endTransaction;
            // otherwise endTransaction rolls them back.
            sql.setTransactionSuccessful();
            sql.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteDetail(){
        SQLiteDatabase sql = this.getWritableDatabase();
        try{
            sql.beginTransaction();

            // Same rule as deleteSelectedUbication: every "save" detail row goes, and "stored"
            // rows stay.
            String where="action=?";
            String[] whereArgs=new String[]{"save"};

            int i = sql.delete("WSDetail", where, whereArgs);

            sql.setTransactionSuccessful();
            sql.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public Cursor getDetailWarehouseStoragePerId(String WarehouseStorageId){
        String selection = "storageId=?";
        String[] selectionArgs = {WarehouseStorageId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSDetail", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    /**
     * WWarehouseStorage
     */
    public Cursor existsDetailStorageId(String warehouseStorageId){
        String selection = "storageId=?";
        String[] selectionArgs = {warehouseStorageId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSDetail", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getAllWarehouseStoragePerTransactionType(String warehouseId, String transactionType){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // DISTINCT collapses repeats, since one storage joined to several WSWarehouse rows would
        // otherwise come back once per row.
        String current = "SELECT DISTINCT " + "d." + "Id" + "," + "d." + "Date" +
                " FROM " + "WarehouseStorage" +
                " d INNER JOIN " + "WSWarehouse" + " c ON d." + "Id" + " = c." + "warehouseStorageId" +
                " WHERE d." + "TransactionType" + "=?" +
                " AND c." + "Id" + "=?" +
                " AND d." + "deleted" + "=?";
        // The transaction type is upper-cased before binding, so "wo" and "WO" match the same
        // rows; the order of the arguments follows the placeholders.
        String[] selectionArgs = {transactionType.toUpperCase(), warehouseId, "0"};
        Cursor cursor = sqLiteDatabase.rawQuery(current, selectionArgs);

        if(cursor == null || cursor.getCount() <= 0)
            return null;

        return cursor;
    }

    public Cursor getAllWarehouseStoragePerDate(String warehouseId, String date, String dateTo, String transactionType){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // The range is half-open: Date >= date and Date < dateTo, so a storage dated exactly
        // dateTo falls in the next range. The bounds compare as text and must use the stored Date
        // format.
        String where1 = "Date>= ?";
        String where2 = "Date < ?";
        String current = "SELECT DISTINCT " + "d." + "Id" + "," + "d." + "Date" +
                " FROM " + "WarehouseStorage" +
                " d INNER JOIN " + "WSWarehouse" + " c ON d." + "Id" + " = c." + "warehouseStorageId" +
                " WHERE d." + "TransactionType" + "=?" +
                " AND c." + "Id" + "=?" +
                " AND d." + "deleted" + "=?" + " AND (" + "d." + where1 +
                " AND d." + where2 + ")";
        // String.valueOf turns a null date into the text "null", which is then compared as a
        // string instead of failing.
        String[] selectionArgs = {transactionType.toUpperCase(), warehouseId, "0", String.valueOf(date), String.valueOf(dateTo)};
        Cursor cursor = sqLiteDatabase.rawQuery(current, selectionArgs);

        if(cursor == null || cursor.getCount() <= 0)
            return null;

        return cursor;
    }

    public Cursor getAllWarehouseStorageUpcoming(String warehouseId, String dateFrom, String transactionType){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // The lower bound is inclusive, so storages dated exactly dateFrom count as upcoming.
        String where = "Date>= ?";
        String current = "SELECT DISTINCT " + "d." + "Id" + "," + "d." + "Date" +
                " FROM " + "WarehouseStorage" +
                " d INNER JOIN " + "WSWarehouse" + " c ON d." + "Id" + " = c." + "warehouseStorageId" +
                " WHERE d." + "TransactionType" + "=?" +
                " AND c." + "Id" + "=?" +
                " AND d." + "deleted" + "=?" + " AND " + "d." + where;
        String[] selectionArgs = {transactionType.toUpperCase(), warehouseId, "0", String.valueOf(dateFrom)};
        Cursor cursor = sqLiteDatabase.rawQuery(current, selectionArgs);

        if(cursor == null || cursor.getCount() <= 0)
            return null;

        return cursor;
    }

    public Cursor getAllWarehouseStorageOverdue(String warehouseId, String dateTo, String transactionType){
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        String where = "Date < ?";
        String current = "SELECT DISTINCT " + "d." + "Id" + "," + "d." + "Date" +
                " FROM " + "WarehouseStorage" +
                " d INNER JOIN " + "WSWarehouse" + " c ON d." + "Id" + " = c." + "warehouseStorageId" +
                " WHERE d." + "TransactionType" + "=?" +
                " AND c." + "Id" + "=?" +
                " AND c." + "deleted" + "=0" +
                " AND d." + "deleted" + "=0" +
                " AND " + "d." + where + " order by d." + where + " desc";
        // The date condition appears twice (filter and ordering), so it is bound twice
        String[] selectionArgs = {transactionType.toUpperCase(), warehouseId, String.valueOf(dateTo), String.valueOf(dateTo)};
        Cursor cursor = sqLiteDatabase.rawQuery(current, selectionArgs);

        if(cursor == null || cursor.getCount() <= 0)
            return null;

        return cursor;
    }

    public Cursor getShipmentFromWS(String warehouseStorageId){
        String selection = "warehouseServiceId=?";
        String[] selectionArgs = {warehouseStorageId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSShipments", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public int getMaxNumberPieces(String warehouseStorageId){
        Cursor pieces = getPiecesPershipmentId(warehouseStorageId);
        List<Integer> numPieces = new ArrayList<>();
        if (pieces != null){
            Log.d("MoveDBHelper", "pieces: " + pieces.getCount());
            while (pieces.moveToNext()){
                String itemNum = pieces.getString(pieces.getColumnIndex("ItemNum"));
                int item = Integer.valueOf(itemNum);
                numPieces.add(item);
            }
            pieces.close();
            // Next item number is the highest existing ItemNum plus one, e.g. pieces numbered 1, 3
            // and 2 give 4; with no pieces the method returns 1. A non-numeric ItemNum throws
            // NumberFormatException.
            int maxValue = Collections.max(numPieces);
            int counter = Integer.valueOf(maxValue + 1);
            return counter;
        }

        return 1;
    }

    public Cursor getShipmentWarehouseStoragePerId(String shipmentId){
        String selection = "Id" + "=?";
        String[] selectionArgs = {shipmentId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WarehouseStorage", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getShipmentPerStorageId(String warehouseStorageId) {
        String selection = "warehouseServiceId=?";
        String[] selectionArgs = {warehouseStorageId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSShipments", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getWarehouseUnitsLevel1(){
        String selection = "Id" + " LIKE ? AND parent=?";
        // Top-level units are those whose Id starts with "WAREHOUSE" and whose parent is the empty
        // string; a NULL parent does not match.
        String[] selectionArgs = {"WAREHOUSE%", ""};

        SQLiteDatabase sql = getReadableDatabase();
        Cursor query = sql.query("WarehouseUnits", null, selection, selectionArgs, null, null, null);

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getShipmentWarehousePerId(String shipmentId){
        String selection = "Id" + "=?";
        String[] selectionArgs = {shipmentId};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSShipments", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public String insertRowTypeForPiece(String rowType, String shipmentId){
        try {
            SQLiteDatabase sql = this.getWritableDatabase();
            sql.beginTransaction();

            ContentValues values = new ContentValues();
            String timestamp = Util.getDate();

            // The display name is looked up before the insert and stored with the row, so later
            // renames of the row type do not reach it.
            String name = getNameOfRowType(rowType);

            // Id holds the row type id and shipmentPiecesId holds the piece, so one piece links to
            // its row type through this row.
            values.put("Id", rowType);
            values.put("shipmentPiecesId", shipmentId);
            values.put("timestamp", timestamp);
            values.put("modifiedOn", timestamp);
            values.put("name", name);
            values.put("Deleted", 0);

            long insert = sql.insert("WSS_P_RowType", null, values);
            Log.d("MoveDBHelper", "insert rowtype: " + insert);

            sql.setTransactionSuccessful();
            sql.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        return "";
    }

    public String updateRowTypeForPiece(String rowtypeId, String shipmentPieceId){
        try {
            SQLiteDatabase sql = this.getWritableDatabase();
            sql.beginTransaction();

            // Every row type linked to this piece gets the new Id and name; timestamp keeps its
            // original value.
            String selection = "shipmentPiecesId" + "=?";
            String[] selArgs = {shipmentPieceId};

            ContentValues values = new ContentValues();
            String timestamp = Util.getDate();

            String name = getNameOfRowType(rowtypeId);

            Log.d("MoveDBHelper", "rowtypeId: " + rowtypeId);
            Log.d("MoveDBHelper", "name: " + name);

            values.put("Id", rowtypeId);
            values.put("modifiedOn", timestamp);
            values.put("name", name);

            int update = sql.update("WSS_P_RowType", values, selection, selArgs);

            sql.setTransactionSuccessful();
            sql.endTransaction();

            Log.d("MoveDBHelper", "update row type: " + update);
        }catch (SQLiteException e){
            e.printStackTrace();
        }

        return "";

    }

    public Cursor getStorageReceivePerId(String id){
        String selection = "Id" + "=? AND " + "TransactionType" + "=?";
        // Only storages of transaction type "WI" match.
        String[] selArgs = {id, "WI"};

        SQLiteDatabase sql = this.getReadableDatabase();
        Cursor query = sql.query("WarehouseStorage", null, selection, selArgs, null, null, null);

        if (query == null || query.getCount() <= 0){
            return null;
        }

        return query;
    }

    public Cursor getStorageDetailReceivePerId(String warehouseStorageId, String detailstorageId){
        String selection = "Id" + "=? AND storageId=? AND transactionType=?";
        // detailstorageId is bound to Id and warehouseStorageId to storageId, which is the reverse
        // of the parameter order.
        String[] selArgs = {detailstorageId, warehouseStorageId, "WI"};

        SQLiteDatabase sql = this.getReadableDatabase();
        Cursor query = sql.query("WSDetail", null, selection, selArgs, null, null, null);

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public String insertStorage(){
        try {
            SQLiteDatabase sql = this.getWritableDatabase();
            sql.beginTransaction();

            String timestamp = Util.getDate();
            String date = Util.getDateForServerOnlyDate();

            String after = "000000";
            // The date-only value gets six zeros appended, so every storage created on the same
            // day stores the same Date string, and the Date range queries compare it as text of
            // that fixed width.
            String dateComplete = date + after;

            String uuid = UUID.randomUUID().toString();
            String[] split = uuid.split("-");
            String uuid1 = "";
            for (String id : split) {
                uuid1 = uuid1 + id;
            }

            // Dashes removed leave 32 hex characters and dropping the first two leaves 30, so ids
            // are 30 upper-case hex characters, e.g. "3F2A…" rather than a standard UUID form.
            String substring = uuid1.substring(2, uuid1.length());

            ContentValues values = new ContentValues();
            values.put("Id", substring.toUpperCase());
            values.put("timestamp", timestamp);
            values.put("modifiedOn", timestamp);
            values.put("Date", dateComplete);

            //tomar mas vaariables
            values.put("NumDays", 0);
            values.put("PiecesQty", 0);
            values.put("Grosswt", 0);
            values.put("TareWt", 0);
            values.put("NetWt", 0);
            values.put("Notes", "");
            // A storage created here is always a release ("WO") with zero counters and is not
            // deleted; the quantities are written later by updateStorageRelease.
            values.put("TransactionType", "WO");
            values.put("deleted", 0);

            long insert = sql.insert("WarehouseStorage", null, values);

            sql.setTransactionSuccessful();
            sql.endTransaction();

            // The new id goes back to the caller, and an empty string means the insert threw;
            // callers must treat "" as failure and not as an id.
            return substring.toUpperCase();

        }catch (SQLiteException e){
            e.printStackTrace();
        }

        return "";
    }

    public void updateStorage(String storageId, int pieces, int gross, int tare, int net){
        try {
            SQLiteDatabase sql = this.getWritableDatabase();
            sql.beginTransaction();

            String[] id = {storageId};

            String timestamp = Util.getDate();
            String date = Util.getDateForServerOnlyDate();

            String after = "000000";
            String dateComplete = date + after;

            String uuid = UUID.randomUUID().toString();
            String[] split = uuid.split("-");
            String uuid1 = "";
            for (String uid : split) {
                uuid1 = uuid1 + uid;
            }

            ContentValues values = new ContentValues();
            values.put("modifiedOn", timestamp);
            // Date is reset to today's zero-padded date, so this moves the storage into today's
            // results of the date range queries.
            values.put("Date", dateComplete);

            //tomar mas variables
            values.put("PiecesQty", 0);
            values.put("Grosswt", 0);
            values.put("TareWt", 0);
            values.put("NetWt", 0);

            sql.update("WarehouseStorage", values, "Id" + "=?", id);

            sql.setTransactionSuccessful();
            sql.endTransaction();
        }catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void updateStorageRelease(String storageId, HashMap<String, Object> storage){
        try {
            SQLiteDatabase sql = this.getWritableDatabase();
            sql.beginTransaction();

            String[] id = {storageId};


            ContentValues values = new ContentValues();

            // The map must hold Integer values under "pieces", "gross", "tare" and "net"; a
            // missing key fails on unboxing and a different type fails the cast, and neither is
            // caught by the SQLiteException handler.
            int pieceInt = (int) storage.get("pieces");
            int grossInt = (int) storage.get("gross");
            int tareInt = (int) storage.get("tare");
            int netInt = (int) storage.get("net");

            values.put("PiecesQty", pieceInt);
            values.put("Grosswt", grossInt);
            values.put("TareWt", tareInt);
            values.put("NetWt", netInt);

            // Only the four quantity columns change; modifiedOn and Date keep their previous
            // values.
            sql.update("WarehouseStorage", values, "Id" + "=?", id);

            sql.setTransactionSuccessful();
            sql.endTransaction();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }

    public void insertDetailRelease(String detailId, String storageId){
        try {
            SQLiteDatabase sql = this.getWritableDatabase();
            sql.beginTransaction();

            ContentValues values = new ContentValues();
            String timestamp = Util.getDate();

            values.put("Id", detailId);
            values.put("timestamp", timestamp);
            values.put("modifiedOn", timestamp);
            values.put("deleted", 0);
            values.put("action", "stored");
            values.put("transactionType", "WO");
            // The detail is tied to its storage through storageId and written as a "stored"
            // release ("WO").
            values.put("storageId", storageId);

            sql.insert("WSDetail", null, values);

            sql.setTransactionSuccessful();
            sql.endTransaction();

        }catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public Cursor getDetailWarehousePerId(String detailId){
        String selection = "detailId=? AND " + "transactionType" + "=?";
        // Only receive ("WI") rows are returned, so the "WO" rows written by the release inserts
        // never appear here.
        String[] selArgs = {detailId, "WI"};

        SQLiteDatabase sql = this.getReadableDatabase();
        Cursor query = sql.query("WSD_Warehouse", null, selection, selArgs, null, null, null);

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getDetailBayPerId(String detailId){
        String selection = "detailId=? AND " + "transactionType" + "=?";
        String[] selArgs = {detailId, "WI"};

        SQLiteDatabase sql = this.getReadableDatabase();
        Cursor query = sql.query("WSD_Bay", null, selection, selArgs, null, null, null);

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getDetailRowPerId(String detailId){
        String selection = "detailId=? AND " + "transactionType" + "=?";
        String[] selArgs = {detailId, "WI"};

        SQLiteDatabase sql = this.getReadableDatabase();
        Cursor query = sql.query("WSD_Row", null, selection, selArgs, null, null, null);

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getDetailTierPerId(String detailId){
        String selection = "detailId=? AND " + "transactionType" + "=?";
        String[] selArgs = {detailId, "WI"};

        SQLiteDatabase sql = this.getReadableDatabase();
        Cursor query = sql.query("WSD_Tier", null, selection, selArgs, null, null, null);

        if (query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getPieceId(String id){
        String selection = "Id" + "=?";
        String[] selectionArgs = {id};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSShipment_Pieces", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public Cursor getRowTypePerPiece(String id){
        // Matches the Id column, which insertRowTypeForPiece fills with the row type id, not the
        // piece id.
        String selection = "Id" + "=?";
        String[] selectionArgs = {id};

        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor query = sqLiteDatabase.query("WSS_P_RowType", null, selection, selectionArgs, null, null, null);

        if(query == null || query.getCount() <= 0)
            return null;

        return query;
    }

    public void insertDetailWarehouseRelease(String detailId, String id, String parent, String name){
        try {
            SQLiteDatabase sql = this.getWritableDatabase();
            sql.beginTransaction();

            ContentValues values = new ContentValues();
            String timestamp = Util.getDate();

            values.put("Id", id);
            values.put("timestamp", timestamp);
            values.put("modifiedOn", timestamp);
            values.put("deleted", 0);
            values.put("action", "stored");
            values.put("transactionType", "WO");
            values.put("detailId", detailId);
            values.put("name", name);
            // parent links this level to the level above it; the row is written as a "stored"
            // release ("WO").
            values.put("parent", parent);

            long insert = sql.insert("WSD_Warehouse", null, values);
            Log.d("MoveDBHelper", "insert warehouse: " + insert);

            sql.setTransactionSuccessful();
            sql.endTransaction();

        }catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    public void insertDetailBayRelease(String detailId, String id, String parent, String name){
        try {
            SQLiteDatabase sql = this.getWritableDatabase();
            sql.beginTransaction();

            ContentValues values = new ContentValues();
            String timestamp = Util.getDate();

            values.put("Id", id);
            values.put("timestamp", timestamp);
            values.put("modifiedOn", timestamp);
            values.put("deleted", 0);
            values.put("action", "stored");
            values.put("transactionType", "WO");
            values.put("detailId", detailId);
            values.put("name", name);
            // parent links the bay to its warehouse; the row is written as a "stored" release
            // ("WO").
            values.put("parent", parent);

            long insert = sql.insert("WSD_Bay", null, values);
            Log.d("MoveDBHelper", "insert bay: " + insert);

            sql.setTransactionSuccessful();
            sql.endTransaction();

        }catch (SQLiteException e){
            e.printStackTrace();
        }
    }

}
