/*
 * Shows the tasks for the vendor and staff IDs kept in shared preferences as a paged single-column
 * list, and lets a task be deleted. onCreate builds the adapter and scroll listener, then hit asks
 * alltasks for page page_no; each reply fills the static model_taskss and arr_mytasks and notifies
 * the adapter. Scrolling to the end of a full page raises page_no and calls hit again, with
 * isLoading and isLastPage guarding against overlapping or useless requests. menu opens a
 * delete-only dialog, and a successful deleteTask resets page_no to 0 so the list is rebuilt from
 * its start.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiCallBack;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiManager;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiResponseListener;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.ApiResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks.MA_tasks.Adapter_tasks;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks.MA_tasks.Model_tasks;
import com.google.android.material.snackbar.Snackbar;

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
 * Tasks screen. model_taskss and arr_mytasks hold the listed tasks, row by row, for Adapter_tasks:
 * element i of arr_mytasks is the JSON row of model_taskss[i], with its staff array.
 */
public class HmTasksActivity extends AppCompatActivity {

    /**
     * Static, so every instance of the screen shares it; Adapter_tasks receives this same list
     * object, so clearing or adding here in place is what changes the rows it shows.
     */
    public static ArrayList<Model_tasks> model_taskss = new ArrayList<>();
    /**
     * Page 0 assigns a new JSONArray here rather than emptying the old one, so code should read
     * the static field each time; a reference kept from before a reload still holds the old rows.
     */
    public static JSONArray arr_mytasks = new JSONArray();
    SharedPreferences sharedPreferences;
    LinearLayout base_view;
    RecyclerView recycler_tasks;
    Adapter_tasks adapter_tasks;
    Dialog dialog_options;
    ProgressDialog progressDialog;
    /**
     * Set from recordsTotal on each reply; while true the scroll listener stops asking for more
     * pages.
     */
    boolean isLastPage = false;
    /**
     * True from the moment a request is sent until either callback runs, so the scroll listener
     * never starts a second page while one is still pending.
     */
    boolean isLoading = false;
    int PAGE_SIZE = 10;
    /**
     * Offset of the last requested page, kept so onResponse can work out isLastPage from it.
     */
    int startIndex = 0;
    /**
     * 0 means the list starts afresh; the scroll listener raises it by one for each further page.
     */
    private int page_no = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_tasks);
        // Supplies "ID" and "STAFF_ID" for every request; a missing key reads as "".
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        base_view = findViewById(R.id.base_view);
        recycler_tasks = findViewById(R.id.recycler_tasks);
        // setup_tasks creates adapter_tasks, which onResponse notifies, so it must exist before
        // the first request is sent.
        setup_tasks();
        page_no = 0;
        hit();
    }

    /**
     * Loads page_no of the tasks; page 0 starts the list afresh.
     */
    void hit() {
        // page_no becomes the page string, for example 2 gives "2", and alltasks parses it back to
        // work out the offset.
        alltasks("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));
    }

    void snack(String message) {
        Snackbar.make(base_view, message, Snackbar.LENGTH_LONG).show();
    }

    public void alltasks(final String page, final String vendor_id, final String STAFF_ID) {
        // Raised before the call goes out and cleared in both onResponse and onFailure, so a
        // failed request still lets scrolling retry.
        isLoading = true;
        // A new Retrofit is built per request with no converter; Service returns raw ResponseBody,
        // which Retrofit handles by itself, and the JSON is parsed here by hand.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        // Offset = page × PAGE_SIZE, as the other lists page.
        startIndex = Integer.parseInt(page) * PAGE_SIZE;
        // Fixed values: draw "1", regex "false", and empty search, order and date filters. Page
        // "2" sends start "20" with length "10"; the vendor and staff IDs pass through as given.
        Call<ResponseBody> call = service.alltasks("1", "" + startIndex, "" + PAGE_SIZE, "", "false", "",
                "", "" + vendor_id, "" + STAFF_ID, "", "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so the text is kept in result and parsed
                        // from there.
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        // The flag is compared as the text "true"; optString returns "" for a
                        // missing key, so a reply without error is handled as data.
                        if (obj.optString("error").equals("true")) {
                            snack("" + obj.optString("error_message"));
                            return;
                        }
                        // Page 0 starts the list afresh; later pages append, keeping arr_mytasks
                        // aligned with model_taskss.
                        if (page.equals("0")) {
                            model_taskss.clear();
                            arr_mytasks = new JSONArray();
                        }
                        // For example startIndex 20 with recordsTotal 25 gives 30 >= 25, so this
                        // is the last page; a missing recordsTotal reads as 0, which also makes
                        // any page the last.
                        isLastPage = startIndex + PAGE_SIZE >= obj.optInt("recordsTotal");
                        JSONArray data = obj.optJSONArray("data");
                        // With no data array nothing is added; on page 0 the list then stays
                        // cleared and the empty check below reports it.
                        if (data != null) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject_mytasks = data.optJSONObject(i);
                                Model_tasks model_tasks = new Model_tasks();
                                model_tasks.setID(jsonObject_mytasks.optString("ID"));
                                // optInt gives 0 when the row has no index.
                                model_tasks.setIndex(jsonObject_mytasks.optInt("index"));
                                model_tasks.setSUBJECT(jsonObject_mytasks.optString("SUBJECT"));
                                model_tasks.setSTART_DATE(jsonObject_mytasks.optString("START_DATE"));
                                model_tasks.setDUE_DATE(jsonObject_mytasks.optString("DUE_DATE"));
                                model_tasks.setPRIORITY(jsonObject_mytasks.optString("PRIORITY"));
                                model_tasks.setREPEAT_ON(jsonObject_mytasks.optString("REPEAT_ON"));
                                model_tasks.setTASK_STATUS(jsonObject_mytasks.optString("TASK_STATUS"));
                                model_taskss.add(model_tasks);
                                // The raw row goes in at the same position as its model, and it
                                // keeps its fields, staff array included, for readers of
                                // arr_mytasks.
                                arr_mytasks.put(jsonObject_mytasks);
                            }
                        }
                        // This tests the whole list, so "No Tasks" appears only when nothing at
                        // all is loaded, not when a later page comes back empty.
                        if (model_taskss.isEmpty()) {
                            snack("No Tasks");
                        }
                        // The adapter already holds model_taskss, so telling it the data changed
                        // is enough to redraw every row.
                        adapter_tasks.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A reply outside the 2xx range is logged with its code and shown as a toast;
                    // the list is left as it was.
                    Log.d("Message", "code..." + response.code() + " message..." + response.message());
                    Toast.makeText(getApplicationContext(), "An unexpected error has occured. Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isLoading = false;
                Toast.makeText(getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setup_tasks() {
        // A span count of 1 gives a plain single-column list.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_tasks.setLayoutManager(mGridLayoutManager);
        adapter_tasks = new Adapter_tasks(this, model_taskss);
        recycler_tasks.setAdapter(adapter_tasks);
        recycler_tasks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = mGridLayoutManager.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();
                // Example: 10 rows loaded, 6 visible from position 4 gives 6 + 4 >= 10, so the
                // next page loads. totalItemCount >= PAGE_SIZE keeps a first page shorter than 10
                // rows from asking for more.
                if (!isLoading && !isLastPage && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                    if (!Utils.isNetworkConnected(getApplicationContext())) {
                        Toast.makeText(HmTasksActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                    } else {
                        // page_no is raised only when the network is up, so an offline attempt
                        // does not skip a page.
                        page_no++;
                        hit();
                    }
                }
            }
        });
    }

    /**
     * The options for the task with this ID: delete.
     */
    public void menu(String ID) {
        // Each call builds a new dialog and replaces the field, so the click handler below always
        // refers to the dialog shown for this ID.
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The edit button is hidden, so this dialog only offers delete.
        dialog_options.findViewById(R.id.btn_edit).setVisibility(View.GONE);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_options.dismiss();
                deleteTask("" + ID, "" + sharedPreferences.getString("ID", ""));
            }
        });
    }

    public void deleteTask(String ID, String vendor_id) {
        // A new progress dialog is stored in the field on each call and dismissed by whichever
        // listener method runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        ApiManager apiManager = ApiManager.getInstance(this);
        ApiCallBack<ApiResponse> call = new ApiCallBack<>(new ApiResponseListener<ApiResponse>() {
            @Override
            public void onApiSuccess(ApiResponse response, String apiName) {
                progressDialog.dismiss();
                if (response != null) {
                    Toast.makeText(HmTasksActivity.this, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Runs even when response is null, so after a reply the list always reloads from
                // page 0 and drops the deleted row.
                page_no = 0;
                hit();
            }

            @Override
            public void onApiError(String responses, String apiName) {
                progressDialog.dismiss();
                Toast.makeText(HmTasksActivity.this, "Something went wrong at server!" + responses, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiFailure(String failureMessage, String apiName) {
                progressDialog.dismiss();
                Toast.makeText(HmTasksActivity.this, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        }, "delete_task", this);
        // The task ID and vendor ID go to apiManager.deleteTask as request bodies; the reply comes
        // back through the listener above under the name "delete_task".
        RequestBody id = RequestBody.create(MediaType.parse("text"), ID);
        RequestBody vendorId = RequestBody.create(MediaType.parse("text"), vendor_id);
        apiManager.deleteTask(call, id, vendorId);
    }

    /**
     * Retrofit endpoints for tasks, relative to Utils.base_urlv1. alltasks sends all of its
     * parameters as query strings on a POST, while assigntask sends form-encoded fields.
     */
    public interface Service {

        @POST("alltasks")
        Call<ResponseBody> alltasks(@Query("draw") String draw,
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

        @FormUrlEncoded
        @POST("assigntask")
        Call<ResponseBody> assigntask(@Field("VENDOR_ID") String VENDOR_ID,
                                      @Field("ID") String ID,
                                      @Field("STAFF_ID") String STAFF_ID);
    }
}
