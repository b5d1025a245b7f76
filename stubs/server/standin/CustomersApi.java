/*
 * register binds each endpoint name to a lambda over the server's store, reading rows by the
 * request's VENDOR_ID, and registers the generic row, add, update, delete and reminder endpoints
 * through Families helpers. allcustomers keeps customers matching the search text, the STAFF_ID if
 * one is given, and a DATE_ADDED range compared as text. It reverses their stored order and pages
 * them, and listRow adds group names, the last matching follow-up, and staff and source choices
 * marked "1" or "0". addcustomer and updatecustomer require NAME, COMPANY and PHONE, and the two
 * send endpoints only insert sent_messages rows.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The customers screen: customers (mst_customers), their sources (mst_customer_source) and groups
 * (mst_customer_groups), the vendor's staff, a customer's proposals (mst_proposals) and invoices
 * (mst_invoices) by CUSTOMER_ID, its follow-ups (Families.FOLLOWUPS, RELATED_TO "customer") and the
 * SMS and e-mails sent to it, which the stand-in only records in sent_messages.
 */
final class CustomersApi {
    static final String CUSTOMERS = "mst_customers";
    static final String SOURCES = "mst_customer_source";
    static final String GROUPS = "mst_customer_groups";
    static final String PROPOSALS = "mst_proposals";
    static final String INVOICES = "mst_invoices";
    static final String SENT = "sent_messages";

    private CustomersApi() {
    }

    static void register(CrmServer s) {
        s.route("allcustomers", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String from = Families.date(req.get("filter_date_start"));
            String to = Families.date(req.get("filter_date_end"));
            for (Map<String, Object> c : Families.search(s.store.rows(CUSTOMERS, req.get("VENDOR_ID")),
                    req.get("search[value]"), "NAME", "COMPANY", "EMAIL", "PHONE", "CONTACT_NUMBER")) {
                String added = String.valueOf(c.get("DATE_ADDED"));
                boolean mine = req.get("STAFF_ID").isEmpty() || req.get("STAFF_ID").equals(String.valueOf(c.get("STAFF_ID")));
                if (mine && (from.isEmpty() || added.compareTo(from) >= 0) && (to.isEmpty() || added.compareTo(to) <= 0)) {
                    rows.add(listRow(s, req.get("VENDOR_ID"), c));
                }
            }
            Collections.reverse(rows); // newest first
            return Families.page(req, rows);
        });
        s.route("vendor_staff", req -> {
            List<Map<String, Object>> staffs = new ArrayList<>();
            for (Map<String, Object> st : s.store.rows(LoginApi.STAFF, req.get("VENDOR_ID"))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("ID", st.get("ID"));
                r.put("NAME", Families.staffName(st));
                staffs.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("staffs", CrmServer.GSON.toJsonTree(staffs));
            return Families.withData(Families.ok(""), data);
        });
        s.route("customersource", req -> {
            JsonObject data = new JsonObject();
            data.add("sources", CrmServer.GSON.toJsonTree(numbered(s.store.rows(SOURCES, req.get("VENDOR_ID")))));
            return Families.withData(Families.ok(""), data);
        });
        s.route("customergroups", req -> Families.withData(Families.ok(""), s.store.rows(GROUPS, req.get("VENDOR_ID"))));
        s.route("addcustomer", req -> {
            String missing = missing(req);
            return missing != null ? Families.fail(missing)
                    : Families.withData(Families.ok("Customer added successfully"), s.store.insert(CUSTOMERS, customer(req, new LinkedHashMap<>())));
        });
        s.route("updatecustomer", req -> {
            Map<String, Object> row = s.store.find(CUSTOMERS, req.get("ID"));
            String missing = row == null ? "No record found" : missing(req);
            return missing != null ? Families.fail(missing)
                    : Families.withData(Families.ok("Customer updated successfully"), customer(req, row));
        });
        Families.rowdata(s, "rowdata_customer", CUSTOMERS);
        Families.deleteOne(s, "customer", CUSTOMERS, "true");
        Families.deleteMany(s, "customer", CUSTOMERS);
        Families.add(s, "addcustomersourcename", SOURCES, "Source added successfully", "TITLE");
        Families.update(s, "editcustomersourcename", SOURCES, "Source updated successfully");
        Families.deleteOne(s, "customersource", SOURCES, "success");
        s.route("customerproposals", req -> Families.withData(Families.ok(""), ofCustomer(s, PROPOSALS, req)));
        s.route("customerinvoices", req -> Families.withData(Families.ok(""), ofCustomer(s, INVOICES, req)));
        s.route("allcustomerfeedbacks", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : s.store.rows(Families.FOLLOWUPS, req.get("VENDOR_ID"))) {
                if ("customer".equals(f.get("RELATED_TO")) && req.get("CUSTOMER_ID").equals(String.valueOf(f.get("RELATED_ID")))) {
                    Map<String, Object> r = new LinkedHashMap<>(f);
                    r.put("TITLE", f.get("title"));
                    rows.add(r);
                }
            }
            return Families.page(req, Families.search(rows, req.get("search[value]"), "TITLE", "REMARKS"));
        });
        Families.reminder(s, "addcustomerreminder", CUSTOMERS, "CUSTOMER_ID", "customer", "NAME", "TITLE", "REMINDER_DATE", "REMINDER_TIME");
        s.route("sendsmstocustomers", req -> send(s, req, "sms", "PHONE"));
        s.route("sendemailtocustomers", req -> send(s, req, "email", "EMAIL"));
    }

    /** A list row: the customer with its group names, next follow-up and staff[]/source[] choices. */
    private static Map<String, Object> listRow(CrmServer s, String vendorId, Map<String, Object> c) {
        Map<String, Object> row = new LinkedHashMap<>(c);
        List<String> groupNames = new ArrayList<>();
        for (String id : String.valueOf(c.get("GROUPS")).split(",")) {
            Map<String, Object> g = s.store.find(GROUPS, id.trim());
            if (g != null) {
                groupNames.add(String.valueOf(g.get("NAME")));
            }
        }
        row.put("GROUPS_NAME", groupNames.isEmpty() ? "null" : String.join(", ", groupNames));
        String follow = "";
        for (Map<String, Object> f : s.store.rows(Families.FOLLOWUPS, vendorId)) {
            if ("customer".equals(f.get("RELATED_TO")) && String.valueOf(c.get("ID")).equals(String.valueOf(f.get("RELATED_ID")))) {
                follow = f.get("REMINDER_DATE") + " " + f.get("REMINDER_TIME");
            }
        }
        row.put("FOLLOW_UP", follow);
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Map<String, Object> st : s.store.rows(LoginApi.STAFF, vendorId)) {
            staff.add(choice(st.get("ID"), Families.staffName(st), c.get("STAFF_ID")));
        }
        row.put("staff", staff);
        List<Map<String, Object>> source = new ArrayList<>();
        for (Map<String, Object> so : s.store.rows(SOURCES, vendorId)) {
            source.add(choice(so.get("ID"), so.get("TITLE"), c.get("SOURCE")));
        }
        row.put("source", source);
        return row;
    }

    private static Map<String, Object> choice(Object id, Object name, Object current) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("selected", String.valueOf(id).equals(String.valueOf(current)) ? "1" : "0");
        return m;
    }

    private static List<Map<String, Object>> numbered(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.put("index", out.size() + 1);
            out.add(copy);
        }
        return out;
    }

    private static String missing(CrmServer.Req req) {
        for (String r : new String[]{"NAME", "COMPANY", "PHONE"}) {
            if (req.get(r).trim().isEmpty()) {
                return r + " is required";
            }
        }
        return null;
    }

    /**
     * Writes the add/update form's values into row: GROUP[] as GROUPS, ASSIGNED_STAFF_ID as STAFF_ID.
     * An update keeps the stored SOURCE and GROUPS where they arrive empty (the edit form never fills them).
     */
    private static Map<String, Object> customer(CrmServer.Req req, Map<String, Object> row) {
        for (String k : new String[]{"VENDOR_ID", "NAME", "COMPANY", "VAT_NUMBER", "CONTACT_NUMBER", "PHONE", "EMAIL",
                "WEBSITE", "ADDRESS", "CITY", "STATE", "ZIPCODE", "COUNTRY"}) {
            row.put(k, req.get(k));
        }
        keep(row, "SOURCE", req.get("SOURCE"));
        keep(row, "GROUPS", req.get("GROUP[]"));
        row.put("STAFF_ID", req.get("ASSIGNED_STAFF_ID"));
        row.putIfAbsent("ACTIVE", "1");
        row.putIfAbsent("DATE_ADDED", Families.today());
        return row;
    }

    private static void keep(Map<String, Object> row, String column, String value) {
        if (!value.isEmpty() || row.get(column) == null) {
            row.put(column, value);
        }
    }

    /** A customer's proposals or invoices, each with STATUS_LIST [{title: STATUS}]. */
    private static List<Map<String, Object>> ofCustomer(CrmServer s, String table, CrmServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.store.rows(table, req.get("VENDOR_ID"))) {
            if (req.get("CUSTOMER_ID").equals(String.valueOf(r.get("CUSTOMER_ID")))) {
                Map<String, Object> copy = new LinkedHashMap<>(r);
                List<Map<String, Object>> status = new ArrayList<>();
                if (r.get("STATUS") != null) {
                    status.add(Collections.singletonMap("title", r.get("STATUS")));
                }
                copy.put("index", out.size() + 1);
                copy.put("STATUS_LIST", status);
                out.add(copy);
            }
        }
        return out;
    }

    /** Records the message for each customer in CUSTOMERS (its phone or e-mail); sends nothing. */
    private static JsonObject send(CrmServer s, CrmServer.Req req, String kind, String column) {
        if (req.get("SMSTEXT").trim().isEmpty()) {
            return Families.fail("Message is required");
        }
        int n = 0;
        for (String id : req.get("CUSTOMERS").split(",")) {
            Map<String, Object> c = s.store.find(CUSTOMERS, id.trim());
            if (c != null && !String.valueOf(c.get(column)).trim().isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("VENDOR_ID", req.get("VENDOR_ID"));
                m.put("KIND", kind);
                m.put("CUSTOMER_ID", c.get("ID"));
                m.put("TO", c.get(column));
                m.put("TEXT", req.get("SMSTEXT"));
                m.put("DATE_ADDED", Families.today());
                s.store.insert(SENT, m);
                n++;
            }
        }
        if (n == 0) {
            return Families.fail("No customer with " + ("sms".equals(kind) ? "a phone number" : "an e-mail address"));
        }
        JsonObject o = Families.ok(("sms".equals(kind) ? "SMS" : "E-mail") + " sent to " + n + " customer(s)");
        o.addProperty("type", "true");
        return o;
    }
}
