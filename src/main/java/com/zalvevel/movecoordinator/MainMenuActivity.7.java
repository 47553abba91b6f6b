package com.zalvevel.movecoordinator;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.utilities.Util;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main menu screen. It downloads the move data and the warehouse catalogs from the server into the
 * local SQLite database.
 */
public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    private SharedPreferences sharedPref;
    private SharedPreferences.Editor editor;
    /**
     * Both flags are read from the background thread and decide whether the task downloads
     * anything.
     */
    private boolean isConnected, getShipment;
    private MoveDBHelper dbHelper; // helper to database
    private Context context;
    private String loginId;

    /**
     * Background sync task. It reports progress only through publishProgress text and returns no
     * result.
     */
    private class LoadShipment extends AsyncTask<Void, String, Void> {
        /**
         * Holds the Moves array after parsing, so the cache and the per-move loop read the same
         * array.
         */
        private JSONArray jsonMoves;
        private String app;
        /**
         * param is the percentage step per move and percentage2 is the running total shown in the
         * progress text.
         */
        private double param = 0.0;
        private double percentage2 = 0.0;

        @Override
        protected Void doInBackground(Void... voidArr) {
            // Without a connection the task does nothing and returns at once.
            if(isConnected){
                // app must be set before the task runs, since equals is called on it. The
                // "dashboard" value only refreshes parameters, and any other value goes to the
                // shipment download.
                if(app.equals("dashboard")){
                    publishProgress("Loading parameters...");
                    dbHelper.getParametersFromServer(loginId);
                }else{
                // When getShipment is true the download is skipped entirely, but the loadShipments
                // flag is still set.
                if (!getShipment){
                    publishProgress("Downloading data...");
                    JSONObject joAllMoves = RestFulClient.getMoves(MainMenuActivity.this);
                    // A null or empty response skips the whole import, with nothing written and no
                    // ack sent, but the loadShipments flag below is still set.
                    if (joAllMoves != null && joAllMoves.length() > 0) {
                        // Opened on the background thread, so the long import does not block the
                        // UI thread.
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        // Everything from here to endTransaction runs in one transaction. A
                        // JSONException anywhere below skips setTransactionSuccessful, so
                        // endTransaction rolls back every table written so far. One malformed
                        // record therefore discards the whole download. An SQLiteException is not
                        // caught by that handler; it still passes through the finally and rolls
                        // back.
                        db.beginTransaction();
                        try {
                            int progress = 0;
                            // length() of a JSONObject counts its top-level keys, so this logs the
                            // number of sections, not the number of moves.
                            Log.d("MainMenuActivity", "All Moves size: "+joAllMoves.length());
                            // org.json getJSONArray throws rather than returning null when a key
                            // is missing or is not an array. Every key read here is therefore
                            // required, and a payload lacking any of them aborts and rolls back
                            // the whole import.
                            jsonMoves = joAllMoves.getJSONArray("Moves");
                            JSONArray jsonTasks = joAllMoves.getJSONArray("Tasks");
                            JSONArray jsonCoordinators = joAllMoves.getJSONArray("Coordinators");
                            JSONArray jsonWarehouses = joAllMoves.getJSONArray("Warehouses");
                            JSONArray jsonBays = joAllMoves.getJSONArray("Bays");
                            JSONArray jsonRows = joAllMoves.getJSONArray("Rows");
                            JSONArray jsonTiers = joAllMoves.getJSONArray("Tiers");
                            JSONArray jsonWarehouseStorages = joAllMoves.getJSONArray("WarehouseStorages");
                            JSONArray jsonCatalogRowTypes = joAllMoves.getJSONArray("CatalogRowTypes");
                            JSONArray jsonCatalogStorageTypes = joAllMoves.getJSONArray("CatalogStorageTypes");
                            JSONArray jsonWarehouseLabels = joAllMoves.getJSONArray("WarehouseLabels");
                            JSONArray jsonFormTemplates = joAllMoves.getJSONArray("DocumentTemplate");
                            // The server date is captured up front and is sent back with the ack
                            // only after every move has been stored.
                            final String actualDate = joAllMoves.getString("actualDate");

                            // Tasks
                            String where;
                            if(jsonTasks != null){
                                for (int i = 0; i < jsonTasks.length(); i++) {
                                    JSONObject jTask = jsonTasks.getJSONObject(i);
                                    String idTaskType = jTask.getString("Id");
                                    where = "Id=?";
                                    String[] whereArgs = {idTaskType};

                                    ContentValues cvTaskType = new ContentValues();
                                    cvTaskType.put("Timestamp", jTask.getString("Timestamp"));
                                    cvTaskType.put("ModifiedOn", jTask.getString("ModifiedOn"));
                                    cvTaskType.put("Name", jTask.getString("Name"));
                                    cvTaskType.put("Order_", jTask.getString("Order"));
                                    cvTaskType.put("Deleted", jTask.getBoolean("Deleted"));

                                    // Upsert pattern used for every table: update by key first,
                                    // and insert only when no row matched. Id is added to the
                                    // values only for the insert, so an update never rewrites the
                                    // key. If the same Id appears twice in one payload, the later
                                    // entry overwrites the earlier one.
                                    int updCount = (int) db.update("TaskType", cvTaskType, where, whereArgs);
                                    if (updCount == 0) {
                                        cvTaskType.put("Id", idTaskType);
                                        db.insert("TaskType", null, cvTaskType);
                                    }
                                }
                            }

                            // Warehouse
                            publishProgress("Loading Warehouse...");
                            if (jsonWarehouses != null) {
                                for (int i = 0; i < jsonWarehouses.length(); i++) {
                                    JSONObject jWarehouse = jsonWarehouses.getJSONObject(i);
                                    // These records are keyed by "EDCID", while tasks,
                                    // coordinators and templates use "Id" and labels use "id".
                                    // org.json keys are case-sensitive, so each name must match
                                    // the payload exactly.
                                    String idWarehouse = jWarehouse.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idWarehouse};

                                    ContentValues cvWarehouse = new ContentValues();
                                    cvWarehouse.put("timestamp", jWarehouse.getString("Timestamp"));
                                    cvWarehouse.put("modifiedOn", jWarehouse.getString("ModifiedOn"));
                                    cvWarehouse.put("name", jWarehouse.getString("Name"));
                                    cvWarehouse.put("deleted", jWarehouse.getBoolean("Deleted"));
                                    cvWarehouse.put("parent", jWarehouse.getString("Parent"));
                                    int updCount = (int) db.update("Warehouse", cvWarehouse, where, whereArgs);
                                    if (updCount == 0) {
                                        cvWarehouse.put("Id", idWarehouse);
                                        db.insert("Warehouse", null, cvWarehouse);
                                    }
                                }
                            }

                            // Bays
                            if (jsonBays != null) {
                                for (int i = 0; i < jsonBays.length(); i++) {
                                    JSONObject jBays = jsonBays.getJSONObject(i);
                                    String idBays = jBays.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idBays};

                                    ContentValues cvBays = new ContentValues();
                                    cvBays.put("timestamp", jBays.getString("Timestamp"));
                                    cvBays.put("modifiedOn", jBays.getString("ModifiedOn"));
                                    cvBays.put("name", jBays.getString("Name"));
                                    cvBays.put("deleted", jBays.getBoolean("Deleted"));
                                    cvBays.put("parent", jBays.getString("Parent"));
                                    int updCount = (int) db.update("Bays", cvBays, where, whereArgs);
                                    if (updCount == 0) {
                                        cvBays.put("Id", idBays);
                                        db.insert("Bays", null, cvBays);
                                    }
                                }
                            }

                            // Rows
                            if (jsonRows != null) {
                                for (int i = 0; i < jsonRows.length(); i++) {
                                    JSONObject jRow = jsonRows.getJSONObject(i);
                                    String idRow = jRow.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idRow};

                                    ContentValues cvRow = new ContentValues();
                                    cvRow.put("timestamp", jRow.getString("Timestamp"));
                                    cvRow.put("modifiedOn", jRow.getString("ModifiedOn"));
                                    cvRow.put("name", jRow.getString("Name"));
                                    cvRow.put("deleted", jRow.getBoolean("Deleted"));
                                    cvRow.put("parent", jRow.getString("Parent"));
                                    cvRow.put("capacity", jRow.getInt("Capacity"));
                                    int updCount = (int) db.update("Rows", cvRow, where, whereArgs);
                                    if (updCount == 0) {
                                        cvRow.put("Id", idRow);
                                        db.insert("Rows", null, cvRow);
                                    }
                                }
                            }

                            // Tiers
                            if (jsonTiers != null) {
                                for (int i = 0; i < jsonTiers.length(); i++) {
                                    JSONObject jTiers = jsonTiers.getJSONObject(i);
                                    String idTiers = jTiers.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idTiers};

                                    ContentValues cvTiers = new ContentValues();
                                    cvTiers.put("timestamp", jTiers.getString("Timestamp"));
                                    cvTiers.put("modifiedOn", jTiers.getString("ModifiedOn"));
                                    cvTiers.put("name", jTiers.getString("Name"));
                                    cvTiers.put("deleted", jTiers.getBoolean("Deleted"));
                                    cvTiers.put("parent", jTiers.getString("Parent"));
                                    int updCount = (int) db.update("Tiers", cvTiers, where, whereArgs);
                                    if (updCount == 0) {
                                        cvTiers.put("Id", idTiers);
                                        db.insert("Tiers", null, cvTiers);
                                    }
                                }
                            }

                            // Coordinators
                            publishProgress("Loading coordinators...");
                            if (jsonCoordinators != null) {
                                for (int i = 0; i < jsonCoordinators.length(); i++) {
                                    JSONObject jCoordinator = jsonCoordinators.getJSONObject(i);
                                    String idCoordinator = jCoordinator.getString("Id");
                                    where = "Id=?";
                                    String[] whereArgs = {idCoordinator};

                                    ContentValues cvCoordinator = new ContentValues();
                                    cvCoordinator.put("timestamp", jCoordinator.getString("Timestamp"));
                                    cvCoordinator.put("modifiedOn", jCoordinator.getString("ModifiedOn"));
                                    cvCoordinator.put("fullname", jCoordinator.getString("FullName"));
                                    cvCoordinator.put("deleted", jCoordinator.getBoolean("Deleted"));

                                    int updCount = (int) db.update("Coordinators", cvCoordinator, where, whereArgs);
                                    if (updCount == 0) {
                                        cvCoordinator.put("Id", idCoordinator);
                                        db.insert("Coordinators", null, cvCoordinator);
                                    }
                                }
                            }

                            // Catalog Row Type
                            if (jsonCatalogRowTypes != null) {
                                Log.d("MainMenuActivity", "jsonCatalogRowTypes size: "+jsonCatalogRowTypes.length());
                                for (int i = 0; i < jsonCatalogRowTypes.length(); i++) {
                                    JSONObject jCatalogRowType = jsonCatalogRowTypes.getJSONObject(i);
                                    String idCatalogRowType = jCatalogRowType.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idCatalogRowType};

                                    ContentValues cvCatalogRowType = new ContentValues();
                                    cvCatalogRowType.put("timestamp", jCatalogRowType.getString("Timestamp"));
                                    cvCatalogRowType.put("modifiedOn", jCatalogRowType.getString("ModifiedOn"));
                                    cvCatalogRowType.put("name", jCatalogRowType.getString("Name"));
                                    cvCatalogRowType.put("deleted", jCatalogRowType.getBoolean("Deleted"));

                                    int updCount = (int) db.update("CatalogRowTypes", cvCatalogRowType, where, whereArgs);
                                    if (updCount == 0) {
                                        cvCatalogRowType.put("Id", idCatalogRowType);
                                        db.insert("CatalogRowTypes", null, cvCatalogRowType);
                                    }
                                }
                            }

                            // Catalog Storage Types
                            if (jsonCatalogStorageTypes != null) {
                                for (int i = 0; i < jsonCatalogStorageTypes.length(); i++) {
                                    JSONObject jCatalogStorageType = jsonCatalogStorageTypes.getJSONObject(i);
                                    String idCatalogStorageType = jCatalogStorageType.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idCatalogStorageType};

                                    ContentValues cvCatalogStorageType = new ContentValues();
                                    cvCatalogStorageType.put("timestamp", jCatalogStorageType.getString("Timestamp"));
                                    cvCatalogStorageType.put("modifiedOn", jCatalogStorageType.getString("ModifiedOn"));
                                    cvCatalogStorageType.put("name", jCatalogStorageType.getString("Name"));
                                    cvCatalogStorageType.put("deleted", jCatalogStorageType.getBoolean("Deleted"));

                                    int updCount = (int) db.update("CatalogStorageTypes", cvCatalogStorageType, where, whereArgs);
                                    if (updCount == 0) {
                                        cvCatalogStorageType.put("Id", idCatalogStorageType);
                                        db.insert("CatalogStorageTypes", null, cvCatalogStorageType);
                                    }
                                }
                            }

                            // Catalog Warehouse Labels
                            if (jsonWarehouseLabels != null) {
                                for (int i = 0; i < jsonWarehouseLabels.length(); i++) {
                                    JSONObject jCatalogWarehouseLabels = jsonWarehouseLabels.getJSONObject(i);
                                    // The key here is lowercase "id", unlike the other catalog
                                    // lists.
                                    String idCatalogWarehouseLabels = jCatalogWarehouseLabels.getString("id");
                                    where = "Id=?";
                                    String[] whereArgs = {idCatalogWarehouseLabels};

                                    ContentValues cvCatalogWarehouseLabels = new ContentValues();
                                    cvCatalogWarehouseLabels.put("WarehouseAlias", jCatalogWarehouseLabels.getString("Alias"));
                                    int updCount = (int) db.update("CatalogWarehouseLabels", cvCatalogWarehouseLabels, where, whereArgs);
                                    if (updCount == 0) {
                                        cvCatalogWarehouseLabels.put("Id", idCatalogWarehouseLabels);
                                        db.insert("CatalogWarehouseLabels", null, cvCatalogWarehouseLabels);
                                    }
                                }
                            }

                            // Form Templates
                            if (jsonFormTemplates != null) {
                                for (int i = 0; i < jsonFormTemplates.length(); i++) {
                                    JSONObject jFormTemplate = jsonFormTemplates.getJSONObject(i);
                                    String idFormTemplate = jFormTemplate.getString("Id");
                                    where = "Id=?";
                                    String[] whereArgs = {idFormTemplate};

                                    ContentValues cvFormTemplate = new ContentValues();
                                    cvFormTemplate.put("Name", jFormTemplate.getString("Name"));
                                    // This table's column is _Order, while TaskType uses Order_.
                                    // Both names must match their own schema.
                                    cvFormTemplate.put("_Order", jFormTemplate.getString("Order"));
                                    // Deleted is stored as the string form here, unlike the
                                    // boolean used for the other tables.
                                    cvFormTemplate.put("Deleted", jFormTemplate.getString("Deleted"));
                                    cvFormTemplate.put("AvailableMovestarMobile", jFormTemplate.getBoolean("AvailableMovestarMobile"));
                                    cvFormTemplate.put("AvailableSurvey", jFormTemplate.getBoolean("AvailableSurvey"));
                                    cvFormTemplate.put("AvailableInventory", jFormTemplate.getBoolean("AvailableInventory"));
                                    // This key is optional in the payload. A template without it
                                    // is stored as not available for warehouse use.
                                    cvFormTemplate.put("AvailableWarehouse", jFormTemplate.has("AvailableMovestarWarehouse") ? jFormTemplate.getBoolean("AvailableMovestarWarehouse") : false);
                                    cvFormTemplate.put("ModifiedOn", jFormTemplate.getString("ModifiedOn"));
                                    cvFormTemplate.put("FileFormat", jFormTemplate.getString("FileFormat"));

                                    JSONArray jSTArr = jFormTemplate.getJSONArray("ShipmentType");
                                    // The shipment types are joined with "@@@" into one column.
                                    // ["A","B","C"] becomes "A@@@B@@@C", a single type has no
                                    // separator, and an empty array stores "". Readers must split
                                    // on the same separator, and an element that itself contains
                                    // "@@@" cannot be recovered intact.
                                    String types = "";
                                    for (int j = 0; j < jSTArr.length(); j++) {
                                        types += jSTArr.getString(j);
                                        if ((j + 1) != jSTArr.length()) {
                                            types += "@@@";
                                        }
                                    }
                                    cvFormTemplate.put("ShipmentType", types);

                                    int updCount = (int) db.update("DocumentTemplate", cvFormTemplate, where, whereArgs);
                                    // Id and Timestamp are written only when the template row is
                                    // first created. Later syncs keep the stored Timestamp.
                                    if (updCount == 0) {
                                        cvFormTemplate.put("Id", jFormTemplate.getString("Id"));
                                        cvFormTemplate.put("Timestamp", jFormTemplate.getString("Timestamp"));
                                        db.insert("DocumentTemplate", null, cvFormTemplate);
                                    }
                                }
                            }

                            // Warehouse Storage and WS Children
                            if (jsonWarehouseStorages != null) {
                                for (int i = 0; i < jsonWarehouseStorages.length(); i++) {
                                    JSONObject jWarehouseStorage = jsonWarehouseStorages.getJSONObject(i);
                                    String idWarehouseStorage = jWarehouseStorage.getString("EDCID");
                                    where = "Id=?";
                                    String[] whereArgs = {idWarehouseStorage};

                                    ContentValues cvWarehouseStorage = new ContentValues();
                                    cvWarehouseStorage.put("timestamp", jWarehouseStorage.getString("Timestamp"));
                                    cvWarehouseStorage.put("modifiedOn", jWarehouseStorage.getString("ModifiedOn"));
                                    cvWarehouseStorage.put("NumDays", jWarehouseStorage.getInt("NumDays"));
                                    cvWarehouseStorage.put("PiecesQty", jWarehouseStorage.getInt("PiecesQty"));
                                    cvWarehouseStorage.put("Grosswt", jWarehouseStorage.getInt("GrossWt"));
                                    cvWarehouseStorage.put("TareWt", jWarehouseStorage.getInt("TareWt"));
                                    cvWarehouseStorage.put("NetWt", jWarehouseStorage.getInt("NetWt"));
                                    cvWarehouseStorage.put("Notes", jWarehouseStorage.getString("Notes"));
                                    // TransactionType is trimmed before storing. The detail rows
                                    // below copy the same trimmed value, so comparisons between
                                    // storage and detail rows line up.
                                    cvWarehouseStorage.put("TransactionType", jWarehouseStorage.getString("TransactionType").trim());
                                    cvWarehouseStorage.put("Date", jWarehouseStorage.getString("Date"));
                                    cvWarehouseStorage.put("deleted", jWarehouseStorage.getBoolean("Deleted"));

                                    // Each of these four children is required, because
                                    // getJSONObject and getJSONArray throw when the key is absent
                                    // or not of that type. A storage missing one of them aborts
                                    // the import.
                                    JSONObject jWarehouse = jWarehouseStorage.getJSONObject("Warehouse");
                                    JSONObject jShipment = jWarehouseStorage.getJSONObject("Shipment");
                                    JSONObject jStorageType = jWarehouseStorage.getJSONObject("StorageType");
                                    JSONArray jDetailArr = jWarehouseStorage.getJSONArray("Detail");

                                    // The parent storage row is upserted before its children. The
                                    // child tables below are keyed on the child Id together with
                                    // the parent Id, so the same warehouse, storage type or
                                    // shipment under two storages becomes two separate rows.
                                    int updCount = (int) db.update("WarehouseStorage", cvWarehouseStorage, where, whereArgs);
                                    if (updCount == 0) {
                                        cvWarehouseStorage.put("Id", idWarehouseStorage);
                                        db.insert("WarehouseStorage", null, cvWarehouseStorage);
                                    }

                                    if (jWarehouse != null) {
                                        ContentValues cvWarehouse = new ContentValues();
                                        String idWarehouse = jWarehouse.getString("EDCID");
                                        where = "Id=? AND warehouseStorageId=?";
                                        String[] whereArgsWarehouse = {idWarehouse, idWarehouseStorage};

                                        cvWarehouse.put("timestamp", jWarehouse.getString("Timestamp"));
                                        cvWarehouse.put("modifiedOn", jWarehouse.getString("ModifiedOn"));
                                        cvWarehouse.put("name", jWarehouse.getString("Name"));
                                        cvWarehouse.put("parent", jWarehouse.getString("Parent"));
                                        cvWarehouse.put("deleted", jWarehouse.getBoolean("Deleted"));

                                        int updCountWarehouse = (int) db.update("WSWarehouse", cvWarehouse, where, whereArgsWarehouse);
                                        if (updCountWarehouse == 0) {
                                            cvWarehouse.put("Id", idWarehouse);
                                            cvWarehouse.put("warehouseStorageId", idWarehouseStorage);
                                            db.insert("WSWarehouse", null, cvWarehouse);
                                        }
                                    }

                                    if (jStorageType != null) {
                                        ContentValues cvStorageType = new ContentValues();
                                        String idStorageType = jStorageType.getString("EDCID");
                                        where = "Id=? AND warehouseServiceId=?";
                                        String[] whereArgsStorageType = {idStorageType, idWarehouseStorage};

                                        cvStorageType.put("timestamp", jStorageType.getString("Timestamp"));
                                        cvStorageType.put("modifiedOn", jStorageType.getString("ModifiedOn"));
                                        cvStorageType.put("name", jStorageType.getString("Name"));
                                        cvStorageType.put("deleted", jStorageType.getBoolean("Deleted"));

                                        int updCountStorageType = (int) db.update("WSStorageType", cvStorageType, where, whereArgsStorageType);
                                        if (updCountStorageType == 0) {
                                            cvStorageType.put("Id", idStorageType);
                                            cvStorageType.put("warehouseServiceId", idWarehouseStorage);
                                            db.insert("WSStorageType", null, cvStorageType);
                                        }
                                    }

                                    if (jShipment != null) {
                                        ContentValues cvShipments = new ContentValues();
                                        String idShipments = jShipment.getString("EDCID");
                                        where = "Id=? AND warehouseServiceId=?";
                                        String[] whereArgsShipments = {idShipments, idWarehouseStorage};

                                        cvShipments.put("timestamp", jShipment.getString("Timestamp"));
                                        cvShipments.put("modifiedOn", jShipment.getString("ModifiedOn"));
                                        cvShipments.put("FullName", jShipment.getString("FullName"));
                                        cvShipments.put("Reference", jShipment.getString("Reference"));
                                        cvShipments.put("BookedWeight", jShipment.getInt("BookedWeight"));
                                        cvShipments.put("PickupAddress1", jShipment.getString("PickupAddress1"));
                                        cvShipments.put("PickupAddress2", jShipment.getString("PickupAddress2"));
                                        cvShipments.put("DeliveryAddress1", jShipment.getString("DeliveryAddress1"));
                                        cvShipments.put("DeliveryAddress2", jShipment.getString("DeliveryAddress2"));
                                        cvShipments.put("PickupCity", jShipment.getString("PickupCity"));
                                        cvShipments.put("DeliveryCity", jShipment.getString("DeliveryCity"));
                                        cvShipments.put("PickupCounty", jShipment.getString("PickupCounty"));
                                        cvShipments.put("DeliveryCounty", jShipment.getString("DeliveryCounty"));
                                        cvShipments.put("PickupCountry", jShipment.getString("PickupCountry"));
                                        cvShipments.put("DeliveryCountry", jShipment.getString("DeliveryCountry"));
                                        cvShipments.put("pickupZip", jShipment.getString("PickupZip"));
                                        cvShipments.put("pickupState", jShipment.getString("PickupState"));
                                        cvShipments.put("deliveryZip", jShipment.getString("DeliveryZip"));
                                        cvShipments.put("deliveryState", jShipment.getString("DeliveryState"));
                                        cvShipments.put("codeOfService", jShipment.getString("CodeOfService"));
                                        // Type is optional on a shipment and is stored as an empty
                                        // string when absent.
                                        cvShipments.put("type", jShipment.has("Type") ? jShipment.getString("Type") : "");
                                        cvShipments.put("IsDomestic", jShipment.getBoolean("IsDomestic"));

                                        int updCountShipments = (int) db.update("WSShipments", cvShipments, where, whereArgsShipments);
                                        if (updCountShipments == 0) {
                                            cvShipments.put("Id", idShipments);
                                            cvShipments.put("warehouseServiceId", idWarehouseStorage);
                                            db.insert("WSShipments", null, cvShipments);
                                        }

                                        // Pieces are scoped by the shipment Id, not the storage
                                        // Id. A shipment that appears under several storages
                                        // shares one set of piece rows, and the last storage
                                        // processed wins.
                                        JSONArray jShipmentPieces = jShipment.getJSONArray("Pieces");
                                        if (jShipmentPieces != null) {
                                            for (int j = 0; j < jShipmentPieces.length(); j++) {
                                                ContentValues cvWSShipmentPieces = new ContentValues();
                                                JSONObject jWSShipmentPieces = jShipmentPieces.getJSONObject(j);
                                                String idWSShipmentPieces = jWSShipmentPieces.getString("EDCID");
                                                where = "Id=? AND shipmentId=?";
                                                String[] whereArgsWSShipmentPieces = {idWSShipmentPieces, idShipments};

                                                cvWSShipmentPieces.put("timestamp", jWSShipmentPieces.getString("Timestamp"));
                                                cvWSShipmentPieces.put("modifiedOn", jWSShipmentPieces.getString("ModifiedOn"));
                                                cvWSShipmentPieces.put("ItemNum", jWSShipmentPieces.getString("ItemNum"));
                                                cvWSShipmentPieces.put("ItemDescription", jWSShipmentPieces.getString("ItemDescription"));
                                                cvWSShipmentPieces.put("ItemCondition", jWSShipmentPieces.getString("ItemCondition"));
                                                cvWSShipmentPieces.put("SealNum", jWSShipmentPieces.getString("SealNum"));
                                                cvWSShipmentPieces.put("VaultNum", jWSShipmentPieces.getString("VaultNum"));
                                                cvWSShipmentPieces.put("GrossWt", jWSShipmentPieces.getInt("GrossWt"));
                                                cvWSShipmentPieces.put("TareWt", jWSShipmentPieces.getInt("TareWt"));
                                                cvWSShipmentPieces.put("NetWt", jWSShipmentPieces.getInt("NetWt"));
                                                cvWSShipmentPieces.put("Dimensions", jWSShipmentPieces.getString("Dimensions"));
                                                // getInt truncates a fractional value, so a cube of
                                                // 2.75 is stored as 2. The detail piece at the later
                                                // step reads Cube with getDouble and keeps 2.75.
                                                cvWSShipmentPieces.put("Cube", jWSShipmentPieces.getInt("Cube"));
                                                cvWSShipmentPieces.put("Deleted", jWSShipmentPieces.getBoolean("Deleted"));

                                                int updCountWSShipmentPieces = (int) db.update("WSShipment_Pieces", cvWSShipmentPieces, where, whereArgsWSShipmentPieces);
                                                if (updCountWSShipmentPieces == 0) {
                                                    cvWSShipmentPieces.put("Id", idWSShipmentPieces);
                                                    cvWSShipmentPieces.put("shipmentId", idShipments);
                                                    db.insert("WSShipment_Pieces", null, cvWSShipmentPieces);
                                                }

                                                JSONObject jRowType = jWSShipmentPieces.getJSONObject("RowType");
                                                if (jRowType != null) {
                                                    ContentValues cvRowType = new ContentValues();
                                                    String idRowType = jRowType.getString("EDCID");
                                                    where = "Id=? AND shipmentPiecesId=?";
                                                    String[] whereArgsRowType = {idRowType, idWSShipmentPieces};

                                                    cvRowType.put("timestamp", jRowType.getString("Timestamp"));
                                                    cvRowType.put("modifiedOn", jRowType.getString("ModifiedOn"));
                                                    cvRowType.put("name", jRowType.getString("Name"));
                                                    cvRowType.put("Deleted", jRowType.getBoolean("Deleted"));

                                                    int updCountRowType = (int) db.update("WSS_P_RowType", cvRowType, where, whereArgsRowType);
                                                    if (updCountRowType == 0) {
                                                        cvRowType.put("Id", idRowType);
                                                        cvRowType.put("shipmentPiecesId", idWSShipmentPieces);
                                                        db.insert("WSS_P_RowType", null, cvRowType);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (jDetailArr != null) {
                                        for (int j = 0; j < jDetailArr.length(); j++) {
                                            JSONObject jDetail = jDetailArr.getJSONObject(j);
                                            ContentValues cvDetail = new ContentValues();
                                            String idDetail = jDetail.getString("EDCID");
                                            where = "Id=? AND storageId=?";
                                            String[] whereArgsDetail = {idDetail, idWarehouseStorage};

                                            cvDetail.put("timestamp", jDetail.getString("Timestamp"));
                                            cvDetail.put("modifiedOn", jDetail.getString("ModifiedOn"));
                                            cvDetail.put("deleted", jDetail.getBoolean("Deleted"));
                                            // Every detail row that comes from the server is
                                            // marked with action "stored".
                                            cvDetail.put("action", "stored");
                                            cvDetail.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());

                                            int updCountDetail = (int) db.update("WSDetail", cvDetail, where, whereArgsDetail);
                                            if (updCountDetail == 0) {
                                                cvDetail.put("Id", idDetail);
                                                cvDetail.put("storageId", idWarehouseStorage);
                                                db.insert("WSDetail", null, cvDetail);
                                            }

                                            JSONObject jDWarehouse = jDetail.getJSONObject("Warehouse");
                                            JSONObject jDBay = jDetail.getJSONObject("Bay");
                                            JSONObject jDRow = jDetail.getJSONObject("Row");
                                            JSONObject jDTier = jDetail.getJSONObject("Tier");
                                            JSONObject jDShipmentPiece = jDetail.getJSONObject("ShipmentPiece");

                                            if (jDWarehouse != null) {
                                                ContentValues cvDWarehouse = new ContentValues();
                                                String idDWarehouse = jDWarehouse.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDWarehouse = {idDWarehouse, idDetail};

                                                cvDWarehouse.put("timestamp", jDWarehouse.getString("Timestamp"));
                                                cvDWarehouse.put("modifiedOn", jDWarehouse.getString("ModifiedOn"));
                                                cvDWarehouse.put("name", jDWarehouse.getString("Name"));
                                                cvDWarehouse.put("parent", jDWarehouse.getString("Parent"));
                                                cvDWarehouse.put("deleted", jDWarehouse.getBoolean("Deleted"));
                                                cvDWarehouse.put("action", "stored");
                                                cvDWarehouse.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());

                                                int updCountDWarehouse = (int) db.update("WSD_Warehouse", cvDWarehouse, where, whereArgsDWarehouse);
                                                if (updCountDWarehouse == 0) {
                                                    cvDWarehouse.put("Id", idDWarehouse);
                                                    cvDWarehouse.put("detailId", idDetail);
                                                    db.insert("WSD_Warehouse", null, cvDWarehouse);
                                                }
                                            }

                                            if (jDBay != null) {
                                                ContentValues cvDBay = new ContentValues();
                                                String idDBay = jDBay.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDBay = {idDBay, idDetail};

                                                cvDBay.put("timestamp", jDBay.getString("Timestamp"));
                                                cvDBay.put("modifiedOn", jDBay.getString("ModifiedOn"));
                                                cvDBay.put("name", jDBay.getString("Name"));
                                                cvDBay.put("parent", jDBay.getString("Parent"));
                                                cvDBay.put("deleted", jDBay.getBoolean("Deleted"));
                                                cvDBay.put("action", "stored");

                                                int updCountDBay = (int) db.update("WSD_Bay", cvDBay, where, whereArgsDBay);
                                                if (updCountDBay == 0) {
                                                    cvDBay.put("Id", idDBay);
                                                    cvDBay.put("detailId", idDetail);
                                                    db.insert("WSD_Bay", null, cvDBay);
                                                }
                                            }

                                            if (jDRow != null) {
                                                ContentValues cvDRow = new ContentValues();
                                                String idDRow = jDRow.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDRow = {idDRow, idDetail};

                                                cvDRow.put("timestamp", jDRow.getString("Timestamp"));
                                                cvDRow.put("modifiedOn", jDRow.getString("ModifiedOn"));
                                                cvDRow.put("name", jDRow.getString("Name"));
                                                cvDRow.put("parent", jDRow.getString("Parent"));
                                                cvDRow.put("capacity", jDRow.getInt("Capacity"));
                                                cvDRow.put("deleted", jDRow.getBoolean("Deleted"));
                                                cvDRow.put("action", "stored");
                                                cvDRow.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());

                                                int updCountDRow = (int) db.update("WSD_Row", cvDRow, where, whereArgsDRow);
                                                if (updCountDRow == 0) {
                                                    cvDRow.put("Id", idDRow);
                                                    cvDRow.put("detailId", idDetail);
                                                    db.insert("WSD_Row", null, cvDRow);
                                                }
                                            }

                                            if (jDTier != null) {
                                                ContentValues cvDTier = new ContentValues();
                                                String idDTier = jDTier.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDTier = {idDTier, idDetail};

                                                cvDTier.put("timestamp", jDTier.getString("Timestamp"));
                                                cvDTier.put("modifiedOn", jDTier.getString("ModifiedOn"));
                                                cvDTier.put("name", jDTier.getString("Name"));
                                                cvDTier.put("parent", jDTier.getString("Parent"));
                                                cvDTier.put("deleted", jDTier.getBoolean("Deleted"));
                                                cvDTier.put("action", "stored");
                                                cvDTier.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());

                                                int updCountDTier = (int) db.update("WSD_Tier", cvDTier, where, whereArgsDTier);
                                                if (updCountDTier == 0) {
                                                    cvDTier.put("Id", idDTier);
                                                    cvDTier.put("detailId", idDetail);
                                                    db.insert("WSD_Tier", null, cvDTier);
                                                }
                                            }

                                            if (jDShipmentPiece != null) {
                                                ContentValues cvDShipmentPieces = new ContentValues();
                                                String idDShipmentPieces = jDShipmentPiece.getString("EDCID");
                                                where = "Id=? AND detailId=?";
                                                String[] whereArgsDShipmentPieces = {idDShipmentPieces, idDetail};

                                                cvDShipmentPieces.put("timestamp", jDShipmentPiece.getString("Timestamp"));
                                                cvDShipmentPieces.put("modifiedOn", jDShipmentPiece.getString("ModifiedOn"));
                                                cvDShipmentPieces.put("itemNum", jDShipmentPiece.getString("ItemNum"));
                                                cvDShipmentPieces.put("itemDescription", jDShipmentPiece.getString("ItemDescription"));
                                                cvDShipmentPieces.put("itemCondition", jDShipmentPiece.getString("ItemCondition"));
                                                cvDShipmentPieces.put("sealNum", jDShipmentPiece.getString("SealNum"));
                                                cvDShipmentPieces.put("vaultNum", jDShipmentPiece.getString("VaultNum"));
                                                cvDShipmentPieces.put("grossWt", jDShipmentPiece.getInt("GrossWt"));
                                                cvDShipmentPieces.put("tareWt", jDShipmentPiece.getInt("TareWt"));
                                                cvDShipmentPieces.put("netWt", jDShipmentPiece.getInt("NetWt"));
                                                cvDShipmentPieces.put("dimensions", jDShipmentPiece.getString("Dimensions"));
                                                cvDShipmentPieces.put("cube", jDShipmentPiece.getDouble("Cube"));
                                                cvDShipmentPieces.put("action", "stored");
                                                cvDShipmentPieces.put("transactionType", jWarehouseStorage.getString("TransactionType").trim());
                                                // sent is forced to 0 on every server write,
                                                // including updates of an existing row. Any local
                                                // sent state for this piece is cleared on each sync.
                                                cvDShipmentPieces.put("sent", 0);

                                                int updCountDShipmentPieces = (int) db.update("WSD_ShipmentPiece", cvDShipmentPieces, where, whereArgsDShipmentPieces);
                                                if (updCountDShipmentPieces == 0) {
                                                    cvDShipmentPieces.put("Id", idDShipmentPieces);
                                                    cvDShipmentPieces.put("detailId", idDetail);
                                                    db.insert("WSD_ShipmentPiece", null, cvDShipmentPieces);
                                                }

                                                JSONObject jDRowType = jDShipmentPiece.getJSONObject("RowType");
                                                if (jDRowType != null) {
                                                    ContentValues cvDRowType = new ContentValues();
                                                    String idDRowType = jDRowType.getString("EDCID");
                                                    where = "Id=? AND shipmentPriceId=?";
                                                    String[] whereArgsShipmentPriceId = {idDRowType, idDShipmentPieces};

                                                    cvDRowType.put("timestamp", jDRowType.getString("Timestamp"));
                                                    cvDRowType.put("modifiedOn", jDRowType.getString("ModifiedOn"));
                                                    cvDRowType.put("name", jDRowType.getString("Name"));
                                                    cvDRowType.put("Deleted", jDRowType.getBoolean("Deleted"));

                                                    int updCountShipmentPriceId = (int) db.update("WSD_SP_RowType", cvDRowType, where, whereArgsShipmentPriceId);
                                                    if (updCountShipmentPriceId == 0) {
                                                        cvDRowType.put("Id", idDRowType);
                                                        cvDRowType.put("shipmentPriceId", idDShipmentPieces);
                                                        db.insert("WSD_SP_RowType", null, cvDRowType);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            long insert = 0, update = 0;
                            Cursor cursor = null;
                            publishProgress("Loading shipments...");
                            // The parameters are fetched after the catalog tables and before the
                            // moves. This happens inside the open transaction, so it runs before
                            // the commit.
                            dbHelper.getParametersFromServer(loginId);
                            // When the Moves array is empty, no shipments are touched and no ack
                            // is sent, but the catalog tables above are still committed.
                            int jsonMovesSize = jsonMoves != null?jsonMoves.length():0;
                            if(jsonMovesSize > 0){
                                Log.d("MainMenuActivity", "jsonMoves size: "+jsonMovesSize);
                                // The moves JSON is cached in preferences only the first time.
                                // Once the key exists, later syncs neither overwrite the stored
                                // copy nor refresh Util.jsonMoves.
                                SharedPreferences sharedPreferences = context.getSharedPreferences(
                                        getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
                                if(!sharedPreferences.contains("jsonMoves")){
                                    editor = sharedPreferences.edit();
                                    editor.putString("jsonMoves", jsonMoves.toString());
                                    editor.apply();
                                    Util.jsonMoves = jsonMoves;
                                }
                                // param is each move's share of 100 percent. For example, 4 moves
                                // give 25.0 per move, so the running total goes 25, 50, 75 and
                                // then 100, which shows as 100%. With 7 moves the step is about
                                // 14.29, and the int cast shows 14%, 28%, and so on. The >= 100
                                // branch caps the label when the summed doubles land at or
                                // slightly over 100.
                                param = 100.0/jsonMovesSize;
                                for (int j = 0; j < jsonMovesSize; j++) {

                                    // Progress is published before the move is stored, so the
                                    // percentage shown counts the move currently being processed.
                                    percentage2 = percentage2 + param;
                                    if(percentage2 >= 100){
                                        publishProgress("Loading shipments... (100%)");
                                    }else {
                                        publishProgress("Loading shipments... (" + (int) percentage2 + "%)");
                                    }

                                    // Move from json array.
                                    JSONObject jMove = jsonMoves.getJSONObject(j);
                                    JSONArray jTasks = null;
                                    // Tasks is optional per move. When it is absent, no task rows
                                    // are touched for this move.
                                    if(jMove.has("Tasks")){
                                        jTasks = jMove.getJSONArray("Tasks");
                                    }
                                    String idMove = jMove.getString("Id");
                                    where = "id=?";
                                    String[] whereArgsMove = {idMove};

                                    // The existence check runs before any writes for this move.
                                    // Its result decides insert or update at the end of the loop
                                    // body, after the move's coordinator and tasks have already
                                    // been written.
                                    cursor = db.query("Shipments", null, where, whereArgsMove, null, null, null);
                                    ContentValues cvMove = new ContentValues();
                                    cvMove.put("branch", jMove.getString("Branch"));
                                    cvMove.put("branchId", jMove.getString("BranchId"));
                                    cvMove.put("reference", jMove.getString("Reference"));
                                    cvMove.put("firstName", jMove.getString("FirstName"));
                                    cvMove.put("lastName", jMove.getString("LastName"));
                                    cvMove.put("scac", jMove.getString("Scac"));
                                    cvMove.put("scacId", jMove.getString("ScacId"));
                                    cvMove.put("code", jMove.getString("Code"));
                                    cvMove.put("type", jMove.getString("Type"));
                                    cvMove.put("company", jMove.getString("company"));
                                    cvMove.put("timeStamp", jMove.getString("Timestamp"));
                                    cvMove.put("modifiedOn", jMove.getString("ModifiedOn"));
                                    cvMove.put("deleted", jMove.getBoolean("Deleted"));
                                    cvMove.put("isMilitary", jMove.getBoolean("IsMilitary"));
                                    // received is reset to 0 on every sync, for new and existing
                                    // shipments alike.
                                    cvMove.put("received", 0);
                                    cvMove.put("militaryRank", jMove.getString("MilitaryRank"));

                                    // Coordinator is required on every move, because getJSONObject
                                    // throws if it is absent. An empty object is allowed and skips
                                    // the link and coordinator handling.
                                    JSONObject jCoordinator = jMove.getJSONObject("Coordinator");
                                    if (jCoordinator.length() > 0) {
                                        String idCoordinator = jCoordinator.getString("Id");
                                        String tsCoordinator = jCoordinator.getString("Timestamp");
                                        String moCoordinator = jCoordinator.getString("ModifiedOn");
                                        String fnCoordinator = jCoordinator.getString("FullName");
                                        boolean dlCoordinator = jCoordinator.getBoolean("Deleted");

                                        where = "shipmentId=? AND coordinatorId=?";
                                        String[] whereArgs = {idMove, idCoordinator};
                                        ContentValues cvMovesCoordinators = new ContentValues();
                                        cvMovesCoordinators.put("Timestamp", tsCoordinator);
                                        cvMovesCoordinators.put("ModifiedOn", moCoordinator);
                                        cvMovesCoordinators.put("FullName", fnCoordinator);
                                        cvMovesCoordinators.put("Deleted", dlCoordinator);
                                        // The update count is reused as a flag for whether the
                                        // shipment-coordinator link already existed.
                                        update = (int) db.update("ShipmentsCoordinators", cvMovesCoordinators, where, whereArgs);
                                        if (update == 0) {
                                            cvMovesCoordinators.put("coordinatorId", idCoordinator);
                                            cvMovesCoordinators.put("shipmentId", idMove);
                                            db.insert("ShipmentsCoordinators", null, cvMovesCoordinators);
                                        }
                                        String coordinatorsWhere = "Id=?";
                                        Cursor cursorCoord = db.query("Coordinators", null, coordinatorsWhere, new String[]{idCoordinator}, null, null, null);
                                        ContentValues cvCoord = new ContentValues();
                                        try{
                                            /*
                                            * Check if exist this coordinator into Coordinator table
                                            * */
                                            if(cursorCoord.getCount() > 0){ // exist

                                            }else{
                                                cvCoord.put("Id", idCoordinator);
                                                cvCoord.put("timestamp", tsCoordinator);
                                                cvCoord.put("modifiedOn", moCoordinator);
                                                cvCoord.put("fullname", fnCoordinator);
                                                cvCoord.put("deleted", dlCoordinator);
                                                db.insert("Coordinators", null, cvCoord);
                                            }
                                        }catch (SQLiteException e){
                                            e.printStackTrace();
                                        }finally {
                                            if(cursorCoord != null){
                                                cursorCoord.close();
                                            }
                                        }

                                    }

                                    if(jTasks != null){
                                        for (int i = 0; i < jTasks.length(); i++) {
                                            JSONObject jTask = jTasks.getJSONObject(i);
                                            String idTask = jTask.getString("Id");
                                            where = "Id=?";
                                            String[] whereArgs = {idTask};

                                            ContentValues cvTask = new ContentValues();
                                            cvTask.put("Timestamp", jTask.getString("Timestamp"));
                                            cvTask.put("ModifiedOn", jTask.getString("ModifiedOn"));
                                            cvTask.put("TaskTypeId", jTask.getString("TaskTypeId"));
                                            cvTask.put("TaskTypeTimestamp", jTask.getString("TaskTypeTimestamp"));
                                            cvTask.put("TaskTypeModifiedOn", jTask.getString("TaskTypeModifiedOn"));
                                            cvTask.put("TaskType", jTask.getString("TaskType"));
                                            cvTask.put("TaskTypeOrder", jTask.getInt("TaskTypeOrder"));
                                            cvTask.put("TaskTypeDeleted", jTask.getString("TaskTypeDeleted"));
                                            cvTask.put("IsCoordinatorTask", jTask.getBoolean("IsCoordinatorTask"));
                                            cvTask.put("Task", jTask.getString("Task"));
                                            cvTask.put("Completed", jTask.getBoolean("Completed"));
                                            cvTask.put("CompleteOn", jTask.getString("CompleteOn"));
                                            cvTask.put("Explanation", jTask.getString("Explanation"));
                                            cvTask.put("Deleted", jTask.getBoolean("Deleted"));
                                            cvTask.put("from_", "server");

                                            // The per-task coordinator is optional. Its Deleted
                                            // value is stored as a string here, while elsewhere it
                                            // is read as a boolean.
                                            JSONObject coordinatorTask = jTask.has("Coordinator")?jTask.getJSONObject("Coordinator"):null;
                                            if(coordinatorTask != null){
                                                String idCoordTask = coordinatorTask.getString("Id");
                                                String tsCoordTask = coordinatorTask.getString("Timestamp");
                                                String moCoordTask = coordinatorTask.getString("ModifiedOn");
                                                String fnCoordTask = coordinatorTask.getString("FullName");
                                                String dlCoordTask = coordinatorTask.getString("Deleted");
                                                where = "TaskId=? AND coordinatorId=?";
                                                String[] whereArgsCT = {idTask, idCoordTask};
                                                ContentValues cvTaskCoordinator = new ContentValues();
                                                cvTaskCoordinator.put("Timestamp", tsCoordTask);
                                                cvTaskCoordinator.put("ModifiedOn", moCoordTask);
                                                cvTaskCoordinator.put("FullName", fnCoordTask);
                                                cvTaskCoordinator.put("Deleted", dlCoordTask);
                                                update = (int) db.update("TaskCoordinator", cvTaskCoordinator, where, whereArgsCT);
                                                if (update == 0) {
                                                    cvTaskCoordinator.put("coordinatorId", idCoordTask);
                                                    cvTaskCoordinator.put("TaskId", idTask);
                                                    db.insert("TaskCoordinator", null, cvTaskCoordinator);
                                                }
                                            }

                                            // Tasks match on Id alone. shipmentId is written only
                                            // when the task is first inserted, so later syncs keep
                                            // the shipment it was first stored under.
                                            update = (int) db.update("Tasks", cvTask, "Id=?", whereArgs);
                                            if (update == 0) {
                                                cvTask.put("Id", idTask);
                                                cvTask.put("shipmentId", idMove);
                                                db.insert("Tasks", null, cvTask);
                                            }
                                        }
                                    }

                                    // If continue is taken inside this try, the finally still
                                    // runs, so the cursor is closed on every path.
                                    try {
                                        if (cursor == null || cursor.getCount() <= 0) {
                                            cvMove.put("id", idMove);
                                            insert = db.insert("Shipments", null, cvMove);
                                            // A zero result skips progress++, which keeps the
                                            // count short and blocks the ack below.
                                            if (insert == 0) {
                                                continue;
                                            }
                                            progress++;
                                        } else {
                                            update = (int) db.update("Shipments", cvMove, "id=?", whereArgsMove);
                                            if (update == 0) {
                                                continue;
                                            }
                                            progress++;
                                        }
                                    } catch (SQLiteException e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                }
                                // The ack goes to the server only if every move was counted. A
                                // move whose insert or update returns zero, or that throws
                                // SQLiteException, leaves progress short, and then no ack is sent.
                                // The call happens inside the open transaction, before the commit
                                // at the next step.
                                if (jsonMoves.length() == progress) {
                                    RestFulClient.setMovesAck(MainMenuActivity.this, actualDate);
                                }
                            }
                            // This line is reached only when no JSONException was thrown above.
                            // Without it, endTransaction in the finally discards all the upserts,
                            // even though the server ack may already have been sent.
                            db.setTransactionSuccessful();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            db.endTransaction();
                        }
                    }
                    // The flag is set once the download branch has run, whether the import
                    // succeeded, rolled back, got an empty response, or was skipped because
                    // getShipment was true. It does not record that data was actually stored.
                    if(!sharedPref.getBoolean("loadShipments", false)) {
                        editor.putBoolean("loadShipments", true);
                        editor.apply();
                    }
                }

                }
            }

            // The task returns no result. Callers only see the progress messages.
            return null;
        }
    }
}
