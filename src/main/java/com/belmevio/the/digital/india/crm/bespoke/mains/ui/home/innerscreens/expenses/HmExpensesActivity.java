/*
 * Runs a tabbed expenses screen for one vendor, with panels for an expense list, an expense form,
 * a category list, a category form and a fifth panel. Each server call builds a Retrofit client
 * over the nested Service interface, enqueues the call and parses the raw body with org.json in
 * the callback. The expense list pages as the user scrolls: allexpenses appends rows to the static
 * model_expenses and arr_expenses, and the scroll listener asks for the next page while the paging
 * flags allow it. Edit mode lives in from_where and edit_id. edit() sets them, several tab setups
 * and save callbacks reset from_where, and the two form buttons read them to choose between create
 * and update.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerView;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses.MA_expenses.Adapter_category_expenses;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses.MA_expenses.Adapter_expenses;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses.MA_expenses.Model_expenses;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The vendor id and staff id come from the default SharedPreferences keys "ID" and "STAFF_ID" and
 * go out with most requests. Each callback touches views directly, which works because Retrofit
 * delivers callbacks on the Android main thread.
 */
public class HmExpensesActivity extends AppCompatActivity {
    /**
     * Panels ll_1 to ll_5 belong to tabs 0 to 4. Each setup_N makes its own panel visible and
     * hides the other four, so exactly one is showing after any tab change.
     */
    LinearLayout base_view, ll_1, ll_2, ll_3, ll_4, ll_5;
    /**
     * Both dialogs are rebuilt on every open. These fields keep only the latest instance, and the
     * button listeners dismiss through them.
     */
    Dialog dialog_options, dialog_sort;
    CardView filter;
    /**
     * tv_date shows the chosen expense date as day-month-year. pick_date_from and pick_date_to
     * show the filter range in the same display format.
     */
    TextView tv_date, pick_date_from, pick_date_to;
    EditText et_amount, et_comment, et_title;
    /**
     * Assigned in onCreate before the first request. Every read of the vendor "ID" and "STAFF_ID"
     * keys goes through it, so no method that uses it may run before onCreate.
     */
    SharedPreferences sharedPreferences;
    /**
     * The create, edit, delete, row-fetch and category-save calls each assign a new dialog here
     * before showing it. Their callbacks dismiss whatever this field holds when the reply arrives.
     */
    ProgressDialog progressDialog;
    //----------tabs---------------
    TabLayout tabLayout;
    //---------recycler category-----------
    RecyclerView recycler_category, recyler_expenses;
    //---------ticker------
    TickerView tickerView1;
    //---------date------
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Static, so the rows outlive this activity instance. Entry i is the raw JSON row that was
     * parsed into model_expenses at index i, and the array is replaced by an empty one when page 0
     * arrives.
     */
    public static JSONArray arr_expenses = new JSONArray();
    /**
     * The list the expense adapter is built on. Page 0 clears it and later pages append, so its
     * size equals the total rows loaded so far, e.g. 30 after pages 0, 1 and 2 each return ten.
     */
    public static ArrayList<Model_expenses> model_expenses = new ArrayList<>();
    /**
     * Category ids and titles in server order, index-aligned and with no placeholder entry. Every
     * category response rebuilds them.
     */
    public static ArrayList<String> category_id = new ArrayList<>();
    public static ArrayList<String> category_tit = new ArrayList<>();
    /**
     * Holds the length of the last non-empty category or staff array received. It is only logged.
     */
    int size = 0;
    String category = "";
    String staff = "";
    /**
     * Backing lists for the category spinner. The title list starts with the placeholder "Select"
     * and the id list does not, so spinner position p matches id index p - 1.
     */
    public static ArrayList<String> spinner_category_id = new ArrayList<>();
    public static ArrayList<String> spinner_category_tit = new ArrayList<>();
    /**
     * Category id chosen in the expense form, or "" for none. It is sent as the TYPE field of a
     * new or edited expense and is preselected when the spinner is rebuilt.
     */
    String selected_category = "";
    /**
     * Staff ids and names for the staff spinner. staff_name has "Select" at index 0, so it is one
     * entry longer than staff_id after a successful load.
     */
    public static ArrayList<String> staff_id = new ArrayList<>();
    public static ArrayList<String> staff_name = new ArrayList<>();
    /**
     * Staff id chosen in the form, or "". rowdata_expense fills it so that the rebuilt staff
     * spinner can preselect that person.
     */
    String selected_staff="";
    /**
     * Expense date in year-month-day order without zero padding, as the server receives it. ""
     * means no date has been chosen, which add_expense rejects for new expenses.
     */
    String on_date = "";
    /**
     * Holds "" for create mode, or "expenses" or "cat" after edit() ran. add_expense and
     * expense_category_update compare it to choose update over create.
     */
    String from_where = "";
    /**
     * Server id of the row being edited. It is only read while from_where marks edit mode.
     */
    String edit_id = "";
    /**
     * Search text for the expense list. search_espenses sets it, and every later allexpenses call
     * sends it, including scroll pages and tab reloads, until it is replaced.
     */
    String search = "";
    ImageView img_sort;


    /**
     * These paging flags are shared by allexpenses and the scroll listener. scrolling_page grows
     * while scrolling and reloads reset it to 0, and offset is recomputed from it on every call.
     */
    boolean isLastPage = false;
    boolean isFirst = false;
    boolean isLoading = false;
    /**
     * With ten rows per page, page n starts at offset n * 10. For example, page 3 starts at row
     * 30.
     */
    int scrolling_page = 0, PAGE_SIZE = 10;
    int offset = 0;

    final List<KeyPairBoolData> listArray0 = new ArrayList<>();
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();
    /**
     * Filter range in year-month-day order. Filter requires both values, and scroll pages reuse
     * whatever they hold.
     */
    String date_from = "", date_to = "";


    /**
     * The order of steps matters. inits must run before onClicks, which attaches listeners to the
     * views that inits found, and both must run before the first allexpenses, whose callback uses
     * base_view, tickerView1 and recyler_expenses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before inits, because findViewById only finds views inside
        // the inflated content.
        setContentView(R.layout.activity_hm_expenses);
        //---------api integration------
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HmExpensesActivity.this);
        //------init----------
        inits();
        //------onclick------
        onClicks();
        //---------api call-------
        scrolling_page = 0;
        isFirst = false;
        // The first load asks for page 0 with no date range. That reply resets the shared lists
        // and builds the list adapter.
        allexpenses("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""), "", "");

    }

    /**
     * Public methods that take a single View have the signature Android's android:onClick layout
     * attribute calls. This one and its neighbours either show a toast or forward to a helper.
     */
    public void view(View view) {
        Toast.makeText(HmExpensesActivity.this, "Selected file will open on this event", Toast.LENGTH_LONG).show();
    }

    /**
     * Delegates to the system back handling, which by default finishes this activity.
     */
    public void goback(View view) {
        onBackPressed();
    }

    public void show_options(View view) {
        dialog_show_options();
    }

    public void add_followup(View view) {

    }

    /**
     * Wires the filter card and the two range pickers. The pickers only store dates, and nothing
     * reloads until Filter is pressed.
     */
    private void onClicks() {
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends are required. date_from is checked first, so with neither chosen only
                // "Choose date from" appears.
                if (date_from.equals(""))
                    Toast.makeText(HmExpensesActivity.this, "Choose date from", Toast.LENGTH_SHORT).show();
                else if (date_to.equals(""))
                    Toast.makeText(HmExpensesActivity.this, "Choose date to", Toast.LENGTH_SHORT).show();
                else {
                    // The filtered list starts again from page 0.
                    scrolling_page = 0;
                    isFirst = false;
                    allexpenses("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""), "" + date_from, "" + date_to);
                }

            }
        });
        pick_date_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date. mYear, mMonth and mDay are shared fields that
                // every picker in this class overwrites in the same way.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(HmExpensesActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the +1. Picking day 5 of month
                                // index 2 shows "5-3-" followed by the year and stores the year
                                // followed by "-3-5".
                                pick_date_from.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                date_from = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                Log.d("resp_date", "onDateSet: " + date_from);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // Works like the from picker, but writes date_to and pick_date_to instead.
        pick_date_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(HmExpensesActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                pick_date_to.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                date_to = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                Log.d("resp_date", "onDateSet: " + date_to);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    /**
     * A generic options dialog. Edit moves to tab 1, and Delete only shows a toast; edit() builds
     * the same layout with real actions attached.
     */
    public void dialog_show_options() {
        dialog_options = new Dialog(HmExpensesActivity.this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTabAt returns null for an index past the last tab, which would throw on
                // select. Selecting fires onTabSelected, or onTabReselected if the tab is already
                // current, and both route position 1 to setup_2.
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                tab.select();
                Toast.makeText(getApplicationContext(), "Details will be editable in this form", Toast.LENGTH_LONG).show();
                dialog_options.dismiss();
            }
        });
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "Item will be deleted on this event", Toast.LENGTH_LONG).show();
                dialog_options.dismiss();
            }
        });

    }

    //----------sort-------
    public void sort(View view) {
        show_sorting();
    }

    //----------Change amount----------
    public void change_amt(View view) {
        Toast.makeText(getApplicationContext(), "Amount will be changed as set during development", Toast.LENGTH_LONG).show();
    }

    //-----------------dialog_sort----
    public void show_sorting() {
        // The sort dialog is rebuilt on each open, and its one button only dismisses it.
        dialog_sort = new Dialog(HmExpensesActivity.this);
        dialog_sort.setContentView(R.layout.dialog_sort);
        dialog_sort.show();
        dialog_sort.setCancelable(true);
        dialog_sort.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn = dialog_sort.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_sort.dismiss();
            }
        });
    }

    /**
     * Looks up every view the class uses and installs the tab listener. findViewById returns null
     * for an id absent from activity_hm_expenses, which would only fail later, when that field is
     * first used.
     */
    private void inits() {
        filter = findViewById(R.id.filter);
        pick_date_from = findViewById(R.id.pick_date_from);
        pick_date_to = findViewById(R.id.pick_date_to);
        img_sort = findViewById(R.id.img_sort);
        tabLayout = findViewById(R.id.tabs);
        recycler_category = findViewById(R.id.recycler_category);
        tickerView1 = findViewById(R.id.tickerView1);
        recyler_expenses = findViewById(R.id.recyler_expenses);
        base_view = findViewById(R.id.base_view);
        tv_date = findViewById(R.id.tv_date);
        et_amount = findViewById(R.id.et_amount);
        et_comment = findViewById(R.id.et_comment);
        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);
        et_title = findViewById(R.id.et_title);

        // Tab position picks the panel: positions 0 to 4 call setup_1 to setup_5, and position 5
        // or above calls setup_6, which has an empty body. Reselection runs the same setup, so
        // tapping the current tab reloads it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0)
                    setup_1();
                else if (tab.getPosition() == 1)
                    setup_2();
                else if (tab.getPosition() == 2)
                    setup_3();
                else if (tab.getPosition() == 3)
                    setup_4();
                else if (tab.getPosition() == 4)
                    setup_5();
                else if (tab.getPosition() == 5)
                    setup_6();
                else
                    setup_6();
            }

            // Nothing needs undoing when a tab is left, because the next setup hides every other
            // panel.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0)
                    setup_1();
                else if (tab.getPosition() == 1)
                    setup_2();
                else if (tab.getPosition() == 2)
                    setup_3();
                else if (tab.getPosition() == 3)
                    setup_4();
                else if (tab.getPosition() == 4)
                    setup_5();
                else if (tab.getPosition() == 5)
                    setup_6();
                else
                    setup_6();
            }
        });


    }

    /**
     * The tab labels are reset, and edit mode ends, because edit mode renames tabs 1 and 3 to
     * "Edit …". getTabAt returns null past the last tab, so the layout needs at least four tabs.
     */
    private void setup_1() {
        clear_fields();
        from_where = "";
        // The list goes back to page 0 with no date range, replacing any filtered view. The search
        // text in the search field is still sent.
        scrolling_page = 0;
        isFirst = false;
        allexpenses("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""), "", "");
        tabLayout.getTabAt(1).setText("Add Expense");
        tabLayout.getTabAt(3).setText("Add Category");
        ll_1.setVisibility(View.VISIBLE);
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);
    }

    /**
     * Loads categories and staff for the form's two spinners. The form fields are not cleared
     * here, so values put there by rowdata_expense survive the tab switch that lands on this
     * panel.
     */
    private void setup_2() {
        allexpensecategories("0", "", sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""));
        vendor_staff(sharedPreferences.getString("ID", ""));
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.VISIBLE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);
    }

    /**
     * The category list tab ends edit mode, clears both forms and fetches the categories again.
     * That fetch rebuilds both recycler_category and the category spinner.
     */
    private void setup_3() {
        clear_fields();
        from_where = "";
        tabLayout.getTabAt(1).setText("Add Expense");
        tabLayout.getTabAt(3).setText("Add Category");
        clearForm(findViewById(R.id.rl_expance));
        clearForm(findViewById(R.id.rl_cat));
        allexpensecategories("0", "", sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""));
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.VISIBLE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);
    }

    /**
     * The category form tab ends edit mode and restores the tab labels but leaves et_title
     * untouched. edit() writes the title only after this has run.
     */
    private void setup_4() {
        from_where = "";
        tabLayout.getTabAt(1).setText("Add Expense");
        tabLayout.getTabAt(3).setText("Add Category");
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.VISIBLE);
        ll_5.setVisibility(View.GONE);

    }

    /**
     * Clears both forms and shows the fifth panel. No data is loaded for it.
     */
    private void setup_5() {
        clearForm(findViewById(R.id.rl_expance));
        clearForm(findViewById(R.id.rl_cat));
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.VISIBLE);
    }

    private void setup_6() {

    }

    /**
     * Fetches one page of expenses. page is a decimal string turned into offset = page *
     * PAGE_SIZE, so page "2" asks for the ten rows starting at row 20, and a non-numeric page
     * throws NumberFormatException from parseInt. isLoading stays true until a response or failure
     * arrives, which keeps the scroll listener from sending overlapping page requests.
     */
    public void allexpenses(String page, String vendor_id, String staff_id, String from_Date, String to_Date) {
        isLoading = true;
        if (page.equals("0")) {
            isFirst = true;
        } else {
            isFirst = false;
        }
        // Only later pages show this note, so the first page loads without it.
        if (!page.equals("0"))
            Snackbar.make(base_view, "Loading More.. Please Wait", Snackbar.LENGTH_LONG).show();
        // No converter factory is added, so Retrofit can only return the raw ResponseBody, which
        // the callback parses by hand with org.json.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final Service service = retrofit.create(Service.class);
        offset = Integer.parseInt(page) * PAGE_SIZE;
        Log.d("resp_res", "allcustomers: " + offset);
        Log.d("resp_page ", "allcustomers: " + page);
        Log.d("resp_id", "allcustomers: " + vendor_id);
        // The draw "1", regex "false" and empty order column and direction are fixed. search
        // carries the field that search_espenses sets.
        Call<ResponseBody> call = service.allexpenses("1", "" + offset, "" + PAGE_SIZE, "" + search, "false", "", "", "" + vendor_id, staff_id, from_Date, to_Date);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Cleared before any outcome is checked, so an error reply still lets the next
                // scroll try again.
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body and closes it, so it can be read only
                        // once. A null body on a success code would throw into the catch block.
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        Log.d("resp", "" + obj);
                        // optString gives "" for a missing key, so a reply without "error" counts
                        // as success. A JSON boolean true also reads as "true".
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (error.equals("true")) {
                            snack(error_message);
                        } else {
                            // The lists are reset for page 0 only inside this block. A page-0
                            // reply without recordsTotal therefore appends to the rows already
                            // held.
                            if (obj.has("recordsTotal")) {
                                if (page.equals("0")) {
                                    HmExpensesActivity.model_expenses.clear();
                                    HmExpensesActivity.arr_expenses = new JSONArray();
                                }
                                // offset is the first row of this page. With recordsTotal 25, page
                                // 2 has offset 20, which is not over 25, so paging continues; page
                                // 3 has offset 30, which is over 25, so the flag stops further
                                // scroll loads.
                                if (offset > obj.optInt("recordsTotal")) {
                                    isLastPage = true;
                                } else {
                                    isLastPage = false;
                                }
                            }
                            // The ticker shows the server's total text exactly as sent, and "0"
                            // when the key is absent.
                            if (obj.has("expensestotal"))
                                tickerView1.setText("" + obj.getString("expensestotal"));
                            else
                                tickerView1.setText("0");
                            if (obj.has("data")) {
                                // optJSONArray returns null when "data" is not an array. The
                                // length call then throws and is reported by the catch block as a
                                // toast. Each row is also appended to arr_expenses, so its entry i
                                // stays the JSON row of model_expenses[i] across pages.
                                JSONArray data = obj.optJSONArray("data");
                                if (data.length() > 0) {
                                    Log.d("resp", "" + data);
                                    // Each row is read with opt getters, so a missing key becomes
                                    // "" or 0 instead of failing. A non-object entry yields null
                                    // and throws at its first optString, which ends the loop in
                                    // the catch block.
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject_expense = data.optJSONObject(i);
                                        HmExpensesActivity.arr_expenses.put(jsonObject_expense);
                                        Model_expenses model_expense = new Model_expenses();
                                        model_expense.setID(jsonObject_expense.optString("ID"));
                                        model_expense.setIndex(jsonObject_expense.optInt("index"));
                                        model_expense.setEXPENSE_AMOUNT(jsonObject_expense.optString("EXPENSE_AMOUNT"));
                                        model_expense.setEXPENSE_DATE(jsonObject_expense.optString("EXPENSE_DATE"));
                                        model_expense.setCOMMENTS(jsonObject_expense.optString("COMMENTS"));
                                        HmExpensesActivity.model_expenses.add(model_expense);

                                    }
                                } else {
                                    // An empty page shows this message but still falls through to
                                    // the adapter step below.
                                    snack("No Expenses");
                                }
                            }
                            // Page 0 builds the adapter over the shared list. A later page only
                            // tells the existing adapter, so the list keeps its place.
                            if (!page.equals("0") && recyler_expenses.getAdapter() != null)
                                recyler_expenses.getAdapter().notifyDataSetChanged();
                            else
                                setup_expenses();
                        }
                    } catch (Exception e) {
                        // Any parse or view exception ends up here. The toast shows the exception
                        // message, and rows already added before the failure stay in the list.
                        e.printStackTrace();
                        Log.d("e", "" + e);
                        Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 404) {
                    // An unsuccessful HTTP reply leaves the lists and the flags other than
                    // isLoading unchanged. Only 404 gets its own message.
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The next scroll may load again, and it asks for the failed page.
                isLoading = false;
                // For example, if page 3 failed, this sets scrolling_page to 2, and the listener's
                // increment then asks for page 3 again.
                scrolling_page = Integer.parseInt(page) - 1;
                Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches every category in one request. start is always 0 and length is empty, so the page
     * argument only sets the offset field and never reaches the server. The reply rebuilds the
     * four category lists, then the form spinner and the category recycler.
     */
    public void allexpensecategories(String page, String search, String vendor_id, String STAFF_ID) {
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final Service service = retrofit.create(Service.class);
        offset = Integer.parseInt(page) * PAGE_SIZE;
        Log.d("resp_res", "allcustomers: " + offset);
        Log.d("resp_page ", "allcustomers: " + page);
        Log.d("resp_id", "allcustomers: " + vendor_id);
        Call<ResponseBody> call = service.allexpensecategories("1", "" + 0, "", "" + search, "false", "", "", "" + vendor_id, STAFF_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Cleared as soon as a successful HTTP reply arrives and before the error
                        // flag is checked. An error reply therefore leaves all four lists empty.
                        category_id.clear();
                        category_tit.clear();
                        spinner_category_id.clear();
                        spinner_category_tit.clear();
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        Log.d("resp", "" + obj);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (error.equals("true")) {
                            snack(error_message);
                        } else {
                            if (obj.has("data")) {
                                // The placeholder is added only when "data" is present. Without
                                // "data", the spinner list stays completely empty.
                                spinner_category_tit.add("Select");
                                JSONArray arr_categories = obj.optJSONArray("data");
                                if (arr_categories.length() > 0) {
                                    size = arr_categories.length();
                                    Log.d("resp size", "" + size);
                                    // getString, unlike optString, throws when ID or TITLE is
                                    // missing. One malformed row therefore stops the loop and
                                    // skips both setup calls below through the catch block.
                                    for (int i = 0; i < arr_categories.length(); i++) {
                                        JSONObject jsonObject_category = arr_categories.optJSONObject(i);
                                        category_id.add(jsonObject_category.getString("ID"));
                                        category_tit.add(jsonObject_category.getString("TITLE"));
                                        spinner_category_id.add(jsonObject_category.getString("ID"));
                                        spinner_category_tit.add(jsonObject_category.getString("TITLE"));
                                    }
                                    Log.d("resp_list", "onResponse: " + listArray0);

                                }
                            }
                            // Both run even when "data" is absent or empty, so the spinner and the
                            // list show whatever the lists now hold, possibly nothing.
                            set_category_spinner();
                            setup_categoryexpenses();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("e", "" + e);
                        Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the vendor's staff into staff_id and staff_name and rebuilds the staff spinner. The
     * reply nests the rows under data.staffs, and success is marked by type "success" rather than
     * the error flag that allexpenses reads.
     */
    public void vendor_staff(String vendor_id) {


        Log.i("result VENDOR_ID", "" + vendor_id);
        // A local dialog, separate from the progressDialog field, so this call never replaces the
        // dialog a form call has stored there.
        final ProgressDialog progressDialog = new ProgressDialog(HmExpensesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final HmExpensesActivity.Service service = retrofit.create(HmExpensesActivity.Service.class);
        Call<ResponseBody> call = service.vendor_staff(""+vendor_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        staff_id.clear();
                        staff_name.clear();
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // The placeholder is added before the type check, so staff_name receives
                        // it even when the reply reports failure.
                        staff_name.add("Select");

                        if (type.equals("success")) {
                            progressDialog.dismiss();

                            if (obj.has("data")) {
                                JSONObject jsonObject_data= obj.optJSONObject("data");
                                // optJSONObject and optJSONArray return null for a missing key.
                                // The length call below then throws into the catch block, which
                                // also dismisses the dialog.
                                JSONArray arr_staffs = jsonObject_data.optJSONArray("staffs");

                                if (arr_staffs.length() > 0) {
                                    size = arr_staffs.length();
                                    Log.d("resp size", "" + size);
                                    progressDialog.dismiss();
                                    for (int i = 0; i < arr_staffs.length(); i++) {
                                        JSONObject jsonObject_staff = arr_staffs.optJSONObject(i);
                                        staff_id.add(jsonObject_staff.getString("ID"));
                                        staff_name.add(jsonObject_staff.getString("NAME"));

                                    }
                                    // The spinner is rebuilt only when at least one staff row came
                                    // back.
                                    set_staff_spinner();
                                }
                                else {
                                    progressDialog.dismiss();
                                }
                            }


                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Creates an expense from the form values as a form-encoded POST. On type "success" it clears
     * the form and returns to the list tab, where page 0 is reloaded. Any other type leaves the
     * form filled so the entry can be corrected and sent again.
     */
    public void newexpense(String vendor_id, String amount, String expense_date, String type, String comments, String staff_id) {


        Log.i("result VENDOR_ID", "" + vendor_id);
        progressDialog = new ProgressDialog(HmExpensesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final HmExpensesActivity.Service service = retrofit.create(HmExpensesActivity.Service.class);
        Call<ResponseBody> call = service.newexpense("" + vendor_id, amount, expense_date, type, comments, staff_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");

                        if (type.equals("success")) {
                            snack(message);
                            progressDialog.dismiss();
                            clear_fields();
                            // Selecting tab 0 fires the tab listener, which runs setup_1, and
                            // setup_1 is then also called directly.
                            TabLayout.Tab tab = tabLayout.getTabAt(0);
                            tab.select();
                            setup_1();
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the same fields as newexpense plus the row ID, so the server updates that row instead
     * of adding a new one.
     */
    public void editexpense(String id, String vendor_id, String amount, String expense_date, String type, String comments, String staff_id) {


        Log.i("result VENDOR_ID", "" + vendor_id);
        progressDialog = new ProgressDialog(HmExpensesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final HmExpensesActivity.Service service = retrofit.create(HmExpensesActivity.Service.class);
        Call<ResponseBody> call = service.editexpense("" + id, "" + vendor_id, amount, expense_date, type, comments, staff_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");

                        // This matches newexpense: after an edit the form is cleared, edit mode
                        // ends and the list is reloaded from page 0.
                        if (type.equals("success")) {
                            snack(message);
                            progressDialog.dismiss();
                            clear_fields();
                            from_where = "";
                            TabLayout.Tab tab = tabLayout.getTabAt(0);
                            tab.select();
                            setup_1();
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmExpensesActivity.this.getApplicationContext(), "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes one expense by id. Success here means type "true", not "success" as in the create
     * and edit calls. On success the activity starts a new instance of itself and finishes this
     * one, so onCreate loads page 0 again.
     */
    public void deletearow(String id, String vendor_id) {
        Log.i("result ID", "" + id);
        Log.i("result VENDOR_ID", "" + vendor_id);
        progressDialog = new ProgressDialog(HmExpensesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final HmExpensesActivity.Service service = retrofit.create(HmExpensesActivity.Service.class);
        Call<ResponseBody> call = service.deletearow(id, vendor_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");

                        if (type.equals("true")) {
                            snack(message);
                            progressDialog.dismiss();
                            // The static lists survive the restart because they belong to the
                            // class, not the instance. The new instance's page-0 load is what
                            // clears them.
                            startActivity(new Intent(HmExpensesActivity.this, HmExpensesActivity.class));
                            finish();
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmExpensesActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmExpensesActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmExpensesActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes a category. On type "true" it fetches the categories again in place instead of
     * restarting the activity.
     */
    public void deletearow_cat(String id, String vendor_id) {
        Log.i("result ID", "" + id);
        Log.i("result VENDOR_ID", "" + vendor_id);
        progressDialog = new ProgressDialog(HmExpensesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final HmExpensesActivity.Service service = retrofit.create(HmExpensesActivity.Service.class);
        Call<ResponseBody> call = service.deletearow_cat(id, vendor_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");

                        if (type.equals("true")) {
                            snack(message);
                            progressDialog.dismiss();
                            // Resetting the paging fields here has no effect on the category
                            // request, which always asks from row 0.
                            scrolling_page = 0;
                            isFirst = false;
                            allexpensecategories("" + scrolling_page, "", "" + sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""));

                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmExpensesActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmExpensesActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmExpensesActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches one expense, loads it into the expense form for editing, then opens tab 1. The field
     * values are set before the tab switch because the switch runs setup_2, and the spinners it
     * rebuilds preselect selected_category and selected_staff.
     */
    public void rowdata_expense(String id, String vendor_id) {
        Log.i("result ID", "" + id);
        Log.i("result VENDOR_ID", "" + vendor_id);
        progressDialog = new ProgressDialog(HmExpensesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final HmExpensesActivity.Service service = retrofit.create(HmExpensesActivity.Service.class);
        Call<ResponseBody> call = service.rowdata_expense(id, vendor_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Dismissed first so that every branch below ends with the dialog closed.
                        // The later dismiss calls on the same dialog have no further effect.
                        progressDialog.dismiss();
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");

                        if (type.equals("success")) {
                            // getJSONObject throws when "data" is missing, and the catch block
                            // reports that as a toast.
                            JSONObject data=obj.getJSONObject("data");
                            // tv_date shows the server's date text as sent. That can differ from
                            // the picker's day-month-year display.
                            tv_date.setText(data.optString("EXPENSE_DATE"));
                            on_date=""+data.optString("EXPENSE_DATE");
                            selected_staff=data.optString("STAFF_ID");
                            et_comment.setText(data.optString("COMMENTS"));
                            et_amount.setText(data.optString("EXPENSE_AMOUNT"));
                            selected_category=data.optString("TYPE");
                            Log.d("resp selected_category", "onResponse: "+selected_category);
                            TabLayout.Tab tab = tabLayout.getTabAt(1);
                            tab.select();
                            // The label marks edit mode. setup_1, setup_3 and setup_4 reset it to
                            // "Add Expense".
                            tabLayout.getTabAt(1).setText("Edit Expense");

                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmExpensesActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmExpensesActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmExpensesActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Creates a category from the title. On success all form state and edit markers are reset and
     * the category list tab opens, where the categories are fetched again so the new one appears.
     */
    public void addexpensecategory(String title, String Vendorid) {
        Log.i("result VENDOR_ID", "" + Vendorid);
        progressDialog = new ProgressDialog(HmExpensesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final HmExpensesActivity.Service service = retrofit.create(HmExpensesActivity.Service.class);
        Call<ResponseBody> call = service.addexpensecategory(title, Vendorid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");

                        if (type.equals("success")) {
                            snack(message);
                            progressDialog.dismiss();
                            category = "";
                            staff = "";
                            selected_category = "";
                            selected_staff = "";
                            on_date = "";
                            from_where = "";
                            edit_id = "";
                            clearForm(findViewById(R.id.rl_expance));
                            clearForm(findViewById(R.id.rl_cat));
                            // Selecting tab 2 fires the tab listener, which runs setup_3, and
                            // setup_3 is then also called directly.
                            TabLayout.Tab tab = tabLayout.getTabAt(2);
                            tab.select();
                            setup_3();
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmExpensesActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmExpensesActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmExpensesActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renames the category held in id. The success path resets the same state as
     * addexpensecategory and returns to the category list.
     */
    public void updateexpensecategory(String id, String vendor_id, String title) {
        Log.i("result ID", "" + id);
        Log.i("result VENDOR_ID", "" + vendor_id);
        progressDialog = new ProgressDialog(HmExpensesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final HmExpensesActivity.Service service = retrofit.create(HmExpensesActivity.Service.class);
        // The arguments go out in the order TITLE, VENDOR_ID, ID, which is the Service method's
        // order and not this method's parameter order.
        Call<ResponseBody> call = service.updateexpensecategory("" + title, "" + vendor_id, id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");

                        if (type.equals("success")) {
                            snack(message);
                            progressDialog.dismiss();
                            category = "";
                            staff = "";
                            selected_category = "";
                            selected_staff = "";
                            on_date = "";
                            from_where = "";
                            edit_id = "";
                            clearForm(findViewById(R.id.rl_expance));
                            clearForm(findViewById(R.id.rl_cat));
                            TabLayout.Tab tab = tabLayout.getTabAt(2);
                            tab.select();
                            setup_3();
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmExpensesActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmExpensesActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmExpensesActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmExpensesActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a one-column grid over model_expenses and attaches the paging listener. It runs for
     * page 0, or for a later page when no adapter exists yet.
     */
    void setup_expenses()
    {
        GridLayoutManager mGridLayoutManager =new GridLayoutManager(getApplicationContext(), 1);
        recyler_expenses.setLayoutManager(mGridLayoutManager);
        Adapter_expenses adapter_expenses =new Adapter_expenses(HmExpensesActivity.this, model_expenses);
        recyler_expenses.setAdapter(adapter_expenses);
        // Removes earlier listeners first. Without this, each rebuild would add another listener,
        // and one scroll could send several page requests.
        recyler_expenses.clearOnScrollListeners();
        recyler_expenses.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The counts come from the layout manager captured when this listener was made,
                // which is the one just set on the recycler.
                int visibleItemCount =mGridLayoutManager.getChildCount();
                int totalItemCount =mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition =mGridLayoutManager.findFirstVisibleItemPosition();
                // load the next page once the end of the list is reached
                if (!isLoading && !isLastPage) {
                    // Loads more when the last item is on screen and at least one full page is
                    // held. For example, with 10 rows, first visible 4 and 6 visible, 10 >= 10
                    // asks for page 1 at offset 10; with only 7 rows nothing more loads.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {

                        // When offline, the page counter is left unchanged, so the same page is
                        // asked for on the next attempt.
                        if (!Utils.isNetworkConnected(getApplicationContext())) {
                            Toast.makeText(HmExpensesActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                        } else {
                            scrolling_page++;
                            isFirst = false;
                            // Sends the picker values date_from and date_to, so a filtered list
                            // keeps its range on later pages.
                            allexpenses("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""), "" + date_from, "" + date_to);
                            Log.d("Scroll", "onScrollStateChanged: " + scrolling_page);
                        }

                    }
                }
            }
        });
    }
    /**
     * Rebuilds recycler_category each time categories arrive. The adapter receives this activity
     * and the shared model_expenses list.
     */
    void setup_categoryexpenses()
    {
        GridLayoutManager mGridLayoutManager =new GridLayoutManager(getApplicationContext(), 1);
        recycler_category.setLayoutManager(mGridLayoutManager);
        Adapter_category_expenses adapter_categories =new Adapter_category_expenses(HmExpensesActivity.this, model_expenses);
        recycler_category.setAdapter(adapter_categories);
    }

    /**
     * The type decides which endpoints the Edit and Delete buttons use: "expenses" for expense
     * rows and "cat" for categories. With any other type, both buttons do nothing. Edit also keeps
     * the id and type in edit_id and from_where for the form buttons used later, after its tab
     * switch, since the list and "Add" tabs end edit mode.
     */
    public void edit(String id, String amount, String date, String title, String type) {
        dialog_options = new Dialog(HmExpensesActivity.this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_convert = dialog_options.findViewById(R.id.btn_convert);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                if (type.equals("expenses"))
                {
                    // rowdata_expense runs asynchronously, so edit_id and from_where below are
                    // already set when its reply switches tabs.
                    dialog_options.dismiss();
                    rowdata_expense(""+id,""+sharedPreferences.getString("ID",""));
                }
                else if (type.equals("cat")) {
                    // Selecting tab 3 runs setup_4, which resets from_where and the tab label. The
                    // label and title are written after it so that they survive.
                    TabLayout.Tab tab = tabLayout.getTabAt(3);
                    tab.select();
                    tabLayout.getTabAt(3).setText("Edit Category");
                    et_title.setText(title);
                }
                edit_id = id;
                from_where="" + type;
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("expenses")) {
                    // The dialog closes at once, and the delete call shows its own progress dialog
                    // until the reply arrives.
                    deletearow("" + id, "" + sharedPreferences.getString("ID", ""));
                    dialog_options.dismiss();
                }
                else if (type.equals("cat")) {
                    deletearow_cat("" + id, "" + sharedPreferences.getString("ID", ""));
                    dialog_options.dismiss();

                }
            }
        });
    }

    /**
     * Fills the form's category spinner from spinner_category_tit and preselects selected_category
     * when one is held.
     */
    void set_category_spinner() {
        Spinner singleSpinnerSearch = findViewById(R.id.singleItemSelectionSpinner);

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(HmExpensesActivity.this, android.R.layout.simple_spinner_item, spinner_category_tit);
        dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        singleSpinnerSearch.setAdapter(dataAdapter4);
        Log.d("resp selected_category", "set_lead_spinner: "+selected_category);
        if (!selected_category.equals("")) {
            // indexOf searches the id list, which has no placeholder, hence the +1. With ids [7,
            // 9] and titles [Select, A, B], a selected id of 9 gives index 1 and selection 2,
            // which is B; an id not in the list gives -1 and selects Select.
            int position = spinner_category_id.indexOf(selected_category);
            Log.d("resp position", "set_lead_spinner: "+position);
            singleSpinnerSearch.setSelection(position + 1);
        }
        singleSpinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                Log.v("SpinnerSelected Item", "" + singleSpinnerSearch.getSelectedItem());
                Log.v("Clicked position", "" + position);
                // Position 0 is the placeholder and clears the choice. Any other position p maps
                // to spinner_category_id at p - 1.
                if (!singleSpinnerSearch.getSelectedItem().equals("Select")) {
                    selected_category = ""+spinner_category_id.get(position - 1);
                } else {
                    selected_category = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.v("NothingSelected Item", "" + singleSpinnerSearch.getSelectedItem());
            }
        });
    }
    /**
     * Uses the same placeholder offset as the category spinner, but over staff_name and staff_id.
     */
    void set_staff_spinner() {
        Spinner singleSpinnerSearch = findViewById(R.id.singleItemSelectionSpinner1);

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(HmExpensesActivity.this, android.R.layout.simple_spinner_item, staff_name);
        dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        singleSpinnerSearch.setAdapter(dataAdapter4);
        Log.d("resp selected_category", "set_lead_spinner: "+selected_category);
        if (!selected_staff.equals("")) {
            int position = staff_id.indexOf(selected_staff);
            Log.d("resp position", "set_lead_spinner: "+position);
            // With staff_id [3, 8] and a selected id of 8, indexOf gives 1 and the selection is 2,
            // the second name after Select.
            singleSpinnerSearch.setSelection(position + 1);
        }
        singleSpinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                Log.v("SpinnerSelected Item", "" + singleSpinnerSearch.getSelectedItem());
                Log.v("Clicked position", "" + position);
                if (!singleSpinnerSearch.getSelectedItem().equals("Select")) {
                    selected_staff = ""+staff_id.get(position - 1);
                } else {
                    selected_staff = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.v("NothingSelected Item", "" + singleSpinnerSearch.getSelectedItem());
            }
        });
    }

    /**
     * A long snackbar anchored on base_view. Most messages come straight from server replies.
     */
    void snack(String msg) {
        Snackbar.make(base_view, msg, Snackbar.LENGTH_LONG).show();
    }


    /**
     * Date picker for the expense form. It writes tv_date and on_date in the same formats the
     * filter pickers use.
     */
    public void pick_date(View view) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(HmExpensesActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        tv_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        on_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        Log.d("resp_date", "onDateSet: " + on_date);
                    }
                }, mYear, mMonth, mDay);
        // Days before today cannot be picked, so the form's date is always today or later.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();

    }

    /**
     * The amount is checked before the date, so when both are empty only the amount error appears.
     */
    public void add_expense(View view) {
        // from_where is set by edit()'s Edit button. The value "expenses" sends the form as an
        // update of edit_id, and in that mode the amount and date checks below are not applied.
        // Any other value creates a new expense.
        if (from_where.equals("expenses"))
        {
            editexpense(""+edit_id,""+sharedPreferences.getString("ID","'"),""+et_amount.getText().toString(),""+on_date,""+selected_category,""+et_comment.getText().toString(),""+selected_staff);
        }
        else if (et_amount.getText().toString().equals("")) {
            et_amount.setError("Enter amount");
        }
        else if (on_date.equals("")) {
            tv_date.setError("select date");
        }
        else
            {
            newexpense(""+sharedPreferences.getString("ID","'"),""+et_amount.getText().toString(),""+on_date,""+selected_category,""+et_comment.getText().toString(),""+selected_staff);
        }
    }
    /**
     * Saves the category form. With from_where "cat" it renames edit_id, otherwise it adds a new
     * category, and both paths require a non-empty title.
     */
    public void expense_category_update(View view) {
        if (from_where.equals("cat")) {
            if (et_title.getText().toString().equals(""))
                et_title.setError("Enter title");
            else
                updateexpensecategory("" + edit_id, "" + sharedPreferences.getString("ID", ""), "" + et_title.getText().toString());
        } else {
            if (et_title.getText().toString().equals(""))
                et_title.setError("Enter title");
            else
                addexpensecategory("" + et_title.getText().toString(), "" + sharedPreferences.getString("ID", "'"));
        }
    }
        /**
         * Reads the search box into search and reloads page 0 with no date range. The text then
         * stays in search for later pages and reloads until it is replaced.
         */
        public void search_espenses(View view)
        {
            EditText wel=findViewById(R.id.wel);
            search=wel.getText().toString();
            scrolling_page = 0;
            allexpenses("0",""+sharedPreferences.getString("ID", "'"),sharedPreferences.getString("STAFF_ID",""),"","");
        }
        /**
         * Sends the box text as the category search. It is not stored, so the next category reload
         * from a tab or a save goes out with an empty search.
         */
        public void search_expense_category(View view){
            EditText wel=findViewById(R.id.search_category);
            allexpensecategories("0",""+wel.getText().toString(),""+sharedPreferences.getString("ID", ""),sharedPreferences.getString("STAFF_ID", ""));
        }

        /**
         * tv_date is a TextView and falls outside clearForm's EditText check, so it and on_date
         * are cleared here by hand.
         */
        void clear_fields() {
        clearForm(findViewById(R.id.rl_expance));
        clearForm(findViewById(R.id.rl_cat));
        tv_date.setText("");
        on_date = "";
    }
    /**
     * Walks the view tree depth first and empties every EditText at any depth. Spinners and other
     * views keep their state.
     */
    private void clearForm(ViewGroup group) {
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }

            // EditText is not a ViewGroup, so both checks never match the same view.
            if(view instanceof ViewGroup && (((ViewGroup)view).getChildCount() > 0))
                clearForm((ViewGroup)view);
        }
    }
    public interface Service {


        @FormUrlEncoded
        @POST("newexpense")
        Call<ResponseBody> newexpense(@Field("VENDOR_ID") String VENODR_ID,
                                      @Field("AMOUNT") String AMOUNT,
                                      @Field("EXPENSE_DATE") String EXPENSE_DATE,
                                      @Field("TYPE") String TYPE,
                                      @Field("COMMENTS") String COMMENTS,
                                      @Field("STAFF_ID") String STAFF_ID);

        /**
         * Only this endpoint adds a fixed Authkey header.
         */
        @Headers("Authkey: YOUR_AUTH_KEY")
        @POST("allexpensecategories")
        Call<ResponseBody> allexpensecategories(@Query("draw") String draw,
                                                @Query("start") String start,
                                                @Query("length") String length,
                                                @Query("search[value]") String search,
                                                @Query("search[regex]") String regex,
                                                @Query("order[0][column]") String order_column,
                                                @Query("order[0][dir]") String order_dir,
                                                @Query("VENDOR_ID") String VENODR_ID,
                                                @Query("STAFF_ID") String STAFF_ID);

        /**
         * filter_startdate and filter_enddate receive year-month-day strings, or "" for no range.
         */
        @POST("allexpenses")
        Call<ResponseBody> allexpenses(@Query("draw") String draw,
                                       @Query("start") String start,
                                       @Query("length") String length,
                                       @Query("search[value]") String search,
                                       @Query("search[regex]") String regex,
                                       @Query("order[0][column]") String order_column,
                                       @Query("order[0][dir]") String order_dir,
                                       @Query("VENDOR_ID") String VENODR_ID,
                                       @Query("STAFF_ID") String STAFF_ID,
                                       @Query("filter_startdate") String filter_startdate,
                                       @Query("filter_enddate") String filter_enddate);



        @FormUrlEncoded
        @POST("addexpensecategory")
        Call<ResponseBody> addexpensecategory(@Field("TITLE") String TITLE,
                                              @Field("VENDOR_ID") String VENODR_ID);

        @FormUrlEncoded
        @POST("updateexpensecategory")
        Call<ResponseBody> updateexpensecategory(@Field("TITLE") String TITLE,
                                                 @Field("VENDOR_ID") String VENDOR_ID,
                                                 @Field("ID") String ID);

        /**
         * Callers treat type "true" as success for both delete endpoints.
         */
        @FormUrlEncoded
        @POST("deletearow/expense")
        Call<ResponseBody> deletearow(@Field("ID") String ID,
                                      @Field("VENDOR_ID") String VENDOR_ID);


        @FormUrlEncoded
        @POST("deletearow/expensecategory")
        Call<ResponseBody> deletearow_cat(@Field("ID") String ID,
                                          @Field("VENDOR_ID") String VENDOR_ID);



        @FormUrlEncoded
        @POST("rowdata_expense")
        Call<ResponseBody> rowdata_expense(@Field("ID") String ID,
                                           @Field("VENDOR_ID") String VENDOR_ID);



        /**
         * Same fields as newexpense, with the row ID first.
         */
        @FormUrlEncoded
        @POST("editexpense")
        Call<ResponseBody> editexpense(@Field("ID") String ID,
                                       @Field("VENDOR_ID") String VENODR_ID,
                                       @Field("AMOUNT") String AMOUNT,
                                       @Field("EXPENSE_DATE") String EXPENSE_DATE,
                                       @Field("TYPE") String TYPE,
                                       @Field("COMMENTS") String COMMENTS,
                                       @Field("STAFF_ID") String STAFF_ID);

        /**
         * vendor_staff() reads the reply as type, message and data.staffs.
         */
        @FormUrlEncoded
        @POST("vendor_staff")
        Call<ResponseBody> vendor_staff(@Field("VENDOR_ID") String VENDOR_ID);
    }
}
