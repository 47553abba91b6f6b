package com.zalvevel.movecoordinator.model;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.HashMap;
import java.util.UUID;

/**
 * Local SQLite store for storage details, their warehouse, bay, row and tier locations, and
 * shipment pieces. Each write method opens and commits its own transaction and catches only
 * SQLiteException, which it prints, so callers get no failure signal unless a method returns one.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    int i;

    private Context _context;

    /**
     * Stores one WSD_Row entry under a detail, marked "stored" and "WO", with a capacity of 1.
     * Insert returns -1 rather than throwing when the row cannot be stored, so only the log shows
     * a failed insert.
     */
    public void insertDetailRowRelease(String detailId, String rowId, String parent, String name){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            String timeStamp = Util.getDate();

            cv.put("Id", rowId);
            cv.put("timestamp", timeStamp);
            cv.put("modifiedOn", timeStamp);
            cv.put("deleted", 0);
            cv.put("action", "stored");
            cv.put("transactionType", "WO");
            cv.put("detailId", detailId);
            cv.put("name", name);
            cv.put("parent", parent);
            cv.put("capacity", 1);

            long response = db.insert("WSD_Row", null, cv);
            Log.d("MoveDBHelper", "insert row: " + response);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Same as insertDetailRowRelease but for WSD_Tier, and it sets no capacity column.
     */
    public void insertDetailTierRelease(String detailId, String tierId, String parent, String name){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            String timeStamp = Util.getDate();

            cv.put("Id", tierId);
            cv.put("timestamp", timeStamp);
            cv.put("modifiedOn", timeStamp);
            cv.put("deleted", 0);
            cv.put("action", "stored");
            cv.put("transactionType", "WO");
            cv.put("detailId", detailId);
            cv.put("name", name);
            cv.put("parent", parent);

            long response = db.insert("WSD_Tier", null, cv);
            Log.d("MoveDBHelper", "insert tier: " + response);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * True when the detail already holds a WSD_ShipmentPiece with this Id, whatever its action.
     */
    public boolean existsPieceInDetail(String detailId, String pieceId){
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "detailId=? AND Id=?";
        String[] selectionArgs = {detailId, pieceId};

        Cursor cursor = db.query("WSD_ShipmentPiece", null, selection,
                selectionArgs, null, null, null);

        if(cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        return false;
    }


    /**
     * Only the first matching row is read. A piece counts as received only once its action is no
     * longer "save". insertShipmentPiece writes "save", so a freshly inserted piece returns false
     * here, and so does a missing piece.
     */
    public boolean existsPieceInDetailForReceive(String detailId, String pieceId){
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "detailId=? AND Id=?";
        String[] selectionArgs = {detailId, pieceId};

        Cursor cursor = db.query("WSD_ShipmentPiece", null, selection,
                selectionArgs, null, null, null);

        String action = "";
        boolean completed = false;

        if(cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            action = cursor.getString(cursor.getColumnIndex("action"));
            cursor.close();

            if(!action.equals("save")){
                completed = true;
            }
        }

        return completed;
    }

    /**
     * The argument is matched against the detailId column, despite its name. Any WSD_Warehouse row
     * for that detail makes this true.
     */
    public boolean existsWarehousePieceInDetail(String shipmentId){
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "detailId=?";
        String[] selectionArgs = {shipmentId};

        Cursor cursor = db.query("WSD_Warehouse", null, selection,
                selectionArgs, null, null, null);

        if(cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        return false;
    }

    public boolean existsBayPieceInDetail(String shipmentId){
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "detailId=?";
        String[] selectionArgs = {shipmentId};

        Cursor cursor = db.query("WSD_Bay", null, selection,
                selectionArgs, null, null, null);

        if(cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        return false;
    }

    public boolean existsRowPieceInDetail(String shipmentId){
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "detailId=?";
        String[] selectionArgs = {shipmentId};

        Cursor cursor = db.query("WSD_Row", null, selection,
                selectionArgs, null, null, null);

        if(cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        return false;
    }

    public boolean existsTierPieceInDetail(String shipmentId){
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "detailId=?";
        String[] selectionArgs = {shipmentId};

        Cursor cursor = db.query("WSD_Tier", null, selection,
                selectionArgs, null, null, null);

        if(cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        return false;
    }

    /**
     * The map must hold Integer values for sealNum, vaultNum, gross, tare and net, and a Double
     * for cube. A missing key or another boxed type throws NullPointerException or
     * ClassCastException, which the SQLiteException handler does not catch.
     */
    public void insertShipmentPiece(String shipmentId, String pieceId, HashMap<String, Object> pieces){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            String timeStamp = Util.getDate();
            String itemNum = (String) pieces.get("itemNum");
            String itemDescription = (String) pieces.get("itemDescription");
            String condition = (String) pieces.get("itemCondition");
            int sealNumber = (int) pieces.get("sealNum");
            int vaultNum = (int) pieces.get("vaultNum");
            int grossWeight = (int) pieces.get("gross");
            int tareWeight = (int) pieces.get("tare");
            int netWeight = (int) pieces.get("net");
            String dimensions = (String) pieces.get("dimension");
            double cube = (Double) pieces.get("cube");

            cv.put("Id", pieceId);
            cv.put("timestamp", timeStamp);
            cv.put("modifiedOn", timeStamp);
            cv.put("itemNum", itemNum);
            cv.put("itemDescription", itemDescription);
            cv.put("itemCondition", condition);
            cv.put("detailId", shipmentId);
            cv.put("sealNum", sealNumber);
            cv.put("vaultNum", vaultNum);
            cv.put("grossWt", grossWeight);
            cv.put("tareWt", tareWeight);
            cv.put("netWt", netWeight);
            cv.put("dimensions", dimensions);
            cv.put("cube", cube);
            // New pieces start as "save" and unsent. existsPieceInDetailForReceive reads this
            // action to tell a pending piece from a completed one.
            cv.put("action", "save");
            cv.put("sent", 0);
            cv.put("transactionType", "WO");

            long response = db.insert("WSD_ShipmentPiece", null, cv);
            Log.d("MoveDBHelper", "insert piece: " + response);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Rewrites the editable fields only. Id, timestamp, action, sent and transactionType keep
     * their inserted values, so an edit does not reset a piece's send or receive state. The map
     * rules are the same as in insertShipmentPiece.
     */
    public void updateShipmentPiece(String shipmentId, String pieceId, HashMap<String, Object> pieces){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            // The order must follow the "Id=? AND detailId=?" placeholders below.
            String[] whereArgs = {pieceId, shipmentId};
            ContentValues cv = new ContentValues();

            String timeStamp = Util.getDate();
            String itemNum = (String) pieces.get("itemNum");
            String itemDescription = (String) pieces.get("itemDescription");
            String condition = (String) pieces.get("itemCondition");
            int sealNumber = (int) pieces.get("sealNum");
            int vaultNum = (int) pieces.get("vaultNum");
            int grossWeight = (int) pieces.get("gross");
            int tareWeight = (int) pieces.get("tare");
            int netWeight = (int) pieces.get("net");
            String dimensions = (String) pieces.get("dimension");
            double cube = (Double) pieces.get("cube");

            cv.put("modifiedOn", timeStamp);
            cv.put("itemNum", itemNum);
            cv.put("itemDescription", itemDescription);
            cv.put("itemCondition", condition);
            cv.put("detailId", shipmentId);
            cv.put("sealNum", sealNumber);
            cv.put("vaultNum", vaultNum);
            cv.put("grossWt", grossWeight);
            cv.put("tareWt", tareWeight);
            cv.put("netWt", netWeight);
            cv.put("dimensions", dimensions);
            cv.put("cube", cube);

            // Update returns the number of rows changed, so 0 in the log means no piece matched
            // this Id and detail.
            long response = db.update("WSD_ShipmentPiece", cv,
                    "Id=? AND detailId=?", whereArgs);
            Log.d("MoveDBHelper", "update piece: " + response);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Writes to WSShipment_Pieces, which uses capitalised column names and a shipmentId key. Here
     * itemNum must be an Integer in the map, while insertShipmentPiece expects a String.
     */
    public void insertShipmentPieceStorage(String shipmentId, String pieceId, HashMap<String, Object> pieces){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            String timeStamp = Util.getDate();
            int itemNum = (int) pieces.get("itemNum");
            String itemDescription = (String) pieces.get("itemDescription");
            String condition = (String) pieces.get("itemCondition");
            int sealNumber = (int) pieces.get("sealNum");
            int vaultNum = (int) pieces.get("vaultNum");
            int grossWeight = (int) pieces.get("gross");
            int tareWeight = (int) pieces.get("tare");
            int netWeight = (int) pieces.get("net");
            String dimensions = (String) pieces.get("dimension");
            double cube = (Double) pieces.get("cube");

            cv.put("Id", pieceId);
            cv.put("timestamp", timeStamp);
            cv.put("modifiedOn", timeStamp);
            cv.put("ItemNum", itemNum);
            cv.put("ItemDescription", itemDescription);
            cv.put("ItemCondition", condition);
            cv.put("shipmentId", shipmentId);
            cv.put("SealNum", sealNumber);
            cv.put("VaultNum", vaultNum);
            cv.put("GrossWt", grossWeight);
            cv.put("TareWt", tareWeight);
            cv.put("NetWt", netWeight);
            cv.put("Dimensions", dimensions);
            cv.put("Cube", cube);

            db.insert("WSShipment_Pieces", null, cv);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Map keys differ from column names: "fullname" goes to FullName and "weight" to BookedWeight.
     * weight and isDomestic must be Integer values, or the cast throws outside the SQLiteException
     * handler.
     */
    public void insertShipmentStorage(String storageId, String shipmentId, HashMap<String, Object> shipments){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            String timeStamp = Util.getDate();
            String name = (String) shipments.get("fullname");
            String reference = (String) shipments.get("reference");
            int weight = (int) shipments.get("weight");
            String pickupAddress1 = (String) shipments.get("pickupAddress1");
            String pickupAddress2 = (String) shipments.get("pickupAddress2");
            String deliveryAddress1 = (String) shipments.get("deliveryAddress1");
            String deliveryAddress2 = (String) shipments.get("deliveryAddress2");
            String pickupCity = (String) shipments.get("pickupCity");
            String deliveryCity = (String) shipments.get("deliveryCity");
            String pickupCounty = (String) shipments.get("pickupCounty");
            String deliveryCounty = (String) shipments.get("deliveryCounty");
            String pickupCountry = (String) shipments.get("pickupCountry");
            String deliveryCountry = (String) shipments.get("deliveryCountry");
            String pickupZip = (String) shipments.get("pickupZip");
            String deliveryZip = (String) shipments.get("deliveryZip");
            String pickupState = (String) shipments.get("pickupState");
            String deliveryState = (String) shipments.get("deliveryState");
            String codeOfService = (String) shipments.get("codeOfService");
            int isDomestic = (int) shipments.get("isDomestic");

            cv.put("Id", shipmentId);
            cv.put("warehouseServiceId", storageId);
            cv.put("timestamp", timeStamp);
            cv.put("modifiedOn", timeStamp);
            cv.put("FullName", name);
            cv.put("Reference", reference);
            cv.put("BookedWeight", weight);
            cv.put("PickupAddress1", pickupAddress1);
            cv.put("PickupAddress2", pickupAddress2);
            cv.put("DeliveryAddress1", deliveryAddress1);
            cv.put("DeliveryAddress2", deliveryAddress2);
            cv.put("PickupCity", pickupCity);
            cv.put("DeliveryCity", deliveryCity);
            cv.put("PickupCounty", pickupCounty);
            cv.put("DeliveryCounty", deliveryCounty);
            cv.put("PickupCountry", pickupCountry);
            cv.put("DeliveryCountry", deliveryCountry);
            cv.put("pickupZip", pickupZip);
            cv.put("deliveryZip", deliveryZip);
            cv.put("pickupState", pickupState);
            cv.put("deliveryState", deliveryState);
            cv.put("codeOfService", codeOfService);
            cv.put("IsDomestic", isDomestic);

            db.insert("WSShipments", null, cv);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Returns the new detail Id, or "" when the insert transaction throws. Callers must treat an
     * empty result as failure.
     */
    public String insertShipmentDetail(String storageId){

        String response = "";

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            String uuid = UUID.randomUUID().toString();
            String timestamp = Util.getDate();

            // The detail id is the random UUID without dashes, minus its first two characters
            String[] array = uuid.split("-");
            // A random UUID splits into five groups of 8, 4, 4, 4 and 12 hex digits, so joining
            // them gives 32 characters and dropping two leaves 30.
            int len = array.length;
            uuid = "";

            for (int i = 0; i < len; i++) {
                uuid += array[i];
            }

            uuid = uuid.substring(2);

            cv.put("Id", uuid.toUpperCase());
            cv.put("storageId", storageId);
            cv.put("timestamp", timestamp);
            cv.put("modifiedOn", timestamp);
            cv.put("deleted", 0);
            cv.put("action", "save");

            db.insert("WSDetail", null, cv);

            db.setTransactionSuccessful();
            db.endTransaction();
            // Uppercased the same way as the stored Id, so the returned value matches the WSDetail
            // row exactly.
            response = uuid.toUpperCase();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }

        return response;
    }

    /**
     * Stores a new piece locally, records its row type, then sends the item to the web service.
     * Each of these steps runs outside the others' transaction, so a later step failing does not
     * undo the local insert.
     */
    public void insertPiecesToShipmentStorage(HashMap<String, Object> pieces, String storageId, String rowType) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            String uuid = UUID.randomUUID().toString();
            String timestamp = Util.getDate();
            String pieceRowType = (String) pieces.get("rowType");
            String itemNumber = (String) pieces.get("itemNumber");
            String itemDescription = (String) pieces.get("itemDescription");
            int grossWeight = (int) pieces.get("grossWeight");
            int tareWeight = (int) pieces.get("tareWeight");
            int netWeight = (int) pieces.get("netWeight");
            int length = (int) pieces.get("length");
            int width = (int) pieces.get("width");
            int height = (int) pieces.get("height");
            double cube = (Double) pieces.get("cube");
            int sealNumber = (int) pieces.get("sealNumber");

            // The piece id is the random UUID without dashes, minus its first two characters
            String[] array = uuid.split("-");
            int len = array.length;
            String pieceId = "";

            for (int i = 0; i < len; i++) {
                pieceId += array[i];
            }

            pieceId = pieceId.substring(2);

            cv.put("Id", pieceId.toUpperCase());
            cv.put("shipmentId", storageId);
            cv.put("timestamp", timestamp);
            cv.put("modifiedOn", timestamp);
            cv.put("ItemNum", itemNumber);
            cv.put("ItemDescription", itemDescription);
            cv.put("SealNum", sealNumber);
            cv.put("GrossWt", grossWeight);
            cv.put("TareWt", tareWeight);
            cv.put("NetWt", netWeight);
            // Dimensions are stored as length x width x height, for example 2, 3 and 4 give
            // "2x3x4". Cube comes from the map and is not computed from these values.
            cv.put("Dimensions", length+"x"+width+"x"+height);
            cv.put("Cube", cube);

            long response = db.insert("WSShipment_Pieces", null, cv);
            Log.d("MoveDBHelper", "insert: "+response);

            db.setTransactionSuccessful();
            db.endTransaction();

            // Runs after the piece transaction has ended, so it is committed separately.
            insertRowTypeForPiece(pieceRowType, uuid);

            // The item is sent only after the local commit, so the stored piece exists even if
            // sending fails.
            RestFulClient.sendItem(_context, storageId, pieceId.toUpperCase(), itemNumber, itemDescription, grossWeight, tareWeight,
                    netWeight, length+"x"+width+"x"+height, cube, sealNumber, 0, "", pieceRowType);
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Matches Id exactly, and SQLite's = is case-sensitive here, so pieceId must already be in its
     * stored uppercase form for the update to hit a row. The map rules are the same as in
     * insertPiecesToShipmentStorage.
     */
    public void updatePiecesToDetailStorage(HashMap<String, Object> pieces, String storageId, String pieceId) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.beginTransaction();

            // The order must follow the "shipmentId=? AND Id=?" placeholders below.
            String[] whereArgs = {storageId, pieceId};
            ContentValues cv = new ContentValues();

            String timestamp = Util.getDate();
            String pieceRowType = (String) pieces.get("rowType");
            String itemNumber = (String) pieces.get("itemNumber");
            String itemDescription = (String) pieces.get("itemDescription");
            int grossWeight = (int) pieces.get("grossWeight");
            int tareWeight = (int) pieces.get("tareWeight");
            int netWeight = (int) pieces.get("netWeight");
            int length = (int) pieces.get("length");
            int width = (int) pieces.get("width");
            int height = (int) pieces.get("height");
            double cube = (Double) pieces.get("cube");
            int sealNumber = (int) pieces.get("sealNumber");

            cv.put("modifiedOn", timestamp);
            cv.put("ItemNum", itemNumber);
            cv.put("ItemDescription", itemDescription);
            cv.put("SealNum", sealNumber);
            cv.put("GrossWt", grossWeight);
            cv.put("TareWt", tareWeight);
            cv.put("NetWt", netWeight);
            cv.put("Dimensions", length+"x"+width+"x"+height);
            cv.put("Cube", cube);

            long response = db.update("WSShipment_Pieces", cv, "shipmentId=? AND Id=?", whereArgs);
            Log.d("MoveDBHelper", "update: "+response);

            db.setTransactionSuccessful();
            db.endTransaction();

            // Runs after the piece update has committed. A failure here leaves the updated piece
            // with its old row type.
            updateRowTypeForPiece(pieceRowType, pieceId);

            RestFulClient.sendItem(_context, storageId, pieceId.toUpperCase(), itemNumber, itemDescription, grossWeight, tareWeight,
                    netWeight, length+"x"+width+"x"+height, cube, sealNumber, 0, "", pieceRowType);
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Returns the name of the first row type linked to the piece, or "" when the piece has none.
     */
    public String nameRowTypePerPiece(String piecesId){
        Cursor cursor = null;
        String rowTypeStringReponse = "";
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "shipmentPiecesId=?";
        String[] selectionArgs = {piecesId};

        cursor = db.query("WSS_P_RowType", null, selection,
                selectionArgs, null, null, null);

        if(cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()){
                return cursor.getString(cursor.getColumnIndex("name"));
            }
            cursor.close();
        }

        return rowTypeStringReponse;
    }

    /**
     * Returns the WSS_P_RowType Id of the first row type linked to the piece, or "" when the piece
     * has none.
     */
    public String rowTypeIdPerPiece(String piecesId){
        Cursor cursor = null;
        String rowTypeStringReponse = "";

        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "shipmentPiecesId=?";
        String[] selectionArgs = {piecesId};

        cursor = db.query("WSS_P_RowType", null, selection,
                selectionArgs, null, null, null);

        if(cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToNext()){
                return cursor.getString(cursor.getColumnIndex("Id"));
            }
            cursor.close();
        }

        return rowTypeStringReponse;
    }

    /**
     * Returns null instead of an empty cursor when no "WI" detail exists for this storage. Callers
     * must check for null and close any cursor they get.
     */
    public Cursor getDetailsPerStorage(String storageId){
        Cursor cursor = null;

        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "storageId=? AND transactionType=?";
        String[] selectionArgs = {storageId, "WI"};

        cursor = db.query("WSDetail", null, selection, selectionArgs, null, null, null);

        if(cursor != null && cursor.getCount() > 0){
            return cursor;
        }

        return null;
    }

    /**
     * Returns "" when the piece is unknown. If the same piece Id appears under several details,
     * only the first row found is used.
     */
    public String getDetailIdPerPieceId(String pieceId){
        SQLiteDatabase db = this.getReadableDatabase();

        String selection = "Id=?";
        String[] selectionArgs = {pieceId};

        Cursor cursor = db.query("WSD_ShipmentPiece", null, selection,
                selectionArgs, null, null, null);

        String detailId = "";

        if(cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
            detailId = cursor.getString(cursor.getColumnIndex("detailId"));
            cursor.close();
        }

        return detailId;
    }

    /**
     * Removes only the WSDetail row. Its warehouse, bay, row, tier and piece entries remain until
     * their own delete methods run.
     */
    public void deleteDetailStorage(String detailId){
        String whereClause = "Id=?";
        String[] whereArgs = {detailId};

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            db.delete("WSDetail",
                    whereClause, whereArgs);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    public void deleteDetailWarehouse(String detailId){
        String whereClause = "detailId=?";
        String[] whereArgs = {detailId};

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            db.delete("WSD_Warehouse",
                    whereClause, whereArgs);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Moves every warehouse entry from the old detail Id to the new one. Each updater method
     * commits on its own, so re-keying a detail across all tables is not atomic.
     */
    public void updateDetailWarehouse(String oldDetailId, String detailId){
        String whereClause = "detailId=?";
        String[] whereArgs = {oldDetailId};

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            cv.put("detailId", detailId);

            db.update("WSD_Warehouse", cv,
                    whereClause, whereArgs);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    public void deleteDetailBay(String detailId){
        String whereClause = "detailId=?";
        String[] whereArgs = {detailId};

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            db.delete("WSD_Bay",
                    whereClause, whereArgs);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Moves every bay entry from the old detail Id to the new one.
     */
    public void updaterDetailBay(String oldDetailId, String detailId){
        String whereClause = "detailId=?";
        String[] whereArgs = {oldDetailId};

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            cv.put("detailId", detailId);

            db.update("WSD_Bay", cv,
                    whereClause, whereArgs);


            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Moves every row entry from the old detail Id to the new one.
     */
    public void updaterDetailRow(String oldDetailId, String detailId){
        String whereClause = "detailId=?";
        String[] whereArgs = {oldDetailId};

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            cv.put("detailId", detailId);

            db.update("WSD_Row", cv,
                    whereClause, whereArgs);


            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Moves every tier entry from the old detail Id to the new one.
     */
    public void updaterDetailTier(String oldDetailId, String detailId){
        String whereClause = "detailId=?";
        String[] whereArgs = {oldDetailId};

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            cv.put("detailId", detailId);

            db.update("WSD_Tier", cv,
                    whereClause, whereArgs);


            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    /**
     * Moves every shipment piece from the old detail Id to the new one. Piece Ids are unchanged,
     * so existsPieceInDetail lookups must then use the new detail Id.
     */
    public void updaterDetailShipmentPiece(String oldDetailId, String detailId){
        String whereClause = "detailId=?";
        String[] whereArgs = {oldDetailId};

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            db.beginTransaction();

            ContentValues cv = new ContentValues();

            cv.put("detailId", detailId);

            db.update("WSD_ShipmentPiece", cv,
                    whereClause, whereArgs);


            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }

    public void deleteDetailRow(String detailId){
        String whereClause = "detailId=?";
        String[] whereArgs = {detailId};

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.beginTransaction();

            db.delete("WSD_Row",
                    whereClause, whereArgs);

            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (SQLiteException se) {
            se.printStackTrace();
        }
    }
}
