/*
 * Robolectric tests for the expenses screen. Each test seeds rows into `server.store`, opens the
 * screen from the home activity, and drives its views. It waits on asynchronous results with
 * `waitFor`, then checks both what the list, ticker and tabs show and what the store holds. Tab
 * index 0 is the expense list, 1 the add/edit expense form, 2 the category list and 3 the category
 * form. The helpers below share the static `server` from `AppCase`, so seeding must happen before
 * `open()` for the first page load to see it.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows.drag;
import static com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows.firstShown;
import static com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows.rows;
import static com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows.texts;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Families;

public class HmExpensesActivityTest extends AppCase {

    /**
     * Inserts an expense under VENDOR_ID "1" with STAFF_ID "2" and an empty TYPE, and returns the
     * generated ID. Tests that need another staff or none overwrite STAFF_ID on the stored map
     * afterwards.
     */
    private static String expense(String amount, String date, String comment) {
        return (String) server.store.insert("dtl_expenses", Map.of("VENDOR_ID", "1", "EXPENSE_AMOUNT", amount,
                "EXPENSE_DATE", date, "COMMENTS", comment, "STAFF_ID", "2", "TYPE", "")).get("ID");
    }

    private static String category(String title) {
        return (String) server.store.insert("mst_expense_categories", Map.of("VENDOR_ID", "1", "TITLE", title)).get("ID");
    }

    /**
     * Returns null both when the row is gone and when the column is absent, which lets the delete
     * tests assert removal with `assertNull` on the "ID" column.
     */
    private static Object column(String table, String id, String name) {
        Map<String, Object> row = server.store.find(table, id);
        return row == null ? null : row.get(name);
    }

    /**
     * Signs in, taps the expenses entry on the home screen and returns the activity that tap
     * started, so every test begins on a freshly loaded list tab.
     */
    private static HmExpensesActivity open() {
        HomeActivity h = signIn();
        click(h, R.id.entry_expenses);
        return next(h, HmExpensesActivity.class);
    }

    /**
     * The dialog must be fetched after the click, because `getLatestDialog` returns whichever
     * dialog opened last. A year of 0 skips `updateDate`, so the dialog's initial date is
     * confirmed; `addExpense` expects that date to equal `Families.today()`. Months are zero-based
     * as in `DatePickerDialog`, so (2024, 1, 1) means 1 February 2024. Idling the main looper runs
     * the date-set callback before the caller continues.
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (year > 0) {
            d.updateDate(year, month, day);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(HmExpensesActivity a, int i) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(i).select();
    }

    /**
     * The ticker shows the total amount over every matching expense, not only the rows loaded so
     * far, as the tests below check.
     */
    private static String ticker(HmExpensesActivity a) {
        return ((TickerView) a.findViewById(R.id.tickerView1)).getText();
    }

    /**
     * Opens a row's options dialog through its `iv_edit` icon and presses `button` (edit or
     * delete) inside that dialog.
     */
    private static void options(RecyclerView list, int row, int button) {
        rows(list).get(row).findViewById(R.id.iv_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /**
     * Reads the staff currently selected in a row's own spinner, so each row can be checked
     * against its STAFF_ID.
     */
    private static Object staffShown(RecyclerView list, int row) {
        return ((Spinner) rows(list).get(row).findViewById(R.id.spinner_expense_type)).getSelectedItem();
    }

    @Test
    public void listShowsTotalAndPages() {
        server.store.insert("mst_staff", Map.of("ID", "60", "VENDOR_ID", "1", "FIRST_NAME", "Ann", "LAST_NAME", "Other"));
        // Twelve expenses of 10 dated 2024-01-11 to 2024-01-22. Items 11 and 12 go to staff 60 and
        // the rest to staff 2, so rows at index 0 and 10 show different staff.
        for (int i = 1; i <= 12; i++) {
            String id = expense("10", "2024-01-" + (10 + i), "Item " + i);
            server.store.find("dtl_expenses", id).put("STAFF_ID", i > 10 ? "60" : "2");
        }
        HmExpensesActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> rows(list).size() == 10);
        // Only 10 rows are loaded, yet the ticker reads 12 × 10 = 120, so the total covers all
        // pages.
        assertEquals("120", ticker(a));
        assertEquals("Item 1", texts(list, R.id.tv_comment).get(0));
        // the next page keeps the list where the user scrolled to, and each row its own staff
        list.scrollToPosition(9);
        assertTrue(firstShown(list) > 0);
        list.smoothScrollBy(0, 100);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(firstShown(list) > 0);
        // Index 10 is Item 11, which sits on the second page and was assigned staff 60.
        assertEquals(List.of("Sam Staff", "Ann Other"), List.of(staffShown(list, 0), staffShown(list, 10)));
        // the list tab reloads from the first page
        tab(a, 0);
        waitFor(() -> rows(list).size() == 10);
    }

    @Test
    public void failedPageLoadsOnNextScroll() {
        for (int i = 1; i <= 12; i++) {
            expense("10", "2024-01-" + (10 + i), "Item " + i);
        }
        HmExpensesActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> rows(list).size() == 10);
        // The first drag runs inside `unreachable`, and the list stays at 10 rows until a plain
        // drag follows; only then does the second page of 2 arrive.
        unreachable(() -> drag(list));
        drag(list);
        waitFor(() -> rows(list).size() == 12);
    }

    @Test
    public void searchFindsExpensesAndScrollsTheResult() {
        List<String> lunches = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Twelve lunches of 50 on one date and twelve taxis of 100 on another, 24 rows in all,
            // so both the list and a search need more than one page.
            expense("50", "2024-02-10", "Lunch " + i);
            lunches.add("Lunch " + i);
            expense("100", "2024-01-05", "Taxi " + i);
        }
        HmExpensesActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> rows(list).size() == 10);
        drag(list);
        // Two pages are loaded before searching, so the check below proves the search replaces the
        // list with a first page instead of appending to it.
        waitFor(() -> rows(list).size() == 20);
        // Lowercase "lunch" is expected to match the capitalised comments.
        type(a, R.id.wel, "lunch");
        click(a, R.id.btn_search_expenses);
        waitFor(() -> texts(list, R.id.tv_comment).equals(lunches.subList(0, 10)));
        // The ticker again totals every match, 12 × 50 = 600, while only 10 rows are shown.
        assertEquals("600", ticker(a));
        drag(list);
        waitFor(() -> texts(list, R.id.tv_comment).equals(lunches));
    }

    @Test
    public void dateRangeFilterNeedsBothDates() {
        expense("100", "2024-01-05", "Taxi");
        expense("50", "2024-02-10", "Lunch");
        expense("200", "2024-03-20", "Hotel");
        HmExpensesActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> rows(list).size() == 3);
        click(a, R.id.filter);
        // Pressing filter with neither date shows the "from" prompt, and with only the from date
        // shows the "to" prompt; the list is filtered only once both are set.
        assertEquals("Choose date from", ShadowToast.getTextOfLatestToast());
        pickDate(a.findViewById(R.id.pick_date_from), 2024, 1, 1);
        click(a, R.id.filter);
        assertEquals("Choose date to", ShadowToast.getTextOfLatestToast());
        // With zero-based months the range runs from 2024-02-01 to 2024-03-31. That drops Taxi
        // (January) and keeps Lunch 50 + Hotel 200 = 250.
        pickDate(a.findViewById(R.id.pick_date_to), 2024, 2, 31);
        click(a, R.id.filter);
        waitFor(() -> texts(list, R.id.tv_comment).equals(List.of("Lunch", "Hotel")));
        assertEquals("250", ticker(a));
    }

    @Test
    public void assignExpenseToStaff() {
        server.store.insert("mst_staff", Map.of("ID", "60", "VENDOR_ID", "1", "FIRST_NAME", "Ann", "LAST_NAME", "Other"));
        String id = expense("10", "2024-01-05", "Taxi");
        String unassigned = expense("20", "2024-01-06", "Bus");
        server.store.find("dtl_expenses", unassigned).put("STAFF_ID", "");
        HmExpensesActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> rows(list).size() == 2);
        Spinner staff = rows(list).get(0).findViewById(R.id.spinner_expense_type);
        assertEquals("Sam Staff", staff.getSelectedItem());
        // Spinner index 1 is expected to be staff 60, and choosing it writes STAFF_ID to the store
        // without a save button.
        staff.setSelection(1);
        waitFor(() -> "60".equals(column("dtl_expenses", id, "STAFF_ID")));
        // showing a row assigns no staff
        assertEquals("", column("dtl_expenses", unassigned, "STAFF_ID"));
    }

    @Test
    public void addExpense() {
        String cat = category("Travel");
        HmExpensesActivity a = open();
        tab(a, 1);
        Spinner cats = a.findViewById(R.id.singleItemSelectionSpinner);
        Spinner staff = a.findViewById(R.id.singleItemSelectionSpinner1);
        // One stored category yields two spinner entries, so index 1 is the inserted category, and
        // the test expects TYPE to hold that category's ID.
        waitFor(() -> cats.getCount() == 2 && staff.getCount() == 2);
        type(a, R.id.et_amount, "75");
        pickDate(a.tv_date, 0, 0, 0);
        cats.setSelection(1);
        staff.setSelection(1);
        type(a, R.id.et_comment, "Bus");
        waitFor(() -> true); // the spinners report their choice on layout
        click(a, R.id.btn_save_expense);
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> texts(list, R.id.tv_comment).equals(List.of("Bus")));
        Map<String, Object> row = server.store.findBy("dtl_expenses", "COMMENTS", "Bus");
        // Expected values are amount 75, the dialog's default date, the chosen category ID and
        // STAFF_ID "2" from staff spinner index 1.
        assertEquals(List.of("75", Families.today(), cat, "2"),
                List.of(row.get("EXPENSE_AMOUNT"), row.get("EXPENSE_DATE"), row.get("TYPE"), row.get("STAFF_ID")));
    }

    @Test
    public void editExpense() {
        String id = expense("10", "2024-01-05", "Taxi");
        HmExpensesActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> rows(list).size() == 1);
        options(list, 0, R.id.btn_edit);
        EditText amount = a.findViewById(R.id.et_amount);
        // The form is filled asynchronously after choosing edit, so the test waits for the old
        // amount before changing it.
        waitFor(() -> "10".equals(amount.getText().toString()));
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals("Edit Expense", tabs.getTabAt(1).getText());
        amount.setText("99");
        click(a, R.id.btn_save_expense);
        waitFor(() -> "99".equals(column("dtl_expenses", id, "EXPENSE_AMOUNT")));
        // Editing the amount leaves the other stored columns, such as the date, as they were.
        assertEquals("2024-01-05", column("dtl_expenses", id, "EXPENSE_DATE"));
        // the store is written before the answer reaches the screen, whose success ends edit mode
        waitFor(() -> "Add Expense".equals(tabs.getTabAt(1).getText()));
        tab(a, 1);
        type(a, R.id.et_amount, "5");
        pickDate(a.tv_date, 0, 0, 0);
        click(a, R.id.btn_save_expense);
        // After edit mode ends, saving inserts a second row and leaves the edited row at 99.
        waitFor(() -> server.store.rows("dtl_expenses", "1").size() == 2);
        assertEquals("99", column("dtl_expenses", id, "EXPENSE_AMOUNT"));
    }

    @Test
    public void addAfterClosedOptionsOrLeftEditIsNew() {
        String id = expense("10", "2024-01-05", "Taxi");
        HmExpensesActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> rows(list).size() == 1);
        rows(list).get(0).findViewById(R.id.iv_edit).performClick();
        // Cancelling the options dialog without choosing edit must leave the form in add mode.
        ShadowDialog.getLatestDialog().cancel();
        tab(a, 1);
        type(a, R.id.et_amount, "5");
        pickDate(a.tv_date, 0, 0, 0);
        click(a, R.id.btn_save_expense);
        waitFor(() -> rows(list).size() == 2);
        options(list, 0, R.id.btn_edit);
        waitFor(() -> "Edit Expense".equals(((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).getText()));
        // Switching to the list tab and back while editing is expected to leave edit mode, so this
        // save adds a third row rather than changing the first.
        tab(a, 0);
        tab(a, 1);
        type(a, R.id.et_amount, "7");
        pickDate(a.tv_date, 0, 0, 0);
        click(a, R.id.btn_save_expense);
        waitFor(() -> server.store.rows("dtl_expenses", "1").size() == 3);
        assertEquals("10", column("dtl_expenses", id, "EXPENSE_AMOUNT"));
    }

    @Test
    public void deleteExpense() {
        String id = expense("10", "2024-01-05", "Taxi");
        HmExpensesActivity a = open();
        RecyclerView list = a.findViewById(R.id.recyler_expenses);
        waitFor(() -> rows(list).size() == 1);
        options(list, 0, R.id.btn_delete);
        // Deleting restarts the screen as a new activity instance, so the assertions use `again`
        // and its own list.
        HmExpensesActivity again = next(a, HmExpensesActivity.class);
        assertNull(column("dtl_expenses", id, "ID"));
        RecyclerView list2 = again.findViewById(R.id.recyler_expenses);
        waitFor(() -> "No Expenses".equals(snackText(again)));
        assertEquals(0, rows(list2).size());
    }

    @Test
    public void categoriesListAndSearch() {
        category("Travel");
        category("Food");
        HmExpensesActivity a = open();
        tab(a, 2);
        RecyclerView list = a.findViewById(R.id.recycler_category);
        // Categories are expected in insertion order, and the search "foo" keeps only "Food".
        waitFor(() -> texts(list, R.id.tv_cat).equals(List.of("Travel", "Food")));
        type(a, R.id.search_category, "foo");
        click(a, R.id.btn_search_category);
        waitFor(() -> texts(list, R.id.tv_cat).equals(List.of("Food")));
    }

    @Test
    public void addCategory() {
        HmExpensesActivity a = open();
        tab(a, 3);
        type(a, R.id.et_title, "Fuel");
        click(a, R.id.btn_save_category);
        RecyclerView list = a.findViewById(R.id.recycler_category);
        waitFor(() -> texts(list, R.id.tv_cat).equals(List.of("Fuel")));
        // A category saved from the form is stored under VENDOR_ID "1".
        assertEquals("1", server.store.findBy("mst_expense_categories", "TITLE", "Fuel").get("VENDOR_ID"));
    }

    @Test
    public void editCategory() {
        String id = category("Food");
        HmExpensesActivity a = open();
        tab(a, 2);
        RecyclerView list = a.findViewById(R.id.recycler_category);
        waitFor(() -> rows(list).size() == 1);
        options(list, 0, R.id.btn_edit);
        // The title is checked right after choosing edit, without waiting, so the form is expected
        // to be filled synchronously from the row.
        assertEquals("Food", ((EditText) a.findViewById(R.id.et_title)).getText().toString());
        type(a, R.id.et_title, "Meals");
        click(a, R.id.btn_save_category);
        waitFor(() -> texts(list, R.id.tv_cat).equals(List.of("Meals")));
        assertEquals("Meals", column("mst_expense_categories", id, "TITLE"));
    }

    @Test
    public void deleteCategory() {
        String id = category("Food");
        category("Travel");
        HmExpensesActivity a = open();
        tab(a, 2);
        RecyclerView list = a.findViewById(R.id.recycler_category);
        waitFor(() -> rows(list).size() == 2);
        // Row 0 is "Food", the first category inserted.
        options(list, 0, R.id.btn_delete);
        waitFor(() -> texts(list, R.id.tv_cat).equals(List.of("Travel")));
        assertNull(column("mst_expense_categories", id, "ID"));
    }

    @Test
    public void formsNeedAmountDateAndTitle() {
        HmExpensesActivity a = open();
        tab(a, 1);
        // Validation goes field by field: the first save flags only the amount, and once an amount
        // is typed the next save flags the date.
        click(a, R.id.btn_save_expense);
        assertEquals("Enter amount", ((EditText) a.findViewById(R.id.et_amount)).getError().toString());
        type(a, R.id.et_amount, "5");
        click(a, R.id.btn_save_expense);
        assertEquals("select date", ((TextView) a.findViewById(R.id.tv_date)).getError().toString());
        tab(a, 3);
        click(a, R.id.btn_save_category);
        assertEquals("Enter title", ((EditText) a.findViewById(R.id.et_title)).getError().toString());
        // Letting pending work run before counting proves that no failed validation wrote an
        // expense or a category.
        waitFor(() -> true);
        assertEquals(0, server.store.rows("dtl_expenses", "1").size() + server.store.rows("mst_expense_categories", "1").size());
    }
}
