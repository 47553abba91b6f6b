package stubserver;

// Stand-in server part: the office database behind the app's web services, held in memory.
// Seeded from every stubs/server/data/seed*.json (one file per area; objects merge, arrays
// append), then changed by what the app sends. Lists are JSON arrays of objects named by the
// seed files; sessions map issued tokens to accounts.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class Store {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final JsonObject root = new JsonObject();
    /** authToken -> account object of the list "accounts". */
    public final Map<String, JsonObject> sessions = new HashMap<>();

    /** The folder of seed files and the TLS key store; system property stubserver.data overrides. */
    public static Path dataDir() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
    }

    public Store() throws IOException {
        TreeSet<Path> files = new TreeSet<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(dataDir(), "seed*.json")) {
            dir.forEach(files::add);
        }
        for (Path file : files)
            merge(root, JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject())
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            else if (old != null && old.isJsonArray() && e.getValue().isJsonArray())
                old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            else
                into.add(e.getKey(), e.getValue());
        }
    }

    /** The named top-level array, created empty when no seed has it. */
    public JsonArray list(String name) {
        if (!root.has(name))
            root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** The named top-level object, created empty when no seed has it. */
    public JsonObject map(String name) {
        if (!root.has(name))
            root.add(name, new JsonObject());
        return root.getAsJsonObject(name);
    }

    public static List<JsonObject> where(JsonArray list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list)
            if (value.equals(str(e.getAsJsonObject(), key)))
                found.add(e.getAsJsonObject());
        return found;
    }

    public static JsonObject find(JsonArray list, String key, String value) {
        List<JsonObject> found = where(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Replaces the element with the same value under key, or appends item. */
    public static JsonObject upsert(JsonArray list, String key, JsonObject item) {
        JsonObject old = find(list, key, str(item, key));
        if (old != null)
            list.remove(old);
        list.add(item);
        return item;
    }

    /** The value as text ("" when absent or null), as the app's getString would give it. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** {k1: v1, k2: v2, ...}; values go through Gson. */
    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** Server time (UTC) in the app's yyyyMMddHHmmss form, as the seed files write dates. */
    public static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    /** A date of any of the app's forms reduced to yyyyMMddHHmmss digits, for comparing. */
    public static String digits(String date) {
        String d = date.replaceAll("[^0-9]", "");
        return d.length() > 14 ? d.substring(0, 14) : d;
    }

    /**
     * Whether o changed at or after the date the app sent ("" or absent = everything). Dates are
     * kept to the second, so a change in the second of the app's last sync is handed out again
     * rather than lost.
     */
    public static boolean changedSince(JsonObject o, String since) {
        String s = since == null ? "" : digits(since);
        return s.isEmpty() || digits(str(o, "ModifiedOn")).compareTo(s) >= 0;
    }
}
