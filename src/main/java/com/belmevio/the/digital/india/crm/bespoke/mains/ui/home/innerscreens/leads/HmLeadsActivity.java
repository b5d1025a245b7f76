/*
 * Manages a vendor's leads on one screen whose tabs swap LinearLayout panels: onCreate clears the
 * static selection, finds the views, wires the clicks and loads page 0 of the lead list. Lists
 * fetched from the server live in static fields that the row adapters read, so each fetch clears
 * and refills its list before rebinding. Form submits, row deletes and source or status edits go
 * through send, whose Runnable decides what reloads on success, and saving a lead or a follow-up
 * reopens the whole activity through restart. Lead details, proposals and batch deletes use
 * ApiManager's typed callbacks instead of the local Retrofit Service.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiCallBack;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiManager;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiResponseListener;
import com.belmevio.the.digital.india.crm.bespoke.api.util.CommonUtils;
import com.belmevio.the.digital.india.crm.bespoke.api.util.ProgressDialogUtils;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.ApiResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.LeadResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.LeadResponseData;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.ProposalResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.ProposalResponseDatum;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.Custom.Adapter_Custom_fields_leads;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.Custom.Model_custom_fields_leads;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_feeds.Adapter_viewFeedbacks;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_feeds.Model_feedback;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_lead_sources.Adapter_lead_sources;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_lead_sources.Model_leads_source;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads.Adapter_leads;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads.Model_leads;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads_proposal.Adapter_viewProposal;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads_status.Adapter_lead_status;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads_status.Model_leads_status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Leads screen, laid out as the customers screen: tabs for the paged lead list, the add/edit form
 * (with the vendor's custom lead fields), lead sources and lead statuses; a follow-up form; a
 * detail sheet with profile, custom values, proposals and follow-ups. Long-pressed rows are
 * collected in clickListLeads and deleted together from the delete icon.
 */
public class HmLeadsActivity extends AppCompatActivity {
    /**
     * Default SharedPreferences supply the vendor "ID" and "STAFF_ID" sent with the requests.
     */
    SharedPreferences sharedPreferences;
    TextView tv_date, tv_time;
    TextView tv_submit, tv_submit_2;
    TextView tvNoData, noData_feed;
    EditText et_name, et_remarks, et_title;
    /**
     * Panels that hide_panels toggles: ll_viewall holds the list, ll_new the lead form, ll_4 the
     * sources, ll_5 the statuses, ll_add_source the title form and ll_0 the follow-up form;
     * base_view anchors the Snackbars.
     */
    LinearLayout ll_new, ll_viewall, ll_0, ll_4, ll_5, ll_add_source, base_view;
    EditText et_namel, et_companyl, et_emaill, et_phonel, et_websitel, et_positionl;
    EditText et_addressl, et_cityl, et_statel, et_zipcodel, et_tagsl, et_descriptionl;
    RecyclerView recycler_leads, recycler_lead_sources, recycler_lead_status, recycler_custom_fields;
    Adapter_leads adapter_leads;
    Dialog dialog_options;
    TextView cancel;
    ImageView delete;
    TabLayout tabLayout;
    /**
     * Paging guards read by the scroll listener in setup_leads; isLoading is set by allleads and
     * cleared by its reply or failure.
     */
    boolean isLastPage = false;
    boolean isLoading = false;
    /**
     * Rows asked for per page; allleads is sent start = page × PAGE_SIZE and length PAGE_SIZE.
     */
    int PAGE_SIZE = 10;
    /**
     * Start row of the latest allleads request, kept so its reply can decide isLastPage.
     */
    int startIndex = 0;
    private int page_no = 0;
    /**
     * Set by pick_date and pick_time and required by the follow-up submit; restart replaces the
     * activity, so they begin empty again.
     */
    String on_date = "", on_time = "";
    /**
     * An empty Lead_id means the form adds a lead; menu_leads' Edit sets it. followup_id is the lead
     * whose follow-up form is open. source_id and from are the source or status whose title form
     * is open ("" adds one; from is "sources" or "status").
     */
    String Lead_id = "", followup_id = "", valueLead = "";
    /**
     * The IDs picked in the form's three spinners; "" means nothing was picked, and they are sent
     * as they stand.
     */
    String assigned_to = "", source = "", status = "";
    String source_id = "", from = "";
    /**
     * Spinner backing lists in pairs: staff_id[i] is the ID of staff_name[i], and likewise for
     * sourc_* and stat_*; after each fetch index 0 holds "Select" with the ID "".
     */
    ArrayList<String> staff_id = new ArrayList<>();
    ArrayList<String> staff_name = new ArrayList<>();
    ArrayList<String> sourc_id = new ArrayList<>();
    ArrayList<String> sourc_name = new ArrayList<>();
    ArrayList<String> stat_id = new ArrayList<>();
    ArrayList<String> stat_name = new ArrayList<>();
    /**
     * This activity, set in onCreate and used by rowdata for ApiManager and toasts.
     */
    Context context;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Views of the most recently opened detail sheet; viewLead reassigns them on each call, so
     * replies that arrive later write into the newest sheet.
     */
    RecyclerView rvfeed, rvCustomInformation, rvProposalData;
    LinearLayout llProposal, llfeed, llProfile;
    LinearLayout llfeed_data, llProfileData, llProposalData;
    TextView tvName, tvCompany, tvEmail, tvPhone, tvWebsite, tvAddress, tvCity, tvState, tvZipcode;
    TextView tvDescription, tvPosition, tvAssigned, tvSource, tvStatus, tvTags;
    View viewfeed, viewProfile, viewProposal;

    /**
     * Static, as the adapters read them: model_lead[i] is the row whose JSON (with its staff[],
     * source[] and status[] options) is arr_leads[i].
     */
    public static ArrayList<Model_leads> model_lead = new ArrayList<>();
    public static JSONArray arr_leads = new JSONArray();
    public static ArrayList<String> clickListLeads = new ArrayList<>();
    public static ArrayList<Model_custom_fields_leads> model_custom_fields_leads = new ArrayList<>();
    /**
     * The form's custom-field answers, paired by index: SELECTED_VALUE[i] answers field ID[i].
     */
    public static ArrayList<String> ID = new ArrayList<>();
    public static ArrayList<String> SELECTED_VALUE = new ArrayList<>();
    public static ArrayList<Model_leads_status> model_leads_statuses = new ArrayList<>();
    public static ArrayList<Model_leads_source> model_leads_sources = new ArrayList<>();
    public static ArrayList<Model_feedback> model_feedbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_leads);

        context = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Static fields outlive the activity, and restart finishes one instance to open another,
        // so row picks made on the old screen are dropped before the new list is bound.
        clickListLeads.clear();
        // inits must run before onClicks, which sets listeners on the views inits finds.
        inits();
        onClicks();

        // Page 0 makes allleads clear any rows the static lists still hold from an earlier
        // instance.
        page_no = 0;
        hit();
    }

    /**
     * Loads page page_no of the vendor's leads; page 0 replaces the list, later pages append.
     */
    void hit() {
        // Uses the current page_no; callers set it first, to 0 for a reload or one higher for the
        // next page.
        allleads("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));
    }

    public void goback(View view) {
        onBackPressed();
    }

    private void onClicks() {
        // Follow-up form: name, then date, then time must be given, and the first one missing is
        // flagged and stops the check; the reminder goes to followup_id, which add sets.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                    addleadreminder("" + followup_id, "" + sharedPreferences.getString("ID", ""),
                            "" + et_name.getText().toString(), "" + et_remarks.getText().toString(), "" + on_date, "" + on_time);
                }
            }
        });
        // Returns to the list; this also works when tab 0 is already selected, because reselecting
        // runs setup too.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tabLayout.getTabAt(0).select();
            }
        });
        tv_submit_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name and phone are required; every other field may be sent empty.
                if (et_namel.getText().toString().trim().equals("")) {
                    et_namel.setError("Please Enter valid name");
                    snack("Please Enter valid name");
                } else if (et_phonel.getText().toString().trim().equals("")) {
                    et_phonel.setError("Please Enter valid phone");
                    snack("Please Enter valid phone");
                } else if (Lead_id.equals("")) {
                    send(service().addlead("" + sharedPreferences.getString("ID", ""),
                            "" + et_namel.getText().toString(), "" + et_companyl.getText().toString(),
                            "" + et_emaill.getText().toString(), "" + et_phonel.getText().toString(),
                            "" + et_websitel.getText().toString(), "" + et_positionl.getText().toString(),
                            "" + et_addressl.getText().toString(), "" + et_cityl.getText().toString(),
                            "" + et_statel.getText().toString(), "" + et_zipcodel.getText().toString(),
                            "" + et_tagsl.getText().toString(), "" + et_descriptionl.getText().toString(),
                            "" + assigned_to, "" + source, "" + status, custom_answers()), "success", new Runnable() {
                        // On "success" the screen restarts, and the new instance loads the list
                        // again from page 0.
                        @Override
                        public void run() {
                            restart();
                        }
                    });
                } else {
                    send(service().updatelead("" + Lead_id, "" + sharedPreferences.getString("ID", ""),
                            "" + et_namel.getText().toString(), "" + et_companyl.getText().toString(),
                            "" + et_emaill.getText().toString(), "" + et_phonel.getText().toString(),
                            "" + et_websitel.getText().toString(), "" + et_positionl.getText().toString(),
                            "" + et_addressl.getText().toString(), "" + et_cityl.getText().toString(),
                            "" + et_statel.getText().toString(), "" + et_zipcodel.getText().toString(),
                            "" + et_tagsl.getText().toString(), "" + et_descriptionl.getText().toString(),
                            "" + assigned_to, "" + source, "" + status, custom_answers()), "success", new Runnable() {
                        @Override
                        public void run() {
                            restart();
                        }
                    });
                }
            }
        });
    }

    /**
     * The custom answers as form fields CUSTOM_FIELD[&lt;field ID&gt;]; a field answered twice keeps
     * its later answer.
     */
    Map<String, String> custom_answers() {
        // Example: ID ["3","7","3"] with SELECTED_VALUE ["a","b","c"] gives CUSTOM_FIELD[3]=c and
        // CUSTOM_FIELD[7]=b; the LinkedHashMap keeps first-insertion order, so 3 still comes
        // first.
        Map<String, String> answers = new LinkedHashMap<>();
        // The loop stops at the shorter list, so a field ID without an answer is left out; two
        // empty lists give an empty map and no custom field is sent.
        for (int i = 0; i < ID.size() && i < SELECTED_VALUE.size(); i++) {
            answers.put("CUSTOM_FIELD[" + ID.get(i) + "]", SELECTED_VALUE.get(i));
        }
        return answers;
    }

    /**
     * After a lead is saved or a follow-up added the screen is opened afresh, as the customers
     * screen does.
     */
    void restart() {
        // The new instance starts before this one finishes, so the user stays on the leads screen,
        // and back from it leads where this one would have.
        startActivity(new Intent(HmLeadsActivity.this, HmLeadsActivity.class));
        finish();
    }

    private void inits() {
        base_view = findViewById(R.id.base_view);
        et_name = findViewById(R.id.et_name1);
        et_remarks = findViewById(R.id.et_remarks);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        tv_submit = findViewById(R.id.tv_submit);
        et_title = findViewById(R.id.et_title);
        delete = findViewById(R.id.delete);
        et_namel = findViewById(R.id.et_namel);
        et_companyl = findViewById(R.id.et_companyl);
        et_emaill = findViewById(R.id.et_emaill);
        et_phonel = findViewById(R.id.et_phonel);
        et_websitel = findViewById(R.id.et_websitel);
        et_positionl = findViewById(R.id.et_positionl);
        et_addressl = findViewById(R.id.et_addressl);
        et_cityl = findViewById(R.id.et_cityl);
        et_statel = findViewById(R.id.et_statel);
        et_zipcodel = findViewById(R.id.et_zipcodel);
        et_tagsl = findViewById(R.id.et_tagsl);
        et_descriptionl = findViewById(R.id.et_descriptionl);
        tv_submit_2 = findViewById(R.id.tv_submit_lead);
        cancel = findViewById(R.id.cancel);
        recycler_leads = findViewById(R.id.recycler_leads);
        recycler_lead_sources = findViewById(R.id.recycler_lead_sources);
        recycler_lead_status = findViewById(R.id.recycler_lead_status);
        recycler_custom_fields = findViewById(R.id.recycler_custom_fields);
        ll_new = findViewById(R.id.ll_new);
        ll_viewall = findViewById(R.id.ll_viewall);
        ll_0 = findViewById(R.id.ll_0);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);
        ll_add_source = findViewById(R.id.ll_add_source);
        tabLayout = findViewById(R.id.tabs);

        // Reselecting a tab runs its setup again, so tapping the current tab reloads it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab change runs setup for the new position, which hides every panel before
                // showing one.
                setup(tab.getPosition());
            }

            // Nothing to undo here: the next setup hides all panels itself.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setup(tab.getPosition());
            }
        });
    }

    /**
     * Tab panels: 0 the list, 1 the add/edit form, 2 the sources, 3 the statuses.
     */
    void setup(int position) {
        if (position == 0) {
            setup_1();
        } else if (position == 1) {
            setup_2();
        } else if (position == 2) {
            setup_3();
        } else if (position == 3) {
            setup_4();
        } else {
            // Any other position leaves every panel hidden.
            hide_panels();
        }
    }

    private void setup_1() {
        // Shows the list as it stands; nothing is requested, so coming back to this tab does not
        // reload it.
        hide_panels();
        ll_viewall.setVisibility(View.VISIBLE);
    }

    /**
     * Opens an empty form in add mode and fetches what its pickers offer: staff, sources,
     * statuses and the custom fields. Edit (menu_leads) fills it afterwards.
     */
    private void setup_2() {
        hide_panels();
        ll_new.setVisibility(View.VISIBLE);
        tabLayout.getTabAt(1).setText("New");
        // Clearing Lead_id puts the form in add mode, so an edit under way is dropped when the
        // form tab is selected again.
        Lead_id = "";
        assigned_to = "";
        source = "";
        status = "";
        for (EditText et : new EditText[]{et_namel, et_companyl, et_emaill, et_phonel, et_websitel, et_positionl,
                et_addressl, et_cityl, et_statel, et_zipcodel, et_tagsl, et_descriptionl}) {
            et.setText("");
            et.setError(null);
        }
        // The custom answers are cleared with the fields, so an earlier answer is not sent with
        // the next lead.
        ID.clear();
        SELECTED_VALUE.clear();
        // Four separate requests; each rebinds its own spinner or list when it answers, in
        // whatever order they come back.
        vendor_staff(sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""));
        leadsource(sharedPreferences.getString("ID", ""));
        leadstatus(sharedPreferences.getString("ID", ""));
        leadcustomfields(sharedPreferences.getString("ID", ""));
    }

    private void setup_3() {
        hide_panels();
        ll_4.setVisibility(View.VISIBLE);
        // Each visit fetches the sources again, which also rebinds the form's source spinner.
        leadsource("" + sharedPreferences.getString("ID", ""));
    }

    private void setup_4() {
        hide_panels();
        ll_5.setVisibility(View.VISIBLE);
        // Each visit fetches the statuses again, which also rebinds the form's status spinner.
        leadstatus("" + sharedPreferences.getString("ID", ""));
    }

    private void hide_panels() {
        // Every panel is hidden so that the caller can then show exactly one.
        ll_viewall.setVisibility(View.GONE);
        ll_new.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);
        ll_add_source.setVisibility(View.GONE);
        ll_0.setVisibility(View.GONE);
    }

    void snack(String message) {
        Snackbar.make(base_view, message, Snackbar.LENGTH_LONG).show();
    }

    Service service() {
        // A new Retrofit per request against Utils.base_urlv1, with no converter factory, so the
        // Service methods return raw ResponseBody.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        return retrofit.create(Service.class);
    }

    /**
     * Sends a call answered {type, message}: shows the message and, when type is the word the
     * endpoint answers on success, runs onSuccess. An error answer shows its error_message.
     */
    void send(Call<ResponseBody> call, final String successType, final Runnable onSuccess) {
        // The progress dialog is dismissed first on every outcome, reply or failure.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // An "error" of "true" takes precedence over type: its error_message is
                        // shown and onSuccess is skipped.
                        if (obj.optString("error").equals("true")) {
                            snack("" + obj.optString("error_message"));
                        } else if (type.equals(successType)) {
                            snack(message);
                            onSuccess.run();
                        } else {
                            snack(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmLeadsActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    Toast.makeText(HmLeadsActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message());
                    Toast.makeText(HmLeadsActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void allleads(final String page, final String vendor_id, final String STAFF_ID) {
        isLoading = true;
        // Only later pages announce themselves; page 0 loads silently.
        if (!page.equals("0")) {
            Snackbar.make(base_view, "Loading More.. Please Wait", Snackbar.LENGTH_LONG).show();
        }
        // Example: page "3" gives startIndex 30, so rows 30 to 39 are asked for. draw is "1",
        // search and order are empty, regex is "false", and no date filter is sent.
        startIndex = Integer.parseInt(page) * PAGE_SIZE;
        Call<ResponseBody> call = service().allleads("1", "" + startIndex, "" + PAGE_SIZE, "", "false", "",
                "", "" + vendor_id, "" + STAFF_ID, "", "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        if (obj.optString("error").equals("true")) {
                            snack("" + obj.optString("error_message"));
                        } else {
                            // Page 0 is a fresh load: the list and its JSON rows start again.
                            if (page.equals("0")) {
                                model_lead.clear();
                                arr_leads = new JSONArray();
                            }
                            // Example: startIndex 30, PAGE_SIZE 10 and recordsTotal 35 give 40 ≥
                            // 35, so this is the last page. A missing recordsTotal reads as 0,
                            // which makes any page the last.
                            isLastPage = startIndex + PAGE_SIZE >= obj.optInt("recordsTotal");
                            JSONArray data = obj.optJSONArray("data");
                            // A missing or empty "data" adds nothing; only page 0 reports it as
                            // "No Leads".
                            if (data != null && data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject_lead = data.optJSONObject(i);
                                    Model_leads model_leads = new Model_leads();
                                    // opt* reads give "" for a missing key, so a partial row still
                                    // appears rather than failing the whole page.
                                    model_leads.setID(jsonObject_lead.optString("ID"));
                                    model_leads.setNAME(jsonObject_lead.optString("NAME"));
                                    model_leads.setCOMPANY(jsonObject_lead.optString("COMPANY"));
                                    model_leads.setEMAIL(jsonObject_lead.optString("EMAIL"));
                                    model_leads.setPHONE(jsonObject_lead.optString("PHONE"));
                                    model_leads.setTAGS(jsonObject_lead.optString("TAGS"));
                                    model_leads.setDATE_ADDED(jsonObject_lead.optString("DATE_ADDED"));
                                    model_leads.setFOLLOW_UP(jsonObject_lead.optString("FOLLOW_UP"));
                                    model_lead.add(model_leads);
                                    arr_leads.put(jsonObject_lead);
                                }
                            } else if (page.equals("0")) {
                                snack("No Leads");
                            }
                            // Page 0 asks setup_leads for a new adapter; later pages only redraw
                            // the existing one.
                            setup_leads(page.equals("0"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(getApplicationContext(), "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message());
                    Toast.makeText(getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isLoading = false;
                Toast.makeText(getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A fresh load gets a new adapter (so no row keeps an old check box); a further page only
     * shows the rows it added. Scrolling to the last row asks for the next page.
     */
    void setup_leads(boolean fresh) {
        // When no adapter exists yet, a later page still falls through and builds one.
        if (!fresh && adapter_leads != null) {
            adapter_leads.notifyDataSetChanged();
            return;
        }
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_leads.setLayoutManager(mLayoutManager);
        // The callback runs for taps and long taps alike. It shows the delete icon while
        // clickListLeads holds any ID, and rebinds the icon's click so that it joins the IDs held
        // at the moment the icon is tapped.
        adapter_leads = new Adapter_leads(this, model_lead, new ItemClickListnerLeads() {
            @Override
            public void onClick(Model_leads model_leads, int position, boolean isLongClick) {
                delete.setVisibility(clickListLeads.isEmpty() ? View.GONE : View.VISIBLE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // "12, 15": the checked IDs joined as the customers screen sends them.
                        valueLead = "" + clickListLeads.toString().replace("[", "").replace("]", "");
                        deleteMultiLead("" + sharedPreferences.getString("ID", ""), valueLead);
                    }
                });
            }
        });
        recycler_leads.setAdapter(adapter_leads);
        // The previous listener is dropped, so only one listener, tied to this layout manager,
        // remains.
        recycler_leads.clearOnScrollListeners();
        recycler_leads.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step, so the guards below stop repeats: isLoading blocks a
                // second request while one is pending.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    // Example: 20 rows, first visible position 12 and 8 rows on screen give 12 + 8
                    // ≥ 20, so the next page is requested. A first position ≥ 0 rules out
                    // RecyclerView.NO_POSITION, and totalItemCount ≥ 10 keeps a short first page
                    // from asking for more.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        // Offline, page_no is not raised, so the same page is tried at the next
                        // qualifying scroll.
                        if (!Utils.isNetworkConnected(getApplicationContext())) {
                            Toast.makeText(HmLeadsActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                        } else {
                            page_no++;
                            hit();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the lead's status picked on its row; it stays quiet unless the server refuses or
     * cannot be reached.
     */
    public void status(String ID, String value) {
        // Goes through the generic updateanystatus, setting column STATUS of the lead in table
        // mst_leads to value.
        Call<ResponseBody> call = service().updateanystatus("" + ID, "" + sharedPreferences.getString("ID", ""),
                "mst_leads", "STATUS", "" + value);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An unsuccessful HTTP reply has no body here, so the call throws and ends in
                    // the catch as "Status not changed".
                    JSONObject obj = new JSONObject(response.body().string());
                    // Nothing is reloaded on success; only a reply whose type is not "success"
                    // shows its message.
                    if (!obj.optString("type").equals("success")) {
                        snack(obj.optString("message"));
                    }
                } catch (Exception e) {
                    Log.e("TAG", "status: " + e);
                    snack("Status not changed");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                snack("Something went wrong at server!");
            }
        });
    }

    public void status_status(String ID, String value) {
        // Sets ACTIVE of a status row in mst_lead_status; on success the statuses are fetched
        // again, which rebinds both their list and the form spinner.
        send(service().updateanystatus("" + ID, "" + sharedPreferences.getString("ID", ""), "mst_lead_status",
                "ACTIVE", "" + value), "success", new Runnable() {
            @Override
            public void run() {
                leadstatus(sharedPreferences.getString("ID", ""));
            }
        });
    }

    public void status_sources(String ID, String value) {
        // Sets ACTIVE of a source row in mst_lead_source; on success the sources are fetched
        // again, which rebinds both their list and the form spinner.
        send(service().updateanystatus("" + ID, "" + sharedPreferences.getString("ID", ""), "mst_lead_source",
                "ACTIVE", "" + value), "success", new Runnable() {
            @Override
            public void run() {
                leadsource(sharedPreferences.getString("ID", ""));
            }
        });
    }

    public void vendor_staff(final String VENDOR_ID, final String STAFF_ID) {
        Call<ResponseBody> call = service().vendor_staff("" + VENDOR_ID, "" + STAFF_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Unlike the opt* reads elsewhere, getJSONObject, getJSONArray and
                        // getString throw when "data", "staffs" or a staff's ID or NAME is
                        // missing, and such a reply ends in the catch toast before set_assigned
                        // runs.
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.optString("type").equals("success")) {
                            // Position 0 is "Select" with an empty ID, so spinner positions are
                            // staff_id indexes.
                            staff_id.clear();
                            staff_name.clear();
                            staff_id.add("");
                            staff_name.add("Select");
                            JSONArray arr = obj.getJSONObject("data").getJSONArray("staffs");
                            for (int i = 0; i < arr.length(); i++) {
                                staff_id.add(arr.getJSONObject(i).getString("ID"));
                                staff_name.add(arr.getJSONObject(i).getString("NAME"));
                            }
                            // set_assigned rebinds the spinner and reselects assigned_to, so if an
                            // edited lead arrived first its staff still shows.
                            set_assigned();
                        } else {
                            snack(obj.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmLeadsActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(HmLeadsActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void leadsource(final String VENDOR_ID) {
        Call<ResponseBody> call = service().leadsource("" + VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.optString("type").equals("success")) {
                            // The spinner lists and model_leads_sources are rebuilt from the same
                            // reply, so the form and the sources tab offer the same set.
                            sourc_id.clear();
                            sourc_name.clear();
                            model_leads_sources.clear();
                            sourc_id.add("");
                            sourc_name.add("Select");
                            JSONArray arr = obj.getJSONObject("data").getJSONArray("sources");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jsonObject = arr.optJSONObject(i);
                                Model_leads_source model_leads_source = new Model_leads_source();
                                model_leads_source.setID(jsonObject.optString("ID"));
                                model_leads_source.setIndex(jsonObject.optInt("index"));
                                model_leads_source.setTITLE(jsonObject.optString("TITLE"));
                                model_leads_source.setACTIVE(jsonObject.optString("ACTIVE"));
                                model_leads_sources.add(model_leads_source);
                                sourc_id.add(jsonObject.optString("ID"));
                                sourc_name.add(jsonObject.optString("TITLE"));
                            }
                            // The empty message shows only on the sources panel, so the fetch made
                            // for the form stays quiet.
                            if (arr.length() == 0 && ll_4.getVisibility() == View.VISIBLE) {
                                snack("No lead sources");
                            }
                            // Rebinding reselects the current source, which keeps an edited lead's
                            // source after a reload.
                            set_lead_source();
                            recycler_lead_sources.setLayoutManager(new GridLayoutManager(HmLeadsActivity.this, 1));
                            // A new adapter over the refilled static list on each reply.
                            recycler_lead_sources.setAdapter(new Adapter_lead_sources(HmLeadsActivity.this, model_leads_sources));
                        } else {
                            snack(obj.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmLeadsActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(HmLeadsActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void leadstatus(final String VENDOR_ID) {
        Call<ResponseBody> call = service().leadstatus("" + VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.optString("type").equals("success")) {
                            // Same pattern as leadsource for "statuses": the stat_* spinner lists
                            // and model_leads_statuses are refilled together from one reply.
                            stat_id.clear();
                            stat_name.clear();
                            model_leads_statuses.clear();
                            stat_id.add("");
                            stat_name.add("Select");
                            JSONArray arr = obj.getJSONObject("data").getJSONArray("statuses");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jsonObject = arr.optJSONObject(i);
                                Model_leads_status model_leads_status = new Model_leads_status();
                                model_leads_status.setID(jsonObject.optString("ID"));
                                model_leads_status.setIndex(jsonObject.optInt("index"));
                                model_leads_status.setTITLE(jsonObject.optString("TITLE"));
                                model_leads_status.setACTIVE(jsonObject.optString("ACTIVE"));
                                model_leads_statuses.add(model_leads_status);
                                stat_id.add(jsonObject.optString("ID"));
                                stat_name.add(jsonObject.optString("TITLE"));
                            }
                            // The empty message shows only on the statuses panel, so the fetch
                            // made for the form stays quiet.
                            if (arr.length() == 0 && ll_5.getVisibility() == View.VISIBLE) {
                                snack("No lead statuses");
                            }
                            set_lead_status();
                            recycler_lead_status.setLayoutManager(new GridLayoutManager(HmLeadsActivity.this, 1));
                            recycler_lead_status.setAdapter(new Adapter_lead_status(HmLeadsActivity.this, model_leads_statuses));
                        } else {
                            snack(obj.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmLeadsActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(HmLeadsActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The vendor's custom lead fields, shown in the form by Adapter_Custom_fields_leads, which
     * writes the answers into ID and SELECTED_VALUE.
     */
    public void leadcustomfields(final String VENDOR_ID) {
        Call<ResponseBody> call = service().leadcustomfields("" + VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        if (obj.optString("type").equals("success")) {
                            // Refilled each time the form tab opens; setup_2 has already emptied
                            // the answers in ID and SELECTED_VALUE.
                            model_custom_fields_leads.clear();
                            JSONArray arr = obj.getJSONObject("data").getJSONArray("customfields");
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject jsonObject = arr.optJSONObject(i);
                                Model_custom_fields_leads model = new Model_custom_fields_leads();
                                model.setID(jsonObject.optString("ID"));
                                model.setBELONGS_TO(jsonObject.optString("BELONGS_TO"));
                                model.setTABLE_NAME(jsonObject.optString("TABLE_NAME"));
                                model.setFIELD_TYPE(jsonObject.optString("FIELD_TYPE"));
                                model.setFIELD_NAME(jsonObject.optString("FIELD_NAME"));
                                model.setFIELD_VALUES(jsonObject.optString("FIELD_VALUES"));
                                model.setIS_REQUIRED(jsonObject.optString("IS_REQUIRED"));
                                model.setORDER_INDEX(jsonObject.optString("ORDER_INDEX"));
                                model.setACTIVE(jsonObject.optString("ACTIVE"));
                                model_custom_fields_leads.add(model);
                            }
                            // A new adapter over the refilled static list on each reply.
                            recycler_custom_fields.setLayoutManager(new LinearLayoutManager(HmLeadsActivity.this));
                            recycler_custom_fields.setAdapter(new Adapter_Custom_fields_leads(HmLeadsActivity.this, model_custom_fields_leads));
                        } else {
                            snack(obj.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmLeadsActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(HmLeadsActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds a form spinner to names, preselects the entry whose ID is selected, and hands each
     * pick other than "Select" to picked.
     */
    void set_spinner(int id, final ArrayList<String> ids, ArrayList<String> names, String selected, final Picked picked) {
        // Each call finds the same spinner, so a later call replaces its adapter and listener.
        final Spinner spinner = findViewById(id);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        // Example: ids ["", "4", "9"] with selected "9" selects position 2; an empty or unknown
        // selected leaves position 0, "Select".
        if (!selected.equals("") && ids.indexOf(selected) >= 0) {
            spinner.setSelection(ids.indexOf(selected));
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long l) {
                // Picking "Select" hands nothing on, so the field keeps its last picked ID. The
                // spinner also reports its selection once it is laid out, so a preselected ID is
                // handed back unchanged.
                if (!spinner.getSelectedItem().equals("Select")) {
                    picked.picked(ids.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    interface Picked {
        /**
         * Receives the ID, not the name, of the picked entry.
         */
        void picked(String id);
    }

    void set_assigned() {
        // Each of these three binds one form spinner to its ID and name lists and writes the picks
        // into the field that addlead and updatelead send.
        set_spinner(R.id.sp_lead_assigned, staff_id, staff_name, assigned_to, new Picked() {
            @Override
            public void picked(String id) {
                assigned_to = id;
            }
        });
    }

    void set_lead_source() {
        set_spinner(R.id.sp_lead_source, sourc_id, sourc_name, source, new Picked() {
            @Override
            public void picked(String id) {
                source = id;
            }
        });
    }

    void set_lead_status() {
        set_spinner(R.id.sp_lead_status, stat_id, stat_name, status, new Picked() {
            @Override
            public void picked(String id) {
                status = id;
            }
        });
    }

    public void deleteMultiLead(String vendor_id, String IDS) {
        // The dialog is dismissed first in each of the three callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.show();
        ApiManager apiManager = ApiManager.getInstance(this);
        ApiCallBack<ApiResponse> call = new ApiCallBack<>(new ApiResponseListener<ApiResponse>() {
            @Override
            public void onApiSuccess(ApiResponse response, String apiName) {
                progressDialog.dismiss();
                // A null response counts as a failure and shows the 401 text.
                if (response != null) {
                    Toast.makeText(HmLeadsActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                    // After a delete the selection is emptied, the icon hidden and the list
                    // reloaded from page 0.
                    clickListLeads.clear();
                    delete.setVisibility(View.GONE);
                    page_no = 0;
                    hit();
                } else {
                    Toast.makeText(HmLeadsActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onApiError(String responses, String apiName) {
                progressDialog.dismiss();
                Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!" + responses, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiFailure(String failureMessage, String apiName) {
                progressDialog.dismiss();
                Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!" + failureMessage, Toast.LENGTH_SHORT).show();
            }
        }, "delete_leads", this);
        // The vendor ID and the comma-joined lead IDs go as plain-text request bodies.
        RequestBody vendorId = RequestBody.create(MediaType.parse("text"), vendor_id);
        RequestBody ids = RequestBody.create(MediaType.parse("text"), IDS);
        apiManager.deleteMultiLead(call, vendorId, ids);
    }

    /**
     * Fetches one lead (rowdata_lead) and hands it to filled, or shows why it could not.
     */
    void rowdata(String id, final Filled filled) {
        // Every outcome dismisses this dialog before anything else.
        ProgressDialogUtils.show(this);
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiCallBack<LeadResponse> call = new ApiCallBack<>(new ApiResponseListener<LeadResponse>() {
            @Override
            public void onApiSuccess(LeadResponse response, String apiName) {
                ProgressDialogUtils.dismiss();
                // A null response and one without data both show "No record found", and filled is
                // not called.
                if (response != null && response.getData() != null) {
                    filled.filled(response.getData());
                } else {
                    Toast.makeText(context, "No record found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onApiError(String response, String apiName) {
                ProgressDialogUtils.dismiss();
                Toast.makeText(context, "Something went wrong at server!" + response, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiFailure(String failureMessage, String apiName) {
                ProgressDialogUtils.dismiss();
                Toast.makeText(context, "Something went wrong at server!" + failureMessage, Toast.LENGTH_SHORT).show();
            }
        }, "row_data", context);
        // The lead's ID and the vendor ID go as plain-text request bodies.
        RequestBody rowId = RequestBody.create(MediaType.parse("text"), id);
        RequestBody vendorId = RequestBody.create(MediaType.parse("text"), "" + sharedPreferences.getString("ID", ""));
        apiManager.getLeads(call, rowId, vendorId);
    }

    interface Filled {
        /**
         * menu_leads fills the form with the fetched lead, viewLead fills the sheet.
         */
        void filled(LeadResponseData data);
    }

    public void add(String ID) {
        // Every panel is hidden so the follow-up form stands alone, and followup_id makes
        // tv_submit attach the reminder to this lead.
        hide_panels();
        ll_0.setVisibility(View.VISIBLE);
        followup_id = "" + ID;
    }

    public void menu_leads(final String ID) {
        // The shared options layout is used as it stands, with its Edit and Delete buttons.
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // Selecting the form tab empties the form (setup_2); the lead then fills it.
                tabLayout.getTabAt(1).select();
                // The label is set after the select, because setup_2 names the tab "New".
                tabLayout.getTabAt(1).setText(getResources().getText(R.string.edit));
                // Set after the select because setup_2, which that select runs, clears Lead_id;
                // set before it, the form would stay in add mode.
                Lead_id = "" + ID;
                rowdata("" + ID, new Filled() {
                    @Override
                    public void filled(LeadResponseData data) {
                        et_namel.setText(data.getnAME());
                        et_companyl.setText(data.getcOMPANY());
                        et_emaill.setText(data.geteMAIL());
                        et_phonel.setText(data.getpHONE());
                        et_websitel.setText(data.getwEBSITE());
                        et_positionl.setText(data.getpOSITION());
                        et_addressl.setText(data.getaDDRESS());
                        et_cityl.setText(data.getcITY());
                        et_statel.setText(data.getsTATE());
                        et_zipcodel.setText(data.getzIPCODE());
                        et_tagsl.setText(data.gettAGS());
                        et_descriptionl.setText(data.getdESCRIPTION());
                        // Null IDs become "", so set_spinner's equals check and a later send still
                        // get a String.
                        assigned_to = data.getaSSIGNEDSTAFFID() == null ? "" : data.getaSSIGNEDSTAFFID();
                        source = data.getsOURCE() == null ? "" : data.getsOURCE();
                        status = data.getsTATUS() == null ? "" : data.getsTATUS();
                        // Rebinding now preselects the lead's IDs in whichever lists have arrived;
                        // a list that answers later reselects them itself.
                        set_assigned();
                        set_lead_source();
                        set_lead_status();
                    }
                });
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // deletearow answers "true" on success, as the customers' deletearow does.
                send(service().deletearow("" + ID, "" + sharedPreferences.getString("ID", "")), "true", new Runnable() {
                    @Override
                    public void run() {
                        // The deleted ID is dropped from any pending batch, so the delete icon
                        // does not send it again.
                        clickListLeads.remove(ID);
                        page_no = 0;
                        hit();
                    }
                });
            }
        });
    }

    /**
     * Edit opens the title form for this source (from "sources") or status (from "status"); Delete
     * removes it.
     */
    public void menu_source(final String ID, final String NAME, final String from) {
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // The parameter from hides the field, hence the qualified assignment;
                // submit_lead_sources and cancel_leads later read the field.
                source_id = ID;
                HmLeadsActivity.this.from = from;
                hide_panels();
                ll_add_source.setVisibility(View.VISIBLE);
                et_title.setText("" + NAME);
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // from picks the endpoint, and anything other than "status" deletes a source.
                Call<ResponseBody> call = from.equals("status")
                        ? service().deletearow_leadstatus("" + ID, "" + sharedPreferences.getString("ID", ""))
                        : service().deletearow_leadsource("" + ID, "" + sharedPreferences.getString("ID", ""));
                send(call, "success", new Runnable() {
                    @Override
                    public void run() {
                        reload_titles(from);
                    }
                });
            }
        });
    }

    void reload_titles(String from) {
        // Any value other than "status", including the initial "", returns to the sources panel.
        if (from.equals("status")) {
            setup_4();
        } else {
            setup_3();
        }
    }

    public void add_source_btn(View view) {
        // Clearing source_id makes submit_lead_sources add a source instead of editing one.
        source_id = "";
        from = "sources";
        et_title.setText("");
        hide_panels();
        ll_add_source.setVisibility(View.VISIBLE);
    }

    public void add_status_btn(View view) {
        // Clearing source_id makes submit_lead_sources add a status instead of editing one.
        source_id = "";
        from = "status";
        et_title.setText("");
        hide_panels();
        ll_add_source.setVisibility(View.VISIBLE);
    }

    public void cancel_leads(View view) {
        // Leaves the title form for the panel that from names, which also fetches that panel's
        // list again.
        reload_titles(from);
    }

    /**
     * An empty source_id adds a source or status (as from says); an ID set by menu_source edits
     * it.
     */
    public void submit_lead_sources(View view) {
        String title = et_title.getText().toString().trim();
        String vendor = "" + sharedPreferences.getString("ID", "");
        // After trim() a title of spaces counts as empty and nothing is sent.
        if (title.equals("")) {
            snack("Enter title");
            return;
        }
        Call<ResponseBody> call;
        // Four cases, for example from "status" with source_id "" calls addleadstatus, and from
        // "sources" with source_id "8" calls editleadsourcename("8", …).
        if (from.equals("status")) {
            call = source_id.equals("") ? service().addleadstatus(vendor, title) : service().editleadstatus(source_id, vendor, title);
        } else {
            call = source_id.equals("") ? service().addleadsourcename(vendor, title) : service().editleadsourcename(source_id, vendor, title);
        }
        send(call, "success", new Runnable() {
            @Override
            public void run() {
                // The title is cleared on success only, so a refused title stays for correction.
                et_title.setText("");
                reload_titles(from);
            }
        });
    }

    /**
     * The lead's detail sheet. assigned, source and status are the names its row shows; the
     * profile loads at once, proposals and follow-ups when their tab is tapped.
     */
    public void viewLead(final String ID, String assigned, String source, String status) {
        // A new sheet on each call; its views replace the previous sheet's in the fields below.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_view_lead);
        bottomSheetDialog.show();
        bottomSheetDialog.setCancelable(true);
        rvfeed = bottomSheetDialog.findViewById(R.id.rvfeed);
        rvCustomInformation = bottomSheetDialog.findViewById(R.id.rvCustomInformationLead);
        rvProposalData = bottomSheetDialog.findViewById(R.id.rvProposalData);
        tvName = bottomSheetDialog.findViewById(R.id.tvName);
        tvCompany = bottomSheetDialog.findViewById(R.id.tvCompany);
        tvEmail = bottomSheetDialog.findViewById(R.id.tvEmail);
        tvPhone = bottomSheetDialog.findViewById(R.id.tvPhone);
        tvWebsite = bottomSheetDialog.findViewById(R.id.tvWebsite);
        tvPosition = bottomSheetDialog.findViewById(R.id.tvPosition);
        tvAddress = bottomSheetDialog.findViewById(R.id.tvAddress);
        tvCity = bottomSheetDialog.findViewById(R.id.tvCity);
        tvState = bottomSheetDialog.findViewById(R.id.tvState);
        tvZipcode = bottomSheetDialog.findViewById(R.id.tvZipcode);
        tvTags = bottomSheetDialog.findViewById(R.id.tvTags);
        tvDescription = bottomSheetDialog.findViewById(R.id.tvDescription);
        tvAssigned = bottomSheetDialog.findViewById(R.id.tvAssigned);
        tvSource = bottomSheetDialog.findViewById(R.id.tvSource);
        tvStatus = bottomSheetDialog.findViewById(R.id.tvStatus);
        tvNoData = bottomSheetDialog.findViewById(R.id.noData);
        noData_feed = bottomSheetDialog.findViewById(R.id.noData_feed);
        llProfile = bottomSheetDialog.findViewById(R.id.llProfile);
        llProposal = bottomSheetDialog.findViewById(R.id.llProposal);
        llfeed = bottomSheetDialog.findViewById(R.id.llfeed);
        llProfileData = bottomSheetDialog.findViewById(R.id.llProfileData);
        llProposalData = bottomSheetDialog.findViewById(R.id.llProposalData);
        llfeed_data = bottomSheetDialog.findViewById(R.id.llfeed_data);
        viewProfile = bottomSheetDialog.findViewById(R.id.viewProfile);
        viewProposal = bottomSheetDialog.findViewById(R.id.viewProposal);
        viewfeed = bottomSheetDialog.findViewById(R.id.viewfeed);

        // The names passed from the row show at once; the other fields fill in when rowdata
        // answers.
        tvAssigned.setText(assigned);
        tvSource.setText(source);
        tvStatus.setText(status);
        rowdata("" + ID, new Filled() {
            @Override
            public void filled(LeadResponseData data) {
                tvName.setText(data.getnAME());
                tvCompany.setText(data.getcOMPANY());
                tvEmail.setText(data.geteMAIL());
                tvPhone.setText(data.getpHONE());
                tvWebsite.setText(data.getwEBSITE());
                tvPosition.setText(data.getpOSITION());
                tvAddress.setText(data.getaDDRESS());
                tvCity.setText(data.getcITY());
                tvState.setText(data.getsTATE());
                tvZipcode.setText(data.getzIPCODE());
                tvTags.setText(data.gettAGS());
                tvDescription.setText(data.getdESCRIPTION());
                rvCustomInformation.setLayoutManager(new LinearLayoutManager(HmLeadsActivity.this));
                // The custom values come inside the same rowdata reply, so no second request is
                // made.
                rvCustomInformation.setAdapter(new Adapter_CustomViewLeads(HmLeadsActivity.this, data.getCustomfields()));
            }
        });

        llProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile needs no fetch, since rowdata filled it when the sheet opened.
                sheet_tab(llProfileData, viewProfile);
            }
        });
        llProposal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet_tab(llProposalData, viewProposal);
                // Each tap fetches the proposals again, so the tab shows the current set.
                proposalData("" + ID, "" + sharedPreferences.getString("ID", ""));
            }
        });
        llfeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet_tab(llfeed_data, viewfeed);
                // Each tap fetches the follow-ups again; the arguments go as vendor, staff, then
                // lead.
                allleadfeedbacks("" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""), ID);
            }
        });
    }

    /**
     * Shows one panel of the sheet and underlines its tab.
     */
    void sheet_tab(LinearLayout panel, View underline) {
        // Panels are compared by identity, so exactly the passed one stays visible.
        for (LinearLayout p : new LinearLayout[]{llProfileData, llProposalData, llfeed_data}) {
            p.setVisibility(p == panel ? View.VISIBLE : View.GONE);
        }
        for (View u : new View[]{viewProfile, viewProposal, viewfeed}) {
            // colorPrimary underlines the chosen tab and grey the other two.
            u.setBackgroundColor(ContextCompat.getColor(this, u == underline ? R.color.colorPrimary : R.color.grey));
        }
    }

    public void proposalData(String leadID, String vendor_id) {
        // Offline, nothing is sent and no message is shown.
        if (CommonUtils.isOnline(this)) {
            ProgressDialogUtils.show(this);
            final ApiManager apiManager = new ApiManager(this);
            final ApiCallBack<ProposalResponse> apiCallBack =
                    new ApiCallBack<ProposalResponse>(new ApiResponseListener<ProposalResponse>() {
                        @Override
                        public void onApiSuccess(ProposalResponse response, String apiName) {
                            ProgressDialogUtils.dismiss();
                            // A null response shows the 401 text and leaves the list as it was.
                            if (response != null) {
                                setRecycler(response.getData());
                            } else {
                                Toast.makeText(HmLeadsActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onApiError(String responses, String apiName) {
                            ProgressDialogUtils.dismiss();
                            Toast.makeText(HmLeadsActivity.this, "" + responses, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onApiFailure(String failureMessage, String apiName) {
                            ProgressDialogUtils.dismiss();
                            Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!" + failureMessage, Toast.LENGTH_SHORT).show();
                        }
                    }, "proposal", this);
            RequestBody leadId = RequestBody.create(MediaType.parse("text"), leadID);
            RequestBody vendorId = RequestBody.create(MediaType.parse("text"), vendor_id);
            apiManager.getProposal(apiCallBack, leadId, vendorId);
        }
    }

    private void setRecycler(List<ProposalResponseDatum> data) {
        rvProposalData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A null or empty list shows the no-data label and hides the list, and the adapter gets an
        // empty list rather than null.
        if ((data == null) || (data.size() == 0)) {
            tvNoData.setVisibility(View.VISIBLE);
            rvProposalData.setVisibility(View.GONE);
            data = new ArrayList<>();
        } else {
            tvNoData.setVisibility(View.GONE);
            rvProposalData.setVisibility(View.VISIBLE);
        }
        rvProposalData.setAdapter(new Adapter_viewProposal(this, data));
    }

    public void allleadfeedbacks(String vendor_id, String STAFF_ID, String LEAD_ID) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        // Not cancelable, so back cannot dismiss it before the reply arrives.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // start "0" with length "1000000" asks for all of the lead's follow-ups in one request,
        // with no paging.
        Call<ResponseBody> call = service().allleadfeedbacks("1", "0", "1000000", "", "false", "",
                "", "" + vendor_id, "" + STAFF_ID, "" + LEAD_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        // The list is cleared before the error check, so an error answer leaves it
                        // empty.
                        model_feedbacks.clear();
                        if (obj.optString("error").equals("true")) {
                            snack("" + obj.optString("error_message"));
                        } else {
                            JSONArray arr = obj.optJSONArray("data");
                            // A missing "data" array is checked in the loop condition and adds
                            // nothing.
                            for (int i = 0; arr != null && i < arr.length(); i++) {
                                JSONObject jsonObject = arr.optJSONObject(i);
                                Model_feedback model_feedback = new Model_feedback();
                                model_feedback.setID(jsonObject.optString("ID"));
                                model_feedback.setIndex(jsonObject.optInt("index"));
                                model_feedback.setTITLE(jsonObject.optString("TITLE"));
                                model_feedback.setREMARKS(jsonObject.optString("REMARKS"));
                                model_feedback.setREMINDER_DATE(jsonObject.optString("REMINDER_DATE"));
                                model_feedback.setDATE_ADDED(jsonObject.optString("DATE_ADDED"));
                                model_feedbacks.add(model_feedback);
                            }
                            setup_feedback();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmLeadsActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(HmLeadsActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmLeadsActivity.this, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setup_feedback() {
        rvfeed.setLayoutManager(new GridLayoutManager(this, 1));
        // An empty list shows noData_feed in place of the list.
        if (model_feedbacks.size() == 0) {
            noData_feed.setVisibility(View.VISIBLE);
            rvfeed.setVisibility(View.GONE);
        } else {
            noData_feed.setVisibility(View.GONE);
            rvfeed.setVisibility(View.VISIBLE);
        }
        rvfeed.setAdapter(new Adapter_viewFeedbacks(this, model_feedbacks));
    }

    /**
     * addleadreminder answers "true" on success, as addcustomerreminder does.
     */
    public void addleadreminder(final String LEAD_ID, final String VENDOR_ID, final String TITLE, final String REMARKS,
                                final String REMINDER_DATE, final String REMINDER_TIME) {
        // On success the screen restarts, so the list shows the lead's new follow-up.
        send(service().addleadreminder(LEAD_ID, VENDOR_ID, TITLE, REMARKS, REMINDER_DATE, REMINDER_TIME), "true", new Runnable() {
            @Override
            public void run() {
                restart();
            }
        });
    }

    public void pick_time(View view) {
        Utils.pickFollowUpTime(this, tv_time, new Utils.Picked() {
            @Override
            public void picked(String value) {
                // Clears the mark the submit check may have set, now that a time is chosen.
                tv_time.setError(null);
                on_time = value;
            }
        });
    }

    public void pick_date(View view) {
        Utils.pickFollowUpDate(this, tv_date, new Utils.Picked() {
            @Override
            public void picked(String value) {
                // Clears the mark the submit check may have set, now that a date is chosen.
                tv_date.setError(null);
                on_date = value;
            }
        });
    }

    /**
     * Endpoints return raw ResponseBody, which callers parse as JSON themselves.
     */
    public interface Service {

        @FormUrlEncoded
        @POST("vendor_staff")
        Call<ResponseBody> vendor_staff(@Field("VENDOR_ID") String VENDOR_ID,
                                        @Field("STAFF_ID") String STAFF_ID);

        /**
         * A generic update: TABLE and NAME choose the column and VALUE is its new value; it serves
         * the lead STATUS and the ACTIVE flag of sources and statuses.
         */
        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(@Field("ID") String ID,
                                           @Field("VENDOR_ID") String VENDOR_ID,
                                           @Field("TABLE") String TABLE,
                                           @Field("NAME") String NAME,
                                           @Field("VALUE") String VALUE);

        /**
         * The paged set of allcustomers.
         */
        @POST("allleads")
        Call<ResponseBody> allleads(@Query("draw") String draw,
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
         * The sources, statuses and custom fields are each fetched by VENDOR_ID alone.
         */
        @FormUrlEncoded
        @POST("leadsource")
        Call<ResponseBody> leadsource(@Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("leadstatus")
        Call<ResponseBody> leadstatus(@Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("leadcustomfields")
        Call<ResponseBody> leadcustomfields(@Field("VENDOR_ID") String vendorId);

        /**
         * The custom answers travel as CUSTOM_FIELD[&lt;field ID&gt;] fields.
         */
        @FormUrlEncoded
        @POST("addlead")
        Call<ResponseBody> addlead(@Field("VENDOR_ID") String vendorId,
                                   @Field("NAME") String name,
                                   @Field("COMPANY") String company,
                                   @Field("EMAIL") String email,
                                   @Field("PHONE") String phone,
                                   @Field("WEBSITE") String website,
                                   @Field("POSITION") String position,
                                   @Field("ADDRESS") String address,
                                   @Field("CITY") String city,
                                   @Field("STATE") String state,
                                   @Field("ZIPCODE") String zipcode,
                                   @Field("TAGS") String tags,
                                   @Field("DESCRIPTION") String description,
                                   @Field("ASSIGNED_STAFF_ID") String assignedStaffId,
                                   @Field("SOURCE") String source,
                                   @Field("STATUS") String status,
                                   @FieldMap Map<String, String> customFields);

        /**
         * The same fields as addlead, with the lead's ID first.
         */
        @FormUrlEncoded
        @POST("updatelead")
        Call<ResponseBody> updatelead(@Field("ID") String id,
                                      @Field("VENDOR_ID") String vendorId,
                                      @Field("NAME") String name,
                                      @Field("COMPANY") String company,
                                      @Field("EMAIL") String email,
                                      @Field("PHONE") String phone,
                                      @Field("WEBSITE") String website,
                                      @Field("POSITION") String position,
                                      @Field("ADDRESS") String address,
                                      @Field("CITY") String city,
                                      @Field("STATE") String state,
                                      @Field("ZIPCODE") String zipcode,
                                      @Field("TAGS") String tags,
                                      @Field("DESCRIPTION") String description,
                                      @Field("ASSIGNED_STAFF_ID") String assignedStaffId,
                                      @Field("SOURCE") String source,
                                      @Field("STATUS") String status,
                                      @FieldMap Map<String, String> customFields);

        /**
         * The last path segment names what deletearow removes: a lead here, a source or a status
         * below.
         */
        @FormUrlEncoded
        @POST("deletearow/lead")
        Call<ResponseBody> deletearow(@Field("ID") String id,
                                      @Field("VENDOR_ID") String vendorId);

        /**
         * Sources and statuses each have an add call taking the vendor and title, and an edit call
         * that also takes the row's ID.
         */
        @FormUrlEncoded
        @POST("addleadsourcename")
        Call<ResponseBody> addleadsourcename(@Field("VENDOR_ID") String vendorId,
                                             @Field("TITLE") String title);

        @FormUrlEncoded
        @POST("editleadsourcename")
        Call<ResponseBody> editleadsourcename(@Field("ID") String id,
                                              @Field("VENDOR_ID") String vendorId,
                                              @Field("TITLE") String title);

        @FormUrlEncoded
        @POST("deletearow/leadsource")
        Call<ResponseBody> deletearow_leadsource(@Field("ID") String id,
                                                 @Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("addleadstatus")
        Call<ResponseBody> addleadstatus(@Field("VENDOR_ID") String vendorId,
                                         @Field("TITLE") String title);

        @FormUrlEncoded
        @POST("editleadstatus")
        Call<ResponseBody> editleadstatus(@Field("ID") String id,
                                          @Field("VENDOR_ID") String vendorId,
                                          @Field("TITLE") String title);

        @FormUrlEncoded
        @POST("deletearow/leadstatus")
        Call<ResponseBody> deletearow_leadstatus(@Field("ID") String id,
                                                 @Field("VENDOR_ID") String vendorId);

        /**
         * Sends the follow-up form; LEAD_ID is the lead whose form was opened.
         */
        @FormUrlEncoded
        @POST("addleadreminder")
        Call<ResponseBody> addleadreminder(@Field("LEAD_ID") String leadId,
                                           @Field("VENDOR_ID") String vendorId,
                                           @Field("TITLE") String title,
                                           @Field("REMARKS") String remarks,
                                           @Field("REMINDER_DATE") String reminderDate,
                                           @Field("REMINDER_TIME") String reminderTime);

        /**
         * The paged set of allcustomerfeedbacks, with LEAD_ID.
         */
        @POST("allleadfeedbacks")
        Call<ResponseBody> allleadfeedbacks(@Query("draw") String draw,
                                            @Query("start") String start,
                                            @Query("length") String length,
                                            @Query("search[value]") String searchValue,
                                            @Query("search[regex]") String searchRegex,
                                            @Query("order[0][column]") String orderColumn,
                                            @Query("order[0][dir]") String orderDir,
                                            @Query("VENDOR_ID") String vendorId,
                                            @Query("STAFF_ID") String staffId,
                                            @Query("LEAD_ID") String leadId);
    }
}
