package stubserver;

// Stand-in server part: what the warehouse screens send (RestFulClient.sendStorage,
// sendStorageDetail and sendItem). Each call updates the Store lists "storages", "storageDetails"
// and "pieces" that RoutesStart serves back on api/v1/storages, so a later sync returns what the
// app sent (a storage's date in the form the server hands dates out).

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static stubserver.Store.find;
import static stubserver.Store.obj;
import static stubserver.Store.str;

public final class RoutesWarehouse implements Routes {

    @Override
    public boolean handle(Call c) throws Exception {
        Store s = c.store;
        if (c.is("POST", "api/shipments/*/storages/*")) {
            c.user();
            JsonObject storage = record(s, "storages", c.segment(4));
            storage.addProperty("ShipmentId", c.segment(2));
            for (String key : new String[]{"GrossWt", "TareWt", "NetWt", "PiecesQty"})
                storage.addProperty(key, Integer.parseInt(c.param(Character.toLowerCase(key.charAt(0)) + key.substring(1))));
            storage.addProperty("TransactionType", c.param("transactionType"));
            // kept in the one form dates are handed out in (yyyyMMddHHmmss), also when sent in the
            // app's timestamp form (MM/dd/yyyy HH:mm:ss, Util.getDate)
            String date = c.param("date");
            storage.addProperty("Date", date.contains("/") ? LocalDateTime.parse(date, DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"))
                    .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) : date);
            storage.addProperty("WarehouseId", c.param("warehouseId"));
            storage.addProperty("StorageTypeId", c.param("storageTypeId"));
            if (!storage.has("NumDays"))
                storage.addProperty("NumDays", 0);
            if (!storage.has("Notes"))
                storage.addProperty("Notes", "");
            c.json(obj("status", "ok", "id", c.segment(4)));
        } else if (c.is("POST", "api/shipments/*/storages/*/detail/*")) {
            c.user();
            JsonObject detail = record(s, "storageDetails", c.segment(6));
            detail.addProperty("StorageId", c.segment(4));
            detail.addProperty("WarehouseId", c.param("warehouseId"));
            detail.addProperty("BayId", c.param("bayId"));
            detail.addProperty("RowId", c.param("rowId"));
            detail.addProperty("TierId", c.param("tierId"));
            detail.addProperty("PieceId", c.param("pieceId"));
            // the piece and its place leave the detail that held them (a release moves them to the
            // new detail on the device), and that detail's storage changed too
            for (JsonObject held : Store.where(s.list("storageDetails"), "PieceId", c.param("pieceId")))
                if (held != detail && s.list("storageDetails").remove(held))
                    for (JsonObject heldIn : Store.where(s.list("storages"), "EDCID", str(held, "StorageId")))
                        heldIn.addProperty("ModifiedOn", Store.now());
            // the storage changed too, so the next sync (modifiedOn) brings it back with this detail
            JsonObject storage = find(s.list("storages"), "EDCID", c.segment(4));
            if (storage != null)
                storage.addProperty("ModifiedOn", Store.now());
            c.json(obj("status", "ok", "id", c.segment(6)));
        } else if (c.is("POST", "api/shipments/*/pieces/*")) {
            c.user();
            JsonObject piece = record(s, "pieces", c.segment(4));
            piece.addProperty("ShipmentId", c.segment(2));
            piece.addProperty("ItemNum", c.param("itemNumber"));
            piece.addProperty("ItemDescription", c.param("itemDescription"));
            piece.addProperty("ItemCondition", c.param("itemCondition"));
            piece.addProperty("SealNum", c.param("sealNumber"));
            piece.addProperty("VaultNum", c.param("vaultNumber"));
            for (String key : new String[]{"GrossWt", "TareWt", "NetWt"})
                piece.addProperty(key, Integer.parseInt(c.param(Character.toLowerCase(key.charAt(0)) + key.substring(1))));
            piece.addProperty("Dimensions", c.param("dimension"));
            piece.addProperty("Cube", (int) Double.parseDouble(c.param("cube")));
            piece.addProperty("RowTypeId", c.param("rowTypeId"));
            // the shipment's storages carry their pieces, so they changed too
            for (JsonObject storage : Store.where(s.list("storages"), "ShipmentId", c.segment(2)))
                storage.addProperty("ModifiedOn", Store.now());
            c.json(obj("status", "ok", "id", c.segment(4)));
        } else
            return false;
        return true;
    }

    /** The element of list with this EDCID, created when new; its ModifiedOn set to now. */
    private static JsonObject record(Store s, String list, String edcid) {
        JsonObject item = find(s.list(list), "EDCID", edcid);
        if (item == null) {
            item = obj("EDCID", edcid, "Timestamp", Store.now(), "Deleted", false);
            s.list(list).add(item);
        }
        item.addProperty("ModifiedOn", Store.now());
        return item;
    }
}
