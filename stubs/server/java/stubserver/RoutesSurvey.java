package stubserver;

// Stand-in server part: the survey calls of the app (api/survey/...), on the list "surveyJobs"
// (seed-start.json; the same rows api/survey/jobs2 hands out) and what the app sent.
// - POST api/survey/FileUpdate, param1 "UP_<job>[#<estimate>]_<kind>[_<n>]", param2 the content:
//   NW / ED  a new or edited job (the app's job JSON) -> "surveyJobs";
//   SC       a new appointment {rescheduledDate, rescheduledDateTo} -> the job's scheduledDate;
//   CP       a copy, the job id being "COPY<date>-<source job>" -> a copy of the source job;
//   JO       the survey answers {SA, SO, SN, SE, SD, SI, ...}, each section encrypted -> "surveys",
//            and the job becomes completed;
//   RS / RC  the summary / cube sheet PDF (Base64) -> "surveyReports";
//   P_<n>    a picture -> "surveyPictures".
//   Other kinds (the estimates') are left to the next area.
// - GET api/survey/ReSchedule: EDCID (the job), date (the new appointment, yyyyMMddHHmmss).
// - GET api/survey/setArchiveQueue: EDCID (the login), val (the job), archive ("false" for a
//   restore; absent: true) -> archiveQueue.
// - GET api/survey/CompletedJobInformation: offerId (the job) -> the answers sent with JO, in the
//   form the app reads them back.
// - POST api/survey/estimator/timeoff (one time off, plain JSON), GET api/survey/estimator/timeoff
//   and GET api/survey/estimator/timeoff/changes/<date> on the list "timeOff" (seed-survey.json).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Map;

import static stubserver.Store.find;
import static stubserver.Store.obj;
import static stubserver.Store.str;

public final class RoutesSurvey implements Routes {

    @Override
    public boolean handle(Call c) throws Exception {
        Store s = c.store;
        if (c.is("POST", "api/survey/FileUpdate"))
            return fileUpdate(c, s);
        if (c.is("GET", "api/survey/ReSchedule")) {
            c.user();
            JsonObject job = job(s, c.decrypted("EDCID"));
            job.addProperty("scheduledDate", c.decrypted("date"));
            job.addProperty("status", "scheduled");
            job.addProperty("ModifiedOn", Store.now());
            c.encrypted(obj("status", "ok", "description", "rescheduled", "data", str(job, "EDCID")));
        } else if (c.is("GET", "api/survey/setArchiveQueue")) {
            c.user();
            JsonObject job = job(s, c.decrypted("val"));
            if (!str(job, "edcidLogin").equals(c.decrypted("EDCID")))
                throw new Call.Fail(403, "job of another login");
            boolean archive = c.param("archive").isEmpty() || c.decrypted("archive").equals("true");
            job.addProperty("archiveQueue", archive);
            job.addProperty("ModifiedOn", Store.now());
            c.encrypted(obj("status", "ok", "description", archive ? "archived" : "restored", "data", str(job, "EDCID")));
        } else if (c.is("GET", "api/survey/CompletedJobInformation")) {
            c.user();
            String jobId = c.decrypted("offerId");
            JsonObject survey = find(s.list("surveys"), "Job", jobId);
            c.encrypted(survey == null ? obj("status", "error", "description", "no survey for " + jobId)
                    : obj("status", "ok", "description", jobId, "data", answers(survey)));
        } else if (c.is("POST", "api/survey/estimator/timeoff")) {
            JsonObject user = c.user();
            JsonObject timeOff = c.json().getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : timeOff.deepCopy().entrySet())
                if ((e.getKey().startsWith("Weekly") || e.getKey().equals("Deleted")) && e.getValue().isJsonPrimitive()
                        && e.getValue().getAsJsonPrimitive().isNumber())
                    timeOff.addProperty(e.getKey(), e.getValue().getAsInt() == 1);
            timeOff.addProperty("Estimator", login(user));
            timeOff.addProperty("ModifiedOn", Store.now());
            Store.upsert(s.list("timeOff"), "Id", timeOff);
            c.json(obj("status", "ok", "data", str(timeOff, "Id")));
        } else if (c.is("GET", "api/survey/estimator/timeoff"))
            timeOff(c, s, "");
        else if (c.is("GET", "api/survey/estimator/timeoff/changes/*"))
            timeOff(c, s, c.segment(5));
        else
            return false;
        return true;
    }

    /** The login id (EDCID) of the signed-in account. */
    private static String login(JsonObject user) {
        String id = str(user, "IACSMobileID");
        return id.isEmpty() ? str(user, "EDCID") : id;
    }

    private static JsonObject job(Store s, String jobId) {
        JsonObject job = find(s.list("surveyJobs"), "EDCID", jobId);
        if (job == null)
            throw new Call.Fail(404, "no survey job " + jobId);
        return job;
    }

    private static void reschedule(JsonObject job, String json) {
        JsonObject date = JsonParser.parseString(json).getAsJsonObject();
        job.addProperty("scheduledDate", str(date, "rescheduledDate"));
        job.addProperty("scheduledTo", str(date, "rescheduledDateTo"));
        job.addProperty("status", "scheduled");
        job.addProperty("ModifiedOn", Store.now());
    }

    private boolean fileUpdate(Call c, Store s) throws Exception {
        String file = c.decrypted("param1");
        if (!file.startsWith("UP_"))
            return false;
        String rest = file.substring(3);
        String kind;
        String job;
        String number = "";
        int picture = rest.lastIndexOf("_P_");
        if (picture > 0) {
            kind = "P";
            job = rest.substring(0, picture);
            number = rest.substring(picture + 3);
        } else {
            int last = rest.lastIndexOf('_');
            if (last < 0)
                return false;
            kind = rest.substring(last + 1);
            job = rest.substring(0, last);
        }
        if (!kind.matches("NW|ED|SC|CP|JO|RS|RC|P"))
            return false;
        JsonObject user = c.user();
        String estimate = "";
        if (job.contains("#")) {
            estimate = job.substring(job.indexOf('#') + 1);
            job = job.substring(0, job.indexOf('#'));
        }
        String content = c.decrypted("param2");
        switch (kind) {
            case "NW":
            case "ED":
                saveJob(s, login(user), job, JsonParser.parseString(content).getAsJsonObject(), kind.equals("NW"));
                break;
            case "SC":
                reschedule(job(s, job), content);
                break;
            case "CP":
                JsonObject copy = job(s, job.substring(job.indexOf('-') + 1)).deepCopy();
                copy.addProperty("EDCID", job);
                copy.addProperty("name", str(copy, "name") + "(Copy)");
                copy.addProperty("status", "scheduled");
                copy.addProperty("ModifiedOn", Store.now());
                Store.upsert(s.list("surveyJobs"), "EDCID", copy);
                break;
            case "JO":
                JsonObject sections = JsonParser.parseString(content).getAsJsonObject();
                JsonObject survey = obj("Job", job, "Estimate", estimate, "Date", Store.now());
                for (Map.Entry<String, JsonElement> e : sections.entrySet())
                    survey.add(e.getKey(), JsonParser.parseString(Crypto.decrypt(e.getValue().getAsString())));
                Store.upsert(s.list("surveys"), "Job", survey);
                JsonObject done = job(s, job);
                done.addProperty("status", "completed");
                done.addProperty("ModifiedOn", Store.now());
                break;
            case "RS":
            case "RC":
                byte[] pdf = Base64.getMimeDecoder().decode(content);
                s.list("surveyReports").add(obj("Job", job, "Kind", kind.equals("RS") ? "summary" : "cube",
                        "Size", pdf.length, "Date", Store.now()));
                break;
            default:
                s.list("surveyPictures").add(obj("Job", job, "Id", number, "Size", content.length(), "Date", Store.now()));
        }
        c.encrypted(obj("status", "ok", "description", file, "data", file));
        return true;
    }

    /** The keys of a job that jobs2 hands out and the app's job syncs read, beyond what the app sends. */
    private static final String[] OFFICE_KEYS = ("reference scac PickupCountry DeliveryCountry pickUpX pickUpY deliveryX deliveryY"
            + " AdditionalPickupCountry AdditionalDeliveryCountry OAZip DAZip OriginAgent OriginAgentAddress OriginAgentEmail"
            + " OriginAgentPhone DestinationAgent DestinationAgentAddress DestinationAgentPhone BookingAgent BookingAddress"
            + " BookingPhone BookingEmail LineHaulDiscount SITDiscount StorageRequired oMiles dMiles Progear SpouseProgear"
            + " ShipmentId MoveStarShipmentId OriginGBLOC DestinationGBLOC Rank NetWeight").split(" ");

    /** A new or edited job as the app sends it, kept in the form jobs2 hands jobs out. */
    private static void saveJob(Store s, String login, String jobId, JsonObject j, boolean isNew) {
        JsonObject job = find(s.list("surveyJobs"), "EDCID", jobId);
        if (job == null) {
            if (!isNew)
                throw new Call.Fail(404, "no survey job " + jobId);
            job = obj("EDCID", jobId, "edcidLogin", login, "IsSurvey", "YES", "IsInventory", "NO", "IsRepair", "NO", "archiveQueue", false,
                    "Source", str(j, "Source"), "shipmentType", "Domestic", "date", str(j, "date"));
            s.list("surveyJobs").add(job);
        }
        String[][] names = {{"firstname", "firstname"}, {"lastname", "lastname"}, {"mail", "email"}, {"phone", "phone"},
                {"cellphone", "cellphone"}, {"branch", "branch"}, {"note", "comments"}, {"miles", "miles"},
                {"pickUpAddress", "pickupStreet"}, {"pickUpZipCode", "pickupZipcode"}, {"PickupCity", "pickupCity"},
                {"PickupState", "pickupState"}, {"PickupCounty", "pickupCounty"}, {"deliveryAddress", "deliveryStreet"},
                {"deliveryZipCode", "deliveryZipcode"}, {"DeliveryCity", "deliveryCity"}, {"DeliveryState", "deliveryState"},
                {"DeliveryCounty", "deliveryCounty"}, {"packDate", "packDate"}, {"packDateTo", "packDateTo"},
                {"pickUpDate", "pickupDate"}, {"pickUpDateTo", "pickupDateTo"}, {"deliveryDate", "rdd"},
                {"deliveryDateTo", "rddTo"}, {"scheduledDate", "scheduledDate"}, {"scheduledTo", "scheduleDateTo"},
                {"ReferralDetail", "ReferralDetail"}, {"pickUpAddress1", "pickupStreet"}, {"deliveryAddress1", "deliveryStreet"},
                {"AdditionalPickupAddress", "additionalPickupStreet"}, {"AdditionalPickupCity", "additionalPickupCity"},
                {"AdditionalPickupState", "additionalPickupState"}, {"AdditionalPickupCounty", "additionalPickupCounty"},
                {"AdditionalPickupZip", "additionalPickupZipcode"}, {"AdditionalDeliveryAddress", "additionalDeliveryStreet"},
                {"AdditionalDeliveryCity", "additionalDeliveryCity"}, {"AdditionalDeliveryState", "additionalDeliveryState"},
                {"AdditionalDeliveryCounty", "additionalDeliveryCounty"}, {"AdditionalDeliveryZip", "additionalDeliveryZipcode"}};
        for (String[] n : names)
            if (j.has(n[1]) && !j.get(n[1]).isJsonNull())
                job.add(n[0], j.get(n[1]));
            else if (!job.has(n[0]))
                job.addProperty(n[0], "");
        // what the office fills in later (none yet for a job made on the device), as jobs2 hands it out
        for (String key : OFFICE_KEYS)
            if (!job.has(key))
                job.addProperty(key, "");
        job.addProperty("name", (str(job, "firstname") + " " + str(job, "lastname")).trim());
        job.addProperty("status", str(job, "scheduledDate").trim().isEmpty() ? "unscheduled" : "scheduled");
        job.addProperty("ModifiedOn", Store.now());
    }

    /** The answers of a sent survey under the keys and types the app reads back. */
    private static JsonObject answers(JsonObject survey) {
        JsonObject data = obj("surveyId", str(survey, "Job"));
        JsonArray access = new JsonArray();
        for (JsonElement e : array(survey, "SA")) {
            JsonObject a = e.getAsJsonObject();
            access.add(obj("AccessEDCID", str(a, "EDCID"), "description", str(a, "description"), "comment", str(a, "comment")));
        }
        data.add("SA", access);
        JsonArray others = new JsonArray();
        for (JsonElement e : array(survey, "SO")) {
            JsonObject o = e.getAsJsonObject();
            others.add(obj("OtherEDCID", str(o, "EDCID"), "comment", str(o, "comment"), "answer", str(o, "answer"),
                    "type", str(o, "type").isEmpty() ? 0 : Integer.parseInt(str(o, "type"))));
        }
        data.add("SO", others);
        data.add("SN", array(survey, "SN"));
        for (String key : new String[]{"SE", "SD"})
            if (survey.has(key) && survey.get(key).isJsonObject())
                data.add(key, survey.get(key));
        JsonArray items = new JsonArray();
        for (JsonElement e : array(survey, "SI")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonArray details = new JsonArray();
            for (JsonElement d : array(item, "iDetail")) {
                JsonObject detail = d.getAsJsonObject();
                detail.addProperty("isNogo", str(detail, "isNoGo").equalsIgnoreCase("YES") ? 1 : 0);
                for (String side : new String[]{"l", "w", "h"})
                    detail.addProperty(side, str(detail, side).isEmpty() ? 0 : (int) Double.parseDouble(str(detail, side)));
                details.add(detail);
            }
            item.add("iDetail", details);
            items.add(item);
        }
        data.add("SI", items);
        return data;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static void timeOff(Call c, Store s, String since) throws Exception {
        String login = login(c.user());
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("timeOff")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "Estimator").equals(login) && Store.changedSince(t, since))
                data.add(t);
        }
        c.json(obj("actualDate", Store.now(), "data", data));
    }
}
