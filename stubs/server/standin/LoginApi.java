package standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Sign-in, sign-up and password change: vendors in mst_vendors (signing in with MOBILE), staff in
 * mst_staff (with PHONE).
 */
final class LoginApi {
    static final String VENDORS = "mst_vendors";
    static final String STAFF = "mst_staff";
    private static final Random RANDOM = new Random();

    private LoginApi() {
    }

    static void register(CrmServer s) {
        s.route("logincall", req -> {
            Map<String, Object> vendor = s.store.findBy(VENDORS, "MOBILE", req.get("username"));
            if (vendor == null || !req.get("password").equals(vendor.get("PASSWORD"))) {
                return Families.fail("Invalid phone number or password");
            }
            return Families.withData(Families.ok("Login successful"), vendor);
        });
        s.route("stafflogincall", req -> {
            Map<String, Object> staff = s.store.findBy(STAFF, "PHONE", req.get("username"));
            if (staff == null || !req.get("password").equals(staff.get("PASSWORD"))) {
                return Families.fail("Invalid phone number or password");
            }
            if (!"1".equals(String.valueOf(staff.get("ACTIVE")))) {
                return Families.fail("Your account is inactive");
            }
            return Families.withData(Families.ok("Login successful"), staff);
        });
        s.route("checkuserCRM", req -> {
            if (s.store.findBy(VENDORS, "MOBILE", req.get("phone")) != null
                    || s.store.findBy(VENDORS, "EMAIL", req.get("email")) != null) {
                return Families.fail("Phone number or email is already registered");
            }
            sendOtp(s, req.get("phone"));
            return Families.ok("OTP sent to " + req.get("phone"));
        });
        s.route("vendorregisterCRM", req -> {
            String phone = req.get("phone");
            if (!checkOtp(s, phone, req.get("otp"))) {
                return Families.fail("Invalid OTP");
            }
            if (s.store.findBy(VENDORS, "MOBILE", phone) != null) {
                return Families.fail("Phone number is already registered");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("NAME", req.get("name"));
            v.put("EMAIL", req.get("email"));
            v.put("MOBILE", phone);
            v.put("PASSWORD", req.get("password"));
            v.put("GENDER", req.get("gender"));
            v.put("COMPANY", req.get("company_name"));
            v.put("COMPANY_AREA", req.get("company_area"));
            v.put("ESTABLISHED_YEAR", req.get("established"));
            v.put("REFERRAL_CODE", req.get("coupon"));
            v.put("DATE_ADDED", Families.today());
            return Families.withData(Families.ok("Registered successfully"), s.store.insert(VENDORS, v));
        });
        s.route("changepassword", req -> {
            String phone = req.get("phone");
            Map<String, Object> vendor = s.store.findBy(VENDORS, "MOBILE", phone);
            if (vendor == null) {
                return Families.fail("Phone number is not registered");
            }
            if (req.get("otp").isEmpty()) {
                sendOtp(s, phone);
                JsonObject o = Families.ok("OTP sent to " + phone);
                o.addProperty("askotp", "1");
                return o;
            }
            if (!checkOtp(s, phone, req.get("otp"))) {
                return Families.fail("Invalid OTP");
            }
            if (req.get("password").isEmpty()) {
                return Families.fail("Password is required");
            }
            vendor.put("PASSWORD", req.get("password"));
            return Families.ok("Password changed successfully");
        });
    }

    /** The real server sends the OTP by SMS; the stand-in prints it and keeps it. */
    private static void sendOtp(CrmServer s, String phone) {
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        s.otps.put(phone, otp);
        System.out.println("[stand-in] OTP for " + phone + ": " + otp);
    }

    private static boolean checkOtp(CrmServer s, String phone, String otp) {
        String sent = s.otps.get(phone);
        if (sent == null || !sent.equals(otp)) {
            return false;
        }
        s.otps.remove(phone);
        return true;
    }
}
