/*
 * Drives the sales screen end to end under Robolectric: each test signs in through the home
 * screen, opens the sales screen, switches its tabs and taps rows, dialogs and forms. It then
 * checks both the screen's static model lists and the rows held by the inherited test server's
 * store. Rows are seeded with insert and read back with rows. Tab indexes keep one layout
 * throughout: 0 proposals, 1 the proposal form, 2 estimates, 3 invoices, 4 payments, 5 items, 6
 * item groups. The tab, tap and positive helpers idle the main looper after acting, so posted work
 * has run before the next assertion.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.Add;
import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.HmCustomersActivity;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Add_Invoice;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Add_estimate;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * signIn, click, type, next, waitFor, snackText and server all come from AppCase; because the
 * model lists are static, most waits check a field of the expected row as well as the size, which
 * tells this test's load apart from a list that merely has the same length.
 */
public class HmSalesActivityTest extends AppCase {

    /** Puts a row of the vendor into a table: insert("mst_items", "TITLE", "Hosting", ...). */
    static String insert(String table, String... kv) {
        // A LinkedHashMap keeps the columns in the order given, with VENDOR_ID set to "1" first; a
        // later "VENDOR_ID" pair would replace it.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("VENDOR_ID", "1");
        // The varargs are read as column, value pairs; an odd count fails on kv[i + 1] with an
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            row.put(kv[i], kv[i + 1]);
        }
        // Returns the ID the store gave the new row, as text, so tests can match it against the
        // IDs in the screen's model rows.
        return server.store.insert(table, row).get("ID").toString();
    }

    /**
     * Reads a whole table back from the server store; tests take index 0 after a single insert or
     * save.
     */
    static List<Map<String, Object>> rows(String table) {
        return server.store.rows(table, "");
    }

    static HmSalesActivity open() {
        // from_where is static and outlives each test, so it is cleared before the screen opens
        // and a value left by an earlier test cannot change how it starts.
        HmSalesActivity.from_where = "";
        HomeActivity h = signIn();
        click(h, R.id.entry_sales);
        // Returns the sales screen that the click started, as built by next.
        return next(h, HmSalesActivity.class);
    }

    static void tab(HmSalesActivity s, int i) {
        ((TabLayout) s.findViewById(R.id.tabs)).getTabAt(i).select();
        // Idling the main looper runs whatever the tab selection posted before the caller starts
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at a position, after a layout pass. */
    static View row(Activity s, int list, int position) {
        RecyclerView rv = s.findViewById(list);
        // A RecyclerView binds no rows until it is measured and laid out, so a fixed 1080 by 1920
        // pass is forced first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, which
        // ends here in a NullPointerException rather than a failed assertion.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void tap(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowDialog tracks the most recently shown dialog, so each helper below acts on whichever
     * dialog the last tap opened.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks today in the date picker the tapped view opened. */
    static void pickDate() {
        // The cast fails with a ClassCastException if the latest dialog is not an AlertDialog.
        positive((AlertDialog) dialog());
    }

    /** Taps the dialog's positive button (its listener runs from the main looper). */
    static void positive(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void email(String address) {
        // Fills the address and message fields of the latest dialog; send is tapped through the
        // dialog's decor view because its button lives in the dialog window, not in the activity.
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_email)).setText(address);
        ((EditText) d.findViewById(R.id.et_content)).setText("Please find it attached");
        tap(d.getWindow().getDecorView(), R.id.btn_send);
    }

    /**
     * Enters one document line through the activity's four fields and adds it; an empty tax string
     * is typed as it is, giving an untaxed line.
     */
    static void line(Activity s, String description, String rate, String qty, String tax) {
        type(s, R.id.et_description, description);
        type(s, R.id.et_rate, rate);
        type(s, R.id.et_qty, qty);
        type(s, R.id.et_tax, tax);
        click(s, R.id.btn_add_line);
    }

    @Test
    public void eachTabListsTheStoredRows() {
        // The group goes in first so its returned ID can link the item; the items tab is then
        // expected to show the group's name rather than that ID.
        String group = insert("mst_item_groups", "NAME", "Services");
        insert("mst_proposals", "SUBJECT", "Website revamp", "PURPOSAL_TO", "Acme", "PURPOSAL_TOTAL", "5000");
        insert("mst_estimates", "CUSTOMER_NAME", "Acme estimate", "AMOUNT", "700");
        insert("mst_invoices", "INVOICE_ID", "INV-7", "CUSTOMER_NAME", "Acme", "AMOUNT", "900");
        insert("mst_payments", "PAYMENT_AMOUNT", "300", "CUSTOMER_NAME", "Acme paid");
        insert("mst_items", "TITLE", "Hosting", "RATE", "1200", "GROUP_ID", group);
        HmSalesActivity s = open();
        // Tab 0 is shown on open, so proposals load without selecting a tab.
        waitFor(() -> HmSalesActivity.model_proposals.size() == 1 && HmSalesActivity.model_proposals.get(0).getSUBJECT().equals("Website revamp"));
        assertEquals("5000", text(row(s, R.id.recycler_proposals, 0), R.id.tv_total));
        tab(s, 2);
        waitFor(() -> HmSalesActivity.model_estimates.size() == 1 && HmSalesActivity.model_estimates.get(0).getCUSTOMER_NAME().equals("Acme estimate"));
        assertEquals("700", text(row(s, R.id.recycler_estimates, 0), R.id.tv_amount));
        tab(s, 3);
        waitFor(() -> HmSalesActivity.model_invoices.size() == 1 && HmSalesActivity.model_invoices.get(0).getINVOICE_ID().equals("INV-7"));
        assertEquals("INV-7", text(row(s, R.id.recycler_invoices, 0), R.id.id));
        tab(s, 4);
        waitFor(() -> HmSalesActivity.model_payment.size() == 1 && HmSalesActivity.model_payment.get(0).getCUSTOMER_NAME().equals("Acme paid"));
        assertEquals("300", text(row(s, R.id.recycler_payments, 0), R.id.tv_amount));
        tab(s, 5);
        waitFor(() -> HmSalesActivity.model_items.size() == 1 && HmSalesActivity.model_items.get(0).getTITLE().equals("Hosting"));
        assertEquals("Services", text(row(s, R.id.recycler_items, 0), R.id.tv_group));
        tab(s, 6);
        // Groups are checked through group_NAME, a plain list of names, unlike the model lists
        // behind the other tabs.
        waitFor(() -> HmSalesActivity.group_NAME.contains("Services"));
        assertEquals("Services", text(row(s, R.id.recycler_groups, 0), R.id.tv_name));
    }

    @Test
    public void addsAProposalWithTwoLinesAndListsIt() {
        HmSalesActivity s = open();
        tab(s, 1);
        type(s, R.id.et_subject, "Annual support");
        type(s, R.id.et_to, "Acme");
        click(s, R.id.tv_date);
        pickDate();
        // Line totals: the taxed line, 100 x 2 with tax 10, comes to 220; the untaxed line, 50 x
        // 1, stays 50; so the sub total is 220 + 50 = 270.
        line(s, "Support", "100", "2", "10");
        line(s, "Setup", "50", "1", "");
        assertEquals("Sub Total: Rs.270", ((TextView) s.findViewById(R.id.tv_sub_total)).getText().toString());
        // the untaxed line adds no tax of the taxed one
        assertEquals("Rs.220.0", text(row(s, R.id.recycler_lines, 0), R.id.tv_tot));
        assertEquals("Rs.50.0", text(row(s, R.id.recycler_lines, 1), R.id.tv_tot));
        click(s, R.id.btn_save_proposal);
        waitFor(() -> HmSalesActivity.model_proposals.size() == 1 && HmSalesActivity.model_proposals.get(0).getSUBJECT().equals("Annual support"));
        // The stored total is the sub total as a bare number, without the "Rs." text the form
        // shows.
        assertEquals("270", HmSalesActivity.model_proposals.get(0).getPURPOSAL_TOTAL());
        // Lines are stored inside the ITEMS column as JSON text, so one line is found by its key
        // and value pair.
        assertTrue(rows("mst_proposals").get(0).get("ITEMS").toString().contains("\"DESCRIPTION\":\"Setup\""));
        // The static description list is expected to be empty again after a save.
        assertEquals(0, HmSalesActivity.description.size());
    }

    @Test
    public void proposalWithoutSubjectIsNotSent() {
        HmSalesActivity s = open();
        tab(s, 1);
        click(s, R.id.tv_date);
        pickDate();
        line(s, "Support", "100", "1", "");
        click(s, R.id.btn_save_proposal);
        // Validation sets an error on the subject field, and no proposal row reaches the store.
        assertNotNull(((EditText) s.findViewById(R.id.et_subject)).getError());
        assertEquals(0, rows("mst_proposals").size());
    }

    @Test
    public void emailsAProposalAnEstimateAndAnInvoice() {
        insert("mst_proposals", "SUBJECT", "Mail me", "FILE_PATH", "");
        String estimate = insert("mst_estimates", "CUSTOMER_NAME", "Mail estimate");
        String invoice = insert("mst_invoices", "INVOICE_ID", "INV-MAIL", "CUSTOMER_NAME", "Mail invoice");
        HmSalesActivity s = open();
        waitFor(() -> HmSalesActivity.model_proposals.size() == 1 && HmSalesActivity.model_proposals.get(0).getSUBJECT().equals("Mail me"));
        // Proposals and invoices reach the email form through the row's menu dialog; estimates
        // instead go through tv_view and a confirm dialog.
        tap(row(s, R.id.recycler_proposals, 0), R.id.iv_edit);
        tap(dialog().getWindow().getDecorView(), R.id.btn_email);
        email("buyer@example.com");
        waitFor(() -> rows("sent_messages").size() == 1);
        waitFor(() -> !s.dialog_email.isShowing()); // the screen's own answer closes the email form
        tab(s, 2);
        waitFor(() -> HmSalesActivity.model_estimates.size() == 1 && HmSalesActivity.model_estimates.get(0).getID().equals(estimate));
        tap(row(s, R.id.recycler_estimates, 0), R.id.tv_view);
        positive(ShadowAlertDialog.getLatestAlertDialog());
        email("estimates@example.com");
        waitFor(() -> rows("sent_messages").size() == 2);
        waitFor(() -> !s.dialog_email.isShowing()); // the screen's own answer closes the email form
        tab(s, 3);
        waitFor(() -> HmSalesActivity.model_invoices.size() == 1 && HmSalesActivity.model_invoices.get(0).getID().equals(invoice));
        tap(row(s, R.id.recycler_invoices, 0), R.id.iv_edit);
        tap(dialog().getWindow().getDecorView(), R.id.btn_email);
        email("billing@example.com");
        waitFor(() -> rows("sent_messages").size() == 3);
        List<Map<String, Object>> sent = rows("sent_messages");
        // Each sent message records its KIND; the proposal is matched by the address typed, the
        // estimate and the invoice by the IDs insert returned.
        assertEquals("proposal buyer@example.com", sent.get(0).get("KIND") + " " + sent.get(0).get("EMAIL"));
        assertEquals("estimate " + estimate, sent.get(1).get("KIND") + " " + sent.get(1).get("RECORD_ID"));
        assertEquals("invoice " + invoice, sent.get(2).get("KIND") + " " + sent.get(2).get("RECORD_ID"));
        waitFor(() -> "Email sent successfully".equals(snackText(s)));
    }

    @Test
    public void deletesAProposal() {
        insert("mst_proposals", "SUBJECT", "Old offer");
        HmSalesActivity s = open();
        waitFor(() -> HmSalesActivity.model_proposals.size() == 1 && HmSalesActivity.model_proposals.get(0).getSUBJECT().equals("Old offer"));
        tap(row(s, R.id.recycler_proposals, 0), R.id.iv_edit);
        // The menu's delete must empty both the store table and the static proposal list.
        tap(dialog().getWindow().getDecorView(), R.id.btn_delete);
        waitFor(() -> HmSalesActivity.model_proposals.isEmpty());
        assertEquals(0, rows("mst_proposals").size());
    }

    @Test
    public void recordsAnInvoicePayment() {
        // With TOTAL_PAID starting at 0, a payment of 400 is expected to leave the stored value at
        // 400.
        String invoice = insert("mst_invoices", "INVOICE_ID", "INV-PAY", "CUSTOMER_NAME", "Payer", "AMOUNT", "1000", "TOTAL_PAID", "0");
        HmSalesActivity s = open();
        tab(s, 3);
        waitFor(() -> HmSalesActivity.model_invoices.size() == 1 && HmSalesActivity.model_invoices.get(0).getINVOICE_ID().equals("INV-PAY"));
        tap(row(s, R.id.recycler_invoices, 0), R.id.iv_edit);
        // btn_edit in the invoice menu opens the payment form as a new dialog, so the form is then
        // read from the latest dialog.
        tap(dialog().getWindow().getDecorView(), R.id.btn_edit);
        View form = dialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_amount)).setText("400");
        ((EditText) form.findViewById(R.id.et_mode)).setText("Cash");
        tap(form, R.id.tv_payment_date);
        pickDate();
        tap(form, R.id.btn_save);
        waitFor(() -> "400".equals(server.store.find("mst_invoices", invoice).get("TOTAL_PAID")));
        waitFor(() -> !s.dialog_payment.isShowing()); // the screen's own answer closes the form and reloads invoices
        tab(s, 4);
        waitFor(() -> HmSalesActivity.model_payment.size() == 1 && HmSalesActivity.model_payment.get(0).getCUSTOMER_NAME().equals("Payer"));
        // The new payment shows on the payments tab with the amount and mode typed into the
        // invoice's form.
        assertEquals("400 Cash", HmSalesActivity.model_payment.get(0).getPAYMENT_AMOUNT() + " " + HmSalesActivity.model_payment.get(0).getPAYMENT_MODE());
    }

    @Test
    public void changesAPaymentAmount() {
        String payment = insert("mst_payments", "PAYMENT_AMOUNT", "300", "CUSTOMER_NAME", "Changer");
        HmSalesActivity s = open();
        tab(s, 4);
        waitFor(() -> HmSalesActivity.model_payment.size() == 1 && HmSalesActivity.model_payment.get(0).getCUSTOMER_NAME().equals("Changer"));
        // tv_change opens the payment form already holding the stored amount; saving 350 updates
        // that same payment ID instead of adding a row.
        tap(row(s, R.id.recycler_payments, 0), R.id.tv_change);
        View form = dialog().getWindow().getDecorView();
        assertEquals("300", text(form, R.id.et_amount));
        ((EditText) form.findViewById(R.id.et_amount)).setText("350");
        tap(form, R.id.btn_save);
        waitFor(() -> HmSalesActivity.model_payment.size() == 1 && HmSalesActivity.model_payment.get(0).getPAYMENT_AMOUNT().equals("350"));
        assertEquals("350", server.store.find("mst_payments", payment).get("PAYMENT_AMOUNT"));
    }

    @Test
    public void addsEditsAndDeletesAnItem() {
        HmSalesActivity s = open();
        tab(s, 5);
        type(s, R.id.et_item_title, "Hosting");
        type(s, R.id.et_item_rate, "1200");
        type(s, R.id.et_item_tax1, "18");
        click(s, R.id.btn_save_item);
        waitFor(() -> HmSalesActivity.model_items.size() == 1 && HmSalesActivity.model_items.get(0).getTITLE().equals("Hosting"));
        tap(row(s, R.id.recycler_items, 0), R.id.iv_edit);
        // btn_edit loads the item back into the tab's own fields on the activity, not into a
        // dialog, so the second save updates that item and the table still holds one row.
        tap(dialog().getWindow().getDecorView(), R.id.btn_edit);
        assertEquals("18", ((EditText) s.findViewById(R.id.et_item_tax1)).getText().toString());
        type(s, R.id.et_item_rate, "1500");
        click(s, R.id.btn_save_item);
        waitFor(() -> HmSalesActivity.model_items.size() == 1 && HmSalesActivity.model_items.get(0).getRATE().equals("1500"));
        assertEquals(1, rows("mst_items").size());
        tap(row(s, R.id.recycler_items, 0), R.id.iv_edit);
        tap(dialog().getWindow().getDecorView(), R.id.btn_delete);
        waitFor(() -> HmSalesActivity.model_items.isEmpty());
        assertEquals(0, rows("mst_items").size());
    }

    @Test
    public void addsEditsAndDeletesAnItemGroup() {
        HmSalesActivity s = open();
        tab(s, 6);
        type(s, R.id.et_group_name, "Services");
        click(s, R.id.btn_save_group);
        waitFor(() -> HmSalesActivity.group_NAME.size() == 1 && HmSalesActivity.group_NAME.get(0).equals("Services"));
        tap(row(s, R.id.recycler_groups, 0), R.id.iv_edit);
        // As with items, editing fills the group form on the activity, and saving renames the one
        // stored group.
        tap(dialog().getWindow().getDecorView(), R.id.btn_edit);
        type(s, R.id.et_group_name, "Consulting");
        click(s, R.id.btn_save_group);
        waitFor(() -> HmSalesActivity.group_NAME.size() == 1 && HmSalesActivity.group_NAME.get(0).equals("Consulting"));
        assertEquals(1, rows("mst_item_groups").size());
        tap(row(s, R.id.recycler_groups, 0), R.id.iv_edit);
        tap(dialog().getWindow().getDecorView(), R.id.btn_delete);
        waitFor(() -> HmSalesActivity.group_NAME.isEmpty());
        assertEquals(0, rows("mst_item_groups").size());
    }

    @Test
    public void opensAProposalPdf() {
        insert("mst_proposals", "SUBJECT", "With file", "FILE_PATH", "http://files.example/p.pdf");
        HmSalesActivity s = open();
        waitFor(() -> HmSalesActivity.model_proposals.size() == 1 && HmSalesActivity.model_proposals.get(0).getSUBJECT().equals("With file"));
        // Tapping the PDF entry starts an ACTION_VIEW intent whose data wraps the stored FILE_PATH
        // in a document viewer URL, as its url parameter.
        tap(row(s, R.id.recycler_proposals, 0), R.id.pdfFile);
        Intent intent = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://docs.google.com/viewer?url=http://files.example/p.pdf", intent.getData().toString());
    }

    /** The row at a position of a list 700 px tall, scrolled to it, so rows scrolled off are reused. */
    static View shown(RecyclerView rv, int position) {
        // Scrolling before the 700 px layout makes the list bind the wanted position and recycle
        // the rows that have left the view.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 700);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void scrolledRowsShowTheirOwnStatusAndPdf() {
        String[] tables = {"mst_proposals", "mst_estimates", "mst_invoices"};
        for (String table : tables) {
            for (int i = 0; i < 9; i++) {
                // Nine rows per table: rows 0 to 3 are "Sent" with no file, rows 4 to 8 have no
                // status but a PDF, so each reused holder must swap both the status and the PDF
                // block.
                insert(table, "CUSTOMER_NAME", "Row " + i, "STATUS", i < 4 ? "Sent" : "", "FILE_PATH", i < 4 ? "" : "http://files.example/" + i + ".pdf");
            }
        }
        HmSalesActivity s = open();
        int[][] lists = {{0, R.id.recycler_proposals}, {2, R.id.recycler_estimates}, {3, R.id.recycler_invoices}};
        for (int[] list : lists) {
            tab(s, list[0]);
            RecyclerView rv = s.findViewById(list[1]);
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 9);
            for (int step = 0; step < 18; step++) {
                // Steps 0 to 8 give p 0 to 8; steps 9 to 17 give 17 - step, from 8 back down to 0,
                // so every row is checked again after others have reused its view.
                int p = step < 9 ? step : 17 - step; // down the list, then back up
                View row = shown(rv, p);
                String seen = text(row, R.id.tv_status) + " " + row.findViewById(R.id.iv_status).getVisibility() + " " + row.findViewById(R.id.llPdf).getVisibility();
                // With VISIBLE 0 and GONE 8, row 2 must read "Sent 0 8" and row 6 must read " 8
                // 0": an empty status, a gone icon and a shown PDF block.
                assertEquals("row " + p, p < 4 ? "Sent " + View.VISIBLE + " " + View.GONE : " " + View.GONE + " " + View.VISIBLE, seen);
            }
        }
    }

    @Test
    public void addActivityPostsItsSample() {
        // Add is built on its own, outside the home screen; its yes button posts a fixed proposal
        // whose vendor, subject and total come from Add, not from insert.
        Add a = Robolectric.buildActivity(Add.class).setup().get();
        click(a, R.id.btn_yes);
        waitFor(() -> "Proposal added successfully".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> row = rows("mst_proposals").get(0);
        assertEquals("7 test 2900", row.get("VENDOR_ID") + " " + row.get("SUBJECT") + " " + row.get("PURPOSAL_TOTAL"));
    }

    /** Chooses the customer, a date and two lines, then removes the first line. */
    static void fillDocument(Activity a) {
        Spinner customers = a.findViewById(R.id.sp_customer);
        // The spinner is waited on until it holds two entries; with one stored customer, position
        // 1 is that customer, as the saved CUSTOMER_NAME later confirms.
        waitFor(() -> customers.getCount() == 2);
        customers.setSelection(1);
        click(a, R.id.tv_date);
        pickDate();
        line(a, "Support", "100", "2", "10");
        line(a, "Setup", "50", "1", "");
        TextView subTotal = a.findViewById(R.id.tv_sub_total);
        assertEquals("Sub Total: Rs.270", subTotal.getText().toString());
        // the untaxed line adds no tax of the taxed one
        assertEquals("Rs.50.0", text(row(a, R.id.recycler_lines, 1), R.id.tv_tot));
        // Removing the first line asks for confirmation; once confirmed the sub total falls from
        // 270 to 50, the untaxed line alone.
        tap(row(a, R.id.recycler_lines, 0), R.id.remove);
        positive(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Sub Total: Rs.50", subTotal.getText().toString());
        click(a, R.id.btn_save);
        // Saving finishes the form activity, so waiting for isFinishing waits for the save to go
        // through.
        waitFor(a::isFinishing);
    }

    @Test
    public void addsAnInvoiceWithLines() {
        insert("mst_customers", "NAME", "Globex", "EMAIL", "buyer@globex.example");
        HmSalesActivity s = open();
        tab(s, 3);
        click(s, R.id.btn_add_invoice);
        // next gives the Add_Invoice activity the button started; the stored AMOUNT of 50 is the
        // single line fillDocument leaves.
        fillDocument(next(s, Add_Invoice.class));
        Map<String, Object> invoice = rows("mst_invoices").get(0);
        assertEquals("Globex 50", invoice.get("CUSTOMER_NAME") + " " + invoice.get("AMOUNT"));
        tab(s, 3);
        waitFor(() -> HmSalesActivity.model_invoices.size() == 1 && HmSalesActivity.model_invoices.get(0).getCUSTOMER_NAME().equals("Globex"));
    }

    @Test
    public void addsAnEstimateWithLines() {
        insert("mst_customers", "NAME", "Initech", "EMAIL", "buyer@initech.example");
        HmSalesActivity s = open();
        tab(s, 2);
        click(s, R.id.btn_add_estimate);
        fillDocument(next(s, Add_estimate.class));
        Map<String, Object> estimate = rows("mst_estimates").get(0);
        assertEquals("Initech 50", estimate.get("CUSTOMER_NAME") + " " + estimate.get("AMOUNT"));
        tab(s, 2);
        waitFor(() -> HmSalesActivity.model_estimates.size() == 1 && HmSalesActivity.model_estimates.get(0).getCUSTOMER_NAME().equals("Initech"));
    }

    @Test
    public void customerViewAddsAProposalForThatCustomer() {
        // The customer is stored with ACTIVE "1" and is expected to be the one row of the
        // customers list.
        String customer = insert("mst_customers", "NAME", "Hooli", "EMAIL", "buyer@hooli.example", "ACTIVE", "1");
        HomeActivity h = signIn();
        click(h, R.id.entry_customers);
        HmCustomersActivity c = next(h, HmCustomersActivity.class);
        waitFor(() -> HmCustomersActivity.model_customer.size() == 1 && HmCustomersActivity.model_customer.get(0).getNAME().equals("Hooli"));
        tap(row(c, R.id.recycler_customer, 0), R.id.tv_view);
        Dialog sheet = null;
        // Several dialogs may be showing; the loop keeps the last BottomSheetDialog among them,
        // and sheet stays null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            sheet = d instanceof BottomSheetDialog ? d : sheet;
        }
        tap(sheet.getWindow().getDecorView(), R.id.btn_add_proposal);
        // The customer sheet opens the sales screen with the proposal form filled from that
        // customer: its name in et_to and its email in et_email.
        HmSalesActivity s = next(c, HmSalesActivity.class);
        waitFor(() -> "Hooli".equals(((EditText) s.findViewById(R.id.et_to)).getText().toString()));
        assertEquals("buyer@hooli.example", ((EditText) s.findViewById(R.id.et_email)).getText().toString());
        type(s, R.id.et_subject, "Hooli support");
        click(s, R.id.tv_date);
        pickDate();
        line(s, "Support", "100", "1", "");
        click(s, R.id.btn_save_proposal);
        waitFor(() -> rows("mst_proposals").size() == 1);
        Map<String, Object> proposal = rows("mst_proposals").get(0);
        // The saved proposal points back at the customer through CUSTOMER_ID, with RELATED_TO set
        // to "customer" and the name as the addressee.
        assertEquals(customer + " customer Hooli", proposal.get("CUSTOMER_ID") + " " + proposal.get("RELATED_TO") + " " + proposal.get("PURPOSAL_TO"));
    }
}
