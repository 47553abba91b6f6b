package stubserver;

// Stand-in for the server side of the dashboard charts (POST api/dashboard/{chart}) and of the
// shipment acceptance offers (lists, history, accept, refuse, offer status). Answers come from the
// Store lists "dashboardData" and "acceptanceOffers" (seed-dashboard.json, seed-start.json) and
// from what the app answered before.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Store.digits;
import static stubserver.Store.find;
import static stubserver.Store.obj;
import static stubserver.Store.str;

public final class RoutesDashboard implements Routes {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    @Override
    public boolean handle(Call c) throws Exception {
        Store s = c.store;
        if (c.is("POST", "api/dashboard/*") && !c.segment(2).equals("parameters")) {
            c.user();
            c.json(chart(s, c.segment(2), c.json().getAsJsonObject()));
        } else if (c.is("GET", "api/acceptance/refusals") || c.is("GET", "api/acceptance/refusals/*")) {
            c.user();
            c.json(open(s, "refusal", c.segments.length > 3 ? c.segment(3) : ""));
        } else if (c.is("GET", "api/acceptance/shortfuses") || c.is("GET", "api/acceptance/shortfuses/*")) {
            c.user();
            c.json(open(s, "shortfuse", c.segments.length > 3 ? c.segment(3) : ""));
        } else if (c.is("GET", "api/acceptance/history/*/*/*")) {
            c.user();
            c.json(history(s, c.segment(3), c.segment(4), c.segment(5)));
        } else if (c.is("POST", "api/acceptance/refusal/*/*") || c.is("POST", "api/acceptance/shortfuse/*/*"))
            answer(c, c.segment(2).equals("refusal") ? "refusal" : "shortfuse", c.segment(3), c.segment(4));
        else if (c.is("POST", "api/acceptance/offer/*/status")) {
            c.user();
            c.json(status(find(s.list("acceptanceOffers"), "Id", c.segment(3))));
        } else
            return false;
        return true;
    }

    /** The machine's local time: the app picks its history and chart dates in local days. */
    private static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static String plusHours(String stamp, long hours) {
        return LocalDateTime.parse(stamp, STAMP).plusHours(hours).format(STAMP);
    }

    /** An offer seeded with ExpiresInHours is offered now and expires that many hours later. */
    private static JsonObject dated(JsonObject offer) {
        if (offer.has("ExpiresInHours") && str(offer, "ExpirationDatestamp").isEmpty()) {
            offer.addProperty("OfferDatestamp", now());
            offer.addProperty("ExpirationDatestamp", plusHours(now(), offer.get("ExpiresInHours").getAsLong()));
        }
        return offer;
    }

    private static boolean expired(JsonObject offer) {
        return !str(offer, "ExpirationDatestamp").isEmpty() && digits(str(offer, "ExpirationDatestamp")).compareTo(now()) <= 0;
    }

    /** The offer as the app reads it, with the server's clock in actualDatestamp for the countdown. */
    private static JsonObject view(JsonObject offer) {
        JsonObject out = dated(offer).deepCopy();
        out.addProperty("actualDatestamp", now());
        return out;
    }

    /** Unanswered offers of one kind (one id, or all when id is ""). */
    private static JsonArray open(Store s, String kind, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("acceptanceOffers")) {
            JsonObject offer = e.getAsJsonObject();
            if (str(offer, "Kind").equals(kind) && str(offer, "Response").isEmpty() && (id.isEmpty() || str(offer, "Id").equals(id)))
                out.add(view(offer));
        }
        return out;
    }

    /** Answered offers with a response date in [from, to]; type all, standard or shortfuse. */
    private static JsonArray history(Store s, String from, String to, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("acceptanceOffers")) {
            JsonObject offer = e.getAsJsonObject();
            String kind = str(offer, "Kind").equals("refusal") ? "standard" : "shortfuse";
            String when = digits(str(offer, "ResponseDatestamp"));
            if (str(offer, "Response").isEmpty() || !(type.equals("all") || type.equals(kind))
                    || when.compareTo(digits(from)) < 0 || when.compareTo(digits(to)) > 0)
                continue;
            JsonObject row = view(offer);
            row.addProperty("type", kind);
            row.addProperty("user", str(offer, "ResponseBy"));
            out.add(row);
        }
        return out;
    }

    /** Accept or refuse: only an open offer of that kind, and a shortfuse only before it expires. */
    private static void answer(Call c, String kind, String id, String action) throws Exception {
        JsonObject user = c.user();
        JsonObject offer = find(c.store.list("acceptanceOffers"), "Id", id);
        if (offer == null || !str(offer, "Kind").equals(kind) || !(action.equals("accept") || action.equals("refuse")))
            throw new Call.Fail(404, "no " + kind + " offer " + id);
        dated(offer);
        if (!str(offer, "Response").isEmpty() || kind.equals("shortfuse") && expired(offer))
            throw new Call.Fail(409, "offer " + id + " is closed");
        offer.addProperty("Response", action.equals("accept") ? "A" : "R");
        offer.addProperty("ResponseDatestamp", now());
        offer.addProperty("ResponseBy", str(user, "Firstname") + " " + str(user, "Lastname"));
        c.json(action.equals("accept") ? "Offer accepted" : "Offer refused");
    }

    /** "ok" while the offer can still be answered, otherwise what became of it. */
    private static String status(JsonObject offer) {
        if (offer == null)
            return "Offer not found";
        dated(offer);
        switch (str(offer, "Response")) {
            case "A":
                return "Accepted by " + str(offer, "ResponseBy");
            case "R":
                return "Refused by " + str(offer, "ResponseBy");
            default:
                return str(offer, "Kind").equals("shortfuse") && expired(offer) ? "Expired" : "ok";
        }
    }

    //region dashboard charts

    /** The measures each chart sends per group besides Count; Average is the mean of Score. */
    private static String[] measures(String chart) {
        switch (chart) {
            case "shipment":
                return new String[]{"Weight"};
            case "lead":
                return new String[]{"Booked"};
            case "claim":
                return new String[]{"Claimed", "Paid"};
            case "css":
                return new String[]{"Average"};
            case "billing":
                return new String[]{"RevenueAmount", "ExpenseAmount"};
            default:
                throw new Call.Fail(404, "no chart " + chart);
        }
    }

    /** The chart's records that pass every filter, summed per group-by key. */
    private static JsonArray chart(Store s, String chart, JsonObject request) {
        String[] measures = measures(chart);
        JsonElement records = s.map("dashboardData").get(chart);
        String groupBy = str(request, "groupby");
        Map<String, double[]> groups = new LinkedHashMap<>();
        if (records != null)
            for (JsonElement e : records.getAsJsonArray()) {
                JsonObject record = e.getAsJsonObject().deepCopy();
                if (record.has("DaysAgo"))
                    record.addProperty("date", LocalDateTime.now().minusDays(record.get("DaysAgo").getAsLong()).format(STAMP));
                if (!passes(record, request.getAsJsonArray("filters")))
                    continue;
                String key = groupBy.equals("month") ? str(record, "date").substring(0, 4) + "-" + str(record, "date").substring(4, 6)
                        : groupBy.isEmpty() ? "Total" : str(record, groupBy);
                double[] sums = groups.computeIfAbsent(key, k -> new double[measures.length + 1]);
                sums[0]++;
                for (int i = 0; i < measures.length; i++)
                    sums[i + 1] += record.has(measures[i].equals("Average") ? "Score" : measures[i])
                            ? record.get(measures[i].equals("Average") ? "Score" : measures[i]).getAsDouble() : 0;
            }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, double[]> g : groups.entrySet()) {
            double[] sums = g.getValue();
            JsonObject row = obj("key", g.getKey(), "Count", (int) sums[0]);
            for (int i = 0; i < measures.length; i++) {
                if (measures[i].equals("Average"))
                    row.addProperty("Average", (int) Math.round(sums[i + 1] / sums[0]));
                else if (measures[i].equals("Weight") || measures[i].equals("Booked"))
                    row.addProperty(measures[i], (int) sums[i + 1]);
                else
                    row.addProperty(measures[i], sums[i + 1]);
            }
            out.add(row);
        }
        return out;
    }

    private static boolean passes(JsonObject record, JsonArray filters) {
        if (filters == null)
            return true;
        for (JsonElement e : filters) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "field").isEmpty())
                continue;
            if (!matches(str(record, str(f, "field")), str(f, "op").toLowerCase(), str(f, "value"), str(f, "type").equals("date")))
                return false;
        }
        return true;
    }

    /** Operators by their words: contains, not equal, greater/after, less/before, (or) equal(s)/is. */
    private static boolean matches(String actual, String op, String wanted, boolean date) {
        if (op.contains("contain"))
            return actual.toLowerCase().contains(wanted.toLowerCase());
        int cmp;
        if (date)
            cmp = digits(actual).compareTo(digits(wanted));
        else {
            try {
                cmp = Double.compare(Double.parseDouble(actual), Double.parseDouble(wanted));
            } catch (NumberFormatException text) {
                cmp = actual.compareToIgnoreCase(wanted);
            }
        }
        boolean orEqual = op.contains("equal") && cmp == 0;
        if (op.contains("not"))
            return cmp != 0;
        if (op.contains("greater") || op.contains("after"))
            return cmp > 0 || orEqual;
        if (op.contains("less") || op.contains("before"))
            return cmp < 0 || orEqual;
        if (op.contains("equal") || op.equals("is"))
            return cmp == 0;
        throw new Call.Fail(400, "unknown operator " + op);
    }

    //endregion
}
