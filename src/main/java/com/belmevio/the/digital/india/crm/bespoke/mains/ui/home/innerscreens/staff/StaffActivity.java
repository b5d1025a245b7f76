/*
 * Runs a tabbed screen where the signed-in vendor lists, adds, edits, deletes and toggles staff
 * and vendor (reseller) accounts, picks cropped ID and profile images, and saves per-account
 * permission keys. Selecting a tab calls one setup_ method that shows one of the five ll_ panels
 * and, for the list tabs, starts a page-0 load through allstaff or allreseller. Both loads fill
 * the one static model_staff list and then bind it through setup_staff or setup_reseller, whose
 * scroll listener asks for the next page. edit() opens an options dialog for one row; its Edit
 * button switches to a form tab, sets list_id and from_where, and fetches the row through
 * ApiManager, and onApiSuccess fills the form. The form's submit handler then sends an edit when
 * from_where is set and an add when it is empty. IsAvatar picks which image path (id or profile)
 * and which ImageView a crop result goes to, and the four multipart calls attach whatever paths
 * are set.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiCallBack;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiManager;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiResponseListener;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.staffEdit.SaffEditResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff.Adapter_permission_staff;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff.Adapter_permission_vendor;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff.Adapter_reseller;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff.Adapter_staff;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff.Model_staff;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Besides its own Retrofit calls, the activity receives row-fetch results through the
 * ApiResponseListener methods at the bottom, routed by the api name given in staffRowData and
 * sellerRowData.
 */
public class StaffActivity extends AppCompatActivity implements ApiResponseListener<SaffEditResponse> {


    /**
     * Edit mode of the forms: "staff" makes Add_new_staff call editstaff and "reseller" makes
     * Add_new_vendor call editreseller, both for list_id. Any other value, including the "" that
     * setup_2, setup_4 and clear_strings write, means a new record is added. Being static, the
     * value outlives this activity instance.
     */
    public static String from_where = "";
    /**
     * Set from the Permissions argument of edit() just before the permission grid for that record
     * is built; nothing in this class reads it back.
     */
    public static String selected_perm = "";
    /**
     * Permission keys that save_staff_permission and save_vendor_permission turn into one comma
     * string; edit() empties it each time a record is opened for editing.
     */
    public static ArrayList<String> selected_permissions = new ArrayList<String>();
    /**
     * Static list that edit() clears each time a record is opened for editing; this class adds
     * nothing to it.
     */
    public static ArrayList<String> permission = new ArrayList<>();
    /**
     * Display labels for permissions, index-matched with Permi: both hold 20 entries in the same
     * order, so entry 6 is the label "Proposal" for the key "purposal". onCreate clears and
     * refills both, so a new activity instance does not double them.
     */
    public static ArrayList<String> permission_values = new ArrayList<>();
    public static ArrayList<String> Permi = new ArrayList<>();
    /**
     * dialog_options is replaced by every dialog_show_options or edit() call, and the click
     * listeners dismiss through this field, so they close the newest options dialog.
     */
    Dialog dialog_sort, dialog_options;
    TabLayout tabLayout;
    RecyclerView recycler_reseller, recycler_staff;
    LinearLayout base_view;
    /**
     * ll_1 to ll_5 are the panels for tab positions 0 to 4 (staff list, staff form, vendor list,
     * vendor form, fifth panel); the setup_ methods keep exactly one of the first four visible.
     * The two permission sections are only made visible by edit().
     */
    LinearLayout ll_1, ll_2, ll_3, ll_4, ll_5, ll_perm_staff, ll_perm_vendor;
    /**
     * iv_id and iv_profile belong to the staff form and iv_id1 and iv_profile1 to the vendor form,
     * matching how onApiSuccess and setImageviewPath fill them.
     */
    ImageView img_sort, iv_id, iv_id1, iv_profile, iv_profile1;
    /**
     * Fields without a suffix belong to the staff form; the set below with suffix 1 belongs to the
     * vendor form and has company and other-details fields in place of the LinkedIn one.
     */
    EditText et_first, et_last, et_email, et_facebook, et_lindesin, et_password, et_phone;
    EditText et_first1, et_last1, et_email1, et_facebook1, et_organisation1, et_phone1, et_others1, et_password1;
    /**
     * One static list backs both the staff and the vendor recycler. A page-0 load of either kind
     * clears it, so it holds the rows of whichever list loaded last.
     */
    public static ArrayList<Model_staff> model_staff = new ArrayList<>();
    /**
     * Used only by updateanystatus, deletearow and deletearowreseller, and dismissed by
     * onApiFailure when set; the list, add, edit and permission calls each use a local dialog
     * instead.
     */
    ProgressDialog progressDialog;
    Context context;
    String mCurrentPhotoPath;
    String photo_name;
    /**
     * Paging state shared by both lists: isLastPage comes from recordsTotal, isFirst tells
     * setup_staff or setup_reseller whether to rebind or only refresh, and isLoading stops the
     * scroll listener from starting a second load while one is in flight.
     */
    boolean isLastPage = false;
    boolean isFirst = false;
    boolean isLoading = false;
    /**
     * Index of the page last asked for; the request offset is page times PAGE_SIZE, so page 2 asks
     * for rows from offset 20, ten at a time.
     */
    int scrolling_page = 0;
    int PAGE_SIZE = 10;
    int startIndex = 0;
    /**
     * Search text last taken from the wel field; every later page and reload of either list sends
     * it again as search[value] until a new search replaces it.
     */
    String search = "";
    /**
     * Target of the next crop result: "1" ID proof and "2" profile on the staff form, "3" ID proof
     * and "4" profile on the vendor form. It starts as "", in which case a crop result sets no
     * path and no image.
     */
    String IsAvatar = "";
    /**
     * Local file paths of the cropped ID proof and profile image. An empty value means the
     * matching multipart part is left out; both forms write and read the same two fields.
     */
    String id = "";
    String profile = "";
    /**
     * Server ID of the record being edited; sent as the ID part of an edit and as STAFF_ID by the
     * permission save handlers.
     */
    String list_id = "";
    SharedPreferences sharedPreferences;
    /**
     * Last decoded crop result; onActivityResult saves it to a file and shows it in the chosen
     * ImageView.
     */
    Bitmap bitmap = null;
    String img_path = "";
    String converted_path = "";
    String converted_path_featured = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inits() looks up views, and inits() must run before
        // the first load because allstaff uses base_view and setup_staff uses recycler_staff.
        setContentView(R.layout.activity_staff);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(StaffActivity.this);
        context = this;

        inits();
        onClicks();
        // allstaff sets isFirst to true itself when the page is "0", so this false is replaced
        // before any response arrives.
        scrolling_page = 0;
        isFirst = false;
        // The staff list is loaded here directly with the same call setup_1 makes. Missing "ID" or
        // "STAFF_ID" preferences become empty strings in the request.
        allstaff("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));

        // Both lists are static, so they are emptied before refilling; without this, a second
        // onCreate would leave 40 entries in each.
        permission_values.clear();
        Permi.clear();
        permission_values.add("Leads");
        permission_values.add("All Leads");
        permission_values.add("Telecalling");
        permission_values.add("All Telecalling");
        permission_values.add("Customer");
        permission_values.add("All Customers");
        permission_values.add("Proposal");
        permission_values.add("All Proposal");
        permission_values.add("Invoice");
        permission_values.add("All Invoice");
        permission_values.add("Items");
        permission_values.add("Tasks");
        permission_values.add("Staff");
        permission_values.add("Payments");
        permission_values.add("All Payments");
        permission_values.add("Expenses");
        permission_values.add("Sms");
        permission_values.add("IVR logs");
        permission_values.add("Projects");
        permission_values.add("All Projects");


        // Server keys in the same order as the labels above; an entry added to one list needs its
        // partner at the same index in the other.
        Permi.add("leads");
        Permi.add("allleads");
        Permi.add("telecalling");
        Permi.add("alltelecalling");
        Permi.add("customer");
        Permi.add("allcustomer");
        Permi.add("purposal");
        Permi.add("allpurposal");
        Permi.add("invoice");
        Permi.add("allinvoice");
        Permi.add("items");
        Permi.add("tasks");
        Permi.add("staff");
        Permi.add("payments");
        Permi.add("allpayments");
        Permi.add("expense");
        Permi.add("sms");
        Permi.add("ivr");
        Permi.add("projects");
        Permi.add("allprojects");
    }

    private void onClicks() {
    }

    public void view(View view) {
        Toast.makeText(this, "Selected file will open on this event", Toast.LENGTH_LONG).show();
    }

    /**
     * Routes this view's click through onBackPressed, so it behaves the same as the system back
     * button.
     */
    public void goback(View view) {
        onBackPressed();
    }

    public void show_options(View view) {
        dialog_show_options();
    }

    public void add_followup(View view) {
        Toast.makeText(StaffActivity.this, "Followup addition will proceed here..", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a new options dialog each time; Edit switches to the staff form tab and Delete only
     * shows a toast.
     */
    public void dialog_show_options() {
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Selecting tab 1 runs setup_2 through the tab listener, or through
                // onTabReselected when it is already selected, so the form opens with from_where
                // and list_id cleared, that is, for a new record.
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                tab.select();

                Toast.makeText(getApplicationContext(), "Details will be editable in this form", Toast.LENGTH_LONG).show();

                StaffActivity.this.dialog_options.dismiss();
            }
        });


        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Item will be deleted on this event", Toast.LENGTH_LONG).show();
                StaffActivity.this.dialog_options.dismiss();
            }
        });
    }


    public void sort(View view) {
        show_sorting();
    }

    public void change_amt(View view) {
        Toast.makeText(getApplicationContext(), "Amount will be changed as set during development", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a new sort dialog each time; its single button only closes it, and no sort order is
     * applied anywhere in this class.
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
            public void onClick(View view) {
                StaffActivity.this.dialog_sort.dismiss();
            }
        });
    }


    /**
     * Looks up every view field once and installs the tab listener; every other method assumes
     * these fields are already set.
     */
    private void inits() {
        ll_perm_staff = findViewById(R.id.ll_perm_staff);
        ll_perm_vendor = findViewById(R.id.ll_perm_vendor);

        et_first1 = findViewById(R.id.et_name1);
        et_last1 = findViewById(R.id.et_last1);
        et_email1 = findViewById(R.id.et_email1);
        et_phone1 = findViewById(R.id.et_phone1);
        et_facebook1 = findViewById(R.id.et_facebook1);
        et_others1 = findViewById(R.id.et_others1);
        et_organisation1 = findViewById(R.id.et_organisation1);
        et_password1 = findViewById(R.id.et_password1);

        et_first = findViewById(R.id.et_name);
        et_last = findViewById(R.id.et_last);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        et_facebook = findViewById(R.id.et_facebook);
        et_lindesin = findViewById(R.id.et_lindesin);
        et_password = findViewById(R.id.et_password);

        img_sort = findViewById(R.id.img_sort);
        tabLayout = findViewById(R.id.tabs);
        recycler_reseller = findViewById(R.id.recycler_reseller);
        recycler_staff = findViewById(R.id.recycler_staff);
        base_view = findViewById(R.id.base_view);
        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_5 = findViewById(R.id.ll_5);
        iv_profile = findViewById(R.id.iv_profile);
        iv_id = findViewById(R.id.iv_id);
        iv_profile1 = findViewById(R.id.iv_profile1);
        iv_id1 = findViewById(R.id.iv_id1);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 4 map to setup_1 to setup_5; position 5 and any higher one fall
                // to setup_6, which does nothing.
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
                    setup_6();
                } else {
                    setup_6();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab runs the same setup again, so tapping the current list tab reloads
            // it from page 0 and tapping a form tab reruns the permission check and image picker.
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
                    setup_6();
                } else {
                    setup_6();
                }
            }
        });
    }


    /**
     * Shows the staff list: clears both forms and any picked images, reloads from page 0 with the
     * current search text, and hides the permission sections.
     */
    private void setup_1() {
        clear_strings();
        scrolling_page = 0;
        isFirst = false;
        allstaff("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
        // Tab 1 and tab 3 titles are restored here because edit() renames them to "Edit staff" and
        // "Edit Vendor".
        tabLayout.getTabAt(1).setText("Add Staff");
        tabLayout.getTabAt(3).setText("Add Vendor");
        ll_1.setVisibility(View.VISIBLE);
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);
        ll_perm_staff.setVisibility(View.GONE);
        ll_perm_vendor.setVisibility(View.GONE);


    }


    private void setup_2() {
        // The tab opens its form for a new record; an Edit sets its record again after this.
        from_where = "";
        list_id = "";
        tabLayout.getTabAt(1).setText("Add Staff");
        tabLayout.getTabAt(3).setText("Add Vendor");
        // When all three permissions are already granted, AllowPermissions opens the crop picker
        // at once, so entering the form tab starts an image pick. The result goes to whatever
        // IsAvatar last named; with IsAvatar still "" it sets neither a path nor an image.
        AllowPermissions();
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.VISIBLE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);

    }

    /**
     * Vendor counterpart of setup_1: clears the forms, reloads the vendor list from page 0 and
     * shows ll_3.
     */
    private void setup_3() {
        clear_strings();
        tabLayout.getTabAt(1).setText("Add Staff");
        tabLayout.getTabAt(3).setText("Add Vendor");
        scrolling_page = 0;
        isFirst = false;
        allreseller("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
        ll_perm_staff.setVisibility(View.GONE);
        ll_perm_vendor.setVisibility(View.GONE);
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.VISIBLE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.GONE);

    }

    private void setup_4() {
        // The tab opens its form for a new record; an Edit sets its record again after this.
        from_where = "";
        list_id = "";
        tabLayout.getTabAt(1).setText("Add Staff");
        tabLayout.getTabAt(3).setText("Add Vendor");
        // As in setup_2, this can open the crop picker straight away when storage and camera
        // permissions are all granted.
        AllowPermissions();
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.VISIBLE);
        ll_5.setVisibility(View.GONE);
    }

    /**
     * Only swaps the visible panel; tab titles, permission sections and form contents stay as they
     * were.
     */
    private void setup_5() {
        ll_1.setVisibility(View.GONE);
        ll_2.setVisibility(View.GONE);
        ll_3.setVisibility(View.GONE);
        ll_4.setVisibility(View.GONE);
        ll_5.setVisibility(View.VISIBLE);
    }

    private void setup_6() {

    }

    /**
     * Loads one page of staff rows into model_staff. page is a decimal string: "0" starts a new
     * list behind a non-cancelable progress dialog and sets isFirst, while any other page shows a
     * "Loading More" snackbar and appends. After parsing it calls setup_staff, which rebinds the
     * recycler for page 0 and only refreshes it otherwise.
     */
    public void allstaff(String page, String vendor_id, String search, String STAFF_ID) {
        isLoading = true;
        final ProgressDialog progressDialog = new ProgressDialog(this);
        if (page.equals("0")) {
            isFirst = true;
            progressDialog.setMessage("Loading, Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            isFirst = false;
        }
        if (!page.equals("0")) {
            Snackbar.make(base_view, "Loading More.. Please Wait", Snackbar.LENGTH_LONG).show();
        }

        // The Retrofit instance has no converter factory; that works because every Service method
        // returns a raw ResponseBody and takes strings or a prebuilt RequestBody.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1)
                .build();
        StaffActivity.Service service = retrofit.create(StaffActivity.Service.class);
        // Integer.parseInt throws on a non-numeric page; callers always pass a concatenated int.
        // Page "3" gives startIndex 30, so the request asks for rows 30 to 39.
        startIndex = Integer.parseInt(page) * PAGE_SIZE;
        Log.d("resp_res", "allcustomers: " + startIndex);
        Log.d("resp_page ", "allcustomers: " + page);
        Log.d("resp_id", "allcustomers: " + vendor_id);

        // Besides the paging values, the query sends draw "1", search[regex] "false", empty order
        // column and direction, the vendor ID and the staff ID from preferences.
        final Call<ResponseBody> call = service.allstaff("1", "" + startIndex, "" + PAGE_SIZE, "" + search, "false", "", "", "" + vendor_id, STAFF_ID);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Cleared on every HTTP response, error or not, so the scroll listener may ask for
                // the next page again.
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        progressDialog.dismiss();
                        // The body can be read only once; a non-JSON body makes the JSONObject
                        // constructor throw, which lands in the catch below.
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        Log.d("resp", "" + obj);
                        // optString returns "" when a key is missing, so a body without an "error"
                        // key is handled as a success.
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (error.equals("true")) {
                            progressDialog.dismiss();
                            snack(error_message);
                        } else {
                            progressDialog.dismiss();
                            // The list is cleared only for page 0 and only when recordsTotal is
                            // present. isLastPage turns true once startIndex exceeds the total:
                            // with 25 records, page 2 (start 20) is not last and page 3 (start 30)
                            // is. With exactly 20 records, page 2 (start 20) is still not last, so
                            // one more request returns no rows.
                            if (obj.has("recordsTotal")) {
                                if (page.equals("0")) {
                                    model_staff.clear();
                                }
                                if (startIndex > obj.optInt("recordsTotal")) {
                                    isLastPage = true;
                                } else {
                                    isLastPage = false;
                                }
                            }
                            // opt getters turn missing fields into "" or 0, so partial rows are
                            // still added. A "data" value that is not an array gives null here,
                            // and the length call then throws into the catch.
                            if (obj.has("data")) {
                                JSONArray arr_staff = obj.optJSONArray("data");
                                if (arr_staff.length() > 0) {
                                    Log.d("resp", "" + arr_staff);
                                    for (int i = 0; i < arr_staff.length(); i++) {
                                        JSONObject jsonObject_staff = arr_staff.optJSONObject(i);
                                        Model_staff model_staffs = new Model_staff();
                                        model_staffs.setID(jsonObject_staff.optString("ID"));
                                        model_staffs.setIndex(jsonObject_staff.optInt("index"));
                                        model_staffs.setNAME(jsonObject_staff.optString("NAME"));
                                        model_staffs.setEMAIL(jsonObject_staff.optString("EMAIL"));
                                        model_staffs.setPHONE(jsonObject_staff.optString("PHONE"));
                                        model_staffs.setSOCIAL_LINKS(jsonObject_staff.optString("SOCIAL_LINKS"));
                                        model_staffs.setPERMISSION(jsonObject_staff.optString("PERMISSION"));
                                        model_staffs.setACTIVE(jsonObject_staff.optString("ACTIVE"));
                                        model_staffs.setPROFILE_IMAGE(jsonObject_staff.optString("PROFILE_IMAGE"));
                                        model_staff.add(model_staffs);
                                    }
                                } else {
                                    // An empty page, such as the extra page past the end, keeps
                                    // the rows already shown and only shows a snackbar.
                                    snack("No data");
                                }
                            }
                            // Runs even when the body has no "data" key, so a page-0 response
                            // still binds the adapter.
                            setup_staff();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Log.d("e", "" + e);
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Non-2xx responses only dismiss the dialog and show a toast; model_staff and
                    // the paging state stay unchanged.
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));
                        Toast.makeText(getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The next scroll may load again, and it asks for the failed page.
                isLoading = false;
                // Failing page "3" sets scrolling_page to 2, and the listener's next increment
                // asks for 3 again. A failed page "0" gives -1, so the next scroll asks for page
                // 0, which clears the list.
                scrolling_page = Integer.parseInt(page) - 1;
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Vendor twin of allstaff: the same flow, request parameters, paging fields and static
     * model_staff list, but against the allreseller endpoint and bound through setup_reseller.
     */
    public void allreseller(String page, String vendor_id, String search, String STAFF_ID) {
        isLoading = true;
        final ProgressDialog progressDialog = new ProgressDialog(this);
        if (page.equals("0")) {
            isFirst = true;
            progressDialog.setMessage("Loading, Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            isFirst = false;
        }
        if (!page.equals("0")) {
            Snackbar.make(base_view, "Loading More.. Please Wait", Snackbar.LENGTH_LONG).show();
        }

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1)
                .build();
        StaffActivity.Service service = retrofit.create(StaffActivity.Service.class);
        // Same offset rule as the staff list: page "1" gives startIndex 10 with length 10.
        startIndex = Integer.parseInt(page) * PAGE_SIZE;
        Log.d("resp_res", "allcustomers: " + startIndex);
        Log.d("resp_page ", "allcustomers: " + page);
        Log.d("resp_id", "allcustomers: " + vendor_id);

        final Call<ResponseBody> call = service.allreseller("1", "" + startIndex, "" + PAGE_SIZE, "" + search, "false", "", "", "" + vendor_id, "" + STAFF_ID);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                isLoading = false;
                if (response.isSuccessful()) {
                    try {
                        progressDialog.dismiss();
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        Log.d("resp", "" + obj);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (error.equals("true")) {
                            progressDialog.dismiss();
                            snack(error_message);
                        } else {
                            progressDialog.dismiss();
                            if (obj.has("recordsTotal")) {
                                // This clears the same static list the staff loader fills, so a
                                // page-0 vendor load replaces any staff rows held in it.
                                if (page.equals("0")) {
                                    model_staff.clear();
                                }
                                // Same end test as allstaff: the last page is reached once
                                // startIndex is greater than recordsTotal.
                                if (startIndex > obj.optInt("recordsTotal")) {
                                    isLastPage = true;
                                } else {
                                    isLastPage = false;
                                }
                            }
                            if (obj.has("data")) {
                                JSONArray arr_staff = obj.optJSONArray("data");
                                if (arr_staff.length() > 0) {
                                    Log.d("resp", "" + arr_staff);
                                    for (int i = 0; i < arr_staff.length(); i++) {
                                        JSONObject jsonObject_staff = arr_staff.optJSONObject(i);
                                        Model_staff model_staffs = new Model_staff();
                                        model_staffs.setID(jsonObject_staff.optString("ID"));
                                        model_staffs.setIndex(jsonObject_staff.optInt("index"));
                                        model_staffs.setNAME(jsonObject_staff.optString("NAME"));
                                        model_staffs.setEMAIL(jsonObject_staff.optString("EMAIL"));
                                        model_staffs.setPHONE(jsonObject_staff.optString("PHONE"));
                                        model_staffs.setSOCIAL_LINKS(jsonObject_staff.optString("SOCIAL_LINKS"));
                                        model_staffs.setPERMISSION(jsonObject_staff.optString("PERMISSION"));
                                        model_staffs.setACTIVE(jsonObject_staff.optString("ACTIVE"));
                                        model_staffs.setPROFILE_IMAGE(jsonObject_staff.optString("PROFILE_IMAGE"));
                                        model_staff.add(model_staffs);
                                    }
                                } else {
                                    snack("No data");
                                }
                            }
                            // Binds or refreshes the vendor recycler, never the staff one.
                            setup_reseller();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        Log.d("e", "" + e);
                        Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Aww Snap. Error Code: 404. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));
                        Toast.makeText(getApplicationContext(), "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The next scroll may load again, and it asks for the failed page.
                isLoading = false;
                scrolling_page = Integer.parseInt(page) - 1;
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Retrofit endpoints resolved against Utils.base_urlv1. The two list calls send everything as
     * URL query parameters on a POST, the status, delete and permission calls send form fields,
     * and the add and edit calls take a multipart body built by the caller.
     */
    public interface Service {
        @POST("allstaff")
        Call<ResponseBody> allstaff(@Query("draw") String draw,
                                    @Query("start") String start,
                                    @Query("length") String length,
                                    @Query("search[value]") String search,
                                    @Query("search[regex]") String s_reg,
                                    @Query("order[0][column]") String order_column,
                                    @Query("order[0][dir]") String order_dir,
                                    @Query("VENDOR_ID") String vendor_id,
                                    @Query("STAFF_ID") String staff_id
        );

        /**
         * Same query shape as allstaff, sent to the allreseller path.
         */
        @POST("allreseller")
        Call<ResponseBody> allreseller(@Query("draw") String draw,
                                       @Query("start") String start,
                                       @Query("length") String length,
                                       @Query("search[value]") String search,
                                       @Query("search[regex]") String s_reg,
                                       @Query("order[0][column]") String order_column,
                                       @Query("order[0][dir]") String order_dir,
                                       @Query("VENDOR_ID") String vendor_id,
                                       @Query("STAFF_ID") String staff_id
        );

        /**
         * Generic column update: TABLE and NAME name the table and column, and VALUE is the new
         * value for the row with the given ID.
         */
        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(@Field("ID") String id,
                                           @Field("VENDOR_ID") String VENDOR_ID,
                                           @Field("TABLE") String TABLE,
                                           @Field("NAME") String NAME,
                                           @Field("VALUE") String VALUE);


        /**
         * The caller builds the multipart body, including optional PROFILE_IMAGE and ID_PROOF file
         * parts.
         */
        @POST("addstaff")
        Call<ResponseBody> addstaff(@Body RequestBody requestBody);

        @POST("editstaff")
        Call<ResponseBody> editstaff(@Body RequestBody requestBody);

        @POST("addreseller")
        Call<ResponseBody> addreseller(@Body RequestBody requestBody);

        @POST("editreseller")
        Call<ResponseBody> editreseller(@Body RequestBody requestBody);

        /**
         * Form-encoded delete by row ID, scoped by VENDOR_ID; the vendor variant below differs
         * only in its path.
         */
        @FormUrlEncoded
        @POST("deletearow/staff")
        Call<ResponseBody> deletearow(@Field("ID") String id,
                                      @Field("VENDOR_ID") String VENDOR_ID
        );

        @FormUrlEncoded
        @POST("deletearow/reseller")
        Call<ResponseBody> deletearowreseller(@Field("ID") String id,
                                              @Field("VENDOR_ID") String VENDOR_ID
        );

        /**
         * PERMISSION carries the comma-joined keys built by save_staff_permission or
         * save_vendor_permission.
         */
        @FormUrlEncoded
        @POST("updatepermissions")
        Call<ResponseBody> updatepermissions(
                @Field("STAFF_ID") String STAFF_ID,
                @Field("VENDOR_ID") String VENDOR_ID,
                @Field("PERMISSION") String PERMISSION

        );


    }

    /**
     * Sets the ACTIVE column of row ID in table mst_staff to VALUE, for a row from either list. On
     * a success type it shows the message and reloads page 0 of the list on the current tab; other
     * types only show the message.
     */
    public void updateanystatus(String ID, String VENDOR_ID, String VALUE) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1)
                .build();
        StaffActivity.Service service = retrofit.create(StaffActivity.Service.class);
        // TABLE and NAME are fixed here, so only the row ID and the new value vary between calls.
        final Call<ResponseBody> call = service.updateanystatus(ID, VENDOR_ID, "mst_staff", "ACTIVE", VALUE);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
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
                            scrolling_page = 0;
                            isFirst = false;
                            // A vendor's toggle comes from the vendors tab, whose list is reloaded.
                            if (tabLayout.getSelectedTabPosition() == 2)
                                allreseller("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                            else
                                allstaff("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();

                        Toast.makeText(StaffActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Only 401 gets its own toast; every other failing status shows the generic
                    // one with the HTTP message.
                    if (response.code() == 401) {
                        progressDialog.dismiss();
                        Toast.makeText(StaffActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));

                        Toast.makeText(StaffActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(StaffActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates a staff account from the staff form. It builds a multipart form with the text
     * fields, adds PROFILE_IMAGE and ID_PROOF file parts only when profile or id holds a path, and
     * posts it through a client with 60-second timeouts and header-level logging. On a success
     * type it returns to the staff list and reloads it.
     */
    public void addstaff(String VENDOR_ID, String FIRST_NAME, String LAST_NAME, String EMAIL, String PHONE, String PASSWORD,
                         String STAFF_LIMIT, String SOCIAL_FACEBOOK, String SOCIAL_LINKEDIN
    ) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // Any exception while building the client or body only dismisses the dialog, so nothing is
        // sent and no message is shown.
        try {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            StaffActivity.Service uploadService = new Retrofit.Builder()
                    .baseUrl(Utils.base_urlv1)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(StaffActivity.Service.class);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // FORM sets the multipart/form-data content type, under which each addFormDataPart
            // becomes one named field.
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("VENDOR_ID", VENDOR_ID);
            builder.addFormDataPart("FIRST_NAME", FIRST_NAME);
            builder.addFormDataPart("LAST_NAME", LAST_NAME);
            builder.addFormDataPart("EMAIL", EMAIL);
            builder.addFormDataPart("PHONE", PHONE);
            builder.addFormDataPart("PASSWORD", PASSWORD);
            builder.addFormDataPart("STAFF_LIMIT", STAFF_LIMIT);
            builder.addFormDataPart("SOCIAL_FACEBOOK", SOCIAL_FACEBOOK);
            builder.addFormDataPart("SOCIAL_LINKEDIN", SOCIAL_LINKEDIN);

            // The file is read when the request is written, so the cropped file must still exist
            // at that point; the part's file name is the saved name, for example Img421.jpg.
            if (!profile.equals("")) {
                File sign = new File(profile);
                Log.i("img_path2profile :", "" + profile);
                Log.i("sign.getName() :", "" + sign.getName());
                builder.addFormDataPart("PROFILE_IMAGE", sign.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), sign));
            }
            if (!id.equals("")) {
                File sign = new File(id);
                Log.i("img_path2id :", "" + id);
                Log.i("sign.getName() :", "" + sign.getName());
                builder.addFormDataPart("ID_PROOF", sign.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), sign));
            }
            MultipartBody requestBody = builder.build();
            Call<ResponseBody> call = uploadService.addstaff(requestBody);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            Log.i("resp", "" + obj);
                            String type = obj.optString("type");
                            String message = obj.optString("message");
                            Log.i("Resp obj:", "" + obj);
                            if (type.equals("success")) {

                                progressDialog.dismiss();
                                progressDialog.dismiss();
                                // Selecting tab 0 can run setup_1 through the listener, and
                                // setup_1 and allstaff then run again. Each page-0 response clears
                                // model_staff before adding its rows, so these overlapping loads
                                // do not duplicate rows.
                                TabLayout.Tab tab = tabLayout.getTabAt(0);
                                tab.select();
                                clear_strings();
                                setup_1();
                                scrolling_page = 0;
                                isFirst = false;
                                allstaff("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                            } else {
                                progressDialog.dismiss();
                                snack("" + message);
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();

                            Toast.makeText(StaffActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        if (response.code() == 404) {
                            progressDialog.dismiss();
                            Toast.makeText(StaffActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));

                            Toast.makeText(StaffActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                        }
                    }

                }

                // A network failure only closes the dialog; the form keeps its contents, so the
                // user can submit again.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Same request and response flow as addstaff, with the record's ID added as the first part and
     * posted to editstaff. The password field holds whatever onApiSuccess loaded or the user
     * typed.
     */
    public void editstaff(String ID, String VENDOR_ID, String FIRST_NAME, String LAST_NAME, String EMAIL, String PHONE, String PASSWORD,
                          String STAFF_LIMIT, String SOCIAL_FACEBOOK, String SOCIAL_LINKEDIN
    ) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Log.i("resp", "edit_staff");
        try {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            StaffActivity.Service uploadService = new Retrofit.Builder()
                    .baseUrl(Utils.base_urlv1)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(StaffActivity.Service.class);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // ID comes from list_id, which edit() set when the record was opened.
            builder.addFormDataPart("ID", ID);
            builder.addFormDataPart("VENDOR_ID", VENDOR_ID);
            builder.addFormDataPart("FIRST_NAME", FIRST_NAME);
            builder.addFormDataPart("LAST_NAME", LAST_NAME);
            builder.addFormDataPart("EMAIL", EMAIL);
            builder.addFormDataPart("PHONE", PHONE);
            builder.addFormDataPart("PASSWORD", PASSWORD);
            builder.addFormDataPart("STAFF_LIMIT", STAFF_LIMIT);
            builder.addFormDataPart("SOCIAL_FACEBOOK", SOCIAL_FACEBOOK);
            builder.addFormDataPart("SOCIAL_LINKEDIN", SOCIAL_LINKEDIN);
            // When no new image was picked, profile and id are empty and no file parts are sent.
            if (!profile.equals("")) {
                File sign = new File(profile);
                Log.i("img_path2profile :", "" + profile);
                Log.i("sign.getName() :", "" + sign.getName());
                builder.addFormDataPart("PROFILE_IMAGE", sign.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), sign));
            }
            if (!id.equals("")) {
                File sign = new File(id);
                Log.i("img_path2id :", "" + id);
                Log.i("sign.getName() :", "" + sign.getName());
                builder.addFormDataPart("ID_PROOF", sign.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), sign));
            }
            MultipartBody requestBody = builder.build();
            Call<ResponseBody> call = uploadService.editstaff(requestBody);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            Log.i("resp", "" + obj);
                            String type = obj.optString("type");
                            String message = obj.optString("message");
                            Log.i("Resp obj:", "" + obj);
                            if (type.equals("success")) {

                                progressDialog.dismiss();

                                // A successful edit returns to the staff list exactly as a
                                // successful add does, clearing list_id and from_where through
                                // clear_strings.
                                TabLayout.Tab tab = tabLayout.getTabAt(0);
                                tab.select();
                                clear_strings();
                                setup_1();
                                scrolling_page = 0;
                                isFirst = false;
                                allstaff("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                            } else {
                                progressDialog.dismiss();
                                snack("" + message);
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();

                            Toast.makeText(StaffActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        if (response.code() == 404) {
                            progressDialog.dismiss();
                            Toast.makeText(StaffActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));

                            Toast.makeText(StaffActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Vendor version of addstaff: COMPANY and OTHER_DETAILS take the place of SOCIAL_LINKEDIN, and
     * a success switches to the vendor list tab and reloads it from page 0.
     */
    public void addreseller(String VENDOR_ID, String FIRST_NAME, String LAST_NAME, String EMAIL, String PHONE, String PASSWORD,
                            String STAFF_LIMIT, String SOCIAL_FACEBOOK, String COMPANY, String OTHER_DETAILS
    ) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();


        try {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            StaffActivity.Service uploadService = new Retrofit.Builder()
                    .baseUrl(Utils.base_urlv1)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(StaffActivity.Service.class);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("VENDOR_ID", VENDOR_ID);
            builder.addFormDataPart("FIRST_NAME", FIRST_NAME);
            builder.addFormDataPart("LAST_NAME", LAST_NAME);
            builder.addFormDataPart("EMAIL", EMAIL);
            builder.addFormDataPart("PHONE", PHONE);
            builder.addFormDataPart("PASSWORD", PASSWORD);
            builder.addFormDataPart("STAFF_LIMIT", STAFF_LIMIT);
            builder.addFormDataPart("SOCIAL_FACEBOOK", SOCIAL_FACEBOOK);
            builder.addFormDataPart("COMPANY", COMPANY);
            builder.addFormDataPart("OTHER_DETAILS", OTHER_DETAILS);
            // The same shared profile and id paths are used as for staff, so an image picked on
            // the staff form and not cleared is attached here too.
            if (!profile.equals("")) {
                File sign = new File(profile);
                Log.i("img_path2profile :", "" + profile);
                Log.i("sign.getName() :", "" + sign.getName());
                builder.addFormDataPart("PROFILE_IMAGE", sign.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), sign));
            }
            if (!id.equals("")) {
                File sign = new File(id);
                Log.i("img_path2id :", "" + id);
                Log.i("sign.getName() :", "" + sign.getName());
                builder.addFormDataPart("ID_PROOF", sign.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), sign));
            }
            MultipartBody requestBody = builder.build();
            Call<ResponseBody> call = uploadService.addreseller(requestBody);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            Log.i("resp", "" + obj);
                            String type = obj.optString("type");
                            String message = obj.optString("message");
                            Log.i("Resp obj:", "" + obj);
                            if (type.equals("success")) {

                                progressDialog.dismiss();
                                progressDialog.dismiss();
                                // Tab 2 is the vendor list; setup_3 clears the forms and reloads
                                // it, and the explicit allreseller call asks for page 0 once more.
                                TabLayout.Tab tab = tabLayout.getTabAt(2);
                                tab.select();
                                clear_strings();
                                setup_3();
                                scrolling_page = 0;
                                isFirst = false;
                                allreseller("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                            } else {
                                progressDialog.dismiss();
                                snack("" + message);
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();

                            Toast.makeText(StaffActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        if (response.code() == 404) {
                            progressDialog.dismiss();
                            Toast.makeText(StaffActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));

                            Toast.makeText(StaffActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Same as addreseller, with the record's ID as the first part and posted to editreseller.
     */
    public void editreseller(String ID, String VENDOR_ID, String FIRST_NAME, String LAST_NAME, String EMAIL, String PHONE, String PASSWORD,
                             String STAFF_LIMIT, String SOCIAL_FACEBOOK, String COMPANY, String OTHER_DETAILS
    ) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.i("resp", "edit_reseller");
        try {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            StaffActivity.Service uploadService = new Retrofit.Builder()
                    .baseUrl(Utils.base_urlv1)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(StaffActivity.Service.class);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("ID", ID);
            builder.addFormDataPart("VENDOR_ID", VENDOR_ID);
            builder.addFormDataPart("FIRST_NAME", FIRST_NAME);
            builder.addFormDataPart("LAST_NAME", LAST_NAME);
            builder.addFormDataPart("EMAIL", EMAIL);
            builder.addFormDataPart("PHONE", PHONE);
            builder.addFormDataPart("PASSWORD", PASSWORD);
            builder.addFormDataPart("STAFF_LIMIT", STAFF_LIMIT);
            builder.addFormDataPart("SOCIAL_FACEBOOK", SOCIAL_FACEBOOK);
            builder.addFormDataPart("COMPANY", COMPANY);
            builder.addFormDataPart("OTHER_DETAILS", OTHER_DETAILS);
            if (!profile.equals("")) {
                File sign = new File(profile);
                Log.i("img_path2profile :", "" + profile);
                Log.i("sign.getName() :", "" + sign.getName());
                builder.addFormDataPart("PROFILE_IMAGE", sign.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), sign));
            }
            if (!id.equals("")) {
                File sign = new File(id);
                Log.i("img_path2id :", "" + id);
                Log.i("sign.getName() :", "" + sign.getName());
                builder.addFormDataPart("ID_PROOF", sign.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), sign));
            }
            MultipartBody requestBody = builder.build();
            Call<ResponseBody> call = uploadService.editreseller(requestBody);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            Log.i("resp", "" + obj);
                            String type = obj.optString("type");
                            String message = obj.optString("message");
                            Log.i("Resp obj:", "" + obj);
                            if (type.equals("success")) {

                                progressDialog.dismiss();
                                progressDialog.dismiss();
                                // After a successful edit the view goes back to the vendor list,
                                // which is reloaded from page 0.
                                TabLayout.Tab tab = tabLayout.getTabAt(2);
                                tab.select();
                                clear_strings();
                                setup_3();
                                scrolling_page = 0;
                                isFirst = false;
                                allreseller("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                            } else {
                                progressDialog.dismiss();
                                snack("" + message);
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();

                            Toast.makeText(StaffActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        if (response.code() == 404) {
                            progressDialog.dismiss();
                            Toast.makeText(StaffActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));

                            Toast.makeText(StaffActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();

                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
        }

    }

    /**
     * Deletes one staff row through deletearow/staff and, on a success type, reloads the staff
     * list from page 0. It uses the shared progressDialog field, which onApiFailure can also
     * dismiss.
     */
    public void deletearow(String ID, String VENDOR_ID) {
        Log.i("result ID", "" + ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1)
                .build();
        StaffActivity.Service service = retrofit.create(StaffActivity.Service.class);
        final Call<ResponseBody> call = service.deletearow(ID, VENDOR_ID);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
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
                            scrolling_page = 0;
                            isFirst = false;
                            allstaff("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();

                        Toast.makeText(StaffActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // As in updateanystatus, only 401 gets a separate message.
                    if (response.code() == 401) {
                        progressDialog.dismiss();
                        Toast.makeText(StaffActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));

                        Toast.makeText(StaffActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(StaffActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Vendor counterpart of deletearow: posts to deletearow/reseller and reloads the vendor list
     * on success.
     */
    public void deletearowreseller(String ID, String VENDOR_ID) {
        Log.i("result ID", "" + ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1)
                .build();
        StaffActivity.Service service = retrofit.create(StaffActivity.Service.class);
        final Call<ResponseBody> call = service.deletearowreseller(ID, VENDOR_ID);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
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
                            scrolling_page = 0;
                            isFirst = false;
                            allreseller("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();

                        Toast.makeText(StaffActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (response.code() == 401) {
                        progressDialog.dismiss();
                        Toast.makeText(StaffActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));

                        Toast.makeText(StaffActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(StaffActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saves one record's permission keys. Success and failure types both show the server message,
     * and no list is reloaded. The dialog is local, so onApiFailure cannot dismiss it.
     */
    public void updatepermissions(String STAFF_ID, String VENDOR_ID, String PERMISSION) {
        Log.i("result PERMISSION", "" + PERMISSION);
        Log.i("result ID", "" + STAFF_ID);
        Log.i("result VENDOR_ID", "" + VENDOR_ID);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1)
                .build();
        StaffActivity.Service service = retrofit.create(StaffActivity.Service.class);
        final Call<ResponseBody> call = service.updatepermissions(STAFF_ID, VENDOR_ID, PERMISSION);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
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

                        } else {
                            snack(message);
                            progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        e.printStackTrace();

                        Toast.makeText(StaffActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (response.code() == 401) {
                        progressDialog.dismiss();
                        Toast.makeText(StaffActivity.this, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));

                        Toast.makeText(StaffActivity.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + response.message(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(StaffActivity.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void setup_staff() {
        // A later page (isFirst false) only adds rows to the list already shown, which keeps
        // its place and its one scroll listener.
        if (!isFirst && recycler_staff.getAdapter() != null) {
            recycler_staff.getAdapter().notifyDataSetChanged();
            return;
        }
        // The first page gets a fresh one-column grid manager and adapter over the shared list.
        // clearOnScrollListeners removes the listener from an earlier bind, so only one listener
        // ever requests pages.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_staff.setLayoutManager(mGridLayoutManager);
        Adapter_staff adapter_staff = new Adapter_staff(this, model_staff);
        recycler_staff.setAdapter(adapter_staff);
        recycler_staff.clearOnScrollListeners();
        recycler_staff.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = mGridLayoutManager.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();

                // Loads when the last row is visible: with 10 rows, 6 on screen and the first
                // visible at 4, 6 + 4 >= 10, so page scrolling_page + 1 is requested. The check on
                // PAGE_SIZE keeps a first page shorter than 10 rows from asking for more.
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        // reached the end of the list: load the next page
                        if (Utils.isNetworkConnected(getApplicationContext()) == false) {
                            Toast.makeText(StaffActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                        } else {
                            // scrolling_page is advanced before the request; allstaff's onFailure
                            // moves it back so the same page is asked for again.
                            scrolling_page = scrolling_page + 1;
                            isFirst = false;
                            allstaff("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                            Log.d("Scroll", "onScrollStateChanged: " + scrolling_page);


                        }
                    }
                }
            }
        });
    }

    /**
     * Vendor twin of setup_staff. It shares isLoading, isLastPage and scrolling_page with the
     * staff list, so only one of the two lists pages at a time.
     */
    void setup_reseller() {
        // A later page (isFirst false) only adds rows to the list already shown, which keeps
        // its place and its one scroll listener.
        if (!isFirst && recycler_reseller.getAdapter() != null) {
            recycler_reseller.getAdapter().notifyDataSetChanged();
            return;
        }
        // Built only for the first page or when no adapter exists yet; later pages fall into the
        // refresh branch above.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycler_reseller.setLayoutManager(mGridLayoutManager);
        Adapter_reseller adapter_reseller = new Adapter_reseller(this, model_staff);
        recycler_reseller.setAdapter(adapter_reseller);
        recycler_reseller.clearOnScrollListeners();
        recycler_reseller.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = mGridLayoutManager.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItemPosition = mGridLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Same end-of-list condition as the staff listener, here requesting the next
                    // vendor page.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {
                        // reached the end of the list: load the next page
                        if (Utils.isNetworkConnected(getApplicationContext()) == false) {
                            Toast.makeText(StaffActivity.this, "No Internet, Reconnect and Retry", Toast.LENGTH_SHORT).show();
                        } else {
                            scrolling_page = scrolling_page + 1;
                            isFirst = false;
                            allreseller("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
                            Log.d("Scroll", "onScrollStateChanged: " + scrolling_page);


                        }
                    }
                }
            }
        });
    }


    /**
     * Request code shared with the case 101 branch of onRequestPermissionsResult.
     */
    int PERMISSION_CALLBACK_CONSTANT = 101;

    /**
     * Collects whichever of write storage, read storage and camera permissions are missing and
     * requests them together. Only when none is missing does it open the crop picker.
     */
    private void AllowPermissions() {
        int hasWriteStoragePermission = ActivityCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadStoragePermission = ActivityCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasCameraPermission = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA); // Check for permissions
        List<String> permissions = new ArrayList<>();

        if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }

        // With some permissions missing, no picker opens from here; the form tab's next selection
        // or reselection checks again.
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]),
                    PERMISSION_CALLBACK_CONSTANT);

        } else {
            imagepickclick();
        }
    }

    /**
     * For code 101 the loop logs each result and stops at the first granted one, so results after
     * it are not logged. The picker is not opened from this handler. Other request codes go to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 101:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d("Permissions", "Permission Granted: " + permissions[i]);
                        return;
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Log.d("Permissions", "Permission Denied: " + permissions[i]);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Starts the cropper with no preset image URI; the result returns to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void imagepickclick() {
        picUri = null;
        CropImage.activity(picUri).start(this);
    }

    /**
     * URI of the last crop result; cleared before each pick.
     */
    private Uri picUri;

    /**
     * Decodes the cropped image and saves it as a JPEG under files/b2b. It then stores the file
     * path in id or profile according to IsAvatar and shows the bitmap, so the next add or edit
     * uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handle result of CropImageActivity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    picUri = result.getUri();
                    // getBitmap decodes the whole cropped image into memory; a decode error goes
                    // to the catch, which leaves id and profile untouched.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                    // save the cropped bitmap under a random name in the app files dir
                    String root = getFilesDir().toString();
                    File myDir = new File(root + "/b2b/");
                    myDir.mkdirs();
                    // nextInt(10000) gives 0 to 9999, so n = 421 names the file Img421.jpg. A
                    // repeated number reuses the name, and saveFile deletes the old file first, so
                    // the newer crop replaces it.
                    Random generator = new Random();
                    int n = 10000;
                    n = generator.nextInt(n);
                    String fname = "Img" + n + ".jpg";
                    mCurrentPhotoPath = root + "/b2b/" + fname;
                    File file1 = new File(myDir, fname);
                    saveFile(bitmap, file1);

                    File file = new File(mCurrentPhotoPath);
                    Log.i(" ", "File" + file.getName());
                    photo_name = file.getName();
                    // "1" and "3" both fill id, and "2" and "4" both fill profile, so the staff
                    // and vendor forms share the two paths until clear_strings empties them.
                    if (IsAvatar.equals("1")) {
                        id = "" + file.getPath();
                        Log.i("isavtar_true", "" + id);
                    }
                    if (IsAvatar.equals("2")) {
                        profile = "" + file.getPath();
                        Log.i("isavtar_true", "" + profile);
                    }
                    if (IsAvatar.equals("3")) {
                        id = "" + file.getPath();
                        Log.i("isavtar_true", "" + id);
                    }
                    if (IsAvatar.equals("4")) {
                        profile = "" + file.getPath();
                        Log.i("isavtar_true", "" + profile);
                    }

                    // Runs after the path is stored, with the same IsAvatar value choosing the
                    // ImageView.
                    setImageviewPath(bitmap);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    img_path = "";
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
                img_path = "";
            }
        }
    }

    /**
     * Shows the bitmap in the ImageView matching IsAvatar: "1" and "2" on the staff form, "3" and
     * "4" on the vendor form. Any other value shows nothing.
     */
    void setImageviewPath(Bitmap bitmap) {
        if (IsAvatar.equals("1")) {
            iv_id.setImageBitmap(bitmap);
        } else if (IsAvatar.equals("2")) {
            iv_profile.setImageBitmap(bitmap);
        } else if (IsAvatar.equals("3")) {
            iv_id1.setImageBitmap(bitmap);
        } else if (IsAvatar.equals("4")) {
            iv_profile1.setImageBitmap(bitmap);
        }
        converted_path_featured = converted_path;
    }

    /**
     * Writes the bitmap as JPEG at quality 60, replacing any file already at the destination.
     * Write errors are only printed, and the caller still records the path.
     */
    private void saveFile(Bitmap sourceBitmap, File destination) {
        if (destination.exists()) {
            destination.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(destination);
            sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status toggle entry point: passes the row ID and new ACTIVE value to updateanystatus with
     * the vendor ID from preferences.
     */
    public void add(String ID, String value) {
        updateanystatus("" + ID, "" + sharedPreferences.getString("ID", ""), "" + value);


    }

    /**
     * Opens the options dialog for one row. from is "staff" or "reseller" and decides which form,
     * fetch and delete to use; any other value makes both buttons do nothing. The profile
     * parameter hides the field of the same name, which this method does not touch.
     */
    public void edit(String ID, String value, String from, String name, String email, String phone, String profile, String SocialLinks, String Permissions) {
        this.list_id = ID;
        this.from_where = "" + from;
        dialog_options = new Dialog(this);
        dialog_options.setContentView(R.layout.dialog_options);
        dialog_options.show();
        dialog_options.setCancelable(true);
        dialog_options.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btn_edit = dialog_options.findViewById(R.id.btn_edit);
        Button btn_convert = dialog_options.findViewById(R.id.btn_convert);
        Button btn_delete = dialog_options.findViewById(R.id.btn_delete);
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting the form tab runs setup_2 or setup_4, which clear list_id and
                // from_where, so both are set again after the selection to keep the form in edit
                // mode.
                StaffActivity.this.dialog_options.dismiss();
                if (from.equals("staff")) {
                    StaffActivity.permission.clear();
                    StaffActivity.selected_permissions.clear();
                    StaffActivity.selected_perm = "" + Permissions;
                    TabLayout.Tab tab = tabLayout.getTabAt(1);
                    tab.select();
                    StaffActivity.this.list_id = ID;
                    StaffActivity.from_where = "" + from;
                    // The title change lasts until a setup_ method restores "Add Staff".
                    tabLayout.getTabAt(1).setText("Edit staff");
                    StaffActivity.this.dialog_options.dismiss();
                    ll_perm_staff.setVisibility(View.VISIBLE);
                    setup_permissions();
                    // Fetches the full row so onApiSuccess can fill the staff form; the permission
                    // grid is built before the fetch returns.
                    staffRowData("" + ID, "" + sharedPreferences.getString("ID", ""));

                } else if (from.equals("reseller")) {
                    StaffActivity.selected_perm = "" + Permissions;
                    StaffActivity.permission.clear();
                    StaffActivity.selected_permissions.clear();
                    // Same order as the staff branch: select tab 3 first, then restore list_id and
                    // from_where that setup_4 cleared.
                    TabLayout.Tab tab = tabLayout.getTabAt(3);
                    tab.select();
                    StaffActivity.this.list_id = ID;
                    StaffActivity.from_where = "" + from;
                    tabLayout.getTabAt(3).setText("Edit Vendor");
                    ll_perm_vendor.setVisibility(View.VISIBLE);
                    setup_permissions2();
                    sellerRowData("" + ID, "" + sharedPreferences.getString("ID", ""));
                }
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete goes straight to the server with no confirmation step; each success
                // reloads the matching list.
                if (from.equals("staff")) {
                    deletearow("" + ID, "" + sharedPreferences.getString("ID", ""));
                    StaffActivity.this.dialog_options.dismiss();
                } else if (from.equals("reseller")) {
                    deletearowreseller("" + ID, "" + sharedPreferences.getString("ID", ""));
                    StaffActivity.this.dialog_options.dismiss();
                }

            }
        });
    }

    /**
     * Builds the staff permission grid with three columns and a new adapter on each edit.
     */
    private void setup_permissions() {
        RecyclerView recycler_permission = findViewById(R.id.recycler_permission);
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recycler_permission.setLayoutManager(mGridLayoutManager);
        Adapter_permission_staff adapter_permission_staff = new Adapter_permission_staff(this);
        recycler_permission.setAdapter(adapter_permission_staff);
    }

    /**
     * Vendor version of setup_permissions, bound to recycler_permission2.
     */
    private void setup_permissions2() {
        RecyclerView recycler_permission = findViewById(R.id.recycler_permission2);
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recycler_permission.setLayoutManager(mGridLayoutManager);
        Adapter_permission_vendor adapter_permission_vendor = new Adapter_permission_vendor(this);
        recycler_permission.setAdapter(adapter_permission_vendor);
    }

    /**
     * Sends the row ID and vendor ID as text parts. The name "staff_data" is the case onApiSuccess
     * uses to fill the staff form.
     */
    public void staffRowData(String id, String vendor_id) {
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiCallBack<SaffEditResponse> call = new ApiCallBack<>(StaffActivity.this, "staff_data", context);
        RequestBody _id = RequestBody.create(MediaType.parse("text"), id);
        RequestBody _vendor_id = RequestBody.create(MediaType.parse("text"), vendor_id);

        apiManager.getStaffRowData(call, _id, _vendor_id);
    }

    /**
     * Uses the same ApiManager row fetch as staffRowData; only the name "seller_data" differs, so
     * onApiSuccess fills the vendor form instead.
     */
    public void sellerRowData(String id, String vendor_id) {
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiCallBack<SaffEditResponse> call = new ApiCallBack<>(StaffActivity.this, "seller_data", context);
        RequestBody _id = RequestBody.create(MediaType.parse("text"), id);
        RequestBody _vendor_id = RequestBody.create(MediaType.parse("text"), vendor_id);

        apiManager.getStaffRowData(call, _id, _vendor_id);
    }

    /**
     * Snackbars anchor to base_view, so inits() must have run before any call reaches here.
     */
    void snack(String message) {
        Snackbar.make(base_view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Checks first name, last name, phone, email and password in that order and marks only the
     * first empty one. Text of spaces counts as filled. When all pass, from_where "reseller" sends
     * an edit of list_id and anything else adds a new vendor; STAFF_LIMIT comes from preferences.
     */
    public void Add_new_vendor(View view) {
        if (et_first1.getText().toString().equals("")) {
            et_first1.setError("Enter first name");
        } else if (et_last1.getText().toString().equals("")) {
            et_last1.setError("Enter last name");
        } else if (et_phone1.getText().toString().equals("")) {
            et_phone1.setError("Enter Phone No.");
        } else if (et_email1.getText().toString().equals("")) {
            et_email1.setError("Enter email");
        } else if (et_password1.getText().toString().equals("")) {
            et_password1.setError("Enter Password");
        } else {
            if (from_where.equals("reseller")) {

                editreseller("" + list_id, "" + sharedPreferences.getString("ID", ""),
                        "" + et_first1.getText().toString(), "" + et_last1.getText().toString(), "" + et_email1.getText().toString(),
                        "" + et_phone1.getText().toString(), "" + et_password1.getText().toString(),
                        "" + sharedPreferences.getString("STAFF_LIMIT", ""), "" + et_facebook1.getText().toString(),
                        "" + et_organisation1.getText().toString(), "" + et_others1.getText().toString());
            } else {
                addreseller("" + sharedPreferences.getString("ID", ""),
                        "" + et_first1.getText().toString(), "" + et_last1.getText().toString(), "" + et_email1.getText().toString(),
                        "" + et_phone1.getText().toString(), "" + et_password1.getText().toString(),
                        "" + sharedPreferences.getString("STAFF_LIMIT", ""), "" + et_facebook1.getText().toString(),
                        "" + et_organisation1.getText().toString(), "" + et_others1.getText().toString());
            }

        }
    }

    /**
     * Staff form counterpart of Add_new_vendor, with the same field order and checks; from_where
     * "staff" selects editstaff, otherwise addstaff.
     */
    public void Add_new_staff(View view) {
        if (et_first.getText().toString().equals("")) {
            et_first.setError("Enter first name");
        } else if (et_last.getText().toString().equals("")) {
            et_last.setError("Enter last name");
        } else if (et_phone.getText().toString().equals("")) {
            et_phone.setError("Enter Phone No.");
        } else if (et_email.getText().toString().equals("")) {
            et_email.setError("Enter email");
        } else if (et_password.getText().toString().equals("")) {
            et_password.setError("Enter Password");
        } else {
            if (from_where.equals("staff")) {

                editstaff("" + list_id, "" + sharedPreferences.getString("ID", ""),
                        "" + et_first.getText().toString(), "" + et_last.getText().toString(), "" + et_email.getText().toString(),
                        "" + et_phone.getText().toString(), "" + et_password.getText().toString(),
                        "" + sharedPreferences.getString("STAFF_LIMIT", ""), "" + et_facebook.getText().toString(),
                        "" + et_lindesin.getText().toString());
            } else {
                addstaff("" + sharedPreferences.getString("ID", ""),
                        "" + et_first.getText().toString(), "" + et_last.getText().toString(), "" + et_email.getText().toString(),
                        "" + et_phone.getText().toString(), "" + et_password.getText().toString(),
                        "" + sharedPreferences.getString("STAFF_LIMIT", ""), "" + et_facebook.getText().toString(),
                        "" + et_lindesin.getText().toString());
            }
        }

    }

    /**
     * Each image button sets IsAvatar before opening the picker, so onActivityResult knows which
     * path and ImageView the crop belongs to; this one targets the staff ID proof.
     */
    public void add_id(View view) {
        IsAvatar = "1";
        imagepickclick();
    }

    /**
     * Targets the staff profile image.
     */
    public void add_profile(View view) {
        IsAvatar = "2";
        imagepickclick();
    }

    /**
     * Targets the vendor ID proof, which shares the id path with the staff form.
     */
    public void add_id1(View view) {
        IsAvatar = "3";
        imagepickclick();
    }

    /**
     * Targets the vendor profile image, which shares the profile path with the staff form.
     */
    public void add_profile1(View view) {
        IsAvatar = "4";
        imagepickclick();
    }

    /**
     * Takes the text from the wel field and restarts the staff list at page 0; the text stays in
     * search for later pages and reloads of both lists.
     */
    public void search_staff(View view) {
        EditText wel = findViewById(R.id.wel);
        this.search = wel.getText().toString();
        scrolling_page = 0;
        isFirst = false;
        allstaff("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
    }

    /**
     * Reads the same wel field as search_staff and reloads the vendor list from page 0.
     */
    public void search_reseller(View view) {
        EditText wel = findViewById(R.id.wel);
        this.search = wel.getText().toString();
        scrolling_page = 0;
        isFirst = false;
        allreseller("" + scrolling_page, "" + sharedPreferences.getString("ID", ""), "" + search, "" + sharedPreferences.getString("STAFF_ID", ""));
    }

    /**
     * Fills the staff or vendor form from a fetched row, routed by the api name given in
     * staffRowData or sellerRowData, and loads the image URLs into the form's ImageViews with a
     * circle crop. A null response only shows a toast. id and profile stay empty, so saving
     * without a new pick sends no image parts.
     */
    @Override
    public void onApiSuccess(SaffEditResponse response, String apiName) {
        switch (apiName) {
            case "staff_data":
                if (response != null) {
                    et_first.setText(response.getData().getfIRSTNAME());
                    et_last.setText(response.getData().getlASTNAME());
                    et_phone.setText(response.getData().getpHONE());
                    et_facebook.setText(response.getData().getsOCIALFACEBOOK());
                    et_lindesin.setText(response.getData().getsOCIALLINKEDIN());
                    et_password.setText(response.getData().getpASSWORD());
                    et_email.setText(response.getData().geteMAIL());

                    Glide.with(this)
                            .load(response.getData().getiDPROOF())
                            .apply(RequestOptions.circleCropTransform())
                            .into(iv_id);
                    Glide.with(this)
                            .load(response.getData().getpROFILEIMAGE())
                            .apply(RequestOptions.circleCropTransform())
                            .into(iv_profile);
                } else {
                    Toast.makeText(context, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                }
                break;

            case "seller_data":
                if (response != null) {
                    et_first1.setText(response.getData().getfIRSTNAME());
                    et_last1.setText(response.getData().getlASTNAME());
                    et_phone1.setText(response.getData().getpHONE());
                    et_facebook1.setText(response.getData().getsOCIALFACEBOOK());
                    et_others1.setText(response.getData().getoTHERDETAILS());
                    et_organisation1.setText(response.getData().getcOMPANY());
                    et_password1.setText(response.getData().getpASSWORD());
                    et_email1.setText(response.getData().geteMAIL());

                    Glide.with(this)
                            .load(response.getData().getiDPROOF())
                            .apply(RequestOptions.circleCropTransform())
                            .into(iv_id1);
                    Glide.with(this)
                            .load(response.getData().getpROFILEIMAGE())
                            .apply(RequestOptions.circleCropTransform())
                            .into(iv_profile1);
                } else {
                    Toast.makeText(context, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Shows the server's error text for any row fetch; the form keeps whatever it held.
     */
    @Override
    public void onApiError(String responses, String apiName) {
        Toast.makeText(context, "Something went wrong at server!" + responses, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the shared progressDialog field if one was created; the row fetches here start no
     * dialog of their own.
     */
    @Override
    public void onApiFailure(String failureMessage, String apiName) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void save_staff_permission(View view) {
        // List toString gives "[leads, sms]", the brackets are stripped, and the whitespace
        // removal turns it into "leads,sms". An empty selection sends "". The record is list_id
        // from the last edit().
        String joined = selected_permissions.toString().replace("[", "").replace("]", "");
        Log.d("respp a", "save_vendor_permission: " + joined);
        String permission_keys = joined.replaceAll("\\s+", "");
        Log.d("respp", "save_vendor_permission: " + permission_keys);
        updatepermissions("" + list_id, "" + sharedPreferences.getString("ID", ""), "" + permission_keys);
    }

    public void save_vendor_permission(View view) {
        // Same joining as save_staff_permission, for example [invoice, items] becomes
        // "invoice,items".
        String joined = selected_permissions.toString().replace("[", "").replace("]", "");
        Log.d("respp a", "save_vendor_permission: " + joined);
        String permission_keys = joined.replaceAll("\\s+", "");
        Log.d("respp", "save_vendor_permission: " + permission_keys);
        updatepermissions("" + list_id, "" + sharedPreferences.getString("ID", ""), "" + permission_keys);
    }

    /**
     * Puts the four ImageViews back to the upload placeholder, empties the picked-image paths and
     * the edit state, and blanks every EditText in both form containers. IsAvatar keeps its last
     * value.
     */
    void clear_strings() {
        iv_id.setImageResource(R.drawable.upload_pic);
        iv_id1.setImageResource(R.drawable.upload_pic);
        iv_profile.setImageResource(R.drawable.upload_pic);
        iv_profile1.setImageResource(R.drawable.upload_pic);

        profile = "";
        id = "";
        from_where = "";
        list_id = "";
        clearForm(findViewById(R.id.rl_vendor));
        clearForm(findViewById(R.id.rl_staff));
    }

    private void clearForm(ViewGroup group) {
        // Walks the tree depth-first: EditTexts are blanked and non-empty child groups are
        // searched the same way, so a field nested inside inner layouts is cleared too.
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }

            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearForm((ViewGroup) view);
        }
    }
}
