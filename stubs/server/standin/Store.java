package standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: tables of rows, named as the app names them (mst_customers, mst_task,
 * ...), each row a map of column to value. Ids are strings, as the real backend sends them. It starts
 * from stubs/server/seed.json (a vendor and a staff account); tests may put rows in to set a scene.
 */
public class Store {
    static final Path SEED = Paths.get("stubs", "server", "seed.json");

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private int lastId;

    public Store() {
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        tables.clear();
        lastId = 100;
        try {
            String json = new String(Files.readAllBytes(SEED), StandardCharsets.UTF_8);
            Map<String, List<Map<String, Object>>> seed = CrmServer.GSON.fromJson(json,
                    new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
            seed.forEach((name, rows) -> rows.forEach(row -> insert(name, row)));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed " + SEED.toAbsolutePath(), e);
        }
    }

    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row, giving it the next ID unless it has one. */
    public synchronized Map<String, Object> insert(String table, Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>();
        copy.put("ID", String.valueOf(++lastId));
        copy.putAll(row);
        table(table).add(copy);
        return copy;
    }

    public synchronized Map<String, Object> find(String table, String id) {
        return findBy(table, "ID", id);
    }

    public synchronized Map<String, Object> findBy(String table, String column, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(String.valueOf(row.get(column)))) {
                return row;
            }
        }
        return null;
    }

    public synchronized boolean delete(String table, String id) {
        return table(table).removeIf(row -> String.valueOf(row.get("ID")).equals(id));
    }

    /** The rows of a table that belong to a vendor (all rows when vendorId is empty). */
    public synchronized List<Map<String, Object>> rows(String table, String vendorId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (vendorId.isEmpty() || !row.containsKey("VENDOR_ID") || vendorId.equals(String.valueOf(row.get("VENDOR_ID")))) {
                out.add(row);
            }
        }
        return out;
    }
}
