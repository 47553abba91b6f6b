package stubserver;

// Stand-in for the crew server (RestfulClientCrew, base URL movecoordinator.crewServer = the
// replacement server's "crew/" path): the crew's moves with their dates, locations, services,
// personnel, contacts, files, notes and signed contracts; work logs and adjusted times; schedule
// types, contract templates, company logo and parameters; signer verification by code or scanned
// id; finishing a service. Answers come from the Store lists of seed-crew.json and what the app
// posted. A service date written "TODAY" + HHmmss in the seed is given today's date at start, a
// work log's check-in written "NOW-" + minutes that clock time.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.Store.find;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.Store.where;

public final class RoutesCrew implements Routes {
    private static final String P = "crew/";
    private final Random random = new Random();
    private boolean datesSet;

    @Override
    public boolean handle(Call c) throws Exception {
        if (!c.path.startsWith(P))
            return false;
        Store s = c.store;
        setDates(s);
        c.user();
        if (c.is("GET", P + "api/v1/moves"))
            moves(c, s);
        else if (c.is("GET", P + "api/v1/moves/*/dates"))
            c.json(of(s, "crewDates", "moveId", c.segment(4)));
        else if (c.is("GET", P + "api/v1/moves/*/locations"))
            c.json(of(s, "crewLocations", "moveId", c.segment(4)));
        else if (c.is("GET", P + "api/v1/moves/*/services"))
            c.json(of(s, "crewServices", "moveId", c.segment(4)));
        else if (c.is("GET", P + "api/v1/moves/*/services/*/personnels"))
            c.json(of(s, "crewPersonnel", "serviceId", c.segment(6)));
        else if (c.is("GET", P + "api/v1/moves/*/services/*/personnels/*/files"))
            c.json(of(s, "crewPersonnelFiles", "personnelId", c.segment(8)));
        else if (c.is("GET", P + "api/v1/moves/*/services/*/personnels/*/file/*"))
            file(c, s, c.segment(10));
        else if (c.is("POST", P + "api/v1/moves/*/services/*/personnels/*/file")) {
            JsonObject item = upload(c, s, "crewPersonnelFiles");
            item.addProperty("personnelId", c.segment(8));
            c.json(item);
        } else if (c.is("POST", P + "api/v1/moves/*/services/*/personnels/*/description")) {
            JsonObject personnel = find(s.list("crewPersonnel"), "id", c.segment(8));
            if (personnel == null)
                throw new Call.Fail(404, "no such personnel");
            personnel.addProperty("description", str(c.json().getAsJsonObject(), "description"));
            touchMove(s, c.segment(4));
            c.json(personnel);
        } else if (c.is("GET", P + "api/v1/personnels/*/worklogs"))
            c.json(of(s, "crewWorkLogs", "personnelId", c.segment(4)));
        else if (c.is("POST", P + "api/v1/personnels/*/worklogs"))
            c.json(posted(c, s, "crewWorkLogs"));
        else if (c.is("GET", P + "api/v1/personnels/*/adjusttimes"))
            c.json(of(s, "crewAdjustTimes", "personnelId", c.segment(4)));
        else if (c.is("POST", P + "api/v1/personnels/*/adjusttimes"))
            c.json(posted(c, s, "crewAdjustTimes"));
        else if (c.is("GET", P + "api/v1/moves/*/files"))
            c.json(of(s, "crewMoveFiles", "moveId", c.segment(4)));
        else if (c.is("POST", P + "api/v1/moves/*/files"))
            c.json(upload(c, s, "crewMoveFiles"));
        else if (c.is("GET", P + "api/v1/files/*"))
            file(c, s, c.segment(4));
        else if (c.is("GET", P + "api/moves/*/notes"))
            c.json(of(s, "crewNotes", "moveId", c.segment(3)));
        else if (c.is("POST", P + "api/moves/*/notes")) {
            JsonObject note = c.json().getAsJsonObject();
            note.addProperty("moveId", c.segment(3));
            Store.upsert(s.list("crewNotes"), "id", note);
            touchMove(s, c.segment(3));
            c.json(note);
        } else if (c.is("GET", P + "api/v1/moves/*/contacts"))
            c.json(of(s, "crewContacts", "moveId", c.segment(4)));
        else if (c.is("GET", P + "api/v1/moves/*/contractfiles"))
            c.json(of(s, "crewContractFiles", "moveId", c.segment(4)));
        else if (c.is("POST", P + "api/v1/moves/*/contractfiles"))
            c.json(upload(c, s, "crewContractFiles"));
        else if (c.is("GET", P + "api/v1/scheduletypes"))
            c.json(s.list("crewScheduleTypes"));
        else if (c.is("GET", P + "api/v1/contractsandroid"))
            c.json(s.list("crewContracts"));
        else if (c.is("GET", P + "api/companyparameters"))
            c.json(s.list("crewCompanyParameters"));
        else if (c.is("GET", P + "api/v1/companylogo"))
            c.reply(200, "image/png", Base64.getDecoder().decode(str(s.map("crewLogo"), "png")));
        else if (c.is("POST", P + "api/v1/verifysignature")) {
            // The code would go to the signer by text message or e-mail; here it stays in the store.
            JsonObject request = c.json().getAsJsonObject();
            request.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            Store.upsert(s.list("crewVerifications"), "id", request);
            c.json(obj("id", str(request, "id"), "Message", ""));
        } else if (c.is("POST", P + "api/v1/verifycode")) {
            JsonObject request = c.json().getAsJsonObject();
            JsonObject sent = find(s.list("crewVerifications"), "id", str(request, "id"));
            boolean right = sent != null && str(sent, "code").equals(str(request, "code"));
            if (right)
                sent.addProperty("verified", true);
            c.json(obj("Message", right ? "" : "The code is not valid"));
        } else if (c.is("POST", P + "api/v1/verifysignature/scanid"))
            c.json(upload(c, s, "crewScanIds"));
        else if (c.is("POST", P + "api/v1/moves/services/*")) {
            JsonObject service = find(s.list("crewServices"), "id", c.segment(5));
            if (service == null)
                throw new Call.Fail(404, "no such service");
            service.addProperty("completed", true);
            service.addProperty("modifiedOn", Store.now());
            touchMove(s, str(service, "moveId"));
            c.json(service);
        } else
            return false;
        return true;
    }

    /** The moves changed after modifiedOn ("" = all), one page of recordsPerpage at a time. */
    private static void moves(Call c, Store s) throws Exception {
        String since = Store.digits(c.param("modifiedOn"));
        int page = c.param("pageNumber").isEmpty() ? 1 : Integer.parseInt(c.param("pageNumber"));
        int size = c.param("recordsPerpage").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(c.param("recordsPerpage"));
        JsonArray changed = new JsonArray();
        for (JsonElement e : s.list("crewMoves"))
            if (since.isEmpty() || Store.digits(str(e.getAsJsonObject(), "modifiedOn")).compareTo(since) > 0)
                changed.add(e);
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < changed.size() && i < (long) page * size; i++)
            answer.add(changed.get(i));
        c.json(answer);
    }

    private static JsonArray of(Store s, String list, String key, String value) {
        JsonArray answer = new JsonArray();
        for (JsonObject o : where(s.list(list), key, value))
            answer.add(o);
        return answer;
    }

    /** A JSON record the app posted for the personnel in the path, stored by id. */
    private static JsonObject posted(Call c, Store s, String list) {
        JsonObject item = c.json().getAsJsonObject();
        item.addProperty("personnelId", c.segment(4));
        JsonObject personnel = find(s.list("crewPersonnel"), "id", c.segment(4));
        JsonObject old = find(s.list(list), "id", str(item, "id"));
        if (old != null)
            for (Map.Entry<String, JsonElement> e : old.entrySet())
                if (!item.has(e.getKey()))
                    item.add(e.getKey(), e.getValue());
        Store.upsert(s.list(list), "id", item);
        if (personnel != null)
            touchMove(s, str(personnel, "moveId"));
        return item;
    }

    /** A multipart upload stored with its fields; the file is served back at api/v1/files/{id}. */
    private static JsonObject upload(Call c, Store s, String list) {
        Map<String, String> fields = new HashMap<>();
        byte[] content = multipart(c, fields);
        JsonObject item = new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet())
            item.addProperty(e.getKey(), e.getValue());
        if (!item.has("id") || str(item, "id").isEmpty())
            item.addProperty("id", UUID.randomUUID().toString());
        if (c.segments.length > 4 && c.segments[3].equals("moves"))
            item.addProperty("moveId", c.segment(4));
        item.addProperty("fileName", fields.getOrDefault("fileName", ""));
        item.addProperty("file", "api/v1/files/" + str(item, "id"));
        item.addProperty("deleted", false);
        Store.upsert(s.list(list), "id", item);
        if (content != null)
            s.map("crewFileBytes").addProperty(str(item, "id"), Base64.getEncoder().encodeToString(content));
        if (item.has("moveId"))
            touchMove(s, str(item, "moveId"));
        return item;
    }

    private static void file(Call c, Store s, String id) throws Exception {
        String bytes = str(s.map("crewFileBytes"), id);
        if (bytes.isEmpty())
            throw new Call.Fail(404, "no such file");
        c.reply(200, "application/octet-stream", Base64.getDecoder().decode(bytes));
    }

    /**
     * The parts of a multipart body: text fields into fields, the file part's name under
     * "fileName"; returns the file's bytes (null without one).
     */
    static byte[] multipart(Call c, Map<String, String> fields) {
        String type = c.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (at < 0)
            throw new Call.Fail(400, "not multipart");
        byte[] boundary = ("--" + type.substring(at + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = c.raw;
        byte[] file = null;
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int partStart = start + boundary.length + 2;
            int next = indexOf(raw, boundary, partStart);
            if (next < 0 || partStart >= raw.length)
                break;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = new String(raw, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
                int end = Math.max(headersEnd + 4, next - 2);
                String name = value(headers, "name=\"");
                String fileName = value(headers, "filename=\"");
                if (fileName != null) {
                    fields.put("fileName", fileName);
                    file = java.util.Arrays.copyOfRange(raw, headersEnd + 4, end);
                } else if (name != null)
                    fields.put(name, new String(raw, headersEnd + 4, end - headersEnd - 4, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return file;
    }

    private static String value(String headers, String key) {
        int i = headers.indexOf(key);
        if (i < 0)
            return null;
        int from = i + key.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    /** A change under a move makes the move come back in the next sync. */
    private static void touchMove(Store s, String moveId) {
        JsonObject move = find(s.list("crewMoves"), "id", moveId);
        if (move != null)
            move.addProperty("modifiedOn", Store.now());
    }

    private void setDates(Store s) {
        if (datesSet)
            return;
        datesSet = true;
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        List<JsonObject> services = where(s.list("crewServices"), "deleted", "false");
        for (JsonObject service : services)
            if (str(service, "serviceDate").startsWith("TODAY"))
                service.addProperty("serviceDate", today + str(service, "serviceDate").substring(5));
        // An open work log checked in "NOW-" minutes ago (no earlier than midnight), as a clock time.
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject log : where(s.list("crewWorkLogs"), "deleted", "false"))
            if (str(log, "checkInDate").startsWith("NOW-")) {
                long minutes = Math.min(Long.parseLong(str(log, "checkInDate").substring(4)), now.getHour() * 60 + now.getMinute());
                log.addProperty("checkInDate", "18991230" + now.minusMinutes(minutes).format(DateTimeFormatter.ofPattern("HHmmss")));
            }
    }
}
