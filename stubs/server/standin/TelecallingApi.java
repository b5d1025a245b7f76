package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Telecalling: entries in mst_telecalling (DROPPED "1" with a REASON once dropped), their sources
 * in mst_telecalling_source, the vendor's custom fields in mst_custom_fields (BELONGS_TO
 * "telecalling") with the answers in dtl_custom_field_values {FIELD_ID, RELATED_ID, FIELD_VALUE},
 * and follow-ups in the shared reminders table.
 */
final class TelecallingApi {
    static final String TELECALLING = "mst_telecalling";
    static final String SOURCES = "mst_telecalling_source";
    static final String CUSTOM_FIELDS = "mst_custom_fields";
    static final String CUSTOM_VALUES = "dtl_custom_field_values";

    private TelecallingApi() {
    }

    static void register(CrmServer s) {
        s.route("alltelecallings", req -> Families.page(req, listed(s, req, false)));
        s.route("alldropped", req -> Families.page(req, listed(s, req, true)));
        s.route("rowdata_telecalling", req -> {
            Map<String, Object> row = s.store.find(TELECALLING, req.get("ID"));
            if (row == null) {
                return Families.fail("No record found");
            }
            Map<String, Object> data = new LinkedHashMap<>(row);
            data.put("sources", s.store.rows(SOURCES, String.valueOf(row.get("VENDOR_ID"))));
            data.put("customfields", customfields(s, String.valueOf(row.get("VENDOR_ID")), String.valueOf(row.get("ID"))));
            return Families.withData(Families.ok(""), data);
        });
        s.route("addtelecalling", req -> {
            if (req.get("NAME").trim().isEmpty() || req.get("PHONE").trim().isEmpty()) {
                return Families.fail("NAME and PHONE are required");
            }
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            row.remove("CUSTOMFIELDS");
            row.remove("STAFF_ID");
            row.put("ASSIGNED_STAFF_ID", req.get("STAFF_ID"));
            row.put("ACTIVE", "1");
            row.put("DROPPED", "0");
            row.put("REASON", "");
            row.put("DATE_ADDED", Families.today());
            row = s.store.insert(TELECALLING, row);
            answer(s, String.valueOf(row.get("ID")), req.get("CUSTOMFIELDS"), true);
            return Families.withData(Families.ok("Telecalling added successfully"), row);
        });
        s.route("updatetelecalling", req -> {
            Map<String, Object> row = s.store.find(TELECALLING, req.get("ID"));
            if (row == null) {
                return Families.fail("No record found");
            }
            if (req.get("NAME").trim().isEmpty() || req.get("PHONE").trim().isEmpty()) {
                return Families.fail("NAME and PHONE are required");
            }
            row.putAll(req.params);
            row.remove("CUSTOMFIELDS");
            answer(s, req.get("ID"), req.get("CUSTOMFIELDS"), false);
            return Families.withData(Families.ok("Telecalling updated successfully"), row);
        });
        Families.deleteOne(s, "telecalling", TELECALLING, "true");
        Families.deleteMany(s, "telecalling", TELECALLING);
        s.route("droptelecalling", req -> {
            Map<String, Object> row = s.store.find(TELECALLING, req.get("ID"));
            if (row == null) {
                return Families.fail("No record found");
            }
            if (req.get("REASON").trim().isEmpty()) {
                return Families.fail("REASON is required");
            }
            row.put("DROPPED", "1");
            row.put("REASON", req.get("REASON"));
            return Families.ok("Telecalling dropped");
        });
        Families.reminder(s, "addtelecallingreminder", TELECALLING, "TELECALLING_ID", "telecalling", "NAME", "TITLE", "REMINDER_DATE");

        s.route("telecallingsource", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sources", s.store.rows(SOURCES, req.get("VENDOR_ID")));
            return Families.withData(Families.ok(""), data);
        });
        Families.add(s, "addtelecallingsourcename", SOURCES, "Source added successfully", "TITLE");
        Families.update(s, "edittelecallingsourcename", SOURCES, "Source updated successfully");
        Families.deleteOne(s, "telecallingsource", SOURCES, "success");

        s.route("telecallingcustomfields", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("customfields", customfields(s, req.get("VENDOR_ID"), null));
            return Families.withData(Families.ok(""), data);
        });
    }

    /**
     * The vendor's telecalling rows, dropped or not, each with its staff's name, its next
     * follow-up date and sources[] {id, name, selected} ("Select" first, for no source).
     */
    static List<Map<String, Object>> listed(CrmServer s, CrmServer.Req req, boolean dropped) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Families.search(s.store.rows(TELECALLING, req.get("VENDOR_ID")),
                req.get("search[value]"), "NAME", "COMPANY", "EMAIL", "PHONE")) {
            if ("1".equals(row.get("DROPPED")) != dropped) {
                continue;
            }
            Map<String, Object> r = new LinkedHashMap<>(row);
            Map<String, Object> staff = s.store.find(LoginApi.STAFF, String.valueOf(row.get("ASSIGNED_STAFF_ID")));
            r.put("STAFF_NAME", staff == null ? "" : Families.staffName(staff));
            String followUp = "";
            for (Map<String, Object> f : s.store.rows(Families.FOLLOWUPS, "")) {
                if ("telecalling".equals(f.get("RELATED_TO")) && String.valueOf(row.get("ID")).equals(f.get("RELATED_ID"))) {
                    followUp = String.valueOf(f.get("REMINDER_DATE"));
                }
            }
            r.put("FOLLOW_UP", followUp);
            List<Map<String, Object>> sources = new ArrayList<>();
            sources.add(source("", "Select", !s.store.rows(SOURCES, "").stream()
                    .anyMatch(x -> String.valueOf(x.get("ID")).equals(String.valueOf(row.get("SOURCE"))))));
            for (Map<String, Object> src : s.store.rows(SOURCES, req.get("VENDOR_ID"))) {
                if ("1".equals(String.valueOf(src.get("ACTIVE")))) {
                    sources.add(source(String.valueOf(src.get("ID")), String.valueOf(src.get("TITLE")),
                            String.valueOf(src.get("ID")).equals(String.valueOf(row.get("SOURCE")))));
                }
            }
            r.put("sources", sources);
            out.add(r);
        }
        return out;
    }

    private static Map<String, Object> source(String id, String name, boolean selected) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("selected", selected ? "1" : "0");
        return m;
    }

    /** The vendor's active telecalling fields, with FIELD_VALUE for the entry relatedId when given. */
    static List<Map<String, Object>> customfields(CrmServer s, String vendorId, String relatedId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : s.store.rows(CUSTOM_FIELDS, vendorId)) {
            if (!"telecalling".equals(f.get("BELONGS_TO")) || "0".equals(f.get("ACTIVE"))) {
                continue;
            }
            Map<String, Object> field = new LinkedHashMap<>(f);
            if (relatedId != null) {
                Map<String, Object> v = value(s, String.valueOf(f.get("ID")), relatedId);
                field.put("FIELD_VALUE", v == null ? "" : v.get("FIELD_VALUE"));
            }
            out.add(field);
        }
        return out;
    }

    private static Map<String, Object> value(CrmServer s, String fieldId, String relatedId) {
        for (Map<String, Object> v : s.store.table(CUSTOM_VALUES)) {
            if (fieldId.equals(v.get("FIELD_ID")) && relatedId.equals(v.get("RELATED_ID"))) {
                return v;
            }
        }
        return null;
    }

    /**
     * Stores the answers of CUSTOMFIELDS (a JSON array of {ID, FIELD_VALUE}); a later answer to a
     * field replaces an earlier one. An update keeps the old answer where the new one is empty.
     */
    static void answer(CrmServer s, String relatedId, String json, boolean adding) {
        if (json.trim().isEmpty()) {
            return;
        }
        JsonArray answers = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement e : answers) {
            String fieldId = e.getAsJsonObject().get("ID").getAsString();
            String text = e.getAsJsonObject().get("FIELD_VALUE").getAsString();
            Map<String, Object> v = value(s, fieldId, relatedId);
            if (v == null) {
                v = new LinkedHashMap<>();
                v.put("FIELD_ID", fieldId);
                v.put("RELATED_ID", relatedId);
                v.put("FIELD_VALUE", text);
                s.store.insert(CUSTOM_VALUES, v);
            } else if (adding || !text.isEmpty()) {
                v.put("FIELD_VALUE", text);
            }
        }
    }
}
