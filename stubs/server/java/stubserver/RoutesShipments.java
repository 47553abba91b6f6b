package stubserver;

// Stand-in for the server side of the app's shipment management writes (RestFulClient: notes,
// tasks, task completion and deletion, shipment and task assignment) and the chat history of a
// shipment. The moves are the list "moves" (seed-start.json, seed-shipments.json); chat messages
// are the list "chatHistory" (MoveId, Id, From, To, Message, Subject, Date yyyyMMddHHmmss).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static stubserver.Store.find;
import static stubserver.Store.obj;
import static stubserver.Store.str;

public final class RoutesShipments implements Routes {

    @Override
    public boolean handle(Call c) throws Exception {
        Store s = c.store;
        if (c.is("POST", "api/moves/*/notes/*")) {
            JsonObject account = c.user();
            JsonArray notes = move(c, s).getAsJsonArray("Notes");
            JsonObject note = find(notes, "Id", c.segment(4));
            String created = note == null ? c.param("date") : str(note, "Timestamp");
            Store.upsert(notes, "Id", obj("Id", c.segment(4), "Timestamp", created, "ModifiedOn", c.param("date"),
                    "Date", note == null ? c.param("date") : str(note, "Date"), "Subject", c.param("subject"),
                    "Note", c.param("note"), "ModifiedBy", c.param("modifiedBy").isEmpty() ? str(account, "Username") : c.param("modifiedBy"),
                    "Deleted", false));
            touch(move(c, s));
            c.json(obj("status", "ok"));
        } else if (c.is("DELETE", "api/moves/*/notes/*")) {
            c.user();
            JsonObject note = existing(move(c, s).getAsJsonArray("Notes"), c.segment(4));
            note.addProperty("Deleted", true);
            note.addProperty("ModifiedOn", Store.now());
            c.json(obj("status", "ok"));
        } else if (c.is("POST", "api/moves/*/tasks/*")) {
            c.user();
            JsonArray tasks = move(c, s).getAsJsonArray("Tasks");
            JsonObject task = find(tasks, "Id", c.segment(4));
            Store.upsert(tasks, "Id", obj("Id", c.segment(4), "Timestamp", task == null ? Store.now() : str(task, "Timestamp"),
                    "ModifiedOn", Store.now(), "TaskTypeId", c.param("tasktypeid"), "IsCoordinatorTask", true,
                    "Task", c.param("task"), "Completed", Boolean.parseBoolean(c.param("completed")),
                    "CompleteOn", c.param("completeon"), "Explanation", c.param("explanation"), "Deleted", false,
                    "CoordinatorId", c.param("loginid")));
            // A type the app added on the phone becomes an office type too.
            if (find(s.list("taskTypes"), "Id", c.param("tasktypeid")) == null && !c.param("tasktype").isEmpty())
                s.list("taskTypes").add(obj("Id", c.param("tasktypeid"), "Timestamp", Store.now(), "ModifiedOn", Store.now(),
                        "Name", c.param("tasktype"), "Order", 0, "Deleted", false));
            touch(move(c, s));
            c.json(obj("status", "ok"));
        } else if (c.is("POST", "api/moves/*/tasks/*/complete")) {
            c.user();
            JsonObject task = existing(move(c, s).getAsJsonArray("Tasks"), c.segment(4));
            task.addProperty("Completed", true);
            task.addProperty("Explanation", c.param("explanation"));
            task.addProperty("ModifiedOn", Store.now());
            c.json(obj("status", "ok"));
        } else if (c.is("DELETE", "api/moves/*/tasks/*")) {
            c.user();
            JsonObject task = existing(move(c, s).getAsJsonArray("Tasks"), c.segment(4));
            task.addProperty("Deleted", true);
            task.addProperty("ModifiedOn", Store.now());
            c.json(obj("status", "ok"));
        } else if (c.is("GET", "api/moves/*/assign/*/*")) {
            // api/moves/{move}/assign/{coordinator}/{device}
            c.user();
            JsonObject move = move(c, s);
            coordinatorAccount(s, c.segment(4));
            move.addProperty("CoordinatorId", c.segment(4));
            // its tasks go with it, as the app moves them on the device
            for (JsonElement e : move.getAsJsonArray("Tasks")) {
                e.getAsJsonObject().addProperty("CoordinatorId", c.segment(4));
                e.getAsJsonObject().addProperty("ModifiedOn", Store.now());
            }
            touch(move);
            s.list("assignments").add(obj("MoveId", c.segment(2), "CoordinatorId", c.segment(4), "DeviceId", c.segment(5),
                    "Date", Store.now()));
            c.reply(200, "text/plain", "\"ok\"".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } else if (c.is("GET", "api/tasks/*/assign/*")) {
            c.user();
            coordinatorAccount(s, c.segment(4));
            for (JsonElement e : s.list("moves")) {
                JsonObject task = find(e.getAsJsonObject().getAsJsonArray("Tasks"), "Id", c.segment(2));
                if (task != null) {
                    task.addProperty("CoordinatorId", c.segment(4));
                    task.addProperty("ModifiedOn", Store.now());
                    c.json(obj("status", "ok", "taskId", c.segment(2), "coordinatorId", c.segment(4)));
                    return true;
                }
            }
            throw new Call.Fail(404, "no task " + c.segment(2));
        } else if (c.is("GET", "api/moves/*/chatHistory/*/*")) {
            // Messages of the move between the two JIDs since startDate (MM/dd/yyyy HH:mm:ss).
            c.user();
            move(c, s);
            String since = LocalDateTime.parse(c.param("startDate").trim(), DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss"))
                    .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("chatHistory")) {
                JsonObject m = e.getAsJsonObject();
                boolean between = (str(m, "From") + " " + str(m, "To")).toLowerCase().contains(c.segment(4).toLowerCase())
                        && (str(m, "From") + " " + str(m, "To")).toLowerCase().contains(c.segment(5).toLowerCase());
                if (str(m, "MoveId").equals(c.segment(2)) && between && str(m, "Date").compareTo(since) >= 0)
                    out.add(m);
            }
            c.json(out);
        } else
            return false;
        return true;
    }

    private static JsonObject move(Call c, Store s) {
        JsonObject move = find(s.list("moves"), "Id", c.segment(2));
        if (move == null)
            throw new Call.Fail(404, "no move " + c.segment(2));
        return move;
    }

    private static JsonObject existing(JsonArray list, String id) {
        JsonObject item = find(list, "Id", id);
        if (item == null)
            throw new Call.Fail(404, "no item " + id);
        return item;
    }

    /** Only accounts that coordinate (CoordinatorType 1 or 2) can be assigned. */
    private static void coordinatorAccount(Store s, String accountId) {
        JsonObject account = find(s.list("accounts"), "Id", accountId);
        if (account == null || account.get("CoordinatorType").getAsInt() == 0)
            throw new Call.Fail(404, "no coordinator " + accountId);
    }

    private static void touch(JsonObject move) {
        move.addProperty("ModifiedOn", Store.now());
    }
}
