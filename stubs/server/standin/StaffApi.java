package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Staff and resellers (the app's "vendors" tab). Both live in mst_staff, as updateanystatus and
 * rowdata_staff treat them, told apart by STAFF_TYPE ("staff", "reseller"; a row without one is
 * staff). PERMISSION is a comma-separated list of keys; PROFILE_IMAGE and ID_PROOF hold the URLs
 * of the uploaded images, served back by the server.
 */
final class StaffApi {
    static final String STAFF = "mst_staff";
    static final String TYPE_STAFF = "staff";
    static final String TYPE_RESELLER = "reseller";

    private StaffApi() {
    }

    static void register(CrmServer s) {
        s.route("allstaff", req -> list(s, req, TYPE_STAFF));
        s.route("allreseller", req -> list(s, req, TYPE_RESELLER));
        s.route("addstaff", req -> save(s, req, TYPE_STAFF, false, "SOCIAL_FACEBOOK", "SOCIAL_LINKEDIN"));
        s.route("editstaff", req -> save(s, req, TYPE_STAFF, true, "SOCIAL_FACEBOOK", "SOCIAL_LINKEDIN"));
        s.route("addreseller", req -> save(s, req, TYPE_RESELLER, false, "SOCIAL_FACEBOOK", "COMPANY", "OTHER_DETAILS"));
        s.route("editreseller", req -> save(s, req, TYPE_RESELLER, true, "SOCIAL_FACEBOOK", "COMPANY", "OTHER_DETAILS"));
        Families.deleteOne(s, "staff", STAFF, "success");
        Families.deleteOne(s, "reseller", STAFF, "success");
        Families.rowdata(s, "rowdata_staff", STAFF);
        s.route("updatepermissions", req -> {
            Map<String, Object> row = s.store.find(STAFF, req.get("STAFF_ID"));
            if (row == null) {
                return Families.fail("No record found");
            }
            row.put("PERMISSION", req.get("PERMISSION"));
            return Families.ok("Permissions updated successfully");
        });
    }

    private static String type(Map<String, Object> row) {
        Object t = row.get("STAFF_TYPE");
        return t == null || String.valueOf(t).isEmpty() ? TYPE_STAFF : String.valueOf(t);
    }

    private static String text(Map<String, Object> row, String column) {
        Object v = row.get(column);
        return v == null ? "" : String.valueOf(v);
    }

    private static List<Map<String, Object>> rows(CrmServer s, String vendorId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.store.rows(STAFF, vendorId)) {
            if (type.equals(type(row))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The paged list rows: NAME, SOCIAL_LINKS as HTML links, PERMISSION null when none. */
    private static JsonObject list(CrmServer s, CrmServer.Req req, String type) {
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> row : rows(s, req.get("VENDOR_ID"), type)) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("ID", row.get("ID"));
            v.put("NAME", Families.staffName(row));
            v.put("EMAIL", text(row, "EMAIL"));
            v.put("PHONE", text(row, "PHONE"));
            List<String> links = new ArrayList<>();
            if (!text(row, "SOCIAL_FACEBOOK").isEmpty()) {
                links.add("<a href=\"" + text(row, "SOCIAL_FACEBOOK") + "\">Facebook</a>");
            }
            if (!text(row, "SOCIAL_LINKEDIN").isEmpty()) {
                links.add("<a href=\"" + text(row, "SOCIAL_LINKEDIN") + "\">LinkedIn</a>");
            }
            v.put("SOCIAL_LINKS", String.join("<br>", links));
            v.put("PERMISSION", text(row, "PERMISSION").isEmpty() ? null : text(row, "PERMISSION"));
            v.put("ACTIVE", text(row, "ACTIVE"));
            v.put("PROFILE_IMAGE", text(row, "PROFILE_IMAGE"));
            views.add(v);
        }
        return Families.page(req, Families.search(views, req.get("search[value]"), "NAME", "EMAIL", "PHONE"));
    }

    /** addstaff/addreseller (a new row) and editstaff/editreseller (the row ID), with the image parts. */
    private static JsonObject save(CrmServer s, CrmServer.Req req, String type, boolean edit, String... columns) {
        Map<String, Object> row = edit ? s.store.find(STAFF, req.get("ID")) : new LinkedHashMap<>();
        if (row == null || (edit && !type.equals(type(row)))) {
            return Families.fail("No record found");
        }
        for (String r : new String[]{"FIRST_NAME", "LAST_NAME", "PHONE", "EMAIL", "PASSWORD"}) {
            if (req.get(r).trim().isEmpty()) {
                return Families.fail(r + " is required");
            }
        }
        Map<String, Object> same = s.store.findBy(STAFF, "PHONE", req.get("PHONE").trim());
        if (same != null && same != row) {
            return Families.fail("Phone number is already registered");
        }
        for (String c : new String[]{"FIRST_NAME", "LAST_NAME", "EMAIL", "PHONE", "PASSWORD"}) {
            row.put(c, req.get(c).trim());
        }
        for (String c : columns) {
            row.put(c, req.get(c));
        }
        for (String file : new String[]{"PROFILE_IMAGE", "ID_PROOF"}) {
            CrmServer.Upload upload = req.files.get(file);
            if (upload != null) {
                row.put(file, s.saveUpload(upload));
            }
        }
        String what = type.equals(TYPE_STAFF) ? "Staff" : "Vendor";
        if (edit) {
            return Families.ok(what + " updated successfully");
        }
        row.put("VENDOR_ID", req.get("VENDOR_ID"));
        row.put("STAFF_TYPE", type);
        row.put("PERMISSION", "");
        row.put("ACTIVE", "1");
        row.put("DATE_ADDED", Families.today());
        return Families.withData(Families.ok(what + " added successfully"), s.store.insert(STAFF, row));
    }
}
