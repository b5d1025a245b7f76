/*
 * A seven-tab sales screen: selecting a tab calls setup with its position, which shows that tab's
 * LinearLayout section and loads its data. Lists go through all_list, fill and show_list into
 * static model lists read by the adapters, paged 10 rows at a time by a scroll listener, with the
 * paging flags shared by all lists. The proposal form builds line items with the static helpers
 * is_number, line_total and items_json, which Add_sales_document also calls, and saves through
 * ApiManager. Answers from ApiManager come back to onApiSuccess, onApiError and onApiFailure, told
 * apart by apiName. Item and group saves, deletes and payment changes go through send, which
 * reloads a tab on success.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales;

import android.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiCallBack;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiManager;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiResponseListener;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.ApiResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Add_Invoice;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Add_estimate;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_Estimates.Adapter_estimates;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_Estimates.Model_estimate;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_custom.Adapter_custom_field;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_invoices.Adapter_invoices;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_invoices.Model_invoices;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_items.Adapter_items;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_items.Model_items;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_items_group.Adapter_group_items;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_payments.Adapter_payments;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_payments.Model_payments;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Model_Adapter.Adapter_proposals;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Model_Adapter.Model_proposal;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Sales screen with tabs for proposals, the proposal form, estimates, invoices, payments, items and
 * item groups. from_where carries the customer ID when the screen is opened from a customer; the
 * proposal form then opens for that customer. The lists and the proposal's line items live in the
 * static lists below, which the adapters read.
 */
public class HmSalesActivity extends AppCompatActivity implements ApiResponseListener<ApiResponse> {
    LinearLayout base_view, ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7;
    /**
     * The dialogs are fields so that button listeners and onApiSuccess can dismiss the one
     * currently open.
     */
    Dialog dialog_options, dialog_email, dialog_payment, dialog_change;
    TabLayout tabLayout;
    RecyclerView recycler_proposals, recycler_estimates, recycler_invoices, recycler_payments, recycler_items, recycler_groups, recycler_lines;
    EditText et_subject, et_to, et_email, et_description, et_long_description, et_rate, et_qty, et_tax;
    EditText et_item_title, et_item_description, et_item_rate, et_item_tax1, et_item_tax2, et_item_unit, et_group_name;
    TextView tv_date, tv_open_till, tv_sub_total;
    Button btn_save_item, btn_save_group;
    Spinner sp_customer, sp_group;
    SharedPreferences sharedPreferences;
    ProgressDialog progressDialog;
    Adapter_custom_field adapter_lines;
    /**
     * These are set to today's date before each date dialog and used only as its starting day.
     */
    private int mYear, mMonth, mDay;

    /**
     * Static so that another screen can set it before starting this activity. onCreate reads it
     * once and resets it to "".
     */
    public static String from_where = "";
    public static ArrayList<Model_proposal> model_proposals = new ArrayList<>();
    public static ArrayList<Model_estimate> model_estimates = new ArrayList<>();
    public static ArrayList<Model_invoices> model_invoices = new ArrayList<>();
    public static ArrayList<Model_payments> model_payment = new ArrayList<>();
    public static ArrayList<Model_items> model_items = new ArrayList<>();
    /**
     * Parallel lists: group_ID.get(i) belongs to group_NAME.get(i). The group spinner puts
     * "Select" in front, so a spinner position is one past its index here.
     */
    public static ArrayList<String> group_ID = new ArrayList<>();
    public static ArrayList<String> group_NAME = new ArrayList<>();
    /**
     * The proposal's line items, one entry per line in each list, read by Adapter_custom_field.
     * total_amount is appended to by the adapter on every bind.
     */
    public static ArrayList<String> description = new ArrayList<>();
    public static ArrayList<String> l_desc = new ArrayList<>();
    public static ArrayList<String> rate = new ArrayList<>();
    public static ArrayList<String> qty = new ArrayList<>();
    public static ArrayList<String> tax = new ArrayList<>();
    public static ArrayList<String> added_to = new ArrayList<>();
    public static ArrayList<Integer> total_amount = new ArrayList<>();

    /**
     * customer_id and customer_email share indices. customer_name has "Select" at 0 and is one
     * entry longer.
     */
    ArrayList<String> customer_id = new ArrayList<>();
    ArrayList<String> customer_name = new ArrayList<>();
    ArrayList<String> customer_email = new ArrayList<>();
    String selected_customer = "";
    String selected_group = "";
    /**
     * All three dates are kept as year-month-day for the server. payment_date is reset each time a
     * payment dialog opens.
     */
    String on_date = "", open_till = "", payment_date = "";
    /**
     * An empty value means the item or group form adds a new record. Edit sets the ID so that the
     * save updates that record, and clear_item_forms empties it again.
     */
    String item_id = "", group_id = "";

    /**
     * Paging of the list on the visible tab: pages of 10 rows, the next one asked for when the
     * list is scrolled to its end.
     */
    String current_list = "allproposals";
    boolean isLastPage = false;
    /**
     * isLoading is true while a non-group list request is in flight and blocks further paging.
     * isLastPage is recomputed from each answer. Both belong to the screen, not to one list.
     */
    boolean isLoading = false;
    /**
     * scrolling_page is the page index last requested by scrolling.
     */
    int scrolling_page = 0, PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_sales);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(HmSalesActivity.this);
        // inits must run first, because clear_proposal uses tv_date, tv_open_till and
        // adapter_lines.
        inits();
        // A new screen starts a new proposal, without the lines of an earlier one.
        clear_proposal();
        // A customer handed over by the customers screen opens the proposal form for that
        // customer. The hand-over is used once.
        if (!from_where.equals("")) {
            selected_customer = from_where;
            from_where = "";
            // Selecting tab 1 fires onTabSelected, which runs setup_2 and loads the customers;
            // set_customer_spinner then preselects selected_customer.
            tabLayout.getTabAt(1).select();
        } else {
            // Tab 0 is already selected after the tabs are added, so no selection event fires and
            // the first tab is set up directly.
            setup_1();
        }
    }

    /**
     * Coming back from the invoice or estimate form reloads the visible tab.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // For tab 1 this reloads the customers and the sub-total; for the other tabs it reloads
        // their list from page 0.
        setup(tabLayout.getSelectedTabPosition());
    }

    public void goback(View view) {
        onBackPressed();
    }

    private void inits() {
        base_view = findViewById(R.id.base_view);
        tabLayout = findViewById(R.id.tabs);
        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);
        ll_6 = findViewById(R.id.ll_6);
        ll_7 = findViewById(R.id.ll_7);
        recycler_proposals = findViewById(R.id.recycler_proposals);
        recycler_estimates = findViewById(R.id.recycler_estimates);
        recycler_invoices = findViewById(R.id.recycler_invoices);
        recycler_payments = findViewById(R.id.recycler_payments);
        recycler_items = findViewById(R.id.recycler_items);
        recycler_groups = findViewById(R.id.recycler_groups);
        recycler_lines = findViewById(R.id.recycler_lines);
        sp_customer = findViewById(R.id.sp_customer);
        et_subject = findViewById(R.id.et_subject);
        et_to = findViewById(R.id.et_to);
        et_email = findViewById(R.id.et_email);
        tv_date = findViewById(R.id.tv_date);
        tv_open_till = findViewById(R.id.tv_open_till);
        et_description = findViewById(R.id.et_description);
        et_long_description = findViewById(R.id.et_long_description);
        et_rate = findViewById(R.id.et_rate);
        et_qty = findViewById(R.id.et_qty);
        et_tax = findViewById(R.id.et_tax);
        tv_sub_total = findViewById(R.id.tv_sub_total);
        et_item_title = findViewById(R.id.et_item_title);
        et_item_description = findViewById(R.id.et_item_description);
        et_item_rate = findViewById(R.id.et_item_rate);
        et_item_tax1 = findViewById(R.id.et_item_tax1);
        et_item_tax2 = findViewById(R.id.et_item_tax2);
        et_item_unit = findViewById(R.id.et_item_unit);
        sp_group = findViewById(R.id.sp_group);
        btn_save_item = findViewById(R.id.btn_save_item);
        et_group_name = findViewById(R.id.et_group_name);
        btn_save_group = findViewById(R.id.btn_save_group);

        // Each list gets its own one-column layout manager and a scroll listener that asks for
        // more pages.
        for (RecyclerView recyclerView : new RecyclerView[]{recycler_proposals, recycler_estimates, recycler_invoices,
                recycler_payments, recycler_items, recycler_groups}) {
            paging(recyclerView);
        }
        // The proposal's lines are not paged; they come from the static line lists.
        recycler_lines.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        adapter_lines = new Adapter_custom_field(HmSalesActivity.this);
        recycler_lines.setAdapter(adapter_lines);
        // A removed line changes the sub-total even when no line is left to bind again.
        adapter_lines.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                sub_total();
            }
        });

        // The tab order fixes the positions used by setup and by the tab numbers passed to send
        // and deletearow: 0 proposals, 3 invoices, 4 payments, 5 items, 6 item groups.
        for (String title : new String[]{"Proposals", "Add Proposal", "Estimates", "Invoices", "Payments", "Items", "Item Groups"}) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setup(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the visible tab again reloads it.
                setup(tab.getPosition());
            }
        });
    }

    void setup(int position) {
        // Positions 0 to 5 each have their own setup method; any other position shows the item
        // groups.
        if (position == 0)
            setup_1();
        else if (position == 1)
            setup_2();
        else if (position == 2)
            setup_3();
        else if (position == 3)
            setup_4();
        else if (position == 4)
            setup_5();
        else if (position == 5)
            setup_6();
        else
            setup_7();
    }

    /**
     * Shows one section and hides the others.
     */
    void show(LinearLayout section) {
        // Exactly one of the seven sections ends up VISIBLE; the rest are GONE, so they take no
        // space.
        for (LinearLayout ll : new LinearLayout[]{ll_1, ll_2, ll_3, ll_4, ll_5, ll_6, ll_7}) {
            ll.setVisibility(ll == section ? View.VISIBLE : View.GONE);
        }
    }

    private void setup_1() {
        show(ll_1);
        all_list("allproposals", "0");
    }

    private void setup_2() {
        // The customers are fetched again each time the form tab opens. notifyDataSetChanged
        // rebinds the lines and, through the observer, recomputes the sub-total.
        show(ll_2);
        allcustomers();
        adapter_lines.notifyDataSetChanged();
        sub_total();
    }

    private void setup_3() {
        show(ll_3);
        all_list("allestimates", "0");
    }

    private void setup_4() {
        show(ll_4);
        all_list("allinvoices", "0");
    }

    private void setup_5() {
        show(ll_5);
        all_list("allpayments", "0");
    }

    /**
     * The groups are loaded for the item form's group spinner as well as the items.
     */
    private void setup_6() {
        // Groups are requested without touching current_list, so paging on this tab continues the
        // items list.
        show(ll_6);
        all_list("allitemgroups", "0");
        all_list("allitems", "0");
    }

    private void setup_7() {
        show(ll_7);
        all_list("allitemgroups", "0");
    }

    /**
     * Loads one page of a list (allproposals, allestimates, allinvoices, allpayments, allitems or
     * allitemgroups) into its static list. Page "0" empties the list first. Item groups come in
     * one page, since the item form offers all of them.
     */
    public void all_list(final String list, final String page) {
        // Item groups are loaded alongside items and in a single page, so they leave current_list
        // and isLoading alone; otherwise they would redirect or block the items' paging.
        if (!list.equals("allitemgroups")) {
            current_list = list;
            isLoading = true;
        }
        // Only later pages get the "Loading More" notice.
        if (!page.equals("0"))
            Snackbar.make(base_view, "Loading More.. Please Wait", Snackbar.LENGTH_LONG).show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final Service service = retrofit.create(Service.class);
        // The page number becomes a row offset: page "2" asks for start 20 with length 10. Groups
        // ask for length 1000000, which means all of them.
        final int offset = Integer.parseInt(page) * PAGE_SIZE;
        String length = list.equals("allitemgroups") ? "1000000" : "" + PAGE_SIZE;
        Log.d("resp_page", list + ": " + page);
        Call<ResponseBody> call = service.all_list(list, "1", "" + offset, length, "", "false", "", "",
                "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (!list.equals("allitemgroups")) {
                    // The flag is released before the body is checked, so paging can resume even
                    // after an error answer.
                    isLoading = false;
                }
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (error.equals("true")) {
                            snack(error_message);
                        } else {
                            // The list is emptied only when the first page's answer arrives, so
                            // old rows stay visible during the load and survive a failed request.
                            if (page.equals("0")) {
                                clear_list(list);
                            }
                            // For example, offset 20 with recordsTotal 27 gives 30 >= 27, so the
                            // list is finished. A missing recordsTotal reads as 0, which also ends
                            // paging.
                            if (!list.equals("allitemgroups")) {
                                // The list is finished once this page reaches the server's total.
                                isLastPage = offset + PAGE_SIZE >= obj.optInt("recordsTotal");
                            }
                            JSONArray data = obj.optJSONArray("data");
                            if (data != null) {
                                for (int i = 0; i < data.length(); i++) {
                                    fill(list, data.optJSONObject(i));
                                }
                                // Only an empty first page shows "No records"; an empty later page
                                // ends without a notice.
                                if (data.length() == 0 && page.equals("0")) {
                                    snack("No records");
                                }
                            }
                            // The list is shown even when data is missing, so a cleared first page
                            // appears empty.
                            show_list(list, page.equals("0"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmSalesActivity.this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(HmSalesActivity.this.getApplicationContext(), "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message());
                    Toast.makeText(HmSalesActivity.this.getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request frees paging again but leaves the list unchanged.
                if (!list.equals("allitemgroups")) {
                    isLoading = false;
                }
                Toast.makeText(HmSalesActivity.this.getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void clear_list(String list) {
        // Any name other than the five lists clears the two group lists.
        if (list.equals("allproposals"))
            model_proposals.clear();
        else if (list.equals("allestimates"))
            model_estimates.clear();
        else if (list.equals("allinvoices"))
            model_invoices.clear();
        else if (list.equals("allpayments"))
            model_payment.clear();
        else if (list.equals("allitems"))
            model_items.clear();
        else {
            group_ID.clear();
            group_NAME.clear();
        }
    }

    /**
     * One row of a list's answer into its model. title and FILE_PATH are "" when missing, as the
     * adapters expect.
     */
    void fill(String list, JSONObject row) {
        // optString gives "" and optInt gives 0 for a missing key, so every setter receives a
        // value. Any list name not matched before falls through to the group lists.
        if (list.equals("allproposals")) {
            Model_proposal m = new Model_proposal();
            m.setID(row.optString("ID"));
            m.setIndex(row.optInt("index"));
            m.setSUBJECT(row.optString("SUBJECT"));
            m.setPURPOSAL_TO(row.optString("PURPOSAL_TO"));
            m.setPURPOSAL_TOTAL(row.optString("PURPOSAL_TOTAL"));
            m.setPURPOSAL_DATE(row.optString("PURPOSAL_DATE"));
            m.setOPEN_TILL(row.optString("OPEN_TILL"));
            m.setTAGS(row.optString("TAGS"));
            m.setDATE_ADDED(row.optString("DATE_ADDED"));
            m.setTitle(row.optString("title"));
            m.setFILE_PATH(row.optString("FILE_PATH"));
            model_proposals.add(m);
        } else if (list.equals("allestimates")) {
            Model_estimate m = new Model_estimate();
            m.setID(row.optString("ID"));
            m.setIndex(row.optString("index"));
            m.setESTIMATE_DATE(row.optString("ESTIMATE_DATE"));
            m.setDUE_DATE(row.optString("DUE_DATE"));
            m.setAMOUNT(row.optString("AMOUNT"));
            m.setTAX_AMT(row.optString("TAX_AMT"));
            m.setCUSTOMER_NAME(row.optString("CUSTOMER_NAME"));
            m.setTAGS(row.optString("TAGS"));
            m.setTitle(row.optString("title"));
            m.setFILE_PATH(row.optString("FILE_PATH"));
            model_estimates.add(m);
        } else if (list.equals("allinvoices")) {
            Model_invoices m = new Model_invoices();
            m.setID(row.optString("ID"));
            m.setIndex(row.optInt("index"));
            m.setINVOICE_ID(row.optString("INVOICE_ID"));
            m.setINVOICE_DATE(row.optString("INVOICE_DATE"));
            m.setDUE_DATE(row.optString("DUE_DATE"));
            m.setAMOUNT(row.optString("AMOUNT"));
            m.setTAX_AMT(row.optString("TAX_AMT"));
            m.setCUSTOMER_NAME(row.optString("CUSTOMER_NAME"));
            m.setTAGS(row.optString("TAGS"));
            m.setTitle(row.optString("title"));
            m.setFILE_PATH(row.optString("FILE_PATH"));
            model_invoices.add(m);
        } else if (list.equals("allpayments")) {
            Model_payments m = new Model_payments();
            m.setID(row.optString("ID"));
            m.setIndex(row.optInt("index"));
            m.setPAYMENT_AMOUNT(row.optString("PAYMENT_AMOUNT"));
            m.setPAYMENT_DATE(row.optString("PAYMENT_DATE"));
            m.setPAYMENT_MODE(row.optString("PAYMENT_MODE"));
            m.setTRANSACTION_ID(row.optString("TRANSACTION_ID"));
            m.setPAYMENT_NOTE(row.optString("PAYMENT_NOTE"));
            m.setCUSTOMER_NAME(row.optString("CUSTOMER_NAME"));
            m.setTitle(row.optString("title"));
            model_payment.add(m);
        } else if (list.equals("allitems")) {
            Model_items m = new Model_items();
            m.setID(row.optString("ID"));
            m.setIndex(row.optInt("index"));
            m.setTITLE(row.optString("TITLE"));
            m.setDESCRIPTION(row.optString("DESCRIPTION"));
            m.setRATE(row.optString("RATE"));
            m.setTAX1(row.optString("TAX1"));
            m.setTAX2(row.optString("TAX2"));
            m.setUNIT(row.optString("UNIT"));
            m.setGROUP_NAME(row.optString("GROUP_NAME"));
            model_items.add(m);
        } else {
            group_ID.add(row.optString("ID"));
            group_NAME.add(row.optString("NAME"));
        }
    }

    /**
     * A first page gets a new adapter; a later page is appended to the one shown.
     */
    void show_list(String list, boolean first) {
        // Each list name picks its recycler and a fresh adapter over its static list. A group load
        // also rebuilds the item form's group spinner.
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        if (list.equals("allproposals")) {
            recyclerView = recycler_proposals;
            adapter = new Adapter_proposals(HmSalesActivity.this, model_proposals);
        } else if (list.equals("allestimates")) {
            recyclerView = recycler_estimates;
            adapter = new Adapter_estimates(HmSalesActivity.this, model_estimates);
        } else if (list.equals("allinvoices")) {
            recyclerView = recycler_invoices;
            adapter = new Adapter_invoices(HmSalesActivity.this, model_invoices);
        } else if (list.equals("allpayments")) {
            recyclerView = recycler_payments;
            adapter = new Adapter_payments(HmSalesActivity.this, model_payment);
        } else if (list.equals("allitems")) {
            recyclerView = recycler_items;
            adapter = new Adapter_items(HmSalesActivity.this, model_items);
        } else {
            recyclerView = recycler_groups;
            adapter = new Adapter_group_items(HmSalesActivity.this);
            set_group_spinner();
        }
        // A first page always replaces the adapter. A later page only notifies the existing one,
        // unless the recycler has no adapter yet.
        if (first || recyclerView.getAdapter() == null)
            recyclerView.setAdapter(adapter);
        else
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Asks for the next page of the visible list once it is scrolled to its end.
     */
    void paging(RecyclerView recyclerView) {
        // The check runs when the scroll state changes, not on every scrolled pixel. With 10 rows,
        // 4 visible from position 6, 4 + 6 >= 10, so page 10 / 10 = 1 is requested; with 25 rows
        // the next page would be 2. A list shorter than PAGE_SIZE never pages, and the groups
        // recycler is excluded.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = mGridLayoutManager.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage && recyclerView != recycler_groups) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        if (!Utils.isNetworkConnected(getApplicationContext())) {
                            Toast.makeText(HmSalesActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                        } else {
                            scrolling_page = totalItemCount / PAGE_SIZE;
                            // current_list, the last non-group list loaded, names the request, not
                            // the recycler that scrolled.
                            all_list(current_list, "" + scrolling_page);
                        }
                    }
                }
            }
        });
    }

    //=========================================================================================
    // proposal form
    //=========================================================================================

    /**
     * The vendor's customers for the form's customer spinner, all in one page.
     */
    public void allcustomers() {
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final Service service = retrofit.create(Service.class);
        // Every customer in one page, with empty search, order and date filters.
        Call<ResponseBody> call = service.allcustomers("1", "0", "1000000", "", "false", "", "",
                "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""), "", "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        JSONObject obj = new JSONObject(result);
                        // An error is reported as error "true" in a successful HTTP response.
                        if (obj.optString("error").equals("true")) {
                            snack(obj.optString("error_message"));
                        } else {
                            // All three lists are rebuilt together so that ID and email stay at
                            // the same index, with "Select" only in the name list.
                            customer_id.clear();
                            customer_name.clear();
                            customer_email.clear();
                            customer_name.add("Select");
                            JSONArray data = obj.optJSONArray("data");
                            for (int i = 0; data != null && i < data.length(); i++) {
                                JSONObject row = data.optJSONObject(i);
                                customer_id.add(row.optString("ID"));
                                customer_name.add(row.optString("NAME"));
                                customer_email.add(row.optString("EMAIL"));
                            }
                            set_customer_spinner();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmSalesActivity.this.getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(HmSalesActivity.this.getApplicationContext(), "Aww Snap. Error Code: " + response.code() + ". Please Try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(HmSalesActivity.this.getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Position 0 is "Select", so a spinner position is one ahead of its index in customer_id.
     * Choosing a customer fills To and Email with the customer's name and email.
     */
    void set_customer_spinner() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(HmSalesActivity.this, android.R.layout.simple_spinner_item, customer_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_customer.setAdapter(dataAdapter);
        // A customer handed over from another screen is preselected; indexOf returns -1 for an
        // unknown ID, which lands on position 0, "Select".
        if (!selected_customer.equals("")) {
            sp_customer.setSelection(customer_id.indexOf(selected_customer) + 1);
        }
        sp_customer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // The offsets differ: position 2 reads customer_id index 1, customer_name index 2
                // and customer_email index 1.
                if (position > 0) {
                    selected_customer = customer_id.get(position - 1);
                    et_to.setText(customer_name.get(position));
                    et_email.setText(customer_email.get(position - 1));
                } else {
                    selected_customer = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void pick_date(View view) {
        date_picker(tv_date, "date");
    }

    public void pick_open_till(View view) {
        date_picker(tv_open_till, "open_till");
    }

    /**
     * Shows the date as d-M-yyyy and keeps it as yyyy-M-d for the server.
     */
    void date_picker(final TextView textView, final String which) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(HmSalesActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear starts at 0, hence the +1: day 5 with monthOfYear 2 is shown
                        // as "5-3-" followed by the year.
                        textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        textView.setError(null);
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        // "date" and "open_till" set the proposal's dates; any other value, such
                        // as "payment" from the payment dialog, sets payment_date.
                        if (which.equals("date"))
                            on_date = date;
                        else if (which.equals("open_till"))
                            open_till = date;
                        else
                            payment_date = date;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Adds the typed line to the line lists. Rate and quantity must be numbers, the tax a number
     * or empty.
     */
    public void add_line(View view) {
        if (et_description.getText().toString().trim().equals("")) {
            et_description.setError("Enter description");
        } else if (!is_number(et_rate.getText().toString())) {
            et_rate.setError("Enter rate");
        } else if (!is_number(et_qty.getText().toString())) {
            et_qty.setError("Enter quantity");
        } else if (!et_tax.getText().toString().trim().equals("") && !is_number(et_tax.getText().toString())) {
            et_tax.setError("Enter tax");
        } else {
            description.add(et_description.getText().toString().trim());
            l_desc.add(et_long_description.getText().toString().trim());
            rate.add(et_rate.getText().toString().trim());
            qty.add(et_qty.getText().toString().trim());
            tax.add(et_tax.getText().toString().trim());
            added_to.add("0");
            et_description.setText("");
            et_long_description.setText("");
            et_rate.setText("");
            et_qty.setText("");
            et_tax.setText("");
            adapter_lines.notifyDataSetChanged();
        }
    }

    public static boolean is_number(String text) {
        try {
            // The text is trimmed first, so " 12 " passes. Float syntax also accepts a sign and an
            // exponent such as "1e2". An empty string throws NumberFormatException and counts as
            // not a number.
            Float.parseFloat(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A line's total as the line adapters compute it: the amount cut to an int, plus its tax
     * percentage, cut to an int.
     */
    public static int line_total(String rate, String qty, String tax) {
        // Callers must pass a rate and quantity that parse, and a tax that is "" or parses, as
        // add_line ensures. The tax is applied to the already truncated amount: rate "12.5", qty
        // "3" gives 37; tax "18" adds 6.66, and the result 43.66 is cut to 43.
        int amount = (int) (Float.parseFloat(rate) * Float.parseFloat(qty));
        double tot = amount;
        if (!tax.equals("")) {
            tot = amount + (amount / 100.0f * Float.parseFloat(tax));
        }
        return (int) tot;
    }

    /**
     * The lines as the ITEMS JSON array: {LDESCRIPTION, DESCRIPTION, QUANTITY, TOTAL, RATE, TAX, ID}.
     */
    public static String items_json(ArrayList<String> description, ArrayList<String> l_desc, ArrayList<String> rate,
                                    ArrayList<String> qty, ArrayList<String> tax, ArrayList<String> added_to) {
        // Built from the shared line lists in index order, one JSON object per line; empty lists
        // give "[]".
        JSONArray items = new JSONArray();
        try {
            for (int i = 0; i < description.size(); i++) {
                JSONObject line = new JSONObject();
                line.put("LDESCRIPTION", l_desc.get(i));
                line.put("DESCRIPTION", description.get(i));
                line.put("QUANTITY", qty.get(i));
                // TOTAL is the int from line_total, while RATE and QUANTITY keep the typed text.
                line.put("TOTAL", line_total(rate.get(i), qty.get(i), tax.get(i)));
                line.put("RATE", rate.get(i));
                line.put("TAX", tax.get(i).equals("") ? "0" : tax.get(i));
                line.put("ID", added_to.get(i));
                items.put(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "" + items;
    }

    /**
     * Shows the sum of the line totals.
     */
    public void sub_total() {
        int sum = 0;
        for (int i = 0; i < description.size(); i++) {
            sum += line_total(rate.get(i), qty.get(i), tax.get(i));
        }
        tv_sub_total.setText("Sub Total: Rs." + sum);
    }

    public void save_proposal(View view) {
        // Subject, then proposal date, then at least one line. The customer and the open-till date
        // are optional.
        if (et_subject.getText().toString().trim().equals("")) {
            et_subject.setError("Enter subject");
        } else if (on_date.equals("")) {
            tv_date.setError("select date");
            snack("Select proposal date");
        } else if (description.size() == 0) {
            snack("Add at least one item");
        } else {
            addproposal();
        }
    }

    RequestBody part(String value) {
        // Every value is sent as a part of media type "text"; the "" + makes the content a String.
        return RequestBody.create(MediaType.parse("text"), "" + value);
    }

    public void addproposal() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        ApiManager apiManager = ApiManager.getInstance(this);
        // The "addproposal" tag is what tells onApiSuccess to clear the form and show the
        // proposals tab.
        ApiCallBack<ApiResponse> call = new ApiCallBack<>(this, "addproposal", this);
        // The parts are positional. The third is "customer" only when a customer is chosen, the
        // lines go as the items_json text, and the last argument is null.
        apiManager.addProposalData(call,
                part(sharedPreferences.getString("ID", "")),
                part(et_subject.getText().toString().trim()),
                part(selected_customer.equals("") ? "" : "customer"),
                part(selected_customer),
                part(""),
                part(""),
                part(on_date),
                part(open_till),
                part(""),
                part(sharedPreferences.getString("STAFF_ID", "")),
                part(et_to.getText().toString().trim()),
                part(""),
                part(""),
                part(""),
                part(""),
                part(""),
                part(et_email.getText().toString().trim()),
                part(""),
                part(""),
                part(""),
                part(items_json(description, l_desc, rate, qty, tax, added_to)),
                part("0"),
                part("0"),
                part(""),
                null);
    }

    void clear_proposal() {
        // The EditTexts under rl_proposal are emptied by clearForm. The date labels are TextViews,
        // so they are reset separately.
        clearForm(findViewById(R.id.rl_proposal));
        tv_date.setText("");
        tv_open_till.setText("");
        on_date = "";
        open_till = "";
        selected_customer = "";
        description.clear();
        l_desc.clear();
        rate.clear();
        qty.clear();
        tax.clear();
        added_to.clear();
        total_amount.clear();
        // Notifying the adapter lets the observer reset the sub-total to 0; this needs
        // adapter_lines, which inits creates.
        adapter_lines.notifyDataSetChanged();
    }

    private void clearForm(ViewGroup group) {
        // The recursion reaches EditTexts at any depth, descending only into ViewGroups that have
        // children; other views keep their content.
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearForm((ViewGroup) view);
        }
    }

    //=========================================================================================
    // proposals, estimates, invoices: options, details, e-mail, payment
    //=========================================================================================

    public void menu(final String proposalId) {
        // The options dialog is already showing when the buttons are configured. For proposals
        // Edit is hidden, and Email and Delete act on proposalId.
        dialog_options = options_dialog();
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_email = dialog_options.findViewById(R.id.btn_email);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_edit.setVisibility(View.GONE);
        btn_email.setVisibility(View.VISIBLE);
        btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                email_dialog("proposal", proposalId);
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                deletearow("proposal", proposalId);
            }
        });
    }

    Dialog options_dialog() {
        // The dialog is shown before it is returned, so callers wire its buttons on a visible
        // dialog.
        Dialog dialog = new Dialog(HmSalesActivity.this);
        dialog.setContentView(R.layout.dialog_options);
        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    public void proposal_view(String id) {
        // Every model with that ID opens a details dialog; an ID not in the loaded pages opens
        // none.
        for (Model_proposal m : model_proposals) {
            if (m.getID().equals(id)) {
                // A null kind means the proposal's details dialog has only Close.
                details("Proposal " + m.getSUBJECT(),
                        "To: " + m.getPURPOSAL_TO()
                                + "\nTotal: " + m.getPURPOSAL_TOTAL()
                                + "\nDate: " + m.getPURPOSAL_DATE()
                                + "\nOpen till: " + m.getOPEN_TILL()
                                + "\nTags: " + m.getTAGS()
                                + "\nStatus: " + m.getTitle()
                                + "\nAdded: " + m.getDATE_ADDED(), null, null);
            }
        }
    }

    public void view_estimate(final String id) {
        for (Model_estimate m : model_estimates) {
            if (m.getID().equals(id)) {
                // Passing "estimate" and the ID adds an Email button to the details dialog.
                details("Estimate " + m.getIndex(),
                        "Customer: " + m.getCUSTOMER_NAME()
                                + "\nAmount: " + m.getAMOUNT()
                                + "\nTax: " + m.getTAX_AMT()
                                + "\nDate: " + m.getESTIMATE_DATE()
                                + "\nDue: " + m.getDUE_DATE()
                                + "\nTags: " + m.getTAGS()
                                + "\nStatus: " + m.getTitle(), "estimate", id);
            }
        }
    }

    public void view_invoice(String id) {
        for (Model_invoices m : model_invoices) {
            if (m.getID().equals(id)) {
                details("Invoice " + m.getINVOICE_ID(),
                        "Customer: " + m.getCUSTOMER_NAME()
                                + "\nAmount: " + m.getAMOUNT()
                                + "\nTax: " + m.getTAX_AMT()
                                + "\nDate: " + m.getINVOICE_DATE()
                                + "\nDue: " + m.getDUE_DATE()
                                + "\nTags: " + m.getTAGS()
                                + "\nStatus: " + m.getTitle(), null, null);
            }
        }
    }

    /**
     * A details dialog; with a kind it also offers to e-mail that record.
     */
    void details(String title, String text, final String kind, final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(HmSalesActivity.this)
                .setTitle(title)
                .setMessage(text)
                .setNegativeButton("Close", null);
        if (kind != null) {
            builder.setPositiveButton("Email", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialogInterface, int i) {
                    email_dialog(kind, id);
                }
            });
        }
        builder.show();
    }

    public void edit_invoice(final String id) {
        dialog_options = options_dialog();
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_email = dialog_options.findViewById(R.id.btn_email);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        // For invoices the Edit button becomes "Record payment" and opens the payment dialog.
        btn_edit.setText("Record payment");
        btn_email.setVisibility(View.VISIBLE);
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                payment_dialog(id);
            }
        });
        btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                email_dialog("invoice", id);
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                deletearow("invoice", id);
            }
        });
    }

    /**
     * EMAIL, CC and CONTENT for a proposal, an estimate or an invoice, sent through its own
     * ApiManager call.
     */
    void email_dialog(final String kind, final String id) {
        dialog_email = new Dialog(HmSalesActivity.this);
        dialog_email.setContentView(R.layout.dialog_send_email);
        dialog_email.show();
        dialog_email.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final EditText et_email = dialog_email.findViewById(R.id.et_email);
        final EditText et_cc = dialog_email.findViewById(R.id.et_cc);
        final EditText et_content = dialog_email.findViewById(R.id.et_content);
        Button btn_send = dialog_email.findViewById(R.id.btn_send);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only check on the address is that it contains "@". The dialog stays open
                // until onApiSuccess dismisses it.
                if (!et_email.getText().toString().contains("@")) {
                    et_email.setError("Enter email");
                    return;
                }
                ApiManager apiManager = ApiManager.getInstance(HmSalesActivity.this);
                RequestBody vendor = part(sharedPreferences.getString("ID", ""));
                RequestBody cc = part(et_cc.getText().toString().trim());
                RequestBody content = part(et_content.getText().toString());
                RequestBody email = part(et_email.getText().toString().trim());
                // Each kind has its own ApiManager call and apiName; anything other than
                // "proposal" or "estimate" is sent as an invoice email.
                if (kind.equals("proposal"))
                    apiManager.sendPurosalemail(new ApiCallBack<>(HmSalesActivity.this, "sendpurposalemail", HmSalesActivity.this), vendor, part(id), cc, content, email);
                else if (kind.equals("estimate"))
                    apiManager.sendEstimateEmail(new ApiCallBack<>(HmSalesActivity.this, "sendestimateemail", HmSalesActivity.this), vendor, part(id), cc, content, email);
                else
                    apiManager.sendInvoiceEmail(new ApiCallBack<>(HmSalesActivity.this, "sendinvoiceemail", HmSalesActivity.this), vendor, part(id), cc, content, email);
            }
        });
    }

    void payment_dialog(final String id) {
        // Resetting payment_date prevents a date picked in an earlier payment dialog from being
        // reused.
        payment_date = "";
        dialog_payment = new Dialog(HmSalesActivity.this);
        dialog_payment.setContentView(R.layout.dialog_record_payment);
        dialog_payment.show();
        dialog_payment.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final EditText et_amount = dialog_payment.findViewById(R.id.et_amount);
        final TextView tv_payment_date = dialog_payment.findViewById(R.id.tv_payment_date);
        final EditText et_mode = dialog_payment.findViewById(R.id.et_mode);
        final EditText et_transaction = dialog_payment.findViewById(R.id.et_transaction);
        final EditText et_note = dialog_payment.findViewById(R.id.et_note);
        tv_payment_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date_picker(tv_payment_date, "payment");
            }
        });
        Button btn_save = dialog_payment.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount must parse as a number and a date must be picked. The
                // "invoicepayment" tag makes onApiSuccess close this dialog and reload the
                // invoices.
                if (!is_number(et_amount.getText().toString())) {
                    et_amount.setError("Enter amount");
                } else if (payment_date.equals("")) {
                    tv_payment_date.setError("select date");
                } else {
                    ApiManager apiManager = ApiManager.getInstance(HmSalesActivity.this);
                    apiManager.saveInvoicess(new ApiCallBack<>(HmSalesActivity.this, "invoicepayment", HmSalesActivity.this),
                            part(id), part(et_amount.getText().toString().trim()), part(payment_date),
                            part(sharedPreferences.getString("ID", "")), part(et_mode.getText().toString().trim()),
                            part(et_transaction.getText().toString().trim()), part(et_note.getText().toString().trim()));
                }
            }
        });
    }

    @Override
    public void onApiSuccess(ApiResponse data, String apiName) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // A missing response body is reported with the same message as a 401.
        if (data == null) {
            Toast.makeText(HmSalesActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
            return;
        }
        // The server's message is shown for every successful call before acting on apiName.
        snack("" + data.getMessage());
        if (apiName.equals("addproposal")) {
            clear_proposal();
            tabLayout.getTabAt(0).select();
        } else if (apiName.equals("invoicepayment")) {
            dialog_payment.dismiss();
            setup_4();
        } else if (dialog_email != null) {
            dialog_email.dismiss();
        }
    }

    @Override
    public void onApiError(String message, String apiName) {
        if (progressDialog != null)
            progressDialog.dismiss();
        snack("Something went wrong at server! " + message);
    }

    @Override
    public void onApiFailure(String t, String apiName) {
        if (progressDialog != null)
            progressDialog.dismiss();
        Toast.makeText(HmSalesActivity.this, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
    }

    public void change_payment(final String id, String amount) {
        dialog_change = new Dialog(HmSalesActivity.this);
        dialog_change.setContentView(R.layout.dialog_change_payment);
        dialog_change.show();
        dialog_change.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final EditText et_amount = dialog_change.findViewById(R.id.et_amount);
        et_amount.setText(amount);
        Button btn_save = dialog_change.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_number(et_amount.getText().toString())) {
                    et_amount.setError("Enter amount");
                } else {
                    dialog_change.dismiss();
                    // The dialog closes before the request. The generic updateanystatus sets
                    // PAYMENT_AMOUNT in mst_payments, and a "success" answer reloads the payments
                    // tab, 4.
                    send(service().updateanystatus(id, "" + sharedPreferences.getString("ID", ""), "mst_payments",
                            "PAYMENT_AMOUNT", et_amount.getText().toString().trim()), "success", 4);
                }
            }
        });
    }

    //=========================================================================================
    // items and item groups
    //=========================================================================================

    public void menu_group(final String id, final String name) {
        dialog_options = options_dialog();
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // Setting group_id switches save_group to an update of this group until
                // clear_item_forms resets it.
                group_id = id;
                et_group_name.setText(name);
                btn_save_group.setText("Update Group");
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                deletearow("itemgroup", id);
            }
        });
    }

    public void menu_source(final String id, final String title, final String description, final String rate,
                            final String tax1, final String tax2, final String unit, final String group) {
        dialog_options = options_dialog();
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // Setting item_id switches save_item to an update of this item.
                item_id = id;
                et_item_title.setText(title);
                et_item_description.setText(description);
                et_item_rate.setText(rate);
                et_item_tax1.setText(tax1);
                et_item_tax2.setText(tax2);
                et_item_unit.setText(unit);
                // The group arrives by name; the spinner is one ahead of group_ID.
                int position = group_NAME.indexOf(group);
                // A group name not found gives index -1, so selected_group becomes "" and the
                // spinner shows position 0, "Select". A name at index 2 selects position 3.
                selected_group = position < 0 ? "" : group_ID.get(position);
                sp_group.setSelection(position + 1);
                btn_save_item.setText("Update Item");
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                deletearow("item", id);
            }
        });
    }

    void set_group_spinner() {
        // A fresh name list with "Select" in front keeps group_NAME itself without that entry.
        ArrayList<String> names = new ArrayList<>();
        names.add("Select");
        names.addAll(group_NAME);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(HmSalesActivity.this, android.R.layout.simple_spinner_item, names);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_group.setAdapter(dataAdapter);
        // The current choice is restored after each reload; "" is not in group_ID, which gives
        // position 0.
        sp_group.setSelection(group_ID.indexOf(selected_group) + 1);
        sp_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                selected_group = position > 0 ? group_ID.get(position - 1) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Adds an item, or updates the one chosen with Edit.
     */
    public void save_item(View view) {
        String vendor_id = "" + sharedPreferences.getString("ID", "");
        // Title and rate are required; description, taxes, unit and group may be empty. item_id
        // chooses between additem and updateitem, and both reload the items tab, 5, on "success".
        if (et_item_title.getText().toString().trim().equals("")) {
            et_item_title.setError("Enter item");
        } else if (!is_number(et_item_rate.getText().toString())) {
            et_item_rate.setError("Enter rate");
        } else if (item_id.equals("")) {
            send(service().additem(vendor_id, et_item_title.getText().toString().trim(), et_item_description.getText().toString().trim(),
                    et_item_rate.getText().toString().trim(), et_item_tax1.getText().toString().trim(), et_item_tax2.getText().toString().trim(),
                    et_item_unit.getText().toString().trim(), selected_group), "success", 5);
        } else {
            send(service().updateitem(item_id, vendor_id, et_item_title.getText().toString().trim(), et_item_description.getText().toString().trim(),
                    et_item_rate.getText().toString().trim(), et_item_tax1.getText().toString().trim(), et_item_tax2.getText().toString().trim(),
                    et_item_unit.getText().toString().trim(), selected_group), "success", 5);
        }
    }

    /**
     * Adds an item group, or renames the one chosen with Edit.
     */
    public void save_group(View view) {
        String vendor_id = "" + sharedPreferences.getString("ID", "");
        // group_id chooses between adding and renaming, and both reload the groups tab, 6, on
        // "success".
        if (et_group_name.getText().toString().trim().equals("")) {
            et_group_name.setError("Enter group name");
        } else if (group_id.equals("")) {
            send(service().additemgroup(vendor_id, et_group_name.getText().toString().trim()), "success", 6);
        } else {
            send(service().updateitemgroup(group_id, vendor_id, et_group_name.getText().toString().trim()), "success", 6);
        }
    }

    public void deletearow(String kind, String id) {
        // The kind picks the tab to reload: proposal 0, invoice 3, item 5, anything else 6, so
        // "itemgroup" gives 6. This endpoint signals success with type "true", not "success".
        int tab = kind.equals("proposal") ? 0 : kind.equals("invoice") ? 3 : kind.equals("item") ? 5 : 6;
        send(service().deletearow(kind, id, "" + sharedPreferences.getString("ID", "")), "true", tab);
    }

    Service service() {
        // A new Retrofit is built on every call, with no converter, so answers come back as raw
        // ResponseBody.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        return retrofit.create(Service.class);
    }

    /**
     * Sends a form call whose answer is {type, message}. On the type the call's success carries,
     * the item and group forms are emptied and the tab is shown again, reloaded.
     */
    void send(Call<ResponseBody> call, final String success_type, final int tab) {
        progressDialog = new ProgressDialog(HmSalesActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The progress dialog closes on every outcome of the call.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // The message is shown whatever the type, so a refusal from the server is
                        // visible too.
                        snack(message);
                        if (type.equals(success_type)) {
                            // A success clears both item forms whatever the call was. If the
                            // target tab is already visible it is reloaded directly; otherwise
                            // selecting it lets the tab listener run setup.
                            clear_item_forms();
                            if (tabLayout.getSelectedTabPosition() == tab)
                                setup(tab);
                            else
                                tabLayout.getTabAt(tab).select();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmSalesActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    Toast.makeText(HmSalesActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message());
                    Toast.makeText(HmSalesActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmSalesActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void clear_item_forms() {
        // Clearing both forms, both IDs and the group choice, and restoring the button labels,
        // returns the forms to adding new records.
        clearForm(findViewById(R.id.rl_item));
        clearForm(findViewById(R.id.rl_group));
        item_id = "";
        group_id = "";
        selected_group = "";
        btn_save_item.setText("Save Item");
        btn_save_group.setText("Save Group");
    }

    public void add_estimate(View view) {
        // Returning from this form triggers onRestart, which reloads the visible tab.
        startActivity(new Intent(HmSalesActivity.this, Add_estimate.class));
    }

    public void add_invoice(View view) {
        // Returning from this form triggers onRestart, which reloads the visible tab.
        startActivity(new Intent(HmSalesActivity.this, Add_Invoice.class));
    }

    void snack(String msg) {
        Snackbar.make(base_view, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * All endpoints are relative to Utils.base_urlv1. The lists send the paging set as query
     * parameters; the forms send form fields.
     */
    public interface Service {

        /**
         * allproposals, allestimates, allinvoices, allpayments, allitems or allitemgroups.
         */
        @POST("{list}")
        Call<ResponseBody> all_list(@Path("list") String list,
                                    @Query("draw") String draw,
                                    @Query("start") String start,
                                    @Query("length") String length,
                                    @Query("search[value]") String search,
                                    @Query("search[regex]") String search_regex,
                                    @Query("order[0][column]") String order_column,
                                    @Query("order[0][dir]") String order_dir,
                                    @Query("VENDOR_ID") String VENDOR_ID,
                                    @Query("STAFF_ID") String STAFF_ID);

        /**
         * The same request as in Add_sales_document: all customers of the vendor in one call.
         */
        @POST("allcustomers")
        Call<ResponseBody> allcustomers(@Query("draw") String draw,
                                        @Query("start") String start,
                                        @Query("length") String length,
                                        @Query("search[value]") String search,
                                        @Query("search[regex]") String search_regex,
                                        @Query("order[0][column]") String order_column,
                                        @Query("order[0][dir]") String order_dir,
                                        @Query("VENDOR_ID") String VENDOR_ID,
                                        @Query("STAFF_ID") String STAFF_ID,
                                        @Query("filter_date_start") String filter_date_start,
                                        @Query("filter_date_end") String filter_date_end);

        /**
         * proposal, invoice, item or itemgroup.
         */
        @FormUrlEncoded
        @POST("deletearow/{kind}")
        Call<ResponseBody> deletearow(@Path("kind") String kind,
                                      @Field("ID") String ID,
                                      @Field("VENDOR_ID") String VENDOR_ID);

        /**
         * GROUP_ID is "" when no group is chosen.
         */
        @FormUrlEncoded
        @POST("additem")
        Call<ResponseBody> additem(@Field("VENDOR_ID") String VENDOR_ID,
                                   @Field("TITLE") String TITLE,
                                   @Field("DESCRIPTION") String DESCRIPTION,
                                   @Field("RATE") String RATE,
                                   @Field("TAX1") String TAX1,
                                   @Field("TAX2") String TAX2,
                                   @Field("UNIT") String UNIT,
                                   @Field("GROUP_ID") String GROUP_ID);

        /**
         * The same fields as additem, plus the ID of the item being changed.
         */
        @FormUrlEncoded
        @POST("updateitem")
        Call<ResponseBody> updateitem(@Field("ID") String ID,
                                      @Field("VENDOR_ID") String VENDOR_ID,
                                      @Field("TITLE") String TITLE,
                                      @Field("DESCRIPTION") String DESCRIPTION,
                                      @Field("RATE") String RATE,
                                      @Field("TAX1") String TAX1,
                                      @Field("TAX2") String TAX2,
                                      @Field("UNIT") String UNIT,
                                      @Field("GROUP_ID") String GROUP_ID);

        /**
         * A new group needs only the vendor and the name.
         */
        @FormUrlEncoded
        @POST("additemgroup")
        Call<ResponseBody> additemgroup(@Field("VENDOR_ID") String VENDOR_ID,
                                        @Field("NAME") String NAME);

        /**
         * Renames the group with the given ID.
         */
        @FormUrlEncoded
        @POST("updateitemgroup")
        Call<ResponseBody> updateitemgroup(@Field("ID") String ID,
                                           @Field("VENDOR_ID") String VENDOR_ID,
                                           @Field("NAME") String NAME);

        /**
         * A generic update: TABLE, NAME and VALUE name the table, the column and the new value for
         * the row with that ID.
         */
        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(@Field("ID") String ID,
                                           @Field("VENDOR_ID") String VENDOR_ID,
                                           @Field("TABLE") String TABLE,
                                           @Field("NAME") String NAME,
                                           @Field("VALUE") String VALUE);
    }
}
