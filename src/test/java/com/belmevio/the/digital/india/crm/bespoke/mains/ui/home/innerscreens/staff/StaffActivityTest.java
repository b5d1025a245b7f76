/*
 * Exercises the staff screen, which lists, pages, searches, adds, edits, deletes, toggles and sets
 * permissions for two kinds of people kept in the one mst_staff table: staff rows and rows whose
 * STAFF_TYPE is "reseller", shown on the vendors tabs. Tests seed rows with person, open the
 * screen from the home screen and find rows by their shown name after forcing a layout. Both lists
 * fill the same static model_staff list, and the static from_where is cleared before each test.
 * The store already holds staff row "2", which several tests edit, toggle, delete or give
 * permissions. Tab 0 lists staff, 1 adds staff, 2 lists vendors and 3 adds a vendor.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public class StaffActivityTest extends AppCase {

    @Before
    public void forgetEditMode() {
        // from_where is static: an edit left open by an earlier test would turn adds into edits
        StaffActivity.from_where = "";
    }

    /**
     * Builds a complete row for vendor 1: the last name is always "Last", so the screen shows the
     * first name followed by " Last", and the email is built from the lowercased first name.
     */
    private static Map<String, Object> person(String first, String phone, String type) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("VENDOR_ID", "1");
        r.put("FIRST_NAME", first);
        r.put("LAST_NAME", "Last");
        r.put("EMAIL", first.toLowerCase() + "@example.com");
        r.put("PHONE", phone);
        r.put("PASSWORD", "pw");
        r.put("PERMISSION", "");
        r.put("ACTIVE", "1");
        r.put("STAFF_TYPE", type);
        // Returns the map the store returns; tests later put PERMISSION or PROFILE_IMAGE into it
        // and expect the screen and the saves to reflect those values.
        return server.store.insert("mst_staff", r);
    }

    private static StaffActivity open() {
        HomeActivity h = signIn();
        click(h, R.id.entry_staff);
        StaffActivity a = next(h, StaffActivity.class);
        // Waits until the staff list has an adapter, so its rows can be laid out straight away.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_staff)).getAdapter() != null);
        return a;
    }

    /**
     * Unlike the sales test's helper, this selection does not idle the looper; callers wait or
     * press afterwards.
     */
    private static void tab(StaffActivity a, int i) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(i).select();
    }

    /** Opens the vendors tab and waits for its list. */
    private static void vendors(StaffActivity a) {
        tab(a, 2);
        // The vendors list gets its own adapter once tab 2 is shown, which is what the wait
        // checks.
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_reseller)).getAdapter() != null);
    }

    /**
     * Forces an exact 1080 wide measure and layout, so the view creates and places its children
     * without a window pass.
     */
    private static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    /** The list row showing that name, or null. */
    private static View row(StaffActivity a, int list, String name) {
        RecyclerView rv = a.findViewById(list);
        // The 4000 px layout binds a full page of rows; only laid-out children are searched, so a
        // row outside that span comes back as null.
        layout(rv, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (name.equals(((TextView) r.findViewById(R.id.tv_name)).getText().toString())) {
                return r;
            }
        }
        return null;
    }

    /** The shown view with that text (a button without an id), clicked. */
    private static void press(Activity a, String text) {
        // Fails with the missing text as its message when no visible view shows it, then idles the
        // looper so the click's posted work runs.
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that skips any view that is not VISIBLE together with its whole subtree,
     * so a button on a hidden form is never matched; the first match in child order wins.
     */
    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps an image slot and picks a photo in the cropper's image chooser. */
    private static void pickImage(StaffActivity a, int slot) throws IOException {
        // Writes an 8 x 8 PNG into the cache dir, named by the slot id, to be returned later as
        // the chosen image.
        File photo = new File(a.getCacheDir(), "photo" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a, slot);
        ShadowActivity.IntentForResult crop;
        // Other activities may have been started for result before the cropper; they are drained
        // until the CropImageActivity intent turns up, and if the queue empties first crop is null
        // and the loop fails with a NullPointerException.
        do {
            crop = shadowOf(a).getNextStartedActivityForResult();
        } while (!crop.intent.getComponent().getClassName().equals(CropImageActivity.class.getName()));
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // The cropper is built from the intent it was started with, so it receives the options the
        // staff screen sent.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // On start the cropper asks for an image through a chooser wrapping an ACTION_GET_CONTENT
        // intent.
        Intent chooser = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Answering the chooser with the file URI makes the cropper finish with a result of its
        // own.
        shadowOf(cropper).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(cropper.isFinishing());
        // That result code and intent are passed to the staff screen as its answer to the crop
        // request.
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    private static Dialog options(StaffActivity a, int list, String name) {
        // Clicks the row's edit icon and returns the menu dialog it opened; the row must be on
        // screen, or row gives null and this fails.
        row(a, list, name).findViewById(R.id.iv_edit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void fillStaff(StaffActivity a, String first, String phone) {
        type(a, R.id.et_name, first);
        type(a, R.id.et_last, "New");
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_email, "new@example.com");
        type(a, R.id.et_password, "secret");
    }

    /** Flings the list to its end; the next page is added to the same list, which stays where it was scrolled to. */
    private static void nextPage(StaffActivity a, int list, int size) {
        RecyclerView rv = a.findViewById(list);
        // The adapter is kept so the check below can tell an appended page from a newly set
        // adapter.
        RecyclerView.Adapter<?> first = rv.getAdapter();
        // A 300 px layout leaves the list short, so the fling reaches its end and asks for the
        // next page.
        layout(rv, 300);
        rv.fling(0, 20000);
        waitFor(() -> StaffActivity.model_staff.size() == size);
        layout(rv, 300);
        // The same adapter together with a first shown position above 0 means the list kept its
        // scroll place.
        assertTrue(rv.getAdapter() == first && rv.getChildAdapterPosition(rv.getChildAt(0)) > 0);
    }

    @Test
    public void listsPagesAndSearchesStaff() {
        // Eleven P rows, the Zed row and stored row 2 make 13 staff; the reseller row stays off
        // this list, so the first page holds 10 and the next brings it to 13.
        for (int i = 0; i < 11; i++) {
            person("P" + i, "800000000" + i, "staff");
        }
        person("Zed", "8111111111", "staff");
        person("Vera", "8222222222", "reseller");
        StaffActivity a = open();
        assertEquals(10, StaffActivity.model_staff.size());
        assertNotNull(row(a, R.id.recycler_staff, "Sam Staff"));
        nextPage(a, R.id.recycler_staff, 13);
        // The Zed row, the last staff row inserted, sits at index 12 once both pages are loaded.
        assertEquals("Zed Last", StaffActivity.model_staff.get(12).getNAME());
        // Typing into wel and pressing the search button narrows the list to the single match.
        type(a, R.id.wel, "zed");
        press(a, "Search staff");
        waitFor(() -> StaffActivity.model_staff.size() == 1);
        assertNotNull(row(a, R.id.recycler_staff, "Zed Last"));
    }

    @Test
    public void failedPageLoadsOnNextScroll() {
        // Eleven rows plus row 2 make 12, so the second page adds the last two after the first
        // ten.
        for (int i = 0; i < 11; i++) {
            person("P" + i, "800000000" + i, "staff");
        }
        StaffActivity a = open();
        RecyclerView rv = a.findViewById(R.id.recycler_staff);
        // The first fling runs inside the inherited unreachable helper, so its page load is the
        // one meant to fail; scrolling back up and paging again must still reach 12.
        unreachable(() -> {
            layout(rv, 300);
            rv.fling(0, 20000);
        });
        rv.scrollToPosition(0);
        nextPage(a, R.id.recycler_staff, 12);
    }

    @Test
    public void togglesStaffActive() {
        StaffActivity a = open();
        // tv_active on row 2 is expected to store ACTIVE as "0", and the row then shows
        // tv_inactive.
        row(a, R.id.recycler_staff, "Sam Staff").findViewById(R.id.tv_active).performClick();
        waitFor(() -> "Updated successfully".equals(snackText(a)));
        assertEquals("0", server.store.find("mst_staff", "2").get("ACTIVE"));
        waitFor(() -> row(a, R.id.recycler_staff, "Sam Staff").findViewById(R.id.tv_inactive).getVisibility() == View.VISIBLE);
    }

    /** Adds a staff member with both images through the form; gives the new row. */
    private static Map<String, Object> addStaff(StaffActivity a, String first) throws IOException {
        tab(a, 1);
        fillStaff(a, first, "8333333333");
        pickImage(a, R.id.iv_profile);
        pickImage(a, R.id.iv_id);
        press(a, "Save");
        // The new row shows the first name followed by "New", the last name fillStaff typed.
        waitFor(() -> row(a, R.id.recycler_staff, first + " New") != null);
        // The phone is used only by this add, so findBy picks out the new row.
        return server.store.findBy("mst_staff", "PHONE", "8333333333");
    }

    @Test
    public void addsStaffWithImages() throws IOException {
        StaffActivity a = open();
        Map<String, Object> added = addStaff(a, "Nina");
        String profile = (String) added.get("PROFILE_IMAGE");
        // Both images are stored as URLs under the test server's uploads path.
        assertTrue(profile, profile.startsWith(server.url() + "uploads/"));
        assertTrue(((String) added.get("ID_PROOF")).startsWith(server.url() + "uploads/"));
        // Downloading the profile URL shows the uploaded file really holds bytes.
        try (InputStream in = new URL(profile).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        assertEquals(View.VISIBLE, row(a, R.id.recycler_staff, "Nina New").findViewById(R.id.tv_view_Image).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_1).getVisibility());
        // A second add without picking images must store neither image field, so images from the
        // first add do not carry into the next form.
        tab(a, 1);
        fillStaff(a, "Omar", "8444444444");
        press(a, "Save");
        waitFor(() -> row(a, R.id.recycler_staff, "Omar New") != null);
        Map<String, Object> plain = server.store.findBy("mst_staff", "PHONE", "8444444444");
        // Comparing two lists checks both columns at once; a key missing from the row also reads
        // as null.
        assertEquals(Arrays.asList(null, null), Arrays.asList(plain.get("PROFILE_IMAGE"), plain.get("ID_PROOF")));
    }

    @Test
    public void viewsProfileImage() throws IOException {
        StaffActivity a = open();
        addStaff(a, "Nina");
        row(a, R.id.recycler_staff, "Nina New").findViewById(R.id.tv_view_Image).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ImageView image = sheet.findViewById(R.id.iv_image);
        // The sheet's picture is set after it opens, so the drawable is waited on before ok closes
        // the sheet.
        waitFor(() -> image.getDrawable() != null);
        sheet.findViewById(R.id.ok).performClick();
        assertTrue(!sheet.isShowing());
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /**
     * Splits a comma list into a set so the check ignores order; a null value becomes the single
     * key "null".
     */
    private static HashSet<String> keys(Object permission) {
        return new HashSet<>(Arrays.asList(String.valueOf(permission).split(",")));
    }

    /** Opens the row's edit form, ticks "Customer" beside the stored keys and saves the permissions. */
    private static void savePermissions(StaffActivity a, int list, String name, int permissions) {
        // btn_edit in the row menu fills the activity's form and the permission grid named by the
        // permissions id.
        options(a, list, name).findViewById(R.id.btn_edit).performClick();
        RecyclerView perms = a.findViewById(permissions);
        // The grid is laid out 4000 px tall so every checkbox is bound; a label not found leaves
        // its box null and the test fails with a NullPointerException.
        layout(perms, 4000);
        CheckBox leads = null;
        CheckBox customer = null;
        for (int i = 0; i < perms.getChildCount(); i++) {
            CheckBox box = perms.getChildAt(i).findViewById(R.id.cbSelect);
            leads = box.getText().toString().equals("Leads") ? box : leads;
            customer = box.getText().toString().equals("Customer") ? box : customer;
        }
        // Leads must already be ticked from the stored PERMISSION value before Customer is ticked
        // as well.
        assertTrue(leads.isChecked());
        customer.performClick();
        press(a, "Save permissions");
        waitFor(() -> "Permissions updated successfully".equals(snackText(a)));
    }

    @Test
    public void editsStaff() {
        StaffActivity a = open();
        options(a, R.id.recycler_staff, "Sam Staff").findViewById(R.id.btn_edit).performClick();
        waitFor(() -> "Sam".equals(text(a, R.id.et_name)));
        // The edit form is filled with every stored field, the password included.
        assertEquals("staff123", text(a, R.id.et_password));
        type(a, R.id.et_last, "Stafford");
        press(a, "Save");
        waitFor(() -> row(a, R.id.recycler_staff, "Sam Stafford") != null);
        // The changed last name is saved into the same row, ID 2, not into a new one.
        assertEquals("Stafford", server.store.find("mst_staff", "2").get("LAST_NAME"));
    }

    @Test
    public void deletesStaff() {
        // A second staff row keeps the list non-empty after the delete, so the wait can tell a
        // refreshed list from an empty one.
        person("Pia", "8444444444", "staff");
        StaffActivity a = open();
        options(a, R.id.recycler_staff, "Sam Staff").findViewById(R.id.btn_delete).performClick();
        waitFor(() -> row(a, R.id.recycler_staff, "Sam Staff") == null && row(a, R.id.recycler_staff, "Pia Last") != null);
        assertNull(server.store.find("mst_staff", "2"));
    }

    @Test
    public void savesStaffPermissions() {
        server.store.find("mst_staff", "2").put("PERMISSION", "leads,tasks");
        StaffActivity a = open();
        savePermissions(a, R.id.recycler_staff, "Sam Staff", R.id.recycler_permission);
        // The saved value keeps both stored keys and adds customer; the order is not checked.
        assertEquals(keys("leads,tasks,customer"), keys(server.store.find("mst_staff", "2").get("PERMISSION")));
    }

    @Test
    public void missingFirstNameIsRefused() {
        StaffActivity a = open();
        tab(a, 1);
        fillStaff(a, "", "8555555555");
        press(a, "Save");
        // The form refuses before sending: the field shows the error text and no row with that
        // phone reaches the store.
        assertEquals("Enter first name", ((EditText) a.findViewById(R.id.et_name)).getError().toString());
        assertNull(server.store.findBy("mst_staff", "PHONE", "8555555555"));
    }

    @Test
    public void registeredPhoneIsRefused() {
        StaffActivity a = open();
        tab(a, 1);
        // STAFF_PHONE comes from AppCase and is expected to be registered already; the refusal
        // arrives as a snackbar message.
        fillStaff(a, "Dup", STAFF_PHONE);
        press(a, "Save");
        waitFor(() -> "Phone number is already registered".equals(snackText(a)));
    }

    @Test
    public void listsPagesAndSearchesVendors() {
        // Eleven resellers in all, so paging must reach 11; stored row 2, a staff member, must not
        // appear among vendors.
        person("Vera", "8222222222", "reseller");
        for (int i = 0; i < 9; i++) {
            person("V" + i, "800000000" + i, "reseller");
        }
        person("Walt", "8333333333", "reseller");
        StaffActivity a = open();
        vendors(a);
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") != null);
        nextPage(a, R.id.recycler_reseller, 11);
        assertNull(row(a, R.id.recycler_reseller, "Sam Staff"));
        type(a, R.id.wel, "walt");
        press(a, "Search vendors");
        waitFor(() -> StaffActivity.model_staff.size() == 1 && row(a, R.id.recycler_reseller, "Walt Last") != null);
    }

    @Test
    public void togglesVendorActive() {
        String id = (String) person("Vera", "8222222222", "reseller").get("ID");
        StaffActivity a = open();
        vendors(a);
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") != null);
        row(a, R.id.recycler_reseller, "Vera Last").findViewById(R.id.tv_active).performClick();
        waitFor(() -> "Updated successfully".equals(snackText(a)));
        assertEquals("0", server.store.find("mst_staff", id).get("ACTIVE"));
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") != null
                && row(a, R.id.recycler_reseller, "Vera Last").findViewById(R.id.tv_inactive).getVisibility() == View.VISIBLE);
        // Edit still opens after the toggle and fills the vendor form's et_name1 field.
        options(a, R.id.recycler_reseller, "Vera Last").findViewById(R.id.btn_edit).performClick();
        waitFor(() -> "Vera".equals(text(a, R.id.et_name1)));
    }

    @Test
    public void addsVendor() throws IOException {
        StaffActivity a = open();
        // Tab 3 is the vendor form, whose field ids end in 1; only a profile image is picked for a
        // vendor.
        tab(a, 3);
        type(a, R.id.et_name1, "Vik");
        type(a, R.id.et_last1, "New");
        type(a, R.id.et_phone1, "8666666666");
        type(a, R.id.et_email1, "vik@example.com");
        type(a, R.id.et_password1, "secret");
        type(a, R.id.et_organisation1, "Vik Traders");
        pickImage(a, R.id.iv_profile1);
        press(a, "Save");
        waitFor(() -> row(a, R.id.recycler_reseller, "Vik New") != null);
        Map<String, Object> added = server.store.findBy("mst_staff", "PHONE", "8666666666");
        // The vendor form stores STAFF_TYPE "reseller" and the organisation field as COMPANY.
        assertEquals("reseller", added.get("STAFF_TYPE"));
        assertEquals("Vik Traders", added.get("COMPANY"));
        assertTrue(((String) added.get("PROFILE_IMAGE")).startsWith(server.url() + "uploads/"));
    }

    @Test
    public void editsVendor() {
        String id = (String) person("Vera", "8222222222", "reseller").get("ID");
        StaffActivity a = open();
        vendors(a);
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") != null);
        options(a, R.id.recycler_reseller, "Vera Last").findViewById(R.id.btn_edit).performClick();
        waitFor(() -> "Vera".equals(text(a, R.id.et_name1)));
        type(a, R.id.et_organisation1, "Vera Co");
        press(a, "Save");
        // The new organisation is stored as COMPANY on the same vendor ID, and the row stays in
        // the list.
        waitFor(() -> "Vera Co".equals(server.store.find("mst_staff", id).get("COMPANY")));
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") != null);
    }

    @Test
    public void deletesVendor() {
        String id = (String) person("Vera", "8222222222", "reseller").get("ID");
        // A second vendor keeps the list non-empty after the delete, so the wait can see the
        // refresh.
        person("Walt", "8333333333", "reseller");
        StaffActivity a = open();
        vendors(a);
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") != null);
        options(a, R.id.recycler_reseller, "Vera Last").findViewById(R.id.btn_delete).performClick();
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") == null && row(a, R.id.recycler_reseller, "Walt Last") != null);
        assertNull(server.store.find("mst_staff", id));
    }

    @Test
    public void savesVendorPermissions() {
        Map<String, Object> vera = person("Vera", "8222222222", "reseller");
        vera.put("PERMISSION", "leads");
        StaffActivity a = open();
        vendors(a);
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") != null);
        savePermissions(a, R.id.recycler_reseller, "Vera Last", R.id.recycler_permission2);
        // The change is read from the map person returned rather than through find.
        assertEquals(keys("leads,customer"), keys(vera.get("PERMISSION")));
    }

    /**
     * Shows the list short and scrolls it to its end, so the rows of those with a permission and
     * an image (named "Has..") reuse the views of rows without: they show the given views.
     */
    private static void rowsWithPermissionShowIt(StaffActivity a, int list, int... ids) {
        RecyclerView rv = a.findViewById(list);
        // A tall layout first binds every row; the 300 px layout and a scroll far past the end
        // then move the bottom rows, the Has ones, onto views that held rows without them.
        layout(rv, 4000);
        layout(rv, 300);
        rv.scrollBy(0, 100000);
        int seen = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (((TextView) r.findViewById(R.id.tv_name)).getText().toString().startsWith("Has")) {
                seen++;
                for (int id : ids) {
                    assertEquals(View.VISIBLE, r.findViewById(id).getVisibility());
                }
            }
        }
        // seen > 0 stops the check from passing when no Has row is on screen.
        assertTrue(seen > 0);
    }

    @Test
    public void reusedRowsShowTheirOwnPermissionAndImage() {
        for (String type : new String[]{"staff", "reseller"}) {
            for (int i = 0; i < 8; i++) {
                // The phone differs by the type name's length: staff gives 8, 5, seven zeros and
                // i, for example 8500000004, while reseller gives 8800000004.
                Map<String, Object> p = person((i < 4 ? "No" : "Has") + i, "8" + type.length() + "0000000" + i, type);
                if (i >= 4) {
                    p.put("PERMISSION", "leads");
                    p.put("PROFILE_IMAGE", server.url() + "uploads/none.png");
                }
            }
        }
        StaffActivity a = open();
        // Staff rows are expected to show tv_permission and tv_view_Image; vendor rows only
        // tv_permissions.
        rowsWithPermissionShowIt(a, R.id.recycler_staff, R.id.tv_permission, R.id.tv_view_Image);
        vendors(a);
        // The vendor tab refills the shared model_staff, so the wait is for all eight resellers.
        waitFor(() -> StaffActivity.model_staff.size() == 8);
        rowsWithPermissionShowIt(a, R.id.recycler_reseller, R.id.tv_permissions);
    }

    /**
     * Edits the row's permissions ("leads,allprojects") with the grid shown short: scrolls down it
     * step by step and back, unticks "Leads", saves.
     */
    private static void untickLeadsAfterScrolling(StaffActivity a, int list, String name, int permissions) {
        options(a, list, name).findViewById(R.id.btn_edit).performClick();
        RecyclerView perms = a.findViewById(permissions);
        layout(perms, 4000);
        // Laying out again at 60 px leaves only a few checkboxes bound, so scrolling makes their
        // views be reused for other labels.
        layout(perms, 60);
        // The update scrolls 20 px after each check, so step 0 checks the top and the last check
        // is at 580 px.
        for (int step = 0; step < 30; step++, perms.scrollBy(0, 20)) {
            for (int i = 0; i < perms.getChildCount(); i++) {
                CheckBox box = perms.getChildAt(i).findViewById(R.id.cbSelect);
                String label = box.getText().toString();
                // Each bound box must be ticked exactly when its label is Leads or All Projects,
                // the two stored keys.
                assertEquals(label, label.equals("Leads") || label.equals("All Projects"), box.isChecked());
            }
        }
        // Scrolling far up returns to the top, where Leads is expected to be the first box.
        perms.scrollBy(0, -100000);
        CheckBox leads = perms.getChildAt(0).findViewById(R.id.cbSelect);
        assertTrue(leads.getText().toString().equals("Leads") && leads.isChecked());
        leads.performClick();
        press(a, "Save permissions");
        waitFor(() -> "Permissions updated successfully".equals(snackText(a)));
    }

    @Test
    public void staffPermissionTicksStayWithTheirRows() {
        server.store.find("mst_staff", "2").put("PERMISSION", "leads,allprojects");
        StaffActivity a = open();
        untickLeadsAfterScrolling(a, R.id.recycler_staff, "Sam Staff", R.id.recycler_permission);
        // Only allprojects remains once Leads is unticked and saved.
        assertEquals("allprojects", server.store.find("mst_staff", "2").get("PERMISSION"));
    }

    @Test
    public void vendorPermissionTicksStayWithTheirRows() {
        Map<String, Object> vera = person("Vera", "8222222222", "reseller");
        vera.put("PERMISSION", "leads,allprojects");
        StaffActivity a = open();
        vendors(a);
        waitFor(() -> row(a, R.id.recycler_reseller, "Vera Last") != null);
        untickLeadsAfterScrolling(a, R.id.recycler_reseller, "Vera Last", R.id.recycler_permission2);
        assertEquals("allprojects", vera.get("PERMISSION"));
    }

    @Test
    public void addTabsOpenTheImagePickerOnce() {
        StaffActivity a = open();
        // Storage and camera permissions are granted up front, so the count below depends only on
        // the tab selections.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tab(a, 1);
        tab(a, 3);
        int croppers = 0;
        // Drains every intent started for result and counts those for CropImageActivity; selecting
        // tab 1 then tab 3 must start it exactly twice, once per add tab.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            croppers += i.intent.getComponent().getClassName().equals(CropImageActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(2, croppers);
    }

    @Test
    public void addAfterAClosedRowMenuAddsANewStaff() {
        StaffActivity a = open();
        // The row menu is cancelled without a choice; the add that follows must still create a new
        // row and leave row 2's last name as "Staff".
        options(a, R.id.recycler_staff, "Sam Staff").cancel();
        tab(a, 1);
        fillStaff(a, "Omar", "8444444444");
        press(a, "Save");
        waitFor(() -> row(a, R.id.recycler_staff, "Omar New") != null);
        assertEquals("Staff", server.store.find("mst_staff", "2").get("LAST_NAME"));
    }
}
