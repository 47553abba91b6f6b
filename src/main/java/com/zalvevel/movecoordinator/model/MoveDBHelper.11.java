package com.zalvevel.movecoordinator.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zalvevel.movecoordinator.webservices.RestFulClient;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mirrors the server's moves, warehouse data and catalogs into local SQLite tables, keyed by the
 * ids the server sends. Syncing the same record again updates its row instead of adding another.
 */
public class MoveDBHelper extends SQLiteOpenHelper {

    int i;
    private Context _context;

    /**
     * Downloads the moves and catalog data from the server and upserts them into the local database.
     * Returns the newly inserted documents as "id,fileName" entries.
     */
    public List<String> getShipmentsFromServer() {
        // Only documents inserted during this call are collected here. The list is returned on
        // every path, and is empty when the response is null or has no keys.
        List<String> files = null;
        files = new ArrayList<String>();
        JSONObject jsonMoves = RestFulClient.getMoves(_context);

        SQLiteDatabase db = MoveDBHelper.this.getWritableDatabase();
        // Every write in this method shares one transaction. It is marked successful only at the
        // end of the try block, so a JSONException from any missing or mistyped field rolls back
        // every table written in this call, including rows from records that were processed before
        // the bad one. The endTransaction call at the bottom then either commits or rolls back.
        db.beginTransaction();
        JSONArray jsonMovesArray = null;
        JSONArray jsonTasks = null;
        JSONArray jsonCoordinators = null;
        JSONArray jsonWarehouses = null;
        JSONArray jsonBays = null;
        JSONArray jsonRows = null;
        JSONArray jsonTiers = null;
        JSONArray jsonWarehouseStorages = null;
        JSONArray jsonCatalogRowTypes = null;
        JSONArray jsonCatalogStorageTypes = null;
        JSONArray jsonWarehouseLabels = null;
        JSONArray jsonDocumentTemplate = null;

        // length() counts the keys of the response object, not the number of moves. A null or
        // key-less response skips all work, and the method returns an empty list with nothing
        // written.
        if (jsonMoves != null && jsonMoves.length() > 0) {
            Log.d("MoveDBHelper", "All Moves size: " + jsonMoves.length());

            try {

                // Each getJSONArray call throws JSONException when its key is absent or does not
                // hold an array. A response missing any one of these twelve sections therefore
                // writes nothing and sends no acknowledgement.
                jsonMovesArray = jsonMoves.getJSONArray("Moves");

                jsonTasks = jsonMoves.getJSONArray("Tasks");

                jsonCoordinators = jsonMoves.getJSONArray("Coordinators");

                jsonWarehouses = jsonMoves.getJSONArray("Warehouses");

                jsonBays = jsonMoves.getJSONArray("Bays");

                jsonRows = jsonMoves.getJSONArray("Rows");

                jsonTiers = jsonMoves.getJSONArray("Tiers");

                jsonWarehouseStorages = jsonMoves.getJSONArray("WarehouseStorages");

                jsonCatalogRowTypes = jsonMoves.getJSONArray("CatalogRowTypes");

                jsonCatalogStorageTypes = jsonMoves.getJSONArray("CatalogStorageTypes");

                jsonWarehouseLabels = jsonMoves.getJSONArray("WarehouseLabels");

                jsonDocumentTemplate = jsonMoves.getJSONArray("DocumentTemplate");

                // actualDate is read before any write and is used only in the acknowledgement. A
                // missing value aborts the sync the same way as a missing section.
                String actualDate = jsonMoves.getString("actualDate");
                if (jsonTasks != null) {
                    Log.d("MoveDBHelper", "jsonTaskType size: " + jsonTasks.length());

                    // Every section below uses the same upsert. It updates by id, and inserts only
                    // when the update touched no rows. The id is added to the values only for the
                    // insert, so an update never rewrites a key. When a record appears twice in
                    // one array, the first copy is inserted and the later copy updates it, so the
                    // last copy wins.
                    for (int i = 0; i < jsonTasks.length(); i++) {
                        JSONObject jsonTask = jsonTasks.getJSONObject(i);
                        String taskId = jsonTask.getString("Id");
                        String[] whereArgs11 = new String[] { taskId };

                        ContentValues taskTypeValues = new ContentValues();
                        taskTypeValues.put("Timestamp", jsonTask.getString("Timestamp"));
                        taskTypeValues.put("ModifiedOn", jsonTask.getString("ModifiedOn"));
                        taskTypeValues.put("Name", jsonTask.getString("Name"));
                        // The JSON "Order" value is stored as a string in the Order_ column.
                        taskTypeValues.put("Order_", jsonTask.getString("Order"));
                        // SQLite has no boolean type, so Boolean values put here are stored as 1
                        // or 0.
                        taskTypeValues.put("Deleted", jsonTask.getBoolean("Deleted"));

                        int rows = db.update("TaskType", taskTypeValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            taskTypeValues.put("Id", taskId);
                            db.insert("TaskType", null, taskTypeValues);
                        }
                    }
                }

                if (jsonWarehouses != null) {
                    Log.d("MoveDBHelper", "jsonWarehouses size: " + jsonWarehouses.length());

                    for (int i = 0; i < jsonWarehouses.length(); i++) {
                        JSONObject jsonwarehouse = jsonWarehouses.getJSONObject(i);
                        // Warehouses, bays, rows, tiers, catalog types and storages are keyed by
                        // the "EDCID" field. Tasks, coordinators, templates and the move children
                        // use "Id" instead.
                        String warehouseId = jsonwarehouse.getString("EDCID");
                        String[] whereArgs11 = new String[] { warehouseId };

                        ContentValues warehouseValues = new ContentValues();
                        warehouseValues.put("timestamp", jsonwarehouse.getString("Timestamp"));
                        warehouseValues.put("modifiedOn", jsonwarehouse.getString("ModifiedOn"));
                        warehouseValues.put("name", jsonwarehouse.getString("Name"));
                        warehouseValues.put("deleted", jsonwarehouse.getBoolean("Deleted"));
                        warehouseValues.put("parent", jsonwarehouse.getString("Parent"));

                        int rows = db.update("Warehouse", warehouseValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            warehouseValues.put("Id", warehouseId);
                            db.insert("Warehouse", null, warehouseValues);
                        }
                    }
                }

                if (jsonBays != null) {
                    Log.d("MoveDBHelper", "jsonBays size: " + jsonBays.length());

                    for (int i = 0; i < jsonBays.length(); i++) {
                        JSONObject jsonBay = jsonBays.getJSONObject(i);
                        String bayId = jsonBay.getString("EDCID");
                        String[] whereArgs11 = new String[] { bayId };

                        ContentValues bayValues = new ContentValues();
                        bayValues.put("timestamp", jsonBay.getString("Timestamp"));
                        bayValues.put("modifiedOn", jsonBay.getString("ModifiedOn"));
                        bayValues.put("name", jsonBay.getString("Name"));
                        bayValues.put("deleted", jsonBay.getBoolean("Deleted"));
                        bayValues.put("parent", jsonBay.getString("Parent"));

                        int rows = db.update("Bays", bayValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            bayValues.put("Id", bayId);
                            db.insert("Bays", null, bayValues);
                        }
                    }
                }

                if (jsonRows != null) {
                    Log.d("MoveDBHelper", "jsonRows size: " + jsonRows.length());

                    for (int i = 0; i < jsonRows.length(); i++) {
                        JSONObject jsonRow = jsonRows.getJSONObject(i);
                        String rowId = jsonRow.getString("EDCID");
                        String[] whereArgs11 = new String[] { rowId };

                        ContentValues rowValues = new ContentValues();
                        rowValues.put("timestamp", jsonRow.getString("Timestamp"));
                        rowValues.put("modifiedOn", jsonRow.getString("ModifiedOn"));
                        rowValues.put("name", jsonRow.getString("Name"));
                        rowValues.put("deleted", jsonRow.getBoolean("Deleted"));
                        rowValues.put("parent", jsonRow.getString("Parent"));
                        // Capacity is read with getInt, so a fractional value is truncated. For
                        // example, 12.9 is stored as 12.
                        rowValues.put("capacity", jsonRow.getInt("Capacity"));

                        int rows = db.update("Rows", rowValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            rowValues.put("Id", rowId);
                            db.insert("Rows", null, rowValues);
                        }
                    }
                }

                if (jsonTiers != null) {
                    Log.d("MoveDBHelper", "jsonTiers size: " + jsonTiers.length());

                    for (int i = 0; i < jsonTiers.length(); i++) {
                        JSONObject jsonTier = jsonTiers.getJSONObject(i);
                        String tierId = jsonTier.getString("EDCID");
                        String[] whereArgs11 = new String[] { tierId };

                        ContentValues tierValues = new ContentValues();
                        tierValues.put("timestamp", jsonTier.getString("Timestamp"));
                        tierValues.put("modifiedOn", jsonTier.getString("ModifiedOn"));
                        tierValues.put("name", jsonTier.getString("Name"));
                        tierValues.put("deleted", jsonTier.getBoolean("Deleted"));
                        tierValues.put("parent", jsonTier.getString("Parent"));

                        int rows = db.update("Tiers", tierValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            tierValues.put("Id", tierId);
                            db.insert("Tiers", null, tierValues);
                        }
                    }
                }

                if (jsonCoordinators != null) {
                    Log.d("MoveDBHelper", "jsonCoordinators size: " + jsonCoordinators.length());

                    for (int i = 0; i < jsonCoordinators.length(); i++) {
                        JSONObject jsonCoordinator = jsonCoordinators.getJSONObject(i);
                        // Coordinators from this list are upserted before the moves loop runs. The
                        // per-move coordinator step later only inserts coordinators that are still
                        // absent, so it never overwrites what this list wrote.
                        String coordinatorId = jsonCoordinator.getString("Id");
                        String[] whereArgs11 = new String[] { coordinatorId };

                        ContentValues coorValues = new ContentValues();
                        coorValues.put("timestamp", jsonCoordinator.getString("Timestamp"));
                        coorValues.put("modifiedOn", jsonCoordinator.getString("ModifiedOn"));
                        coorValues.put("fullname", jsonCoordinator.getString("FullName"));
                        coorValues.put("deleted", jsonCoordinator.getBoolean("Deleted"));

                        int rows = db.update("Coordinators", coorValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            coorValues.put("Id", coordinatorId);
                            // insert returns the new row id, or -1 when the insert fails. That
                            // value is only logged here.
                            long l = db.insert("Coordinators", null, coorValues);
                            Log.d("MoveDBHelper", "coordinators insert: " + l);
                        }
                    }
                }

                if (jsonCatalogRowTypes != null) {
                    Log.d("MoveDBHelper", "jsonCatalogRowTypes size: " + jsonCatalogRowTypes.length());

                    for (int i = 0; i < jsonCatalogRowTypes.length(); i++) {
                        JSONObject jsonCatalogRowType = jsonCatalogRowTypes.getJSONObject(i);
                        String rowId = jsonCatalogRowType.getString("EDCID");
                        String[] whereArgs11 = new String[] { rowId };

                        ContentValues catalogRowTypeValues = new ContentValues();
                        catalogRowTypeValues.put("timestamp", jsonCatalogRowType.getString("Timestamp"));
                        catalogRowTypeValues.put("modifiedOn", jsonCatalogRowType.getString("ModifiedOn"));
                        catalogRowTypeValues.put("name", jsonCatalogRowType.getString("Name"));
                        catalogRowTypeValues.put("deleted", jsonCatalogRowType.getBoolean("Deleted"));

                        int rows = db.update("CatalogRowTypes", catalogRowTypeValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            catalogRowTypeValues.put("Id", rowId);
                            db.insert("CatalogRowTypes", null, catalogRowTypeValues);
                        }
                    }
                }

                if (jsonCatalogStorageTypes != null) {
                    Log.d("MoveDBHelper", "jsonCatalogStorageTypes size: " + jsonCatalogStorageTypes.length());

                    for (int i = 0; i < jsonCatalogStorageTypes.length(); i++) {
                        JSONObject jsonCatalogStorageType = jsonCatalogStorageTypes.getJSONObject(i);
                        String storageId = jsonCatalogStorageType.getString("EDCID");
                        String[] whereArgs11 = new String[] { storageId };

                        ContentValues catalogStorageTypeValues = new ContentValues();
                        catalogStorageTypeValues.put("timestamp", jsonCatalogStorageType.getString("Timestamp"));
                        catalogStorageTypeValues.put("modifiedOn", jsonCatalogStorageType.getString("ModifiedOn"));
                        catalogStorageTypeValues.put("name", jsonCatalogStorageType.getString("Name"));
                        catalogStorageTypeValues.put("deleted", jsonCatalogStorageType.getBoolean("Deleted"));

                        int rows = db.update("CatalogStorageTypes", catalogStorageTypeValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            catalogStorageTypeValues.put("Id", storageId);
                            db.insert("CatalogStorageTypes", null, catalogStorageTypeValues);
                        }
                    }
                }

                if (jsonWarehouseLabels != null) {
                    Log.d("MoveDBHelper", "jsonWarehouseLabels size: " + jsonWarehouseLabels.length());

                    for (int i = 0; i < jsonWarehouseLabels.length(); i++) {
                        JSONObject jsonWarehouseLabel = jsonWarehouseLabels.getJSONObject(i);
                        // Labels are keyed by lowercase "id" in the JSON, unlike the other
                        // sections, because JSON keys are case-sensitive. Only the alias is
                        // refreshed on update.
                        String id = jsonWarehouseLabel.getString("id");
                        String[] whereArgs11 = new String[] { id };

                        ContentValues warehouseLabelsValues = new ContentValues();
                        warehouseLabelsValues.put("WarehouseAlias", jsonWarehouseLabel.getString("Alias"));

                        int rows = db.update("CatalogWarehouseLabels", warehouseLabelsValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            warehouseLabelsValues.put("Id", id);
                            db.insert("CatalogWarehouseLabels", null, warehouseLabelsValues);
                        }
                    }
                }
                if (jsonDocumentTemplate != null) {
                    Log.d("MoveDBHelper", "jsonDocumentTemplate size: " + jsonDocumentTemplate.length());

                    for (int i = 0; i < jsonDocumentTemplate.length(); i++) {
                        JSONObject jsDocuTemplate = jsonDocumentTemplate.getJSONObject(i);
                        String id = jsDocuTemplate.getString("Id");
                        String[] whereArgs11 = new String[] { id };

                        ContentValues warehouseLabelsValues = new ContentValues();
                        warehouseLabelsValues.put("Name", jsDocuTemplate.getString("Name"));
                        warehouseLabelsValues.put("_Order", jsDocuTemplate.getString("Order"));
                        warehouseLabelsValues.put("Deleted", jsDocuTemplate.getString("Deleted"));
                        warehouseLabelsValues.put("AvailableMovestarMobile", jsDocuTemplate.getBoolean("AvailableMovestarMobile"));
                        warehouseLabelsValues.put("AvailableSurvey", jsDocuTemplate.getBoolean("AvailableSurvey"));
                        warehouseLabelsValues.put("AvailableInventory", jsDocuTemplate.getBoolean("AvailableInventory"));
                        // AvailableWarehouse comes from an optional key and falls back to false
                        // when that key is absent. The other Available flags are required, and a
                        // missing one aborts the sync.
                        warehouseLabelsValues.put("AvailableWarehouse", (jsDocuTemplate.has("AvailableMovestarWarehouse") && jsDocuTemplate.getBoolean("AvailableMovestarWarehouse")));
                        warehouseLabelsValues.put("ModifiedOn", jsDocuTemplate.getString("ModifiedOn"));
                        warehouseLabelsValues.put("FileFormat", jsDocuTemplate.getString("FileFormat"));

                        // shipment types are stored as one string separated by "@@@"
                        JSONArray jShipmentTypes = jsDocuTemplate.getJSONArray("ShipmentType");
                        // The types are joined with "@@@" only between elements. ["A","B","C"]
                        // becomes "A@@@B@@@C", ["A"] becomes "A", and an empty array becomes "".
                        String shipmentTypes = "";
                        for (int j = 0; j < jShipmentTypes.length(); j++) {
                            shipmentTypes = shipmentTypes + jShipmentTypes.getString(j);
                            if (j + 1 != jShipmentTypes.length())
                                shipmentTypes = shipmentTypes + "@@@";
                        }

                        warehouseLabelsValues.put("ShipmentType", shipmentTypes);

                        // Id and Timestamp are added only on insert. An updated template therefore
                        // keeps the Timestamp from its first insert, while ModifiedOn and the
                        // other fields follow the server.
                        int rows = db.update("DocumentTemplate", warehouseLabelsValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            warehouseLabelsValues.put("Id", jsDocuTemplate.getString("Id"));
                            warehouseLabelsValues.put("Timestamp", jsDocuTemplate.getString("Timestamp"));
                            db.insert("DocumentTemplate", null, warehouseLabelsValues);
                        }
                    }
                }

                if (jsonWarehouseStorages != null) {
                    Log.d("MoveDBHelper", "jsonWarehouseStorages size: " + jsonWarehouseStorages.length());

                    // Each storage record is written first, then its nested warehouse, storage
                    // type, shipment with pieces, and detail entries. Each nested entry goes to
                    // its own table, keyed by its id plus the id of the record it sits under, so
                    // the same warehouse under two storages gets two rows.
                    for (int i = 0; i < jsonWarehouseStorages.length(); i++) {
                        JSONObject jsonWarehouseStorage = jsonWarehouseStorages.getJSONObject(i);
                        String id = jsonWarehouseStorage.getString("EDCID");
                        String[] whereArgs11 = new String[] { id };

                        ContentValues warehouseStorageValues = new ContentValues();
                        warehouseStorageValues.put("timestamp", jsonWarehouseStorage.getString("Timestamp"));
                        warehouseStorageValues.put("modifiedOn", jsonWarehouseStorage.getString("ModifiedOn"));
                        warehouseStorageValues.put("NumDays", jsonWarehouseStorage.getInt("NumDays"));
                        warehouseStorageValues.put("PiecesQty", jsonWarehouseStorage.getInt("PiecesQty"));
                        warehouseStorageValues.put("Grosswt", jsonWarehouseStorage.getInt("GrossWt"));
                        warehouseStorageValues.put("TareWt", jsonWarehouseStorage.getInt("TareWt"));
                        warehouseStorageValues.put("NetWt", jsonWarehouseStorage.getInt("NetWt"));
                        warehouseStorageValues.put("Notes", jsonWarehouseStorage.getString("Notes"));
                        // TransactionType is trimmed here and again wherever it is copied, so
                        // surrounding spaces from the server never reach any table.
                        warehouseStorageValues.put("TransactionType", jsonWarehouseStorage.getString("TransactionType").trim());
                        warehouseStorageValues.put("Date", jsonWarehouseStorage.getString("Date"));
                        warehouseStorageValues.put("deleted", jsonWarehouseStorage.getBoolean("Deleted"));

                        // These four nested lookups happen before the parent row is written. A
                        // storage missing any of them throws before anything is written for it,
                        // and that exception rolls back the whole sync.
                        JSONObject jsonWsWarehouse = jsonWarehouseStorage.getJSONObject("Warehouse");
                        JSONObject jsonWsShipment = jsonWarehouseStorage.getJSONObject("Shipment");
                        JSONObject jsonWsStorageType = jsonWarehouseStorage.getJSONObject("StorageType");
                        JSONArray jsonWsDetail = jsonWarehouseStorage.getJSONArray("Detail");

                        // The rows variable is reused by every nested upsert below. Each check
                        // reads the count returned by the update directly above it.
                        int rows = db.update("WarehouseStorage", warehouseStorageValues, "Id=?", whereArgs11);
                        if (rows == 0) {
                            warehouseStorageValues.put("Id", id);
                            db.insert("WarehouseStorage", null, warehouseStorageValues);
                        }

                        if (jsonWsWarehouse != null) {
                            ContentValues wsWarehouseValues = new ContentValues();
                            String wsWarehouseId = jsonWsWarehouse.getString("EDCID");
                            // The second id ties this copy to its storage record. The column is
                            // named warehouseStorageId here, but the WSStorageType and WSShipments
                            // tables use warehouseServiceId, which likewise holds the
                            // WarehouseStorage id.
                            String[] whereArgs2 = new String[] { wsWarehouseId, id };
                            wsWarehouseValues.put("timestamp", jsonWsWarehouse.getString("Timestamp"));
                            wsWarehouseValues.put("modifiedOn", jsonWsWarehouse.getString("ModifiedOn"));
                            wsWarehouseValues.put("name", jsonWsWarehouse.getString("Name"));
                            wsWarehouseValues.put("parent", jsonWsWarehouse.getString("Parent"));
                            wsWarehouseValues.put("deleted", jsonWsWarehouse.getBoolean("Deleted"));

                            rows = db.update("WSWarehouse", wsWarehouseValues, "Id=? AND warehouseStorageId=?", whereArgs2);
                            if (rows == 0) {
                                wsWarehouseValues.put("Id", wsWarehouseId);
                                wsWarehouseValues.put("warehouseStorageId", id);
                                db.insert("WSWarehouse", null, wsWarehouseValues);
                            }
                        }

                        if (jsonWsStorageType != null) {
                            ContentValues wsStorageTypeValues = new ContentValues();
                            String wsStorageTypeId = jsonWsStorageType.getString("EDCID");
                            String[] whereArgs3 = new String[] { wsStorageTypeId, id };
                            wsStorageTypeValues.put("timestamp", jsonWsStorageType.getString("Timestamp"));
                            wsStorageTypeValues.put("modifiedOn", jsonWsStorageType.getString("ModifiedOn"));
                            wsStorageTypeValues.put("name", jsonWsStorageType.getString("Name"));
                            wsStorageTypeValues.put("deleted", jsonWsStorageType.getBoolean("Deleted"));

                            rows = db.update("WSStorageType", wsStorageTypeValues, "Id=? AND warehouseServiceId=?", whereArgs3);
                            if (rows == 0) {
                                wsStorageTypeValues.put("Id", wsStorageTypeId);
                                wsStorageTypeValues.put("warehouseServiceId", id);
                                db.insert("WSStorageType", null, wsStorageTypeValues);
                            }
                        }

                        if (jsonWsShipment != null) {
                            ContentValues wsShipmentValues = new ContentValues();
                            String wsShipmentId = jsonWsShipment.getString("EDCID");
                            String[] whereArgs4 = new String[] { wsShipmentId, id };
                            wsShipmentValues.put("timestamp", jsonWsShipment.getString("Timestamp"));
                            wsShipmentValues.put("modifiedOn", jsonWsShipment.getString("ModifiedOn"));
                            wsShipmentValues.put("FullName", jsonWsShipment.getString("FullName"));
                            wsShipmentValues.put("Reference", jsonWsShipment.getString("Reference"));
                            wsShipmentValues.put("BookedWeight", jsonWsShipment.getInt("BookedWeight"));
                            wsShipmentValues.put("PickupAddress1", jsonWsShipment.getString("PickupAddress1"));
                            wsShipmentValues.put("PickupAddress2", jsonWsShipment.getString("PickupAddress2"));
                            wsShipmentValues.put("DeliveryAddress1", jsonWsShipment.getString("DeliveryAddress1"));
                            wsShipmentValues.put("DeliveryAddress2", jsonWsShipment.getString("DeliveryAddress2"));
                            wsShipmentValues.put("PickupCity", jsonWsShipment.getString("PickupCity"));
                            wsShipmentValues.put("DeliveryCity", jsonWsShipment.getString("DeliveryCity"));
                            wsShipmentValues.put("PickupCounty", jsonWsShipment.getString("PickupCounty"));
                            wsShipmentValues.put("DeliveryCounty", jsonWsShipment.getString("DeliveryCounty"));
                            wsShipmentValues.put("PickupCountry", jsonWsShipment.getString("PickupCountry"));
                            wsShipmentValues.put("DeliveryCountry", jsonWsShipment.getString("DeliveryCountry"));
                            wsShipmentValues.put("pickupZip", jsonWsShipment.getString("PickupZip"));
                            wsShipmentValues.put("pickupState", jsonWsShipment.getString("PickupState"));
                            wsShipmentValues.put("deliveryZip", jsonWsShipment.getString("DeliveryZip"));
                            wsShipmentValues.put("deliveryState", jsonWsShipment.getString("DeliveryState"));
                            wsShipmentValues.put("codeOfService", jsonWsShipment.getString("CodeOfService"));
                            // Type is optional for a storage shipment and is stored as "" when
                            // absent. Every other shipment field is required.
                            wsShipmentValues.put("type", jsonWsShipment.has("Type") ? jsonWsShipment.getString("Type") : "");
                            wsShipmentValues.put("IsDomestic", jsonWsShipment.getBoolean("IsDomestic"));

                            rows = db.update("WSShipments", wsShipmentValues, "Id=? AND warehouseServiceId=?", whereArgs4);
                            if (rows == 0) {
                                wsShipmentValues.put("Id", wsShipmentId);
                                wsShipmentValues.put("warehouseServiceId", id);
                                db.insert("WSShipments", null, wsShipmentValues);
                            }

                            JSONArray jsonWsShipmentPieces = jsonWsShipment.getJSONArray("Pieces");
                            if (jsonWsShipmentPieces != null) {
                                for (int iPiece = 0; iPiece < jsonWsShipmentPieces.length(); iPiece++) {

                                    ContentValues wsPieceValues = new ContentValues();
                                    JSONObject jsonWsShipmentPiece = jsonWsShipmentPieces.getJSONObject(iPiece);
                                    String wsPieceId = jsonWsShipmentPiece.getString("EDCID");
                                    // Pieces are matched by piece id plus shipment id, not by
                                    // storage id. The same shipment nested under two storages
                                    // therefore shares one set of piece rows.
                                    String[] whereIds = new String[] { wsPieceId, wsShipmentId };
                                    wsPieceValues.put("timestamp", jsonWsShipmentPiece.getString("Timestamp"));
                                    wsPieceValues.put("modifiedOn", jsonWsShipmentPiece.getString("ModifiedOn"));
                                    wsPieceValues.put("ItemNum", jsonWsShipmentPiece.getString("ItemNum"));
                                    wsPieceValues.put("ItemDescription", jsonWsShipmentPiece.getString("ItemDescription"));
                                    wsPieceValues.put("ItemCondition", jsonWsShipmentPiece.getString("ItemCondition"));
                                    wsPieceValues.put("SealNum", jsonWsShipmentPiece.getString("SealNum"));
                                    wsPieceValues.put("VaultNum", jsonWsShipmentPiece.getString("VaultNum"));
                                    wsPieceValues.put("GrossWt", jsonWsShipmentPiece.getInt("GrossWt"));
                                    wsPieceValues.put("TareWt", jsonWsShipmentPiece.getInt("TareWt"));
                                    wsPieceValues.put("NetWt", jsonWsShipmentPiece.getInt("NetWt"));
                                    wsPieceValues.put("Dimensions", jsonWsShipmentPiece.getString("Dimensions"));
                                    // Cube is read with getInt here, which truncates. A value of
                                    // 2.75 is stored as 2 in WSShipment_Pieces, while the detail
                                    // piece copy uses getDouble and keeps 2.75.
                                    wsPieceValues.put("Cube", jsonWsShipmentPiece.getInt("Cube"));
                                    wsPieceValues.put("Deleted", jsonWsShipmentPiece.getBoolean("Deleted"));

                                    rows = db.update("WSShipment_Pieces", wsPieceValues, "Id=? AND shipmentId=?", whereIds);
                                    if (rows == 0) {
                                        wsPieceValues.put("Id", wsPieceId);
                                        wsPieceValues.put("shipmentId", wsShipmentId);
                                        db.insert("WSShipment_Pieces", null, wsPieceValues);
                                    }

                                    JSONObject jsonWsPieceRowType = jsonWsShipmentPiece.getJSONObject("RowType");
                                    if (jsonWsPieceRowType != null) {
                                        ContentValues wsPieceRowTypeValues = new ContentValues();
                                        String wsPieceRowTypeId = jsonWsPieceRowType.getString("EDCID");
                                        String[] whereArgs5 = new String[] { wsPieceRowTypeId, wsPieceId };
                                        wsPieceRowTypeValues.put("timestamp", jsonWsPieceRowType.getString("Timestamp"));
                                        wsPieceRowTypeValues.put("modifiedOn", jsonWsPieceRowType.getString("ModifiedOn"));
                                        wsPieceRowTypeValues.put("name", jsonWsPieceRowType.getString("Name"));
                                        wsPieceRowTypeValues.put("Deleted", jsonWsPieceRowType.getBoolean("Deleted"));

                                        // The row type is keyed by its own id plus the id of the
                                        // piece it belongs to.
                                        rows = db.update("WSS_P_RowType", wsPieceRowTypeValues, "Id=? AND shipmentPiecesId=?", whereArgs5);
                                        if (rows == 0) {
                                            wsPieceRowTypeValues.put("Id", wsPieceRowTypeId);
                                            wsPieceRowTypeValues.put("shipmentPiecesId", wsPieceId);
                                            db.insert("WSS_P_RowType", null, wsPieceRowTypeValues);
                                        }
                                    }
                                }
                            }
                        }

                        if (jsonWsDetail != null) {
                            for (int j = 0; j < jsonWsDetail.length(); j++) {
                                JSONObject jsonWsDetailObj = jsonWsDetail.getJSONObject(j);

                                ContentValues wsDetailValues = new ContentValues();
                                String wsDetailId = jsonWsDetailObj.getString("EDCID");
                                String[] whereArgs23 = new String[] { wsDetailId, id };
                                wsDetailValues.put("timestamp", jsonWsDetailObj.getString("Timestamp"));
                                wsDetailValues.put("modifiedOn", jsonWsDetailObj.getString("ModifiedOn"));
                                wsDetailValues.put("deleted", jsonWsDetailObj.getBoolean("Deleted"));
                                // Every detail row, and each location copy under it, is written
                                // with action "stored" on each sync, replacing whatever action the
                                // row held.
                                wsDetailValues.put("action", "stored");
                                // The trimmed TransactionType of the parent storage is copied onto
                                // the detail row and onto its warehouse, row, tier and piece
                                // copies. The bay copy does not carry it.
                                wsDetailValues.put("transactionType", jsonWarehouseStorage.getString("TransactionType").trim());
                                rows = db.update("WSDetail", wsDetailValues, "Id=? AND storageId=?", whereArgs23);
                                if (rows == 0) {
                                    wsDetailValues.put("Id", wsDetailId);
                                    wsDetailValues.put("storageId", id);
                                    db.insert("WSDetail", null, wsDetailValues);
                                }

                                // All five nested objects are required for each detail entry. A
                                // missing one throws and aborts the sync.
                                JSONObject jsonWsdWarehouse = jsonWsDetailObj.getJSONObject("Warehouse");
                                JSONObject jsonWsdBay = jsonWsDetailObj.getJSONObject("Bay");
                                JSONObject jsonWsdRow = jsonWsDetailObj.getJSONObject("Row");
                                JSONObject jsonWsdTier = jsonWsDetailObj.getJSONObject("Tier");
                                JSONObject jsonWsdShipmentPiece = jsonWsDetailObj.getJSONObject("ShipmentPiece");

                                if (jsonWsdWarehouse != null) {
                                    ContentValues wsdWarehouseValues = new ContentValues();
                                    String wsdWarehouseId = jsonWsdWarehouse.getString("EDCID");
                                    String[] whereArgs6 = new String[] { wsdWarehouseId, wsDetailId };
                                    wsdWarehouseValues.put("timestamp", jsonWsdWarehouse.getString("Timestamp"));
                                    wsdWarehouseValues.put("modifiedOn", jsonWsdWarehouse.getString("ModifiedOn"));
                                    wsdWarehouseValues.put("name", jsonWsdWarehouse.getString("Name"));
                                    wsdWarehouseValues.put("parent", jsonWsdWarehouse.getString("Parent"));
                                    wsdWarehouseValues.put("deleted", jsonWsdWarehouse.getBoolean("Deleted"));
                                    wsdWarehouseValues.put("action", "stored");
                                    wsdWarehouseValues.put("transactionType", jsonWarehouseStorage.getString("TransactionType").trim());

                                    rows = db.update("WSD_Warehouse", wsdWarehouseValues, "Id=? AND detailId=?", whereArgs6);
                                    if (rows == 0) {
                                        wsdWarehouseValues.put("Id", wsdWarehouseId);
                                        wsdWarehouseValues.put("detailId", wsDetailId);
                                        db.insert("WSD_Warehouse", null, wsdWarehouseValues);
                                    }
                                }

                                if (jsonWsdBay != null) {
                                    ContentValues wsdBayValues = new ContentValues();
                                    String wsdBayId = jsonWsdBay.getString("EDCID");
                                    String[] whereArgs7 = new String[] { wsdBayId, wsDetailId };
                                    wsdBayValues.put("timestamp", jsonWsdBay.getString("Timestamp"));
                                    wsdBayValues.put("modifiedOn", jsonWsdBay.getString("ModifiedOn"));
                                    wsdBayValues.put("name", jsonWsdBay.getString("Name"));
                                    wsdBayValues.put("parent", jsonWsdBay.getString("Parent"));
                                    wsdBayValues.put("deleted", jsonWsdBay.getBoolean("Deleted"));
                                    wsdBayValues.put("action", "stored");

                                    rows = db.update("WSD_Bay", wsdBayValues, "Id=? AND detailId=?", whereArgs7);
                                    if (rows == 0) {
                                        wsdBayValues.put("Id", wsdBayId);
                                        wsdBayValues.put("detailId", wsDetailId);
                                        db.insert("WSD_Bay", null, wsdBayValues);
                                    }
                                }

                                if (jsonWsdRow != null) {
                                    ContentValues wsdRowValues = new ContentValues();
                                    String wsdRowId = jsonWsdRow.getString("EDCID");
                                    String[] whereArgs8 = new String[] { wsdRowId, wsDetailId };
                                    wsdRowValues.put("timestamp", jsonWsdRow.getString("Timestamp"));
                                    wsdRowValues.put("modifiedOn", jsonWsdRow.getString("ModifiedOn"));
                                    wsdRowValues.put("name", jsonWsdRow.getString("Name"));
                                    wsdRowValues.put("parent", jsonWsdRow.getString("Parent"));
                                    wsdRowValues.put("capacity", jsonWsdRow.getInt("Capacity"));
                                    wsdRowValues.put("deleted", jsonWsdRow.getBoolean("Deleted"));
                                    wsdRowValues.put("action", "stored");
                                    wsdRowValues.put("transactionType", jsonWarehouseStorage.getString("TransactionType").trim());

                                    rows = db.update("WSD_Row", wsdRowValues, "Id=? AND detailId=?", whereArgs8);
                                    if (rows == 0) {
                                        wsdRowValues.put("Id", wsdRowId);
                                        wsdRowValues.put("detailId", wsDetailId);
                                        db.insert("WSD_Row", null, wsdRowValues);
                                    }
                                }

                                if (jsonWsdTier != null) {
                                    ContentValues wsdTierValues = new ContentValues();
                                    String wsdTierId = jsonWsdTier.getString("EDCID");
                                    String[] whereArgs9 = new String[] { wsdTierId, wsDetailId };
                                    wsdTierValues.put("timestamp", jsonWsdTier.getString("Timestamp"));
                                    wsdTierValues.put("modifiedOn", jsonWsdTier.getString("ModifiedOn"));
                                    wsdTierValues.put("name", jsonWsdTier.getString("Name"));
                                    wsdTierValues.put("parent", jsonWsdTier.getString("Parent"));
                                    wsdTierValues.put("deleted", jsonWsdTier.getBoolean("Deleted"));
                                    wsdTierValues.put("action", "stored");
                                    wsdTierValues.put("transactionType", jsonWarehouseStorage.getString("TransactionType").trim());

                                    rows = db.update("WSD_Tier", wsdTierValues, "Id=? AND detailId=?", whereArgs9);
                                    if (rows == 0) {
                                        wsdTierValues.put("Id", wsdTierId);
                                        wsdTierValues.put("detailId", wsDetailId);
                                        db.insert("WSD_Tier", null, wsdTierValues);
                                    }
                                }
                                if (jsonWsdShipmentPiece != null) {
                                    ContentValues wsdShipmentPieceValues = new ContentValues();
                                    String wsdShipmentPieceId = jsonWsdShipmentPiece.getString("EDCID");
                                    String[] whereArgs10 = new String[] { wsdShipmentPieceId, wsDetailId };
                                    wsdShipmentPieceValues.put("timestamp", jsonWsdShipmentPiece.getString("Timestamp"));
                                    wsdShipmentPieceValues.put("modifiedOn", jsonWsdShipmentPiece.getString("ModifiedOn"));
                                    wsdShipmentPieceValues.put("itemNum", jsonWsdShipmentPiece.getString("ItemNum"));
                                    wsdShipmentPieceValues.put("itemDescription", jsonWsdShipmentPiece.getString("ItemDescription"));
                                    wsdShipmentPieceValues.put("itemCondition", jsonWsdShipmentPiece.getString("ItemCondition"));
                                    wsdShipmentPieceValues.put("sealNum", jsonWsdShipmentPiece.getString("SealNum"));
                                    wsdShipmentPieceValues.put("vaultNum", jsonWsdShipmentPiece.getString("VaultNum"));
                                    wsdShipmentPieceValues.put("grossWt", jsonWsdShipmentPiece.getInt("GrossWt"));
                                    wsdShipmentPieceValues.put("tareWt", jsonWsdShipmentPiece.getInt("TareWt"));
                                    wsdShipmentPieceValues.put("netWt", jsonWsdShipmentPiece.getInt("NetWt"));
                                    wsdShipmentPieceValues.put("dimensions", jsonWsdShipmentPiece.getString("Dimensions"));
                                    wsdShipmentPieceValues.put("cube", jsonWsdShipmentPiece.getDouble("Cube"));
                                    wsdShipmentPieceValues.put("action", "stored");
                                    wsdShipmentPieceValues.put("transactionType", jsonWarehouseStorage.getString("TransactionType").trim());
                                    // The sent flag is written as 0 on both update and insert. A
                                    // piece returned by the server therefore ends with sent = 0
                                    // whatever value its row held before.
                                    wsdShipmentPieceValues.put("sent", 0);

                                    rows = db.update("WSD_ShipmentPiece", wsdShipmentPieceValues, "Id=? AND detailId=?", whereArgs10);
                                    if (rows == 0) {
                                        wsdShipmentPieceValues.put("Id", wsdShipmentPieceId);
                                        wsdShipmentPieceValues.put("detailId", wsDetailId);
                                        db.insert("WSD_ShipmentPiece", null, wsdShipmentPieceValues);
                                    }

                                    JSONObject jsonWsdPieceRowType = jsonWsdShipmentPiece.getJSONObject("RowType");
                                    if (jsonWsdPieceRowType != null) {
                                        ContentValues wsPieceRowTypeValues = new ContentValues();
                                        String wsPieceRowTypeId = jsonWsdPieceRowType.getString("EDCID");
                                        String[] whereArgs5 = new String[] { wsPieceRowTypeId, wsdShipmentPieceId };
                                        wsPieceRowTypeValues.put("timestamp", jsonWsdPieceRowType.getString("Timestamp"));
                                        wsPieceRowTypeValues.put("modifiedOn", jsonWsdPieceRowType.getString("ModifiedOn"));
                                        wsPieceRowTypeValues.put("name", jsonWsdPieceRowType.getString("Name"));
                                        wsPieceRowTypeValues.put("Deleted", jsonWsdPieceRowType.getBoolean("Deleted"));

                                        // shipmentPriceId holds the id of the detail shipment
                                        // piece written just above.
                                        rows = db.update("WSD_SP_RowType", wsPieceRowTypeValues, "Id=? AND shipmentPriceId=?", whereArgs5);
                                        if (rows == 0) {
                                            wsPieceRowTypeValues.put("Id", wsPieceRowTypeId);
                                            wsPieceRowTypeValues.put("shipmentPriceId", wsdShipmentPieceId);
                                            db.insert("WSD_SP_RowType", null, wsPieceRowTypeValues);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (jsonMovesArray != null) {
                    Log.d("MoveDBHelper", "/*********************** MOVES# " + 1 + "*******************************/");
                    Log.d("MoveDBHelper", "jsonMoves size: " + jsonMovesArray.length());

                    // t2 is the number of moves in the response. j counts moves whose Shipments
                    // update or insert returned a non-zero value.
                    int t2 = jsonMovesArray.length();
                    int j = 0;
                    for (int i = 0; i < jsonMovesArray.length(); i++) {
                        JSONObject jsonMovesObj = jsonMovesArray.getJSONObject(i);

                        String shipmentId = jsonMovesObj.getString("Id");
                        String[] whereArgs = new String[]{shipmentId};
                        // This existence check runs before the move's child tables are written.
                        // The Shipments row itself is written last, after all children. A
                        // JSONException in any child therefore leaves this move's Shipments row
                        // unwritten and rolls back the whole sync.
                        Cursor shipmentCursor = db.query("Shipments",
                                null,         // The array of columns to return (pass null to get all)
                                "id=?",          // The columns for the WHERE clause
                                whereArgs,       // The values for the WHERE clause
                                null,           // don't group the rows
                                null,            // don't filter by row groups
                                null            // The sort order
                        );

                        ContentValues values = new ContentValues();
                        values.put("branch", jsonMovesObj.getString("Branch"));
                        values.put("branchId", jsonMovesObj.getString("BranchId"));
                        values.put("reference", jsonMovesObj.getString("Reference"));
                        values.put("firstName", jsonMovesObj.getString("FirstName"));
                        values.put("lastName", jsonMovesObj.getString("LastName"));
                        values.put("scac", jsonMovesObj.getString("Scac"));
                        values.put("scacId", jsonMovesObj.getString("ScacId"));
                        values.put("code", jsonMovesObj.getString("Code"));
                        values.put("type", jsonMovesObj.getString("Type"));
                        // The key "company" is lowercase, unlike the other move fields.
                        values.put("company", jsonMovesObj.getString("company"));
                        values.put("timeStamp", jsonMovesObj.getString("Timestamp"));
                        values.put("modifiedOn", jsonMovesObj.getString("ModifiedOn"));
                        values.put("deleted", jsonMovesObj.getBoolean("Deleted"));
                        values.put("isMilitary", jsonMovesObj.getBoolean("IsMilitary"));
                        values.put("militaryRank", jsonMovesObj.getString("MilitaryRank"));

                        Log.d("MoveDBHelper", "********************Move*****************************");
                        Log.d("MoveDBHelper", "Move reference: " + jsonMovesObj.getString("Reference"));

                        JSONObject movesCoordinator = jsonMovesObj.getJSONObject("Coordinator");
                        JSONArray movesDates = jsonMovesObj.getJSONArray("Dates");
                        JSONArray movesLocations = jsonMovesObj.getJSONArray("Locations");
                        JSONArray movesStatuses = jsonMovesObj.getJSONArray("Statuses");
                        JSONArray movesNotes = jsonMovesObj.getJSONArray("Notes");
                        JSONArray movesWeights = jsonMovesObj.getJSONArray("Weights");
                        JSONArray movesDocuments = jsonMovesObj.getJSONArray("Documents");
                        JSONArray moveTasks = jsonMovesObj.getJSONArray("Tasks");
                        JSONArray moveInfo = jsonMovesObj.getJSONArray("MyInfo");


                        // An empty Coordinator object {} skips the coordinator step for this move.
                        // A missing Coordinator key throws and aborts the sync.
                        if (movesCoordinator.length() > 0) {
                            String coordinatorId = movesCoordinator.getString("Id");
                            String coordinatorTimestamp = movesCoordinator.getString("Timestamp");
                            String coordinatorModifiedOn = movesCoordinator.getString("ModifiedOn");
                            String coordinatorFullName = movesCoordinator.getString("FullName");
                            boolean coordinatorDeleted = movesCoordinator.getBoolean("Deleted");

                            String[] whereArgs2 = new String[]{shipmentId};
                            ContentValues coordinatorValues = new ContentValues();
                            coordinatorValues.put("Timestamp", coordinatorTimestamp);
                            coordinatorValues.put("ModifiedOn", coordinatorModifiedOn);
                            coordinatorValues.put("FullName", coordinatorFullName);
                            coordinatorValues.put("Deleted", coordinatorDeleted);
                            coordinatorValues.put("coordinatorId", coordinatorId);

                            // ShipmentsCoordinators is matched by shipmentId alone. A move
                            // therefore holds at most one coordinator row here, and a different
                            // coordinator from the server replaces the previous one in place.
                            int rows = db.update("ShipmentsCoordinators", coordinatorValues, "shipmentId=?", whereArgs2);
                            if (rows == 0) {
                                coordinatorValues.put("shipmentId", shipmentId);
                                db.insert("ShipmentsCoordinators", null, coordinatorValues);
                            }

                            String[] coordinatorWhereArgs = new String[]{coordinatorId};
                            Cursor c = db.query("Coordinators",
                                    null,         // The array of columns to return (pass null to get all)
                                    "Id=?",          // The columns for the WHERE clause
                                    coordinatorWhereArgs,       // The values for the WHERE clause
                                    null,           // don't group the rows
                                    null,            // don't filter by row groups
                                    null            // The sort order
                            );
                            ContentValues values2 = new ContentValues();

                            try {

                                // A Coordinators row is inserted only when no row with this id
                                // exists yet. An existing row, including one written from the
                                // top-level list in this call, keeps its values, so the move's
                                // copy of the coordinator never overrides it.
                                if (c.getCount() <= 0) {
                                    values2.put("Id", coordinatorId);
                                    values2.put("timestamp", coordinatorTimestamp);
                                    values2.put("modifiedOn", coordinatorModifiedOn);
                                    values2.put("fullname", coordinatorFullName);
                                    values2.put("deleted", coordinatorDeleted);
                                    db.insert("Coordinators", null, values2);
                                }
                            } catch (SQLiteException e) {
                                e.printStackTrace();
                            } finally {
                                if (c != null) {
                                    c.close();
                                }
                            }
                        }

                        if (movesDates != null) {
                            for (int j2 = 0; j2 < movesDates.length(); j2++) {
                                JSONObject jsonDate = movesDates.getJSONObject(j2);
                                String dateId = jsonDate.getString("Id");
                                String[] whereArgs3 = new String[]{dateId};

                                ContentValues dateValues = new ContentValues();
                                dateValues.put("DateTypeId", jsonDate.getString("DateTypeId"));
                                dateValues.put("DateType", jsonDate.getString("DateType"));
                                dateValues.put("DateTypeOrder", jsonDate.getInt("DateTypeOrder"));
                                dateValues.put("Date", jsonDate.getString("Date"));
                                dateValues.put("Deleted", jsonDate.getBoolean("Deleted"));

                                // Dates are matched by their own Id only, and shipmentId is set
                                // only on insert. A date id already stored under another move
                                // stays attached to that move. Locations, tasks, statuses, notes,
                                // weights, documents and MyInfo rows follow the same rule.
                                int rows = db.update("Dates", dateValues, "Id=?", whereArgs3);
                                if (rows == 0) {
                                    dateValues.put("Id", dateId);
                                    dateValues.put("shipmentId", shipmentId);
                                    db.insert("Dates", null, dateValues);
                                }
                            }
                        }

                        if (movesLocations != null) {
                            for (int x = 0; x < movesLocations.length(); x++) {
                                JSONObject jsonLocation = movesLocations.getJSONObject(x);
                                String locationId = jsonLocation.getString("Id");
                                String[] whereArgs4 = new String[]{locationId};

                                ContentValues locationValues = new ContentValues();
                                locationValues.put("LocationTypeId", jsonLocation.getString("LocationTypeId"));
                                locationValues.put("LocationType", jsonLocation.getString("LocationType"));
                                locationValues.put("LocationTypeOrder", jsonLocation.getInt("LocationTypeOrder"));
                                locationValues.put("Address1", jsonLocation.getString("Address1"));
                                locationValues.put("Address2", jsonLocation.getString("Address2"));
                                locationValues.put("Zipcode", jsonLocation.getString("Zipcode"));
                                locationValues.put("City", jsonLocation.getString("City"));
                                locationValues.put("Region", jsonLocation.getString("Region"));
                                locationValues.put("Country", jsonLocation.getString("Country"));
                                locationValues.put("ModifiedOn", jsonLocation.getString("ModifiedOn"));
                                locationValues.put("Timestamp", jsonLocation.getString("Timestamp"));
                                locationValues.put("Deleted", jsonLocation.getBoolean("Deleted"));

                                int rows = db.update("Locations", locationValues, "Id=?", whereArgs4);
                                if (rows == 0) {
                                    locationValues.put("Id", locationId);
                                    locationValues.put("shipmentId", shipmentId);
                                    db.insert("Locations", null, locationValues);
                                }
                            }
                        }

                        if (moveTasks != null) {
                            for (int j3 = 0; j3 < moveTasks.length(); j3++) {
                                JSONObject jsonTask = moveTasks.getJSONObject(j3);
                                String taskId = jsonTask.getString("Id");
                                String[] whereArgs5 = new String[]{taskId};

                                ContentValues taskValues = new ContentValues();
                                taskValues.put("Timestamp", jsonTask.getString("Timestamp"));
                                taskValues.put("ModifiedOn", jsonTask.getString("ModifiedOn"));
                                taskValues.put("TaskTypeId", jsonTask.getString("TaskTypeId"));
                                taskValues.put("TaskTypeTimestamp", jsonTask.getString("TaskTypeTimestamp"));
                                taskValues.put("TaskTypeModifiedOn", jsonTask.getString("TaskTypeModifiedOn"));
                                taskValues.put("TaskType", jsonTask.getString("TaskType"));
                                taskValues.put("TaskTypeOrder", jsonTask.getInt("TaskTypeOrder"));
                                taskValues.put("TaskTypeDeleted", jsonTask.getString("TaskTypeDeleted"));
                                taskValues.put("IsCoordinatorTask", jsonTask.getBoolean("IsCoordinatorTask"));
                                taskValues.put("Task", jsonTask.getString("Task"));
                                taskValues.put("Completed", jsonTask.getBoolean("Completed"));
                                taskValues.put("CompleteOn", jsonTask.getString("CompleteOn"));
                                taskValues.put("Explanation", jsonTask.getString("Explanation"));
                                taskValues.put("Deleted", jsonTask.getBoolean("Deleted"));
                                // from_ is set to "server" on update as well as insert. A row
                                // whose id the server returns ends up marked "server" regardless
                                // of its earlier value.
                                taskValues.put("from_", "server");

                                /******************task coordinator************************/
                                JSONObject jsonCoordinator = jsonTask.getJSONObject("Coordinator");
                                if (jsonCoordinator != null) {
                                    String taskCoordinatorId = jsonCoordinator.getString("Id");
                                    String taskCoordinatorTimestamp = jsonCoordinator.getString("Timestamp");
                                    String taskCoordinatorModifiedOn = jsonCoordinator.getString("ModifiedOn");
                                    String taskCoordinatorFullName = jsonCoordinator.getString("FullName");
                                    boolean taskCoordinatorDeleted = jsonCoordinator.getBoolean("Deleted");

                                    String[] whereArgs10 = new String[]{taskId};
                                    ContentValues taskCoordinatorValues = new ContentValues();
                                    taskCoordinatorValues.put("Timestamp", taskCoordinatorTimestamp);
                                    taskCoordinatorValues.put("ModifiedOn", taskCoordinatorModifiedOn);
                                    taskCoordinatorValues.put("FullName", taskCoordinatorFullName);
                                    taskCoordinatorValues.put("Deleted", taskCoordinatorDeleted);
                                    taskCoordinatorValues.put("coordinatorId", taskCoordinatorId);

                                    // TaskCoordinator is matched by TaskId alone, so a task holds
                                    // at most one coordinator row, and it is written before the
                                    // task row itself.
                                    int rows = db.update("TaskCoordinator", taskCoordinatorValues, "TaskId=?", whereArgs10);
                                    if (rows == 0) {
                                        taskCoordinatorValues.put("TaskId", taskId);
                                        db.insert("TaskCoordinator", null, taskCoordinatorValues);
                                    }
                                }
                                /******************task coordinator************************/
                                int rows = db.update("Tasks", taskValues, "Id=?", whereArgs5);
                                if (rows == 0) {
                                    taskValues.put("Id", taskId);
                                    taskValues.put("shipmentId", shipmentId);
                                    db.insert("Tasks", null, taskValues);
                                }
                            }
                        }

                        if (movesStatuses != null) {
                            for (int k = 0; k < movesStatuses.length(); k++) {
                                JSONObject jsonStatus = movesStatuses.getJSONObject(k);
                                String statusId = jsonStatus.getString("Id");
                                String[] whereArgs9 = new String[]{statusId};

                                ContentValues statusValues = new ContentValues();
                                statusValues.put("Timestamp", jsonStatus.getString("Timestamp"));
                                statusValues.put("ModifiedOn", jsonStatus.getString("ModifiedOn"));
                                statusValues.put("StatusTypeId", jsonStatus.getString("StatusTypeId"));
                                statusValues.put("StatusType", jsonStatus.getString("StatusType"));
                                statusValues.put("StatusTypeOrder", jsonStatus.getInt("StatusTypeOrder"));
                                statusValues.put("Date", jsonStatus.getString("Date"));
                                statusValues.put("Deleted", jsonStatus.getBoolean("Deleted"));

                                int rows = db.update("Statuses", statusValues, "Id=?", whereArgs9);
                                if (rows == 0) {
                                    statusValues.put("Id", statusId);
                                    statusValues.put("shipmentId", shipmentId);
                                    db.insert("Statuses", null, statusValues);
                                }
                            }
                        }

                        if (movesNotes != null) {
                            for (int m = 0; m < movesNotes.length(); m++) {
                                JSONObject jsonNote = movesNotes.getJSONObject(m);
                                String noteId = jsonNote.getString("Id");
                                String[] whereArgs14 = new String[]{noteId};

                                ContentValues noteValues = new ContentValues();
                                noteValues.put("timestamp", jsonNote.getString("Timestamp"));
                                noteValues.put("ModifiedOn", jsonNote.getString("ModifiedOn"));
                                noteValues.put("modifiedBy", jsonNote.getString("ModifiedBy"));
                                noteValues.put("subject", jsonNote.getString("Subject"));
                                noteValues.put("date", jsonNote.getString("Date"));
                                noteValues.put("note", jsonNote.getString("Note"));
                                noteValues.put("deleted", jsonNote.getBoolean("Deleted"));
                                // As with tasks, notes returned by the server are marked "server"
                                // on every update.
                                noteValues.put("from_", "server");

                                int rows = db.update("Notes", noteValues, "Id=?", whereArgs14);
                                if (rows == 0) {
                                    noteValues.put("Id", noteId);
                                    noteValues.put("shipmentId", shipmentId);
                                    db.insert("Notes", null, noteValues);
                                }
                            }
                        }

                        if (movesWeights != null) {
                            for (int n = 0; n < movesWeights.length(); n++) {
                                JSONObject jsonWeight = movesWeights.getJSONObject(n);
                                String weightId = jsonWeight.getString("Id");
                                String[] whereArgs15 = new String[]{weightId};

                                ContentValues weightValues = new ContentValues();
                                weightValues.put("Timestamp", jsonWeight.getString("Timestamp"));
                                weightValues.put("ModifiedOn", jsonWeight.getString("ModifiedOn"));
                                weightValues.put("WeightTypeId", jsonWeight.getString("WeightTypeId"));
                                weightValues.put("WeightType", jsonWeight.getString("WeightType"));
                                weightValues.put("WeightTypeOrder", jsonWeight.getInt("WeightTypeOrder"));
                                // Weight is read with getInt, so 1500.7 is stored as 1500.
                                weightValues.put("Weight", jsonWeight.getInt("Weight"));
                                weightValues.put("Deleted", jsonWeight.getBoolean("Deleted"));

                                int rows = db.update("Weights", weightValues, "Id=?", whereArgs15);
                                if (rows == 0) {
                                    weightValues.put("Id", weightId);
                                    weightValues.put("shipmentId", shipmentId);
                                    db.insert("Weights", null, weightValues);
                                }
                            }
                        }

                        if (movesDocuments != null) {
                            for (int l = 0; l < movesDocuments.length(); l++) {
                                JSONObject jsonDocument = movesDocuments.getJSONObject(l);
                                String documentId = jsonDocument.getString("Id");
                                String[] whereArgs13 = new String[]{documentId};

                                ContentValues documentValues = new ContentValues();
                                documentValues.put("Timestamp", jsonDocument.getString("Timestamp"));
                                documentValues.put("ModifiedOn", jsonDocument.getString("ModifiedOn"));
                                documentValues.put("filename", jsonDocument.getString("FileName"));
                                documentValues.put("description", jsonDocument.getString("Description"));
                                documentValues.put("date", jsonDocument.getString("Date"));
                                documentValues.put("Document", jsonDocument.getString("Document"));
                                documentValues.put("modifiedBy", jsonDocument.getString("ModifiedBy"));
                                documentValues.put("deleted", jsonDocument.getBoolean("Deleted"));

                                // The file is fetched for every document in the response, existing
                                // ones included, before its row is written. Only documents
                                // inserted for the first time are added to the returned list, as
                                // "id,fileName". For example, id 42 with file name scan.pdf gives
                                // "42,scan.pdf".
                                RestFulClient.getFile(_context, documentId, jsonDocument.getString("FileName"));

                                int rows = db.update("Documents", documentValues, "Id=?", whereArgs13);
                                if (rows == 0) {
                                    documentValues.put("Id", documentId);
                                    documentValues.put("shipmentId", shipmentId);
                                    db.insert("Documents", null, documentValues);
                                    String t = documentId + "," + jsonDocument.getString("FileName");
                                    files.add(t);
                                }
                            }

                        }

                        if (moveInfo != null) {
                            for (int mi = 0; mi < moveInfo.length(); mi++) {
                                JSONObject moveInfoObj = moveInfo.getJSONObject(mi);
                                String moveInfoId = moveInfoObj.getString("Id");
                                String[] whereArgs16 = new String[]{moveInfoId};

                                ContentValues moveInfoValues = new ContentValues();
                                moveInfoValues.put("Timestamp", moveInfoObj.getString("Timestamp"));
                                moveInfoValues.put("ModifiedOn", moveInfoObj.getString("ModifiedOn"));
                                moveInfoValues.put("ContactTypeId", moveInfoObj.getString("ContactTypeId"));
                                moveInfoValues.put("ContactType", moveInfoObj.getString("ContactType"));
                                moveInfoValues.put("ContactTypeOrder", moveInfoObj.getInt("ContactTypeOrder"));
                                moveInfoValues.put("ContactInformation", moveInfoObj.getString("ContactInformation"));
                                moveInfoValues.put("JID", moveInfoObj.getString("JID"));
                                moveInfoValues.put("Deleted", moveInfoObj.getBoolean("Deleted"));

                                int rows = db.update("MyInfo", moveInfoValues, "Id=?", whereArgs16);
                                if (rows == 0) {
                                    moveInfoValues.put("Id", moveInfoId);
                                    moveInfoValues.put("shipmentId", shipmentId);
                                    db.insert("MyInfo", null, moveInfoValues);
                                }
                            }
                        }

                        try {
                            // The Shipments row is updated when the earlier query found it and
                            // inserted otherwise. The cursor is closed in the finally block either
                            // way.
                            if (shipmentCursor != null && shipmentCursor.getCount() > 0) {
                                int x = db.update("Shipments", values, "id=?", whereArgs);
                                // update returns the number of rows changed, so a move counts only
                                // when its existing row was actually matched.
                                if (x != 0) j++;
                                Log.d("MoveDBHelper", "Move, Shipment, update: " + x);
                            } else {
                                values.put("id", shipmentId);
                                long x = db.insert("Shipments", null, values);
                                if (x != 0) j++;
                                Log.d("MoveDBHelper", "Move, Shipment, insert: " + x);
                            }
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        } finally {
                            if (shipmentCursor != null) {
                                shipmentCursor.close();
                            }
                        }
                    }
                    // acknowledge to the server only when every move was stored
                    if (t2 == j) {
                        // The acknowledgement is sent before the transaction commits, and only
                        // setTransactionSuccessful follows it in this block. Its boolean result is
                        // only logged, so a false result does not stop the local commit.
                        boolean result = RestFulClient.setMovesAck(_context, actualDate);
                        if (result)
                            Log.d("MoveDBHelper", "successful, get Moves");
                        else
                            Log.d("MoveDBHelper", "unsuccessful, get Moves");
                    }
                }

                // This line is reached only when no JSONException was thrown above.
                db.setTransactionSuccessful();
            } catch (JSONException e) {
                // The exception is only logged. Because the transaction is left unmarked,
                // endTransaction rolls back every write from this call.
                e.printStackTrace();
            }

        }

        // On the empty-response path and after a JSONException, the transaction is unmarked, so
        // this call rolls it back. Otherwise it commits.
        db.endTransaction();

        return files;
    }

}
