package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Projects (mst_projects: VENDOR_ID, PROJECT_NAME, ASSIGNED_STAFF_ID, PROJECT_TYPE, FLATS, BHK,
 * SIZE, RATE, POSSESSION, STATUS, BUILDER, ADDRESS, DATE_ADDED). A staff sign-in lists the
 * projects assigned to it.
 */
final class ProjectsApi {
    static final String PROJECTS = "mst_projects";

    private ProjectsApi() {
    }

    static void register(CrmServer s) {
        s.route("allprojects", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : Families.search(s.store.rows(PROJECTS, req.get("VENDOR_ID")),
                    req.get("search[value]"), "PROJECT_NAME", "PROJECT_TYPE", "BUILDER", "ADDRESS")) {
                if (req.get("STAFF_ID").isEmpty() || req.get("STAFF_ID").equals(String.valueOf(p.get("ASSIGNED_STAFF_ID")))) {
                    rows.add(p);
                }
            }
            return Families.page(req, rows);
        });
        Families.add(s, "addproject", PROJECTS, "Project added successfully", "PROJECT_NAME", "ASSIGNED_STAFF_ID");
        s.route("updateproject", req -> {
            Map<String, Object> row = s.store.find(PROJECTS, req.get("ID"));
            if (row == null) {
                return Families.fail("No record found");
            }
            for (String r : new String[] {"PROJECT_NAME", "ASSIGNED_STAFF_ID"}) {
                if (req.get(r).trim().isEmpty()) {
                    return Families.fail(r + " is required");
                }
            }
            row.putAll(req.params);
            return Families.withData(Families.ok("Project updated successfully"), row);
        });
        Families.deleteOne(s, "project", PROJECTS, "true");
    }
}
