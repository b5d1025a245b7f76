/*
 * Robolectric tests of the customers screen opened from home. Tab 0 holds the list, tab 1 the
 * add/edit form and tab 2 the customer sources. Tests seed store rows for vendor "1" and treat the
 * map returned by insert as the stored row. Later puts on that map change what the server serves,
 * and the screen's updates show up in it. Assertions read the row views, the static model lists on
 * HmCustomersActivity, and the store. Saving a form starts a new HmCustomersActivity, so tests
 * call loaded(next(...)) before going on.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.HmSalesActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HmCustomersActivityTest extends AppCase {

    /**
     * Arguments are name/value pairs read two at a time after VENDOR_ID "1"; the returned map is
     * the stored row itself, which the tests later read and modify.
     */
    private static Map<String, Object> insert(String table, Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("VENDOR_ID", "1");
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return server.store.insert(table, row);
    }

    private static Map<String, Object> customer(String name, String company, String date) {
        // The e-mail is the name with spaces removed and lower-cased, ahead of a fixed domain; the
        // e-mail test relies on this.
        return insert("mst_customers", "NAME", name, "COMPANY", company, "PHONE", "9845012345",
                "EMAIL", name.replace(" ", "").toLowerCase() + "@mail.example", "ACTIVE", "1", "DATE_ADDED", date);
    }

    private static Map<String, Object> source(String title) {
        // Sources are stored active; the row spinners and the sources tab both read them.
        return insert("mst_customer_source", "TITLE", title, "ACTIVE", "1");
    }

    /** Signs in, opens Customers from Home and waits for the first page. */
    private static HmCustomersActivity open() {
        HomeActivity h = signIn();
        click(h, R.id.entry_customers);
        return loaded(next(h, HmCustomersActivity.class));
    }

    private static HmCustomersActivity loaded(HmCustomersActivity a) {
        // Each new instance of the screen is ready only once the customer list has an adapter,
        // which is why tests call this after every restart.
        RecyclerView list = a.findViewById(R.id.recycler_customer);
        waitFor(() -> list.getAdapter() != null);
        return a;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A fixed 1080x1920 layout pass makes the RecyclerView bind holders, so positions that fit
        // on screen can be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(HmCustomersActivity a, int position) {
        // A position with no bound holder after layout returns null, and the itemView access then
        // throws.
        return laidOut(a.findViewById(R.id.recycler_customer)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View sourceRow(HmCustomersActivity a, int position) {
        return laidOut(a.findViewById(R.id.recycler_lead_sources)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String name(int position) {
        // Reads the static model list rather than the views, so order and contents can be checked
        // without layout.
        return HmCustomersActivity.model_customer.get(position).getNAME();
    }

    private static void tap(View v) {
        // Idling after the click runs what the click posted, such as showing a dialog, before the
        // next lookup.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the row's options dialog and taps one of its buttons. */
    private static void option(HmCustomersActivity a, int position, int button) {
        // The options dialog is the latest one shown after the edit icon is tapped, and its button
        // is found inside that dialog.
        tap(row(a, position).findViewById(R.id.iv_edit));
        tap(ShadowDialog.getLatestDialog().findViewById(button));
    }

    private static void selectTab(HmCustomersActivity a, int index) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        // The month is zero-based, and the positive button applies the date to the tapped field.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The customer's view sheet that is showing. */
    private static Dialog sheet() {
        // The loop keeps the last BottomSheetDialog in shown order and ignores other dialog types;
        // it returns null when none is showing.
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            sheet = d instanceof BottomSheetDialog ? d : sheet;
        }
        return sheet;
    }

    private static ListView listIn(View v) {
        // This is a depth-first search that returns the first ListView found, or null; it reaches
        // the list inside the AlertDialog's window.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void listShowsCustomerRows() {
        // The older customer is made inactive and the newer one gets staff "2" and the source,
        // after insert, by changing the stored row. The newer date puts that customer at row 0,
        // and its spinners show the staff name and source title.
        String srcId = (String) source("Walk-in").get("ID");
        customer("Old Inactive", "Beta Ltd", "2024-01-02").put("ACTIVE", "0");
        Map<String, Object> c = customer("Asha Rao", "Acme Corp", "2024-02-03");
        c.put("STAFF_ID", "2");
        c.put("SOURCE", srcId);
        HmCustomersActivity a = open();
        assertEquals(2, HmCustomersActivity.model_customer.size());
        View first = row(a, 0);
        assertEquals("Asha Rao", text(first, R.id.txt_name));
        assertEquals("Company: Acme Corp", text(first, R.id.txt_company));
        assertEquals("#" + c.get("ID"), text(first, R.id.tv_order));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_active).getVisibility());
        assertEquals("Sam Staff", ((Spinner) first.findViewById(R.id.spinner_staff)).getSelectedItem());
        assertEquals("Walk-in", ((Spinner) first.findViewById(R.id.spinner_source)).getSelectedItem());
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.tv_inactive).getVisibility());
    }

    @Test
    public void scrollingPastTenLoadsTheNextRows() {
        Map<String, Object> c = null;
        for (int i = 1; i <= 12; i++) {
            // Dates run 11 to 22 January, so the newest, customer 12, comes first; the follow-up
            // is tied to that last-inserted customer, which is row 0.
            c = customer("Customer " + i, "Co", "2024-01-" + (10 + i));
            c.put("STAFF_ID", "2");
        }
        insert("mst_followups", "title", "Called", "RELATED_TO", "customer", "RELATED_ID", c.get("ID"));
        HmCustomersActivity a = open();
        assertEquals(10, HmCustomersActivity.model_customer.size());
        // a customer's feedback, looked at first, leaves the list's rows as they are
        tap(row(a, 0).findViewById(R.id.tv_view));
        Dialog sheet = sheet();
        tap(sheet.findViewById(R.id.llfeed));
        waitFor(() -> HmCustomersActivity.model_feedbacks.size() == 1);
        sheet.dismiss();
        RecyclerView list = laidOut(a.findViewById(R.id.recycler_customer));
        list.smoothScrollToPosition(9);
        // After paging, the model holds all 12, newest first: customer 12 at index 0 and customer
        // 1 at index 11.
        waitFor(() -> HmCustomersActivity.model_customer.size() == 12);
        assertEquals("Customer 12", name(0));
        assertEquals("Customer 1", name(11));
        // the next rows are added below the ones shown, with their own staff
        assertTrue(((LinearLayoutManager) laidOut(list).getLayoutManager()).findFirstVisibleItemPosition() > 0);
        List<View> rows = RecyclerRows.rows(list);
        assertEquals(12, rows.size());
        for (View row : rows) {
            assertEquals("Sam Staff", ((Spinner) row.findViewById(R.id.spinner_staff)).getSelectedItem());
        }
    }

    @Test
    public void failedPageLoadsOnNextScroll() {
        for (int i = 1; i <= 12; i++) {
            customer("Customer " + i, "Co", "2024-01-" + (10 + i));
        }
        HmCustomersActivity a = open();
        RecyclerView list = laidOut(a.findViewById(R.id.recycler_customer));
        // The first scroll's page request fails; scrolling back to the top and down again must
        // retry and bring in the oldest customer.
        unreachable(() -> list.smoothScrollToPosition(9));
        list.scrollToPosition(0);
        laidOut(list).smoothScrollToPosition(9);
        waitFor(() -> HmCustomersActivity.model_customer.size() == 12);
        assertEquals("Customer 1", name(11));
    }

    @Test
    public void searchShowsMatchesAndNoMatchSaysNoCustomers() {
        customer("Asha Rao", "Acme Corp", "2024-02-03");
        customer("Bala", "Beta Ltd", "2024-02-04");
        HmCustomersActivity a = open();
        // "acme" matches only the first customer's company; a search with no match empties the
        // model and shows a snackbar.
        type(a, R.id.wel, "acme");
        click(a, R.id.iv_search);
        waitFor(() -> HmCustomersActivity.model_customer.size() == 1);
        assertEquals("Asha Rao", name(0));
        type(a, R.id.wel, "nobody");
        click(a, R.id.iv_search);
        waitFor(() -> "No Customers".equals(snackText(a)));
        assertTrue(HmCustomersActivity.model_customer.isEmpty());
    }

    @Test
    public void dateFilterNeedsBothDatesAndSortDialogCloses() {
        customer("January", "Co", "2024-01-15");
        customer("March", "Co", "2024-03-05");
        HmCustomersActivity a = open();
        click(a, R.id.filter);
        assertEquals("Choose date from", ShadowToast.getTextOfLatestToast());
        // Month index 2 is March, so the range keeps only the March customer. The to-field shows
        // day-month-year without padding, with the month one above the picker's index.
        pickDate(a.findViewById(R.id.pick_date_from), 2024, 2, 1);
        click(a, R.id.filter);
        assertEquals("Choose date to", ShadowToast.getTextOfLatestToast());
        pickDate(a.findViewById(R.id.pick_date_to), 2024, 2, 31);
        assertEquals("31-3-2024", text(a.getWindow().getDecorView(), R.id.pick_date_to));
        click(a, R.id.filter);
        waitFor(() -> HmCustomersActivity.model_customer.size() == 1);
        assertEquals("March", name(0));

        // The sort dialog must close when its own button is pressed.
        click(a, R.id.img_sort);
        Dialog sort = ShadowDialog.getLatestDialog();
        assertTrue(sort.isShowing());
        tap(sort.findViewById(R.id.btn));
        assertFalse(sort.isShowing());
    }

    @Test
    public void activeToggleAndRowSpinnersSaveToServer() {
        String srcId = (String) source("Walk-in").get("ID");
        Map<String, Object> c = customer("Asha Rao", "Acme Corp", "2024-02-03");
        HmCustomersActivity a = open();
        tap(row(a, 0).findViewById(R.id.tv_active));
        // Toggling must change both the stored ACTIVE and the model, and the row must then show
        // its inactive label.
        waitFor(() -> "0".equals(c.get("ACTIVE")) && "0".equals(HmCustomersActivity.model_customer.get(0).getACTIVE()));
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.tv_inactive).getVisibility());

        ((Spinner) row(a, 0).findViewById(R.id.spinner_staff)).setSelection(1);
        // row(a, 0) is part of the condition so that each poll runs a layout pass while waiting
        // for the stored STAFF_ID.
        waitFor(() -> row(a, 0) != null && "2".equals(c.get("STAFF_ID")));
        ((Spinner) row(a, 0).findViewById(R.id.spinner_source)).setSelection(1);
        waitFor(() -> row(a, 0) != null && srcId.equals(c.get("SOURCE")));
    }

    @Test
    public void rowsKeepTheirOwnSourceChoicesWhenLaterRowsHaveOthers() {
        Map<String, Object> walkIn = source("Walk-in");
        source("Referral");
        for (int i = 1; i <= 12; i++) {
            customer("Customer " + i, "Co", "2024-01-" + (10 + i)).put("SOURCE", walkIn.get("ID"));
        }
        HmCustomersActivity a = open();
        // Deleting the first source row leaves one source, and the second page of customers is
        // loaded only after that delete.
        selectTab(a, 2);
        waitFor(() -> ((RecyclerView) a.findViewById(R.id.recycler_lead_sources)).getAdapter() != null);
        tap(sourceRow(a, 0).findViewById(R.id.iv_edit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        waitFor(() -> HmCustomersActivity.model_leads_sources.size() == 1);
        selectTab(a, 0);
        RecyclerView list = laidOut(a.findViewById(R.id.recycler_customer));
        list.smoothScrollToPosition(9);
        waitFor(() -> HmCustomersActivity.model_customer.size() == 12);
        list.scrollToPosition(0);
        List<View> rows = RecyclerRows.rows(list);
        // Row 0, from the first page, still shows the deleted source. Row 11, from the page loaded
        // afterwards, cannot find it and shows "Select".
        assertEquals("Walk-in", ((Spinner) rows.get(0).findViewById(R.id.spinner_source)).getSelectedItem());
        assertEquals("Select", ((Spinner) rows.get(11).findViewById(R.id.spinner_source)).getSelectedItem());
    }

    @Test
    public void rowSpinnersSendNothingUntilAUserPicks() {
        String srcId = (String) source("Walk-in").get("ID");
        List<Map<String, Object>> assigned = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            // Dates run 11 to 19 January, and the unassigned customer added in February becomes
            // row 0.
            Map<String, Object> c = customer("Customer " + i, "Co", "2024-01-1" + i);
            c.put("STAFF_ID", "2");
            c.put("SOURCE", srcId);
            assigned.add(c);
        }
        Map<String, Object> first = customer("First", "Co", "2024-02-01");
        HmCustomersActivity a = open();
        // meanwhile the customers are unassigned elsewhere; laying out their rows must not undo it
        for (Map<String, Object> c : assigned) {
            c.put("STAFF_ID", "");
            c.put("SOURCE", "");
        }
        // Binding the rows of customers whose stored values were cleared must not write the old
        // staff or source back.
        RecyclerRows.rows(a.findViewById(R.id.recycler_customer));
        ((Spinner) row(a, 0).findViewById(R.id.spinner_staff)).setSelection(1);
        waitFor(() -> row(a, 0) != null && "2".equals(first.get("STAFF_ID")));
        for (Map<String, Object> c : assigned) {
            // Concatenating both values checks both at once: only two empty strings give "".
            assertEquals("", c.get("STAFF_ID") + "" + c.get("SOURCE"));
        }
    }

    @Test
    public void addingACustomerListsIt() {
        String groupId = (String) insert("mst_customer_groups", "NAME", "VIP").get("ID");
        String srcId = (String) source("Walk-in").get("ID");
        HmCustomersActivity a = open();
        selectTab(a, 1);
        Spinner staff = a.findViewById(R.id.sp_status);
        Spinner src = a.findViewById(R.id.sp_source);
        // The add form is ready when both spinners hold two entries and their container is
        // visible.
        waitFor(() -> staff.getCount() == 2 && src.getCount() == 2 && a.findViewById(R.id.ll_spinner).getVisibility() == View.VISIBLE);
        selectTab(a, 0);
        selectTab(a, 1);
        // Leaving the tab and coming back loads the groups behind a progress dialog, which must
        // close before the form is filled.
        Dialog loadingGroups = ShadowDialog.getLatestDialog();
        waitFor(() -> !loadingGroups.isShowing());
        type(a, R.id.et_namec, "Neha Shah");
        type(a, R.id.et_companyc, "Shah Exports");
        type(a, R.id.et_phonec, "9811100000");
        staff.setSelection(1);
        src.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.multipleItemSelectionSpinner).performClick();
        android.app.AlertDialog groups = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = listIn(groups.getWindow().getDecorView());
        assertEquals(1, items.getCount());
        // The only group is the last item in the multi-choice list, and OK confirms the choice.
        items.performItemClick(null, items.getCount() - 1, 0);
        tap(groups.getButton(DialogInterface.BUTTON_POSITIVE));
        click(a, R.id.tv_submit_customer);

        HmCustomersActivity b = loaded(next(a, HmCustomersActivity.class));
        assertEquals(1, HmCustomersActivity.model_customer.size());
        assertEquals("Neha Shah", name(0));
        // The new list shows the group name, and the stored row carries staff "2", the source ID
        // and the group ID.
        assertEquals("VIP", HmCustomersActivity.model_customer.get(0).getGROUPS_NAME());
        Map<String, Object> saved = server.store.findBy("mst_customers", "NAME", "Neha Shah");
        assertEquals("2", saved.get("STAFF_ID"));
        assertEquals(srcId, saved.get("SOURCE"));
        assertEquals(groupId, saved.get("GROUPS"));
        assertEquals("Shah Exports", text(row(b, 0), R.id.txt_company).replace("Company: ", ""));

        selectTab(b, 1);
        waitFor(() -> ((Spinner) b.findViewById(R.id.sp_status)).getCount() == 2);
        type(b, R.id.et_namec, "Ravi Jain");
        type(b, R.id.et_companyc, "Jain Traders");
        type(b, R.id.et_phonec, "9811100001");
        click(b, R.id.tv_submit_customer);
        loaded(next(b, HmCustomersActivity.class));
        // The second customer leaves the groups untouched, so the earlier group choice must not
        // carry over and GROUPS is stored empty.
        assertEquals("", server.store.findBy("mst_customers", "NAME", "Ravi Jain").get("GROUPS"));
    }

    @Test
    public void addFormRefusesAnEmptyCompany() {
        HmCustomersActivity a = open();
        selectTab(a, 1);
        waitFor(() -> ((Spinner) a.findViewById(R.id.sp_status)).getCount() == 2);
        type(a, R.id.et_namec, "Neha Shah");
        type(a, R.id.et_phonec, "9811100000");
        click(a, R.id.tv_submit_customer);
        assertEquals("Please Enter valid company", ((EditText) a.findViewById(R.id.et_companyc)).getError().toString());
        assertNull(server.store.findBy("mst_customers", "NAME", "Neha Shah"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void editingACustomerUpdatesIt() {
        String groupId = (String) insert("mst_customer_groups", "NAME", "VIP").get("ID");
        String srcId = (String) source("Walk-in").get("ID");
        Map<String, Object> c = customer("Asha Rao", "Acme Corp", "2024-02-03");
        c.put("CITY", "Pune");
        c.put("STAFF_ID", "2");
        c.put("SOURCE", srcId);
        c.put("GROUPS", groupId);
        HmCustomersActivity a = open();
        option(a, 0, R.id.btn_edit);
        EditText city = a.findViewById(R.id.et_cityc);
        Spinner staff = a.findViewById(R.id.sp_status);
        // Edit mode fills the form from the stored row, and the wait covers both the text field
        // and the staff spinner.
        waitFor(() -> "Pune".equals(city.getText().toString()) && "Sam Staff".equals(staff.getSelectedItem()));
        assertEquals("Edit", ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
        assertEquals("Acme Corp", ((EditText) a.findViewById(R.id.et_companyc)).getText().toString());
        type(a, R.id.et_cityc, "Mumbai");
        click(a, R.id.tv_submit_customer);
        loaded(next(a, HmCustomersActivity.class));
        // Only the city was changed; staff, source and groups must be saved back unchanged.
        assertEquals("Mumbai", c.get("CITY"));
        assertEquals(List.of("2", srcId, groupId), List.of(c.get("STAFF_ID"), c.get("SOURCE"), c.get("GROUPS")));
    }

    @Test
    public void cancellingAnEditLetsTheFormAddANewCustomer() {
        Map<String, Object> c = customer("Asha Rao", "Acme Corp", "2024-02-03");
        HmCustomersActivity a = open();
        option(a, 0, R.id.btn_edit);
        waitFor(() -> "Acme Corp".equals(((EditText) a.findViewById(R.id.et_companyc)).getText().toString()));
        // Cancelling leaves edit mode, so the next submit adds a new customer, the old one stays
        // unchanged, and the tab reads "Add" again.
        click(a, R.id.cancel);
        selectTab(a, 1);
        type(a, R.id.et_namec, "Neha Shah");
        type(a, R.id.et_companyc, "Shah Exports");
        type(a, R.id.et_phonec, "9811100000");
        click(a, R.id.tv_submit_customer);
        loaded(next(a, HmCustomersActivity.class));
        assertEquals("Asha Rao Acme Corp", c.get("NAME") + " " + c.get("COMPANY"));
        assertEquals("Shah Exports", server.store.findBy("mst_customers", "NAME", "Neha Shah").get("COMPANY"));
        assertEquals("Add", ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).getText().toString());
    }

    @Test
    public void deletingOneAndThenSeveralCustomers() {
        Map<String, Object> c1 = customer("One", "Co", "2024-01-01");
        Map<String, Object> c2 = customer("Two", "Co", "2024-01-02");
        Map<String, Object> c3 = customer("Three", "Co", "2024-01-03");
        HmCustomersActivity a = open();
        // The newest customer, the third, is row 0, so the options-dialog delete removes it from
        // the store.
        option(a, 0, R.id.btn_delete);
        waitFor(() -> HmCustomersActivity.model_customer.size() == 2);
        assertNull(server.store.find("mst_customers", (String) c3.get("ID")));

        // A long click marks a row for selection and shows its checkbox; the toolbar delete then
        // removes all marked rows.
        row(a, 0).findViewById(R.id.ll_click).performLongClick();
        row(a, 1).findViewById(R.id.ll_click).performLongClick();
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.cb).getVisibility());
        click(a, R.id.delete);
        waitFor(() -> HmCustomersActivity.model_customer.isEmpty());
        assertNull(server.store.find("mst_customers", (String) c1.get("ID")));
        assertNull(server.store.find("mst_customers", (String) c2.get("ID")));
    }

    @Test
    public void smsAndEmailAreRecordedAndAnEmptyMessageIsRefused() {
        Map<String, Object> c = customer("Asha Rao", "Acme Corp", "2024-02-03");
        HmCustomersActivity a = open();
        option(a, 0, R.id.btn_sms);
        Dialog send = ShadowDialog.getLatestDialog();
        // Sending with an empty message is refused with a toast before anything is recorded.
        tap(send.findViewById(R.id.send));
        assertEquals("Please add Message", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.text)).setText("Your order is ready");
        tap(send.findViewById(R.id.send));
        waitFor(() -> "SMS sent to 1 customer(s)".equals(ShadowToast.getTextOfLatestToast()));

        option(a, 0, R.id.btn_email);
        send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.text)).setText("Invoice attached");
        tap(send.findViewById(R.id.send));
        waitFor(() -> "E-mail sent to 1 customer(s)".equals(ShadowToast.getTextOfLatestToast()));
        // The sent messages are recorded in the store: the SMS to the phone number and the e-mail
        // to the address built in customer().
        assertEquals(c.get("PHONE"), server.store.findBy("sent_messages", "KIND", "sms").get("TO"));
        assertEquals("asharao@mail.example", server.store.findBy("sent_messages", "TEXT", "Invoice attached").get("TO"));
    }

    @Test
    public void addingAFollowUpStoresAReminder() {
        Map<String, Object> c = customer("Asha Rao", "Acme Corp", "2024-02-03");
        HmCustomersActivity a = open();
        tap(row(a, 0).findViewById(R.id.tv_add_follow));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_0).getVisibility());
        // An empty follow-up form is refused with a snackbar.
        click(a, R.id.tv_submit);
        assertEquals("Enter valid name", snackText(a));

        // Next year's date with month index 2 and day 5 is stored as year-03-05.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        type(a, R.id.et_name1, "Call back");
        type(a, R.id.et_remarks, "About renewal");
        // the rows have a tv_date too: the form's is the one the screen bound
        pickDate(a.tv_date, year, 2, 5);
        click(a, R.id.tv_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time field shows padded hours and minutes, but the stored time is unpadded with
        // ":00" seconds, so 9:05 becomes "9:5:00".
        assertEquals("09:05", text(a.getWindow().getDecorView(), R.id.tv_time));
        click(a, R.id.tv_submit);
        next(a, HmCustomersActivity.class);

        Map<String, Object> r = server.store.findBy("mst_followups", "RELATED_ID", (String) c.get("ID"));
        assertEquals("customer", r.get("RELATED_TO"));
        assertEquals("Call back", r.get("title"));
        assertEquals(year + "-03-05", r.get("REMINDER_DATE"));
        assertEquals("9:5:00", r.get("REMINDER_TIME"));
        assertEquals("Asha Rao", r.get("RELATED_NAME"));
    }

    @Test
    public void viewSheetShowsProfileProposalsFeedbackAndInvoices() {
        // One proposal and one follow-up are seeded with no invoices, so each sheet tab has a
        // known count, and the invoice tab shows its no-data view.
        Map<String, Object> c = customer("Asha Rao", "Acme Corp", "2024-02-03");
        String id = (String) c.get("ID");
        c.put("CITY", "Pune");
        insert("mst_proposals", "CUSTOMER_ID", id, "SUBJECT", "Website", "PURPOSAL_TOTAL", "5000", "STATUS", "Sent");
        insert("mst_followups", "title", "Called", "REMARKS", "Wants a quote", "REMINDER_DATE", "2024-05-01",
                "RELATED_TO", "customer", "RELATED_ID", id);
        HmCustomersActivity a = open();
        tap(row(a, 0).findViewById(R.id.tv_view));
        Dialog shown = sheet();
        waitFor(() -> "Asha Rao".equals(text(shown.getWindow().getDecorView(), R.id.tvName)));
        assertEquals("Pune", text(shown.getWindow().getDecorView(), R.id.tvCity));

        tap(shown.findViewById(R.id.llProposal));
        RecyclerView proposals = shown.findViewById(R.id.rvProposalData);
        waitFor(() -> proposals.getAdapter() != null);
        assertEquals(1, proposals.getAdapter().getItemCount());
        // The selected tab's indicator takes the primary colour while the profile's turns grey.
        assertEquals(ContextCompat.getColor(a, R.color.colorPrimary), ((ColorDrawable) shown.findViewById(R.id.viewProposal).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(a, R.color.grey), ((ColorDrawable) shown.findViewById(R.id.viewProfile).getBackground()).getColor());

        tap(shown.findViewById(R.id.llfeed));
        RecyclerView feedback = shown.findViewById(R.id.rvfeed);
        waitFor(() -> feedback.getAdapter() != null);
        assertEquals(1, feedback.getAdapter().getItemCount());
        assertEquals("Called", HmCustomersActivity.model_feedbacks.get(0).getTITLE());

        tap(shown.findViewById(R.id.llInvoice));
        waitFor(() -> shown.findViewById(R.id.noData_invoice).getVisibility() == View.VISIBLE);

        tap(shown.findViewById(R.id.btn_add_proposal));
        // Adding a proposal from the sheet passes the customer ID through
        // HmSalesActivity.from_where and starts that activity.
        assertEquals(id, HmSalesActivity.from_where);
        assertEquals(HmSalesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sourcesTabTogglesAddsEditsAndDeletes() {
        Map<String, Object> walkIn = source("Walk-in");
        HmCustomersActivity a = open();
        selectTab(a, 2);
        RecyclerView list = a.findViewById(R.id.recycler_lead_sources);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Walk-in", text(sourceRow(a, 0), R.id.tv_name));
        tap(sourceRow(a, 0).findViewById(R.id.tv_active));
        waitFor(() -> "0".equals(walkIn.get("ACTIVE")) && "0".equals(HmCustomersActivity.model_leads_sources.get(0).getACTIVE()));

        click(a, R.id.btn_sources);
        type(a, R.id.et_title, "Referral");
        click(a, R.id.submit_source);
        waitFor(() -> HmCustomersActivity.model_leads_sources.size() == 2);

        tap(sourceRow(a, 1).findViewById(R.id.iv_edit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit));
        assertEquals("Referral", ((EditText) a.findViewById(R.id.et_title)).getText().toString());
        type(a, R.id.et_title, "Referral partner");
        click(a, R.id.submit_source);
        waitFor(() -> HmCustomersActivity.model_leads_sources.size() == 2
                && "Referral partner".equals(HmCustomersActivity.model_leads_sources.get(1).getTITLE()));

        tap(sourceRow(a, 0).findViewById(R.id.iv_edit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete));
        waitFor(() -> HmCustomersActivity.model_leads_sources.size() == 1);
        assertNull(server.store.find("mst_customer_source", (String) walkIn.get("ID")));
    }
}
