package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The leads screen's endpoints (HmLeadsActivity, its adapters and ApiManager.getLeads /
 * getProposal / deleteMultiLead). Tables: mst_leads (one plain row per lead: NAME, COMPANY, EMAIL,
 * PHONE, ..., ASSIGNED_STAFF_ID, SOURCE, STATUS; rows others insert, such as IVR calls converted
 * with IVR_LOG_ID, list as they are), mst_lead_source and mst_lead_status ({TITLE, ACTIVE}, the
 * TABLE names the app sends to updateanystatus), mst_custom_fields (the custom field definitions,
 * BELONGS_TO "leads") with their answers in mst_custom_values ({FIELD_ID, ROW_ID, VALUE}), and the
 * proposals of a lead in mst_proposals (LEAD_ID). Follow-ups are Families.FOLLOWUPS rows with
 * RELATED_TO "lead".
 */
public final class LeadsApi {
    static final String LEADS = "mst_leads";
    static final String SOURCES = "mst_lead_source";
    static final String STATUSES = "mst_lead_status";
    static final String FIELDS = "mst_custom_fields";
    static final String ANSWERS = "mst_custom_values";
    static final String PROPOSALS = "mst_proposals";
    static final String STAFF = "mst_staff";
    /** The form sends a custom answer as CUSTOM_FIELD[&lt;field ID&gt;]. */
    static final String CUSTOM = "CUSTOM_FIELD[";

    private LeadsApi() {
    }

    static void register(CrmServer s) {
        s.route("allleads", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> lead : Families.search(s.store.rows(LEADS, req.get("VENDOR_ID")),
                    req.get("search[value]"), "NAME", "COMPANY", "EMAIL", "PHONE", "TAGS")) {
                rows.add(listRow(s, lead, req.get("VENDOR_ID")));
            }
            return Families.page(req, rows);
        });
        s.route("rowdata_lead", req -> {
            Map<String, Object> lead = s.store.find(LEADS, req.get("ID"));
            if (lead == null) {
                return Families.fail("No record found");
            }
            Map<String, Object> row = new LinkedHashMap<>(lead);
            row.put("groups", new ArrayList<>());
            List<Map<String, Object>> fields = new ArrayList<>();
            for (Map<String, Object> field : fields(s, req.get("VENDOR_ID"))) {
                Map<String, Object> f = new LinkedHashMap<>(field);
                f.put("FIELD_VALUE", answer(s, String.valueOf(field.get("ID")), req.get("ID")));
                fields.add(f);
            }
            row.put("customfields", fields);
            return Families.withData(Families.ok(""), row);
        });
        s.route("addlead", req -> {
            JsonObject refused = refuse(req);
            if (refused != null) {
                return refused;
            }
            Map<String, Object> row = plain(req);
            row.put("ACTIVE", "1");
            row.put("DATE_ADDED", Families.today());
            Map<String, Object> lead = s.store.insert(LEADS, row);
            keepAnswers(s, req, String.valueOf(lead.get("ID")));
            return Families.withData(Families.ok("Lead added successfully"), lead);
        });
        s.route("updatelead", req -> {
            Map<String, Object> lead = s.store.find(LEADS, req.get("ID"));
            if (lead == null) {
                return Families.fail("No record found");
            }
            JsonObject refused = refuse(req);
            if (refused != null) {
                return refused;
            }
            lead.putAll(plain(req));
            keepAnswers(s, req, req.get("ID"));
            return Families.withData(Families.ok("Lead updated successfully"), lead);
        });
        Families.deleteOne(s, "lead", LEADS, "true");
        Families.deleteMany(s, "lead", LEADS);

        s.route("leadsource", req -> titles(s, SOURCES, "sources", req.get("VENDOR_ID")));
        Families.add(s, "addleadsourcename", SOURCES, "Source added successfully", "TITLE");
        Families.update(s, "editleadsourcename", SOURCES, "Source updated successfully");
        Families.deleteOne(s, "leadsource", SOURCES, "success");
        s.route("leadstatus", req -> titles(s, STATUSES, "statuses", req.get("VENDOR_ID")));
        Families.add(s, "addleadstatus", STATUSES, "Status added successfully", "TITLE");
        Families.update(s, "editleadstatus", STATUSES, "Status updated successfully");
        Families.deleteOne(s, "leadstatus", STATUSES, "success");

        s.route("leadcustomfields", req -> Families.withData(Families.ok(""),
                Map.of("customfields", fields(s, req.get("VENDOR_ID")))));

        s.route("leadpurposals", req -> {
            JsonArray data = new JsonArray();
            int index = 0;
            for (Map<String, Object> p : s.store.rows(PROPOSALS, req.get("VENDOR_ID"))) {
                if (!req.get("LEAD_ID").equals(String.valueOf(p.get("LEAD_ID")))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(p);
                row.put("index", ++index);
                if (!(row.get("STATUS_LIST") instanceof List)) {
                    List<Map<String, Object>> statusList = new ArrayList<>();
                    if (!text(p.get("STATUS")).isEmpty()) {
                        statusList.add(Map.of("title", text(p.get("STATUS"))));
                    }
                    row.put("STATUS_LIST", statusList);
                }
                data.add(CrmServer.GSON.toJsonTree(row));
            }
            JsonObject o = Families.ok("");
            o.add("data", data);
            return o;
        });

        Families.reminder(s, "addleadreminder", LEADS, "LEAD_ID", "lead", "NAME", "TITLE", "REMINDER_DATE");
        s.route("allleadfeedbacks", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : followups(s, req.get("LEAD_ID"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ID", f.get("ID"));
                row.put("TITLE", f.get("title"));
                row.put("REMARKS", f.get("REMARKS"));
                row.put("REMINDER_DATE", f.get("REMINDER_DATE"));
                row.put("DATE_ADDED", f.get("DATE_ADDED"));
                rows.add(row);
            }
            return Families.page(req, rows);
        });
    }

    static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Name and phone are required, as the form requires them. */
    static JsonObject refuse(CrmServer.Req req) {
        if (req.get("NAME").trim().isEmpty()) {
            return Families.fail("NAME is required");
        }
        if (req.get("PHONE").trim().isEmpty()) {
            return Families.fail("PHONE is required");
        }
        return null;
    }

    /** The request's lead columns, without the custom answers. */
    static Map<String, Object> plain(CrmServer.Req req) {
        Map<String, Object> row = new LinkedHashMap<>();
        req.params.forEach((k, v) -> {
            if (!k.startsWith(CUSTOM) && !k.equals("ID")) {
                row.put(k, v);
            }
        });
        return row;
    }

    /** Stores each CUSTOM_FIELD[id] answer of the request for the lead, replacing an earlier one. */
    static void keepAnswers(CrmServer s, CrmServer.Req req, String leadId) {
        req.params.forEach((k, v) -> {
            if (k.startsWith(CUSTOM) && k.endsWith("]")) {
                String field = k.substring(CUSTOM.length(), k.length() - 1);
                s.store.table(ANSWERS).removeIf(a -> field.equals(text(a.get("FIELD_ID"))) && leadId.equals(text(a.get("ROW_ID"))));
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("FIELD_ID", field);
                a.put("ROW_ID", leadId);
                a.put("VALUE", v);
                s.store.insert(ANSWERS, a);
            }
        });
    }

    static String answer(CrmServer s, String field, String leadId) {
        for (Map<String, Object> a : s.store.table(ANSWERS)) {
            if (field.equals(text(a.get("FIELD_ID"))) && leadId.equals(text(a.get("ROW_ID")))) {
                return text(a.get("VALUE"));
            }
        }
        return "";
    }

    /** The vendor's custom lead fields. */
    static List<Map<String, Object>> fields(CrmServer s, String vendorId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : s.store.rows(FIELDS, vendorId)) {
            if ("leads".equals(text(f.get("BELONGS_TO")))) {
                out.add(f);
            }
        }
        return out;
    }

    static List<Map<String, Object>> followups(CrmServer s, String leadId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : s.store.table(Families.FOLLOWUPS)) {
            if ("lead".equals(text(f.get("RELATED_TO"))) && leadId.equals(text(f.get("RELATED_ID")))) {
                out.add(f);
            }
        }
        return out;
    }

    /** {type:"success", data: {key: [{ID, index, TITLE, ACTIVE}]}} as customersource answers. */
    static JsonObject titles(CrmServer s, String table, String key, String vendorId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : s.store.rows(table, vendorId)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ID", t.get("ID"));
            row.put("index", out.size() + 1);
            row.put("TITLE", t.get("TITLE"));
            row.put("ACTIVE", text(t.get("ACTIVE")).isEmpty() ? "1" : t.get("ACTIVE"));
            out.add(row);
        }
        return Families.withData(Families.ok(""), Map.of(key, out));
    }

    /**
     * A lead as the list shows it: its columns, FOLLOW_UP (the latest follow-up date) and the
     * staff[], source[] and status[] options, the lead's own one selected.
     */
    static Map<String, Object> listRow(CrmServer s, Map<String, Object> lead, String vendorId) {
        Map<String, Object> row = new LinkedHashMap<>(lead);
        String follow = "";
        for (Map<String, Object> f : followups(s, text(lead.get("ID")))) {
            String d = text(f.get("REMINDER_DATE"));
            follow = d.compareTo(follow) > 0 ? d : follow;
        }
        row.put("FOLLOW_UP", follow);
        row.put("staff", options(s.store.rows(STAFF, vendorId), text(lead.get("ASSIGNED_STAFF_ID")), true));
        row.put("source", options(s.store.rows(SOURCES, vendorId), text(lead.get("SOURCE")), false));
        row.put("status", options(s.store.rows(STATUSES, vendorId), text(lead.get("STATUS")), false));
        return row;
    }

    static List<Map<String, Object>> options(List<Map<String, Object>> rows, String selected, boolean staff) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", text(r.get("ID")));
            o.put("name", staff ? Families.staffName(r) : text(r.get("TITLE")));
            o.put("selected", selected.equals(text(r.get("ID"))) ? "1" : "0");
            out.add(o);
        }
        return out;
    }
}
