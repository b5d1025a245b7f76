/*
 * Exercises the leads screen and its tabs (the leads list, the add-lead form with custom fields,
 * lead sources and lead statuses) through Robolectric against the test server's store. Tests seed
 * rows with row and lead, open the screen with open and switch pages with tab. They reach row
 * views through list, item and count, which lay each RecyclerView out at a fixed size first.
 * Actions go through tap, click, type and the screen's dialogs. Results are checked on the views,
 * in store tables through column and findBy, and in the activity's static lists such as
 * model_lead, clickListLeads, SELECTED_VALUE and ID, with waitFor covering work that finishes
 * later.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.Families;

/**
 * A tall, narrow screen configuration gives the lists room to show many rows at once.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class HmLeadsActivityTest extends AppCase {

    /**
     * Builds a column map from alternating name and value arguments, in order. For example,
     * row("TITLE", "Web") gives {TITLE=Web, VENDOR_ID=1}, because VENDOR_ID defaults to "1" unless
     * it is passed. An odd argument count fails at kv[i + 1], and a name that is not a String
     * fails the cast.
     */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        r.putIfAbsent("VENDOR_ID", "1");
        return r;
    }

    /**
     * Inserts a lead whose company is the name followed by " Ltd" and whose email is built from
     * the lowercased name, with DATE_ADDED fixed. Returns the new lead's store ID.
     */
    static String lead(String name, String phone) {
        return (String) server.store.insert("mst_leads", row("NAME", name, "PHONE", phone, "COMPANY", name + " Ltd",
                "EMAIL", name.toLowerCase() + "@example.com", "DATE_ADDED", "2024-05-01")).get("ID");
    }

    /**
     * Opens the leads screen from the home screen's entry without waiting for data, so each test
     * waits on count itself.
     */
    static HmLeadsActivity open() {
        HomeActivity h = signIn();
        click(h, R.id.entry_leads);
        return next(h, HmLeadsActivity.class);
    }

    /**
     * Measures and lays out the RecyclerView at 1080 by 2400 pixels so that its visible rows exist
     * as child views. Call it again after data changes or a scroll to get fresh children.
     */
    static RecyclerView list(View parent, int id) {
        RecyclerView rv = parent.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2400);
        return rv;
    }

    static int count(View parent, int id) {
        RecyclerView rv = parent.findViewById(id);
        // Returns -1 while no adapter is attached; no count a test waits for is -1, so those waits
        // keep polling until data arrives.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Row i of a list, laid out. */
    static View item(View parent, int id, int i) {
        // findViewByPosition returns null for a position outside the laid-out window, such as row
        // 0 after scrolling far down.
        return list(parent, id).getLayoutManager().findViewByPosition(i);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void tap(View v, int id) {
        v.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Searches the view tree depth-first for the first ListView. It returns v itself when v is one
     * and null when the tree has none. Tests use it to reach the option list inside an alert
     * dialog's decor view.
     */
    static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Tests use index 1 for the add-lead form, 2 for sources and 3 for statuses.
     */
    static void tab(HmLeadsActivity a, int i) {
        a.tabLayout.getTabAt(i).select();
    }

    static String column(String table, String id, String column) {
        Map<String, Object> r = server.store.find(table, id);
        // String.valueOf turns a missing column into the text "null", while a missing row gives a
        // real null.
        return r == null ? null : String.valueOf(r.get(column));
    }

    @Test
    public void leadsListPagesInAsTheListScrolls() {
        for (int i = 1; i <= 15; i++) {
            lead("Lead" + i, "90000000" + (10 + i));
        }
        HmLeadsActivity a = open();
        // Only the first ten of the fifteen leads load at first.
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 10);
        assertEquals("Lead1", text(item(a.base_view, R.id.recycler_leads, 0), R.id.tv_customer));
        // Scrolling far past the end loads the next page, which brings the count to 15 with the
        // leads kept in insertion order.
        list(a.base_view, R.id.recycler_leads).scrollBy(0, 20000);
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 15);
        assertEquals("Lead15", HmLeadsActivity.model_lead.get(14).getNAME());
    }

    @Test
    public void rowSpinnersChangeThatLeadsStaffSourceAndStatus() {
        String staff = (String) server.store.insert("mst_staff", row("FIRST_NAME", "Rita", "LAST_NAME", "Rao", "PHONE", "9000000003")).get("ID");
        String web = (String) server.store.insert("mst_lead_source", row("TITLE", "Web", "ACTIVE", "1")).get("ID");
        String fair = (String) server.store.insert("mst_lead_source", row("TITLE", "Fair", "ACTIVE", "1")).get("ID");
        String fresh = (String) server.store.insert("mst_lead_status", row("TITLE", "New", "ACTIVE", "1")).get("ID");
        String won = (String) server.store.insert("mst_lead_status", row("TITLE", "Won", "ACTIVE", "1")).get("ID");
        String first = lead("Asha", "9000000011");
        // The first two leads start with staff ID 2, the first source and the first status.
        server.store.find("mst_leads", first).putAll(row("ASSIGNED_STAFF_ID", "2", "SOURCE", web, "STATUS", fresh));
        String second = lead("Bala", "9000000012");
        server.store.find("mst_leads", second).putAll(row("ASSIGNED_STAFF_ID", "2", "SOURCE", web, "STATUS", fresh));
        // a lead with no staff and no source: showing its row changes nothing
        String third = lead("Chitra", "9000000013");
        server.store.find("mst_leads", third).putAll(row("ASSIGNED_STAFF_ID", "", "SOURCE", ""));
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 3);
        // Laying out rows 2 and 1 before row 0 binds them first, so their spinners take their
        // initial selections before row 0 is changed.
        item(a.base_view, R.id.recycler_leads, 2);
        item(a.base_view, R.id.recycler_leads, 1);
        View row = item(a.base_view, R.id.recycler_leads, 0);
        ((Spinner) row.findViewById(R.id.sp_assigned)).setSelection(1);
        ((Spinner) row.findViewById(R.id.sp_source)).setSelection(1);
        ((Spinner) row.findViewById(R.id.sp_status)).setSelection(2);
        // The selected indices map to the new staff member, the second source and the second
        // status, and the first lead's server row must take all three IDs.
        waitFor(() -> won.equals(column("mst_leads", first, "STATUS"))
                && fair.equals(column("mst_leads", first, "SOURCE"))
                && staff.equals(column("mst_leads", first, "ASSIGNED_STAFF_ID")));
        // The other leads keep their values: a selection is written only for the row it was made
        // on, and binding the third lead's empty staff and source writes nothing back.
        assertEquals(fresh, column("mst_leads", second, "STATUS"));
        assertEquals("", column("mst_leads", third, "ASSIGNED_STAFF_ID"));
        assertEquals("", column("mst_leads", third, "SOURCE"));
    }

    @Test
    public void sourceChangeWithTheServerUnreachableSaysSo() {
        server.store.insert("mst_lead_source", row("TITLE", "Web", "ACTIVE", "1"));
        server.store.insert("mst_lead_source", row("TITLE", "Fair", "ACTIVE", "1"));
        lead("Asha", "9000000011");
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 1);
        View row = item(a.base_view, R.id.recycler_leads, 0);
        unreachable(() -> ((Spinner) row.findViewById(R.id.sp_source)).setSelection(1));
    }

    @Test
    public void aLongPressedLeadsCheckStaysWithThatLeadWhileScrolling() {
        for (int i = 1; i <= 10; i++) {
            lead("Lead" + i, "90000000" + (10 + i));
        }
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 10);
        // A long press ticks lead 0 and adds it to the static clickListLeads selection.
        item(a.base_view, R.id.recycler_leads, 0).findViewById(R.id.ll_click_leads).performLongClick();
        list(a.base_view, R.id.recycler_leads).scrollBy(0, 20000);
        RecyclerView rv = list(a.base_view, R.id.recycler_leads);
        // After a far scroll, row 0 has no view, and every recycled view now showing a later lead
        // must be unticked.
        assertNull(rv.getLayoutManager().findViewByPosition(0));
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertFalse(((CheckBox) rv.getChildAt(i).findViewById(R.id.cbleads)).isChecked());
        }
        list(a.base_view, R.id.recycler_leads).scrollBy(0, -20000);
        // Scrolling back rebinds row 0 with its tick, and the selection still holds exactly one
        // lead.
        assertTrue(((CheckBox) item(a.base_view, R.id.recycler_leads, 0).findViewById(R.id.cbleads)).isChecked());
        assertEquals(1, HmLeadsActivity.clickListLeads.size());
    }

    @Test
    public void tappingThePhoneDialsTheLead() {
        lead("Asha", "9000000011");
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 1);
        tap(item(a.base_view, R.id.recycler_leads, 0), R.id.tv_phone);
        // The phone tap starts a dial intent, not a direct call, with a tel: URI of the lead's
        // number.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000011", dial.getData().toString());
    }

    @Test
    public void addLeadWithACustomTextAnswer() {
        String budget = (String) server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "text", "FIELD_NAME", "Budget")).get("ID");
        // Select options come from FIELD_VALUES split at CRLF, so this field has two options and
        // the next one has three.
        String channel = (String) server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "select", "FIELD_NAME", "Channel", "FIELD_VALUES", "Phone\r\nMail")).get("ID");
        server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "select", "FIELD_NAME", "Region", "FIELD_VALUES", "North\r\nSouth\r\nEast"));
        HmLeadsActivity a = open();
        tab(a, 1);
        waitFor(() -> count(a.base_view, R.id.recycler_custom_fields) == 3);
        // Laying out the three-option row first means Channel's dialog must still list Channel's
        // own two options.
        item(a.base_view, R.id.recycler_custom_fields, 2);
        tap(item(a.base_view, R.id.recycler_custom_fields, 1), R.id.singleItemSelectionSpinner);
        ListView options = listIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertEquals(2, options.getAdapter().getCount());
        // Position 1 picks the second Channel option.
        options.performItemClick(null, 1, 1);
        type(a, R.id.et_namel, "Chitra");
        type(a, R.id.et_phonel, "9000000013");
        View field = item(a.base_view, R.id.recycler_custom_fields, 0);
        assertEquals("Budget", text(field, R.id.tv_text));
        ((EditText) field.findViewById(R.id.et_text)).setText("5 lakh");
        click(a, R.id.tv_submit_lead);
        // Saving starts a fresh leads screen.
        next(a, HmLeadsActivity.class);
        Map<String, Object> saved = server.store.findBy("mst_leads", "NAME", "Chitra");
        assertEquals("9000000013", saved.get("PHONE"));
        // Each answer is stored in mst_custom_values under its FIELD_ID, with ROW_ID set to the
        // new lead's ID.
        Map<String, Object> answer = server.store.findBy("mst_custom_values", "FIELD_ID", budget);
        assertEquals("5 lakh", answer.get("VALUE"));
        assertEquals(saved.get("ID"), answer.get("ROW_ID"));
        assertEquals("Mail", server.store.findBy("mst_custom_values", "FIELD_ID", channel).get("VALUE"));
    }

    @Test
    public void changedCustomAnswersKeepOnePairPerField() {
        server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "select", "FIELD_NAME", "Channel", "FIELD_VALUES", "Phone\r\nMail"));
        server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "datepicker", "FIELD_NAME", "Visit"));
        server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "radio", "FIELD_NAME", "Urgent"));
        server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "multiselect", "FIELD_NAME", "Colours", "FIELD_VALUES", "Red\r\nGreen\r\nBlue"));
        server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "multiselect", "FIELD_NAME", "Sizes", "FIELD_VALUES", "S\r\nM"));
        HmLeadsActivity a = open();
        tab(a, 1);
        waitFor(() -> count(a.base_view, R.id.recycler_custom_fields) == 5);
        // Channel is answered twice, the first option and then the second, and only the last
        // answer may remain.
        for (int pick = 0; pick < 2; pick++) {
            tap(item(a.base_view, R.id.recycler_custom_fields, 0), R.id.singleItemSelectionSpinner);
            listIn(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).performItemClick(null, pick, pick);
        }
        // The date is picked twice, both times at the picker's default of today.
        for (int pick = 0; pick < 2; pick++) {
            tap(item(a.base_view, R.id.recycler_custom_fields, 1), R.id.tv_date);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> true);
        }
        RadioGroup urgent = item(a.base_view, R.id.recycler_custom_fields, 2).findViewById(R.id.radio_group);
        // The radio is set twice, and the final answer is expected as "0".
        urgent.getChildAt(0).performClick();
        urgent.getChildAt(1).performClick();
        // row, then the options it toggles: Colours ticks Red and Blue, then unticks Red; Sizes ticks M
        for (int[] pick : new int[][]{{3, 0, 2}, {3, 0}, {4, 1}}) {
            item(a.base_view, R.id.recycler_custom_fields, pick[0]).findViewById(R.id.multipleItemSelectionSpinner).performClick();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            for (int i = 1; i < pick.length; i++) {
                listIn(d.getWindow().getDecorView()).performItemClick(null, pick[i], pick[i]);
            }
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> true);
        }
        Calendar day = Calendar.getInstance();
        // The expected date has no zero padding, so a single-digit month or day stays one digit.
        String visit = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        // Both static lists hold one entry per field in field order, five in all, so a repeated
        // answer replaces its field's entry instead of adding another pair.
        assertEquals(Arrays.asList("Mail", visit, "0", "Blue", "M"), HmLeadsActivity.SELECTED_VALUE);
        assertEquals(5, HmLeadsActivity.ID.size());
    }

    @Test
    public void leadWithoutPhoneIsNotSent() {
        HmLeadsActivity a = open();
        tab(a, 1);
        type(a, R.id.et_namel, "Chitra");
        click(a, R.id.tv_submit_lead);
        // Validation stops the submission before anything is sent, so no lead with that name is
        // stored.
        assertEquals("Please Enter valid phone", snackText(a));
        waitFor(() -> true);
        assertNull(server.store.findBy("mst_leads", "NAME", "Chitra"));
    }

    @Test
    public void editLeadFromItsMenu() {
        String id = lead("Asha", "9000000011");
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 1);
        tap(item(a.base_view, R.id.recycler_leads, 0), R.id.iv_edit);
        // iv_edit opens the options dialog kept in dialog_options, and its edit button loads the
        // lead into the form.
        a.dialog_options.findViewById(R.id.btn_edit).performClick();
        waitFor(() -> a.et_namel.getText().toString().equals("Asha"));
        assertEquals("Asha Ltd", a.et_companyl.getText().toString());
        type(a, R.id.et_companyl, "Asha Exports");
        click(a, R.id.tv_submit_lead);
        next(a, HmLeadsActivity.class);
        assertEquals("Asha Exports", column("mst_leads", id, "COMPANY"));
        // The edit updates the existing row instead of adding a lead.
        assertEquals(1, server.store.table("mst_leads").size());
    }

    @Test
    public void editOfALeadGoneMeanwhileSaysSo() {
        String id = lead("Asha", "9000000011");
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 1);
        // The lead is deleted on the server after the list loaded, so the edit's fetch finds
        // nothing, a toast says so, and the form stays empty.
        server.store.delete("mst_leads", id);
        tap(item(a.base_view, R.id.recycler_leads, 0), R.id.iv_edit);
        a.dialog_options.findViewById(R.id.btn_edit).performClick();
        waitFor(() -> "No record found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", a.et_namel.getText().toString());
    }

    @Test
    public void deleteLeadFromItsMenu() {
        String id = lead("Asha", "9000000011");
        lead("Bala", "9000000012");
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 2);
        tap(item(a.base_view, R.id.recycler_leads, 0), R.id.iv_edit);
        a.dialog_options.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 1);
        // Deleting from the menu removes the row on the server and from model_lead, leaving the
        // second lead first.
        assertNull(server.store.find("mst_leads", id));
        assertEquals("Bala", HmLeadsActivity.model_lead.get(0).getNAME());
    }

    @Test
    public void longPressedLeadsAreDeletedTogether() {
        lead("Asha", "9000000011");
        lead("Bala", "9000000012");
        String kept = lead("Chitra", "9000000013");
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 3);
        item(a.base_view, R.id.recycler_leads, 0).findViewById(R.id.ll_click_leads).performLongClick();
        item(a.base_view, R.id.recycler_leads, 1).findViewById(R.id.ll_click_leads).performLongClick();
        // The delete button appears once leads are long-pressed; tapping it removes both selected
        // leads and hides the button again.
        assertEquals(View.VISIBLE, a.delete.getVisibility());
        click(a, R.id.delete);
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 1);
        assertEquals(1, server.store.table("mst_leads").size());
        assertEquals(kept, server.store.table("mst_leads").get(0).get("ID"));
        assertEquals(View.GONE, a.delete.getVisibility());
    }

    @Test
    public void followUpIsSavedForTheLeadAndShownInItsSheet() {
        String id = lead("Asha", "9000000011");
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 1);
        tap(item(a.base_view, R.id.recycler_leads, 0), R.id.tv_add_followup);
        assertEquals(View.VISIBLE, a.ll_0.getVisibility());
        type(a, R.id.et_name1, "Call back");
        type(a, R.id.et_remarks, "after lunch");
        click(a, R.id.tv_submit);
        assertEquals("Enter valid date", snackText(a));
        // The date and time pickers are accepted at their defaults.
        tap(a.ll_0, R.id.tv_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(a.ll_0, R.id.tv_time);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(a, R.id.tv_submit);
        // Saving the follow-up starts a fresh leads screen.
        HmLeadsActivity b = next(a, HmLeadsActivity.class);
        Map<String, Object> f = server.store.findBy(Families.FOLLOWUPS, "RELATED_ID", id);
        assertEquals("lead", f.get("RELATED_TO"));
        // The reminder date equals Families.today(), and the same text appears in the row's
        // follow-up column.
        assertEquals(Families.today(), f.get("REMINDER_DATE"));
        waitFor(() -> count(b.base_view, R.id.recycler_leads) == 1);
        assertEquals(Families.today(), text(item(b.base_view, R.id.recycler_leads, 0), R.id.tv_follow));
        // Viewing the lead and opening its feed section lists the follow-up by its title.
        tap(item(b.base_view, R.id.recycler_leads, 0), R.id.tv_view);
        b.llfeed.performClick();
        waitFor(() -> count(b.llfeed_data, R.id.rvfeed) == 1);
        assertEquals("Call back", text(item(b.llfeed_data, R.id.rvfeed, 0), R.id.tv_title));
    }

    @Test
    public void viewLeadShowsProfileCustomValuesAndProposals() {
        String staff = (String) server.store.insert("mst_staff", row("FIRST_NAME", "Rita", "LAST_NAME", "Rao", "PHONE", "9000000003")).get("ID");
        String web = (String) server.store.insert("mst_lead_source", row("TITLE", "Web", "ACTIVE", "1")).get("ID");
        String fair = (String) server.store.insert("mst_lead_source", row("TITLE", "Fair", "ACTIVE", "1")).get("ID");
        String fresh = (String) server.store.insert("mst_lead_status", row("TITLE", "New", "ACTIVE", "1")).get("ID");
        String won = (String) server.store.insert("mst_lead_status", row("TITLE", "Won", "ACTIVE", "1")).get("ID");
        String id = lead("Asha", "9000000011");
        server.store.find("mst_leads", id).putAll(row("ASSIGNED_STAFF_ID", "2", "SOURCE", web, "STATUS", fresh));
        String other = lead("Bala", "9000000012");
        // The second lead takes a different staff member, source and status, so data shown from
        // the wrong row would give different names.
        server.store.find("mst_leads", other).putAll(row("ASSIGNED_STAFF_ID", staff, "SOURCE", fair, "STATUS", won));
        String budget = (String) server.store.insert("mst_custom_fields", row("BELONGS_TO", "leads", "FIELD_TYPE", "text", "FIELD_NAME", "Budget")).get("ID");
        server.store.insert("mst_custom_values", row("FIELD_ID", budget, "ROW_ID", id, "VALUE", "5 lakh"));
        server.store.insert("mst_proposals", row("LEAD_ID", id, "SUBJECT", "Website revamp", "PURPOSAL_TOTAL", "25000", "STATUS", "Sent"));
        HmLeadsActivity a = open();
        waitFor(() -> count(a.base_view, R.id.recycler_leads) == 2);
        // Laying out row 1 first binds the second lead, and the view screen must still show row
        // 0's data.
        item(a.base_view, R.id.recycler_leads, 1);
        tap(item(a.base_view, R.id.recycler_leads, 0), R.id.tv_view);
        waitFor(() -> a.tvName.getText().toString().equals("Asha"));
        assertEquals("asha@example.com", a.tvEmail.getText().toString());
        assertEquals("Sam Staff / Web / New", a.tvAssigned.getText() + " / " + a.tvSource.getText() + " / " + a.tvStatus.getText());
        View custom = item(a.llProfileData, R.id.rvCustomInformationLead, 0);
        assertEquals("Budget", text(custom, R.id.text));
        assertEquals("5 lakh", text(custom, R.id.tv_data));
        a.llProposal.performClick();
        waitFor(() -> count(a.llProposalData, R.id.rvProposalData) == 1);
        View proposal = item(a.llProposalData, R.id.rvProposalData, 0);
        assertEquals("Website revamp", text(proposal, R.id.tv_name));
        assertEquals("Sent", text(proposal, R.id.tv_status));
        a.llfeed.performClick();
        // With no feed entries for this lead, the feed section shows its no-data view.
        waitFor(() -> a.noData_feed.getVisibility() == View.VISIBLE);
    }

    /** List, toggle, add, edit and delete on the sources (tab 2) or statuses (tab 3). */
    void titles(int tabIndex, String table, int list, int addButton) {
        // Shared body for the sources and statuses tests: one existing active title is seeded,
        // then the test toggles, adds, renames and deletes.
        String old = (String) server.store.insert(table, row("TITLE", "Old", "ACTIVE", "1")).get("ID");
        HmLeadsActivity a = open();
        tab(a, tabIndex);
        waitFor(() -> count(a.base_view, list) == 1);
        // Tapping the active marker sets ACTIVE to "0" on the server, and the row then shows its
        // inactive marker.
        tap(item(a.base_view, list, 0), R.id.tv_active);
        waitFor(() -> "0".equals(column(table, old, "ACTIVE")));
        waitFor(() -> item(a.base_view, list, 0).findViewById(R.id.tv_inactive).getVisibility() == View.VISIBLE);
        click(a, addButton);
        // An empty title is refused with a snackbar before anything is sent.
        click(a, R.id.btn_submit_title);
        assertEquals("Enter title", snackText(a));
        type(a, R.id.et_title, "Referral");
        click(a, R.id.btn_submit_title);
        waitFor(() -> count(a.base_view, list) == 2);
        // The new title is stored as the table's second row.
        assertEquals("Referral", server.store.table(table).get(1).get("TITLE"));
        tap(item(a.base_view, list, 0), R.id.iv_edit);
        a.dialog_options.findViewById(R.id.btn_edit).performClick();
        assertEquals("Old", a.et_title.getText().toString());
        type(a, R.id.et_title, "Older");
        click(a, R.id.btn_submit_title);
        waitFor(() -> "Older".equals(column(table, old, "TITLE")));
        // the list had two rows already: wait for the screen's reload after the edit
        waitFor(() -> count(a.base_view, list) == 2 && "Older".equals(text(item(a.base_view, list, 0), R.id.tv_name)));
        tap(item(a.base_view, list, 0), R.id.iv_edit);
        // Delete removes the original row, which leaves only the added title.
        a.dialog_options.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> count(a.base_view, list) == 1);
        assertNull(server.store.find(table, old));
    }

    @Test
    public void sourcesListToggleAddEditDelete() {
        titles(2, "mst_lead_source", R.id.recycler_lead_sources, R.id.btn_sources);
    }

    @Test
    public void statusesListToggleAddEditDelete() {
        titles(3, "mst_lead_status", R.id.recycler_lead_status, R.id.btn_status);
    }
}
