/*
 * Reads one job's inventory rows from the standard or ISO tables, optionally limited to one
 * specialist, and turns each into a JSON object, resolving stored conditions and locations to
 * catalog ids and adding the job's picture names and the login's signature. The four public
 * senders differ only in the specialist filter and the RestFulClient endpoint; a build failure
 * yields null and nothing is posted. Two other senders handle MoveDBHelper's full inventory result
 * and the pictures alone, judging success by a "status" of ok.
 */
package com.zalvevel.movecoordinator.utilities.inventory_functions;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zalvevel.movecoordinator.model.MoveDBHelper;
import com.zalvevel.movecoordinator.webservices.RestFulClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Builds the inventory JSON of one job (items, conditions, job pictures and the owner's
 * signature) in the form the specialist download reads back, and posts it to the server.
 */
public class SendInformation {

    private static final String TAG = "SendInformation";
    private Context context;
    private MoveDBHelper dbHelper;
    private InventoryFunctions inventoryFunctions;

    public SendInformation(Context context) {
        this.context = context;
        this.dbHelper = new MoveDBHelper(context);
        this.inventoryFunctions = new InventoryFunctions(context);
    }

    public JSONObject newCreateJsonInventoryToSpecialist(String edcidLogin, String jobId) {
        JSONObject json = createJson(edcidLogin, jobId, null, false);
        // A null json means building failed and was logged, so no request is made and null is
        // returned; otherwise the server's reply is returned as RestFulClient gives it.
        return json == null ? null : RestFulClient.postSendInventoryToSpecialist(context, jobId, json.toString());
    }

    public JSONObject newCreateJsonInventoryISOToSpecialist(String edcidLogin, String jobId) {
        JSONObject json = createJson(edcidLogin, jobId, null, true);
        return json == null ? null : RestFulClient.postSendInventoryISOToSpecialist(context, jobId, json.toString());
    }

    public JSONObject newCreateJsonInventoryToSpecialist2(String edcidLogin, String jobId, String specialistId) {
        JSONObject json = createJson(edcidLogin, jobId, specialistId, false);
        return json == null ? null : RestFulClient.postSendInventoryToSpecialist(context, jobId, json.toString());
    }

    public JSONObject newCreateJsonInventoryISOToSpecialist2(String edcidLogin, String jobId, String specialistId) {
        JSONObject json = createJson(edcidLogin, jobId, specialistId, true);
        return json == null ? null : RestFulClient.postSendInventoryISOToSpecialist(context, jobId, json.toString());
    }

    /**
     * Sends the whole inventory of the job as MoveDBHelper.createJsonInventory builds it (with the
     * last sticker and the Move For Hunger boxes). Returns "ok" when the server answers status ok.
     */
    public String newCreateJsonInventoryWithResult(String edcidLogin, String edcid) {
        // Any reply other than one with status ok, including a null reply, gives the empty string.
        return isOk(dbHelper.createJsonInventory(edcidLogin, edcid)) ? "ok" : "";
    }

    /**
     * Sends only the job pictures not sent yet, and marks them sent when the server takes them.
     */
    public void newCreateJsonInventorySendOnlyJobPicture(String edcidLogin, String edcid, boolean isIso) {
        JSONObject json = new JSONObject();
        try {
            // The body keeps the inventory_item key, empty, with only the pictures filled; a
            // JSONException is only printed, and the post still goes out with whatever keys were
            // put.
            json.put("inventory_item", new JSONArray());
            json.put("docs", jobPictures(edcidLogin, edcid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject result = isIso ? RestFulClient.postSendInventoryISOToSpecialist(context, edcid, json.toString())
                : RestFulClient.postSendInventoryToSpecialist(context, edcid, json.toString());
        // The sent markers are updated only after a status-ok reply, so a failed post leaves them
        // unchanged.
        if (isOk(result)) {
            if (isIso) inventoryFunctions.updateSentInventoryItemISO(edcidLogin, edcid);
            else inventoryFunctions.updateSentInventoryItem(edcidLogin, edcid);
        }
    }

    private boolean isOk(JSONObject result) {
        // optString gives "" for a missing status, so only a present status equal to ok in any
        // letter case counts.
        return result != null && result.optString("status").equalsIgnoreCase("ok");
    }

    private JSONObject createJson(String edcidLogin, String jobId, String specialistId, boolean isIso) {
        JSONObject json = new JSONObject();
        JSONArray items = new JSONArray();
        SQLiteDatabase sqliteDB = dbHelper.getReadableDatabase();
        Cursor c = null;
        try {
            // With a specialistId the query adds a third placeholder and argument; without one,
            // every row of the job is included whatever its specialist.
            String where = "edcidLogin=? AND edcid=?" + (specialistId != null ? " AND specialistId=?" : "");
            String[] args = specialistId != null ? new String[]{edcidLogin, jobId, specialistId} : new String[]{edcidLogin, jobId};
            c = sqliteDB.query(isIso ? "InventoryItemIso" : "InventoryItem", null, where, args, null, null, "lot ASC, sticker ASC");
            while (c.moveToNext()) {
                String typeItem = col(c, "typeItem");
                // cp wins over pbo when both are yes; neither gives an empty PackingTypeID.
                String packing = yes(col(c, "cp")) ? "cp" : yes(col(c, "pbo")) ? "pbo" : "";
                String itemId = col(c, "itemId");
                JSONObject inv = new JSONObject();
                inv.put("id", col(c, "id"));
                // Joins lot, sticker and color with dashes; lot 3, sticker 15 and color Red give
                // "3-15-Red", and a missing color leaves "3-15-".
                inv.put("StickerNo", col(c, "lot") + "-" + col(c, "sticker") + "-" + col(c, "color"));
                inv.put("AreaID", col(c, "roomId"));
                // A pack row sends its itemId as CartonID and an empty ItemID; any other typeItem,
                // including an empty one, does the reverse.
                inv.put("CartonID", typeItem.equalsIgnoreCase("pack") ? itemId : "");
                inv.put("ItemID", typeItem.equalsIgnoreCase("pack") ? "" : itemId);
                inv.put("PackingTypeID", packing);
                inv.put("ProgrearItem", typeItem.equalsIgnoreCase("progear"));
                inv.put("IsHighValueItem", yes(col(c, "hv")));
                inv.put("IsFirearmItem", yes(col(c, "fa")));
                inv.put("IsNoGoItem", yes(col(c, "ngo")));
                inv.put("generalNote", yes(col(c, "sp")) ? "Spouse" : "");
                inv.put("SealNumber", col(c, "seal"));
                inv.put("contentNote", col(c, "contents"));
                // toInt trims and parses, so " 120 " sends 120, while "120.5" or an empty weight
                // send 0 instead of failing.
                inv.put("spouseWt", toInt(col(c, "weight")));
                inv.put("Note", col(c, "notes"));
                inv.put("IsBlackWhiteTV", yes(col(c, "bw")));
                inv.put("IsColorTV", yes(col(c, "isColorTV")));
                inv.put("IsCarrierDisasembled", yes(col(c, "cd")));
                inv.put("IsDisassembledByOwner", yes(col(c, "dbo")));
                inv.put("IsMechanicalConditionUnknown", yes(col(c, "mcu")));
                inv.put("IsProfessionalBooks", yes(col(c, "pb")));
                inv.put("IsProfessionalEquipment", yes(col(c, "pe")));
                inv.put("IsProfessionalPapers", yes(col(c, "pp")));
                inv.put("IsLocked", yes(col(c, "locked")));
                inv.put("IsOther", yes(col(c, "other")));
                inv.put("IsPackedByThirdParty", yes(col(c, "ptp")));
                inv.put("ProgearConsumables", yes(col(c, "co")));
                inv.put("ContainerizedWarehouse", yes(col(c, "cw")));
                String cubicFeet = col(c, "cubic_feet");
                // An empty cubic_feet sends 0, but a non-numeric one throws NumberFormatException,
                // which the catch below turns into a null result for the whole job.
                inv.put("CubicFeet", cubicFeet.equals("") ? 0 : Double.parseDouble(cubicFeet));
                inv.put("ItemColor", col(c, "color_item"));
                inv.put("ItemMake", col(c, "make"));
                inv.put("ItemModel", col(c, "model"));
                inv.put("ItemSerial", col(c, "serial"));
                inv.put("ItemCaliber", col(c, "caliber"));
                inv.put("parentItemId", col(c, "parentItemId"));
                inv.put("condition", conditions(sqliteDB, edcidLogin, jobId, col(c, "id"), isIso));
                items.put(inv);
            }
            json.put("inventory_item", items);
            json.put("docs", jobPictures(edcidLogin, jobId));
            JSONObject signature = new JSONObject();
            signature.put("signatureOwner", edcidLogin);
            signature.put("signature", inventoryFunctions.getSignatureInitialsName(edcidLogin));
            // The signature file is named from the login, so a login without a saved signature
            // sends an empty array.
            signature.put("signatureBinary", signatureBytes(edcidLogin));
            json.put("inventory_signature", signature);
        } catch (JSONException | SQLiteException | NumberFormatException e) {
            e.printStackTrace();
            json = null;
        } finally {
            if (c != null) c.close();
        }
        Log.d(TAG, "inventory json: " + json);
        return json;
    }

    /**
     * Conditions are stored as "CODE = Name" with locations "code = name, code = name" (standard)
     * or as ISO display names; each is sent as its catalog id.
     */
    private JSONArray conditions(SQLiteDatabase sqliteDB, String edcidLogin, String jobId, String itemId, boolean isIso) throws JSONException {
        JSONArray array = new JSONArray();
        Cursor c = sqliteDB.query(isIso ? "InventoryItemConditionIso" : "InventoryItemConditions", null,
                "edcidLogin=? AND edcid=? AND itemInventoryId=?", new String[]{edcidLogin, jobId, itemId}, null, null, null);
        try {
            while (c.moveToNext()) {
                String damage = col(c, "damage");
                JSONObject condition = new JSONObject();
                condition.put("ItemConditionID", isIso
                        ? catalogId(sqliteDB, "SELECT code FROM ISODamages WHERE edcidLogin=? AND (code=? OR display_name=?)", edcidLogin, code(damage), name(damage))
                        : catalogId(sqliteDB, "SELECT ID FROM ItemsCondition WHERE edcidLogin=? AND conditionCode=?", edcidLogin, code(damage)));
                JSONArray locations = new JSONArray();
                // Locations are split on commas and each piece is looked up on its own; empty
                // pieces, as from a trailing comma or an empty column, are skipped.
                for (String location : col(c, "location").split(",")) {
                    if (location.trim().equals("")) continue;
                    JSONObject loc = new JSONObject();
                    loc.put("DamageLocationID", isIso
                            ? catalogId(sqliteDB, "SELECT code FROM ISODamageLocations WHERE edcidLogin=? AND (code=? OR display_name=?)", edcidLogin, code(location), name(location))
                            : catalogId(sqliteDB, "SELECT ID FROM DamageLocation WHERE edcidLogin=? AND damageLocationCode=? AND name=?",
                            edcidLogin, code(location), name(location)));
                    locations.put(loc);
                }
                condition.put("locations", locations);
                array.put(condition);
            }
        } finally {
            c.close();
        }
        return array;
    }

    private String catalogId(SQLiteDatabase sqliteDB, String sql, String... args) {
        Cursor c = sqliteDB.rawQuery(sql, args);
        try {
            // Takes the first column of the first row; no match gives "", which is then sent as
            // the id.
            return c.moveToNext() ? c.getString(0) : "";
        } finally {
            c.close();
        }
    }

    /** The code of a stored "code = name" text (the whole text when it has no "="). */
    private static String code(String text) {
        // Uses the first "=", so "a = b = c" has code "a" and name "b = c".
        int separator = text.indexOf("=");
        return separator >= 0 ? text.substring(0, separator).trim() : text.trim();
    }

    /** The name of a stored "code = name" text (the whole text when it has no "="). */
    private static String name(String text) {
        int separator = text.indexOf("=");
        return separator >= 0 ? text.substring(separator + 1).trim() : text.trim();
    }

    private JSONArray jobPictures(String edcidLogin, String edcid) throws JSONException {
        JSONArray docs = new JSONArray();
        HashMap<String, String> job = new HashMap<>();
        job.put("edcidLogin", edcidLogin);
        job.put("edcid", edcid);
        // getPicturesPerJob takes the login and job in a map under the keys edcidLogin and edcid;
        // a null cursor gives an empty docs array.
        Cursor c = dbHelper.getPicturesPerJob(job);
        try {
            while (c != null && c.moveToNext()) {
                JSONObject doc = new JSONObject();
                doc.put("name", col(c, "pictureName"));
                docs.put(doc);
            }
        } finally {
            if (c != null) c.close();
        }
        return docs;
    }

    private JSONArray signatureBytes(String edcidLogin) {
        JSONArray bytes = new JSONArray();
        File file = new File(context.getFilesDir(), "sg_" + edcidLogin + ".png");
        if (file.exists()) {
            try (FileInputStream in = new FileInputStream(file)) {
                int b;
                while ((b = in.read()) != -1) bytes.put((byte) b);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    private static String col(Cursor c, String name) {
        int index = c.getColumnIndex(name);
        // A missing column and a SQL NULL both read as "", which lets callers compare and split
        // without null checks.
        if (index < 0 || c.isNull(index)) return "";
        return c.getString(index);
    }

    private static boolean yes(String value) {
        // Case-insensitive, so "YES" and "Yes" count; anything else, including "", is false.
        return value.equalsIgnoreCase("yes");
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
