/*
 * Drives a tabbed telecalling screen: selecting or reselecting a tab runs setup, which hides every
 * panel, shows one and starts the requests that panel needs. Replies are parsed by hand from raw
 * JSON and copied into static lists that the adapters read, while arr_telecallings keeps the JSON
 * rows of whichever list loaded last. Changes go through send, whose success Runnable reloads the
 * affected list or tab; multi-delete and row data go through ApiManager, and row data comes back
 * to onApiSuccess keyed by apiName. The fields Telecalling_id, source_id, followup_id and source
 * carry which row a form is editing between the click that opens it and its submit.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.belmevio.the.digital.india.crm.bespoke.api.util.ProgressDialogUtils;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.ApiResponse;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling.TelecallingResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.Custom.Adapter_Custom_fields;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.Custom.Model_custom_fields;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_alltelecallings.Adapter_telecalling;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_alltelecallings.Model_tellecaling;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_dropped.Adapter_dropped;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_dropped.Model_dropped;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_sources.Adapter_telecalling_sources;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_sources.Model_telecalling_sources;

import java.util.ArrayList;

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

/**
 * Telecalling screen. Its tabs are the paged telecalling list, the dropped list, the add/edit
 * form with the vendor's custom fields, and the telecalling sources. Rows offer a follow-up form,
 * a detail sheet, dropping with a reason, and edit/delete; a long press selects rows for a
 * multi-delete. It listens for TelecallingResponse results from the two row-data requests.
 */
public class TelecallingActivity extends AppCompatActivity implements ApiResponseListener<TelecallingResponse> {
    /**
     * "ID" is sent as VENDOR_ID with every request and "STAFF_ID" with the list, dropped and add
     * requests; a missing key reads as "".
     */
    SharedPreferences sharedPreferences;
    /**
     * Date and time targets of the follow-up form; what the pickers choose is kept in on_date and
     * on_time, which the submit checks.
     */
    TextView tv_date, tv_time;
    /**
     * tv_submit sends the follow-up form, and tv_submit_2, bound to tv_submit_telecalling, sends
     * the add/edit form.
     */
    TextView tv_submit, tv_submit_2;
    EditText et_remarks;
    /**
     * ll_0 is the follow-up form, ll_viewall the list, ll_dropped the dropped list, ll_new the
     * add/edit form, ll_4 the sources tab and ll_add_source the source title form; hide_panels
     * hides all six.
     */
    LinearLayout ll_new, ll_viewall, ll_dropped, ll_0, ll_4, ll_add_source, base_view;
    EditText et_namet, et_positiont, et_companyt, et_emailt, et_phonet, et_websitet;
    EditText et_addresst, et_cityt, et_statet, et_zipcodet, et_tagst, et_descriptiont;
    RecyclerView recycler_telecalling, recycler_dropped, recycler_sources, recycler_custom_fields;
    /**
     * Rebuilt by setup_telecalling after every page, each time over the same model_tellecalings
     * list.
     */
    Adapter_telecalling adapter_telecalling;
    /**
     * Shared by menu and menu_source; each call replaces it, so the click handlers dismiss the
     * dialog that call opened.
     */
    Dialog dialog_options;
    TextView cancel;
    EditText et_title;
    /**
     * The multi-delete icon, shown only while clickListTelle holds at least one ID.
     */
    ImageView delete;
    Button btn_sources;
    ProgressDialog progressDialog;
    TabLayout tabLayout;
    /**
     * Paging guards for the telecalling list only; alldropped loads its rows in one request and
     * touches neither.
     */
    boolean isLastPage = false;
    boolean isLoading = false;
    /**
     * PAGE_SIZE is the minimum row count before scroll paging starts, and the page length sent.
     */
    int PAGE_SIZE = 10;
    /**
     * Offset of the last requested page, used with recordsTotal to set isLastPage.
     */
    int startIndex = 0;
    /**
     * 0 rebuilds the list and clears the selection; the scroll listener raises it by one per
     * further page.
     */
    private int page_no = 0;
    /**
     * These lists are static, so they are shared by every instance of this screen and read by the
     * adapters. model_tellecalings and model_droppeds are index-aligned with arr_telecallings, which
     * holds the JSON rows of whichever list was loaded last.
     */
    public static ArrayList<Model_tellecaling> model_tellecalings = new ArrayList<>();
    public static ArrayList<Model_dropped> model_droppeds = new ArrayList<>();
    public static JSONArray arr_telecallings = new JSONArray();
    /**
     * IDs of the checked rows. setup_telecalling clears it on a fresh list and joins it for
     * deleteMultiTell.
     */
    public static ArrayList<String> clickListTelle = new ArrayList<>();
    /**
     * Every source, active or not, for the sources tab; only active ones also go into sourc_id and
     * sourc_name.
     */
    public static ArrayList<Model_telecalling_sources> model_telecalling_sources = new ArrayList<>();
    /**
     * Definitions of the vendor's custom fields, shown by Adapter_Custom_fields in the add/edit
     * form.
     */
    public static ArrayList<Model_custom_fields> model_custom_fields = new ArrayList<>();
    /**
     * Custom field answers written by Adapter_Custom_fields: ID[i] is the field whose answer is
     * SELECTED_VALUE[i]. VALUE is cleared with them.
     */
    public static ArrayList<String> ID = new ArrayList<>();
    public static ArrayList<String> SELECTED_VALUE = new ArrayList<>();
    public static ArrayList<String> VALUE = new ArrayList<>();
    /**
     * Index-aligned spinner data: position p shows sourc_name[p] and picks sourc_id[p]. Position 0
     * is always the "Select" placeholder with ID "", as telecallingsource puts it first.
     */
    public static ArrayList<String> sourc_id = new ArrayList<>();
    public static ArrayList<String> sourc_name = new ArrayList<>();
    /**
     * Empty until a picker sets them; a successful reminder clears only the name and remarks
     * fields, so these keep their values for the next follow-up.
     */
    String on_date = "", on_time = "";
    /**
     * An empty Telecalling_id means the form adds, an empty source_id that the source form adds.
     * "" for source means none chosen.
     */
    String Telecalling_id = "", source = "", source_id = "", valueTelecalling = "";
    /**
     * Set by add to the telecalling the follow-up form belongs to, and sent as TELECALLING_ID on
     * submit.
     */
    String followup_id = "";
    /**
     * Set to this in onCreate and used for ApiManager, ApiCallBack and toasts from callbacks.
     */
    Context context;
    /**
     * The detail sheet and the views below are found in view_telecalling; onApiSuccess fills them
     * for "telecalling", so it depends on view_telecalling having run first.
     */
    BottomSheetDialog bottomSheetDialog;
    RecyclerView rvCustomInformation;
    TextView tvName, tvPosition, tvCompany, tvEmail, tvPhone, tvWebsite, tvAddress, tvCity, tvState, tvZipcode, tvTags, tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telecalling);

        // context must be set before any row data request, as rowdata passes it to ApiManager and
        // ApiCallBack.
        context = this;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // inits finds the views that onClicks attaches listeners to, so it has to run first or the
        // listeners would be set on null.
        inits();
        onClicks();

        // Loads the first page directly at start-up, without going through a tab selection.
        page_no = 0;
        hit();
    }

    /**
     * Reloads the telecalling list with the current page_no. Page 0 starts the list afresh.
     */
    void hit() {
        alltelecallings("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));
    }

    public void goback(View view) {
        onBackPressed();
    }

    private void onClicks() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up on each click rather than kept in a field; the same view is cleared
                // after a successful reminder.
                EditText et_name = findViewById(R.id.et_name1);

                // Only an exact "" is rejected, so a name of spaces passes; the checks run in
                // order and stop at the first failure.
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
                    // followup_id holds the telecalling ID captured by add().
                    addtelecallingreminder("" + followup_id, "" + sharedPreferences.getString("ID", ""),
                            "" + et_name.getText().toString(), "" + et_remarks.getText().toString(), "" + on_date, "" + on_time);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting tab 0 runs setup_1 through either onTabSelected or onTabReselected, so
                // the list reloads even if tab 0 is already the current one.
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                tab.select();
            }
        });

        tv_submit_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name and phone are required.
                if (et_namet.getText().toString().equals("")) {
                    et_namet.setError("Please Enter valid name");
                    snack("Please Enter valid name");
                } else if (et_phonet.getText().toString().equals("")) {
                    et_phonet.setError("Please Enter valid phone");
                    snack("Please Enter valid phone");
                } else if (Telecalling_id.equals("")) {
                    addtelecalling("", "" + sharedPreferences.getString("ID", ""));
                } else {
                    addtelecalling("" + Telecalling_id, "" + sharedPreferences.getString("ID", ""));
                }
            }
        });
    }

    /**
     * The custom answers as the text of a JSON array of {ID, FIELD_VALUE}, in the order given.
     */
    String customfields() {
        // Example: ID ["7","9"] with SELECTED_VALUE ["a","b"] gives
        // [{"ID":"7","FIELD_VALUE":"a"},{"ID":"9","FIELD_VALUE":"b"}]; an empty ID list gives
        // "[]".
        JSONArray answers = new JSONArray();
        try {
            // SELECTED_VALUE must be at least as long as ID; otherwise get throws, the catch below
            // takes it, and the answers built so far are returned.
            for (int i = 0; i < ID.size(); i++) {
                JSONObject answer = new JSONObject();
                answer.put("ID", ID.get(i));
                answer.put("FIELD_VALUE", SELECTED_VALUE.get(i));
                answers.put(answer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answers.toString();
    }

    private void inits() {
        et_remarks = findViewById(R.id.et_remarks);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        tv_submit = findViewById(R.id.tv_submit);
        btn_sources = findViewById(R.id.btn_sources);
        recycler_sources = findViewById(R.id.recycler_sources);
        recycler_custom_fields = findViewById(R.id.recycler_custom_fields);
        et_title = findViewById(R.id.et_title);
        ll_4 = findViewById(R.id.ll_4);
        delete = findViewById(R.id.delete);
        ll_add_source = findViewById(R.id.ll_add_source);
        et_namet = findViewById(R.id.et_namet);
        et_positiont = findViewById(R.id.et_positiont);
        et_companyt = findViewById(R.id.et_companyt);
        et_emailt = findViewById(R.id.et_emailt);
        et_phonet = findViewById(R.id.et_phonet);
        et_websitet = findViewById(R.id.et_websitet);
        et_addresst = findViewById(R.id.et_addresst);
        et_cityt = findViewById(R.id.et_cityt);
        et_statet = findViewById(R.id.et_statet);
        et_zipcodet = findViewById(R.id.et_zipcodet);
        et_tagst = findViewById(R.id.et_tagst);
        et_descriptiont = findViewById(R.id.et_descriptiont);
        // tv_submit_2 is the add/edit form's submit view, bound to tv_submit_telecalling.
        tv_submit_2 = findViewById(R.id.tv_submit_telecalling);
        cancel = findViewById(R.id.cancel);
        base_view = findViewById(R.id.base_view);
        recycler_telecalling = findViewById(R.id.recycler_telecalling);
        recycler_dropped = findViewById(R.id.recycler_dropped);
        tabLayout = findViewById(R.id.tabs);
        ll_new = findViewById(R.id.ll_new);
        ll_viewall = findViewById(R.id.ll_viewall);
        ll_dropped = findViewById(R.id.ll_dropped);
        ll_0 = findViewById(R.id.ll_0);

        // Selecting a tab and reselecting it run the same setup, so tapping the current tab again
        // reloads its data.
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
                setup(tab.getPosition());
            }
        });
    }

    /**
     * Position 0 is the list, 1 dropped, 2 the form; any other position, 3 or beyond, falls to the
     * sources tab.
     */
    void setup(int position) {
        if (position == 0) {
            setup_1();
        } else if (position == 1) {
            setup_2();
        } else if (position == 2) {
            setup_3();
        } else {
            setup_4();
        }
    }

    /**
     * Tab panels: 0 is the telecalling list, 1 the dropped list, 2 the add/edit form, 3 the
     * sources. The lists reload when their panel opens, so arr_telecallings follows the list shown.
     */
    private void setup_1() {
        hide_panels();
        ll_viewall.setVisibility(View.VISIBLE);
        // Page 0 makes alltelecallings empty the list and makes setup_telecalling clear the
        // selection.
        page_no = 0;
        hit();
    }

    /**
     * The dropped list has no paging; it is fetched whole each time this panel opens.
     */
    private void setup_2() {
        hide_panels();
        ll_dropped.setVisibility(View.VISIBLE);
        alldropped("" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));
    }

    /**
     * Opens an empty form in add mode. The edit action in menu sets Telecalling_id afterwards.
     */
    private void setup_3() {
        hide_panels();
        ll_new.setVisibility(View.VISIBLE);
        // Clearing Telecalling_id here means an edit must set it after this tab is selected, which
        // menu does.
        Telecalling_id = "";
        // With source empty the spinner is left on the "Select" placeholder when the sources
        // arrive.
        source = "";
        // Resets the label that menu changes to the edit text.
        tabLayout.getTabAt(2).setText("Add New");
        EditText[] fields = {et_namet, et_positiont, et_companyt, et_emailt, et_phonet, et_websitet,
                et_addresst, et_cityt, et_statet, et_zipcodet, et_tagst, et_descriptiont};
        for (EditText field : fields) {
            field.setText("");
        }
        // Both requests run at once and each rebuilds only its own views; the source reply also
        // binds the spinner from the current source value.
        telecallingsource(sharedPreferences.getString("ID", ""));
        telecallingcustomfields(sharedPreferences.getString("ID", ""));
    }

    private void setup_4() {
        hide_panels();
        ll_4.setVisibility(View.VISIBLE);
        // The sources tab shows btn_sources, which the other setups leave alone.
        btn_sources.setVisibility(View.VISIBLE);
        // The same request also rebinds the form's spinner, so a change made here reaches the form
        // too.
        telecallingsource("" + sharedPreferences.getString("ID", ""));
    }

    private void hide_panels() {
        ll_viewall.setVisibility(View.GONE);
        ll_dropped.setVisibility(View.GONE);
        // Hiding ll_add_source here means any tab change, or a successful source add, edit or
        // delete, closes the source title form.
        ll_add_source.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_new.setVisibility(View.GONE);
        ll_0.setVisibility(View.GONE);
    }

    void snack(String message) {
        Snackbar.make(base_view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Page "0" empties the list and arr_telecallings, and every later page appends to both, so that
     * row i of the list is element i of arr_telecallings.
     */
    public void alltelecallings(final String page, final String vendor_id, final String STAFF_ID) {
        isLoading = true;
        // Only later pages show this notice; page 0 loads quietly.
        if (!page.equals("0")) {
            Snackbar.make(base_view, "Loading More.. Please Wait", Snackbar.LENGTH_LONG).show();
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        // Example: page "3" gives startIndex 30, and the request asks for rows 30 to 39.
        startIndex = Integer.parseInt(page) * PAGE_SIZE;
        // Same fixed values as the other lists: draw "1", regex "false", empty search and order.
        Call<ResponseBody> call = service.alltelecallings("1", "" + startIndex, "" + PAGE_SIZE, "", "false", "",
                "", "" + vendor_id, "" + STAFF_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        // On an error reply the list is left unchanged and setup_telecalling is
                        // not called.
                        if (obj.optString("error").equals("true")) {
                            snack("" + obj.optString("error_message"));
                        } else {
                            if (page.equals("0")) {
                                model_tellecalings.clear();
                                arr_telecallings = new JSONArray();
                            }
                            // The last page is reached once the next offset passes the total.
                            isLastPage = startIndex + PAGE_SIZE >= obj.optInt("recordsTotal");
                            JSONArray data = obj.optJSONArray("data");
                            // An empty later page adds nothing and shows no notice; only an empty
                            // page 0 reports "No Telecallings".
                            if (data != null && data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject_telecalling = data.optJSONObject(i);
                                    // The raw row is put first, at the same index its model gets
                                    // below, so arr_telecallings and model_tellecalings stay
                                    // aligned.
                                    arr_telecallings.put(jsonObject_telecalling);
                                    Model_tellecaling model = new Model_tellecaling();
                                    model.setID(jsonObject_telecalling.optString("ID"));
                                    // optInt gives 0 for a row without index, and optString gives
                                    // "" for a missing text field.
                                    model.setIndex(jsonObject_telecalling.optInt("index"));
                                    model.setNAME(jsonObject_telecalling.optString("NAME"));
                                    model.setCOMPANY(jsonObject_telecalling.optString("COMPANY"));
                                    model.setEMAIL(jsonObject_telecalling.optString("EMAIL"));
                                    model.setPHONE(jsonObject_telecalling.optString("PHONE"));
                                    model.setTAGS(jsonObject_telecalling.optString("TAGS"));
                                    model.setSTAFF_NAME(jsonObject_telecalling.optString("STAFF_NAME"));
                                    model.setDATE_ADDED(jsonObject_telecalling.optString("DATE_ADDED"));
                                    model.setFOLLOW_UP(jsonObject_telecalling.optString("FOLLOW_UP"));
                                    model_tellecalings.add(model);
                                }
                            } else if (page.equals("0")) {
                                snack("No Telecallings");
                            }
                            // Rebuilds the adapter and scroll listener after every page, appended
                            // pages included.
                            setup_telecalling();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A non-2xx reply is logged and shown; isLoading is already cleared, so
                    // scrolling can try again.
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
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

    void setup_telecalling() {
        // A new single-column layout manager is set each time, and the scroll listener below uses
        // this one.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_telecalling.setLayoutManager(mGridLayoutManager);
        // A fresh list has nothing selected.
        if (page_no == 0) {
            clickListTelle.clear();
            delete.setVisibility(View.GONE);
        }
        // The row callback reports the model, a position and a check state; this code uses only
        // clickListTelle.
        adapter_telecalling = new Adapter_telecalling(this, model_tellecalings, new ItemClickListnerTellecalling() {
            @Override
            public void onClick(Model_tellecaling model_tellecaling, int topcheck, boolean check) {
                // The delete icon shows while rows are checked and deletes every checked ID.
                delete.setVisibility(clickListTelle.isEmpty() ? View.GONE : View.VISIBLE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: clickListTelle ["12","15"] prints as "[12, 15]", and removing
                        // the brackets leaves "12, 15".
                        valueTelecalling = "" + clickListTelle.toString().replace("[", "")
                                .replace("]", "");
                        // valueTelecalling is read at click time, so the icon deletes whatever is
                        // checked when it is tapped.
                        deleteMultiTell("" + sharedPreferences.getString("ID", ""), valueTelecalling);
                    }
                });
            }
        });
        recycler_telecalling.setAdapter(adapter_telecalling);
        // This method runs once per loaded page, so old listeners are removed first; otherwise one
        // more listener would be added each time.
        recycler_telecalling.clearOnScrollListeners();
        recycler_telecalling.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = mGridLayoutManager.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Example: 10 rows, first visible 5, 5 visible gives 10 >= 10, so the next
                    // page loads. A first page below PAGE_SIZE rows never asks for more.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        if (!Utils.isNetworkConnected(getApplicationContext())) {
                            Toast.makeText(TelecallingActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                        } else {
                            // page_no is raised only after the network check, so a page is not
                            // skipped while offline.
                            page_no++;
                            hit();
                        }
                    }
                }
            }
        });
    }

    /**
     * The dropped list is fetched whole. Its rows replace arr_telecallings, so the telecalling list
     * reloads when its tab opens again.
     */
    public void alldropped(final String vendor_id, final String STAFF_ID) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        // start "0" with length "1000000" asks for all dropped rows in one page.
        Call<ResponseBody> call = service.alldropped("1", "0", "1000000", "", "false", "",
                "", "" + vendor_id, "" + STAFF_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        if (obj.optString("error").equals("true")) {
                            snack("" + obj.optString("error_message"));
                        } else {
                            // Both the list and arr_telecallings are reset before parsing, so an
                            // empty reply also leaves them empty.
                            model_droppeds.clear();
                            arr_telecallings = new JSONArray();
                            JSONArray data = obj.optJSONArray("data");
                            if (data != null && data.length() > 0) {
                                // arr_telecallings becomes the reply's own array, so its index i
                                // matches model_droppeds[i].
                                arr_telecallings = data;
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject_dropped = data.optJSONObject(i);
                                    // Dropped rows set no index, date added or follow-up; those
                                    // keep their unset values.
                                    Model_dropped model = new Model_dropped();
                                    model.setID(jsonObject_dropped.optString("ID"));
                                    model.setNAME(jsonObject_dropped.optString("NAME"));
                                    model.setCOMPANY(jsonObject_dropped.optString("COMPANY"));
                                    model.setEMAIL(jsonObject_dropped.optString("EMAIL"));
                                    model.setPHONE(jsonObject_dropped.optString("PHONE"));
                                    model.setTAGS(jsonObject_dropped.optString("TAGS"));
                                    model.setSTAFF_NAME(jsonObject_dropped.optString("STAFF_NAME"));
                                    model.setREASON(jsonObject_dropped.optString("REASON"));
                                    model_droppeds.add(model);
                                }
                            } else {
                                snack("No Dropped Telecallings");
                            }
                            // A new layout manager and adapter are set on each load, even when the
                            // list is empty.
                            recycler_dropped.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
                            recycler_dropped.setAdapter(new Adapter_dropped(TelecallingActivity.this, model_droppeds));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes every checked row in one call, IDS joined with ", ".
     */
    public void deleteMultiTell(String vendor_id, String IDS) {
        // A new progress dialog goes into the shared field; each listener method below dismisses
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.show();
        ApiManager apiManager = ApiManager.getInstance(this);
        ApiCallBack<ApiResponse> call = new ApiCallBack<>(new ApiResponseListener<ApiResponse>() {

            @Override
            public void onApiSuccess(ApiResponse response, String apiName) {
                progressDialog.dismiss();
                // Only a non-null reply reloads the list; a null one shows the error text and
                // leaves the rows and selection as they were.
                if (response != null) {
                    Toast.makeText(TelecallingActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                    // Reloading from page 0 also clears clickListTelle and hides the delete icon
                    // in setup_telecalling.
                    page_no = 0;
                    hit();
                } else {
                    Toast.makeText(TelecallingActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onApiError(String responses, String apiName) {
                progressDialog.dismiss();
                Toast.makeText(TelecallingActivity.this, "Something went wrong at server!" + responses, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiFailure(String failureMessage, String apiName) {
                progressDialog.dismiss();
                Toast.makeText(TelecallingActivity.this, "Something went wrong at server!" + failureMessage, Toast.LENGTH_SHORT).show();
            }
        }, "delete_telecalling", this);
        RequestBody vendorId = RequestBody.create(MediaType.parse("text"), vendor_id);
        RequestBody ids = RequestBody.create(MediaType.parse("text"), IDS);
        // The vendor ID and the joined IDs go as request bodies; the reply comes back to the
        // listener above under "delete_telecalling".
        apiManager.deleteMultiTell(call, vendorId, ids);
    }

    /**
     * Sends one request and hands a reply whose type is successType to onSuccess; any other reply
     * shows its message.
     */
    void send(Call<ResponseBody> call, final String successType, final Runnable onSuccess) {
        // A local dialog, separate from the progressDialog field, so overlapping send calls each
        // dismiss their own.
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
                        // A missing type or message reads as "", so a reply without type never
                        // counts as success.
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // The message is shown for every parsed reply, whether or not it counts as
                        // success.
                        snack(message);
                        // successType differs by endpoint: "success" for add, update, drop and the
                        // source calls, "true" for deletearow and addtelecallingreminder.
                        if (type.equals(successType)) {
                            onSuccess.run();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TelecallingActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    Toast.makeText(TelecallingActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(TelecallingActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(TelecallingActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new Retrofit with no converter on each call; every endpoint returns ResponseBody,
     * which Retrofit supports without one.
     */
    Service service() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        return retrofit.create(Service.class);
    }

    /**
     * Adds a telecalling when ID is "", otherwise updates that one, with the form's values, the
     * chosen source and the custom answers. On success the list tab opens.
     */
    public void addtelecalling(final String ID, final String VENDOR_ID) {
        Call<ResponseBody> call;
        // "" means add; any other value is the row ID to update.
        if (ID.equals("")) {
            // The add call sends the staff ID from preferences, which the update call does not.
            call = service().addtelecalling(VENDOR_ID, "" + sharedPreferences.getString("STAFF_ID", ""),
                    "" + et_namet.getText().toString(), "" + et_positiont.getText().toString(), "" + et_companyt.getText().toString(),
                    "" + et_emailt.getText().toString(), "" + et_phonet.getText().toString(), "" + et_websitet.getText().toString(),
                    "" + et_addresst.getText().toString(), "" + et_cityt.getText().toString(), "" + et_statet.getText().toString(),
                    "" + et_zipcodet.getText().toString(), "" + et_tagst.getText().toString(), "" + et_descriptiont.getText().toString(),
                    "" + source, customfields());
        } else {
            call = service().updatetelecalling(ID, VENDOR_ID,
                    "" + et_namet.getText().toString(), "" + et_positiont.getText().toString(), "" + et_companyt.getText().toString(),
                    "" + et_emailt.getText().toString(), "" + et_phonet.getText().toString(), "" + et_websitet.getText().toString(),
                    "" + et_addresst.getText().toString(), "" + et_cityt.getText().toString(), "" + et_statet.getText().toString(),
                    "" + et_zipcodet.getText().toString(), "" + et_tagst.getText().toString(), "" + et_descriptiont.getText().toString(),
                    "" + source, customfields());
        }
        send(call, "success", new Runnable() {
            @Override
            public void run() {
                // Selecting tab 0 runs setup_1, which hides the form and reloads the list from
                // page 0.
                tabLayout.getTabAt(0).select();
            }
        });
    }

    public void deletearow(final String ID, final String VENDOR_ID) {
        // This endpoint counts as success only when type is "true".
        send(service().deletearow(ID, VENDOR_ID), "true", new Runnable() {
            @Override
            public void run() {
                // Reloads the list the row was deleted from, either the dropped list or the main
                // list.
                reload();
            }
        });
    }

    /**
     * Reloads whichever list is on screen.
     */
    void reload() {
        // Example: a delete done while the dropped panel is visible reruns setup_2; from any other
        // panel the main list reloads.
        if (ll_dropped.getVisibility() == View.VISIBLE) {
            setup_2();
        } else {
            setup_1();
        }
    }

    public void droptelecalling(final String ID, final String VENDOR_ID, final String REASON) {
        // Success here is type "success"; the row then leaves whichever list is on screen.
        send(service().droptelecalling(ID, VENDOR_ID, REASON), "success", new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
    }

    public void addtelecallingreminder(final String TELECALLING_ID, final String VENDOR_ID,
                                       final String TITLE, final String REMARKS,
                                       final String REMINDER_DATE, final String REMINDER_TIME) {
        Log.i("result TELECALLING_ID", "" + TELECALLING_ID);
        // Success here is type "true"; the form is then cleared and closed.
        send(service().addtelecallingreminder(TELECALLING_ID, VENDOR_ID, TITLE, REMARKS, REMINDER_DATE, REMINDER_TIME), "true", new Runnable() {
            @Override
            public void run() {
                ((EditText) findViewById(R.id.et_name1)).setText("");
                et_remarks.setText("");
                // setup_1 hides the follow-up form and reloads the list from page 0.
                setup_1();
            }
        });
    }

    /**
     * Fetches the sources for both the form's spinner and the sources tab.
     */
    public void telecallingsource(final String VENDOR_ID) {
        Call<ResponseBody> call = service().telecallingsource("" + VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        // Only a reply with type "success" replaces the lists; any other shows its
                        // message and leaves the old sources in place.
                        if (obj.optString("type").equals("success")) {
                            // All three lists are cleared together so the spinner data and the tab
                            // list come from the same reply.
                            sourc_id.clear();
                            sourc_name.clear();
                            model_telecalling_sources.clear();
                            // Position 0 is a "Select" placeholder with an empty ID.
                            sourc_id.add("");
                            sourc_name.add("Select");
                            // getJSONObject throws when data is missing; the catch below then
                            // shows the error after the lists were already cleared.
                            JSONArray arr = obj.getJSONObject("data").optJSONArray("sources");
                            if (arr != null && arr.length() > 0) {
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject jsonObject_source = arr.optJSONObject(i);
                                    Model_telecalling_sources model = new Model_telecalling_sources();
                                    model.setID(jsonObject_source.optString("ID"));
                                    model.setIndex(jsonObject_source.optInt("index"));
                                    model.setTITLE(jsonObject_source.optString("TITLE"));
                                    model.setACTIVE(jsonObject_source.optString("ACTIVE"));
                                    // Every source goes to the tab list. Example: A with ACTIVE
                                    // "1" and B with "0" give sourc_name ["Select","A"] while the
                                    // tab shows both.
                                    model_telecalling_sources.add(model);
                                    // Only active sources are offered in the form.
                                    if (model.getACTIVE().equals("1")) {
                                        sourc_id.add(model.getID());
                                        sourc_name.add(model.getTITLE());
                                    }
                                }
                            } else {
                                snack("No telecalling sources");
                            }
                            // Both run even with no sources, so the spinner then offers only
                            // "Select" and the tab list is empty.
                            set_source();
                            setup_sources();
                        } else {
                            snack(obj.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TelecallingActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(TelecallingActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(TelecallingActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the form's source spinner and preselects source, if one is set.
     */
    void set_source() {
        final Spinner sp_source = findViewById(R.id.sp_source);
        // The adapter shows sourc_name itself, so the list must not change under it except through
        // a rebind like this one.
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sourc_name);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_source.setAdapter(dataAdapter1);
        // indexOf is -1 when source is not listed, for example an inactive source, and 0 for the
        // placeholder, so only a real match above 0 is preselected. Example: source "5" in
        // ["","3","5"] selects position 2.
        if (sourc_id.indexOf(source) > 0) {
            sp_source.setSelection(sourc_id.indexOf(source));
        }
        sp_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // Position 0 gives "", so choosing "Select" clears the source.
                source = "" + sourc_id.get(position);
                Log.v("resp Item", "" + sp_source.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                source = "";
            }
        });
    }

    void setup_sources() {
        recycler_sources.setLayoutManager(new GridLayoutManager(this, 1));
        recycler_sources.setAdapter(new Adapter_telecalling_sources(this, model_telecalling_sources));
    }

    public void addtelecallingsourcename(final String VENDOR_ID, final String TITLE) {
        send(service().addtelecallingsourcename(VENDOR_ID, TITLE), "success", new Runnable() {
            @Override
            public void run() {
                // setup_4 hides the title form through hide_panels and reloads the sources.
                et_title.setText("");
                setup_4();
            }
        });
    }

    public void edittelecallingsourcename(final String ID, final String VENDOR_ID, final String TITLE) {
        send(service().edittelecallingsourcename(ID, VENDOR_ID, TITLE), "success", new Runnable() {
            @Override
            public void run() {
                et_title.setText("");
                setup_4();
            }
        });
    }

    public void deletearow_telecallingsource(final String ID, final String VENDOR_ID) {
        send(service().deletearow_telecallingsource(ID, VENDOR_ID), "success", new Runnable() {
            @Override
            public void run() {
                setup_4();
            }
        });
    }

    public void status_sources(String ID, String value) {
        Update_source("" + ID, "" + sharedPreferences.getString("ID", ""), "" + value);
    }

    public void Update_source(String ID, String VENDOR_ID, String VALUE) {
        // updateanystatus sets the ACTIVE column of mst_telecalling_source for this ID to VALUE;
        // reloading the sources afterwards drops a deactivated source from the spinner too.
        send(service().updateanystatus(ID, VENDOR_ID, "mst_telecalling_source", "ACTIVE", VALUE), "success", new Runnable() {
            @Override
            public void run() {
                telecallingsource(sharedPreferences.getString("ID", ""));
            }
        });
    }

    /**
     * Stores the source being acted on, so a later submit edits this one rather than adding one.
     */
    public void menu_source(final String ID, final String NAME) {
        source_id = ID;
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
                // The form is filled with the current name, and submit_sources then edits
                // source_id.
                ll_add_source.setVisibility(View.VISIBLE);
                et_title.setText("" + NAME);
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing after the call is started is enough, since send shows its own
                // progress dialog.
                deletearow_telecallingsource("" + ID, "" + sharedPreferences.getString("ID", ""));
                dialog_options.dismiss();
            }
        });
    }

    public void add_source_btn(View view) {
        // Clearing source_id means a submit adds a new source, even after an earlier menu_source
        // set one.
        source_id = "";
        et_title.setText("");
        ll_add_source.setVisibility(View.VISIBLE);
    }

    public void cancel_sources(View view) {
        ll_add_source.setVisibility(View.GONE);
    }

    /**
     * An empty source_id means add, and an ID set by menu_source means edit.
     */
    public void submit_sources(View view) {
        // Only an exact "" title is rejected; a title of spaces is sent.
        if (et_title.getText().toString().equals("")) {
            snack("Enter title");
        } else if (source_id.equals("")) {
            addtelecallingsourcename("" + sharedPreferences.getString("ID", ""), "" + et_title.getText().toString());
        } else {
            edittelecallingsourcename("" + source_id, "" + sharedPreferences.getString("ID", ""), "" + et_title.getText().toString());
        }
    }

    /**
     * Fetches the custom field definitions and shows them in the form. The answers start empty.
     */
    public void telecallingcustomfields(final String VENDOR_ID) {
        Call<ResponseBody> call = service().telecallingcustomfields("" + VENDOR_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        if (obj.optString("type").equals("success")) {
                            // Answers are cleared with the definitions so values from an earlier
                            // form are not sent with the next submit.
                            model_custom_fields.clear();
                            ID.clear();
                            SELECTED_VALUE.clear();
                            VALUE.clear();
                            JSONArray arr = obj.getJSONObject("data").optJSONArray("customfields");
                            // A missing customfields array counts as none, and an empty adapter is
                            // still set.
                            for (int i = 0; arr != null && i < arr.length(); i++) {
                                JSONObject jsonObject_field = arr.optJSONObject(i);
                                Model_custom_fields model = new Model_custom_fields();
                                model.setID(jsonObject_field.optString("ID"));
                                model.setFIELD_TYPE(jsonObject_field.optString("FIELD_TYPE"));
                                model.setFIELD_NAME(jsonObject_field.optString("FIELD_NAME"));
                                model.setFIELD_VALUES(jsonObject_field.optString("FIELD_VALUES"));
                                model.setIS_REQUIRED(jsonObject_field.optString("IS_REQUIRED"));
                                model.setORDER_INDEX(jsonObject_field.optString("ORDER_INDEX"));
                                model_custom_fields.add(model);
                            }
                            recycler_custom_fields.setLayoutManager(new LinearLayoutManager(TelecallingActivity.this));
                            recycler_custom_fields.setAdapter(new Adapter_Custom_fields(TelecallingActivity.this, model_custom_fields));
                        } else {
                            snack(obj.optString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TelecallingActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(TelecallingActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(TelecallingActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the follow-up form for this telecalling.
     */
    public void add(String ID) {
        hide_panels();
        ll_0.setVisibility(View.VISIBLE);
        // The follow-up form's name and remarks are not cleared here, so they keep earlier text
        // until a reminder succeeds.
        followup_id = "" + ID;
    }

    public void menu(final String ID) {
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
                // Selecting the form tab empties it; the row then fills it and makes the submit
                // an update.
                tabLayout.getTabAt(2).select();
                tabLayout.getTabAt(2).setText(getResources().getText(R.string.edit));
                Telecalling_id = "" + ID;
                // Selecting the tab above empties the form, and "row_data" then fills it from the
                // row and sets source.
                rowdata("" + ID, "" + sharedPreferences.getString("ID", ""), "row_data");
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletearow("" + ID, "" + sharedPreferences.getString("ID", ""));
                dialog_options.dismiss();
            }
        });
    }

    /**
     * Asks the reason for dropping this telecalling, then drops it.
     */
    public void drop(final String ID) {
        final Dialog dialog_drop = new Dialog(this);
        dialog_drop.setContentView(R.layout.dialog_drop);
        dialog_drop.show();
        dialog_drop.setCancelable(true);
        final EditText et_reason = dialog_drop.findViewById(R.id.et_reason);
        Button btn_drop = dialog_drop.findViewById(R.id.btn_drop);
        btn_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or spaces-only reason is rejected, but an accepted reason is sent
                // untrimmed.
                if (et_reason.getText().toString().trim().equals("")) {
                    et_reason.setError("Enter reason");
                } else {
                    dialog_drop.dismiss();
                    droptelecalling("" + ID, "" + sharedPreferences.getString("ID", ""), "" + et_reason.getText().toString());
                }
            }
        });
    }

    /**
     * apiName "row_data" fills the edit form, "telecalling" the detail sheet.
     */
    public void rowdata(String id, String vendor_id, String apiName) {
        // The progress indicator is dismissed in onApiSuccess, onApiError or onApiFailure,
        // whichever runs.
        ProgressDialogUtils.show(this);
        ApiManager apiManager = ApiManager.getInstance(context);
        // This activity is the listener, and apiName comes back with the reply, so onApiSuccess
        // can tell the form request from the detail request.
        ApiCallBack<TelecallingResponse> call = new ApiCallBack<>(this, apiName, context);
        RequestBody rowId = RequestBody.create(MediaType.parse("text"), id);
        RequestBody vendorId = RequestBody.create(MediaType.parse("text"), vendor_id);
        apiManager.getTelecallingRowData(call, rowId, vendorId);
    }

    /**
     * Opens the detail sheet of this telecalling with its custom values.
     */
    public void view_telecalling(String ID) {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_view_telecalling);
        bottomSheetDialog.show();
        bottomSheetDialog.setCancelable(true);
        tvName = bottomSheetDialog.findViewById(R.id.tvName);
        tvPosition = bottomSheetDialog.findViewById(R.id.tvPosition);
        tvCompany = bottomSheetDialog.findViewById(R.id.tvCompany);
        tvEmail = bottomSheetDialog.findViewById(R.id.tvEmail);
        tvPhone = bottomSheetDialog.findViewById(R.id.tvPhone);
        tvWebsite = bottomSheetDialog.findViewById(R.id.tvWebsite);
        tvAddress = bottomSheetDialog.findViewById(R.id.tvAddress);
        tvCity = bottomSheetDialog.findViewById(R.id.tvCity);
        tvState = bottomSheetDialog.findViewById(R.id.tvState);
        tvZipcode = bottomSheetDialog.findViewById(R.id.tvZipcode);
        tvTags = bottomSheetDialog.findViewById(R.id.tvTags);
        tvDescription = bottomSheetDialog.findViewById(R.id.tvDescription);
        // Views are looked up before the request is sent, so onApiSuccess finds them set when the
        // reply arrives.
        rvCustomInformation = bottomSheetDialog.findViewById(R.id.rvCustomInformation);
        rowdata("" + ID, "" + sharedPreferences.getString("ID", ""), "telecalling");
    }

    @Override
    public void onApiSuccess(TelecallingResponse response, String apiName) {
        ProgressDialogUtils.dismiss();
        // A reply with no data shows the error and leaves the form or sheet unfilled.
        if (response == null || response.getData() == null) {
            Toast.makeText(context, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
            return;
        }
        // Only "row_data" and "telecalling" are handled; any other apiName does nothing.
        switch (apiName) {
            case "row_data":
                et_namet.setText(response.getData().getnAME());
                et_positiont.setText(response.getData().getpOSITION());
                et_companyt.setText(response.getData().getcOMPANY());
                et_emailt.setText(response.getData().geteMAIL());
                et_phonet.setText(response.getData().getpHONE());
                et_websitet.setText(response.getData().getwEBSITE());
                et_addresst.setText(response.getData().getaDDRESS());
                et_cityt.setText(response.getData().getcITY());
                et_statet.setText(response.getData().getsTATE());
                et_zipcodet.setText(response.getData().getzIPCODE());
                et_tagst.setText(response.getData().gettAGS());
                et_descriptiont.setText(response.getData().getdESCRIPTION());
                // Setting source before set_source makes the spinner preselect the row's source,
                // if it is among the active ones.
                source = "" + response.getData().getsOURCE();
                set_source();
                break;

            case "telecalling":
                tvName.setText(response.getData().getnAME());
                tvPosition.setText(response.getData().getpOSITION());
                tvCompany.setText(response.getData().getcOMPANY());
                tvEmail.setText(response.getData().geteMAIL());
                tvPhone.setText(response.getData().getpHONE());
                tvWebsite.setText(response.getData().getwEBSITE());
                tvAddress.setText(response.getData().getaDDRESS());
                tvCity.setText(response.getData().getcITY());
                tvState.setText(response.getData().getsTATE());
                tvZipcode.setText(response.getData().getzIPCODE());
                tvTags.setText(response.getData().gettAGS());
                tvDescription.setText(response.getData().getdESCRIPTION());
                // With no custom fields the recycler is left as it was, without an adapter.
                if (response.getData().getCustomfields() != null) {
                    rvCustomInformation.setLayoutManager(new LinearLayoutManager(this));
                    rvCustomInformation.setAdapter(new Adapter_CustomView(this, response.getData().getCustomfields()));
                }
                break;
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

    public void pick_time(View view) {
        // tv_time is passed to the picker, and the chosen value comes back through picked and is
        // kept in on_time for the submit check.
        Utils.pickFollowUpTime(this, tv_time, new Utils.Picked() {
            @Override
            public void picked(String value) {
                on_time = value;
            }
        });
    }

    public void pick_date(View view) {
        // tv_date is passed to the picker, and the chosen value is kept in on_date for the submit
        // check.
        Utils.pickFollowUpDate(this, tv_date, new Utils.Picked() {
            @Override
            public void picked(String value) {
                on_date = value;
            }
        });
    }

    /**
     * Closes the follow-up form and shows the list again.
     */
    public void cancel(View view) {
        setup_1();
    }

    /**
     * Endpoints return raw ResponseBody, which callers parse as JSON themselves.
     */
    public interface Service {
        /**
         * Paging list endpoint; every parameter is a query string on a POST, and start and length
         * select the rows.
         */
        @POST("alltelecallings")
        Call<ResponseBody> alltelecallings(@Query("draw") String draw,
                                           @Query("start") String start,
                                           @Query("length") String length,
                                           @Query("search[value]") String searchValue,
                                           @Query("search[regex]") String searchRegex,
                                           @Query("order[0][column]") String orderColumn,
                                           @Query("order[0][dir]") String orderDir,
                                           @Query("VENDOR_ID") String vendorId,
                                           @Query("STAFF_ID") String staffId);

        /**
         * Same parameter set as alltelecallings; alldropped passes a large length to get every row
         * at once.
         */
        @POST("alldropped")
        Call<ResponseBody> alldropped(@Query("draw") String draw,
                                      @Query("start") String start,
                                      @Query("length") String length,
                                      @Query("search[value]") String searchValue,
                                      @Query("search[regex]") String searchRegex,
                                      @Query("order[0][column]") String orderColumn,
                                      @Query("order[0][dir]") String orderDir,
                                      @Query("VENDOR_ID") String vendorId,
                                      @Query("STAFF_ID") String staffId);

        /**
         * Generic status setter: TABLE and NAME name the table and column, and VALUE is written
         * for ID.
         */
        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(@Field("ID") String id,
                                           @Field("VENDOR_ID") String vendorId,
                                           @Field("TABLE") String table,
                                           @Field("NAME") String name,
                                           @Field("VALUE") String value);

        /**
         * CUSTOMFIELDS is the text of a JSON array of {ID, FIELD_VALUE}.
         */
        @FormUrlEncoded
        @POST("addtelecalling")
        Call<ResponseBody> addtelecalling(@Field("VENDOR_ID") String vendorId,
                                          @Field("STAFF_ID") String staffId,
                                          @Field("NAME") String name,
                                          @Field("POSITION") String position,
                                          @Field("COMPANY") String company,
                                          @Field("EMAIL") String email,
                                          @Field("PHONE") String phone,
                                          @Field("WEBSITE") String website,
                                          @Field("ADDRESS") String address,
                                          @Field("CITY") String city,
                                          @Field("STATE") String state,
                                          @Field("ZIPCODE") String zipcode,
                                          @Field("TAGS") String tags,
                                          @Field("DESCRIPTION") String description,
                                          @Field("SOURCE") String source,
                                          @Field("CUSTOMFIELDS") String customfields);

        /**
         * Same fields as addtelecalling, with the row ID in place of STAFF_ID.
         */
        @FormUrlEncoded
        @POST("updatetelecalling")
        Call<ResponseBody> updatetelecalling(@Field("ID") String id,
                                             @Field("VENDOR_ID") String vendorId,
                                             @Field("NAME") String name,
                                             @Field("POSITION") String position,
                                             @Field("COMPANY") String company,
                                             @Field("EMAIL") String email,
                                             @Field("PHONE") String phone,
                                             @Field("WEBSITE") String website,
                                             @Field("ADDRESS") String address,
                                             @Field("CITY") String city,
                                             @Field("STATE") String state,
                                             @Field("ZIPCODE") String zipcode,
                                             @Field("TAGS") String tags,
                                             @Field("DESCRIPTION") String description,
                                             @Field("SOURCE") String source,
                                             @Field("CUSTOMFIELDS") String customfields);

        /**
         * The table name is part of the path; the source delete uses deletearow/telecallingsource
         * instead.
         */
        @FormUrlEncoded
        @POST("deletearow/telecalling")
        Call<ResponseBody> deletearow(@Field("ID") String id,
                                      @Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("droptelecalling")
        Call<ResponseBody> droptelecalling(@Field("ID") String id,
                                           @Field("VENDOR_ID") String vendorId,
                                           @Field("REASON") String reason);

        /**
         * The reply carries the sources under data.sources.
         */
        @FormUrlEncoded
        @POST("telecallingsource")
        Call<ResponseBody> telecallingsource(@Field("VENDOR_ID") String vendorId);

        @FormUrlEncoded
        @POST("addtelecallingsourcename")
        Call<ResponseBody> addtelecallingsourcename(@Field("VENDOR_ID") String vendorId,
                                                    @Field("TITLE") String title);

        @FormUrlEncoded
        @POST("edittelecallingsourcename")
        Call<ResponseBody> edittelecallingsourcename(@Field("ID") String id,
                                                     @Field("VENDOR_ID") String vendorId,
                                                     @Field("TITLE") String title);

        @FormUrlEncoded
        @POST("deletearow/telecallingsource")
        Call<ResponseBody> deletearow_telecallingsource(@Field("ID") String id,
                                                        @Field("VENDOR_ID") String vendorId);

        /**
         * The reply carries the definitions under data.customfields.
         */
        @FormUrlEncoded
        @POST("telecallingcustomfields")
        Call<ResponseBody> telecallingcustomfields(@Field("VENDOR_ID") String vendorId);

        /**
         * REMINDER_DATE and REMINDER_TIME carry the picker values as they were given.
         */
        @FormUrlEncoded
        @POST("addtelecallingreminder")
        Call<ResponseBody> addtelecallingreminder(@Field("TELECALLING_ID") String telecallingId,
                                                  @Field("VENDOR_ID") String vendorId,
                                                  @Field("TITLE") String title,
                                                  @Field("REMARKS") String remarks,
                                                  @Field("REMINDER_DATE") String reminderDate,
                                                  @Field("REMINDER_TIME") String reminderTime);
    }
}
