package com.zalvevel.movecoordinator;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.zalvevel.movecoordinator.utilities.Util;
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
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseLabelsItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseRowTypeItem;
import com.zalvevel.movecoordinator.utilities.warehouse_functions.WarehouseStorageTypesItem;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main menu screen. It hosts the LoadWarehouse task, which fills the local warehouse tables from
 * the web service and records when that last completed.
 */
public class MainMenuActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Preferences editor. LoadWarehouse stores the time of the last completed synchronization
     * under "synchronizeWarehouse". It must be assigned before the task runs, because the task
     * uses it without a null check.
     */
    private SharedPreferences.Editor editor;
    /**
     * Local database access for every warehouse table. The task calls it from its background
     * thread, so it must be set before the task starts.
     */
    private WarehouseFunctions warehouseFunctions;

    // Downloads the warehouse catalogs and storages and mirrors them into the local database.
    private class LoadWarehouse extends AsyncTask<Void, String, Void> {
        /**
         * Passed only to the warehouse and storages requests. Labels, row types and storage types
         * are always requested without it.
         */
        private String lastUpdate;

        /**
         * Runs off the main thread, where Android requires network calls to be made. Progress
         * texts reach the main thread through publishProgress.
         */
        @Override
        protected Void doInBackground(Void... voids) {

            // All five top-level downloads finish before anything is written locally. A null
            // result only skips its own section below. The other sections still run, and the sync
            // time is still stored.
            publishProgress("Downloading data...");
            // MainMenuActivity.this is the context for every request, so the task keeps the
            // activity referenced until it finishes.
            JSONArray moveWarehouse = RestFulClient.getMoveWarehouse(MainMenuActivity.this, this.lastUpdate);
            // Labels, row types and storage types are fetched in full on every run.
            JSONArray moveWarehouseLabels = RestFulClient.getMoveWarehouse_labels(MainMenuActivity.this);
            JSONArray moveWarehouseRowTypes = RestFulClient.getMoveWarehouse_RowTypes(MainMenuActivity.this);
            JSONArray moveWarehouseStorageTypes = RestFulClient.getMoveWarehouse_StorageTypes(MainMenuActivity.this);
            // Storages are fetched with a single call using these fixed arguments. No further
            // calls follow, so only what this call returns is synchronized.
            JSONArray moveWarehouseStorages = RestFulClient.getMoveWarehouse_Storages(MainMenuActivity.this, this.lastUpdate, 1, 75);

            // One try covers every section. A missing key or a wrongly typed value throws
            // JSONException and abandons the rest. Records written so far stay in the database,
            // and the sync time at the end is not stored.
            try {
                this.publishProgress("Synchronizing label...");
                // Labels use a lowercase "id" key and carry only an alias. They have no Deleted
                // flag.
                if (moveWarehouseLabels != null) {
                    for (int i = 0; i < moveWarehouseLabels.length(); i++) {
                        JSONObject label = moveWarehouseLabels.getJSONObject(i);

                        String id = label.getString("id");
                        String alias = label.getString("Alias");
                        // Every record follows the same pattern. First look up whether its id is
                        // stored locally. Then pass 1 to the crud call if it is, and 0 if it is
                        // not. The lookup and the write are separate calls, so the flag reflects
                        // the table as it was at lookup time.
                        boolean exists = warehouseFunctions.existsWarehouseLabel(id);
                        WarehouseLabelsItem labelItem = new WarehouseLabelsItem();
                        labelItem.setId(id);
                        labelItem.setAlias(alias);

                        warehouseFunctions.crudWarehouseLabels(labelItem, exists ? 1 : 0);
                    }
                }

                // This message covers both row types and storage types. Storage types have no
                // message of their own.
                this.publishProgress("Synchronizing catalog...");
                if (moveWarehouseRowTypes != null) {
                    for (int i = 0; i < moveWarehouseRowTypes.length(); i++) {
                        JSONObject moveWarehouseRow = moveWarehouseRowTypes.getJSONObject(i);

                        // getString on a JSON null returns the text "null" instead of throwing, so
                        // null timestamps, names or parents are stored as that text. A missing key
                        // still throws.
                        String edcid = moveWarehouseRow.getString("EDCID");
                        String timestamp = moveWarehouseRow.getString("Timestamp");
                        String modifeidOn = moveWarehouseRow.getString("ModifiedOn");
                        String name = moveWarehouseRow.getString("Name");
                        // Deleted is kept as a 1/0 column and the record still goes through the
                        // crud call. getBoolean throws on a missing or null value, which ends the
                        // whole sync.
                        boolean deleted = moveWarehouseRow.getBoolean("Deleted");
                        boolean exists = warehouseFunctions.existsWarehouseRowTypes(edcid);

                        WarehouseRowTypeItem warehouseRowTypeItem = new WarehouseRowTypeItem();
                        warehouseRowTypeItem.setEdcid(edcid);
                        warehouseRowTypeItem.setTimestamp(timestamp);
                        warehouseRowTypeItem.setModifiedOn(modifeidOn);
                        warehouseRowTypeItem.setName(name);
                        warehouseRowTypeItem.setDeleted(deleted ? 1 : 0);

                        warehouseFunctions.crudWarehouseRowTypes(warehouseRowTypeItem, (exists ? 1 : 0));
                    }
                }

                if (moveWarehouseStorageTypes != null) {
                    for (int i = 0; i < moveWarehouseStorageTypes.length(); i++) {
                        JSONObject moveWarehouseStorageType = moveWarehouseStorageTypes.getJSONObject(i);

                        String edcid = moveWarehouseStorageType.getString("EDCID");
                        String timestamp = moveWarehouseStorageType.getString("Timestamp");
                        String modifeidOn = moveWarehouseStorageType.getString("ModifiedOn");
                        String name = moveWarehouseStorageType.getString("Name");
                        boolean deleted = moveWarehouseStorageType.getBoolean("Deleted");
                        boolean exists = warehouseFunctions.existsWarehouseStorageType(edcid);

                        WarehouseStorageTypesItem warehouseStorageTypesItem = new WarehouseStorageTypesItem();
                        warehouseStorageTypesItem.setEdcid(edcid);
                        warehouseStorageTypesItem.setTimestamp(timestamp);
                        warehouseStorageTypesItem.setModifiedOn(modifeidOn);
                        warehouseStorageTypesItem.setName(name);
                        warehouseStorageTypesItem.setDeleted(deleted ? 1 : 0);

                        warehouseFunctions.crudWarehouseStorageType(warehouseStorageTypesItem, (exists ? 1 : 0));
                    }
                }


                this.publishProgress("Synchronizing warehouses...");
                // For each warehouse its bays are fetched, for each bay its rows, and for each row
                // its tiers, with one request per parent. Example: 2 warehouses with 3 bays each
                // and 4 rows per bay cost 2 + 6 + 24 = 32 extra requests.
                if (moveWarehouse != null) {
                    for (int i = 0; i < moveWarehouse.length(); i++) {
                        JSONObject moveWarehouseElement = moveWarehouse.getJSONObject(i);

                        String edcid = moveWarehouseElement.getString("EDCID");
                        String timestamp = moveWarehouseElement.getString("Timestamp");
                        String modifeidOn = moveWarehouseElement.getString("ModifiedOn");
                        String name = moveWarehouseElement.getString("Name");
                        int deleted = moveWarehouseElement.getBoolean("Deleted") ? 1 : 0;
                        String parent = moveWarehouseElement.getString("Parent");

                        WarehouseItem warehouseItem = new WarehouseItem();
                        warehouseItem.setEdcid(edcid);
                        warehouseItem.setTimestamp(timestamp);
                        warehouseItem.setModifiedOn(modifeidOn);
                        warehouseItem.setName(name);
                        warehouseItem.setParent(parent);
                        warehouseItem.setDeleted(deleted);

                        boolean exists = warehouseFunctions.existsWarehouse(edcid);

                        // The warehouse is written before its bays are requested, so a failure
                        // deeper in its tree still leaves the warehouse stored.
                        warehouseFunctions.crudWarehouse(warehouseItem, (exists ? 1 : 0));

                        // Requested for every warehouse in the response, including those flagged
                        // as deleted.
                        JSONArray moveWarehouseBay = RestFulClient.getMoveWarehouse_Bay(MainMenuActivity.this, edcid);
                        if (moveWarehouseBay != null) {
                            for (int j = 0; j < moveWarehouseBay.length(); j++) {
                                JSONObject moveWarehouseBayElement = moveWarehouseBay.getJSONObject(j);

                                String edcidBay = moveWarehouseBayElement.getString("EDCID");
                                String timestampBay = moveWarehouseBayElement.getString("Timestamp");
                                String modifeidOnBay = moveWarehouseBayElement.getString("ModifiedOn");
                                String nameBay = moveWarehouseBayElement.getString("Name");
                                int deletedBay = moveWarehouseBayElement.getBoolean("Deleted") ? 1 : 0;
                                String parentBay = moveWarehouseBayElement.getString("Parent");

                                WarehouseBayItem warehouseBayItem = new WarehouseBayItem();
                                warehouseBayItem.setEDCID(edcidBay);
                                warehouseBayItem.setTimestamp(timestampBay);
                                warehouseBayItem.setModifiedOn(modifeidOnBay);
                                warehouseBayItem.setName(nameBay);
                                warehouseBayItem.setParent(parentBay);
                                warehouseBayItem.setDeleted(deletedBay);
                                // The warehouse id comes from the enclosing loop, not from the
                                // bay's Parent field; both are stored.
                                warehouseBayItem.setWarehouseId(edcid);

                                boolean existsBay = warehouseFunctions.existsWarehouseBay(edcidBay);

                                warehouseFunctions.crudWarehouseBay(warehouseBayItem, (existsBay ? 1 : 0));

                                JSONArray moveWarehouseBayRow = RestFulClient.getMoveWarehouse_Bay_Row(MainMenuActivity.this, edcid, edcidBay);
                                if (moveWarehouseBayRow != null) {
                                    for (int k = 0; k < moveWarehouseBayRow.length(); k++) {
                                        JSONObject moveWarehouseBayRowElement = moveWarehouseBayRow.getJSONObject(k);


                                        String edcidBayRow = moveWarehouseBayRowElement.getString("EDCID");
                                        String timestampBayRow = moveWarehouseBayRowElement.getString("Timestamp");
                                        String modifeidOnBayRow = moveWarehouseBayRowElement.getString("ModifiedOn");
                                        String nameBayRow = moveWarehouseBayRowElement.getString("Name");
                                        int deletedBayRow = moveWarehouseBayRowElement.getBoolean("Deleted") ? 1 : 0;
                                        String parentBayRow = moveWarehouseBayRowElement.getString("Parent");
                                        // getInt truncates a fractional number, so a capacity of
                                        // 12.7 is stored as 12. A missing or null Capacity throws.
                                        int capacityBayRow = moveWarehouseBayRowElement.getInt("Capacity");

                                        WarehouseBaysRowsItem warehouseBaysRowsItem = new WarehouseBaysRowsItem();
                                        warehouseBaysRowsItem.setEDCID(edcidBayRow);
                                        warehouseBaysRowsItem.setTimestamp(timestampBayRow);
                                        warehouseBaysRowsItem.setModifiedOn(modifeidOnBayRow);
                                        warehouseBaysRowsItem.setName(nameBayRow);
                                        warehouseBaysRowsItem.setParent(parentBayRow);
                                        warehouseBaysRowsItem.setDeleted(deletedBayRow);
                                        // Warehouse and bay ids come from the enclosing loops, not
                                        // from the payload.
                                        warehouseBaysRowsItem.setWarehouseId(edcid);
                                        warehouseBaysRowsItem.setBayId(edcidBay);
                                        warehouseBaysRowsItem.setCapacity(capacityBayRow);

                                        boolean existsBayRow = warehouseFunctions.existsWarehouseBayRow(edcidBayRow);

                                        warehouseFunctions.crudWarehouseBayRow(warehouseBaysRowsItem, (existsBayRow ? 1 : 0));

                                        // The tier request needs the full path of warehouse, bay
                                        // and row ids.
                                        JSONArray moveWarehouseBayRowTiers = RestFulClient.getMoveWarehouse_Bay_Row_Tiers(MainMenuActivity.this, edcid, edcidBay, edcidBayRow);
                                        if (moveWarehouseBayRowTiers != null) {
                                            for (int l = 0; l < moveWarehouseBayRowTiers.length(); l++) {
                                                JSONObject moveWarehouseBayRowTiersElement = moveWarehouseBayRowTiers.getJSONObject(l);

                                                String edcidBayRowTiers = moveWarehouseBayRowTiersElement.getString("EDCID");
                                                String timestampBayRowTiers = moveWarehouseBayRowTiersElement.getString("Timestamp");
                                                String modifeidOnBayRowTiers = moveWarehouseBayRowTiersElement.getString("ModifiedOn");
                                                String nameBayRowTiers = moveWarehouseBayRowTiersElement.getString("Name");
                                                int deletedBayRowTiers = moveWarehouseBayRowTiersElement.getBoolean("Deleted") ? 1 : 0;
                                                String parentBayRowTiers = moveWarehouseBayRowTiersElement.getString("Parent");

                                                WarehouseBaysRowsTiersItem warehouseBayRowTiersItem = new WarehouseBaysRowsTiersItem();
                                                warehouseBayRowTiersItem.setEdcid(edcidBayRowTiers);
                                                warehouseBayRowTiersItem.setTimestamp(timestampBayRowTiers);
                                                warehouseBayRowTiersItem.setModifiedOn(modifeidOnBayRowTiers);
                                                warehouseBayRowTiersItem.setName(nameBayRowTiers);
                                                warehouseBayRowTiersItem.setParent(parentBayRowTiers);
                                                warehouseBayRowTiersItem.setDeleted(deletedBayRowTiers);
                                                warehouseBayRowTiersItem.setWarehouseId(edcid);
                                                warehouseBayRowTiersItem.setBayId(edcidBay);
                                                warehouseBayRowTiersItem.setRowId(edcidBayRow);

                                                boolean existsBayRowTier = warehouseFunctions.existsWarehouseBayRowTier(edcidBayRowTiers);

                                                warehouseFunctions.crudWarehouseBayRowTier(warehouseBayRowTiersItem, (existsBayRowTier ? 1 : 0));
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }

                }

                // Each storage is written first. Then come its warehouse, storage type, shipment
                // with pieces, and detail entries, all tied to the storage's EDCID.
                this.publishProgress("Synchronizing shipments...");
                if (moveWarehouseStorages != null) {
                    for (int i = 0; i < moveWarehouseStorages.length(); i++) {
                        JSONObject moveWarehouseStoragesItem = moveWarehouseStorages.getJSONObject(i);
                        String edcid = moveWarehouseStoragesItem.getString("EDCID");
                        String timestamp = moveWarehouseStoragesItem.getString("Timestamp");
                        String modifiedOn = moveWarehouseStoragesItem.getString("ModifiedOn");
                        int numDay = moveWarehouseStoragesItem.getInt("NumDays");
                        int piecesQty = moveWarehouseStoragesItem.getInt("PiecesQty");
                        // Weights read with getInt lose any fraction, so 1520.6 becomes 1520.
                        int grossWt = moveWarehouseStoragesItem.getInt("GrossWt");
                        int tareWt = moveWarehouseStoragesItem.getInt("TareWt");
                        int netWt = moveWarehouseStoragesItem.getInt("NetWt");
                        String notes = moveWarehouseStoragesItem.getString("Notes");
                        boolean deleted = moveWarehouseStoragesItem.getBoolean("Deleted");
                        String date = moveWarehouseStoragesItem.getString("Date");
                        // Trimmed because this value is copied onto every detail record and every
                        // detail location written below. Surrounding whitespace would otherwise be
                        // carried into all of them.
                        String transactionType = moveWarehouseStoragesItem.getString("TransactionType").trim();

                        boolean exists = warehouseFunctions.existsWarehouseStorage(edcid);
                        StorageItem storageItem = new StorageItem();
                        storageItem.setId(edcid);
                        storageItem.setTimestamp(timestamp);
                        storageItem.setModifiedOn(modifiedOn);
                        storageItem.setNumDay(numDay);
                        storageItem.setPiecesQty(piecesQty);
                        storageItem.setGrossWt(grossWt);
                        storageItem.setTareWt(tareWt);
                        storageItem.setNetWt(netWt);
                        storageItem.setNotes(notes);
                        storageItem.setDate(date);
                        storageItem.setTransactionType(transactionType);

                        storageItem.setDeleted(deleted ? 1 : 0);

                        warehouseFunctions.crudWarehouseStorage(storageItem, (exists ? 1 : 0));

                        // getJSONObject throws when the key is absent or null, which ends the
                        // sync. An empty object is the only accepted way to send "no warehouse".
                        JSONObject storageItemWarehouse = moveWarehouseStoragesItem.getJSONObject("Warehouse");
                        if (storageItemWarehouse.length() > 0) {
                            String storageItemWarehouseEdcid = storageItemWarehouse.getString("EDCID");
                            String storageItemWarehouseTimestamp = storageItemWarehouse.getString("Timestamp");
                            String storageItemWarehouseModifiedOn = storageItemWarehouse.getString("ModifiedOn");
                            String storageItemWarehouseName = storageItemWarehouse.getString("Name");
                            boolean storageItemWarehouseDeleted = storageItemWarehouse.getBoolean("Deleted");
                            String storageItemWarehouseParent = storageItemWarehouse.getString("Parent");

                            // Looked up by storage id and warehouse id together, so the same
                            // warehouse is stored once per storage. Here the storage id comes
                            // first. In existsStorageType and existsStorageShipment the other id
                            // comes first.
                            boolean existsStorageWarehouse = warehouseFunctions.existsStorageWarehouse(edcid, storageItemWarehouseEdcid);

                            StorageWarehouseItem storageWarehouseItem = new StorageWarehouseItem();
                            storageWarehouseItem.setId(storageItemWarehouseEdcid);
                            storageWarehouseItem.setStorageId(edcid);
                            storageWarehouseItem.setTimestamp(storageItemWarehouseTimestamp);
                            storageWarehouseItem.setModifiedOn(storageItemWarehouseModifiedOn);
                            storageWarehouseItem.setName(storageItemWarehouseName);
                            storageWarehouseItem.setDeleted(storageItemWarehouseDeleted ? 1 : 0);
                            storageWarehouseItem.setParent(storageItemWarehouseParent);

                            warehouseFunctions.crudStorageWarehouse(storageWarehouseItem, (existsStorageWarehouse ? 1 : 0));
                        }

                        JSONObject storageItemType = moveWarehouseStoragesItem.getJSONObject("StorageType");
                        if (storageItemType.length() > 0) {
                            String storageItemTypeEdcid = storageItemType.getString("EDCID");
                            String storageItemTypeTimestamp = storageItemType.getString("Timestamp");
                            String storageItemTypeModifiedOn = storageItemType.getString("ModifiedOn");
                            String storageItemTypeName = storageItemType.getString("Name");
                            boolean storageItemTypeDeleted = storageItemType.getBoolean("Deleted");

                            // Argument order is type id, then storage id.
                            boolean existsStorageType = warehouseFunctions.existsStorageType(storageItemTypeEdcid, edcid);
                            StorageTypeItem storageTypeItem = new StorageTypeItem();
                            storageTypeItem.setId(storageItemTypeEdcid);
                            storageTypeItem.setTimestamp(storageItemTypeTimestamp);
                            storageTypeItem.setModifiedOn(storageItemTypeModifiedOn);
                            storageTypeItem.setName(storageItemTypeName);
                            storageTypeItem.setStorageId(edcid);
                            storageTypeItem.setDeleted(storageItemTypeDeleted ? 1 : 0);

                            warehouseFunctions.crudStorageType(storageTypeItem, (existsStorageType ? 1 : 0));

                        }

                        // Same rule as the warehouse: an absent key throws, and an empty object
                        // skips the shipment and its pieces.
                        JSONObject storageItemShipment = moveWarehouseStoragesItem.getJSONObject("Shipment");

                        if (storageItemShipment.length() > 0) {
                            String storageItemShipmentEdcid = storageItemShipment.getString("EDCID");
                            String storageItemShipmentTimestamp = storageItemShipment.getString("Timestamp");
                            String storageItemShipmentModifiedOn = storageItemShipment.getString("ModifiedOn");
                            String storageItemShipmentReference = storageItemShipment.getString("Reference");
                            String storageItemShipmentFullName = storageItemShipment.getString("FullName");
                            int storageItemShipmentBookedWeight = storageItemShipment.getInt("BookedWeight");
                            String storageItemShipmentPickupAddress1 = storageItemShipment.getString("PickupAddress1");
                            String storageItemShipmentPickupAddress2 = storageItemShipment.getString("PickupAddress2");
                            String storageItemShipmentDeliveryAddress1 = storageItemShipment.getString("DeliveryAddress1");
                            String storageItemShipmentDeliveryAddress2 = storageItemShipment.getString("DeliveryAddress2");
                            String storageItemShipmentPickupCity = storageItemShipment.getString("PickupCity");
                            String storageItemShipmentDeliveryCity = storageItemShipment.getString("DeliveryCity");
                            String storageItemShipmentPickupCounty = storageItemShipment.getString("PickupCounty");
                            String storageItemShipmentDeliveryCounty = storageItemShipment.getString("DeliveryCounty");
                            String storageItemShipmentPickupCountry = storageItemShipment.getString("PickupCountry");
                            String storageItemShipmentDeliveryCountry = storageItemShipment.getString("DeliveryCountry");
                            String storageItemShipmentPickupZip = storageItemShipment.getString("PickupZip");
                            String storageItemShipmentDeliveryZip = storageItemShipment.getString("DeliveryZip");
                            String storageItemShipmentPickupState = storageItemShipment.getString("PickupState");
                            String storageItemShipmentDeliveryState = storageItemShipment.getString("DeliveryState");
                            String storageItemShipmentType = storageItemShipment.getString("Type");
                            // IsDomestic is stored as 1/0.
                            boolean storageItemShipmentIsDomestic = storageItemShipment.getBoolean("IsDomestic");
                            String storageItemShipmentCodeOfService = storageItemShipment.getString("CodeOfService");

                            // Shipment id first, storage id second.
                            boolean existsStorageShipment = warehouseFunctions.existsStorageShipment(storageItemShipmentEdcid, edcid);
                            StorageShipment storageShipment = new StorageShipment();
                            storageShipment.setId(storageItemShipmentEdcid);
                            storageShipment.setStorageId(edcid);
                            storageShipment.setTimestamp(storageItemShipmentTimestamp);
                            storageShipment.setModifiedOn(storageItemShipmentModifiedOn);
                            storageShipment.setReference(storageItemShipmentReference);
                            storageShipment.setFullname(storageItemShipmentFullName);
                            storageShipment.setBookedWeight(storageItemShipmentBookedWeight);
                            storageShipment.setPickupAddress1(storageItemShipmentPickupAddress1);
                            storageShipment.setPickupAddress2(storageItemShipmentPickupAddress2);
                            storageShipment.setDeliveryAddress1(storageItemShipmentDeliveryAddress1);
                            storageShipment.setDeliveryAddress2(storageItemShipmentDeliveryAddress2);
                            storageShipment.setPickupCity(storageItemShipmentPickupCity);
                            storageShipment.setDeliveryCity(storageItemShipmentDeliveryCity);
                            storageShipment.setPickupCounty(storageItemShipmentPickupCounty);
                            storageShipment.setDeliveryCounty(storageItemShipmentDeliveryCounty);
                            storageShipment.setPickupCountry(storageItemShipmentPickupCountry);
                            storageShipment.setDeliveryCountry(storageItemShipmentDeliveryCountry);
                            storageShipment.setPickupZip(storageItemShipmentPickupZip);
                            storageShipment.setDeliveryZip(storageItemShipmentDeliveryZip);
                            storageShipment.setPickupState(storageItemShipmentPickupState);
                            storageShipment.setDeliveryState(storageItemShipmentDeliveryState);
                            storageShipment.setType(storageItemShipmentType);
                            storageShipment.setIsDomestic(storageItemShipmentIsDomestic ? 1 : 0);
                            storageShipment.setCodeOfService(storageItemShipmentCodeOfService);

                            warehouseFunctions.crudStorageShipment(storageShipment, (existsStorageShipment ? 1 : 0));

                            // Pieces must be an array whenever the shipment object is not empty; a
                            // missing key throws.
                            JSONArray storageItemShipmentPieces = storageItemShipment.getJSONArray("Pieces");

                            if (storageItemShipmentPieces.length() > 0) {
                                for (int k = 0; k < storageItemShipmentPieces.length(); k++) {
                                    JSONObject storageItemShipmentPiece = storageItemShipmentPieces.getJSONObject(k);

                                    String storageItemPieceEdcid = storageItemShipmentPiece.getString("EDCID");
                                    String storageItemPieceTimestamp = storageItemShipmentPiece.getString("Timestamp");
                                    String storageItemPieceModifiedOn = storageItemShipmentPiece.getString("ModifiedOn");
                                    String storageItemPieceItemNum = storageItemShipmentPiece.getString("ItemNum");
                                    String storageItemPieceItemDescription = storageItemShipmentPiece.getString("ItemDescription");
                                    String storageItemPieceItemCondition = storageItemShipmentPiece.getString("ItemCondition");
                                    String storageItemPieceItemSealNum = storageItemShipmentPiece.getString("SealNum");
                                    String storageItemPieceItemVaultNum = storageItemShipmentPiece.getString("VaultNum");
                                    int storageItemPieceItemGrossWt = storageItemShipmentPiece.getInt("GrossWt");
                                    int storageItemPieceItemTareWt = storageItemShipmentPiece.getInt("TareWt");
                                    int storageItemPieceItemNetWt = storageItemShipmentPiece.getInt("NetWt");
                                    String storageItemPieceItemDimensions = storageItemShipmentPiece.getString("Dimensions");
                                    int storageItemPieceItemCube = storageItemShipmentPiece.getInt("Cube");
                                    boolean storageItemPiecesDeleted = storageItemShipmentPiece.getBoolean("Deleted");

                                    // Pieces are matched on piece id and shipment id. The storage
                                    // id is not part of that lookup.
                                    boolean existsStorageShipmentPiece = warehouseFunctions.existsStorageShipmentPieces(storageItemPieceEdcid, storageItemShipmentEdcid);
                                    StorageShipmentPieces storageShipmentPieces = new StorageShipmentPieces();
                                    storageShipmentPieces.setId(storageItemPieceEdcid);
                                    storageShipmentPieces.setWshipmentId(storageItemShipmentEdcid);
                                    storageShipmentPieces.setTimestamp(storageItemPieceTimestamp);
                                    storageShipmentPieces.setModifiedOn(storageItemPieceModifiedOn);
                                    storageShipmentPieces.setItemNum(storageItemPieceItemNum);
                                    storageShipmentPieces.setItemDescription(storageItemPieceItemDescription);
                                    storageShipmentPieces.setItemCondition(storageItemPieceItemCondition);
                                    storageShipmentPieces.setSealNum(storageItemPieceItemSealNum);
                                    storageShipmentPieces.setVaultNum(storageItemPieceItemVaultNum);
                                    storageShipmentPieces.setGrossWt(storageItemPieceItemGrossWt);
                                    storageShipmentPieces.setTareWt(storageItemPieceItemTareWt);
                                    storageShipmentPieces.setNetWt(storageItemPieceItemNetWt);
                                    storageShipmentPieces.setDimensions(storageItemPieceItemDimensions);
                                    storageShipmentPieces.setCube(storageItemPieceItemCube);
                                    storageShipmentPieces.setDeleted(storageItemPiecesDeleted ? 1 : 0);

                                    warehouseFunctions.crudStorageShipmentPieces(storageShipmentPieces, (existsStorageShipmentPiece ? 1 : 0));

                                    // Each piece must carry a RowType object, empty when there is
                                    // none, or the sync stops here.
                                    JSONObject storageItemShipmentPieceType = storageItemShipmentPiece.getJSONObject("RowType");
                                    if (storageItemShipmentPieceType.length() > 0) {
                                        String storageItemShipmentPieceTypeEdcid = storageItemShipmentPieceType.getString("EDCID");
                                        String storageItemShipmentPieceTypeTimestamp = storageItemShipmentPieceType.getString("Timestamp");
                                        String storageItemShipmentPieceTypeModifiedOn = storageItemShipmentPieceType.getString("ModifiedOn");
                                        String storageItemShipmentPieceTypeName = storageItemShipmentPieceType.getString("Name");
                                        boolean storageItemShipmentPieceTypeDeleted = storageItemShipmentPieceType.getBoolean("Deleted");

                                        // Matched against the piece id, so the same row type is
                                        // stored once per piece.
                                        boolean existsStorageShipmentPieceRowType = warehouseFunctions.existsStorageShipmentPieceRowType(storageItemShipmentPieceTypeEdcid, storageItemPieceEdcid);
                                        StorageShipmentRowType storageShipmentRowType = new StorageShipmentRowType();
                                        storageShipmentRowType.setId(storageItemShipmentPieceTypeEdcid);
                                        storageShipmentRowType.setTimestamp(storageItemShipmentPieceTypeTimestamp);
                                        storageShipmentRowType.setModifiedOn(storageItemShipmentPieceTypeModifiedOn);
                                        storageShipmentRowType.setName(storageItemShipmentPieceTypeName);
                                        storageShipmentRowType.setDeleted(storageItemShipmentPieceTypeDeleted ? 1 : 0);

                                        // Unlike the other crud calls, the owning piece id is
                                        // passed as a separate argument instead of being set on
                                        // the item.
                                        warehouseFunctions.crudStorageShipmentPieceRowType(storageShipmentRowType, storageItemPieceEdcid, (existsStorageShipmentPieceRowType ? 1 : 0));
                                    }
                                }

                            }

                        }


                        // Detail must be an array. An empty array writes nothing for this
                        // storage's details.
                        JSONArray storageItemDetail = moveWarehouseStoragesItem.getJSONArray("Detail");
                        if (storageItemDetail.length() > 0) {
                            for (int l = 0; l < storageItemDetail.length(); l++) {
                                JSONObject storageItemDetailItem = storageItemDetail.getJSONObject(l);

                                String storageItemDetailItemEdcid = storageItemDetailItem.getString("EDCID");
                                String storageItemDetailItemTimestamp = storageItemDetailItem.getString("Timestamp");
                                String storageItemDetailItemModifiedOn = storageItemDetailItem.getString("ModifiedOn");
                                boolean storageItemDetailItemDeleted = storageItemDetailItem.getBoolean("Deleted");

                                StorageDetailItem storageDetailItem = new StorageDetailItem();
                                storageDetailItem.setId(storageItemDetailItemEdcid);
                                storageDetailItem.setTimestamp(storageItemDetailItemTimestamp);
                                storageDetailItem.setModifiedOn(storageItemDetailItemModifiedOn);
                                storageDetailItem.setDeleted(storageItemDetailItemDeleted ? 1 : 0);
                                storageDetailItem.setStorageId(edcid);
                                // The storage's trimmed transaction type is copied onto every
                                // detail.
                                storageDetailItem.setTransactionType(transactionType);

                                // Existence is checked with the whole item rather than with a
                                // single id.
                                boolean existsStorageDetailItem = warehouseFunctions.existsStorageShipmentDetail(storageDetailItem);

                                // Detail records, and every location written under them, get the
                                // fixed value "stored".
                                warehouseFunctions.crudStorageShipmentDetail(storageDetailItem, "stored", (existsStorageDetailItem ? 1 : 0));

                                // Warehouse, Bay, Row, Tier and ShipmentPiece must each be present
                                // as objects. An empty one skips that location, and an absent one
                                // throws.
                                JSONObject storageDetailItemWarehouse = storageItemDetailItem.getJSONObject("Warehouse");
                                if (storageDetailItemWarehouse.length() > 0) {
                                    String storageDetailItemWarehouseEdcid = storageDetailItemWarehouse.getString("EDCID");
                                    String storageDetailItemWarehouseTimestamp = storageDetailItemWarehouse.getString("Timestamp");
                                    String storageDetailItemWarehouseModifiedOn = storageDetailItemWarehouse.getString("ModifiedOn");
                                    String storageDetailItemWarehouseName = storageDetailItemWarehouse.getString("Name");
                                    boolean storageDetailItemWarehouseDeleted = storageDetailItemWarehouse.getBoolean("Deleted");
                                    String storageDetailItemWarehouseParent = storageDetailItemWarehouse.getString("Parent");

                                    // The item gets no storage id. It is linked to its detail
                                    // through the detail id passed to the lookup and crud calls.
                                    StorageWarehouseItem storageDetailItemWarehouseItem = new StorageWarehouseItem();
                                    storageDetailItemWarehouseItem.setId(storageDetailItemWarehouseEdcid);
                                    storageDetailItemWarehouseItem.setTimestamp(storageDetailItemWarehouseTimestamp);
                                    storageDetailItemWarehouseItem.setModifiedOn(storageDetailItemWarehouseModifiedOn);
                                    storageDetailItemWarehouseItem.setName(storageDetailItemWarehouseName);
                                    storageDetailItemWarehouseItem.setParent(storageDetailItemWarehouseParent);
                                    storageDetailItemWarehouseItem.setDeleted(storageDetailItemWarehouseDeleted ? 1 : 0);

                                    boolean existsStorageDetailWarehouseItem = warehouseFunctions.existsStorageShipmentDetailWarehouse(storageDetailItemWarehouseItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailWarehouse(storageDetailItemWarehouseItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailWarehouseItem ? 1 : 0));
                                }

                                JSONObject storageDetailItemBay = storageItemDetailItem.getJSONObject("Bay");
                                if (storageDetailItemBay.length() > 0) {
                                    String storageDetailItemBayEdcid = storageDetailItemBay.getString("EDCID");
                                    String storageDetailItemBayTimestamp = storageDetailItemBay.getString("Timestamp");
                                    String storageDetailItemBayModifiedOn = storageDetailItemBay.getString("ModifiedOn");
                                    String storageDetailItemBayName = storageDetailItemBay.getString("Name");
                                    boolean storageDetailItemBayDeleted = storageDetailItemBay.getBoolean("Deleted");
                                    String storageDetailItemBayParent = storageDetailItemBay.getString("Parent");

                                    // Unlike the catalog bays, no warehouse id is set here; the
                                    // detail id passed alongside is the link.
                                    WarehouseBayItem storageDetailItemBayItem = new WarehouseBayItem();
                                    storageDetailItemBayItem.setEDCID(storageDetailItemBayEdcid);
                                    storageDetailItemBayItem.setTimestamp(storageDetailItemBayTimestamp);
                                    storageDetailItemBayItem.setModifiedOn(storageDetailItemBayModifiedOn);
                                    storageDetailItemBayItem.setName(storageDetailItemBayName);
                                    storageDetailItemBayItem.setParent(storageDetailItemBayParent);
                                    storageDetailItemBayItem.setDeleted(storageDetailItemBayDeleted ? 1 : 0);

                                    boolean existsStorageDetailBayItem = warehouseFunctions.existsStorageShipmentDetailBay(storageDetailItemBayItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailBay(storageDetailItemBayItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailBayItem ? 1 : 0));
                                }

                                JSONObject storageDetailItemRow = storageItemDetailItem.getJSONObject("Row");
                                // Row and Tier also require an EDCID key, so an object without it
                                // is skipped. The other location objects would throw instead.
                                if (storageDetailItemRow.length() > 0 && storageDetailItemRow.has("EDCID")) {
                                    String storageDetailItemRowEdcid = storageDetailItemRow.getString("EDCID");
                                    String storageDetailItemRowTimestamp = storageDetailItemRow.getString("Timestamp");
                                    String storageDetailItemRowModifiedOn = storageDetailItemRow.getString("ModifiedOn");
                                    String storageDetailItemRowName = storageDetailItemRow.getString("Name");
                                    boolean storageDetailItemRowDeleted = storageDetailItemRow.getBoolean("Deleted");
                                    String storageDetailItemRowParent = storageDetailItemRow.getString("Parent");
                                    int storageDetailItemRowCapacity = storageDetailItemRow.getInt("Capacity");

                                    WarehouseBaysRowsItem storageDetailItemRowItem = new WarehouseBaysRowsItem();
                                    storageDetailItemRowItem.setEDCID(storageDetailItemRowEdcid);
                                    storageDetailItemRowItem.setTimestamp(storageDetailItemRowTimestamp);
                                    storageDetailItemRowItem.setModifiedOn(storageDetailItemRowModifiedOn);
                                    storageDetailItemRowItem.setName(storageDetailItemRowName);
                                    storageDetailItemRowItem.setParent(storageDetailItemRowParent);
                                    // Capacity is truncated to an int, as in the catalog rows.
                                    storageDetailItemRowItem.setCapacity(storageDetailItemRowCapacity);
                                    storageDetailItemRowItem.setDeleted(storageDetailItemRowDeleted ? 1 : 0);

                                    boolean existsStorageDetailRowItem = warehouseFunctions.existsStorageShipmentDetailRow(storageDetailItemRowItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailRow(storageDetailItemRowItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailRowItem ? 1 : 0));

                                }

                                JSONObject storageDetailItemTier = storageItemDetailItem.getJSONObject("Tier");
                                if (storageDetailItemTier.length() > 0 && storageDetailItemTier.has("EDCID")) {
                                    String storageDetailItemTierEdcid = storageDetailItemTier.getString("EDCID");
                                    String storageDetailItemTierTimestamp = storageDetailItemTier.getString("Timestamp");
                                    String storageDetailItemTierModifiedOn = storageDetailItemTier.getString("ModifiedOn");
                                    String storageDetailItemTierName = storageDetailItemTier.getString("Name");
                                    boolean storageDetailItemTierDeleted = storageDetailItemTier.getBoolean("Deleted");
                                    String storageDetailItemTierParent = storageDetailItemTier.getString("Parent");

                                    WarehouseBaysRowsTiersItem storageDetailItemTierItem = new WarehouseBaysRowsTiersItem();
                                    storageDetailItemTierItem.setEdcid(storageDetailItemTierEdcid);
                                    storageDetailItemTierItem.setTimestamp(storageDetailItemTierTimestamp);
                                    storageDetailItemTierItem.setModifiedOn(storageDetailItemTierModifiedOn);
                                    storageDetailItemTierItem.setName(storageDetailItemTierName);
                                    storageDetailItemTierItem.setParent(storageDetailItemTierParent);
                                    storageDetailItemTierItem.setDeleted(storageDetailItemTierDeleted ? 1 : 0);

                                    boolean existsStorageDetailTierItem = warehouseFunctions.existsStorageShipmentDetailTier(storageDetailItemTierItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailTier(storageDetailItemTierItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailTierItem ? 1 : 0));

                                }

                                JSONObject storageDetailItemShipmentPiece = storageItemDetailItem.getJSONObject("ShipmentPiece");
                                if (storageDetailItemShipmentPiece.length() > 0) {
                                    String storageDetailItemShipmentPieceEdcid = storageDetailItemShipmentPiece.getString("EDCID");
                                    String storageDetailItemShipmentPieceTimestamp = storageDetailItemShipmentPiece.getString("Timestamp");
                                    String storageDetailItemShipmentPieceModifiedOn = storageDetailItemShipmentPiece.getString("ModifiedOn");
                                    String storageDetailItemShipmentPieceItemNum = storageDetailItemShipmentPiece.getString("ItemNum");
                                    String storageDetailItemShipmentPieceItemDescription = storageDetailItemShipmentPiece.getString("ItemDescription");
                                    String storageDetailItemShipmentPieceItemCondition = storageDetailItemShipmentPiece.getString("ItemCondition");
                                    String storageDetailItemShipmentPieceItemSealNum = storageDetailItemShipmentPiece.getString("SealNum");
                                    String storageDetailItemShipmentPieceItemVaultNum = storageDetailItemShipmentPiece.getString("VaultNum");
                                    int storageDetailItemShipmentPieceItemGrossWt = storageDetailItemShipmentPiece.getInt("GrossWt");
                                    int storageDetailItemShipmentPieceItemTareWt = storageDetailItemShipmentPiece.getInt("TareWt");
                                    int storageDetailItemShipmentPieceItemNetWt = storageDetailItemShipmentPiece.getInt("NetWt");

                                    int storageDetailItemShipmentPieceItemCube = storageDetailItemShipmentPiece.getInt("Cube");
                                    String storageDetailItemShipmentPieceItemDimensions = storageDetailItemShipmentPiece.getString("Dimensions");
                                    boolean storageDetailItemShipmentPieceItemDeleted = storageDetailItemShipmentPiece.getBoolean("Deleted");

                                    // No shipment id is set on this piece; it is tied to the
                                    // detail through the detail id passed below.
                                    StorageShipmentPieces storageDetailItemShipmentPieceItem = new StorageShipmentPieces();
                                    storageDetailItemShipmentPieceItem.setId(storageDetailItemShipmentPieceEdcid);
                                    storageDetailItemShipmentPieceItem.setTimestamp(storageDetailItemShipmentPieceTimestamp);
                                    storageDetailItemShipmentPieceItem.setModifiedOn(storageDetailItemShipmentPieceModifiedOn);
                                    storageDetailItemShipmentPieceItem.setItemNum(storageDetailItemShipmentPieceItemNum);
                                    storageDetailItemShipmentPieceItem.setItemDescription(storageDetailItemShipmentPieceItemDescription);
                                    storageDetailItemShipmentPieceItem.setItemCondition(storageDetailItemShipmentPieceItemCondition);
                                    storageDetailItemShipmentPieceItem.setSealNum(storageDetailItemShipmentPieceItemSealNum);
                                    storageDetailItemShipmentPieceItem.setVaultNum(storageDetailItemShipmentPieceItemVaultNum);
                                    storageDetailItemShipmentPieceItem.setGrossWt(storageDetailItemShipmentPieceItemGrossWt);
                                    storageDetailItemShipmentPieceItem.setTareWt(storageDetailItemShipmentPieceItemTareWt);
                                    storageDetailItemShipmentPieceItem.setNetWt(storageDetailItemShipmentPieceItemNetWt);
                                    storageDetailItemShipmentPieceItem.setCube(storageDetailItemShipmentPieceItemCube);
                                    storageDetailItemShipmentPieceItem.setDimensions(storageDetailItemShipmentPieceItemDimensions);
                                    storageDetailItemShipmentPieceItem.setDeleted(storageDetailItemShipmentPieceItemDeleted ? 1 : 0);

                                    boolean existsStorageDetailShipmentPiecesItem = warehouseFunctions.existsStorageShipmentDetailPieces(storageDetailItemShipmentPieceItem, storageItemDetailItemEdcid);

                                    warehouseFunctions.crudStorageShipmentDetailPieces(storageDetailItemShipmentPieceItem, storageItemDetailItemEdcid, transactionType, "stored", (existsStorageDetailShipmentPiecesItem ? 1 : 0));

                                    // The detail piece must carry a RowType object too. A missing
                                    // key throws, and an empty object skips it.
                                    JSONObject storageDetailShipmentPiecesItemRowType = storageDetailItemShipmentPiece.getJSONObject("RowType");
                                    if (storageDetailShipmentPiecesItemRowType.length() > 0) {

                                        String storageDetailShipmentPiecesItemRowTypeEdcid = storageDetailShipmentPiecesItemRowType.getString("EDCID");
                                        String storageDetailShipmentPiecesItemRowTypeTimestamp = storageDetailShipmentPiecesItemRowType.getString("Timestamp");
                                        String storageDetailShipmentPiecesItemRowTypeModifiedOn = storageDetailShipmentPiecesItemRowType.getString("ModifiedOn");
                                        String storageDetailShipmentPiecesItemRowTypeName = storageDetailShipmentPiecesItemRowType.getString("Name");
                                        boolean storageDetailShipmentPiecesItemRowTypeDeleted = storageDetailShipmentPiecesItemRowType.getBoolean("Deleted");

                                        StorageShipmentRowType storageDetailShipmentPiecesItemRowTypeItem = new StorageShipmentRowType();
                                        storageDetailShipmentPiecesItemRowTypeItem.setId(storageDetailShipmentPiecesItemRowTypeEdcid);
                                        storageDetailShipmentPiecesItemRowTypeItem.setTimestamp(storageDetailShipmentPiecesItemRowTypeTimestamp);
                                        storageDetailShipmentPiecesItemRowTypeItem.setModifiedOn(storageDetailShipmentPiecesItemRowTypeModifiedOn);
                                        storageDetailShipmentPiecesItemRowTypeItem.setName(storageDetailShipmentPiecesItemRowTypeName);
                                        storageDetailShipmentPiecesItemRowTypeItem.setDeleted(storageDetailShipmentPiecesItemRowTypeDeleted ? 1 : 0);

                                        // Matched against the piece id, like the row type of
                                        // shipment pieces.
                                        boolean existsStorageDetailShipmentPiecesItemRowType = warehouseFunctions.existsStorageShipmentDetailPiecesRowType(storageDetailShipmentPiecesItemRowTypeItem, storageDetailItemShipmentPieceEdcid);

                                        warehouseFunctions.crudStorageShipmentDetailPiecesRowType(storageDetailShipmentPiecesItemRowTypeItem, storageDetailItemShipmentPieceEdcid, (existsStorageDetailShipmentPiecesItemRowType ? 1 : 0));
                                    }
                                }
                            }
                        }
                    }

                }


                // Reached only when no JSONException occurred. A section whose download returned
                // null counts as done, so the time is stored even if nothing was received for it.
                editor.putString("synchronizeWarehouse", Util.getUTCLocalDate());
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously. The value is not guaranteed to be on disk when doInBackground
                // returns.
                editor.apply();

            } catch (JSONException e) {
                // The exception is only printed. The task returns null either way, so the caller
                // cannot tell from the result whether the sync completed.
                e.printStackTrace();
            }


            return null;

        }
    }

}
