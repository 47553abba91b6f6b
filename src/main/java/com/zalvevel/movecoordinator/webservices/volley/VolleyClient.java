/*
 * Pulls data from the coordinator server with Volley and either saves it to app storage or writes
 * it into the local warehouse database. getFile downloads raw bytes into a folder under the app's
 * files directory. getFile2 issues a JSON GET whose reply is only logged.
 * getMoveWarehouse_Storages fetches one page of storage records and walks each nested object,
 * calling a WarehouseFunctions exists check and then the matching crud call with a 1 or 0 flag.
 * Auth values come from the SharedPreferences keys deviceId and token, and every method builds its
 * own RequestQueue that is stopped once its single request finishes.
 */
package com.zalvevel.movecoordinator.webservices.volley;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zalvevel.movecoordinator.R;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageDetailItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageShipment;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageShipmentPieces;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageShipmentRowType;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageTypeItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.StorageWarehouseItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseBayItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseBaysRowsItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseBaysRowsTiersItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseFunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two file methods are static and need only the Context they are given. The storage sync is an
 * instance method because its response handler uses the WarehouseFunctions helper that the
 * constructor creates.
 */
public class VolleyClient {

    private static final String TAG = "VolleyClient";
    /**
     * Base URL ends with a slash, so callers append a relative path with no leading slash; for
     * example "api/v1/storages" gives SERVER followed directly by api/v1/storages.
     */
    public static final String SERVER = "https://coordinator-server.example:61190/edc-coordinator/";
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_DELETE = "DELETE";
    private static String typeRequest = "none";
    /**
     * Static, so it is shared by every instance and replaced each time the constructor runs; the
     * storage response handler reads it when the reply arrives, so it uses whichever helper was
     * created most recently.
     */
    private static WarehouseFunctions warehouseFunctions;

    private Context context;

    /**
     * Builds a fresh WarehouseFunctions from this context and stores it in the static field, so
     * creating a second client also swaps the helper used by a sync already in flight on the
     * first.
     */
    public VolleyClient(Context context) {
        this.context = context;
        warehouseFunctions = new WarehouseFunctions(context);
    }

    /**
     * Downloads serviceName relative to SERVER and writes the raw response bytes to fileName
     * inside directoryName under the app's private files directory. When makeAuth is true the
     * stored device id and token are handed to the custom network stack rather than added to the
     * request's header map. The call returns at once; the file is written later in the response
     * callback, and failures are only logged.
     */
    public static void getFile(Context context, String serviceName, final String fileName, final String directoryName, final String type, boolean makeAuth) {
        // The custom stack carries the auth values for this download, because the headers map
        // given to the request below stays empty.
        CustomHurlStack hurlStack = new CustomHurlStack(context);
        hurlStack.setContext(context);

        // Making Volley set token and devideId in header request for get file
        final HashMap<String, String> headers = new HashMap<>();
        // With makeAuth false nothing is read from preferences, so the request goes out with no
        // device id or token set on the stack.
        if (makeAuth) {
            // Same preferences file that the other methods read, opened in private mode by its
            // resource name.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
            // The contains checks mean a missing key leaves the stack's value unset instead of
            // setting it to an empty string.
            if (sharedPreferences.contains("deviceId")) {
                hurlStack.setDeviceId(sharedPreferences.getString("deviceId", ""));
            }
            if (sharedPreferences.contains("token")) {
                hurlStack.setAuthToken(sharedPreferences.getString("token", ""));
            }
        }

        // The request delivers the whole body as one byte array to the lambda below; a failed
        // request goes to Throwable::printStackTrace and no file is created.
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, VolleyClient.SERVER + serviceName,
                response -> {
                    // A null body is skipped without logging, so no file and no message appear.
                    if (response != null) {
                        try {
                            FileOutputStream fileOutputStream = null;
                            // For example, directoryName "docs" and fileName "a.pdf" give the path
                            // files-directory/docs/a.pdf.
                            String completePath = context.getFilesDir().toString() + File.separator + directoryName;
                            File dir = new File(completePath);
                            File file = new File(completePath, fileName);
                            // mkdir creates only the last folder level, so directoryName is
                            // expected to sit directly under the files directory.
                            if (!dir.exists()) {
                                dir.mkdir();
                            }
                            // Opening the stream creates the file or truncates an existing one, so
                            // a repeated download replaces the earlier copy.
                            fileOutputStream = new FileOutputStream(file);
                            try {
                                Log.d(TAG, "Saving file.");

                                fileOutputStream.write(response); // byte-array
                            } finally {
                                // Closing in finally releases the file handle even when write
                                // throws; that exception then reaches the catch below.
                                fileOutputStream.close();
                            }

                            Log.d(TAG, "Download complete.");
                        } catch (Exception e) {
                            // Any failure while creating the folder, opening or writing the file
                            // ends here; the caller is not told.
                            Log.d(TAG, "UNABLE TO DOWNLOAD FILE");
                            e.printStackTrace();
                        }
                    }
                }, Throwable::printStackTrace, headers) {};

        // A new queue per call, built on the custom stack so the auth values set above apply to
        // this download.
        RequestQueue mRequestQueue = Volley.newRequestQueue(context, hurlStack);
        // Stops the queue's worker threads as soon as its only request finishes, whether it
        // succeeded or failed, so each call leaves no running queue behind.
        mRequestQueue.addRequestFinishedListener(finished -> mRequestQueue.stop());
        // The request is queued first, then start() runs the queue's dispatchers.
        mRequestQueue.add(request);
        mRequestQueue.start();
    }

    /**
     * Sends a GET to SERVER plus wholeName and only logs the JSON reply or the error; nothing is
     * saved. Here the device id and token are sent as explicit request headers named deviceId and
     * token.
     */
    public static void getFile2(Context context, String serviceName, final String fileName, final String directoryName, final String type, String wholeName, boolean makeAuth) {
        // Only wholeName forms the URL; for example wholeName "api/v1/x" gives SERVER followed by
        // api/v1/x.
        String url = SERVER + wholeName;

        CustomHurlStack hurlStack = new CustomHurlStack(context);
        hurlStack.setContext(context);

        // Making Volley set token and devideId in header request for get file
        String devideId = "";
        String token = "";
        // Without makeAuth both values stay empty strings, and those empty strings are still sent
        // as headers.
        if (makeAuth) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);
            if (sharedPreferences.contains("deviceId")) {
                devideId = sharedPreferences.getString("deviceId", "");
                // Writes the device id to the debug log; the token itself is not logged, only that
                // it was loaded.
                Log.d(TAG, "devideId: " + devideId);
                hurlStack.setDeviceId(devideId);
            }
            if (sharedPreferences.contains("token")) {
                token = sharedPreferences.getString("token", "");
                Log.d(TAG, "token loaded");
                hurlStack.setAuthToken(token);
            }
        }

        // Both header values are fixed here, before the request is built, so later preference
        // changes do not affect this request.
        final Map<String, String> headers = new HashMap<>();
        final Map<String, String> params = new HashMap<>();
        headers.put("deviceId", devideId);
        headers.put("token", token);

        // A null body is passed because this is a plain GET; the reply must parse as a JSON
        // object, otherwise Volley reports a parse error to the error listener.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url,
                null,
                response -> {
                    Log.d("Response", response.toString());
                }, error -> {
                    Log.d("Error.Response", String.valueOf(error));
                }) {
            // Volley calls this when it builds the HTTP request, and the map captured above is
            // returned as it stands.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers;
            }
        };

        // Its own queue, stopped by the listener below once the request finishes, as in getFile.
        RequestQueue mRequestQueue = Volley.newRequestQueue(context);
        mRequestQueue.addRequestFinishedListener(finished -> mRequestQueue.stop());
        // Add the request to the RequestQueue.
        mRequestQueue.add(request);
        mRequestQueue.start();
    }

    /**
     * Fetches storages changed since modifiedOn and upserts each storage and its nested warehouse,
     * storage type, shipment with pieces and row types, and detail entries with their warehouse,
     * bay, row, tier and shipment piece into the local database. Each entity is first checked with
     * an exists call, and the matching crud call gets 1 when it already exists (update) and 0
     * otherwise. The method returns at once; all writes happen later in the response callback.
     */
    public void getMoveWarehouse_Storages(final Context context, String modifiedOn) {

        // modifiedOn is appended as given, and only the first page of up to 75 records is asked
        // for; for modifiedOn X the URL is SERVER +
        // api/v1/storages?modifiedOn=X&pageNumber=1&recordsPerPage=75.
        String url = VolleyClient.SERVER + "api/v1/storages" + "?modifiedOn=" + modifiedOn + "&pageNumber=1&recordsPerPage=75";
        Log.d(TAG, "url: " + url);

        // The reply must be a JSON array with one object per storage; Volley delivers this
        // callback on the main thread, so every database write below runs there.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    // One try covers the whole loop, so a JSONException from any missing or
                    // mistyped field stops processing at that point; records already written stay
                    // written and the remaining ones are skipped.
                    try {
                        for (int j = 0; j < response.length(); j++) {
                            // getString, getInt and getBoolean throw when a key is absent, so
                            // every field read below is required whenever its enclosing object is
                            // processed.
                            JSONObject obj = response.getJSONObject(j);
                            //Storage Fields
                            String sId = obj.getString("EDCID");
                            String sTimestamp = obj.getString("Timestamp");
                            String sModifiedOn = obj.getString("ModifiedOn");
                            int sNumDay = obj.getInt("NumDays");
                            int sPiecesQty = obj.getInt("PiecesQty");
                            // getInt truncates decimals and parses numeric strings; for example
                            // GrossWt 12.7 is stored as 12.
                            int sGrossWt = obj.getInt("GrossWt");
                            int sTareWt = obj.getInt("TareWt");
                            int sNetWt = obj.getInt("NetWt");
                            String sNotes = obj.getString("Notes");
                            boolean sDeleted = obj.getBoolean("Deleted");
                            String sDate = obj.getString("Date");
                            String sTransactionType = obj.getString("TransactionType");
                            // Trimmed once here because this value is copied into every detail
                            // entry and passed to each detail child crud call below.
                            sTransactionType = sTransactionType.trim();

                            Log.d(TAG, "edcid: " + sId);

                            //Check if Storage exits in Local Database
                            boolean existS = warehouseFunctions.existsWarehouseStorage(sId);

                            //Save warehouse storage data into database
                            StorageItem storage = new StorageItem();
                            // The local storage row takes the server's EDCID as its id, which is
                            // what the exists check above matched on.
                            storage.setId(sId);
                            storage.setTimestamp(sTimestamp);
                            storage.setModifiedOn(sModifiedOn);
                            storage.setNumDay(sNumDay);
                            storage.setPiecesQty(sPiecesQty);
                            storage.setGrossWt(sGrossWt);
                            storage.setTareWt(sTareWt);
                            storage.setNetWt(sNetWt);
                            storage.setNotes(sNotes);
                            storage.setDate(sDate);
                            storage.setTransactionType(sTransactionType);
                            // Booleans are stored as 1 or 0 throughout this method; for example
                            // Deleted true becomes 1.
                            storage.setDeleted(sDeleted ? 1 : 0);

                            // If Exists storage save with update
                            warehouseFunctions.crudWarehouseStorage(storage, existS ? 1 : 0);

                            //Storage Warehouse
                            JSONObject objWarehouse = obj.getJSONObject("Warehouse");
                            // getJSONObject throws if Warehouse is missing or null; an empty
                            // object {} passes that and is skipped by this length check.
                            if (objWarehouse.length() > 0) {
                                String whId = objWarehouse.getString("EDCID");
                                String whTimestamp = objWarehouse.getString("Timestamp");
                                String whModifiedOn = objWarehouse.getString("ModifiedOn");
                                String whName = objWarehouse.getString("Name");
                                boolean whDeleted = objWarehouse.getBoolean("Deleted");
                                String whParent = objWarehouse.getString("Parent");

                                // Matched by storage id together with warehouse id, so the same
                                // warehouse under two storages is kept as two linked records.
                                boolean existsWh = warehouseFunctions.existsStorageWarehouse(sId, whId);

                                //Save storage warehouse data into Database
                                StorageWarehouseItem storageWarehouse = new StorageWarehouseItem();
                                storageWarehouse.setId(whId);
                                // The storage id links this warehouse record to the storage saved
                                // above.
                                storageWarehouse.setStorageId(sId);
                                storageWarehouse.setTimestamp(whTimestamp);
                                storageWarehouse.setModifiedOn(whModifiedOn);
                                storageWarehouse.setName(whName);
                                storageWarehouse.setDeleted(whDeleted ? 1 : 0);
                                storageWarehouse.setParent(whParent);

                                // If Exists storage warehouse save with update
                                warehouseFunctions.crudStorageWarehouse(storageWarehouse, existsWh ? 1 : 0);
                            }

                            //Storage Type
                            JSONObject objStype = obj.getJSONObject("StorageType");
                            // Same pattern as the warehouse: the key must be present, and an empty
                            // object is skipped.
                            if (objStype.length() > 0) {
                                String stId = objStype.getString("EDCID");
                                String stTimestamp = objStype.getString("Timestamp");
                                String stModifiedOn = objStype.getString("ModifiedOn");
                                String stName = objStype.getString("Name");
                                boolean stDeleted = objStype.getBoolean("Deleted");

                                // Matched by the type id together with the owning storage id.
                                boolean existsSt = warehouseFunctions.existsStorageType(stId, sId);

                                //Save storage type into Database
                                StorageTypeItem storageType = new StorageTypeItem();
                                storageType.setId(stId);
                                storageType.setTimestamp(stTimestamp);
                                storageType.setModifiedOn(stModifiedOn);
                                storageType.setName(stName);
                                storageType.setStorageId(sId);
                                storageType.setDeleted(stDeleted ? 1 : 0);

                                // If exists storage Type save with update
                                warehouseFunctions.crudStorageType(storageType, existsSt ? 1 : 0);
                            }

                            //Storage Shipment
                            JSONObject objShipment = obj.getJSONObject("Shipment");
                            // Shipment must be present; when it is an empty object the shipment
                            // and its pieces are skipped, but the Detail array below is still
                            // read.
                            if (objShipment.length() > 0) {
                                String sId2 = objShipment.getString("EDCID");
                                String sTimestamp2 = objShipment.getString("Timestamp");
                                String sModifiedOn2 = objShipment.getString("ModifiedOn");
                                String sReference = objShipment.getString("Reference");
                                String fullName = objShipment.getString("FullName");
                                int sBookedWeight = objShipment.getInt("BookedWeight");
                                String sPickupAddress1 = objShipment.getString("PickupAddress1");
                                String sPickupAddress2 = objShipment.getString("PickupAddress2");
                                String sDeliveryAddress1 = objShipment.getString("DeliveryAddress1");
                                String sDeliveryAddress2 = objShipment.getString("DeliveryAddress2");
                                String sPickupCity = objShipment.getString("PickupCity");
                                String sDeliveryCity = objShipment.getString("DeliveryCity");
                                String sPickupCounty = objShipment.getString("PickupCounty");
                                String sDeliveryCounty = objShipment.getString("DeliveryCounty");
                                String sPickupCountry = objShipment.getString("PickupCountry");
                                String sDeliveryCountry = objShipment.getString("DeliveryCountry");
                                String sPickupZip = objShipment.getString("PickupZip");
                                String sDeliveryZip = objShipment.getString("DeliveryZip");
                                String sPickupState = objShipment.getString("PickupState");
                                String sDeliveryState = objShipment.getString("DeliveryState");
                                String sType = objShipment.getString("Type");
                                boolean sIsDomestic = objShipment.getBoolean("IsDomestic");
                                String sCodeOfService = objShipment.getString("CodeOfService");

                                // Matched by shipment id together with storage id, and the
                                // shipment is linked to the storage through setStorageId below.
                                boolean existsSh = warehouseFunctions.existsStorageShipment(sId2, sId);

                                //Save Storage Shipments Data into database
                                StorageShipment storageShipment = new StorageShipment();
                                storageShipment.setId(sId2);
                                storageShipment.setStorageId(sId);
                                storageShipment.setTimestamp(sTimestamp2);
                                storageShipment.setModifiedOn(sModifiedOn2);
                                storageShipment.setReference(sReference);
                                storageShipment.setFullname(fullName);
                                storageShipment.setBookedWeight(sBookedWeight);
                                storageShipment.setPickupAddress1(sPickupAddress1);
                                storageShipment.setPickupAddress2(sPickupAddress2);
                                storageShipment.setDeliveryAddress1(sDeliveryAddress1);
                                storageShipment.setDeliveryAddress2(sDeliveryAddress2);
                                storageShipment.setPickupCity(sPickupCity);
                                storageShipment.setDeliveryCity(sDeliveryCity);
                                storageShipment.setPickupCounty(sPickupCounty);
                                storageShipment.setDeliveryCounty(sDeliveryCounty);
                                storageShipment.setPickupCountry(sPickupCountry);
                                storageShipment.setDeliveryCountry(sDeliveryCountry);
                                storageShipment.setPickupZip(sPickupZip);
                                storageShipment.setDeliveryZip(sDeliveryZip);
                                storageShipment.setPickupState(sPickupState);
                                storageShipment.setDeliveryState(sDeliveryState);
                                storageShipment.setType(sType);
                                // IsDomestic becomes 1 or 0 like the deleted flags.
                                storageShipment.setIsDomestic(sIsDomestic ? 1 : 0);
                                storageShipment.setCodeOfService(sCodeOfService);

                                // If Exists storage shipment save with update
                                warehouseFunctions.crudStorageShipment(storageShipment, existsSh ? 1 : 0);

                                //Storage Shipment Pieces
                                JSONArray arrayPieces = objShipment.getJSONArray("Pieces");
                                // Pieces must be present inside a non-empty shipment; an empty
                                // array writes nothing.
                                if (arrayPieces.length() > 0) {
                                    for (int i2 = 0; i2 < arrayPieces.length(); i2++) {
                                        JSONObject pieces = arrayPieces.getJSONObject(i2);
                                        String piId = pieces.getString("EDCID");
                                        String piTimestamp = pieces.getString("Timestamp");
                                        String piModifiedOn = pieces.getString("ModifiedOn");
                                        String piItemNum = pieces.getString("ItemNum");
                                        String piItemDescription = pieces.getString("ItemDescription");
                                        String piItemCondition = pieces.getString("ItemCondition");
                                        String piSealNum = pieces.getString("SealNum");
                                        String piVaultNum = pieces.getString("VaultNum");
                                        int piGrossWt = pieces.getInt("GrossWt");
                                        int piTareWt = pieces.getInt("TareWt");
                                        int piNetWt = pieces.getInt("NetWt");
                                        String piDimensions = pieces.getString("Dimensions");
                                        int piCube = pieces.getInt("Cube");
                                        boolean piDeleted = pieces.getBoolean("Deleted");

                                        // Each piece is matched by its own id together with the
                                        // shipment id sId2.
                                        boolean existsPi = warehouseFunctions.existsStorageShipmentPieces(piId, sId2);

                                        //Save storage shipment Pieces into Database
                                        StorageShipmentPieces storageShipmentPieces = new StorageShipmentPieces();
                                        storageShipmentPieces.setId(piId);
                                        // Links the piece to the shipment saved just above, not to
                                        // the storage.
                                        storageShipmentPieces.setWshipmentId(sId2);
                                        storageShipmentPieces.setTimestamp(piTimestamp);
                                        storageShipmentPieces.setModifiedOn(piModifiedOn);
                                        storageShipmentPieces.setItemNum(piItemNum);
                                        storageShipmentPieces.setItemDescription(piItemDescription);
                                        storageShipmentPieces.setItemCondition(piItemCondition);
                                        storageShipmentPieces.setSealNum(piSealNum);
                                        storageShipmentPieces.setVaultNum(piVaultNum);
                                        storageShipmentPieces.setGrossWt(piGrossWt);
                                        storageShipmentPieces.setTareWt(piTareWt);
                                        storageShipmentPieces.setNetWt(piNetWt);
                                        storageShipmentPieces.setDimensions(piDimensions);
                                        storageShipmentPieces.setCube(piCube);
                                        storageShipmentPieces.setDeleted(piDeleted ? 1 : 0);

                                        // If exists storage shipment pieces save with update
                                        warehouseFunctions.crudStorageShipmentPieces(storageShipmentPieces, existsPi ? 1 : 0);

                                        //Storage Shipment Row Type
                                        JSONObject objRowType = pieces.getJSONObject("RowType");
                                        // RowType must be present on each piece; an empty object
                                        // is skipped.
                                        if (objRowType.length() > 0) {
                                            String rId = objRowType.getString("EDCID");
                                            String rTimestamp = objRowType.getString("Timestamp");
                                            String rModifiedOn = objRowType.getString("ModifiedOn");
                                            String rName = objRowType.getString("Name");
                                            boolean rDeleted = objRowType.getBoolean("Deleted");

                                            // Matched by row type id together with the piece id.
                                            boolean existsRt = warehouseFunctions.existsStorageShipmentPieceRowType(rId, piId);

                                            StorageShipmentRowType spieceRT = new StorageShipmentRowType();
                                            spieceRT.setId(rId);
                                            spieceRT.setTimestamp(rTimestamp);
                                            spieceRT.setModifiedOn(rModifiedOn);
                                            spieceRT.setName(rName);
                                            spieceRT.setDeleted(rDeleted ? 1 : 0);

                                            // The row type object carries no owner, so the piece
                                            // id is passed to the crud call to link them.
                                            warehouseFunctions.crudStorageShipmentPieceRowType(spieceRT, piId, existsRt ? 1 : 0);
                                        }
                                    }
                                }
                            }

                            // Detail must be present on every storage even when Shipment was
                            // empty; getJSONArray throws otherwise and ends the sync.
                            JSONArray arrayDetail = obj.getJSONArray("Detail");
                            if (arrayDetail.length() > 0) {
                                for (int k = 0; k < arrayDetail.length(); k++) {
                                    JSONObject objDetail = arrayDetail.getJSONObject(k);
                                    // Each detail entry is saved with the storage id and the
                                    // trimmed transaction type from its parent storage.
                                    String sdId = objDetail.getString("EDCID");
                                    String sdTimestamp = objDetail.getString("Timestamp");
                                    String sdModifiedOn = objDetail.getString("ModifiedOn");
                                    boolean sdDeleted = objDetail.getBoolean("Deleted");

                                    //Save Detail storage into database
                                    StorageDetailItem detail = new StorageDetailItem();
                                    detail.setId(sdId);
                                    detail.setTimestamp(sdTimestamp);
                                    detail.setModifiedOn(sdModifiedOn);
                                    detail.setDeleted(sdDeleted ? 1 : 0);
                                    detail.setStorageId(sId);
                                    detail.setTransactionType(sTransactionType);

                                    //Verify if already exits storage detail into database
                                    boolean existsSD = warehouseFunctions.existsStorageShipmentDetail(detail);

                                    //If exists storage detail into database save with update
                                    warehouseFunctions.crudStorageShipmentDetail(detail, "stored", existsSD ? 1 : 0);

                                    //Storage Detail Warehouse
                                    JSONObject objDetailWarehouse = objDetail.getJSONObject("Warehouse");
                                    // Unlike Row and Tier below there is no has("EDCID") guard, so
                                    // a non-empty Warehouse object without EDCID throws and ends
                                    // the sync.
                                    if (objDetailWarehouse.length() > 0) {
                                        String whId = objDetailWarehouse.getString("EDCID");
                                        String whTimestamp = objDetailWarehouse.getString("Timestamp");
                                        String whModifiedOn = objDetailWarehouse.getString("ModifiedOn");
                                        String whName = objDetailWarehouse.getString("Name");
                                        boolean whDeleted = objDetailWarehouse.getBoolean("Deleted");
                                        String whParent = objDetailWarehouse.getString("Parent");

                                        // This warehouse object has no storage id set; it is tied
                                        // to the detail through sdId in the calls below, along
                                        // with the transaction type and "stored".
                                        StorageWarehouseItem detailWarehouse = new StorageWarehouseItem();
                                        detailWarehouse.setId(whId);
                                        detailWarehouse.setTimestamp(whTimestamp);
                                        detailWarehouse.setModifiedOn(whModifiedOn);
                                        detailWarehouse.setName(whName);
                                        detailWarehouse.setParent(whParent);
                                        detailWarehouse.setDeleted(whDeleted ? 1 : 0);

                                        //Verify if already exits detail warehouse into database
                                        boolean existsSDW = warehouseFunctions.existsStorageShipmentDetailWarehouse(detailWarehouse, sdId);

                                        //If exits detail warehouse into database save with update
                                        warehouseFunctions.crudStorageShipmentDetailWarehouse(detailWarehouse, sdId, sTransactionType, "stored", existsSDW ? 1 : 0);
                                    }

                                    //Storage Detail Bay
                                    JSONObject objDetailBay = objDetail.getJSONObject("Bay");
                                    // Same rule as the detail warehouse: a non-empty Bay must
                                    // carry every field read below.
                                    if (objDetailBay.length() > 0) {
                                        String bId = objDetailBay.getString("EDCID");
                                        String bTimestamp = objDetailBay.getString("Timestamp");
                                        String bModifiedOn = objDetailBay.getString("ModifiedOn");
                                        String bName = objDetailBay.getString("Name");
                                        boolean bDeleted = objDetailBay.getBoolean("Deleted");
                                        String bParent = objDetailBay.getString("Parent");

                                        // Linked to the detail entry by sdId in the exists and
                                        // crud calls rather than through a field on the item.
                                        WarehouseBayItem detailBay = new WarehouseBayItem();
                                        detailBay.setEDCID(bId);
                                        detailBay.setTimestamp(bTimestamp);
                                        detailBay.setModifiedOn(bModifiedOn);
                                        detailBay.setName(bName);
                                        detailBay.setParent(bParent);
                                        detailBay.setDeleted(bDeleted ? 1 : 0);

                                        //Verify if already exists bay into database
                                        boolean existsSDB = warehouseFunctions.existsStorageShipmentDetailBay(detailBay, sdId);

                                        //if exists storage detail bay into database save with update
                                        warehouseFunctions.crudStorageShipmentDetailBay(detailBay, sdId, sTransactionType, "stored", existsSDB ? 1 : 0);
                                    }

                                    //Storage Detail Row
                                    JSONObject objDetailRow = objDetail.getJSONObject("Row");
                                    // The extra has("EDCID") check means a non-empty Row object
                                    // lacking EDCID is skipped instead of throwing; when EDCID is
                                    // present, the other fields are still required.
                                    if (objDetailRow.length() > 0 && objDetailRow.has("EDCID")) {
                                        String rId = objDetailRow.getString("EDCID");
                                        String rTimestamp = objDetailRow.getString("Timestamp");
                                        String rModifiedOn = objDetailRow.getString("ModifiedOn");
                                        String rName = objDetailRow.getString("Name");
                                        boolean rDeleted = objDetailRow.getBoolean("Deleted");
                                        String rParent = objDetailRow.getString("Parent");
                                        // Capacity is read with getInt, so a decimal value is
                                        // truncated.
                                        int rCapacity = objDetailRow.getInt("Capacity");

                                        WarehouseBaysRowsItem detailRow = new WarehouseBaysRowsItem();
                                        detailRow.setEDCID(rId);
                                        detailRow.setTimestamp(rTimestamp);
                                        detailRow.setModifiedOn(rModifiedOn);
                                        detailRow.setName(rName);
                                        detailRow.setParent(rParent);
                                        detailRow.setCapacity(rCapacity);
                                        detailRow.setDeleted(rDeleted ? 1 : 0);

                                        //Verify it exists storage detail row into database
                                        boolean existsSDR = warehouseFunctions.existsStorageShipmentDetailRow(detailRow, sdId);

                                        //If exists detail row into database save with update
                                        warehouseFunctions.crudStorageShipmentDetailRow(detailRow, sdId, sTransactionType, "stored", existsSDR ? 1 : 0);
                                    }

                                    //Storage Detail Tier
                                    JSONObject objDetailTier = objDetail.getJSONObject("Tier");
                                    // Same guard as Row: without EDCID the tier is skipped, with
                                    // it every field below is required.
                                    if (objDetailTier.length() > 0 && objDetailTier.has("EDCID")) {
                                        String tId = objDetailTier.getString("EDCID");
                                        String tTimestamp = objDetailTier.getString("Timestamp");
                                        String tModifiedOn = objDetailTier.getString("ModifiedOn");
                                        String tName = objDetailTier.getString("Name");
                                        boolean tDeleted = objDetailTier.getBoolean("Deleted");
                                        String tParent = objDetailTier.getString("Parent");

                                        WarehouseBaysRowsTiersItem detailTier = new WarehouseBaysRowsTiersItem();
                                        detailTier.setEdcid(tId);
                                        detailTier.setTimestamp(tTimestamp);
                                        detailTier.setModifiedOn(tModifiedOn);
                                        detailTier.setName(tName);
                                        detailTier.setParent(tParent);
                                        detailTier.setDeleted(tDeleted ? 1 : 0);

                                        //Verify it exists storage detail tier into database
                                        boolean existsSDT = warehouseFunctions.existsStorageShipmentDetailTier(detailTier, sdId);

                                        //If exists detail tier into database save with update
                                        warehouseFunctions.crudStorageShipmentDetailTier(detailTier, sdId, sTransactionType, "stored", existsSDT ? 1 : 0);
                                    }

                                    //Storage Detail Shipment Piece
                                    JSONObject objDetailShipmentPiece = objDetail.getJSONObject("ShipmentPiece");
                                    // A non-empty ShipmentPiece has no EDCID guard, so every field
                                    // read below, including its RowType, must be present.
                                    if (objDetailShipmentPiece.length() > 0) {
                                        String spId = objDetailShipmentPiece.getString("EDCID");
                                        String spTimestamp = objDetailShipmentPiece.getString("Timestamp");
                                        String spModifiedOn = objDetailShipmentPiece.getString("ModifiedOn");
                                        String spItemNum = objDetailShipmentPiece.getString("ItemNum");
                                        String spItemDescription = objDetailShipmentPiece.getString("ItemDescription");
                                        String spItemCondition = objDetailShipmentPiece.getString("ItemCondition");
                                        String spSealNum = objDetailShipmentPiece.getString("SealNum");
                                        String spVaultNum = objDetailShipmentPiece.getString("VaultNum");
                                        int spGrossWt = objDetailShipmentPiece.getInt("GrossWt");
                                        int spTareWt = objDetailShipmentPiece.getInt("TareWt");
                                        int spNetWt = objDetailShipmentPiece.getInt("NetWt");
                                        int spCube = objDetailShipmentPiece.getInt("Cube");
                                        String spDimensions = objDetailShipmentPiece.getString("Dimensions");
                                        boolean spDeleted = objDetailShipmentPiece.getBoolean("Deleted");

                                        // Reuses the piece type but sets no shipment id; this copy
                                        // is tied to the detail entry through sdId instead.
                                        StorageShipmentPieces detailShipmentPiece = new StorageShipmentPieces();
                                        detailShipmentPiece.setId(spId);
                                        detailShipmentPiece.setTimestamp(spTimestamp);
                                        detailShipmentPiece.setModifiedOn(spModifiedOn);
                                        detailShipmentPiece.setItemNum(spItemNum);
                                        detailShipmentPiece.setItemDescription(spItemDescription);
                                        detailShipmentPiece.setItemCondition(spItemCondition);
                                        detailShipmentPiece.setSealNum(spSealNum);
                                        detailShipmentPiece.setVaultNum(spVaultNum);
                                        detailShipmentPiece.setGrossWt(spGrossWt);
                                        detailShipmentPiece.setTareWt(spTareWt);
                                        detailShipmentPiece.setNetWt(spNetWt);
                                        detailShipmentPiece.setCube(spCube);
                                        detailShipmentPiece.setDimensions(spDimensions);
                                        detailShipmentPiece.setDeleted(spDeleted ? 1 : 0);

                                        //Verify it exists storage detail shipment into database
                                        boolean existsSDSP = warehouseFunctions.existsStorageShipmentDetailPieces(detailShipmentPiece, sdId);

                                        //Save storage shipment pieces into database
                                        warehouseFunctions.crudStorageShipmentDetailPieces(detailShipmentPiece, sdId, sTransactionType, "stored", existsSDSP ? 1 : 0);

                                        //Storage Detail Shipment Piece RowType
                                        JSONObject objDetailShipmentPieceRowType = objDetailShipmentPiece.getJSONObject("RowType");
                                        // The nested RowType is linked to this detail piece by its
                                        // id spId, passed separately because the row type item has
                                        // no owner field.
                                        if (objDetailShipmentPieceRowType.length() > 0) {
                                            String rId = objDetailShipmentPieceRowType.getString("EDCID");
                                            String rTimestamp = objDetailShipmentPieceRowType.getString("Timestamp");
                                            String rModifiedOn = objDetailShipmentPieceRowType.getString("ModifiedOn");
                                            String rName = objDetailShipmentPieceRowType.getString("Name");
                                            boolean rDeleted = objDetailShipmentPieceRowType.getBoolean("Deleted");

                                            StorageShipmentRowType detailShipmentPieceRowType = new StorageShipmentRowType();
                                            detailShipmentPieceRowType.setId(rId);
                                            detailShipmentPieceRowType.setTimestamp(rTimestamp);
                                            detailShipmentPieceRowType.setModifiedOn(rModifiedOn);
                                            detailShipmentPieceRowType.setName(rName);
                                            detailShipmentPieceRowType.setDeleted(rDeleted ? 1 : 0);

                                            //Verify it exists storage detail shipment row type into database
                                            boolean existsSDSPRY = warehouseFunctions.existsStorageShipmentDetailPiecesRowType(detailShipmentPieceRowType, spId);

                                            //Save storage row type into database
                                            warehouseFunctions.crudStorageShipmentDetailPiecesRowType(detailShipmentPieceRowType, spId, existsSDSPRY ? 1 : 0);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Only the stack trace is printed; the caller is not told, and entries
                        // processed before the failure remain in the database.
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace) {
            //Passing some request headers
            @Override
            public Map<String, String> getHeaders() {
                // Read from preferences each time Volley asks for headers, so the values current
                // when the request is sent are used; a missing key sends an empty string.
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_preferences_filename), Context.MODE_PRIVATE);

                Map<String, String> headers = new HashMap<>();
                headers.put("deviceId", sharedPreferences.getString("deviceId", ""));
                // The header is named authToken here, while its value comes from the token
                // preference key.
                headers.put("authToken", sharedPreferences.getString("token", ""));
                return headers;
            }
        };

        // Initial timeout of 20000 ms with Volley's default retry count and backoff multiplier;
        // with the library defaults of one retry and multiplier 1, a timed-out first try is
        // retried once with 20000 + 20000 × 1 = 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // A fresh queue for this one request, like the file methods.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // Stops the queue once the request finishes, after the response handler above has been
        // given the reply.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        // Add the request to the RequestQueue.
        requestQueue.add(request);
        // Starts the queue's dispatchers once the request has been added.
        requestQueue.start();


    }

}
