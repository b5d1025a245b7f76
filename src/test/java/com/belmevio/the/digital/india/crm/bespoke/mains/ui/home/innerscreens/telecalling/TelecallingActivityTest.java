/*
 * Robolectric tests for the telecalling screen: the entry list with its source spinners, row
 * selection and bulk delete, the add/edit form with custom fields, follow-ups, the detail view,
 * dropping with a reason, and the sources tab. Helpers seed the server's store (row, insert,
 * entry, field), open the screen from Home (open, openForm), lay out a RecyclerView to fetch a row
 * view (item) and drive dialogs while idling the main looper (ok, tap, dialogTap, listView).
 * Results are read back from the store with stored and answer, or from the views. Tabs are picked
 * by index: 1 shows recycler_dropped, 2 the form with custom fields, 3 recycler_sources.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public class TelecallingActivityTest extends AppCase {

    /**
     * Pairs alternating keys and values, so row("A", 1, "B", 2) gives {A=1, B=2} in that order.
     * LinkedHashMap keeps the insertion order and accepts null values. An odd-length kv throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Returns the ID the store assigned to the new row, cast to String.
     */
    static String insert(String table, Object... kv) {
        return (String) server.store.insert(table, row(kv)).get("ID");
    }

    /**
     * Each entry belongs to vendor 1, is assigned to staff "2", is not dropped and has an empty
     * source. Its company is the name plus " Co", which viewAnEntryWithItsCustomValues checks.
     */
    static String entry(String name, String phone) {
        return insert("mst_telecalling", "VENDOR_ID", "1", "NAME", name, "PHONE", phone, "COMPANY", name + " Co",
                "EMAIL", "", "TAGS", "", "SOURCE", "", "ASSIGNED_STAFF_ID", "2", "DROPPED", "0");
    }

    /**
     * Creates an active telecalling custom field. For select and multiselect types, FIELD_VALUES
     * holds options separated by \r\n, and IS_REQUIRED is "1" or "0".
     */
    static String field(String name, String type, String values, String required) {
        return insert("mst_custom_fields", "VENDOR_ID", "1", "BELONGS_TO", "telecalling", "FIELD_NAME", name,
                "FIELD_TYPE", type, "FIELD_VALUES", values, "IS_REQUIRED", required, "ACTIVE", "1");
    }

    static TelecallingActivity open() {
        HomeActivity h = signIn();
        click(h, R.id.entry_telecalling);
        TelecallingActivity t = next(h, TelecallingActivity.class);
        // The list's adapter is set only after its data loads, so later row lookups wait for it.
        waitFor(() -> t.recycler_telecalling.getAdapter() != null);
        return t;
    }

    /** Row i of the list, laid out. */
    static View item(RecyclerView list, int i) {
        // A tall 6000-pixel viewport lays out more rows. findViewByPosition returns null for a
        // position that has no laid-out view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Taps OK on the newest picker dialog. */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Tests change a stored row by putting into the map this returns, as the source test does.
     */
    static Map<String, Object> stored(String id) {
        return server.store.find("mst_telecalling", id);
    }

    /** Taps an option of the newest options/drop dialog. */
    static Dialog dialogTap(int id) {
        // The tapped dialog is returned so a caller can still inspect it.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void listShowsEntriesAndChangingASourceSavesIt() {
        String web = insert("mst_telecalling_source", "VENDOR_ID", "1", "TITLE", "Website", "ACTIVE", "1");
        String ref = insert("mst_telecalling_source", "VENDOR_ID", "1", "TITLE", "Referral", "ACTIVE", "1");
        // The inactive source checks that the spinner leaves it out and that an entry already
        // using it keeps it.
        String walkIn = insert("mst_telecalling_source", "VENDOR_ID", "1", "TITLE", "Walk-in", "ACTIVE", "0");
        String id = entry("Asha", "9800000001");
        // entry seeds an empty SOURCE, so the source is set afterwards in the stored row.
        stored(id).put("SOURCE", web);
        String other = entry("Bina", "9800000002");
        stored(other).put("SOURCE", walkIn);
        TelecallingActivity t = open();
        View row = item(t.recycler_telecalling, 0);
        assertEquals("Asha", text(row, R.id.txt_name));
        assertEquals("9800000001", text(row, R.id.txt_phone));
        assertEquals("Sam Staff", text(row, R.id.tv_assigned));
        Spinner sources = row.findViewById(R.id.spinner_expense_type);
        assertEquals("Website", sources.getSelectedItem());
        // the rows' spinners report the selection they were bound with
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner lists the active sources in insert order after a first item, so position 2
        // is Referral and position 1 is Website.
        sources.setSelection(2);
        // Spinner.setSelection only records the position, and the item-selected listener fires on
        // the spinner's next layout, which this pass triggers.
        item(t.recycler_telecalling, 0);
        waitFor(() -> ref.equals(stored(id).get("SOURCE")));
        // picking the earlier source again saves it too
        sources.setSelection(1);
        item(t.recycler_telecalling, 0);
        waitFor(() -> web.equals(stored(id).get("SOURCE")));
        // showing the rows saved nothing: Bina keeps her source, though it is inactive and not offered
        assertEquals(walkIn, stored(other).get("SOURCE"));
    }

    @Test
    public void onlyTheSelectedRowShowsSelectedWhileTheListScrolls() {
        for (int i = 0; i < 9; i++) {
            entry("Caller " + i, "980000000" + i);
        }
        TelecallingActivity t = open();
        RecyclerView list = t.recycler_telecalling;
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        View first = item(list, 0);
        first.findViewById(R.id.ll_click_telle).performLongClick();
        // Shrinking the list to one row's height makes it recycle row views as it scrolls. Eight
        // steps down reach the ninth entry, and eight steps up return to the first.
        int h = first.getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, h);
        // one row high: down to the last row and back up to the first
        for (int step = 0; step < 16; step++) {
            list.scrollBy(0, step < 8 ? h : -h);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                // The selection follows the entry and not the recycled view: only the first
                // caller's row is checked and shows its checkbox, and every other row hides it.
                boolean selected = text(row, R.id.txt_name).equals("Caller 0");
                CheckBox cb = row.findViewById(R.id.cbtelecall);
                assertEquals(selected, cb.isChecked());
                assertEquals(selected ? View.VISIBLE : View.GONE, cb.getVisibility());
            }
        }
    }

    static TelecallingActivity openForm() {
        TelecallingActivity t = open();
        // Tab 2 holds the add form and its custom field list.
        t.tabLayout.getTabAt(2).select();
        waitFor(() -> t.recycler_custom_fields.getAdapter() != null);
        // The name and phone are filled here, and the add tests later find the saved entry by this
        // name.
        type(t, R.id.et_namet, "Ravi");
        type(t, R.id.et_phonet, "9800000009");
        return t;
    }

    @Test
    public void addWithCustomFields() {
        String budget = field("Budget", "text", "", "1");
        String size = field("Team size", "number", "", "0");
        String colours = field("Colours", "multiselect", "Red\r\nGreen\r\nBlue", "0");
        TelecallingActivity t = openForm();
        ((EditText) item(t.recycler_custom_fields, 0).findViewById(R.id.et_text)).setText("50000");
        ((EditText) item(t.recycler_custom_fields, 1).findViewById(R.id.et_number)).setText("12");
        // tick Red and Blue, then untick Red: the answer keeps Blue only
        View multi = item(t.recycler_custom_fields, 2).findViewById(R.id.multipleItemSelectionSpinner);
        // Two rounds of the multiselect dialog. The first clicks positions 0 and 2, and the second
        // clicks 0 again to untick it, which leaves "Blue".
        for (int[] picks : new int[][]{{0, 2}, {0}}) {
            multi.performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog's ListView is found by walking its decor view.
            ListView options = listView(d.getWindow().getDecorView());
            for (int p : picks) {
                options.performItemClick(null, p, p);
            }
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(t, R.id.tv_submit_telecalling);
        // The add is asynchronous, so the test waits until a row with the typed name exists.
        waitFor(() -> server.store.findBy("mst_telecalling", "NAME", "Ravi") != null);
        String id = (String) server.store.findBy("mst_telecalling", "NAME", "Ravi").get("ID");
        assertEquals("50000", answer(budget, id));
        assertEquals("12", answer(size, id));
        assertEquals("Blue", answer(colours, id));
        // After saving, the screen shows the list view again with the one new entry.
        waitFor(() -> t.ll_viewall.getVisibility() == View.VISIBLE && t.recycler_telecalling.getAdapter().getItemCount() == 1);
    }

    @Test
    public void eachCustomAnswerIsSentOnceWithItsLastValue() throws Exception {
        String plan = field("Plan", "select", "Basic\r\nPro", "0");
        String size = field("Size", "select", "S\r\nM\r\nL", "0");
        String callBack = field("Call back", "radio", "", "0");
        String callOn = field("Call on", "datepicker", "", "0");
        TelecallingActivity t = openForm();
        // Plan offers its own two options; Basic, then Pro
        for (int p : new int[]{0, 1}) {
            tap(item(t.recycler_custom_fields, 0), R.id.singleItemSelectionSpinner);
            ListView options = listView(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
            // Each select field's dialog offers only its own FIELD_VALUES split on \r\n, so Plan
            // shows 2 options.
            assertEquals(2, options.getAdapter().getCount());
            options.performItemClick(null, p, p);
        }
        // Size: S, then Clear
        tap(item(t.recycler_custom_fields, 1), R.id.singleItemSelectionSpinner);
        listView(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        tap(item(t.recycler_custom_fields, 1), R.id.singleItemSelectionSpinner);
        // The negative button clears the field's value, so Size ends up with no stored answer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Call back: Yes, then No; Call on: a date picked twice
        ViewGroup radios = item(t.recycler_custom_fields, 2).findViewById(R.id.radio_group);
        radios.getChildAt(0).performClick();
        // The last pick, the second radio button, is the one stored, as "0".
        radios.getChildAt(1).performClick();
        for (int i = 0; i < 2; i++) {
            // Accepting the date picker twice must still yield a single answer for the field.
            tap(item(t.recycler_custom_fields, 3), R.id.tv_date);
            ok();
        }
        // Four fields minus the cleared Size gives three JSON entries. Repeated picks replace a
        // value rather than add another.
        assertEquals(3, new JSONArray(t.customfields()).length());
        click(t, R.id.tv_submit_telecalling);
        waitFor(() -> server.store.findBy("mst_telecalling", "NAME", "Ravi") != null);
        String id = (String) server.store.findBy("mst_telecalling", "NAME", "Ravi").get("ID");
        assertEquals("Pro", answer(plan, id));
        assertNull(answer(size, id));
        assertEquals("0", answer(callBack, id));
        // Only checks that a date was stored, since the picker's preset date is accepted
        // unchanged.
        assertTrue(answer(callOn, id) != null);
    }

    /**
     * Depth-first search that returns the first ListView found, or null if the tree has none.
     */
    static ListView listView(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listView(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /**
     * Scans every stored answer and returns the value of the first one matching the field and the
     * entry. Null means no answer was saved for that pair.
     */
    static Object answer(String field, String related) {
        for (Map<String, Object> v : server.store.table("dtl_custom_field_values")) {
            if (field.equals(v.get("FIELD_ID")) && related.equals(v.get("RELATED_ID"))) {
                return v.get("FIELD_VALUE");
            }
        }
        return null;
    }

    @Test
    public void editAnEntry() {
        String id = entry("Asha", "9800000001");
        String budget = field("Budget", "text", "", "1");
        // A saved answer for the required Budget field must survive an edit that never touches it.
        insert("dtl_custom_field_values", "FIELD_ID", budget, "RELATED_ID", id, "FIELD_VALUE", "50000");
        TelecallingActivity t = open();
        tap(item(t.recycler_telecalling, 0), R.id.iv_edit);
        dialogTap(R.id.btn_edit);
        EditText name = t.findViewById(R.id.et_namet);
        // Waits for the form to be filled from the entry before changing the name, so the fill
        // can't overwrite the new text.
        waitFor(() -> name.getText().toString().equals("Asha"));
        name.setText("Asha K");
        click(t, R.id.tv_submit_telecalling);
        waitFor(() -> "Asha K".equals(stored(id).get("NAME")));
        assertEquals("9800000001", stored(id).get("PHONE"));
        assertEquals("50000", answer(budget, id));
    }

    @Test
    public void deleteAnEntry() {
        String id = entry("Asha", "9800000001");
        TelecallingActivity t = open();
        tap(item(t.recycler_telecalling, 0), R.id.iv_edit);
        dialogTap(R.id.btn_delete);
        waitFor(() -> stored(id) == null);
        waitFor(() -> t.recycler_telecalling.getAdapter().getItemCount() == 0);
    }

    @Test
    public void selectSeveralAndDelete() {
        String a = entry("Asha", "1");
        String b = entry("Bina", "2");
        String c = entry("Chetan", "3");
        TelecallingActivity t = open();
        // A long click selects a row. Selecting rows 0 and 2 must reveal the bulk delete button
        // and delete only those two entries.
        item(t.recycler_telecalling, 0).findViewById(R.id.ll_click_telle).performLongClick();
        item(t.recycler_telecalling, 2).findViewById(R.id.ll_click_telle).performLongClick();
        assertEquals(View.VISIBLE, t.delete.getVisibility());
        click(t, R.id.delete);
        waitFor(() -> stored(a) == null && stored(c) == null);
        assertTrue(stored(b) != null);
        waitFor(() -> t.recycler_telecalling.getAdapter().getItemCount() == 1);
    }

    @Test
    public void addAFollowUp() {
        String id = entry("Asha", "9800000001");
        TelecallingActivity t = open();
        // Tapping the follow-up link opens the follow-up form held in ll_0.
        tap(item(t.recycler_telecalling, 0), R.id.tv_add_followup);
        assertEquals(View.VISIBLE, t.ll_0.getVisibility());
        type(t, R.id.et_name1, "Call back");
        t.tv_date.performClick();
        // ok accepts the picker's preset date, and the time picker below is handled the same way.
        ok();
        t.tv_time.performClick();
        ok();
        click(t, R.id.tv_submit);
        waitFor(() -> server.store.findBy("mst_followups", "RELATED_ID", id) != null);
        Map<String, Object> f = server.store.findBy("mst_followups", "RELATED_ID", id);
        assertEquals("telecalling", f.get("RELATED_TO"));
        // This column is read with a lowercase key, unlike the other stored columns.
        assertEquals("Call back", f.get("title"));
        // After saving, the list shows again, and the row's follow-up text matches the stored
        // REMINDER_DATE.
        waitFor(() -> t.ll_viewall.getVisibility() == View.VISIBLE
                && f.get("REMINDER_DATE").equals(text(item(t.recycler_telecalling, 0), R.id.tv_follow)));
    }

    @Test
    public void viewAnEntryWithItsCustomValues() {
        String id = entry("Asha", "9800000001");
        String budget = field("Budget", "text", "", "0");
        insert("dtl_custom_field_values", "FIELD_ID", budget, "RELATED_ID", id, "FIELD_VALUE", "50000");
        TelecallingActivity t = open();
        tap(item(t.recycler_telecalling, 0), R.id.tv_view);
        waitFor(() -> t.tvName.getText().toString().equals("Asha"));
        assertEquals("Asha Co", t.tvCompany.getText().toString());
        // The detail view lists each custom field by name with the entry's stored value.
        View custom = item(t.rvCustomInformation, 0);
        assertEquals("Budget", text(custom, R.id.text));
        assertEquals("50000", text(custom, R.id.tv_data));
    }

    @Test
    public void dropAnEntryWithAReasonAndSeeItDropped() {
        String id = entry("Asha", "9800000001");
        TelecallingActivity t = open();
        tap(item(t.recycler_telecalling, 0), R.id.tv_drop);
        // Pressing drop with an empty reason only sets an error on the reason field and leaves the
        // dialog open.
        dialogTap(R.id.btn_drop);
        assertEquals("Enter reason", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reason)).getError());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_reason)).setText("Not interested");
        dialogTap(R.id.btn_drop);
        waitFor(() -> "1".equals(stored(id).get("DROPPED")));
        // A dropped entry leaves the main list and shows up under tab 1.
        waitFor(() -> t.recycler_telecalling.getAdapter().getItemCount() == 0);
        t.tabLayout.getTabAt(1).select();
        waitFor(() -> t.recycler_dropped.getAdapter() != null && t.recycler_dropped.getAdapter().getItemCount() == 1);
        View row = item(t.recycler_dropped, 0);
        assertEquals("Asha", text(row, R.id.txt_name));
        // The reason icon opens a dialog that shows the stored drop reason.
        tap(row, R.id.view_reason);
        assertEquals("Not interested", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void sourcesListToggleAddEditDelete() {
        String web = insert("mst_telecalling_source", "VENDOR_ID", "1", "TITLE", "Website", "ACTIVE", "1");
        TelecallingActivity t = open();
        t.tabLayout.getTabAt(3).select();
        waitFor(() -> t.recycler_sources.getAdapter() != null && t.recycler_sources.getAdapter().getItemCount() == 1);
        View row = item(t.recycler_sources, 0);
        assertEquals("Website", text(row, R.id.tv_name));
        // Tapping tv_active sets the source's ACTIVE to "0", and the rebound row shows
        // tv_inactive.
        tap(row, R.id.tv_active);
        waitFor(() -> "0".equals(server.store.find("mst_telecalling_source", web).get("ACTIVE")));
        waitFor(() -> item(t.recycler_sources, 0).findViewById(R.id.tv_inactive).getVisibility() == View.VISIBLE);

        click(t, R.id.btn_sources);
        type(t, R.id.et_title, "Referral");
        click(t, R.id.btn_save_source);
        waitFor(() -> server.store.findBy("mst_telecalling_source", "TITLE", "Referral") != null);
        waitFor(() -> t.recycler_sources.getAdapter().getItemCount() == 2);

        // Row 0 is still the original source after the add, so its edit dialog fills the title
        // field with its title.
        tap(item(t.recycler_sources, 0), R.id.iv_edit);
        dialogTap(R.id.btn_edit);
        assertEquals("Website", ((EditText) t.findViewById(R.id.et_title)).getText().toString());
        type(t, R.id.et_title, "Web");
        click(t, R.id.btn_save_source);
        waitFor(() -> "Web".equals(server.store.find("mst_telecalling_source", web).get("TITLE")));

        // Waits for the renamed title to show so that row 0 is certainly the edited source before
        // it is deleted.
        waitFor(() -> "Web".equals(text(item(t.recycler_sources, 0), R.id.tv_name)));
        tap(item(t.recycler_sources, 0), R.id.iv_edit);
        dialogTap(R.id.btn_delete);
        waitFor(() -> server.store.find("mst_telecalling_source", web) == null);
        // Only the source added above remains.
        waitFor(() -> t.recycler_sources.getAdapter().getItemCount() == 1);
    }

    @Test
    public void editingAnEntryDeletedElsewhereShowsTheServersMessage() {
        String id = entry("Asha", "9800000001");
        TelecallingActivity t = open();
        tap(item(t.recycler_telecalling, 0), R.id.iv_edit);
        dialogTap(R.id.btn_edit);
        waitFor(() -> ((EditText) t.findViewById(R.id.et_namet)).getText().toString().equals("Asha"));
        // The form's source list answers with a snackbar of its own: let it come first.
        waitFor(() -> "No telecalling sources".equals(snackText(t)));
        // Deleting the row while the form is open makes the submit fail. The server's "No record
        // found" message then shows as a snackbar, and the form stays open.
        server.store.delete("mst_telecalling", id);
        click(t, R.id.tv_submit_telecalling);
        waitFor(() -> "No record found".equals(snackText(t)));
        assertEquals(View.VISIBLE, t.ll_new.getVisibility());
    }
}
