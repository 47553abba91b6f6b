package stubserver;

// Stand-in server part: the estimate and document-template calls of the app.
// - POST api/survey/FileUpdate with an estimate file id (UP_<job>_EB_n / _ES_n: the estimate JSON,
//   booked or not; UP_<job>_RB_n / _RE_n: the estimate report PDF in Base64) stores what was sent
//   in the lists "estimates" (by job and number) and "estimateReports". Other file ids are not
//   this area's.
// - GET api/moves/{moveId}/documents/{templateId}/file and GET api/survey/getfile (a job's
//   template) answer the template file of map "templateFiles" (Base64 by template id), named as
//   in the list "documentTemplates" or in the survey catalogs' documentTemplate.
// Catalogs, automatic tariffs and billing fuel are served by RoutesStart (seed-start.json).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;

import static stubserver.Store.find;
import static stubserver.Store.obj;
import static stubserver.Store.str;

public final class RoutesEstimates implements Routes {

    @Override
    public boolean handle(Call c) throws Exception {
        Store s = c.store;
        if (c.is("POST", "api/survey/FileUpdate")) {
            String file = c.decrypted("param1");
            String[] parts = file.split("_");
            if (parts.length < 4 || !parts[0].equals("UP"))
                return false;
            String kind = parts[parts.length - 2];
            String job = file.substring(3, file.length() - kind.length() - parts[parts.length - 1].length() - 2);
            int number = Integer.parseInt(parts[parts.length - 1]);
            if (kind.equals("EB") || kind.equals("ES")) {
                c.user();
                JsonObject estimate = JsonParser.parseString(c.decrypted("param2")).getAsJsonObject();
                estimate.addProperty("Job", job);
                estimate.addProperty("Number", number);
                estimate.addProperty("Booked", kind.equals("EB"));
                estimate.addProperty("ModifiedOn", Store.now());
                JsonObject old = null;
                for (JsonObject e : Store.where(s.list("estimates"), "Job", job))
                    if (str(e, "Number").equals(String.valueOf(number)))
                        old = e;
                if (old != null)
                    s.list("estimates").remove(old);
                s.list("estimates").add(estimate);
            } else if (kind.equals("RB") || kind.equals("RE")) {
                c.user();
                byte[] pdf = Base64.getMimeDecoder().decode(c.decrypted("param2"));
                s.list("estimateReports").add(obj("Job", job, "Number", number, "Booked", kind.equals("RB"),
                        "Size", pdf.length, "Pdf", Base64.getEncoder().encodeToString(pdf), "Date", Store.now()));
            } else
                return false;
            c.encrypted(obj("status", "ok", "description", file, "data", file));
        } else if (c.is("GET", "api/moves/*/documents/*/file")) {
            c.user();
            c.reply(200, "application/octet-stream", template(s, c.segment(4)));
        } else if (c.is("GET", "api/survey/getfile")) {
            c.user();
            String templateId = c.decrypted("param1");
            byte[] bytes = template(s, templateId);
            JsonObject t = find(s.list("documentTemplates"), "Id", templateId);
            if (t == null) // a template of the survey catalogs
                t = find(s.map("surveyCatalogs").getAsJsonArray("documentTemplate"), "Id", templateId);
            JsonArray data = new JsonArray();
            for (byte b : bytes)
                data.add(b);
            c.encrypted(obj("status", "ok", "description", "filename:" + str(t, "Name"), "data", data));
        } else
            return false;
        return true;
    }

    private static byte[] template(Store s, String templateId) {
        JsonElement file = s.map("templateFiles").get(templateId);
        if (file == null)
            throw new Call.Fail(404, "no file for template " + templateId);
        return Base64.getMimeDecoder().decode(file.getAsString());
    }
}
