package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tasks (mst_task): the paged list with each task's staff choices, assigning, row data and delete.
 * A task's STAFF_ID names its assigned staff member (mst_staff). updateanystatus (generic) sets
 * TASK_STATUS.
 */
final class TasksApi {
    static final String TASKS = "mst_task";

    private TasksApi() {
    }

    static void register(CrmServer s) {
        s.route("alltasks", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String staffId = req.get("STAFF_ID");
            String from = Families.date(req.get("filter_date_start"));
            String to = Families.date(req.get("filter_date_end"));
            for (Map<String, Object> task : Families.search(s.store.rows(TASKS, req.get("VENDOR_ID")), req.get("search[value]"), "SUBJECT")) {
                String start = String.valueOf(task.get("START_DATE"));
                if ((!staffId.isEmpty() && !staffId.equals(String.valueOf(task.get("STAFF_ID"))))
                        || (!from.isEmpty() && start.compareTo(from) < 0) || (!to.isEmpty() && start.compareTo(to) > 0)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(task);
                row.put("staff", staffChoices(s, req.get("VENDOR_ID"), String.valueOf(task.get("STAFF_ID"))));
                rows.add(row);
            }
            return Families.page(req, rows);
        });
        s.route("assigntask", req -> {
            Map<String, Object> task = s.store.find(TASKS, req.get("ID"));
            if (task == null) {
                return Families.fail("No record found");
            }
            if (s.store.find(LoginApi.STAFF, req.get("STAFF_ID")) == null) {
                return Families.fail("No such staff member");
            }
            task.put("STAFF_ID", req.get("STAFF_ID"));
            return Families.ok("Task assigned successfully");
        });
        s.route("rowdata_task", req -> {
            Map<String, Object> task = s.store.find(TASKS, req.get("ID"));
            if (task == null) {
                return Families.fail("No record found");
            }
            Map<String, Object> row = new LinkedHashMap<>(task);
            row.put("staffs", s.store.rows(LoginApi.STAFF, req.get("VENDOR_ID")));
            return Families.withData(Families.ok(""), row);
        });
        Families.deleteOne(s, "task", TASKS, "success");
    }

    /** The vendor's staff as {id, name, selected}, selected "1" for the one assigned. */
    static List<Map<String, Object>> staffChoices(CrmServer s, String vendorId, String assigned) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> staff : s.store.rows(LoginApi.STAFF, vendorId)) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", staff.get("ID"));
            c.put("name", Families.staffName(staff));
            c.put("selected", String.valueOf(staff.get("ID")).equals(assigned) ? "1" : "0");
            out.add(c);
        }
        return out;
    }
}
