package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Expenses (dtl_expenses: VENDOR_ID, EXPENSE_AMOUNT, EXPENSE_DATE yyyy-MM-dd, TYPE = category ID,
 * COMMENTS, STAFF_ID) and their categories (mst_expense_categories: VENDOR_ID, TITLE). The forms'
 * staff picker, vendor_staff, is CustomersApi's.
 */
final class ExpensesApi {
    static final String EXPENSES = "dtl_expenses";
    static final String CATEGORIES = "mst_expense_categories";

    private ExpensesApi() {
    }

    static void register(CrmServer s) {
        s.route("allexpenses", req -> {
            String vendorId = req.get("VENDOR_ID");
            String staffId = req.get("STAFF_ID");
            String from = Families.date(req.get("filter_startdate"));
            String to = Families.date(req.get("filter_enddate"));
            List<Map<String, Object>> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> e : Families.search(s.store.rows(EXPENSES, vendorId), req.get("search[value]"), "COMMENTS", "EXPENSE_AMOUNT")) {
                String date = String.valueOf(e.get("EXPENSE_DATE"));
                if ((!staffId.isEmpty() && !staffId.equals(String.valueOf(e.get("STAFF_ID"))))
                        || (!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to) > 0)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(e);
                row.put("staff", TasksApi.staffChoices(s, vendorId, String.valueOf(e.get("STAFF_ID"))));
                rows.add(row);
                total = total.add(amount(e.get("EXPENSE_AMOUNT")));
            }
            JsonObject o = Families.page(req, rows);
            o.addProperty("expensestotal", total.stripTrailingZeros().toPlainString());
            return o;
        });
        s.route("newexpense", req -> {
            String invalid = invalid(req);
            return invalid != null ? Families.fail(invalid)
                    : Families.withData(Families.ok("Expense added successfully"), s.store.insert(EXPENSES, expense(req, new LinkedHashMap<>())));
        });
        s.route("editexpense", req -> {
            Map<String, Object> row = s.store.find(EXPENSES, req.get("ID"));
            String invalid = row == null ? "No record found" : invalid(req);
            return invalid != null ? Families.fail(invalid)
                    : Families.withData(Families.ok("Expense updated successfully"), expense(req, row));
        });
        Families.rowdata(s, "rowdata_expense", EXPENSES);
        Families.deleteOne(s, "expense", EXPENSES, "true");

        s.route("allexpensecategories", req -> {
            JsonObject o = Families.ok("");
            JsonArray data = new JsonArray();
            Families.search(s.store.rows(CATEGORIES, req.get("VENDOR_ID")), req.get("search[value]"), "TITLE")
                    .forEach(c -> data.add(CrmServer.GSON.toJsonTree(c)));
            o.add("data", data);
            return o;
        });
        Families.add(s, "addexpensecategory", CATEGORIES, "Category added successfully", "TITLE");
        s.route("updateexpensecategory", req -> {
            Map<String, Object> row = s.store.find(CATEGORIES, req.get("ID"));
            if (row == null || req.get("TITLE").trim().isEmpty()) {
                return Families.fail(row == null ? "No record found" : "TITLE is required");
            }
            row.put("TITLE", req.get("TITLE"));
            return Families.withData(Families.ok("Category updated successfully"), row);
        });
        Families.deleteOne(s, "expensecategory", CATEGORIES, "true");
    }

    private static BigDecimal amount(Object value) {
        try {
            return new BigDecimal(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The server's message for a missing or bad amount or date, or null. */
    private static String invalid(CrmServer.Req req) {
        if (req.get("AMOUNT").trim().isEmpty() || req.get("EXPENSE_DATE").trim().isEmpty()) {
            return "Amount and expense date are required";
        }
        return req.get("AMOUNT").trim().matches("\\d+(\\.\\d+)?") ? null : "Enter a valid amount";
    }

    private static Map<String, Object> expense(CrmServer.Req req, Map<String, Object> row) {
        if (!row.containsKey("ID")) {
            row.put("VENDOR_ID", req.get("VENDOR_ID"));
            row.put("DATE_ADDED", Families.today());
        }
        row.put("EXPENSE_AMOUNT", req.get("AMOUNT").trim());
        row.put("EXPENSE_DATE", Families.date(req.get("EXPENSE_DATE")));
        row.put("TYPE", req.get("TYPE"));
        row.put("COMMENTS", req.get("COMMENTS"));
        row.put("STAFF_ID", req.get("STAFF_ID"));
        return row;
    }
}
