/*
 * Drives the login screen end to end in Robolectric tests: vendor and staff sign-in, the two-step
 * sign-up, forgot-password and the input checks. Each test gets the activity from startApp of the
 * shared base case and fills fields and clicks views by id. It then waits for a snackbar text or a
 * HomeActivity launch before asserting. Successful sign-ins are checked through the default
 * SharedPreferences, and the sign-up and OTP cases through the server fixture's otps map and
 * store.
 */
package com.belmevio.the.digital.india.crm.bespoke.starter.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class LoginActivityTest extends AppCase {

    /**
     * Default preferences of the application context, where the tests look for the signed-in
     * user's ID, NAME and the other stored values.
     */
    private static SharedPreferences prefs(LoginActivity a) {
        return PreferenceManager.getDefaultSharedPreferences(a.getApplicationContext());
    }

    /**
     * The comparison is exact, so the case and punctuation of the expected text must match the
     * activity's message.
     */
    private static void waitForSnack(LoginActivity a, String text) {
        waitFor(() -> text.equals(snackText(a)));
    }

    @Test
    public void vendorSignsInStoresPrefsAndOpensHome() {
        LoginActivity a = startApp();
        type(a, R.id.et_signin_phone, VENDOR_PHONE);
        type(a, R.id.et_signin_password, VENDOR_PASSWORD);
        click(a, R.id.btn_signin);
        next(a, HomeActivity.class);
        // The vendor fixture's ID is 1, and the staff test below expects the same ID next to
        // STAFF_ID 2.
        assertEquals("1", prefs(a).getString("ID", ""));
        assertEquals("Demo Vendor", prefs(a).getString("NAME", ""));
        assertEquals("Demo Traders", prefs(a).getString("COMPANY", ""));
        // The default "unset" tells a stored empty PROFILE_URL apart from a missing key, so the
        // key must be written, even as empty.
        assertEquals("", prefs(a).getString("PROFILE_URL", "unset"));
    }

    @Test
    public void wrongPasswordShowsServerError() {
        LoginActivity a = startApp();
        type(a, R.id.et_signin_phone, VENDOR_PHONE);
        type(a, R.id.et_signin_password, "wrong");
        click(a, R.id.btn_signin);
        waitForSnack(a, "Invalid phone number or password");
        // No activity was started, so the failed sign-in stayed on this screen.
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void staffSignsInWithStaffIdAndVendorId() {
        LoginActivity a = startApp();
        // The staff option is chosen before the credentials are typed and sent.
        click(a, R.id.ll_staff);
        type(a, R.id.et_signin_phone, STAFF_PHONE);
        type(a, R.id.et_signin_password, STAFF_PASSWORD);
        click(a, R.id.btn_signin);
        next(a, HomeActivity.class);
        // Staff sign-in stores the staff's own id under STAFF_ID and the vendor's id under ID,
        // here 2 and 1.
        assertEquals("2", prefs(a).getString("STAFF_ID", ""));
        assertEquals("1", prefs(a).getString("ID", ""));
        assertEquals("Sam Staff", prefs(a).getString("NAME", ""));
    }

    @Test
    public void staffWithWrongPasswordGetsServerMessage() {
        LoginActivity a = startApp();
        click(a, R.id.ll_staff);
        type(a, R.id.et_signin_phone, STAFF_PHONE);
        type(a, R.id.et_signin_password, "wrong");
        click(a, R.id.btn_signin);
        waitForSnack(a, "Invalid phone number or password");
    }

    /**
     * Fills only phone and email and presses sign-up; the tests expect the rest of the form,
     * ll_after, to appear only once this step is accepted.
     */
    private static LoginActivity signUpStep1(String phone, String email) {
        LoginActivity a = startApp();
        click(a, R.id.txt_switchto_signup);
        type(a, R.id.et_signup_phone, phone);
        type(a, R.id.et_signup_email, email);
        click(a, R.id.btn_signup);
        return a;
    }

    @Test
    public void signUpStepOneUnlocksTheForm() {
        LoginActivity a = signUpStep1("9111111111", "new@example.com");
        waitFor(() -> a.findViewById(R.id.ll_after).getVisibility() == View.VISIBLE);
        // The snackbar names the phone the OTP went to, 9111111111 here.
        assertEquals("OTP sent to 9111111111", snackText(a));
    }

    @Test
    public void signUpWithRegisteredPhoneIsRefused() {
        LoginActivity a = signUpStep1(VENDOR_PHONE, "other@example.com");
        waitForSnack(a, "Phone number or email is already registered");
        // ll_after staying GONE shows that a refused first step does not unlock the rest of the
        // form.
        assertEquals(View.GONE, a.findViewById(R.id.ll_after).getVisibility());
    }

    private static void fillSignUp(LoginActivity a, String otp) {
        type(a, R.id.et_signup_name, "Asha");
        type(a, R.id.et_signup_company, "Asha Foods");
        type(a, R.id.et_signup_company_area, "Food");
        type(a, R.id.et_signup_established, "2020");
        type(a, R.id.et_address, "1 Main Road");
        ((android.widget.RadioButton) a.findViewById(R.id.female)).setChecked(true);
        type(a, R.id.et_signup_password, "asha123");
        type(a, R.id.et_otp, otp);
        // The same btn_signup as in step one; with ll_after shown, it sends the whole form.
        click(a, R.id.btn_signup);
    }

    @Test
    public void signUpStepTwoRegistersAndOpensHome() {
        LoginActivity a = signUpStep1("9111111111", "new@example.com");
        waitFor(() -> a.findViewById(R.id.ll_after).getVisibility() == View.VISIBLE);
        // The OTP is read back from the server fixture, keyed by phone, so the test needs no fixed
        // code.
        fillSignUp(a, server.otps.get("9111111111"));
        next(a, HomeActivity.class);
        Map<String, Object> vendor = server.store.findBy("mst_vendors", "MOBILE", "9111111111");
        assertEquals("FEMALE", vendor.get("GENDER"));
        // The new vendor row's ID must equal the ID stored in preferences, which ties the sign-in
        // state to the record just created.
        assertEquals(vendor.get("ID"), prefs(a).getString("ID", ""));
    }

    @Test
    public void signUpWithWrongOtpIsRefused() {
        LoginActivity a = signUpStep1("9111111111", "new@example.com");
        waitFor(() -> a.findViewById(R.id.ll_after).getVisibility() == View.VISIBLE);
        // Prefixing "x" gives an OTP that cannot equal the issued one, whatever its value.
        fillSignUp(a, "x" + server.otps.get("9111111111"));
        waitForSnack(a, "Invalid OTP");
        // No row for the phone shows that a wrong OTP creates no vendor.
        assertNull(server.store.findBy("mst_vendors", "MOBILE", "9111111111"));
    }

    @Test
    public void forgotPasswordChangesPasswordThenSignInWorks() {
        LoginActivity a = startApp();
        type(a, R.id.et_signin_phone, VENDOR_PHONE);
        click(a, R.id.tv_forgot_password);
        // v_otp appears once an OTP has been sent for the typed phone, and the sign-in button then
        // reads Change Password.
        waitFor(() -> a.findViewById(R.id.v_otp).getVisibility() == View.VISIBLE);
        assertEquals("Change Password", ((Button) a.findViewById(R.id.btn_signin)).getText().toString());
        type(a, R.id.et_otp_forgot, server.otps.get(VENDOR_PHONE));
        type(a, R.id.et_signin_password, "fresh456");
        click(a, R.id.btn_signin);
        waitForSnack(a, "Password changed successfully");
        assertEquals(View.GONE, a.findViewById(R.id.v_otp).getVisibility());
        // The OTP block is hidden again, so this second click signs in with fresh456, which is
        // still in the password field.
        click(a, R.id.btn_signin);
        next(a, HomeActivity.class);
    }

    @Test
    public void forgotPasswordNeedsAPhone() {
        LoginActivity a = startApp();
        click(a, R.id.tv_forgot_password);
        // With no phone, this check shows a Toast instead of the snackbar that the other messages
        // use.
        assertEquals("Please enter Phone No.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validationMessages() {
        LoginActivity a = startApp();
        // The checks come in order: empty phone first, then empty password once a phone is typed,
        // then a missing email on the sign-up side.
        click(a, R.id.btn_signin);
        waitForSnack(a, "Please enter valid Phone No.");
        type(a, R.id.et_signin_phone, VENDOR_PHONE);
        click(a, R.id.btn_signin);
        waitForSnack(a, "Please enter valid password");
        click(a, R.id.txt_switchto_signup);
        type(a, R.id.et_signup_phone, "9111111111");
        click(a, R.id.btn_signup);
        waitForSnack(a, "Please enter valid email");
    }
}
