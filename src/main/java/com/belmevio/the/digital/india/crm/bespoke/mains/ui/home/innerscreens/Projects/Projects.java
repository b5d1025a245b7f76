/*
 * Lists projects page by page from a server, and lets the user search them and add, edit or delete
 * a project through a form. allprojects requests one page, parses the JSON rows into the static
 * list model_leads_projects, and setup_leads_projects binds that list to the RecyclerView with a
 * scroll listener that requests the next page. menu_projects stores the chosen row in project_id
 * and fills the form, vendor_staff fills the staff spinner, and add_project sends addproject or
 * updateproject depending on project_id. A successful add, update or delete starts this screen
 * afresh. Vendor and staff ids are read from default SharedPreferences under "ID" and "STAFF_ID".
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.Projects;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.Projects.MA_leads_projects.Adapter_project_leads;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.Projects.MA_leads_projects.Model_leads_projects;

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
 * Holds both the list and the add/edit form in one layout and switches between them by visibility.
 * The paging flags below are read by the scroll listener and written by allprojects and its
 * callbacks.
 */
public class Projects extends AppCompatActivity {

    /**
     * Every Snackbar on this screen, including those from snack, is attached to this view.
     */
    LinearLayout base_view;
    /**
     * ll_add_project is the form and ll_5 is hidden whenever the form is shown.
     */
    LinearLayout ll_add_project , ll_5;

    RecyclerView recysler_projects;
    /**
     * Index of the page most recently requested. onCreate and search_project set it to 0 before
     * their first call, so the initial 1 is never sent. The scroll listener increments it before
     * each request, and a failed request steps it back.
     */
    private int page_no = 1;
    /**
     * Set from the recordsTotal of each reply. While true, the scroll listener requests nothing
     * more.
     */
    boolean isLastPage = false;
    boolean isFirst = false;
    /**
     * True from the moment allprojects sends a request until either callback runs. The scroll
     * listener checks it so that a second scroll event cannot request the same page while one is
     * pending.
     */
    boolean isLoading = false;
    int scrolling_page =0;
    /**
     * Serves as the page length sent to the server, as the multiplier that turns a page number
     * into an offset, and as the smallest item count at which scrolling loads more.
     */
    int PAGE_SIZE =10;
    // offset of the first record of the page being loaded
    int start = 0;
    /**
     * Sent as search[value] with every page request. search_project sets it, and later pages
     * fetched by scrolling reuse it, so they carry the same filter.
     */
    String search = "";
    Dialog dialog_options;
    /**
     * Static, so it outlives any one instance of this screen, and the adapter is built over this
     * same list. A page 0 reply that carries recordsTotal clears it. Later pages append to it.
     */
    public static ArrayList<Model_leads_projects> model_leads_projects =new ArrayList<>();

    /**
     * Empty means the form creates a new project. A row id means the form updates that row.
     * menu_projects sets it and add_lead_project clears it.
     */
    String project_id = "";



    /**
     * et_name1 and et_name_project are bound to the same view in init, so they read the same text.
     */
    EditText et_project ,et_name1,et_name_project,et_flats,et_bhk,et_size,et_rate ,et_Possession,et_status,et_builder,et_address;
    /**
     * staff_id and staff_name are parallel lists. Position n in one matches position n in the
     * other, and when staff exist, position 0 holds the "" / "Select" placeholder.
     */
    public static  ArrayList<String> staff_id = new ArrayList<>();
    public static  ArrayList<String> staff_name = new ArrayList<>();
    /**
     * Id of the staff member picked in the spinner. While it is empty, add_project refuses to
     * submit and asks the user to choose staff.
     */
    String staff = "";

    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projects);


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        init();

        isFirst = false;
        page_no = 0;
        // The first load uses page 0, so the reply clears the shared list and binds a new adapter.
        allprojects("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));

    }

    /**
     * Binds the views used throughout. Every later method that touches a view relies on this
     * having run in onCreate.
     */
    private void init() {
        ll_5 = findViewById(R.id.ll_5);
        ll_add_project= findViewById(R.id.ll_add_project);
        base_view= findViewById(R.id.base_view);
        recysler_projects= findViewById(R.id.recysler_projects);

        ll_add_project = findViewById(R.id.ll_add_project);

        et_project = findViewById(R.id.et_project);
        // Uses the same id as the next line, so the update path, which reads et_name1, and the add
        // path, which reads et_name_project, both get the project name field.
        et_name1 = findViewById(R.id.et_name_project);
        et_name_project = findViewById(R.id.et_name_project);
        et_flats = findViewById(R.id.et_flats);
        et_bhk = findViewById(R.id.et_bhk);
        et_size = findViewById(R.id.et_size);
        et_rate = findViewById(R.id.et_rate);
        et_Possession = findViewById(R.id.et_Possession);
        et_status = findViewById(R.id.et_status);
        et_builder = findViewById(R.id.et_builder);
        et_address = findViewById(R.id.et_address);



    }


    /**
     * Retrofit endpoints relative to Utils.base_urlv1. Every call returns a raw ResponseBody,
     * which the callers read as a string and parse with org.json themselves. No converter is added
     * to the builders.
     */
    public interface Service {

        /**
         * Paging, search and ordering all travel as URL query parameters on a POST that has no
         * form body. VENDOR_ID and STAFF_ID scope the rows.
         */
        @POST("allprojects")
        Call<ResponseBody> allprojects(@Query("draw") String draw,
                                  @Query("start") String start,
                                  @Query("length") String length,
                                  @Query("search[value]") String search,
                                  @Query("search[regex]") String regex,
                                  @Query("order[0][column]") String order_column,
                                  @Query("order[0][dir]") String order_dir,
                                   @Query("VENDOR_ID") String vendor_id,
                                   @Query("STAFF_ID") String staff_id
        );


        /**
         * Returns the staff list used to fill the spinner.
         */
        @FormUrlEncoded
        @POST("vendor_staff")
        Call<ResponseBody> vendor_staff(@Field("VENDOR_ID") String VENDOR_ID,
                                                    @Field("STAFF_ID") String STAFF_ID
        );

        /**
         * Takes the same fields as addproject, plus the ID of the row to change.
         */
        @FormUrlEncoded
        @POST("updateproject")
        Call<ResponseBody> updateproject(@Field("ID") String ID,
                                      @Field("VENDOR_ID") String VENDOR_ID,
                                      @Field("PROJECT_NAME") String PROJECT_NAME,
                                      @Field("ASSIGNED_STAFF_ID") String ASSIGNED_STAFF_ID,
                                      @Field("PROJECT_TYPE") String PROJECT_TYPE,
                                      @Field("FLATS") String FLATS,
                                      @Field("BHK") String BHK,
                                      @Field("SIZE") String SIZE,
                                      @Field("RATE") String RATE,
                                      @Field("POSSESSION") String POSSESSION,
                                      @Field("STATUS") String STATUS,
                                      @Field("BUILDER") String BUILDER,
                                      @Field("ADDRESS") String ADDRESS
        );


        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(@Field("ID") String ID,
                                           @Field("VENDOR_ID") String VENDOR_ID,
                                           @Field("TABLE") String TABLE,
                                           @Field("NAME") String NAME,
                                           @Field("VALUE") String VALUE
        );

        /**
         * Creates a project. ASSIGNED_STAFF_ID receives the id picked in the staff spinner.
         */
        @FormUrlEncoded
        @POST("addproject")
        Call<ResponseBody> addproject(@Field("VENDOR_ID") String VENDOR_ID,
                                         @Field("PROJECT_NAME") String PROJECT_NAME,
                                         @Field("ASSIGNED_STAFF_ID") String ASSIGNED_STAFF_ID,
                                         @Field("PROJECT_TYPE") String PROJECT_TYPE,
                                         @Field("FLATS") String FLATS,
                                         @Field("BHK") String BHK,
                                         @Field("SIZE") String SIZE,
                                         @Field("RATE") String RATE,
                                         @Field("POSSESSION") String POSSESSION,
                                         @Field("STATUS") String STATUS,
                                         @Field("BUILDER") String BUILDER,
                                         @Field("ADDRESS") String ADDRESS

        );


        /**
         * Deletes one project row, identified by ID together with VENDOR_ID.
         */
        @FormUrlEncoded
        @POST("deletearow/project")
        Call<ResponseBody> deletearow_project(@Field("ID") String ID,
                                         @Field("VENDOR_ID") String VENDOR_ID
        );


    }

    /**
     * Fetches one page of projects and merges it into the shared list. page is the page number as
     * a decimal string, and it is parsed with Integer.parseInt, so it must be numeric. A page of
     * "0" replaces the list and rebinds the adapter, while any other page is appended and only
     * notifies the adapter.
     */
    public void allprojects(String page,String vendor_id,String STAFF_ID) {
        isLoading = true;

        if (page.equals("0")) {
            isFirst = true;
        } else {
            isFirst = false;
        }
        // Only later pages show the loading notice. The first load and a search show nothing.
        if (!page.equals("0")) {
            Snackbar.make(base_view, "Loading More.. Please Wait", Snackbar.LENGTH_LONG).show();
        }


        // A new Retrofit instance is built on each call. Since no converter is added, responses
        // arrive as ResponseBody.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        Service service = retrofit.create(Service.class);
        // Offset is page times PAGE_SIZE, which is also the length sent below. For example, page
        // "0" asks for records 0-9 and page "2" asks for records 20-29.
        start = Integer.parseInt(page) * PAGE_SIZE;
        Log.d("resp_res", "allcustomers: " + start);
        Log.d("resp_page ", "allcustomers: " + page);
        Log.d("resp_id", "allcustomers: " + vendor_id);
        // draw is fixed at "1", regex at "false", and the order column and direction are left
        // empty. Only start, length, search and the two ids change between calls.
        Call<ResponseBody> call = service.allprojects("1", "" + start, "" + PAGE_SIZE, "" + search, "false", "", "",
                "" + vendor_id,STAFF_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Cleared before anything else, so a failed parse or an error reply still lets a
                // later scroll try again.
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        Log.d("resp", "" + obj);
                        // optString gives "" when the key is absent, so a reply with no error
                        // field is treated as a success.
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (!error.equals("true")) {
                            if (obj.has("recordsTotal")) {
                                // The list is cleared only inside this recordsTotal branch. A page
                                // 0 reply without recordsTotal adds its rows on top of the
                                // existing ones.
                                if (page.equals("0")) {
                                    model_leads_projects.clear();
                                }
                                // Example with recordsTotal 25: page 2 gives start 20, and 20 > 25
                                // is false, so scrolling goes on. Page 3 gives start 30, and 30 >
                                // 25 sets isLastPage.
                                if(start > obj.optInt("recordsTotal")){
                                    isLastPage = true;
                                }  else {
                                    isLastPage = false;
                                }


                            }
                            if (obj.has("data")) {

                                // optJSONArray returns null when "data" is not an array. The
                                // length call below then throws, and the catch shows the message
                                // as a toast.
                                JSONArray arr_projects = obj.optJSONArray("data");
                                if (arr_projects.length() > 0) {

                                    Log.d("resp", "" + arr_projects);
                                    for (int i = 0; i < arr_projects.length(); i++) {
                                        // Each field is read with optString, so a missing key is
                                        // stored as "" and not as an error.
                                        JSONObject jsonObject_project = arr_projects.optJSONObject(i);
                                        Model_leads_projects model_leads = new Model_leads_projects();

                                        model_leads.setID(jsonObject_project.optString("ID"));
                                        model_leads.setIndex(jsonObject_project.optString("index"));

                                        model_leads.setPROJECT_NAME(jsonObject_project.optString("PROJECT_NAME"));
                                        model_leads.setPROJECT_TYPE(jsonObject_project.optString("PROJECT_TYPE"));
                                        model_leads.setADDRESS(jsonObject_project.optString("ADDRESS"));
                                        model_leads.setFLATS(jsonObject_project.optString("FLATS"));
                                        model_leads.setBHK(jsonObject_project.optString("BHK"));
                                        model_leads.setSIZE(jsonObject_project.optString("SIZE"));
                                        model_leads.setRATE(jsonObject_project.optString("RATE"));
                                        model_leads.setPOSSESSION(jsonObject_project.optString("POSSESSION"));
                                        model_leads.setSTATUS(jsonObject_project.optString("STATUS"));
                                        model_leads.setBUILDER(jsonObject_project.optString("BUILDER"));
                                        model_leads.setDATE_ADDED(jsonObject_project.optString("DATE_ADDED"));

                                        model_leads_projects.add(model_leads);
                                    }
                                } else {
                                    // An empty page, including the first one past the end of the
                                    // list, shows this notice and leaves the list as it was.
                                    snack("No data");
                                }
                            }
                            // Runs after any non-error response, including one with empty data.
                            // Page 0 binds a new adapter to the shared list, and a later page only
                            // tells the existing adapter, so the list keeps its place.
                            if (!page.equals("0") && recysler_projects.getAdapter() != null)
                                recysler_projects.getAdapter().notifyDataSetChanged();
                            else
                                setup_leads_projects();
                        }
                    } catch (Exception e) {
                        // Catches errors from reading the body and from parsing the JSON. The list
                        // and the paging flags keep their state.
                        e.printStackTrace();
                        Log.d("e", "" + e);
                        Toast.makeText(Projects.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A non-2xx reply only raises a toast. The list is not touched, and page_no
                    // stays advanced.
                    if (response.code() == 404) {
                        Toast.makeText(Projects.this, "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        Log.d("Message", "code..."+response.code()+" message..."+response.message()+" body..."+String.valueOf(response.body()));
                        Toast.makeText(Projects.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The next scroll asks for the failed page again.
                isLoading = false;
                // For example, if page 3 fails, page_no is set to 2, and the next increment asks
                // for 3 again. A failed page 0 gives -1, which increments back to 0.
                page_no = Integer.parseInt(page) - 1;
                Toast.makeText(Projects.this, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
        return;
    }


    /**
     * Sends the edited form for row ID behind a blocking progress dialog. When the server replies
     * with type "success", the screen is restarted.
     */
    public void updateproject(String ID ,String VENDOR_ID ,String PROJECT_NAME ,String ASSIGNED_STAFF_ID ,String PROJECT_TYPE,String FLATS ,String  BHK,String  SIZE,String  RATE,String POSSESSION ,String STATUS,String BUILDER,String ADDRESS )
    {

        // The dialog cannot be cancelled by the user. Each branch of both callbacks dismisses it,
        // so it does not stay on screen after a reply or a failure.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.updateproject(ID,VENDOR_ID,PROJECT_NAME,ASSIGNED_STAFF_ID,PROJECT_TYPE,FLATS,BHK,SIZE,RATE,POSSESSION,STATUS,BUILDER,ADDRESS);


        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    try {
                        String result = response.body().string();
                        Log.i("resp", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // On any other type, the server's message is shown and the form keeps its
                        // entries, so the user can correct them and resend.
                        if (type.equals("success")) {
                            snack(message);
                            // On success the screen is started again as a new instance, in place
                            // of this one, which loads page 0 with an empty project_id and staff.
                            Intent intent = new Intent(Projects.this,Projects.class);
                            startActivity(intent);
                            finish();

                        } else {
                            snack( message);
                        }
                    } catch (Exception e) {
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        snack( "Something" + "  went wrong at server! Please try again later.");
                    } else {
                        progressDialog.dismiss();

                        snack( "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");

                        Log.d("Message", "code..."+response.code()+" message..."+response.message()+" body..."+String.valueOf(response.body()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack( "Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Creates a project from the form, behind a blocking progress dialog. On type "success", it
     * starts this screen again in place of this one, which reloads page 0 with the new row.
     */
    public void addproject(String VENDOR_ID ,String PROJECT_NAME ,String ASSIGNED_STAFF_ID ,String PROJECT_TYPE ,String FLATS ,String  BHK,String  SIZE,String  RATE,String POSSESSION ,String STATUS,String BUILDER,String ADDRESS )
    {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.addproject(VENDOR_ID,""+PROJECT_NAME,ASSIGNED_STAFF_ID,PROJECT_TYPE,FLATS,BHK,SIZE,RATE,POSSESSION,STATUS,BUILDER,ADDRESS);


        // The reply handling matches updateproject: non-2xx codes and network failures show a
        // snackbar, and each path dismisses the dialog.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();

                    try {
                        String result = response.body().string();
                        Log.i("resp", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        if (type.equals("success")) {
                            Intent intent = new Intent(Projects.this,Projects.class);
                            startActivity(intent);
                            finish();
                            snack( message);
                        } else {
                            snack( message);

                        }
                    } catch (Exception e) {
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        snack( "Something" + "  went wrong at server! Please try again later.");
                    } else {
                        progressDialog.dismiss();

                        snack( "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");

                        Log.d("Message", "code..."+response.code()+" message..."+response.message()+" body..."+String.valueOf(response.body()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack( "Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });
    }



    /**
     * Loads the staff list for the vendor and rebuilds the static staff_id and staff_name lists
     * and the spinner from it. Both the form opened by Edit and the form opened by Add call it.
     */
    public void vendor_staff(String VENDOR_ID, String STAFF_ID) {
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.vendor_staff("" + VENDOR_ID, STAFF_ID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Both lists are emptied before the reply is checked. A reply whose type
                        // is not "success" therefore leaves them empty, and the spinner is not
                        // rebuilt.
                        staff_id.clear();
                        staff_name.clear();
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        if (obj.optString("type").equals("success")) {
                            progressDialog.dismiss();
                            if (obj.has("data")) {
                                // The staff are nested under data.staffs. The placeholder is added
                                // first, so positions in staff_name line up with positions in
                                // staff_id. For example, two staff give names "Select", A, B and
                                // ids "", idA, idB.
                                JSONArray arr_staffs = obj.optJSONObject("data").optJSONArray(
                                        "staffs");
                                if (arr_staffs.length() > 0) {
                                    staff_id.add("");
                                    staff_name.add("Select");
                                    for (int i = 0; i < arr_staffs.length(); i++) {
                                        JSONObject jsonObject_staff = arr_staffs.optJSONObject(i);
                                        // getString throws when ID or NAME is missing. That ends
                                        // the loop with the lists partly filled and skips the
                                        // spinner setup.
                                        staff_id.add(jsonObject_staff.getString("ID"));
                                        staff_name.add(jsonObject_staff.getString("NAME"));
                                    }
                                } else {
                                    // With no staff, both lists stay empty and the spinner gets an
                                    // empty adapter, so staff keeps whatever value it already
                                    // held.
                                    progressDialog.dismiss();


                                }

                                // Runs whenever "data" is present, even when the staff list came
                                // back empty.
                                set_staff_spinner();

                            }
                        } else {
                            snack( obj.optString("message"));
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(Projects.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // 401 gets its own message here. Every other non-2xx code gets the generic
                    // one.
                    if (response.code() == 401) {
                        progressDialog.dismiss();
                        Toast.makeText(Projects.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..."+response.code()+" message..."+response.message()+" body..."+String.valueOf(response.body()));
                        Toast.makeText(Projects.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Projects.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes project ID for the vendor and reopens the screen, in place of this one, when the
     * server confirms.
     */
    public void deletearow_project(String ID, String VENDOR_ID) {
        Log.i("result ID", "" + ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.deletearow_project(ID, VENDOR_ID);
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
                        // Here success is signalled by type equal to the string "true", not
                        // "success" as in updateproject and addproject.
                        if (type.equals("true")) {
                            snack( message);
                            progressDialog.dismiss();
                            Intent intent = new Intent(Projects.this,Projects.class);
                            startActivity(intent);
                            finish();
                        } else {
                            snack( message);
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(Projects.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (response.code() == 401) {
                        progressDialog.dismiss();
                        Toast.makeText(Projects.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..."+response.code()+" message..."+response.message()+" body..."+String.valueOf(response.body()));
                        Toast.makeText(Projects.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(Projects.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Binds a new adapter over the shared static list, laid out as a single-column grid.
     * allprojects calls it for each page 0 reply, for example on every search, and when no adapter
     * is set yet.
     */
    void setup_leads_projects() {
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1);
        recysler_projects.setLayoutManager(mGridLayoutManager);
        Adapter_project_leads adapter_projects = new Adapter_project_leads(this, model_leads_projects);
        recysler_projects.setAdapter(adapter_projects);
        // Old listeners are removed first, because this method runs again on each page 0 load.
        // Without this, several listeners would each request a page on one scroll.
        recysler_projects.clearOnScrollListeners();
        recysler_projects.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //check for scroll down
                int visibleItemCount = mGridLayoutManager.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Example: 10 items, with 5 visible starting at position 5, gives 5 + 5 >= 10,
                    // so the next page loads. firstVisibleItemPosition >= 0 excludes the -1
                    // reported for an empty list. The last test stops a first page shorter than
                    // PAGE_SIZE from requesting more.
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        //fetch
                        if (!Utils.isNetworkConnected(Projects.this)) {
                            Toast.makeText(Projects.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                        } else {
                            // Incremented before the call, so allprojects receives the new page
                            // number. onFailure steps it back if the request fails.
                            page_no++;
                            isFirst = false;
                            allprojects("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));
                            Log.d("Scroll", "onScrollStateChanged: " + page_no);
                        }

                    }

                }
            }

        });

    }



    /**
     * Shows a long Snackbar anchored to base_view.
     */
    void snack(String message) {
        Snackbar.make(base_view, message, Snackbar.LENGTH_LONG).show();
        return;
    }

    /**
     * Reads the search box and reloads from page 0, so the reply clears the list, rebinds the
     * adapter and recomputes isLastPage. The View parameter is not used.
     */
    public void search_project(View view) {
        EditText wel = findViewById(R.id.wel);
        search = wel.getText().toString();
        page_no =0;
        isFirst = false;
        allprojects("" + page_no, "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));

    }


    /**
     * Opens the options dialog for project ID. The other arguments prefill the form on edit:
     * project_name fills the project name and project_type fills the type field.
     */
    public void menu_projects(String ID ,String address,String builder,String status ,String Possession,String rate ,String size,String bhk ,String flats,String project_name ,String project_type) {

        // Remembered so add_project sends an update for this row instead of creating a new
        // project, until the Add button opens the form for a new one.
        project_id = ID;
        // A new dialog is created on each call, replacing the reference to the previous one.
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        // The transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_convert = dialog_options.findViewById(R.id.btn_convert);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);

        btn_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    dialog_options.dismiss();
                        // Swaps the list for the form. project_id already holds this row's id, so
                        // saving the form will send an update.
                        ll_add_project.setVisibility(View.VISIBLE);
                        ll_5.setVisibility(View.GONE);

                        et_address.setText(""+address);
                        et_builder.setText(""+builder);
                        et_status.setText(""+status);
                        et_Possession.setText(""+Possession);
                        et_rate.setText(""+rate);
                        et_size.setText(""+size);
                        et_bhk.setText(""+bhk);
                        et_flats.setText(""+flats);
                        et_name1.setText(""+project_name);
                        et_project.setText(""+project_type);
                        // The row's assigned staff is not among this method's arguments, so the
                        // spinner is rebuilt from the server and preselects only what staff
                        // already holds.
                        vendor_staff("" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));

            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The vendor id comes from preferences, not from the row. The options dialog
                // closes at once, and deletearow_project shows its own progress dialog while the
                // request runs.
                deletearow_project(""+ID,""+sharedPreferences.getString("ID", ""));
                dialog_options.dismiss();


            }
        });





    }

    /**
     * Builds the staff spinner over the static staff_name list. A picked position maps to an id
     * through the same index in staff_id.
     */
    void set_staff_spinner() {

        Spinner single_staff = findViewById(R.id.singlestaff_project);

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, staff_name);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // When staff already holds an id, the spinner is asked to select that id's position in
        // staff_id. The adapter is set on the next lines.
        if (!staff.equals("")) {
            int position = staff_id.indexOf(staff);
            Log.d("resp position", "set_lead_spinner: "+position);
            single_staff.setSelection(position);


        }
        single_staff.setAdapter(dataAdapter1);
        single_staff.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                // keep the id of the chosen staff; the "Select" entry maps to ""
                staff = ""+staff_id.get(position);
                Log.v("resp Item", "" + single_staff.getSelectedItem());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.v("NothingSelected Item", "" + single_staff.getSelectedItem());
            }
        });
    }

    /**
     * Hides the list and opens the form for a new project, loading staff first so a staff member
     * can be chosen before saving.
     */
    public void add_lead_project(View view) {
        // Cleared so that add_project creates a new project instead of updating the row last
        // opened through menu_projects.
        project_id = "";
        ll_5.setVisibility(View. GONE);
        ll_add_project.setVisibility(View. VISIBLE);
        vendor_staff("" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""));


    }

    /**
     * Checks run in order: the name must be non-empty, then a staff member must be chosen, and
     * only then does project_id pick the request. For example, after Edit on row "7", project_id
     * is "7" and updateproject is sent. After Add, it is "" and addproject is sent. The other
     * fields are sent exactly as typed.
     */
    public void add_project(View view) {
        if(et_name_project.getText().toString().equals("")){
            et_name_project.setError("Enter name");
        } else if(staff.equals("")){
            snack("Choose staff");
        } else if(project_id.equals("")){
            addproject(""+sharedPreferences.getString("ID", ""),""+
                    et_name_project.getText().toString(),""+
                    staff,""+
                    et_project.getText().toString(),""+
                    et_flats.getText().toString(),""+
                    et_bhk.getText().toString(),""+
                    et_size.getText().toString(),""+
                    et_rate.getText().toString(),""+
                    et_Possession.getText().toString(),""+
                    et_status.getText().toString(),""+
                    et_builder.getText().toString(),""+
                    et_address.getText().toString());
        } else{
            // The project name is read through et_name1, which is bound to the same view as
            // et_name_project.
            updateproject(""+project_id,""+sharedPreferences.getString("ID", ""),""+
                    et_name1.getText().toString(),""+
                    staff,""+
                    et_project.getText().toString(),""+
                    et_flats.getText().toString(),""+
                    et_bhk.getText().toString(),""+
                    et_size.getText().toString(),""+
                    et_rate.getText().toString(),""+
                    et_Possession.getText().toString(),""+
                    et_status.getText().toString(),""+
                    et_builder.getText().toString(),""+
                    et_address.getText().toString());
        }
    }

    /**
     * Back arrow handler. It takes the same path as the system back key.
     */
    public void goback(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish() is called after the default back handling so that this screen closes.
        super.onBackPressed();
        finish();
    }
}
