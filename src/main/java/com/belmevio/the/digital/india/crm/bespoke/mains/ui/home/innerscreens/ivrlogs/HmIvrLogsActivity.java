/*
 * Shows a vendor's IVR call logs as a list loaded ten rows at a time, and lets the user add a
 * follow-up reminder to a call or convert the call into a lead. onCreate asks for page 0 through
 * hit; allivrlogs parses each reply into the static model_ivr_logs and rebinds the RecyclerView,
 * and a scroll to the bottom raises page_no and calls hit again. The options dialog built by add
 * either opens the follow-up panel with ivr_id set or sends the conversion. Both requests go
 * through send, whose success hides the form and reloads from page 0.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.ivrlogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;

import java.util.ArrayList;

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
 * IVR logs screen: the paged list of calls with their recordings, and for each call a follow-up
 * form and, until it is converted, its conversion into a lead.
 */
public class HmIvrLogsActivity extends AppCompatActivity {
    /**
     * Default SharedPreferences supply the vendor "ID" and "STAFF_ID" that every request here
     * sends.
     */
    SharedPreferences sharedPreferences;
    TextView tv_date, tv_time, tv_submit;
    EditText et_remarks;
    LinearLayout ll_viewall, ll_0, base_view;
    RecyclerView recycler_ivr;
    Adapter_IVR adapter_ivr;
    Dialog dialog_options;
    /**
     * These two flags gate the scroll listener: no page is requested while one is pending, or once
     * the server's recordsTotal has been reached.
     */
    boolean isLastPage = false;
    boolean isLoading = false;
    /**
     * Rows per request; page n is asked for from start n × 10 with length 10.
     */
    int PAGE_SIZE = 10;
    int startIndex = 0;
    /**
     * Counts pages already requested; every full reload sets it back to 0 before calling hit.
     */
    private int page_no = 0;
    /**
     * Static, so shared by every instance of this screen; Adapter_IVR reads its rows from here.
     */
    public static ArrayList<Model_IVR_logs> model_ivr_logs = new ArrayList<>();
    /**
     * Follow-up form state: the pickers fill on_date and on_time, which must be non-empty before
     * submit, and ivr_id is the call the form belongs to.
     */
    String on_date = "", on_time = "", ivr_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_ivr_logs);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        tv_submit = findViewById(R.id.tv_submit);
        et_remarks = findViewById(R.id.et_remarks);
        ll_viewall = findViewById(R.id.ll_viewall);
        ll_0 = findViewById(R.id.ll_0);
        base_view = findViewById(R.id.base_view);
        recycler_ivr = findViewById(R.id.recycler_ivr);

        // The checks run in the order name, date, time and stop at the first failure, marking that
        // view with an error; only when all three pass is the reminder sent for the call in
        // ivr_id.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name field is looked up on each click rather than kept in a field.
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
                    // Prefixing "" turns each value into a String; the vendor comes from the "ID"
                    // preference, and the remarks may be empty.
                    addivrreminder("" + ivr_id, "" + sharedPreferences.getString("ID", ""),
                            "" + et_name.getText().toString(), "" + et_remarks.getText().toString(), "" + on_date, "" + on_time);
                }
            }
        });

        // Page 0 makes allivrlogs clear any rows the static list still holds from an earlier visit
        // to this screen.
        page_no = 0;
        hit();
    }

    void hit() {
        allivrlogs("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));
    }

    public void goback(View view) {
        onBackPressed();
    }

    void snack(String message) {
        Snackbar.make(base_view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A new Retrofit is built for each request against Utils.base_urlv1. No converter factory is
     * added, so the Service methods return raw ResponseBody and the callers parse the JSON with
     * org.json.
     */
    Service service() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        return retrofit.create(Service.class);
    }

    /**
     * Page "0" starts the list afresh, later pages append to it.
     */
    public void allivrlogs(final String page, final String vendor_id, final String STAFF_ID) {
        // isLoading stays true until the reply or the failure arrives, so the scroll listener
        // cannot fire a second request for a page already on its way.
        isLoading = true;
        // Example: page "2" gives startIndex 20, so the request asks for rows 20 to 29. draw is
        // "1", and the search and order values are sent empty, with regex "false".
        startIndex = Integer.parseInt(page) * PAGE_SIZE;
        Call<ResponseBody> call = service().allivrlogs("1", "" + startIndex, "" + PAGE_SIZE, "", "false", "",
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
                        // An "error" of "true" shows error_message and leaves the list as it was.
                        if (obj.optString("error").equals("true")) {
                            snack("" + obj.optString("error_message"));
                        } else {
                            if (page.equals("0")) {
                                model_ivr_logs.clear();
                            }
                            // Example: startIndex 20, PAGE_SIZE 10 and recordsTotal 25 give 30 ≥
                            // 25, so this is the last page and scrolling asks for nothing more. A
                            // missing recordsTotal reads as 0, which makes even the first page the
                            // last.
                            isLastPage = startIndex + PAGE_SIZE >= obj.optInt("recordsTotal");
                            JSONArray data = obj.optJSONArray("data");
                            // A missing or empty "data" adds nothing; only on page 0 is that
                            // reported as "No IVR Logs", and an empty later page passes silently.
                            if (data != null && data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObject_ivr_log = data.optJSONObject(i);
                                    // Every value is read with opt*, so a missing key gives "" (0
                                    // for index) instead of an exception.
                                    Model_IVR_logs model = new Model_IVR_logs();
                                    model.setID(jsonObject_ivr_log.optString("ID"));
                                    model.setIndex(jsonObject_ivr_log.optInt("index"));
                                    model.setSTAFF_NAME(jsonObject_ivr_log.optString("STAFF_NAME"));
                                    model.setSTAFF_PHONE(jsonObject_ivr_log.optString("STAFF_PHONE"));
                                    model.setCALLER(jsonObject_ivr_log.optString("CALLER"));
                                    model.setCALL_DATE(jsonObject_ivr_log.optString("CALL_DATE"));
                                    model.setAUDIO_FILE(jsonObject_ivr_log.optString("AUDIO_FILE"));
                                    model.setDURATION(jsonObject_ivr_log.optString("DURATION"));
                                    model.setBILL_SEC(jsonObject_ivr_log.optString("BILL_SEC"));
                                    model.setCALL_STATUS(jsonObject_ivr_log.optString("CALL_STATUS"));
                                    model.setDISCONNECTEDBY(jsonObject_ivr_log.optString("DISCONNECTEDBY"));
                                    model.setREMARKS(jsonObject_ivr_log.optString("REMARKS"));
                                    model.setIS_CONVERTED(jsonObject_ivr_log.optString("IS_CONVERTED"));
                                    model_ivr_logs.add(model);
                                }
                            } else if (page.equals("0")) {
                                snack("No IVR Logs");
                            }
                            // Runs after any reply that is not an error, so an empty page 0 still
                            // binds the cleared list.
                            setup_ivr();
                        }
                    } catch (Exception e) {
                        // JSON parse failures end here as a toast; isLoading was already reset at
                        // the top of the callback.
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
                isLoading = false;
                Toast.makeText(getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setup_ivr() {
        // A grid of one column, so the rows lay out as a plain vertical list.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_ivr.setLayoutManager(mGridLayoutManager);
        // Each load builds a new adapter over the whole static list, so after a later page the
        // RecyclerView is rebound with every row loaded so far.
        adapter_ivr = new Adapter_IVR(this, model_ivr_logs);
        recycler_ivr.setAdapter(adapter_ivr);
        // The old listener is removed first, so repeated loads keep exactly one scroll listener
        // and one request per trigger.
        recycler_ivr.clearOnScrollListeners();
        recycler_ivr.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked when the scroll state changes, such as when a drag or fling stops, not
                // on each scrolled pixel.
                int visibleItemCount = mGridLayoutManager.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Example: 10 rows loaded, first visible position 4 and 6 rows on screen give
                    // 4 + 6 ≥ 10, so the next page is requested. A first position ≥ 0 rules out
                    // RecyclerView.NO_POSITION on an empty list, and totalItemCount ≥ 10 keeps a
                    // short first page from asking for more.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        // Offline, page_no is not raised, so the same page is tried again at the
                        // next qualifying scroll.
                        if (!Utils.isNetworkConnected(getApplicationContext())) {
                            Toast.makeText(HmIvrLogsActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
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
     * The options for one call: a follow-up, and while the call isn't converted ("1"), its
     * conversion into a lead.
     */
    public void add(final String ID, String isConverted) {
        // The shared options layout is reused: delete is hidden and the other two buttons are
        // relabelled. btn_convert is only ever made visible here; for a converted call it keeps
        // the visibility the layout gives it.
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        // Cancelable, so back or a tap outside closes the dialog without choosing anything.
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_convert = dialog_options.findViewById(R.id.btn_convert);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_delete.setVisibility(View.GONE);
        btn_edit.setText("Add Follow-up");
        btn_convert.setText("Convert to Lead");
        if (!isConverted.equals("1")) {
            btn_convert.setVisibility(View.VISIBLE);
        }

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                // ivr_id keeps the call until the follow-up form is submitted.
                ivr_id = "" + ID;
                // Swapping ll_viewall for ll_0 puts the follow-up form where the list was; cancel
                // swaps them back.
                ll_viewall.setVisibility(View.GONE);
                ll_0.setVisibility(View.VISIBLE);
            }
        });

        btn_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                convertivrtolead("" + ID, "" + sharedPreferences.getString("ID", ""));
            }
        });
    }

    /**
     * Sends one request; a reply whose type is successType closes the form and reloads the list,
     * any other reply only shows its message.
     */
    void send(Call<ResponseBody> call, final String successType) {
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
                        // The message is shown before the type check, so a success shows it as
                        // well.
                        snack(obj.optString("message"));
                        if (obj.optString("type").equals(successType)) {
                            // cancel ignores its View argument, so null is enough here.
                            cancel(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(HmIvrLogsActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    Toast.makeText(HmIvrLogsActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(HmIvrLogsActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void addivrreminder(final String IVR_ID, final String VENDOR_ID,
                               final String TITLE, final String REMARKS,
                               final String REMINDER_DATE, final String REMINDER_TIME) {
        Log.i("result IVR_ID", "" + IVR_ID);
        // The endpoints word success differently: addivrreminder answers type "true" and
        // convertivrtolead "success", so each call passes its own successType to send.
        send(service().addivrreminder(IVR_ID, VENDOR_ID, TITLE, REMARKS, REMINDER_DATE, REMINDER_TIME), "true");
    }

    /**
     * The lead keeps the call as its IVR_LOG_ID, and the call then shows as converted.
     */
    public void convertivrtolead(final String ID, final String VENDOR_ID) {
        // On success send calls cancel, which also hides a follow-up form if one is open and
        // reloads the list from page 0.
        send(service().convertivrtolead(ID, VENDOR_ID), "success");
    }

    public void pick_time(View view) {
        // The picker is handed tv_time; the callback keeps the picked value in on_time, which the
        // submit check requires.
        Utils.pickFollowUpTime(this, tv_time, new Utils.Picked() {
            @Override
            public void picked(String value) {
                on_time = value;
            }
        });
    }

    public void pick_date(View view) {
        // Same as pick_time, for the date kept in on_date.
        Utils.pickFollowUpDate(this, tv_date, new Utils.Picked() {
            @Override
            public void picked(String value) {
                on_date = value;
            }
        });
    }

    /**
     * Closes the follow-up form and reloads the list.
     */
    public void cancel(View view) {
        // page_no is reset before hit, so the reply clears the static list instead of appending
        // the same rows again.
        ll_0.setVisibility(View.GONE);
        ll_viewall.setVisibility(View.VISIBLE);
        page_no = 0;
        hit();
    }

    /**
     * Relative endpoint paths, resolved against Utils.base_urlv1 by service().
     */
    public interface Service {
        /**
         * A POST whose paging values travel as query parameters; start and length carry the page
         * window.
         */
        @POST("allivrlogs")
        Call<ResponseBody> allivrlogs(@Query("draw") String draw,
                                      @Query("start") String start,
                                      @Query("length") String length,
                                      @Query("search[value]") String searchValue,
                                      @Query("search[regex]") String searchRegex,
                                      @Query("order[0][column]") String orderColumn,
                                      @Query("order[0][dir]") String orderDir,
                                      @Query("VENDOR_ID") String vendorId,
                                      @Query("STAFF_ID") String staffId);

        @FormUrlEncoded
        @POST("addivrreminder")
        Call<ResponseBody> addivrreminder(@Field("IVR_ID") String ivrId,
                                          @Field("VENDOR_ID") String vendorId,
                                          @Field("TITLE") String title,
                                          @Field("REMARKS") String remarks,
                                          @Field("REMINDER_DATE") String reminderDate,
                                          @Field("REMINDER_TIME") String reminderTime);

        @FormUrlEncoded
        @POST("convertivrtolead")
        Call<ResponseBody> convertivrtolead(@Field("ID") String id,
                                            @Field("VENDOR_ID") String vendorId);
    }
}
