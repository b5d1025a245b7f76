/*
 * Runs a customer management screen backed by a remote API. It offers a paged customer list, an
 * add/edit form, a panel of customer sources, a reminder form, and a bottom-sheet detail view with
 * profile, proposals, feedback and invoices. Tabs pick the visible panel, and opening the form or
 * sources tab starts the staff, source and group fetches; their replies fill static lists that the
 * spinners and adapters read. allcustomers pulls ten rows at a time by offset, sharing page_no,
 * isLoading and isLastPage with the list's scroll listener, and a page-1 reply rebuilds the
 * adapter while later pages are appended. Customer_id and source_id choose between create and
 * update calls, and row lookups return through onApiSuccess keyed by "row_data" or "customer".
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerListener;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiCallBack;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiManager;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiResponseListener;
import com.belmevio.the.digital.india.crm.bespoke.api.CustomerProposalResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.CustomerProposalResponseDatum;
import com.belmevio.the.digital.india.crm.bespoke.api.InvoiceRespnse;
import com.belmevio.the.digital.india.crm.bespoke.api.InvoiceRespnseDatum;
import com.belmevio.the.digital.india.crm.bespoke.api.util.CommonUtils;
import com.belmevio.the.digital.india.crm.bespoke.api.util.ProgressDialogUtils;
import com.belmevio.the.digital.india.crm.bespoke.api.util.ToastUtils;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.ApiResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.RowResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.MA_customer_sources.Adapter_customer_sources;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.MA_customer_sources.Model_customer_source;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.Model_adapter_customer.Adapter_customers;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.Model_adapter_customer.Model_customer;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.HmLeadsActivity;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_feeds.Model_feedback;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.HmSalesActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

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
import retrofit2.http.Query;

public class HmCustomersActivity extends AppCompatActivity implements ApiResponseListener<RowResponse> {
    /**
     * Default preferences. Callers read the value under "ID" and pass it as the vendor ID, and
     * "STAFF_ID" as the staff ID. A missing key yields the empty default string, which is then
     * sent as is.
     */
    SharedPreferences sharedPreferences;
    /**
     * Labels showing the reminder date and time the user picked; the values actually sent are kept
     * apart in on_date and on_time.
     */
    TextView tv_date, tv_time;
    TextView pick_date_from, pick_date_to;
    /**
     * tv_submit sends the reminder form; tv_submit_2 is bound to the view tv_submit_customer and
     * sends the customer add/edit form.
     */
    TextView tv_submit, tv_submit_2;
    TextView tvNoData, noData_feed,noData_invoice;
    EditText et_name;
    EditText et_remarks;
    LinearLayout ll_new, ll_viewall, ll_0;
    /**
     * Customer form inputs read by the submit handler and filled by the "row_data" reply when
     * editing. et_remarksc is the field both sent and filled as ADDRESS.
     */
    EditText et_namec, et_companyc, et_gstc, et_contactc, et_phonec, et_emailc;
    EditText et_websitec, et_cityc, et_statec, et_remarksc, et_pincodec, et_country;
    RecyclerView recycler_lead_sources, recycler_customer;
    Adapter_customers adapter_customers;
    public Adapter_viewProposalCust adapter_viewProposalCust;
    public Adapter_viewInvoiceCust adapter_viewInvoiceCust;
    MultiSpinnerSearch multiSelectSpinnerWithSearch;
    Dialog dialog_options;
    TextView cancel;
    EditText wel, et_title;
    ImageView iv_search, delete;
    /**
     * Set once the requested offset passes the server's recordsTotal, and recomputed on each list
     * reply that carries recordsTotal; while set, the scroll listener asks for no further page.
     */
    boolean isLastPage = false;
    boolean isFirst = false;
    /**
     * True from the start of allcustomers until its reply or failure arrives, so the scroll
     * listener does not start a second page request while one is in flight. Search, filter and
     * reload paths call hit without checking it.
     */
    boolean isLoading = false;
    /**
     * staff_id and staff_name are parallel lists. After a staff reply with data, index 0 holds the
     * placeholder pair "" and "Select", and spinner position i maps straight to staff_id at i.
     */
    public static ArrayList<String> staff_id = new ArrayList<>();
    public static ArrayList<String> staff_name = new ArrayList<>();
    public static ArrayList<Model_customer_source> model_leads_sources = new ArrayList<>();
    /**
     * The same list object is handed to Adapter_customers, and allcustomers clears and fills it in
     * place. That is why a later page needs only notifyDataSetChanged and not a new adapter.
     */
    public static ArrayList<Model_customer> model_customer = new ArrayList<>();
    /**
     * IDs of the ticked customer groups as strings. The multi-select listener rebuilds it on every
     * change, and add and update send it as one GROUP[] field per element.
     */
    public static ArrayList<String> customer_group = new ArrayList<>();
    public static ArrayList<String> rowvalue = new ArrayList<>();
    /**
     * Read when the delete icon is pressed. Its toString with the brackets stripped becomes the ID
     * list sent to deleteMuliCustomer, so a list holding "12" and "15" is sent as "12, 15", with
     * the space kept.
     */
    public static ArrayList<String> clickList = new ArrayList<>();
    LinearLayout ll_4, base_view, ll_customer;
    ProgressDialog progressDialog;
    TabLayout tabLayout;
    TabItem tab_name;
    int scrolling_page = 0;
    /**
     * PAGE_SIZE is the minimum row count before scroll paging starts, and also the request length
     * and offset multiplier in allcustomers.
     */
    int PAGE_SIZE = 10;
    /**
     * Row offset of the page just requested. allcustomers writes it before the request and the
     * reply reads it back to decide isLastPage.
     */
    int startIndex = 0;
    Button btn_sources, btn_add_proposal;
    /**
     * Picker entries for customer groups, one per group in the last customergroups reply, each
     * built unticked. The list object is final, so it is cleared and refilled rather than
     * replaced.
     */
    final List<KeyPairBoolData> listArray1 = new ArrayList<>();
    /**
     * Group count from the last customergroups reply with data. set_spinner passes it as the
     * picker's selection limit, so every group can be ticked at once.
     */
    int size = 0;
    /**
     * Reminder values as sent: date as year-month-day and time as hour:minute:00, neither
     * zero-padded. Empty means not yet picked, and the reminder submit refuses to send in that
     * case.
     */
    String on_date = "", on_time = "";
    /**
     * Starting values for the date and time pickers, refreshed to the current moment each time a
     * picker opens.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    public static JSONArray arr_customers;
    LinearLayout ll_add_source;
    ImageView img_sort;
    Dialog dialog_sort;
    CardView filter;
    /**
     * Customer_id empty means the form creates a customer; menu's edit option sets it and cancel
     * clears it. date_from and date_to are year-month-day strings sent as filter_date_start and
     * filter_date_end. source and assigned_to hold the IDs picked in the source and staff
     * spinners.
     */
    String source = "", search = "", Customer_id = "", valueCustomer = "", assigned_to = "", date_from = "", date_to = "";
    /**
     * Empty makes submit_lead_sources add a new source; otherwise it edits the source with this
     * ID. menu_source sets it and only add_source_btn clears it.
     */
    String source_id = "", source_title = "";
    /**
     * Parallel like staff_id, with "" and "Select" at index 0. model_leads_sources has no
     * placeholder, so its entry i matches index i + 1 here.
     */
    public static ArrayList<String> sourc_id = new ArrayList<>();
    public static ArrayList<String> sourc_name = new ArrayList<>();
    /**
     * Page 1 is the first ten rows. Loads and reloads set it to 1, and scrolling increments it.
     */
    private int page_no = 0;
    Context context;
    /**
     * view_id is the customer opened in the bottom sheet; reminder_customer_id is the customer the
     * reminder form will be saved for.
     */
    String view_id = "", reminder_customer_id = "";
    BottomSheetDialog bottomSheetDialog;
    RecyclerView rvfeed, rvInvoice, rvCustomInformation, rvProposalData;
    LinearLayout llProposal, llfeed, llInvoice;
    LinearLayout llfeed_data, llProfileData, llInvoice_data, llProposalData;
    LinearLayout llProfile;
    TextView tvName, tvCompany, tvEmail, tvPhone, tvVat, tvAssigned, tvWebsite, tvAddress, tvCity, tvState, tvZipcode, tvContact;
    TextView tvDescription, tvPosition, tvSource, tvStatus, tvTags;
    View viewfeed, viewProfile, viewProposal, viewInvoice;
    /**
     * Feedback rows for the customer open in the bottom sheet. Each feedback reply clears it
     * before refilling.
     */
    public static ArrayList<Model_feedback> model_feedbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_customers);

        context = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // inits must run before onClicks, because onClicks attaches listeners to the views that
        // inits looks up; in the other order those fields would still be null.
        inits();
        onClicks();

        // The first load is page 1, offset 0. Only a page "1" reply clears model_customer.
        page_no = 1;
        isFirst = false;
        hit();
    }

    /**
     * Reloads the list using the current page_no, search text and date range. Vendor and staff IDs
     * come from preferences on each call, so a changed preference applies to the next load.
     */
    void hit() {
        allcustomers("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""), "" + date_from, "" + date_to);
    }


    /**
     * Shows a fixed toast only; nothing is opened here.
     */
    public void view(View view) {
        Toast.makeText(this, "Selected file will open on this event", Toast.LENGTH_LONG).show();
    }

    public void goback(View view) {
        onBackPressed();
    }

    private void onClicks() {
        // Checks run in the order name, date, time. The first missing value shows a snackbar,
        // marks its field with an error, and stops the submit, so nothing is sent.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is read from the view with ID et_name1, looked up here, not from the
                // et_name field bound in inits. The remarks, by contrast, come from the et_remarks
                // field.
                EditText et_name = findViewById(R.id.et_name1);

                if (et_name.getText().toString().equals("")) {
                    snack("Enter valid name");
                    et_name.setError("Enter valid name");
                } else if (on_date.equals("")) {
                    snack("Enter valid date");
                    tv_date.setError("select valid date");
                } else if (on_time.equals("")) {
                    snack("Enter valid time");
                    tv_time.setError("select valid time");
                } else {
                    // reminder_customer_id holds the customer ID captured by add(). It is sent as CUSTOMER_ID.
                    addcustomerreminder("" + reminder_customer_id, "" + sharedPreferences.getString("ID", ""),
                            "" + et_name.getText().toString(), "" + et_remarks.getText().toString(), "" + on_date, "" + on_time);
                }
            }
        });

        // Filtering needs both bounds. With both set, the list reloads from page 1 with the range,
        // and later reloads through hit keep using it.
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (date_from.equals("")) {
                    Toast.makeText(HmCustomersActivity.this, "Choose date from", Toast.LENGTH_SHORT).show();
                } else if (date_to.equals("")) {
                    Toast.makeText(HmCustomersActivity.this, "Choose date to", Toast.LENGTH_SHORT).show();
                } else {
                    page_no = 1;
                    isFirst = false;
                    hit();
                }
            }
        });

        //SELECT DATE FROM
        pick_date_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                // Get Current Date
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(HmCustomersActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the + 1. monthOfYear 2 and
                        // dayOfMonth 5 show as 5-3-<year> on screen and are stored as <year>-3-5,
                        // with no zero padding in either.
                        pick_date_from.setText((dayOfMonth) + "-" + (monthOfYear + 1) + "-" + year);
                        date_from = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        Log.d("resp_date", "onDateSet: " + date_from);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        pick_date_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                // Get Current Date
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(HmCustomersActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Same format as the from picker: day-month-year on screen, unpadded
                        // year-month-day in date_to. The two bounds are not compared with each
                        // other here.
                        pick_date_to.setText((dayOfMonth) + "-" + (monthOfYear + 1) + "-" + year);
                        date_to = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        Log.d("resp_date", "onDateSet: " + date_to);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a box holding only spaces counts as an empty search and brings back
                // the unfiltered list. The date range currently set still applies to this reload.
                search = wel.getText().toString().trim();
                page_no = 1;
                isFirst = false;
                hit();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the list panel and reloads from page 1. The search text and date
                // range stay as they are. An edit is cancelled: the form adds again.
                setup_1();
                Customer_id = "";
                tabLayout.getTabAt(1).setText("Add");
                page_no = 1;
                isFirst = false;
                hit();
            }
        });
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_sorting();
            }
        });
        tv_submit_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Name, company and phone are required, checked in that order; the first empty one
                // gets an error mark and nothing is sent. Every other field may be empty and is
                // then sent as an empty string.
                if (et_namec.getText().toString().equals("")) {
                    et_namec.setError("Please Enter valid name");
                } else if (et_companyc.getText().toString().equals("")) {
                    et_companyc.setError("Please Enter valid company");
                } else if (et_phonec.getText().toString().equals("")) {
                    et_phonec.setError("Please Enter valid phone");
                } else {
                    // Customer_id picks the call: empty creates a customer, non-empty updates that
                    // row. Both calls send et_remarksc as ADDRESS, the constant "1" as COUNTRY,
                    // and the shared customer_group list as the groups.
                    if (Customer_id.equals("")) {
                        addcustomer("" + sharedPreferences.getString("ID", ""),
                                "" + et_namec.getText().toString(), "" + et_companyc.getText().toString(),
                                "" + et_gstc.getText().toString(), "" + et_contactc.getText().toString(), "" + et_phonec.getText().toString(), "" + et_emailc.getText().toString(),
                                "" + et_websitec.getText().toString(), "" + et_remarksc.getText().toString(), "" + et_cityc.getText().toString(), "" + et_statec.getText().toString(),
                                "" + et_pincodec.getText().toString(), "1", customer_group, "" + assigned_to, "" + source);
                    } else {
                        updatecustomer("" + Customer_id, "" + sharedPreferences.getString("ID", ""),
                                "" + et_namec.getText().toString(), "" + et_companyc.getText().toString(),
                                "" + et_gstc.getText().toString(), "" + et_contactc.getText().toString(), "" + et_phonec.getText().toString(), "" + et_emailc.getText().toString(),
                                "" + et_websitec.getText().toString(), "" + et_remarksc.getText().toString(), "" + et_cityc.getText().toString(), "" + et_statec.getText().toString(),
                                "" + et_pincodec.getText().toString(), "1", customer_group, "" + assigned_to, "" + source);
                    }
                }
            }
        });
    }

    /**
     * Opens the sort dialog, whose only wired button dismisses it; nothing here changes the list
     * order.
     */
    public void show_sorting() {
        dialog_sort = new Dialog(this);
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


    private void inits() {
        et_name = findViewById(R.id.et_name);
        et_remarks = findViewById(R.id.et_remarks);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        tv_submit = findViewById(R.id.tv_submit);
        btn_sources = findViewById(R.id.btn_sources);
        recycler_lead_sources = findViewById(R.id.recycler_lead_sources);
        et_title = findViewById(R.id.et_title);
        ll_4 = findViewById(R.id.ll_4);
        wel = findViewById(R.id.wel);
        iv_search = findViewById(R.id.iv_search);
        delete = findViewById(R.id.delete);
        tab_name = findViewById(R.id.tab_name);
        img_sort = findViewById(R.id.img_sort);
        filter = findViewById(R.id.filter);
        pick_date_from = findViewById(R.id.pick_date_from);
        pick_date_to = findViewById(R.id.pick_date_to);
        ll_add_source = findViewById(R.id.ll_add_source);
        et_namec = findViewById(R.id.et_namec);

        et_companyc = findViewById(R.id.et_companyc);

        et_gstc = findViewById(R.id.et_gstc);

        et_contactc = findViewById(R.id.et_contactc);
        et_phonec = findViewById(R.id.et_phonec);
        et_emailc = findViewById(R.id.et_emailc);

        et_websitec = findViewById(R.id.et_websitec);
        et_remarksc = findViewById(R.id.et_remarksc);
        et_pincodec = findViewById(R.id.et_pincodec);
        et_statec = findViewById(R.id.et_statec);
        et_cityc = findViewById(R.id.et_cityc);
        et_country = findViewById(R.id.et_country);

        tv_submit_2 = findViewById(R.id.tv_submit_customer);

        cancel = findViewById(R.id.cancel);
        base_view = findViewById(R.id.base_view);
        recycler_customer = findViewById(R.id.recycler_customer);

        tabLayout = findViewById(R.id.tabs);

        ll_new = findViewById(R.id.ll_new);
        ll_viewall = findViewById(R.id.ll_viewall);
        ll_0 = findViewById(R.id.ll_0);

        // Selection and reselection run the same position mapping, so tapping the current tab
        // again repeats its setup and any fetches that setup starts. Positions 3 and 4 go to
        // setup_4 and setup_5, which change no view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    setup_1();

                } else if (tab.getPosition() == 1) {
                    setup_2();

                } else if (tab.getPosition() == 2) {
                    setup_3();

                } else if (tab.getPosition() == 3) {
                    setup_4();

                } else if (tab.getPosition() == 4) {
                    setup_5();

                } else if (tab.getPosition() == 5) {
                    hide_panels();

                } else {
                    hide_panels();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    setup_1();

                } else if (tab.getPosition() == 1) {
                    setup_2();

                } else if (tab.getPosition() == 2) {
                    setup_3();

                } else if (tab.getPosition() == 3) {
                    setup_4();

                } else if (tab.getPosition() == 4) {
                    setup_5();

                } else if (tab.getPosition() == 5) {
                    hide_panels();

                } else {
                    hide_panels();
                }
            }
        });
    }

    /**
     * Tab panels: 0 is the list, 1 the add/edit form, 2 the sources. Positions 5 and above fall
     * back to hide_panels, which hides every panel.
     */
    private void setup_1() {
        ll_viewall.setVisibility(View.VISIBLE);
        ll_new.setVisibility(View.GONE);
        ll_add_source.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
    }

    private void setup_2() {
        ll_viewall.setVisibility(View.GONE);
        ll_add_source.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_new.setVisibility(View.VISIBLE);
        // Three independent requests fill the staff spinner, the source spinner and the group
        // picker. Their replies can arrive in any order, and each one rebuilds only its own
        // control.
        vendor_staff(sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""));
        customersource(sharedPreferences.getString("ID", ""));
        customergroups("" + sharedPreferences.getString("ID", ""));
    }

    private void setup_3() {
        // The source fetch starts before the panel is shown. The list itself fills only when that
        // reply reaches setup_leads_sources.
        customersource("" + sharedPreferences.getString("ID", ""));
        ll_4.setVisibility(View.VISIBLE);
        btn_sources.setVisibility(View.VISIBLE);
        ll_add_source.setVisibility(View.GONE);
        ll_viewall.setVisibility(View.GONE);
        ll_new.setVisibility(View.GONE);
    }

    private void setup_4() {
    }

    private void setup_5() {
    }

    private void hide_panels() {
        // Hides the list, the customer form and both source panels. The reminder form ll_0 is not
        // touched, which lets add show it alone right after this call.
        ll_viewall.setVisibility(View.GONE);
        ll_add_source.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_new.setVisibility(View.GONE);
    }

    void snack(String message) {
        Snackbar.make(base_view, message, Snackbar.LENGTH_LONG).show();
    }

    public void allcustomers(final String page, final String vendor_id, final String search, final String STAFF_ID, final String filter_date_start, final String filter_date_end) {
        // Set before anything else, so a scroll during this request sees a load in progress and
        // does not ask again.
        isLoading = true;

        if (page.equals("1")) {
            isFirst = true;
        } else {
            isFirst = false;
        }
        // Every page shows the loading snackbar (no caller asks for page "0").
        if (!page.equals("0")) {
            Snackbar.make(base_view, "Loading More.. Please Wait", Snackbar.LENGTH_LONG).show();
        }
        // Built without a converter, so the reply arrives as a raw ResponseBody and is parsed by
        // hand with org.json. The other Retrofit calls in this class build their client the same
        // way.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        // Server paging works by row offset, not by page number: offset = (page - 1) × PAGE_SIZE,
        // and PAGE_SIZE (10) rows are always requested. Page 1 starts at row 0 and page 3 at row
        // 20. Integer.parseInt throws on a non-numeric page before any request goes out, so
        // callers must pass digits only.
        startIndex = (Integer.parseInt(page) - 1) * PAGE_SIZE;
        Log.d("resp_res", "allcustomers: " + startIndex);
        Log.d("resp_page ", "allcustomers: " + page);
        Log.d("resp_id", "allcustomers: " + vendor_id);
        // draw is fixed at "1", search regex at "false", and the order column and direction are
        // left empty. Only the offset, length, search text, vendor and staff IDs and date bounds
        // change between calls.
        Call<ResponseBody> call = service.allcustomers("1", "" + startIndex, "" + PAGE_SIZE, "" + search, "false", "",
                "", "" + vendor_id, "" + STAFF_ID, filter_date_start, filter_date_end);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Cleared on every reply, whatever its status, so an error or a parse failure
                // below does not block later scroll loads.
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        Log.d("resp", "" + obj);
                        // The error flag is compared as the string "true". optString returns ""
                        // for a missing key, so a reply without the flag is treated as success.
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (error.equals("true")) {
                            snack("" + error_message);
                        } else {
                            if (obj.has("recordsTotal")) {
                                // Only a page "1" reply empties the shared list and its JSON
                                // rows. Any later page appends its rows to what is already there.
                                if (page.equals("1")) {
                                    model_customer.clear();
                                    arr_customers = new JSONArray();
                                }
                                // The last-page test compares the offset just requested with the
                                // server's total. With recordsTotal 25, page 3 (offset 20) leaves
                                // more to load. Page 4 (offset 30) sets isLastPage, and the scroll
                                // listener then stops asking. An offset equal to the total, such
                                // as 30 of 30, still counts as not last.
                                if (startIndex > (obj.optInt("recordsTotal"))) {
                                    isLastPage = true;
                                } else {
                                    isLastPage = false;
                                }
                            }

                            // If "data" is absent, the list keeps its previous rows and is still
                            // rebound. A later page is added to the adapter shown.
                            if (obj.has("data")) {
                                // Each row's JSON is appended to arr_customers, so that element i
                                // is the row of model_customer at i, as Adapter_customers reads it.
                                JSONArray data = obj.optJSONArray("data");
                                // On page 1, an empty array leaves the list empty, because the
                                // clear above has already run when recordsTotal was present. On a
                                // later page it simply adds no rows.
                                if (data.length() > 0) {
                                    Log.d("resp", "" + data);
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject_customer = data.optJSONObject(i);
                                        Model_customer model_customers = new Model_customer();
                                        // Missing keys read as empty strings through optString, or
                                        // as 0 for index through optInt, so a partial row still
                                        // becomes a model instead of failing.
                                        model_customers.setID(jsonObject_customer.optString("ID"));
                                        model_customers.setIndex(jsonObject_customer.optInt("index"));
                                        model_customers.setNAME(jsonObject_customer.optString("NAME"));
                                        model_customers.setCOMPANY(jsonObject_customer.optString("COMPANY"));
                                        model_customers.setCONTACT_NUMBER(jsonObject_customer.optString("CONTACT_NUMBER"));
                                        model_customers.setEMAIL(jsonObject_customer.optString("EMAIL"));
                                        model_customers.setPHONE(jsonObject_customer.optString("PHONE"));
                                        model_customers.setACTIVE(jsonObject_customer.optString("ACTIVE"));
                                        model_customers.setGROUPS_NAME(jsonObject_customer.optString("GROUPS_NAME"));
                                        model_customers.setDATE_ADDED(jsonObject_customer.optString("DATE_ADDED"));
                                        model_customers.setVAT_NUMBER(jsonObject_customer.optString("VAT_NUMBER"));
                                        model_customers.setFOLLOW_UP(jsonObject_customer.optString("FOLLOW_UP"));
                                        model_customer.add(model_customers);
                                        arr_customers.put(jsonObject_customer);
                                    }
                                } else {
                                    // Worked case: with recordsTotal 20, page 3 at offset 20 is
                                    // not last, since 20 is not greater than 20. The server may
                                    // then return no rows, so this snackbar appears over the 20
                                    // rows already shown. The next scroll asks page 4 at offset
                                    // 30, which sets isLastPage.
                                    snack("No Customers");
                                }
                            }
                            // A page-1 reply, or any reply before the first adapter exists,
                            // rebuilds the adapter and the scroll listener through setup_customer.
                            // Any other page only notifies the existing adapter of the rows
                            // appended above.
                            if (!page.equals("1") && adapter_customers != null) {
                                adapter_customers.notifyDataSetChanged();
                            } else {
                                setup_customer();
                            }
                        }
                    } catch (Exception e) {
                        // Any parse error, such as a body that is not JSON, ends here with the
                        // exception text in a toast. Rows parsed before the failing one stay in
                        // the list.
                        e.printStackTrace();
                        Log.d("e", "" + e);
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 404) {
                    // A 404 gets its own message. Every other non-2xx status shows the HTTP reason
                    // phrase in a generic toast.
                    Toast.makeText(getApplicationContext(), "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The next scroll may load again, and it asks for the failed page.
                isLoading = false;
                page_no = Integer.parseInt(page) - 1;
                Toast.makeText(getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the ACTIVE column of one mst_customers row to VALUE through the generic status
     * endpoint; update calls it with the vendor ID from preferences.
     */
    public void updateanystatus(final String ID, final String VENDOR_ID, final String VALUE) {
        Log.i("result VALUE", "" + VALUE);
        Log.i("result ID", "" + ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        // Stored in the shared progressDialog field, replacing any dialog it held, so it is this
        // call's reply or failure that dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.updateanystatus("" + ID, "" + VENDOR_ID, "mst_customers",
                "ACTIVE", "" + VALUE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // Success here is type "success"; deletearow, addcustomerreminder and the
                        // message calls test for "true" instead.
                        if (type.equals("success")) {
                            snack(message);
                            progressDialog.dismiss();
                            // The reload starts at page 1 and passes empty date bounds. The search
                            // text is kept, but any date filter is left out of this reload.
                            page_no = 1;
                            isFirst = false;
                            allcustomers("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + search,
                                    "" + sharedPreferences.getString("STAFF_ID", ""), "", "");
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the vendor's customer groups and rebuilds the multi-select picker from them.
     */
    public void customergroups(final String VENDOR_ID) {
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.customergroups("" + VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        if (type.equals("success")) {
                            // Dismissed as soon as the type is "success", before the groups are
                            // parsed.
                            progressDialog.dismiss();
                            JSONArray arr_groups = obj.optJSONArray("data");
                            if (arr_groups.length() > 0) {
                                size = arr_groups.length();
                                Log.d("resp size", "" + size);
                                // The picker offers this answer's groups, none ticked yet.
                                listArray1.clear();
                                customer_group.clear();
                                for (int i = 0; i < arr_groups.length(); i++) {
                                    JSONObject jsonObject_group = arr_groups.optJSONObject(i);

                                    final KeyPairBoolData h = new KeyPairBoolData();
                                    // KeyPairBoolData keys are long, so each group ID must parse
                                    // as a number. set_spinner turns the key back into a string,
                                    // so an ID "7" is stored as 7L and sent again as "7".
                                    h.setId(Long.parseLong(jsonObject_group.getString("ID")));
                                    h.setName(String.valueOf(jsonObject_group.get("NAME")));
                                    h.setSelected(false);
                                    listArray1.add(h);
                                }
                                Log.d("resp_list", "onResponse: " + listArray1);
                                set_spinner();
                            } else {
                                ((LinearLayout) findViewById(R.id.ll_spinner)).setVisibility(View.GONE);
                            }
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Posts the form as a new customer. GROUP is sent as one GROUP[] field per ticked group ID.
     */
    public void addcustomer(final String VENDOR_ID, final String NAME, final String COMPANY,
                            final String VAT_NUMBER, final String CONTACT_NUMBER, final String PHONE,
                            final String EMAIL, final String WEBSITE, final String ADDRESS, final String CITY, final String STATE, final String ZIPCODE, final String COUNTRY,
                            final ArrayList<String> GROUP, final String ASSIGNED_STAFF_ID, final String SOURCE) {
        Log.d("resp VENDOR_ID", "logincall, " + VENDOR_ID);
        Log.d("resp NAME", "logincall, " + NAME);
        Log.d("resp COMPANY", "logincall, " + COMPANY);
        Log.d("resp VAT_NUMBER", "logincall, " + VAT_NUMBER);
        Log.d("resp CONTACT_NUMBER", "logincall, " + CONTACT_NUMBER);

        Log.d("resp PHONE", "logincall, " + PHONE);
        Log.d("resp EMAIL", "logincall, " + EMAIL);
        Log.d("resp WEBSITE", "logincall, " + WEBSITE);
        Log.d("resp ADDRESS", "logincall, " + ADDRESS);
        Log.d("resp CITY", "logincall, " + CITY);
        Log.d("resp STATE", "logincall, " + STATE);
        Log.d("resp ZIPCODE", "logincall, " + ZIPCODE);
        Log.d("resp COUNTRY", "logincall, " + COUNTRY);
        Log.d("resp GROUP", "logincall, " + GROUP);

        // Not cancelable, so the user cannot dismiss it; it stays up until the reply or failure
        // handler closes it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.addcustomer(VENDOR_ID, NAME, COMPANY, VAT_NUMBER, CONTACT_NUMBER,
                PHONE, EMAIL, WEBSITE, ADDRESS, CITY, STATE, ZIPCODE, COUNTRY, GROUP, ASSIGNED_STAFF_ID, SOURCE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {
                        String result = response.body().string();
                        Log.i("resp", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        String message = obj.optString("message");
                        String type = obj.optString("type");
                        // An error flag of "true" takes priority. Otherwise only type "success"
                        // counts, and any other type just shows the server's message.
                        if (error.equals("true")) {
                            snack("" + error_message);
                        } else if (type.equals("success")) {
                            snack("" + message);
                            // On success the screen is relaunched and this instance is finished,
                            // which resets every form field. Static lists such as model_customer
                            // carry over to the new instance within the same process, so the
                            // ticked groups are cleared here.
                            customer_group.clear();
                            startActivity(new Intent(HmCustomersActivity.this, HmCustomersActivity.class));
                            finish();
                        } else {
                            snack("" + message);
                        }

                    } catch (Exception e) {
                        // A body that is not JSON is only logged here. The dialog was already
                        // closed at the top of this branch, so the user sees no message.
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 404) {
                    progressDialog.dismiss();
                    snack("Something  went wrong at server! Please try again later." );
                } else {
                    progressDialog.dismiss();
                    snack("An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack("Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads the vendor's staff and rebuilds the assigned-staff spinner. It uses the Service
     * interface declared in HmLeadsActivity, not the one at the end of this class.
     */
    public void vendor_staff(final String VENDOR_ID, final String STAFF_ID) {
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        HmLeadsActivity.Service service = retrofit.create(HmLeadsActivity.Service.class);
        Call<ResponseBody> call = service.vendor_staff("" + VENDOR_ID, STAFF_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Both lists are emptied before the type is checked. A non-success reply
                        // therefore leaves them empty and does not rebuild the spinner.
                        staff_id.clear();
                        staff_name.clear();
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        if (type.equals("success")) {
                            progressDialog.dismiss();
                            if (obj.has("data")) {
                                // The placeholder keeps spinner positions aligned with staff_id:
                                // position 0 is "Select", and position i + 1 is the i-th staff
                                // member in the reply.
                                staff_id.add("");
                                staff_name.add("Select");
                                JSONObject data = obj.optJSONObject("data");
                                JSONArray arr_staffs = data.optJSONArray("staffs");
                                if (arr_staffs.length() > 0) {
                                    for (int i = 0; i < arr_staffs.length(); i++) {
                                        JSONObject jsonObject_staff = arr_staffs.optJSONObject(i);
                                        staff_id.add(jsonObject_staff.getString("ID"));
                                        staff_name.add(jsonObject_staff.getString("NAME"));
                                    }
                                } else {
                                    progressDialog.dismiss();
                                }
                                // Runs even when the staff array is empty, leaving a spinner with
                                // only "Select".
                                set_assigned();
                            }
                        } else {
                            snack(obj.optString("message"));
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request and reply handling as addcustomer, with the ID of the row being edited sent
     * first.
     */
    public void updatecustomer(final String ID, final String VENDOR_ID, final String NAME, final String COMPANY,
                               final String VAT_NUMBER, final String CONTACT_NUMBER, final String PHONE,
                               final String EMAIL, final String WEBSITE, final String ADDRESS, final String CITY, final String STATE, final String ZIPCODE, final String COUNTRY,
                               final ArrayList<String> GROUP, final String ASSIGNED_STAFF_ID, final String SOURCE) {
        Log.d("resp VENDOR_ID", "logincall, " + VENDOR_ID);
        Log.d("resp NAME", "logincall, " + NAME);
        Log.d("resp COMPANY", "logincall, " + COMPANY);
        Log.d("resp VAT_NUMBER", "logincall, " + VAT_NUMBER);
        Log.d("resp CONTACT_NUMBER", "logincall, " + CONTACT_NUMBER);

        Log.d("resp PHONE", "logincall, " + PHONE);
        Log.d("resp EMAIL", "logincall, " + EMAIL);
        Log.d("resp WEBSITE", "logincall, " + WEBSITE);
        Log.d("resp ADDRESS", "logincall, " + ADDRESS);
        Log.d("resp CITY", "logincall, " + CITY);
        Log.d("resp STATE", "logincall, " + STATE);
        Log.d("resp ZIPCODE", "logincall, " + ZIPCODE);
        Log.d("resp COUNTRY", "logincall, " + COUNTRY);
        Log.d("resp GROUP", "logincall, " + GROUP);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.updatecustomer(ID, VENDOR_ID, NAME, COMPANY, VAT_NUMBER, CONTACT_NUMBER,
                PHONE, EMAIL, WEBSITE, ADDRESS, CITY, STATE, ZIPCODE, COUNTRY, GROUP, ASSIGNED_STAFF_ID, SOURCE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {
                        String result = response.body().string();
                        Log.i("resp", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        String message = obj.optString("message");
                        String type = obj.optString("type");
                        if (error.equals("true")) {
                            snack("" + error_message);
                        } else if (type.equals("success")) {
                            // Same relaunch as after an add. Here the snackbar is posted after
                            // finish() has been requested, onto this finishing instance's view.
                            customer_group.clear();
                            startActivity(new Intent(HmCustomersActivity.this, HmCustomersActivity.class));
                            finish();
                            snack("" + message);
                        } else {
                            snack("" + message);
                        }
                    } catch (Exception e) {
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else if (response.code() == 404) {
                    progressDialog.dismiss();
                    snack("Something  went wrong at server! Please try again later.");
                } else {
                    progressDialog.dismiss();
                    snack("An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack("Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Deletes one customer row; the table is named in the endpoint path, deletearow/customer.
     */
    public void deletearow(final String ID, final String VENDOR_ID) {
        Log.i("result ID", "" + ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.deletearow(ID, VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // This endpoint signals success with type "true", not "success". The
                        // reload through hit keeps the search text and date range.
                        if (type.equals("true")) {
                            snack(message);
                            progressDialog.dismiss();
                            page_no = 1;
                            isFirst = false;
                            hit();
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setup_customer() {
        // A one-column grid lays out as a plain vertical list. The manager is kept in a final
        // local so the scroll listener can read its positions.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_customer.setLayoutManager(mGridLayoutManager);
        // A new adapter is built over the static model_customer on every first-page reply; later
        // pages are added to it by allcustomers.
        adapter_customers = new Adapter_customers(this, model_customer, new ItemClickListner() {
            @Override
            public void onClick(final Model_customer model, int position, boolean checked) {
                // Each item callback replaces the delete icon's listener, so the icon does nothing
                // until some item has reported a click. When pressed, it sends whatever IDs
                // clickList holds at that moment; the model passed to this callback is not used.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        valueCustomer = "" + clickList.toString().replace("[", "")
                                .replace("]", "");
                        deleteMuliCustomer("" + sharedPreferences.getString("ID", ""),
                                valueCustomer);
                        Log.e("TAG", "onClick: "+ clickList);

                    }
                });
            }
        });
        recycler_customer.setAdapter(adapter_customers);
        // setup_customer runs on every page-1 reply, so old listeners are dropped first; otherwise
        // one scroll would fire one page request per listener left attached.
        recycler_customer.clearOnScrollListeners();
        recycler_customer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = mGridLayoutManager.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Worked case: 10 rows with 5 visible from position 5 gives 5 + 5 >= 10, so
                    // page_no goes to 2 and offset 10 is requested. A list shorter than PAGE_SIZE,
                    // for example 7 rows, never asks for more. The check runs on scroll state
                    // changes, not on every scrolled pixel.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        if (!Utils.isNetworkConnected(getApplicationContext())) {
                            // Without a connection, page_no is left unchanged, so the same page is
                            // asked on the next scroll once online.
                            Toast.makeText(HmCustomersActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                        } else {
                            page_no++;
                            isFirst = false;
                            hit();
                            Log.d("Scroll", "onScrollStateChanged: " + page_no);
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds the source spinner in the customer form to sourc_name and preselects the entry whose
     * ID equals source.
     */
    void set_lead_source() {
        Log.d("resp source", "status: " + source);
        final Spinner single_source = findViewById(R.id.sp_source);
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sourc_name);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        single_source.setAdapter(dataAdapter1);

        if (!source.equals("")) {

            // The loop does not stop at a match, so with duplicate IDs the last one wins. No match
            // leaves the adapter's default position 0, "Select".
            for (int j = 0; j < sourc_id.size(); j++) {
                if (sourc_id.get(j).equals(source)) {
                    single_source.setSelection(j);
                    Log.e("TAGVselectedPosition", "onBindViewHolder: " + j);
                }
            }
        }
        single_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // Choosing "Select" leaves source unchanged, so a source picked earlier is still
                // sent. position indexes sourc_id directly because both lists share the
                // placeholder at 0.
                if (!single_source.getSelectedItem().equals("Select")) {
                    source = "" + sourc_id.get(position);
                    Log.v("resp Item", "" + single_source.getSelectedItem());
                }
                Log.v("resp Item", "" + single_source.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.v("NothingSelected Item", "" + single_source.getSelectedItem());
            }
        });
    }

    /**
     * Deletes several customers in one request through the ApiManager singleton. IDS is the
     * comma-separated string built from clickList.
     */
    public void deleteMuliCustomer(String vendor_id, String IDS) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.show();
        ApiManager apiManager = ApiManager.getInstance(this);
        ApiCallBack<ApiResponse> call = new ApiCallBack<>(new ApiResponseListener<ApiResponse>() {

            @Override
            public void onApiSuccess(ApiResponse response, String apiName) {
                // Any non-null reply counts as success. Its message is shown, and the list reloads
                // from page 1 with the current search and date range.
                if (response != null) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                    page_no = 1;
                    allcustomers("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + search,
                            "" + sharedPreferences.getString("STAFF_ID", ""), "" + date_from, "" + date_to);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onApiError(String responses, String apiName) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + responses, Toast.LENGTH_SHORT).show();
            }

            // A transport failure only closes the dialog; no message is shown.
            @Override
            public void onApiFailure(String failureMessage, String apiName) {

                progressDialog.dismiss();
            }
        }, "save_invoice", this);
        // Both values are wrapped as RequestBody parts because that is what
        // ApiManager.deleteMultiCsut takes.
        RequestBody vendorId = RequestBody.create(MediaType.parse("text"), vendor_id);
        RequestBody ids = RequestBody.create(MediaType.parse("text"), IDS);
        apiManager.deleteMultiCsut(call, vendorId, ids);
    }

    public void deletearow_customersource(final String ID, final String VENDOR_ID) {
        Log.i("result ID", "" + ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        // Deletes one source; the table is named in the path, deletearow/customersource.
        Call<ResponseBody> call = service.deletearow_customersource(ID, VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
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
                            page_no = 1;
                            isFirst = false;
                            // On success the sources are fetched again, so the removed entry
                            // disappears from both the list and the form spinner.
                            customersource(sharedPreferences.getString("ID", ""));
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads customer sources into sourc_id and sourc_name for the form spinner, and into
     * model_leads_sources for the sources list. Unlike most calls here, it shows no progress
     * dialog.
     */
    public void customersource(final String VENDOR_ID) {
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.customersource("" + VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // All three lists are cleared before the type is checked. A non-success
                        // reply therefore leaves them empty without redrawing the spinner or the
                        // list.
                        sourc_id.clear();
                        sourc_name.clear();
                        model_leads_sources.clear();
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        if (obj.optString("type").equals("success")) {
                            if (obj.has("data")) {
                                sourc_id.add("");
                                sourc_name.add("Select");
                                JSONObject data = obj.getJSONObject("data");
                                JSONArray arr_sources = data.optJSONArray("sources");
                                if (arr_sources.length() > 0) {
                                    Log.d("resp", "" + arr_sources);
                                    for (int i = 0; i < arr_sources.length(); i++) {
                                        JSONObject jsonObject_source = arr_sources.optJSONObject(i);
                                        Model_customer_source model_leads = new Model_customer_source();
                                        model_leads.setID(jsonObject_source.optString("ID"));
                                        model_leads.setIndex(jsonObject_source.optInt("index"));
                                        model_leads.setTITLE(jsonObject_source.optString("TITLE"));
                                        model_leads.setACTIVE(jsonObject_source.optString("ACTIVE"));
                                        model_leads_sources.add(model_leads);
                                        sourc_id.add(jsonObject_source.optString("ID"));
                                        sourc_name.add(jsonObject_source.optString("TITLE"));
                                    }
                                } else {
                                    snack("No lead sources");
                                }
                            }
                            // Both views are rebuilt even when no sources came back: the spinner
                            // then holds only "Select", and the list is empty.
                            set_lead_source();
                            setup_leads_sources();
                        } else {

                            snack(obj.optString("message"));

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Creates a source named TITLE for the vendor. On success the sources panel is reopened and
     * refetched.
     */
    public void addcustomersourcename(final String VENDOR_ID, final String TITLE) {
        Log.i("result TITLE", "" + TITLE);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.addcustomersourcename(VENDOR_ID, TITLE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        if (type.equals("success")) {
                            // hide_panels hides every panel, then setup_3 reopens the source list and
                            // fetches it again, so the new entry appears.
                            snack(message);
                            progressDialog.dismiss();
                            hide_panels();
                            setup_3();
                            et_title.setText("");
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void editcustomersourcename(final String ID, final String VENDOR_ID, final String TITLE) {
        Log.i("result ID", "" + ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.editcustomersourcename(ID, VENDOR_ID, TITLE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // Same refresh as after an add. source_id still holds the edited ID, so a
                        // further submit edits the same source until add_source_btn clears it.
                        if (type.equals("success")) {
                            snack(message);
                            progressDialog.dismiss();
                            progressDialog.dismiss();
                            hide_panels();
                            setup_3();
                            et_title.setText("");
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setup_leads_sources() {
        // A new adapter is built each time over the static model_leads_sources, so the list always
        // reflects the last source reply.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1);
        recycler_lead_sources.setLayoutManager(mGridLayoutManager);
        final Adapter_customer_sources adapter_customer_sources = new Adapter_customer_sources(this, model_leads_sources);
        recycler_lead_sources.setAdapter(adapter_customer_sources);
    }

    public void status_sources(String ID, String value) {
        // Turns a source's ACTIVE value into a status update, with the vendor ID taken from
        // preferences.
        Update_source("" + ID, "" + sharedPreferences.getString("ID", ""), "" + value);
    }

    public void menu_source(String ID, final String NAME, String from) {
        // Recorded before the dialog opens, so even dismissing the dialog leaves source_id set.
        // The next source submit edits this source unless add_source_btn runs first.
        source_id = ID;
        source_title = NAME;
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_convert = dialog_options.findViewById(R.id.btn_convert);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);

        // Edit hides the other panels and reopens the source form with the current name.
        // submit_lead_sources then sees source_id set and sends an edit.
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                hide_panels();
                ll_add_source.setVisibility(View.VISIBLE);
                et_title.setText("" + NAME);
            }
        });

        // Delete is sent at once, with no confirmation step.
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletearow_customersource("" + ID, "" + sharedPreferences.getString("ID", ""));
                dialog_options.dismiss();
            }
        });
    }

    /**
     * Sets ACTIVE on an mst_customer_source row through the status endpoint of
     * HmLeadsActivity.Service, then refetches the sources on success.
     */
    public void Update_source(String ID, String VENDOR_ID, String VALUE) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        HmLeadsActivity.Service service = retrofit.create(HmLeadsActivity.Service.class);
        Call<ResponseBody> call = service.updateanystatus(ID, VENDOR_ID, "mst_customer_source", "ACTIVE", VALUE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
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
                            customersource(sharedPreferences.getString("ID", ""));
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void set_assigned() {
        final Spinner single_status = findViewById(R.id.sp_status);
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, staff_name);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        single_status.setAdapter(dataAdapter1);
        // Preselects the staff member already assigned. For example, staff_id of "", "4", "9" with
        // assigned_to "9" selects position 2, one past the staff member's place in the reply
        // because of the placeholder.
        if (!assigned_to.equals("")) {
            int position = staff_id.indexOf(assigned_to);
            Log.d("resp position", "set_lead_spinner: " + position);
            single_status.setSelection(position);
        }
        single_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // Picking "Select" keeps the previous assigned_to; only onNothingSelected clears
                // it.
                if (!single_status.getSelectedItem().equals("Select")) {
                    assigned_to = staff_id.get(position);
                }
                Log.v("resp Item", "" + single_status.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.v("NothingSelected Item", "" + single_status.getSelectedItem());
                assigned_to = "";
            }
        });
    }

    void set_spinner() {
        multiSelectSpinnerWithSearch = findViewById(R.id.multipleItemSelectionSpinner);
        multiSelectSpinnerWithSearch.setSearchEnabled(true);
        multiSelectSpinnerWithSearch.setSearchHint("Search");
        multiSelectSpinnerWithSearch.setEmptyTitle("Not Data Found!");
        multiSelectSpinnerWithSearch.setShowSelectAllButton(true);
        //set items
        multiSelectSpinnerWithSearch.setItems(listArray1, new MultiSpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                customer_group.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        Log.i("resp_spiner", i + " : " + items.get(i).getName() + items.get(i).getId() + " : " + items.get(i).isSelected());
                        customer_group.add(String.valueOf(items.get(i).getId()));
                        Log.d("resp customer", "onItemsSelected: " + customer_group);
                    }
                }
            }
        });
        // The limit equals the number of groups loaded, so ticking all of them stays within it.
        multiSelectSpinnerWithSearch.setLimit(size, new MultiSpinnerSearch.LimitExceedListener() {
            @Override
            public void onLimitListener(KeyPairBoolData data) {
                Toast.makeText(getApplicationContext(),
                        "Limit exceed ", Toast.LENGTH_LONG).show();
            }
        });
    }


    public void update(String ID, final String value) {
        updateanystatus("" + ID, "" + sharedPreferences.getString("ID", ""), "" + value);
    }


    public void add(String ID) {
        hide_panels();
        // Opens the reminder form for this customer. reminder_customer_id keeps the ID until the form is
        // submitted.
        ll_0.setVisibility(View.VISIBLE);
        reminder_customer_id = "" + ID;
    }

    public void menu(String ID) {
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_convert = dialog_options.findViewById(R.id.btn_convert);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);


        Button btn_email = dialog_options.findViewById(R.id.btn_email);
        Button btn_sms = dialog_options.findViewById(R.id.btn_sms);

        // The customer menu reuses the dialog_options layout and makes its SMS and email buttons
        // visible.
        btn_sms.setVisibility(View.VISIBLE);
        btn_email.setVisibility(View.VISIBLE);

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // Selecting tab 1 runs setup_2 before rowdata is called, and its customergroups
                // call assigns the progressDialog field that rowdata shows. Customer_id is set
                // before the reply returns, so a submit after this updates the row instead of
                // adding one.
                tabLayout.getTabAt(1).select();
                tabLayout.getTabAt(1).setText(getResources().getText(R.string.edit));
                rowdata("" + ID, "" + sharedPreferences.getString("ID", ""));
                Customer_id = "" + ID;
            }
        });


        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is sent at once, without confirmation, and the list reloads on success.
                deletearow("" + ID, "" + sharedPreferences.getString("ID", ""));
                dialog_options.dismiss();
            }
        });

        btn_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // SMS and email open the same composer, and only the from flag decides which
                // endpoint receives the text.
                send("sms", ID);
            }
        });

        btn_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                send("email", ID);
            }
        });

    }

    /**
     * Full-screen dialog for one message to one customer. The customer ID is sent as CUSTOMERS and
     * the text as SMSTEXT for both SMS and email.
     */
    void send(String from, String ID) {
        Dialog dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_send);
        dialog_options.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final EditText text = dialog_options.findViewById(R.id.text);
        TextView send = dialog_options.findViewById(R.id.send);


        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text is refused with a toast. The dialog is not dismissed by sending, so
                // it stays open after the request goes out.
                if (text.getText().toString().equals("")) {
                    Toast.makeText(context, "Please add Message", Toast.LENGTH_SHORT).show();
                } else if (from.equals("sms")) {
                    sendsmstocustomers(ID, "" + sharedPreferences.getString("ID", ""), "" + text.getText().toString());
                } else {
                    sendemailtocustomers(ID, "" + sharedPreferences.getString("ID", ""), "" + text.getText().toString());

                }

            }
        });
    }

    /**
     * Asks for one customer row. The callback targets this activity under the name "row_data", so
     * onApiSuccess fills the edit form from the reply.
     */
    public void rowdata(String id, String vendor_id) {
        Log.d("TAG", "rowdata: " + id + " " + vendor_id);
        // Precondition: the progressDialog field must already hold a dialog. menu's edit option
        // meets it by selecting tab 1, which runs customergroups, before calling here.
        progressDialog.show();
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiCallBack<RowResponse> call = new ApiCallBack<>(this, "row_data", context);
        RequestBody rowId = RequestBody.create(MediaType.parse("text"), id);
        RequestBody vendorId = RequestBody.create(MediaType.parse("text"), vendor_id);
        apiManager.getRowData(call, rowId, vendorId);
    }

    /**
     * Same row lookup under the name "customer", which fills the bottom sheet instead of the form.
     * It uses the ProgressDialogUtils dialog, which onApiError and onApiFailure close.
     */
    public void customerrowData(String id, String vendor_id) {
        Log.d("TAG", "rowdata: " + id + " " + vendor_id);
        ProgressDialogUtils.show(this);
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiCallBack<RowResponse> call = new ApiCallBack<>(this, "customer", context);
        RequestBody rowId = RequestBody.create(MediaType.parse("text"), id);
        RequestBody vendorId = RequestBody.create(MediaType.parse("text"), vendor_id);
        apiManager.getRowData(call, rowId, vendorId);
    }

    public void add_customer(View view) {

    }

    @Override
    public void onApiSuccess(RowResponse response, String apiName) {
        // Routes by the name given to ApiCallBack: "row_data" comes from rowdata, and "customer"
        // comes from customerrowData.
        switch (apiName) {
            case "row_data":
                if (response != null) {
                    progressDialog.dismiss();
                    Log.e("TAG", "onApiSuccess: " + response.getData().getnAME());
                    et_namec.setText(response.getData().getnAME());
                    et_companyc.setText(response.getData().getcOMPANY());
                    et_gstc.setText(response.getData().getvATNUMBER());
                    et_contactc.setText(response.getData().getcONTACTNUMBER());
                    et_phonec.setText(response.getData().getpHONE());
                    et_emailc.setText(response.getData().geteMAIL());
                    et_websitec.setText(response.getData().getwEBSITE());
                    // The address goes into et_remarksc, the same field that submit sends back as
                    // ADDRESS, so an edit round-trips it.
                    et_remarksc.setText(response.getData().getaDDRESS());
                    et_pincodec.setText(response.getData().getzIPCODE());
                    et_statec.setText(response.getData().getsTATE());
                    et_cityc.setText(response.getData().getcITY());
                    // assigned_to is set before the staff and source fetches below, so
                    // set_assigned can preselect the staff member when that reply arrives. The
                    // fetches started by setup_2 may have answered before this value was known.
                    assigned_to = String.valueOf(response.getData().getsTAFFID());
                    vendor_staff(sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""));
                    customersource(sharedPreferences.getString("ID", ""));
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                }
                break;

            case "customer":
                if (response != null) {
                    ProgressDialogUtils.dismiss();
                    Log.e("TAG", "onApiSuccess: " + response.getData().getnAME());
                    tvName.setText(response.getData().getnAME());
                    tvCompany.setText(response.getData().getcOMPANY());
                    tvEmail.setText(response.getData().geteMAIL());
                    tvPhone.setText(response.getData().getpHONE());
                    tvWebsite.setText(response.getData().getwEBSITE());
                    tvAddress.setText(response.getData().getaDDRESS());
                    tvCity.setText(response.getData().getcITY());
                    tvState.setText(response.getData().getsTATE());
                    tvZipcode.setText(response.getData().getzIPCODE());
                    tvContact.setText(response.getData().getcONTACTNUMBER());
                    tvVat.setText(response.getData().getvATNUMBER());
                    // The assigned staff is not looked up; the label is blanked.
                    tvAssigned.setText("");

                }
                break;
        }
    }

    @Override
    public void onApiError(String response, String apiName) {
        // Shared by the row_data and customer requests. Only the ProgressDialogUtils dialog is
        // closed here.
        ProgressDialogUtils.dismiss();
        Toast.makeText(context, "Something went wrong at server!" + response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onApiFailure(String failureMessage, String apiName) {

        ProgressDialogUtils.dismiss();
    }

    public void add_source_btn(View view) {
        // Clearing source_id makes the next submit create a source rather than edit the one last
        // opened from menu_source.
        source_id = "";

        hide_panels();
        ll_add_source.setVisibility(View.VISIBLE);
    }

    public void cancel_leads(View view) {
        // setup_4 changes no view, so only the source form is hidden and the other panels keep
        // their state.
        setup_4();
        ll_add_source.setVisibility(View.GONE);
    }

    public void submit_lead_sources(View view) {
        if (et_title.getText().toString().equals("")) {
            snack("Enter title");
        } else if (source_id.equals("")) {
            addcustomersourcename("" + sharedPreferences.getString("ID", ""), "" + et_title.getText().toString());
            // On add the title box is cleared at once; on edit it is cleared only after a
            // successful reply.
            et_title.setText("");
        } else {
            editcustomersourcename("" + source_id, "" + sharedPreferences.getString("ID", ""), "" + et_title.getText().toString());
        }
    }

    public void viewCustomer(String ID) {
        // The fields for the sheet's views are rebound on every open, so replies that arrive later
        // write into the most recently opened sheet.
        view_id = ID;
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_view_customer);
        bottomSheetDialog.show();
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rvfeed = bottomSheetDialog.findViewById(R.id.rvfeed);
        rvInvoice = bottomSheetDialog.findViewById(R.id.rvInvoice);
        rvCustomInformation = bottomSheetDialog.findViewById(R.id.rvCustomInformationLead);
        btn_add_proposal = bottomSheetDialog.findViewById(R.id.btn_add_proposal);
        tvName = bottomSheetDialog.findViewById(R.id.tvName);
        noData_invoice=bottomSheetDialog.findViewById(R.id.noData_invoice);
        tvEmail = bottomSheetDialog.findViewById(R.id.tvEmail);
        tvPhone = bottomSheetDialog.findViewById(R.id.tvPhone);
        tvCompany = bottomSheetDialog.findViewById(R.id.tvCompany);
        tvWebsite = bottomSheetDialog.findViewById(R.id.tvWebsite);
        tvAddress = bottomSheetDialog.findViewById(R.id.tvAddress);
        tvCity = bottomSheetDialog.findViewById(R.id.tvCity);
        tvState = bottomSheetDialog.findViewById(R.id.tvState);
        tvZipcode = bottomSheetDialog.findViewById(R.id.tvZipcode);
        tvVat = bottomSheetDialog.findViewById(R.id.tvVat);
        tvAssigned = bottomSheetDialog.findViewById(R.id.tvAssigned);
        tvContact = bottomSheetDialog.findViewById(R.id.tvContact);
        tvNoData = bottomSheetDialog.findViewById(R.id.noData);
        noData_feed = bottomSheetDialog.findViewById(R.id.noData_feed);
        llProfile = bottomSheetDialog.findViewById(R.id.llProfile);
        llfeed = bottomSheetDialog.findViewById(R.id.llfeed);
        llInvoice = bottomSheetDialog.findViewById(R.id.llInvoice);
        llInvoice_data=bottomSheetDialog.findViewById(R.id.llInvoice_data);
        llProposal = bottomSheetDialog.findViewById(R.id.llProposal);
        llProfileData = bottomSheetDialog.findViewById(R.id.llProfileData);
        llProposalData = bottomSheetDialog.findViewById(R.id.llProposalData);
        llfeed_data = bottomSheetDialog.findViewById(R.id.llfeed_data);
        rvProposalData = bottomSheetDialog.findViewById(R.id.rvProposalData);
        viewProposal = bottomSheetDialog.findViewById(R.id.viewProposal);
        viewProfile = bottomSheetDialog.findViewById(R.id.viewProfile);
        viewInvoice = bottomSheetDialog.findViewById(R.id.viewInvoice);
        viewfeed = bottomSheetDialog.findViewById(R.id.viewfeed);

        // Profile data loads as soon as the sheet opens. Proposals, feedback and invoices load on
        // every tap of their tab, not once.
        customerrowData("" + ID, "" + sharedPreferences.getString("ID", ""));

        llProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llProposalData.setVisibility(View.GONE);
                llfeed_data.setVisibility(View.GONE);
                llProfileData.setVisibility(View.VISIBLE);
                llInvoice_data.setVisibility(View.GONE);
                viewfeed.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                viewProposal.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                viewProfile.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        });

        llProposal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llProposalData.setVisibility(View.VISIBLE);
                llfeed_data.setVisibility(View.GONE);
                viewProfile.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                viewfeed.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                viewProposal.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                llProfileData.setVisibility(View.GONE);
                llInvoice_data.setVisibility(View.GONE);
                proposalData("" + ID, "" + sharedPreferences.getString("ID", ""));

            }
        });
        llfeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llfeed_data.setVisibility(View.VISIBLE);
                llProposalData.setVisibility(View.GONE);
                llInvoice_data.setVisibility(View.GONE);
                viewProfile.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                viewfeed.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                viewProposal.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                llProfileData.setVisibility(View.GONE);
                alllcustomerfeedbacks("" + sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""), ID);
            }
        });
        llInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvInvoice.setVisibility(View.VISIBLE);
                llInvoice_data.setVisibility(View.VISIBLE);
                llfeed_data.setVisibility(View.GONE);
                llProposalData.setVisibility(View.GONE);
                viewProfile.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                viewfeed.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                viewInvoice.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                viewProposal.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
                llProfileData.setVisibility(View.GONE);
                inVoiceData("" + ID, "" + sharedPreferences.getString("ID", ""));

            }
        });

        btn_add_proposal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide_panels();
                bottomSheetDialog.dismiss();
                // The customer ID is handed to HmSalesActivity through its static from_where
                // field, which must be set before the activity starts.
                HmSalesActivity.from_where = "" + ID;
                Log.e("TAG_onclick", "onClick: " + ID);
                startActivity(new Intent(HmCustomersActivity.this, HmSalesActivity.class));
            }
        });
    }

    public void addcustomerreminder(final String CUSTOMER_ID, final String VENDOR_ID,
                                    final String TITLE, final String REMARKS,
                                    final String REMINDER_DATE, final String REMINDER_TIME) {
        Log.i("result IVR_ID", "" + CUSTOMER_ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        Log.i("result TITLE", "" + TITLE);
        Log.i("result REMARKS", "" + REMARKS);
        Log.i("result REMINDER_DATE", "" + REMINDER_DATE);
        Log.i("result REMINDER_TIME", "" + REMINDER_TIME);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();


        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.addcustomerreminder(CUSTOMER_ID, VENDOR_ID, TITLE,
                REMARKS, REMINDER_DATE, REMINDER_TIME);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // Success is type "true". A new instance is started on top without
                        // finishing this one, so Back returns to this screen.
                        if (type.equals("true")) {
                            snack(message);
                            progressDialog.dismiss();
                            startActivity(new Intent(HmCustomersActivity.this, HmCustomersActivity.class));
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void sendemailtocustomers(final String CUSTOMERS, final String VENDOR_ID, final String TITLE) {
        Log.i("result CUSTOMERS", "" + CUSTOMERS);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        Log.i("result TITLE", "" + TITLE);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();


        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        // The message text travels in the SMSTEXT field for email as well as for SMS.
        Call<ResponseBody> call = service.sendemailtocustomers(CUSTOMERS, VENDOR_ID, TITLE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // Both outcomes show the server's message in a toast. Only the HTTP status
                        // and exceptions change how the reply is handled.
                        if (type.equals("true")) {
                            Toast.makeText(HmCustomersActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        } else {
                            Toast.makeText(HmCustomersActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void sendsmstocustomers(final String CUSTOMERS, final String VENDOR_ID, final String TITLE) {
        Log.i("result CUSTOMERS", "" + CUSTOMERS);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        Log.i("result TITLE", "" + TITLE);

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();


        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        // Same request shape and reply handling as sendemailtocustomers, sent to the SMS endpoint.
        Call<ResponseBody> call = service.sendsmstocustomers(CUSTOMERS, VENDOR_ID, TITLE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        if (type.equals("true")) {
                            Toast.makeText(HmCustomersActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        } else {
                            Toast.makeText(HmCustomersActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }


                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void alllcustomerfeedbacks(String vendor_id, String STAFF_ID, String CUSTOMER_ID) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();


        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        Log.d("resp_id", "allcustomers: " + vendor_id);
        Log.d("resp_  search", "allcustomers: " + search);
        // Offset 0 and length 1000000 ask for all feedback in a single page. The list screen's
        // search text is sent too, so an active customer search also filters this feedback.
        Call<ResponseBody> call = service.alllcustomerfeedbacks("1", "0", "1000000", "" + search, "false", "",
                "", "" + vendor_id, STAFF_ID, CUSTOMER_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        model_feedbacks.clear();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        Log.d("resp", "" + obj);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (!search.equals("")) {
                            model_feedbacks.clear();
                        }
                        if (error.equals("true")) {
                            progressDialog.dismiss();
                            snack("" + error_message);
                        } else {
                            progressDialog.dismiss();
                            if (obj.has("data")) {
                                JSONArray arr_feedbacks = obj.optJSONArray("data");
                                if (arr_feedbacks.length() > 0) {
                                    Log.d("resp", "" + arr_feedbacks);
                                    for (int i = 0; i < arr_feedbacks.length(); i++) {
                                        JSONObject jsonObject_feedback = arr_feedbacks.optJSONObject(i);
                                        Model_feedback model_feedback = new Model_feedback();
                                        model_feedback.setID(jsonObject_feedback.optString("ID"));
                                        model_feedback.setIndex(jsonObject_feedback.optInt("index"));
                                        model_feedback.setTITLE(jsonObject_feedback.optString("TITLE"));
                                        model_feedback.setREMARKS(jsonObject_feedback.optString("REMARKS"));
                                        model_feedback.setREMINDER_DATE(jsonObject_feedback.optString("REMINDER_DATE"));
                                        model_feedback.setDATE_ADDED(jsonObject_feedback.optString("DATE_ADDED"));
                                        model_feedbacks.add(model_feedback);
                                    }
                                } else {
                                    snack("No feedback");
                                }
                            }
                            // Runs even when data is absent or empty, so the sheet then shows its
                            // no-data label instead of a stale list.
                            setup_feedback();

                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Log.d("e", "" + e);
                        Toast.makeText(HmCustomersActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 404) {
                    progressDialog.dismiss();
                    Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog.dismiss();
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmCustomersActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmCustomersActivity.this, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setup_feedback() {
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1);
        rvfeed.setLayoutManager(mGridLayoutManager);
        final Adapter_viewFeedBackCusto adapter_feedback = new Adapter_viewFeedBackCusto(this, model_feedbacks);
        // An empty list shows noData_feed in place of the recycler. The adapter is attached in
        // both cases.
        if ((model_feedbacks == null) || (model_feedbacks.size() == 0)) {
            noData_feed.setVisibility(View.VISIBLE);
            rvfeed.setVisibility(View.GONE);

        } else {
            noData_feed.setVisibility(View.GONE);
            rvfeed.setVisibility(View.VISIBLE);
        }
        rvfeed.setAdapter(adapter_feedback);
    }

    private void setRecycler(List<CustomerProposalResponseDatum> data) {

        adapter_viewProposalCust = new Adapter_viewProposalCust(this, data);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvProposalData.setLayoutManager(mLayoutManager);
        // Same no-data switch for proposals, using the tvNoData label bound when the sheet opened.
        if ((data == null) || (data.size() == 0)) {
            tvNoData.setVisibility(View.VISIBLE);
            rvProposalData.setVisibility(View.GONE);

        } else {
            tvNoData.setVisibility(View.GONE);
            rvProposalData.setVisibility(View.VISIBLE);
        }
        rvProposalData.setAdapter(adapter_viewProposalCust);
    }

    public void proposalData(String custID, String vendor_id) {
        // Offline, nothing is requested and no message is shown. A new ApiManager is built here,
        // where deleteMuliCustomer and the row lookups use getInstance.
        if (CommonUtils.isOnline(this)) {
            ProgressDialogUtils.show(this);
            final ApiManager apiManager = new ApiManager(this);
            final ApiCallBack<CustomerProposalResponse> apiCallBack =
                    new ApiCallBack<CustomerProposalResponse>(new ApiResponseListener<CustomerProposalResponse>() {
                        @Override
                        public void onApiSuccess(CustomerProposalResponse response, String apiName) {
                            if (response != null) {
                                ProgressDialogUtils.dismiss();
                                setRecycler(response.getData());
                            } else {
                                ProgressDialogUtils.dismiss();
                                Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onApiError(String responses, String apiName) {
                            ProgressDialogUtils.dismiss();
                            System.out.println("Error response APi failure::" + responses);
                            ToastUtils.showToastShort(HmCustomersActivity.this,
                                    "" + responses);
                        }

                        @Override
                        public void onApiFailure(String failureMessage, String apiName) {
                            System.out.println("Error response failure message::" + failureMessage + apiName);
                            ProgressDialogUtils.dismiss();
                        }
                    }, "proposal", this);
            // Each call passes its own inline listener, so the name "proposal", which invoice
            // requests also use, does not mix up the two replies.
            apiManager.getpostList(apiCallBack, custID, vendor_id);
        }
    }

    public void inVoiceData(String custID, String vendor_id) {
        if (CommonUtils.isOnline(this)) {
            ProgressDialogUtils.show(this);
            final ApiManager apiManager = new ApiManager(this);
            final ApiCallBack<InvoiceRespnse> apiCallBack =
                    new ApiCallBack<InvoiceRespnse>(new ApiResponseListener<InvoiceRespnse>() {
                        @Override
                        public void onApiSuccess(InvoiceRespnse response, String apiName) {
                            if (response != null) {
                                ProgressDialogUtils.dismiss();
                                // The invoice list replaces whatever the sheet showed before, with
                                // the same no-data switch as proposals.
                                setRecyclerInvoice(response.getData());
                            } else {
                                ProgressDialogUtils.dismiss();
                                Toast.makeText(HmCustomersActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onApiError(String responses, String apiName) {
                            ProgressDialogUtils.dismiss();
                            System.out.println("Error response APi failure::" + responses);
                            ToastUtils.showToastShort(HmCustomersActivity.this,
                                    "" + responses);
                        }

                        @Override
                        public void onApiFailure(String failureMessage, String apiName) {
                            System.out.println("Error response failure message::" + failureMessage + apiName);
                            ProgressDialogUtils.dismiss();
                        }
                    }, "proposal", this);
            apiManager.getInvoiceList(apiCallBack, custID, vendor_id);
        }
    }
    private void setRecyclerInvoice(List<InvoiceRespnseDatum> data) {
        adapter_viewInvoiceCust = new Adapter_viewInvoiceCust(this, data);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvInvoice.setLayoutManager(mLayoutManager);
        // With null or empty invoice data, noData_invoice is shown and the recycler is hidden.
        if ((data == null) || (data.size() == 0)) {
            noData_invoice.setVisibility(View.VISIBLE);
            rvInvoice.setVisibility(View.GONE);

        } else {
            noData_invoice.setVisibility(View.GONE);
            rvInvoice.setVisibility(View.VISIBLE);
        }
        rvInvoice.setAdapter(adapter_viewInvoiceCust);
    }

    public void pick_time(View view) {
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // false asks for a 12-hour dialog, but hourOfDay still arrives in the range 0 to 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {
                String hourString, minuteSting;
                if (hourOfDay < 10)
                    hourString = "0" + hourOfDay;
                else
                    hourString = "" + hourOfDay;
                if (minute < 10)
                    minuteSting = "0" + minute;
                else minuteSting = "" + minute;
                // hourOfDay 9 and minute 5 show as 09:05 but are stored as 9:5:00; only the
                // displayed text is padded.
                tv_time.setText(hourString + ":" + minuteSting);
                on_time = hourOfDay + ":" + minute + ":" + "00";
                Log.d("resp_time", "onDateSet: " + on_time);
            }
        }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    public void pick_date(View view) {
        final Calendar c = Calendar.getInstance();
        // Get Current Date
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                tv_date.setText((dayOfMonth) + "-" + (monthOfYear + 1) + "-" + year);
                on_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                Log.d("resp_date", "onDateSet: " + on_date);
            }
        }, mYear, mMonth, mDay);
        // Days before today cannot be picked. Using the current moment's millis still allows today
        // itself.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    public void cancel(View view) {
        // Starts a fresh instance on top of this one; this instance is not finished.
        startActivity(new Intent(this, HmCustomersActivity.class));
    }

    /**
     * Endpoints are relative to Utils.base_urlv1. The two list calls send everything as query
     * parameters on a POST with no body. The rest are form-encoded, and a list field such as
     * GROUP[] is repeated once per element.
     */
    public interface Service {
        @POST("allcustomers")
        Call<ResponseBody> allcustomers(@Query("draw") String draw,
                                        @Query("start") String start,
                                        @Query("length") String length,
                                        @Query("search[value]") String searchValue,
                                        @Query("search[regex]") String searchRegex,
                                        @Query("order[0][column]") String orderColumn,
                                        @Query("order[0][dir]") String orderDir,
                                        @Query("VENDOR_ID") String vendorId,
                                        @Query("STAFF_ID") String staffId,
                                        @Query("filter_date_start") String filter_date_start,
                                        @Query("filter_date_end") String filter_date_end);

        /**
         * Generic column update: TABLE and NAME pick the table and the column, and VALUE is the
         * new value. Customers and sources both go through it.
         */
        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(@Field("ID") String id,
                                           @Field("VENDOR_ID") String vendorId,
                                           @Field("TABLE") String table,
                                           @Field("NAME") String name,
                                           @Field("VALUE") String value);

        @FormUrlEncoded
        @POST("customergroups")
        Call<ResponseBody> customergroups(@Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("addcustomer")
        Call<ResponseBody> addcustomer(@Field("VENDOR_ID") String vendorId,
                                       @Field("NAME") String name,
                                       @Field("COMPANY") String company,
                                       @Field("VAT_NUMBER") String vatNumber,
                                       @Field("CONTACT_NUMBER") String contactNumber,
                                       @Field("PHONE") String phone,
                                       @Field("EMAIL") String email,
                                       @Field("WEBSITE") String website,
                                       @Field("ADDRESS") String address,
                                       @Field("CITY") String city,
                                       @Field("STATE") String state,
                                       @Field("ZIPCODE") String zipcode,
                                       @Field("COUNTRY") String country,
                                       @Field("GROUP[]") ArrayList<String> group,
                                       @Field("ASSIGNED_STAFF_ID") String assignedStaffId,
                                       @Field("SOURCE") String source);

        @FormUrlEncoded
        @POST("updatecustomer")
        Call<ResponseBody> updatecustomer(@Field("ID") String id,
                                          @Field("VENDOR_ID") String vendorId,
                                          @Field("NAME") String name,
                                          @Field("COMPANY") String company,
                                          @Field("VAT_NUMBER") String vatNumber,
                                          @Field("CONTACT_NUMBER") String contactNumber,
                                          @Field("PHONE") String phone,
                                          @Field("EMAIL") String email,
                                          @Field("WEBSITE") String website,
                                          @Field("ADDRESS") String address,
                                          @Field("CITY") String city,
                                          @Field("STATE") String state,
                                          @Field("ZIPCODE") String zipcode,
                                          @Field("COUNTRY") String country,
                                          @Field("GROUP[]") ArrayList<String> group,
                                          @Field("ASSIGNED_STAFF_ID") String assignedStaffId,
                                          @Field("SOURCE") String source);

        @FormUrlEncoded
        @POST("deletearow/customer")
        Call<ResponseBody> deletearow(@Field("ID") String id,
                                      @Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("customersource")
        Call<ResponseBody> customersource(@Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("addcustomersourcename")
        Call<ResponseBody> addcustomersourcename(@Field("VENDOR_ID") String vendorId,
                                                 @Field("TITLE") String title);

        @FormUrlEncoded
        @POST("editcustomersourcename")
        Call<ResponseBody> editcustomersourcename(@Field("ID") String id,
                                                  @Field("VENDOR_ID") String vendorId,
                                                  @Field("TITLE") String title);

        @FormUrlEncoded
        @POST("deletearow/customersource")
        Call<ResponseBody> deletearow_customersource(@Field("ID") String id,
                                                     @Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("addcustomerreminder")
        Call<ResponseBody> addcustomerreminder(@Field("CUSTOMER_ID") String customerId,
                                               @Field("VENDOR_ID") String vendorId,
                                               @Field("TITLE") String title,
                                               @Field("REMARKS") String remarks,
                                               @Field("REMINDER_DATE") String reminderDate,
                                               @Field("REMINDER_TIME") String reminderTime);

        /**
         * The email body is sent in SMSTEXT, the same field name the SMS call uses.
         */
        @FormUrlEncoded
        @POST("sendemailtocustomers")
        Call<ResponseBody> sendemailtocustomers(@Field("CUSTOMERS") String customers,
                                                @Field("VENDOR_ID") String vendorId,
                                                @Field("SMSTEXT") String smsText);

        @FormUrlEncoded
        @POST("sendsmstocustomers")
        Call<ResponseBody> sendsmstocustomers(@Field("CUSTOMERS") String customers,
                                              @Field("VENDOR_ID") String vendorId,
                                              @Field("SMSTEXT") String smsText);

        @POST("allcustomerfeedbacks")
        Call<ResponseBody> alllcustomerfeedbacks(@Query("draw") String draw,
                                                 @Query("start") String start,
                                                 @Query("length") String length,
                                                 @Query("search[value]") String searchValue,
                                                 @Query("search[regex]") String searchRegex,
                                                 @Query("order[0][column]") String orderColumn,
                                                 @Query("order[0][dir]") String orderDir,
                                                 @Query("VENDOR_ID") String vendorId,
                                                 @Query("STAFF_ID") String staffId,
                                                 @Query("CUSTOMER_ID") String customerId);

    }
}
