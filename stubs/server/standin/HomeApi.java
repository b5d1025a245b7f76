package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home screen: the dashboard (its totals, lists and lead-status pies counted from the stored
 * tables, for a date range or for all time; the same route answers the form and the multipart
 * call), the reminders of a day and deleting a reminder.
 */
final class HomeApi {
    static final String CUSTOMERS = "mst_customers";
    static final String LEADS = "mst_leads";
    static final String LEAD_STATUS = "mst_lead_status";
    static final String TASKS = "mst_task";
    static final String TELECALLINGS = "mst_telecalling";
    static final String EXPENSES = "dtl_expenses";
    static final String PROPOSALS = "mst_proposals";
    static final String ESTIMATES = "mst_estimates";
    static final String INVOICES = "mst_invoices";
    static final String PAYMENTS = "mst_payments";
    static final String STAFF = "mst_staff";

    private HomeApi() {
    }

    static void register(CrmServer s) {
        s.route("dashboard", req -> dashboard(s, req));
        s.route("remiders_bydate", req -> {
            String day = Families.date(req.get("DATE_VALUE"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.store.rows(Families.FOLLOWUPS, req.get("VENDOR_ID"))) {
                if (day.equals(Families.date(text(r, "REMINDER_DATE")))) {
                    rows.add(reminder(r));
                }
            }
            rows.sort(Comparator.comparing(r -> text(r, "REMINDER_TIME")));
            Map<String, Object> date = new LinkedHashMap<>();
            date.put("reminders", rows);
            JsonObject o = Families.ok(rows.size() + " reminders");
            o.add("date", CrmServer.GSON.toJsonTree(date));
            return o;
        });
        Families.deleteOne(s, "followup", Families.FOLLOWUPS, "success");
    }

    private static JsonObject dashboard(CrmServer s, CrmServer.Req req) {
        String vendor = req.get("VENDOR_ID");
        if (vendor.isEmpty()) {
            return Families.fail("VENDOR_ID is required");
        }
        String from = Families.date(req.get("DATE_FROM"));
        String to = Families.date(req.get("DATE_TO"));
        Map<String, Object> data = new LinkedHashMap<>();

        String staff = req.get("STAFF_ID");
        List<Map<String, Object>> mytasks = new ArrayList<>();
        for (Map<String, Object> t : dated(s, TASKS, vendor, "START_DATE", from, to)) {
            if (!"COMPLETE".equalsIgnoreCase(text(t, "TASK_STATUS"))
                    && (staff.isEmpty() || staff.equals(text(t, "STAFF_ID")))) {
                Map<String, Object> row = new LinkedHashMap<>(t);
                Map<String, Object> st = s.store.find(STAFF, text(t, "STAFF_ID"));
                row.put("STAFF_NAME", st == null ? "" : Families.staffName(st));
                mytasks.add(row);
            }
        }
        data.put("mytasks", mytasks);
        data.put("mytasksnum", mytasks.size());

        List<Map<String, Object>> leads = dated(s, LEADS, vendor, "DATE_ADDED", from, to);
        List<Map<String, Object>> pies = new ArrayList<>();
        int withStatus = 0;
        int shared = 0;
        for (Map<String, Object> status : s.store.rows(LEAD_STATUS, vendor)) {
            int n = 0;
            for (Map<String, Object> l : leads) {
                n += text(status, "ID").equals(text(l, "STATUS")) ? 1 : 0;
            }
            withStatus += n;
            Map<String, Object> pie = new LinkedHashMap<>();
            pie.put("nums", String.valueOf(n));
            pie.put("percentage", leads.isEmpty() ? 0 : Math.round(n * 100f / leads.size()));
            pie.put("STATUS_NAME", text(status, "TITLE"));
            pies.add(pie);
        }
        for (Map<String, Object> l : leads) {
            shared += text(l, "ASSIGNED_STAFF_ID").isEmpty() ? 0 : 1;
        }
        data.put("pies", pies);
        data.put("allpies", String.valueOf(leads.size()));
        data.put("piestotal", withStatus);

        List<Map<String, Object>> reminders = new ArrayList<>();
        for (Map<String, Object> r : s.store.rows(Families.FOLLOWUPS, vendor)) {
            reminders.add(reminder(r));
        }
        data.put("reminders", reminders);
        List<Map<String, Object>> latest = new ArrayList<>(reminders);
        latest.sort(Comparator.comparing((Map<String, Object> r) -> text(r, "start")).reversed());
        data.put("latest_reminders", latest.subList(0, Math.min(10, latest.size())));

        List<Map<String, Object>> paymentRows = new ArrayList<>();
        double paid = 0;
        for (Map<String, Object> p : dated(s, PAYMENTS, vendor, "PAYMENT_DATE", from, to)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PAYMENT_AMOUNT", text(p, "PAYMENT_AMOUNT"));
            row.put("PAYMENT_DATE", text(p, "PAYMENT_DATE"));
            paymentRows.add(row);
            paid += amount(p, "PAYMENT_AMOUNT");
        }
        data.put("payment_rows", paymentRows);

        List<Map<String, Object>> expenseRows = new ArrayList<>();
        for (Map<String, Object> e : dated(s, EXPENSES, vendor, "EXPENSE_DATE", from, to)) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"ID", "TYPE", "VENDOR_ID", "STAFF_ID", "COMMENTS",
                    "EXPENSE_AMOUNT", "EXPENSE_DATE", "DATE_ADDED", "DELETED"}) {
                row.put(k, text(e, k));
            }
            if (text(e, "EXPENSE_AMOUNT").isEmpty()) {
                row.put("EXPENSE_AMOUNT", text(e, "AMOUNT"));
            }
            expenseRows.add(row);
        }
        data.put("expense_rows", expenseRows);

        List<Map<String, Object>> invoices = dated(s, INVOICES, vendor, "INVOICE_DATE", from, to);
        double due = 0;
        for (Map<String, Object> inv : invoices) {
            double total = amount(inv, text(inv, "INVOICE_TOTAL").isEmpty() ? "AMOUNT" : "INVOICE_TOTAL");
            for (Map<String, Object> p : s.store.rows(PAYMENTS, vendor)) {
                if (text(inv, "ID").equals(text(p, "INVOICE_ID"))) {
                    total -= amount(p, "PAYMENT_AMOUNT");
                }
            }
            due += Math.max(0, total);
        }
        data.put("total_telecallings", dated(s, TELECALLINGS, vendor, "DATE_ADDED", from, to).size());
        data.put("total_leads", leads.size());
        data.put("total_proposals", dated(s, PROPOSALS, vendor, "PURPOSAL_DATE", from, to).size());
        data.put("total_estimates", dated(s, ESTIMATES, vendor, "ESTIMATE_DATE", from, to).size());
        data.put("total_invoices", invoices.size());
        data.put("total_payment", number(paid));
        data.put("total_customers", dated(s, CUSTOMERS, vendor, "DATE_ADDED", from, to).size());
        data.put("totalsharedleads", String.valueOf(shared));
        data.put("payments_due", number(due));
        return Families.withData(Families.ok(""), data);
    }

    /**
     * The vendor's rows of a table whose date (dateColumn, else DATE_ADDED) is in [from, to]; an
     * empty bound leaves that side open.
     */
    private static List<Map<String, Object>> dated(CrmServer s, String table, String vendor, String dateColumn,
                                                   String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : s.store.rows(table, vendor)) {
            String d = Families.date(text(r, dateColumn).isEmpty() ? text(r, "DATE_ADDED") : text(r, dateColumn));
            if ((from.isEmpty() || d.compareTo(from) >= 0)
                    && (to.isEmpty() || (!d.isEmpty() && d.compareTo(to) <= 0))) {
                out.add(r);
            }
        }
        return out;
    }

    private static Map<String, Object> reminder(Map<String, Object> r) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : new String[]{"ID", "title", "REMARKS", "REMINDER_DATE", "REMINDER_TIME", "RELATED_ID",
                "RELATED_TO", "RELATED_NAME"}) {
            o.put(k, text(r, k));
        }
        o.put("REMINDER_DATE", Families.date(text(r, "REMINDER_DATE")));
        o.put("start", (o.get("REMINDER_DATE") + " " + text(r, "REMINDER_TIME")).trim());
        return o;
    }

    private static String text(Map<String, Object> row, String column) {
        Object v = row.get(column);
        return v == null ? "" : String.valueOf(v);
    }

    private static double amount(Map<String, Object> row, String column) {
        try {
            return Double.parseDouble(text(row, column).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whole amounts as integers (the app reads total_payment with getInt). */
    private static Number number(double d) {
        return d == Math.rint(d) ? (Number) (long) d : (Number) d;
    }
}
