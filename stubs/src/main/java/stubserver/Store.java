package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's in-memory data: named tables of JSON records, loaded from the seed files
 * in stubs/seed (each file an object of table name to array of records).
 */
public class Store {

    public static String SEED_DIR = "stubs/seed";

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Uploaded files by id: name and bytes. */
    final Map<Long, Object[]> files = new LinkedHashMap<>();

    public static Store load() throws Exception {
        Store store = new Store();
        File[] seeds = new File(SEED_DIR).listFiles((d, n) -> n.endsWith(".json"));
        for (File f : seeds) {
            JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                List<JsonObject> rows = store.table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                    store.seedFiles(row);
                }
            }
        }
        return store;
    }

    /** Serves every file object {fileId, fileName} of a seed record like an uploaded file. */
    void seedFiles(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                seedFiles(x);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "fileId") != null && str(o, "fileName") != null) {
                files.put(o.get("fileId").getAsLong(), new Object[]{str(o, "fileName"), ("stand-in file " + str(o, "fileName")).getBytes(StandardCharsets.UTF_8)});
            }
            for (Map.Entry<String, JsonElement> x : o.entrySet()) {
                seedFiles(x.getValue());
            }
        }
    }

    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            tables.put(name, rows = new ArrayList<>());
        }
        return rows;
    }

    /** The record whose idField equals id; "404" when there is none. */
    public JsonObject find(String table, String idField, long id) {
        for (JsonObject row : table(table)) {
            if (row.has(idField) && !row.get(idField).isJsonNull() && row.get(idField).getAsLong() == id) {
                return row;
            }
        }
        throw new StubServer.Fail("404", table + " " + id + " not found");
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** One more than the largest idField in the table. */
    public long nextId(String table, String idField) {
        long max = 0;
        for (JsonObject row : table(table)) {
            if (row.has(idField) && !row.get(idField).isJsonNull()) {
                max = Math.max(max, row.get(idField).getAsLong());
            }
        }
        return max + 1;
    }

    /** {"total": n, "items": [offset, offset+limit)} as the list screens read it. */
    public static JsonObject page(List<JsonObject> rows, StubServer.Req req) {
        int offset = req.q("offset") == null ? 0 : Integer.parseInt(req.q("offset"));
        int limit = req.q("limit") == null ? rows.size() : Integer.parseInt(req.q("limit"));
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) {
            items.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        page.add("items", items);
        return page;
    }

    /** Whether a string field of the record equals value; a null value matches every record. */
    public static boolean is(JsonObject row, String field, String value) {
        return value == null || (row.has(field) && !row.get(field).isJsonNull() && value.equals(row.get(field).getAsString()));
    }

    public static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }
}
