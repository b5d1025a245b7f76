/*
 * Robolectric tests of the dashboard shown after sign-in. Rows are put into the test server's
 * store under vendor "1", then the tests read back the counters, charts and per-tab lists. home()
 * waits for the ninth ticker's text before any assertion runs. rows() lays a list out and flattens
 * each row's TextViews into "a|b|c" strings, so whole rows compare as one value. Panels switch
 * through the inner "tabs" TabLayout, with a looper idle after each selection.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.view.PieChartView;

public class DashboardFragmentTest extends AppCase {

    /**
     * The varargs are name/value pairs read two at a time, so put("t", "NAME", "T1") stores
     * {VENDOR_ID=1, NAME=T1}; an odd count throws at kv[i + 1].
     */
    private static void put(String table, String... kv) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("VENDOR_ID", "1");
        for (int i = 0; i < kv.length; i += 2) {
            row.put(kv[i], kv[i + 1]);
        }
        server.store.insert(table, row);
    }

    private static String ticker(HomeActivity h, int id) {
        return ((TickerView) h.findViewById(id)).getText();
    }

    /** Signs in and waits until the dashboard's first answer has filled the tickers. */
    private static HomeActivity home() {
        HomeActivity h = signIn();
        // Both null checks are needed because the ticker view or its text may not exist yet when
        // polling starts.
        waitFor(() -> h.findViewById(R.id.tickerView9) != null && ticker(h, R.id.tickerView9) != null
                && !ticker(h, R.id.tickerView9).isEmpty());
        return h;
    }

    private static void tab(HomeActivity h, int position) {
        ((TabLayout) h.findViewById(R.id.tabs)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the list's rows, each row's TextViews joined by "|". */
    private static List<String> rows(HomeActivity h, int id) {
        // The list is laid out at a fixed 1080x1920, so only rows that fit that height are created
        // and returned.
        RecyclerView list = h.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    /**
     * A TextView yields its text, and a group joins its children's results depth-first. The
     * separator is added only once the builder is non-empty, so children "", "x" give "x" while
     * "x", "" give "x|". Any other leaf view yields "".
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(b.length() == 0 ? "" : "|").append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * The month is zero-based as in DatePicker, so 2 means March; pressing the positive button and
     * idling lets the screen receive the date.
     */
    private static void pickDate(HomeActivity h, int id, int year, int month, int day) {
        click(h, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countersComeFromTheStoredRows() {
        put("mst_telecalling", "NAME", "T1");
        put("mst_telecalling", "NAME", "T2");
        put("mst_leads", "NAME", "L1", "ASSIGNED_STAFF_ID", "2");
        put("mst_leads", "NAME", "L2");
        put("mst_proposals", "SUBJECT", "P1");
        put("mst_estimates", "SUBJECT", "E1");
        put("mst_estimates", "SUBJECT", "E2");
        put("mst_invoices", "ID", "501", "INVOICE_TOTAL", "1000");
        put("mst_payments", "INVOICE_ID", "501", "PAYMENT_AMOUNT", "400", "PAYMENT_DATE", "2024-02-01");
        put("mst_customers", "NAME", "C1");
        HomeActivity h = home();
        assertEquals("2", ticker(h, R.id.tickerView1));
        assertEquals("2", ticker(h, R.id.tickerView2));
        assertEquals("1", ticker(h, R.id.tickerView3));
        assertEquals("2", ticker(h, R.id.tickerView4));
        assertEquals("1", ticker(h, R.id.tickerView5));
        assertEquals("400", ticker(h, R.id.tickerView6));
        assertEquals("1", ticker(h, R.id.tickerView7));
        assertEquals("1", ticker(h, R.id.tickerView8));
        assertEquals("600", ticker(h, R.id.tickerView9));
    }

    @Test
    public void filterNeedsBothDates() {
        HomeActivity h = home();
        click(h, R.id.filter);
        assertEquals("Choose date from", ShadowToast.getTextOfLatestToast());
        pickDate(h, R.id.pick_date_from, 2024, 0, 1);
        click(h, R.id.filter);
        assertEquals("Choose date to", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterReloadsForTheRangeAndRedrawsThePie() {
        put("mst_lead_status", "ID", "7", "TITLE", "New");
        put("mst_leads", "NAME", "Old", "STATUS", "7", "DATE_ADDED", "2024-01-05");
        put("mst_leads", "NAME", "Recent", "STATUS", "7", "DATE_ADDED", "2024-03-10");
        HomeActivity h = home();
        assertEquals("2", ticker(h, R.id.tickerView2));
        pickDate(h, R.id.pick_date_from, 2024, 2, 1);
        pickDate(h, R.id.pick_date_to, 2024, 2, 31);
        click(h, R.id.filter);
        waitFor(() -> "1".equals(ticker(h, R.id.tickerView2)));
        // one status, one slice: the first answer's slice is not drawn again
        assertEquals(1, ((PieChart) h.findViewById(R.id.pieChart)).getData().getDataSet().getEntryCount());
    }

    @Test
    public void myTasksTab() {
        put("mst_task", "SUBJECT", "Call the bank", "DUE_DATE", "2024-05-02", "TASK_STATUS", "PENDING");
        put("mst_task", "SUBJECT", "Done already", "TASK_STATUS", "COMPLETE");
        HomeActivity h = home();
        tab(h, 0);
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_dashboard).getVisibility());
        assertEquals(List.of("Call the bank|2024-05-02|PENDING"), rows(h, R.id.recyler_mytasks));
    }

    @Test
    public void leadsTabShowsStatusPieAndGrid() {
        put("mst_lead_status", "ID", "7", "TITLE", "New");
        put("mst_lead_status", "ID", "8", "TITLE", "Won");
        put("mst_leads", "NAME", "A", "STATUS", "7");
        put("mst_leads", "NAME", "B", "STATUS", "7");
        put("mst_leads", "NAME", "C", "STATUS", "7");
        put("mst_leads", "NAME", "D", "STATUS", "8");
        HomeActivity h = home();
        tab(h, 2);
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_leads).getVisibility());
        PieChart pie = h.findViewById(R.id.pieChart);
        assertEquals(2, pie.getData().getDataSet().getEntryCount());
        assertEquals(75f, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0);
        assertEquals(List.of("3|New|75%", "1|Won|25%"), rows(h, R.id.recycler_lead));
    }

    @Test
    public void todaysTaskTabShowsTheChart() {
        HomeActivity h = home();
        tab(h, 1);
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_todays_task).getVisibility());
        assertEquals(6, ((PieChartView) h.findViewById(R.id.chart)).getPieChartData().getValues().size());
    }

    @Test
    public void balanceTabShowsPaymentsAndExpenses() {
        put("mst_payments", "PAYMENT_AMOUNT", "250", "PAYMENT_DATE", "2024-04-01");
        put("dtl_expenses", "EXPENSE_AMOUNT", "80", "EXPENSE_DATE", "2024-04-02", "COMMENTS", "Taxi");
        HomeActivity h = home();
        tab(h, 3);
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_balance).getVisibility());
        assertEquals(List.of("2024-04-01|250"), rows(h, R.id.recycler_payment));
        assertEquals(List.of("2024-04-02|80|Taxi"), rows(h, R.id.recycler_expenses));
    }
}
