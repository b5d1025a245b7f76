package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The answer shapes and endpoint families that the app's calls share: paged lists, row data,
 * add/update, delete one, delete many and updateanystatus. A screen's endpoints are registered in
 * its own *Api class through these.
 */
public final class Families {
    private Families() {
    }

    /** {error:false, type:"success", message}: the success that both kinds of caller test. */
    public static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("type", "success");
        o.addProperty("message", message);
        return o;
    }

    /** {error:"true", error_message, type:"error", message}. */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", "true");
        o.addProperty("error_message", message);
        o.addProperty("type", "error");
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject withData(JsonObject answer, Object data) {
        answer.add("data", CrmServer.GSON.toJsonTree(data));
        return answer;
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    /** yyyy-M-d (as the app's date pickers send it) to yyyy-MM-dd; other text unchanged. */
    public static String date(String text) {
        String[] p = text.trim().split("-");
        if (p.length != 3 || !(p[0] + p[1] + p[2]).matches("\\d+")) {
            return text;
        }
        return String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /**
     * Reminders (follow-ups) of every kind live in one table, {@code mst_followups}: ID, VENDOR_ID,
     * title, REMARKS, REMINDER_DATE (yyyy-MM-dd), REMINDER_TIME, RELATED_TO (customer, lead,
     * telecalling, ivr), RELATED_ID, RELATED_NAME. The add*reminder endpoints (reminder) create them.
     */
    public static final String FOLLOWUPS = "mst_followups";

    /**
     * add&lt;kind&gt;reminder: a follow-up of the row of table whose ID the request sends as idParam,
     * named by that row's nameColumn; each required value must be non-empty. Answers type "true".
     */
    public static void reminder(CrmServer s, String endpoint, String table, String idParam, String relatedTo,
                                String nameColumn, String... required) {
        s.route(endpoint, req -> {
            Map<String, Object> related = s.store.find(table, req.get(idParam));
            if (related == null) {
                return fail("No record found");
            }
            for (String r : required) {
                if (req.get(r).trim().isEmpty()) {
                    return fail(r + " is required");
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("VENDOR_ID", req.get("VENDOR_ID"));
            r.put("title", req.get("TITLE"));
            r.put("REMARKS", req.get("REMARKS"));
            r.put("REMINDER_DATE", date(req.get("REMINDER_DATE")));
            r.put("REMINDER_TIME", req.get("REMINDER_TIME"));
            r.put("RELATED_TO", relatedTo);
            r.put("RELATED_ID", req.get(idParam));
            r.put("RELATED_NAME", Objects.toString(related.get(nameColumn), ""));
            r.put("DATE_ADDED", today());
            s.store.insert(FOLLOWUPS, r);
            JsonObject o = ok("Follow-up added successfully");
            o.addProperty("type", "true");
            return o;
        });
    }

    /** The rows whose columns contain the search text (case-insensitive); all rows for "". */
    public static List<Map<String, Object>> search(List<Map<String, Object>> rows, String text, String... columns) {
        List<Map<String, Object>> out = new ArrayList<>();
        String needle = text.trim().toLowerCase();
        for (Map<String, Object> row : rows) {
            boolean hit = needle.isEmpty();
            for (String c : columns) {
                hit |= String.valueOf(row.get(c)).toLowerCase().contains(needle);
            }
            if (hit) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * A paged list as the app's lists read it: draw, recordsTotal, recordsFiltered and the page of
     * rows from {@code start} ({@code length} rows), each numbered by {@code index}.
     */
    public static JsonObject page(CrmServer.Req req, List<Map<String, Object>> rows) {
        int start = parseInt(req.get("start"), 0);
        int length = parseInt(req.get("length"), 10);
        JsonArray data = new JsonArray();
        for (int i = start; i < Math.min(rows.size(), start + length); i++) {
            Map<String, Object> row = new LinkedHashMap<>(rows.get(i));
            row.put("index", String.valueOf(i + 1));
            data.add(CrmServer.GSON.toJsonTree(row));
        }
        JsonObject o = ok("");
        o.addProperty("draw", req.get("draw"));
        o.addProperty("recordsTotal", rows.size());
        o.addProperty("recordsFiltered", rows.size());
        o.add("data", data);
        return o;
    }

    /** A staff member's name as the lists show it: FIRST_NAME and LAST_NAME. */
    public static String staffName(Map<String, Object> staff) {
        Object first = staff.get("FIRST_NAME");
        Object last = staff.get("LAST_NAME");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    public static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A paged, searchable list of a vendor's rows of one table. */
    public static void list(CrmServer s, String endpoint, String table, String... searchColumns) {
        s.route(endpoint, req -> page(req, search(s.store.rows(table, req.get("VENDOR_ID")), req.get("search[value]"), searchColumns)));
    }

    /** {type:"success", data: row} for the row ID, or the server's error. */
    public static void rowdata(CrmServer s, String endpoint, String table) {
        s.route(endpoint, req -> {
            Map<String, Object> row = s.store.find(table, req.get("ID"));
            return row == null ? fail("No record found") : withData(ok(""), row);
        });
    }

    /** A new row from the request's values; each required value must be non-empty. */
    public static void add(CrmServer s, String endpoint, String table, String message, String... required) {
        s.route(endpoint, req -> {
            for (String r : required) {
                if (req.get(r).trim().isEmpty()) {
                    return fail(r + " is required");
                }
            }
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            row.remove("ID");
            row.putIfAbsent("ACTIVE", "1");
            row.putIfAbsent("DATE_ADDED", today());
            return withData(ok(message), s.store.insert(table, row));
        });
    }

    /** Overwrites the row ID's columns with the request's values. */
    public static void update(CrmServer s, String endpoint, String table, String message) {
        s.route(endpoint, req -> {
            Map<String, Object> row = s.store.find(table, req.get("ID"));
            if (row == null) {
                return fail("No record found");
            }
            row.putAll(req.params);
            return withData(ok(message), row);
        });
    }

    /** deletearow/&lt;kind&gt;: removes the row ID; answers type {@code successType} ("success" or "true"). */
    public static void deleteOne(CrmServer s, String kind, String table, String successType) {
        s.route("deletearow/" + kind, req -> {
            if (!s.store.delete(table, req.get("ID"))) {
                return fail("No record found");
            }
            JsonObject o = ok("Deleted successfully");
            o.addProperty("type", successType);
            return o;
        });
    }

    /** deleterows/&lt;kind&gt;: removes every row whose ID is in IDS (comma separated). */
    public static void deleteMany(CrmServer s, String kind, String table) {
        s.route("deleterows/" + kind, req -> {
            int n = 0;
            for (String id : req.get("IDS").replaceAll("[\\[\\]\" ]", "").split(",")) {
                n += s.store.delete(table, id) ? 1 : 0;
            }
            return n == 0 ? fail("No record found") : ok(n + " deleted successfully");
        });
    }

    /** updateanystatus: sets column NAME of the row ID of table TABLE to VALUE. */
    static void updateAnyStatus(CrmServer s) {
        s.route("updateanystatus", req -> {
            Map<String, Object> row = s.store.find(req.get("TABLE"), req.get("ID"));
            if (row == null || req.get("NAME").isEmpty()) {
                return fail("No record found");
            }
            row.put(req.get("NAME"), req.get("VALUE"));
            return ok("Updated successfully");
        });
    }
}
