package stubserver;

// Stand-in server part: the completed-inventory endpoints. The documents the app uploads
// (postInventoryDocument: DD1850, DD619, rider, Bingo sheet, at-destination report) are kept in the
// list "inventoryDocuments" with the seeded office copies of seed-inventorycompleted.json; they
// make the job's document history (getInventoryDocumentList) and are sent back by id
// (getInventoryDocument). getInventoryReport answers with the office's copy of an inventory's
// report, list "inventoryReportFiles", by inventory id.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;

import static stubserver.Store.find;
import static stubserver.Store.obj;
import static stubserver.Store.str;

public final class RoutesInventoryCompleted implements Routes {

    @Override
    public boolean handle(Call c) throws Exception {
        Store s = c.store;
        if (c.is("POST", "api/survey/postInventoryDocument")) {
            c.user();
            String content = c.decrypted("fileContent").replaceAll("\\s", "");
            if (content.isEmpty())
                throw new Call.Fail(400, "fileContent missing");
            JsonArray documents = s.list("inventoryDocuments");
            String id = "DOC-" + (documents.size() + 1);
            documents.add(obj("EDCID", id, "JobEDCID", c.decrypted("jobEDCID"), "ReportName", c.decrypted("filename"),
                    "ReportDate", Store.now(), "content", content));
            c.encrypted(obj("status", "ok", "data", id, "description", "Document saved"));
        } else if (c.is("GET", "api/survey/getInventoryDocumentList")) {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonObject d : Store.where(s.list("inventoryDocuments"), "JobEDCID", c.decrypted("EDCID")))
                list.add(obj("EDCID", str(d, "EDCID"), "ReportName", str(d, "ReportName"), "ReportDate", str(d, "ReportDate")));
            c.encrypted(obj("status", "ok", "data", list));
        } else if (c.is("GET", "api/survey/getInventoryDocument")) {
            c.user();
            file(c, find(s.list("inventoryDocuments"), "EDCID", c.decrypted("inventoryDocumentId")), "Document not found");
        } else if (c.is("GET", "api/survey/getInventoryReport")) {
            c.user();
            file(c, find(s.list("inventoryReportFiles"), "inventoryId", c.decrypted("inventoryId")), "Report not found");
        } else
            return false;
        return true;
    }

    /** The file as the app reads it: "data" is an array of its byte values. */
    private static void file(Call c, JsonObject found, String missing) throws Exception {
        if (found == null) {
            c.encrypted(obj("status", "error", "data", "", "description", missing));
            return;
        }
        JsonArray bytes = new JsonArray();
        for (byte b : Base64.getDecoder().decode(str(found, "content")))
            bytes.add(b & 0xff);
        c.encrypted(obj("status", "ok", "data", bytes, "description", ""));
    }
}
