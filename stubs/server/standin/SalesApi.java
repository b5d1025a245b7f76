package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sales: proposals (mst_proposals), estimates (mst_estimates), invoices (mst_invoices) with their
 * payments (mst_payments), items (mst_items) and item groups (mst_item_groups). Line items arrive
 * as ITEMS, the text of a JSON array of {LDESCRIPTION, DESCRIPTION, QUANTITY, TOTAL, RATE, TAX, ID};
 * a document's total is the sum of its lines' TOTAL. E-mails are recorded in sent_messages, never
 * sent.
 */
final class SalesApi {
    static final String PROPOSALS = "mst_proposals";
    static final String ESTIMATES = "mst_estimates";
    static final String INVOICES = "mst_invoices";
    static final String PAYMENTS = "mst_payments";
    static final String ITEMS = "mst_items";
    static final String GROUPS = "mst_item_groups";
    static final String CUSTOMERS = "mst_customers";
    static final String SENT = "sent_messages";

    private SalesApi() {
    }

    static void register(CrmServer s) {
        s.route("allproposals", req -> Families.page(req, shown(Families.search(s.store.rows(PROPOSALS, req.get("VENDOR_ID")),
                req.get("search[value]"), "SUBJECT", "PURPOSAL_TO", "TAGS"))));
        s.route("allestimates", req -> Families.page(req, shown(Families.search(s.store.rows(ESTIMATES, req.get("VENDOR_ID")),
                req.get("search[value]"), "CUSTOMER_NAME", "TAGS"))));
        s.route("allinvoices", req -> Families.page(req, shown(Families.search(s.store.rows(INVOICES, req.get("VENDOR_ID")),
                req.get("search[value]"), "INVOICE_ID", "CUSTOMER_NAME", "TAGS"))));
        Families.list(s, "allpayments", PAYMENTS, "CUSTOMER_NAME", "TRANSACTION_ID", "PAYMENT_MODE");
        Families.list(s, "allitemgroups", GROUPS, "NAME");
        s.route("allitems", req -> {
            List<Map<String, Object>> rows = Families.search(s.store.rows(ITEMS, req.get("VENDOR_ID")), req.get("search[value]"), "TITLE", "DESCRIPTION");
            for (Map<String, Object> row : rows) {
                Map<String, Object> group = s.store.find(GROUPS, String.valueOf(row.get("GROUP_ID")));
                row.put("GROUP_NAME", group == null ? "" : group.get("NAME"));
            }
            return Families.page(req, rows);
        });

        s.route("addproposal", req -> {
            if (req.get("SUBJECT").trim().isEmpty()) {
                return Families.fail("SUBJECT is required");
            }
            Map<String, Object> row = document(s, req);
            row.put("PURPOSAL_TOTAL", row.remove("AMOUNT"));
            row.put("PURPOSAL_DATE", Families.date(req.get("PURPOSAL_DATE")));
            row.put("OPEN_TILL", Families.date(req.get("OPEN_TILL")));
            if (row.get("PURPOSAL_TO").toString().isEmpty() && row.containsKey("CUSTOMER_NAME")) {
                row.put("PURPOSAL_TO", row.get("CUSTOMER_NAME"));
            }
            for (CrmServer.Upload file : req.files.values()) {
                row.put("FILE_PATH", s.saveUpload(file));
            }
            return Families.withData(Families.ok("Proposal added successfully"), s.store.insert(PROPOSALS, row));
        });
        s.route("addestimate", req -> {
            String missing = missing(req, "CUSTOMER_ID", "ESTIMATE_DATE", "ITEMS");
            if (missing != null) {
                return Families.fail(missing + " is required");
            }
            Map<String, Object> row = document(s, req);
            row.put("ESTIMATE_DATE", Families.date(req.get("ESTIMATE_DATE")));
            row.put("DUE_DATE", Families.date(req.get("DUE_DATE")));
            return Families.withData(Families.ok("Estimate added successfully"), s.store.insert(ESTIMATES, row));
        });
        s.route("addinvoice", req -> {
            String missing = missing(req, "CUSTOMER_ID", "INVOICE_DATE", "ITEMS");
            if (missing != null) {
                return Families.fail(missing + " is required");
            }
            Map<String, Object> row = document(s, req);
            row.put("INVOICE_DATE", Families.date(req.get("INVOICE_DATE")));
            row.put("DUE_DATE", Families.date(req.get("DUE_DATE")));
            row.put("TOTAL_PAID", "0");
            Map<String, Object> added = s.store.insert(INVOICES, row);
            added.put("INVOICE_ID", String.format("INV-%05d", Integer.parseInt(added.get("ID").toString())));
            return Families.withData(Families.ok("Invoice added successfully"), added);
        });

        s.route("sendpurposalemail", req -> email(s, req, PROPOSALS, "proposal", req.get("PURPOSAL_ID")));
        s.route("sendestimateemail", req -> email(s, req, ESTIMATES, "estimate", req.get("ESTIMATE_ID")));
        s.route("sendinvoiceemail", req -> email(s, req, INVOICES, "invoice", req.get("INVOICE_ID")));

        s.route("invoicepayment", req -> {
            Map<String, Object> invoice = s.store.find(INVOICES, req.get("ID"));
            if (invoice == null) {
                return Families.fail("No record found");
            }
            double amount = number(req.get("PAYMENT_AMOUNT"));
            if (amount <= 0) {
                return Families.fail("Enter a valid amount");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("VENDOR_ID", req.get("VENDOR_ID"));
            p.put("INVOICE_ID", invoice.get("ID"));
            p.put("PAYMENT_AMOUNT", req.get("PAYMENT_AMOUNT"));
            p.put("PAYMENT_DATE", Families.date(req.get("PAYMENT_DATE")));
            p.put("PAYMENT_MODE", req.get("PAYMENT_MODE"));
            p.put("TRANSACTION_ID", req.get("TRANSACTION_ID"));
            p.put("PAYMENT_NOTE", req.get("PAYMENT_NOTE"));
            p.put("CUSTOMER_NAME", invoice.getOrDefault("CUSTOMER_NAME", ""));
            p.put("DATE_ADDED", Families.today());
            s.store.insert(PAYMENTS, p);
            invoice.put("TOTAL_PAID", plain(number(String.valueOf(invoice.get("TOTAL_PAID"))) + amount));
            invoice.put("STATUS", number(String.valueOf(invoice.get("TOTAL_PAID"))) >= number(String.valueOf(invoice.get("AMOUNT"))) ? "Paid" : "Partially paid");
            return Families.ok("Payment recorded successfully");
        });

        Families.add(s, "additem", ITEMS, "Item added successfully", "TITLE", "RATE");
        Families.update(s, "updateitem", ITEMS, "Item updated successfully");
        Families.deleteOne(s, "item", ITEMS, "true");
        Families.add(s, "additemgroup", GROUPS, "Item group added successfully", "NAME");
        Families.update(s, "updateitemgroup", GROUPS, "Item group updated successfully");
        Families.deleteOne(s, "itemgroup", GROUPS, "true");
        Families.deleteOne(s, "proposal", PROPOSALS, "true");
        Families.deleteOne(s, "invoice", INVOICES, "true");
    }

    /** The rows as the lists show them: status text as title, "" for no PDF. */
    private static List<Map<String, Object>> shown(List<Map<String, Object>> rows) {
        for (Map<String, Object> row : rows) {
            row.putIfAbsent("FILE_PATH", "");
            row.put("title", row.getOrDefault("STATUS", ""));
        }
        return rows;
    }

    private static String missing(CrmServer.Req req, String... names) {
        for (String n : names) {
            if (req.get(n).trim().isEmpty() || req.get(n).trim().equals("[]")) {
                return n;
            }
        }
        return null;
    }

    /** A new document row from the request: its values, the customer's name, AMOUNT and TAX_AMT from ITEMS. */
    private static Map<String, Object> document(CrmServer s, CrmServer.Req req) {
        Map<String, Object> row = new LinkedHashMap<>(req.params);
        row.remove("ID");
        row.putIfAbsent("PURPOSAL_TO", "");
        Map<String, Object> customer = s.store.find(CUSTOMERS, req.get("CUSTOMER_ID"));
        if (customer != null) {
            row.put("CUSTOMER_NAME", customer.get("NAME"));
        }
        double total = 0;
        double tax = 0;
        JsonArray lines = new JsonArray();
        try {
            JsonElement parsed = JsonParser.parseString(req.get("ITEMS"));
            if (parsed.isJsonArray()) {
                lines = parsed.getAsJsonArray();
            }
        } catch (RuntimeException e) {
            // no lines
        }
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            double lineTotal = number(text(line, "TOTAL"));
            total += lineTotal;
            tax += lineTotal - number(text(line, "RATE")) * number(text(line, "QUANTITY"));
        }
        row.put("AMOUNT", plain(total));
        row.put("TAX_AMT", plain(Math.max(0, tax)));
        row.putIfAbsent("STATUS", "");
        row.put("DATE_ADDED", Families.today());
        return row;
    }

    /** Records the e-mail that the real server would send for the document ID. */
    private static JsonObject email(CrmServer s, CrmServer.Req req, String table, String kind, String id) {
        if (s.store.find(table, id) == null) {
            return Families.fail("No record found");
        }
        if (!req.get("EMAIL").contains("@")) {
            return Families.fail("Enter a valid email");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("VENDOR_ID", req.get("VENDOR_ID"));
        m.put("KIND", kind);
        m.put("RECORD_ID", id);
        m.put("EMAIL", req.get("EMAIL"));
        m.put("CC", req.get("CC"));
        m.put("CONTENT", req.get("CONTENT"));
        m.put("DATE_ADDED", Families.today());
        s.store.insert(SENT, m);
        return Families.ok("Email sent successfully");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 1200.0 as "1200", 12.5 as "12.5". */
    static String plain(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
