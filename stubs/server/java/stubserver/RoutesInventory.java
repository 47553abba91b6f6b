package stubserver;

// Stand-in server part: the inventory endpoints (RestFulClient's inventory calls). What a
// specialist sends (inventoryInfo2 / inventoryInfoISO) is kept per job in the Store maps
// "inventories" / "inventoriesISO" and is what the other specialists pull back
// (getInventoryBySpecialist / getInventoryISOBySpecialist); seed-inventory.json holds the office's
// copy of another specialist's job. The finished inventory's files, report, signatures and
// completion are recorded in the lists inventoryFiles (the inventory's JSON as sent),
// inventoryReports, inventorySignatures and completedInventories; the job becomes completed.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.regex.Pattern;

import static stubserver.Store.obj;

public final class RoutesInventory implements Routes {

    /** FileUpdate names of the inventory: its JSON (_IN), item pictures (_PI_n), job pictures (_ZD_n). */
    private static final Pattern FILES = Pattern.compile("UP_.+_(IN|PI_\\d+|ZD_\\d+)");

    @Override
    public boolean handle(Call c) throws Exception {
        Store s = c.store;
        if (c.is("GET", "api/survey/getInventoryBySpecialist")) {
            c.user();
            pull(c, s.map("inventories"));
        } else if (c.is("GET", "api/survey/getInventoryISOBySpecialist")) {
            c.user();
            pull(c, s.map("inventoriesISO"));
        } else if (c.is("POST", "api/survey/inventoryInfo2")) {
            c.user();
            push(c, s.map("inventories"));
        } else if (c.is("POST", "api/survey/inventoryInfoISO")) {
            c.user();
            push(c, s.map("inventoriesISO"));
        } else if (c.is("POST", "api/survey/completeInventoryInfo")) {
            c.user();
            s.list("completedInventories").add(c.param("JobID"));
            JsonObject done = Store.find(s.list("surveyJobs"), "EDCID", c.param("JobID"));
            done.addProperty("status", "completed");
            done.addProperty("ModifiedOn", Store.now());
            c.encrypted(obj("status", "ok", "data", c.param("JobID"), "description", "Inventory completed"));
        } else if (c.is("POST", "api/survey/postInventorySignature")) {
            c.user();
            s.list("inventorySignatures").add(obj("jobEDCID", c.decrypted("jobEDCID"), "signatureName", c.decrypted("signatureName"),
                    "signatureInitial", c.decrypted("signatureInitial"), "length", c.decrypted("signatureContent").length()));
            c.encrypted(obj("status", "ok", "data", c.decrypted("signatureName"), "description", "Signature saved"));
        } else if (c.is("POST", "api/survey/postInventoryReport")) {
            c.user();
            String content = c.decrypted("fileContent");
            if (content.isEmpty())
                throw new Call.Fail(400, "fileContent missing");
            s.list("inventoryReports").add(obj("jobEDCID", c.decrypted("jobEDCID"), "length", content.length()));
            c.encrypted(obj("status", "ok", "data", "InventoryReport.pdf", "description", "Report saved"));
        } else if (c.is("POST", "api/survey/FileUpdate") && FILES.matcher(c.decrypted("param1")).matches()) {
            c.user();
            String content = c.decrypted("param2");
            JsonObject file = obj("name", c.decrypted("param1"), "length", content.length());
            // the inventory's JSON (_IN) is kept as sent: items, last sticker, Move For Hunger boxes
            if (c.decrypted("param1").endsWith("_IN"))
                file.add("inventory", JsonParser.parseString(content));
            s.list("inventoryFiles").add(file);
            c.encrypted(obj("status", "ok", "data", c.decrypted("param1"), "description", "File saved"));
        } else
            return false;
        return true;
    }

    /** The job's inventory as last sent, or an empty one. */
    private static void pull(Call c, JsonObject inventories) throws Exception {
        JsonElement job = inventories.get(c.param("jobId"));
        JsonObject data = job != null ? job.getAsJsonObject().deepCopy()
                : obj("inventory_item", new com.google.gson.JsonArray(),
                "inventory_signature", obj("signatureOwner", "", "signature", "", "signatureBinary", new com.google.gson.JsonArray()));
        c.encrypted(obj("status", "OK", "data", data));
    }

    /** Keeps what a specialist sent for the job: its items replace the job's items. */
    private static void push(Call c, JsonObject inventories) throws Exception {
        String jobId = c.decrypted("EDCID");
        JsonObject sent = JsonParser.parseString(c.decrypted("infoJson")).getAsJsonObject();
        if (!sent.has("inventory_item") || !sent.get("inventory_item").isJsonArray())
            throw new Call.Fail(400, "inventory_item missing");
        // kept as the office holds an item (seed-inventory.json): no EDCID of its own, so the app
        // that pulls it keeps it under an id of its own
        for (JsonElement item : sent.getAsJsonArray("inventory_item"))
            if (!item.getAsJsonObject().has("EDCID"))
                item.getAsJsonObject().addProperty("EDCID", "");
        JsonObject job = inventories.has(jobId) ? inventories.getAsJsonObject(jobId) : new JsonObject();
        if (sent.getAsJsonArray("inventory_item").size() > 0 || !job.has("inventory_item"))
            job.add("inventory_item", sent.get("inventory_item"));
        if (sent.has("inventory_signature"))
            job.add("inventory_signature", sent.get("inventory_signature"));
        if (sent.has("docs"))
            job.add("docs", sent.get("docs"));
        inventories.add(jobId, job);
        c.encrypted(obj("status", "ok", "data", jobId, "description", "Inventory saved"));
    }
}
