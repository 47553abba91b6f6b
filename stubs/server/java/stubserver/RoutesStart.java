package stubserver;

// Stand-in for the server side of the app's start, login, main menu and menu sync calls
// (RestFulClient: login, device, version, GOgistix id, sync login, survey jobs, catalogs,
// tariffs, billing fuel, company parameters, ISO catalogs, moves and api/v1 shipments and
// warehouses, acceptance counts, dashboard parameters; the two GOgistix Volley calls; the
// MapQuest route matrix). Answers come from the Store lists named in seed-start.json.
// As the office system, it also keeps the users' chat accounts on the chat server (setting
// movecoordinator.xmpp, as the app's): each session's token becomes the password of the JID.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.parts.Localpart;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import static stubserver.Store.find;
import static stubserver.Store.obj;
import static stubserver.Store.str;
import static stubserver.Store.where;

public final class RoutesStart implements Routes {
    /** Move keys served by api/v1/moves/{id}/{part}. */
    private static final String[][] MOVE_PARTS = {{"dates", "Dates"}, {"locations", "Locations"}, {"status", "Statuses"},
            {"notes", "Notes"}, {"weights", "Weights"}, {"documents", "Documents"}, {"myinfo", "MyInfo"}};

    @Override
    public boolean handle(Call c) throws Exception {
        Store s = c.store;
        if (c.is("POST", "api/loginmerge/login") || c.is("POST", "api/loginmerge/loginbylicense"))
            login(c);
        else if (c.is("GET", "api/loginmerge/validate")) {
            c.user();
            JsonObject account = find(s.list("accounts"), "IACSMobileID", c.param("loginEDCID"));
            if (account == null)
                account = s.sessions.get(c.param("loginEDCID"));
            c.encrypted(ok(account != null && account.get("LicenseActive").getAsBoolean()));
        } else if (c.is("POST", "api/device/token")) {
            Store.upsert(s.list("deviceTokens"), "deviceId", obj("deviceId", c.header("deviceId"),
                    "loginId", str(c.user(), "Id"), "token", c.param("token"), "ModifiedOn", Store.now()));
            c.json(obj("status", "ok"));
        } else if (c.is("POST", "api/logoutbylicense")) {
            c.user();
            s.sessions.remove(c.header("authToken"));
            c.json(obj("status", "ok", "description", "logged out"));
        } else if (c.is("POST", "api/currentversion")) {
            c.user();
            c.json(obj("MovestarAndroidVersion", str(s.map("app"), "MovestarAndroidVersion")));
        } else if (c.is("POST", "api/loginmerge/PostGogistixDeviceId"))
            c.json(obj("response_code", "200", "msg", gogistixDevice(c)));
        else if (c.is("GET", "api/loginmerge/gogistixidbydevice")) {
            c.user();
            c.json(obj("status", "OK", "data", gogistixDevice(c)));
        } else if (c.is("POST", "api/gogistix/gogistixid"))
            gogistixId(c);
        else if (c.is("POST", "api/gogistix/login"))
            gogistixLogin(c);
        else if (c.is("GET", "api/survey/SetSyncLogin")) {
            c.user();
            String loginId = c.decrypted("loginId");
            String deviceId = c.decrypted("deviceId");
            JsonObject sync = null;
            for (JsonObject each : where(s.list("syncLogins"), "loginId", loginId))
                if (str(each, "deviceId").equals(deviceId))
                    sync = each;
            if (sync == null) {
                sync = obj("Id", UUID.randomUUID().toString(), "loginId", loginId, "deviceId", deviceId, "delivered", new JsonObject());
                s.list("syncLogins").add(sync);
            }
            c.encrypted(ok(obj("Id", str(sync, "Id"))));
        } else if (c.is("GET", "api/survey/jobs2")) {
            c.user();
            String edcid = c.decrypted("EDCID");
            JsonArray jobs = jobs(s, edcid, null);
            for (JsonObject sync : where(s.list("syncLogins"), "loginId", edcid))
                if (str(sync, "deviceId").equals(c.header("deviceId")))
                    jobs(s, edcid, sync);
            c.encrypted(ok(jobs));
        } else if (c.is("GET", "api/survey/jobsNotificationsBySyncLogin2")) {
            c.user();
            String edcid = c.decrypted("EDCID");
            JsonObject sync = find(s.list("syncLogins"), "Id", c.decrypted("syncId"));
            c.encrypted(sync == null ? obj("status", "error", "description", "unknown sync id", "data", new JsonArray())
                    : ok(jobs(s, edcid, sync)));
        } else if (c.is("GET", "api/survey/newCatalogsWithDeleted"))
            loginData(c, s.map("surveyCatalogs"));
        else if (c.is("GET", "api/survey/newFavoriteItems"))
            loginData(c, s.list("favoriteItems"));
        else if (c.is("GET", "api/estimates/Catalogs"))
            loginData(c, s.map("estimateCatalogs"));
        else if (c.is("GET", "api/estimates/billingfuel"))
            loginData(c, billingFuel(s.list("billingFuel")));
        else if (c.is("GET", "api/survey/getISOCatalogs")) {
            c.user();
            c.encrypted(ok(s.map("isoCatalogs")));
        } else if (c.is("GET", "api/estimates/AutomaticTariffs")) {
            c.user();
            String mode = c.decrypted("param1");
            String id = c.decrypted("param2");
            JsonArray rows = new JsonArray();
            JsonElement all = s.map("tariffs").get(mode);
            if (all != null)
                for (JsonElement row : all.getAsJsonArray())
                    if (id.equals("0") || str(row.getAsJsonObject(), "tariffId").equals(id))
                        rows.add(row);
            c.encrypted(ok(obj(mode.equals("items_category") ? "itemCategory" : mode, rows)));
        } else if (c.is("GET", "api/estimates/AutomaticAckTariff")) {
            s.list("tariffAcks").add(obj("loginId", str(c.user(), "Id"), "EDCID", c.decrypted("EDCID"),
                    "mode", c.decrypted("param1"), "id", c.decrypted("param2"), "date", Store.now()));
            c.encrypted(obj("status", "ok", "description", "ack received"));
        } else if (c.is("GET", "api/companyparameters")) {
            c.user();
            c.json(s.list("companyParameters"));
        } else if (c.is("GET", "api/dashboard/parameters")) {
            c.user();
            c.json(s.map("dashboardParameters"));
        } else if (c.is("GET", "api/acceptance/count")) {
            c.user();
            JsonArray shortfuses = new JsonArray();
            JsonArray refusals = new JsonArray();
            for (JsonElement e : s.list("acceptanceOffers")) {
                JsonObject offer = e.getAsJsonObject();
                if (str(offer, "Response").isEmpty())
                    (str(offer, "Kind").equals("shortfuse") ? shortfuses : refusals).add(str(offer, "Id"));
            }
            c.json(obj("shortfuses", shortfuses.size(), "refusals", refusals.size(), "shortfusesIds", shortfuses, "refusalsIds", refusals));
        } else if (c.is("GET", "directions/v2/routematrix"))
            routeMatrix(c);
        else
            return moves(c, s) || warehouses(c, s);
        return true;
    }

    private static JsonObject ok(Object data) {
        return obj("status", "ok", "description", "", "data", data);
    }

    /** Fuel periods; one seeded with DaysAround covers the server's (local) date, that many days either side. */
    private static JsonArray billingFuel(JsonArray fuel) {
        JsonArray out = new JsonArray();
        for (JsonElement e : fuel) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (row.has("DaysAround") && str(row, "FromDate").isEmpty()) {
                LocalDate today = LocalDate.now();
                long days = row.get("DaysAround").getAsLong();
                row.addProperty("FromDate", today.minusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE) + "000000");
                row.addProperty("ToDate", today.plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE) + "235959");
            }
            out.add(row);
        }
        return out;
    }

    /** The calls that send EDCID=E(login's IACSMobileID) and get {status, description, data} back. */
    private static void loginData(Call c, JsonElement data) throws Exception {
        c.user();
        c.decrypted("EDCID");
        c.encrypted(ok(data));
    }

    private static void login(Call c) throws Exception {
        Store s = c.store;
        String password = c.param("password");
        if (c.path.endsWith("loginbylicense"))
            password = password.replace("[amp]", "&");
        JsonObject account = null;
        for (JsonElement e : s.list("accounts"))
            if (str(e.getAsJsonObject(), "Username").equalsIgnoreCase(c.param("username")))
                account = e.getAsJsonObject();
        if (account == null || !str(account, "Password").equals(password))
            c.json(obj("msg", "Invalid username or password", "response_code", "401"));
        else if (!account.get("LicenseActive").getAsBoolean())
            c.json(obj("msg", "The license of this user is not active", "response_code", "403"));
        else {
            Store.upsert(s.list("devices"), "deviceId", obj("deviceId", c.param("deviceid"), "loginId", str(account, "Id")));
            c.json(session(s, account));
        }
    }

    /** Issues a token for the account and returns the login reply: the account, its company, no password. */
    private static JsonObject session(Store s, JsonObject account) {
        String token = UUID.randomUUID().toString();
        account.addProperty("Token", token);
        account.addProperty("TokenCreatedOn", Store.now());
        account.addProperty("LastAccess", Store.now());
        s.sessions.put(token, account);
        chatAccount(account, token);
        JsonObject reply = account.deepCopy();
        reply.remove("Password");
        reply.remove("ChatPassword");
        reply.remove("LicenseActive");
        Store.merge(reply, s.map("company"));
        return reply;
    }

    /**
     * With a chat server set and a JID on the account, registers the account there in-band with the
     * token as password, or, once registered (ChatPassword, kept here only), changes its password
     * to the token: XmppService logs in with the JID and the token.
     */
    private static void chatAccount(JsonObject account, String token) {
        String server = System.getProperty("movecoordinator.xmpp");
        String jid = str(account, "JID");
        if (server == null || !jid.contains("@"))
            return;
        String user = jid.substring(0, jid.indexOf('@'));
        try {
            XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(jid.substring(jid.indexOf('@') + 1))
                    .setHost(server.contains(":") ? server.substring(0, server.lastIndexOf(':')) : server)
                    .setPort(server.contains(":") ? Integer.parseInt(server.substring(server.lastIndexOf(':') + 1)) : 5222)
                    .setSecurityMode("disabled".equals(System.getProperty("movecoordinator.xmppSecurity"))
                            ? ConnectionConfiguration.SecurityMode.disabled : ConnectionConfiguration.SecurityMode.ifpossible)
                    .build());
            try {
                connection.connect();
                AccountManager accounts = AccountManager.getInstance(connection);
                accounts.sensitiveOperationOverInsecureConnection(true);
                if (str(account, "ChatPassword").isEmpty())
                    accounts.createAccount(Localpart.from(user), token);
                else {
                    connection.login(user, str(account, "ChatPassword"));
                    accounts.changePassword(token);
                }
                account.addProperty("ChatPassword", token);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            System.out.println("chat account " + jid + " not set up: " + e);
        }
    }

    /** The GOgistix device id of the deviceId header, issued on first use. */
    private static String gogistixDevice(Call c) {
        JsonArray devices = c.store.list("gogistixDevices");
        JsonObject device = c.header("deviceId").isEmpty() ? null : find(devices, "deviceId", c.header("deviceId"));
        if (device == null) {
            device = obj("deviceId", c.header("deviceId"), "GogistixDeviceId", String.format("GD-%05d", devices.size() + 1));
            devices.add(device);
        }
        return str(device, "GogistixDeviceId");
    }

    private static String gogistixData(Call c) throws Exception {
        return Crypto.decrypt(str(c.json().getAsJsonObject(), "gogistixData"));
    }

    private static void gogistixId(Call c) throws Exception {
        JsonObject entry = find(c.store.list("gogistixIds"), "GogistixId", gogistixData(c).trim());
        c.encrypted(entry == null ? obj("status", "error", "description", "GOgistix ID not found")
                : ok(obj("data", str(entry, "ShipmentId"))));
    }

    /** The shipper's profile for a shipment known by its GOgistix id becomes a login of that shipment. */
    private static void gogistixLogin(Call c) throws Exception {
        Store s = c.store;
        JsonObject profile = JsonParser.parseString(gogistixData(c)).getAsJsonObject();
        String shipmentId = str(profile, "shipmentId");
        if (find(s.list("gogistixIds"), "ShipmentId", shipmentId) == null) {
            c.encrypted(obj("status", "error", "description", "unknown shipment"));
            return;
        }
        JsonObject account = null;
        for (JsonObject each : where(s.list("accounts"), "IACSMobileID", shipmentId))
            if (str(each, "Username").equalsIgnoreCase(str(profile, "email")))
                account = each;
        if (account == null) {
            account = s.map("shipperAccount").deepCopy();
            account.addProperty("Id", UUID.randomUUID().toString());
            account.addProperty("Timestamp", Store.now());
            account.addProperty("IACSMobileID", shipmentId);
            account.addProperty("Username", str(profile, "email"));
            s.list("accounts").add(account);
        }
        account.addProperty("ModifiedOn", Store.now());
        account.addProperty("Firstname", str(profile, "firstname"));
        account.addProperty("Lastname", str(profile, "lastname"));
        account.addProperty("Phone", str(profile, "phone"));
        Store.upsert(s.list("devices"), "deviceId", obj("deviceId", str(profile, "deviceId"), "loginId", str(account, "Id")));
        c.encrypted(ok(session(s, account)));
    }

    /**
     * Survey jobs of a login (owner edcidLogin) or the job with that EDCID. With a sync login, only
     * the jobs changed since they were last sent to it, and they count as sent now.
     */
    private static JsonArray jobs(Store s, String edcid, JsonObject sync) {
        JsonArray jobs = new JsonArray();
        for (JsonElement e : s.list("surveyJobs")) {
            JsonObject job = e.getAsJsonObject();
            if (!str(job, "edcidLogin").equals(edcid) && !str(job, "EDCID").equals(edcid))
                continue;
            if (sync != null) {
                JsonObject delivered = sync.getAsJsonObject("delivered");
                if (str(delivered, str(job, "EDCID")).equals(str(job, "ModifiedOn")))
                    continue;
                delivered.addProperty(str(job, "EDCID"), str(job, "ModifiedOn"));
            }
            jobs.add(job);
        }
        return jobs;
    }

    /**
     * Unlike MapQuest's route matrix, which works out the distance along a road route between the
     * locations, this stub looks the pair up in the seeded routeDistances list, in either
     * direction. Without a match it falls back to the straight-line great-circle distance, rounded
     * to a tenth of a mile. It also accepts only a key stored as MapQuestKey on one of the
     * accounts.
     */
    private static void routeMatrix(Call c) throws Exception {
        String key = c.param("key");
        if (key.isEmpty() || find(c.store.list("accounts"), "MapQuestKey", key) == null)
            throw new Call.Fail(403, "unknown key");
        String from = c.param("from");
        String to = c.param("to");
        double miles = -1;
        for (JsonElement e : c.store.list("routeDistances")) {
            JsonObject route = e.getAsJsonObject();
            if (str(route, "from").equals(from) && str(route, "to").equals(to) || str(route, "from").equals(to) && str(route, "to").equals(from))
                miles = route.get("miles").getAsDouble();
        }
        if (miles < 0)
            miles = Math.round(greatCircleMiles(from, to) * 10) / 10.0;
        c.json(obj("distance", new double[]{0, miles}, "info", obj("statuscode", 0)));
    }

    /** Straight-line miles between two "lat,lng" points (a first value past 90 is taken as lng,lat). */
    private static double greatCircleMiles(String from, String to) {
        double[] a = point(from);
        double[] b = point(to);
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }

    private static double[] point(String text) {
        String[] parts = text.split(",");
        double x = Double.parseDouble(parts[0].trim());
        double y = Double.parseDouble(parts[1].trim());
        return Math.abs(x) > 90 ? new double[]{y, x} : new double[]{x, y};
    }

    //region moves (api/moves, api/move, api/documents, api/v1 shipment management)

    private static boolean moves(Call c, Store s) throws Exception {
        JsonArray moves = s.list("moves");
        if (c.is("GET", "api/moves")) {
            c.user();
            JsonArray storages = new JsonArray();
            for (JsonElement e : s.list("storages"))
                storages.add(storage(s, e.getAsJsonObject()));
            c.json(obj("Moves", views(s, moves), "Tasks", s.list("taskTypes"), "Coordinators", coordinators(s),
                    "Warehouses", s.list("warehouses"), "Bays", s.list("bays"), "Rows", s.list("rows"), "Tiers", s.list("tiers"),
                    "WarehouseStorages", storages, "CatalogRowTypes", s.list("rowTypes"), "CatalogStorageTypes", s.list("storageTypes"),
                    "WarehouseLabels", s.list("warehouseLabels"), "DocumentTemplate", s.list("documentTemplates"), "actualDate", Store.now()));
        } else if (c.is("POST", "api/moves/*/ack")) {
            s.list("moveAcks").add(obj("loginId", str(c.user(), "Id"), "deviceId", c.header("deviceId"), "date", c.segment(2)));
            c.json(obj("status", "ok"));
        } else if (c.is("GET", "api/move")) {
            c.user();
            JsonObject move = find(moves, "Id", c.param("moveId"));
            if (move == null)
                throw new Call.Fail(404, "no move " + c.param("moveId"));
            JsonObject view = view(s, move);
            JsonObject parts = new JsonObject();
            for (String key : new String[]{"Dates", "Locations", "Statuses", "Notes", "Weights", "Documents", "MyInfo", "Tasks"})
                parts.add(key, view.get(key));
            c.json(parts);
        } else if (c.is("GET", "api/documents/*/file")) {
            c.user();
            JsonElement file = s.map("documentFiles").get(c.segment(2));
            if (file == null)
                throw new Call.Fail(404, "no file for document " + c.segment(2));
            c.reply(200, "application/octet-stream", java.util.Base64.getMimeDecoder().decode(file.getAsString()));
        } else if (c.is("GET", "api/v1/moves")) {
            c.user();
            JsonArray changed = new JsonArray();
            for (JsonElement e : moves)
                if (Store.changedSince(e.getAsJsonObject(), c.param("modifiedOn")))
                    changed.add(e);
            c.json(page(c, views(s, changed), c.param("recordsPerPage")));
        } else if (c.is("GET", "api/v1/moves/*/*")) {
            String key = c.segment(4).equals("tasks") ? "Tasks" : null;
            for (String[] part : MOVE_PARTS)
                if (part[0].equalsIgnoreCase(c.segment(4)))
                    key = part[1];
            if (key == null)
                return false;
            c.user();
            JsonObject move = find(moves, "Id", c.segment(3));
            c.json(move == null ? new JsonArray() : view(s, move).get(key));
        } else if (c.is("GET", "api/v1/tasktypes")) {
            c.user();
            c.json(s.list("taskTypes"));
        } else if (c.is("GET", "api/v1/coordinators")) {
            c.user();
            c.json(coordinators(s));
        } else if (c.is("GET", "api/v1/documenttemplates")) {
            c.user();
            c.json(s.list("documentTemplates"));
        } else
            return false;
        return true;
    }

    private static JsonArray views(Store s, JsonArray moves) {
        JsonArray out = new JsonArray();
        for (JsonElement e : moves)
            out.add(view(s, e.getAsJsonObject()));
        return out;
    }

    /** A stored move with its Coordinator (from CoordinatorId) and its Tasks' type and coordinator filled in. */
    private static JsonObject view(Store s, JsonObject move) {
        JsonObject out = move.deepCopy();
        out.add("Coordinator", coordinator(s, str(move, "CoordinatorId")));
        JsonArray tasks = new JsonArray();
        for (JsonElement e : move.getAsJsonArray("Tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            JsonObject type = find(s.list("taskTypes"), "Id", str(task, "TaskTypeId"));
            task.addProperty("TaskType", str(type, "Name"));
            task.addProperty("TaskTypeOrder", type == null ? 0 : type.get("Order").getAsInt());
            task.addProperty("TaskTypeTimestamp", str(type, "Timestamp"));
            task.addProperty("TaskTypeModifiedOn", str(type, "ModifiedOn"));
            task.addProperty("TaskTypeDeleted", type != null && type.get("Deleted").getAsBoolean());
            task.add("Coordinator", coordinator(s, str(task, "CoordinatorId")));
            // A task seeded with DueInDays falls due that many days from the server's day (the
            // machine's, as the app's), at the time of its CompleteOn.
            if (task.has("DueInDays"))
                task.addProperty("CompleteOn", java.time.LocalDate.now().plusDays(task.get("DueInDays").getAsLong())
                        .format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + str(task, "CompleteOn").substring(8));
            tasks.add(task);
        }
        out.add("Tasks", tasks);
        return out;
    }

    /** Coordinators are the accounts with CoordinatorType 1 or 2; {} for none. */
    private static JsonObject coordinator(Store s, String accountId) {
        JsonObject a = find(s.list("accounts"), "Id", accountId);
        if (a == null)
            return new JsonObject();
        return obj("Id", accountId, "Timestamp", str(a, "Timestamp"), "ModifiedOn", str(a, "ModifiedOn"),
                "FullName", str(a, "Firstname") + " " + str(a, "Lastname"), "Username", str(a, "Username"), "Deleted", false);
    }

    private static JsonArray coordinators(Store s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("accounts"))
            if (e.getAsJsonObject().get("CoordinatorType").getAsInt() > 0)
                out.add(coordinator(s, str(e.getAsJsonObject(), "Id")));
        return out;
    }

    /** pageNumber (from 1) of the given size; everything when the size is absent. */
    private static JsonArray page(Call c, JsonArray all, String size) {
        if (size.isEmpty())
            return all;
        int perPage = Integer.parseInt(size.trim());
        int first = (Integer.parseInt(c.param("pageNumber").trim()) - 1) * perPage;
        JsonArray out = new JsonArray();
        for (int i = Math.max(first, 0); i < Math.min(all.size(), first + perPage); i++)
            out.add(all.get(i));
        return out;
    }

    //endregion

    //region warehouses (api/v1)

    private static boolean warehouses(Call c, Store s) throws Exception {
        if (c.is("GET", "api/v1/warehouselabels"))
            c.json(children(c, s, "warehouseLabels", null, null));
        else if (c.is("GET", "api/v1/warehouses")) {
            JsonArray changed = new JsonArray();
            for (JsonElement e : children(c, s, "warehouses", null, null))
                if (Store.changedSince(e.getAsJsonObject(), c.param("modifiedOn")))
                    changed.add(e);
            c.json(changed);
        } else if (c.is("GET", "api/v1/warehouses/*/bays"))
            c.json(children(c, s, "bays", "Parent", c.segment(3)));
        else if (c.is("GET", "api/v1/warehouses/*/bays/*/rows"))
            c.json(children(c, s, "rows", "Parent", c.segment(5)));
        else if (c.is("GET", "api/v1/warehouses/*/bays/*/rows/*/tiers"))
            c.json(children(c, s, "tiers", "Parent", c.segment(7)));
        else if (c.is("GET", "api/v1/rowtypes"))
            c.json(children(c, s, "rowTypes", null, null));
        else if (c.is("GET", "api/v1/storagetypes"))
            c.json(children(c, s, "storageTypes", null, null));
        else if (c.is("GET", "api/v1/storages")) {
            JsonArray changed = new JsonArray();
            for (JsonElement e : children(c, s, "storages", null, null))
                if (Store.changedSince(e.getAsJsonObject(), c.param("modifiedOn")))
                    changed.add(storage(s, e.getAsJsonObject()));
            c.json(page(c, changed, c.param("recordsPerPage")));
        } else
            return false;
        return true;
    }

    /** The list (authenticated), or its elements whose key holds value. */
    private static JsonArray children(Call c, Store s, String list, String key, String value) {
        c.user();
        if (key == null)
            return s.list(list);
        JsonArray out = new JsonArray();
        where(s.list(list), key, value).forEach(out::add);
        return out;
    }

    private static JsonObject part(Store s, String list, String edcid) {
        JsonObject found = find(s.list(list), "EDCID", edcid);
        return found == null ? new JsonObject() : found;
    }

    private static JsonObject piece(Store s, JsonObject stored) {
        JsonObject out = stored.deepCopy();
        out.add("RowType", part(s, "rowTypes", str(stored, "RowTypeId")));
        return out;
    }

    /**
     * A stored storage (ids WarehouseId, StorageTypeId, ShipmentId) with its Warehouse, StorageType,
     * Shipment (from warehouseShipments, with its pieces) and Detail (storageDetails of the
     * storage, with Warehouse, Bay, Row, Tier and ShipmentPiece) filled in.
     */
    private static JsonObject storage(Store s, JsonObject stored) {
        JsonObject out = stored.deepCopy();
        out.add("Warehouse", part(s, "warehouses", str(stored, "WarehouseId")));
        out.add("StorageType", part(s, "storageTypes", str(stored, "StorageTypeId")));
        JsonObject shipment = part(s, "warehouseShipments", str(stored, "ShipmentId")).deepCopy();
        JsonArray pieces = new JsonArray();
        for (JsonObject p : where(s.list("pieces"), "ShipmentId", str(stored, "ShipmentId")))
            pieces.add(piece(s, p));
        shipment.add("Pieces", pieces);
        out.add("Shipment", shipment);
        JsonArray detail = new JsonArray();
        for (JsonObject d : where(s.list("storageDetails"), "StorageId", str(stored, "EDCID"))) {
            JsonObject item = d.deepCopy();
            item.add("Warehouse", part(s, "warehouses", str(d, "WarehouseId")));
            item.add("Bay", part(s, "bays", str(d, "BayId")));
            item.add("Row", part(s, "rows", str(d, "RowId")));
            item.add("Tier", part(s, "tiers", str(d, "TierId")));
            JsonObject p = find(s.list("pieces"), "EDCID", str(d, "PieceId"));
            item.add("ShipmentPiece", p == null ? new JsonObject() : piece(s, p));
            detail.add(item);
        }
        out.add("Detail", detail);
        return out;
    }

    //endregion
}
