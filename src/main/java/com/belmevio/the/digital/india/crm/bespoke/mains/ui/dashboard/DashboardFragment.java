/*
 * Shows a dashboard screen whose four panels are swapped by a tab bar: summary counters, a pie
 * chart of tasks, lists of leads and tasks, and lists of expenses and payments. onCreateView sends
 * a form-encoded POST to the dashboard endpoint, using the vendor and staff IDs from default
 * shared preferences and empty dates. onViewCreated binds the views, wires the listeners and shows
 * the summary panel. The response callback refills shared static lists, feeds the pie chart and
 * number tickers, attaches fresh adapters to the recyclers and writes several totals back to
 * shared preferences. The filter button repeats the same request with the dates chosen in two date
 * dialogs.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.robinhood.ticker.TickerView;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Adapter.Adapter_Leads;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Adapter.Adapter_expenses;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Adapter.Adapter_my_tasks;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Adapter.Adapter_payments;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_expenses;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_mytasks;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_payments;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_pies;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_reminders;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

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

/**
 * Every view field below stays null until inits runs from onViewCreated, so any code that touches
 * a view must run after that point.
 */
public class DashboardFragment extends Fragment {

    private DashboardViewModel dashboardViewModel;
    ConstraintLayout base_view;
    /**
     * These four panels share one screen area, and each setup_* method makes exactly one of them
     * visible.
     */
    LinearLayout ll_dashboard, ll_leads, ll_todays_task, ll_balance;
    SharedPreferences sharedPreferences;
    /**
     * Static and public, so these lists are shared by every instance of this fragment and outlive
     * any one view. loadDashboard clears them at the start of each successful response and then
     * refills them.
     */
    public static ArrayList<Model_mytasks> model_mytask = new ArrayList<>();
    public static ArrayList<Model_pies> model_pie = new ArrayList<>();
    public static ArrayList<Model_reminders> reminder = new ArrayList<>();
    public static ArrayList<Model_payments> payments = new ArrayList<>();
    public static ArrayList<Model_expenses> expense = new ArrayList<>();
    RecyclerView recyler_mytasks, recycler_leads, recycler_balance, recycler_payment;
    TabLayout tabLayout;
    PieChart pieChart;
    PieDataSet pieDataSet;
    PieData pieData;
    ArrayList PieEntryLabels;
    /**
     * Holds one percentage string per entry in the response's pies array, in the same order as
     * pieEntries.
     */
    public static ArrayList<String> pie = new ArrayList<>();


    //todaystask
    private PieChartView chart;
    /**
     * Rebuilt from scratch by every generateData call and then handed to the chart;
     * prepareDataAnimation changes the slice targets on whichever instance is current.
     */
    private PieChartData data;

    /**
     * These flags shape what generateData builds. They are flipped with ^= rather than set, so
     * each visit to the task tab can change the look of the chart compared with the visit before.
     */
    private boolean hasLabels = false;
    private boolean hasLabelsOutside = false;
    private boolean hasCenterCircle = false;
    private boolean hasCenterText1 = false;
    private boolean hasCenterText2 = false;
    private boolean isExploded = false;
    private boolean hasLabelForSelected = false;

    /**
     * Reset to today's date each time a date dialog opens, so the dialog always starts on today
     * and never on the date picked before.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    CardView filter;
    TextView pick_date_from, pick_date_to;

    //ticker
    TickerView tickerView1, tickerView2, tickerView3, tickerView4, tickerView5, tickerView6, tickerView7, tickerView8, tickerView9;

    //circular loader
    CircularFillableLoaders circularFillableLoaders1, circularFillableLoaders2, circularFillableLoaders3, circularFillableLoaders4, circularFillableLoaders5, circularFillableLoaders6;


    /**
     * The request starts here, before the layout is attached and before inits binds the views. The
     * callback is asynchronous and touches those views, so it depends on onViewCreated having run
     * by the time the response arrives.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Scoped to this fragment, so it lives as long as the fragment does.
        dashboardViewModel =
                ViewModelProviders.of(this).get(DashboardViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A missing "ID" or "STAFF_ID" preference is sent as an empty string. Both dates are empty
        // on this first load.
        loadDashboard(sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""), "", "");
        return root;
    }

    /**
     * Order matters: inits must bind the views before OnClicks attaches listeners to them and
     * before setup_dashboard changes panel visibility.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        inits();
        OnClicks();
        setup_dashboard();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Wires the filter button, the two date pickers and the tab bar. Every handler runs on the
     * main thread.
     */
    private void OnClicks() {
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date fields start as "" (see their declaration), so the filter refuses to
                // run until each has been picked once. After that they stay set for the life of
                // the fragment.
                if (date_from.equals("")) {
                    Toast.makeText(getActivity(), "Choose date from", Toast.LENGTH_SHORT).show();
                } else if (date_to.equals("")) {
                    Toast.makeText(getActivity(), "Choose date to", Toast.LENGTH_SHORT).show();
                } else {
                    loadDashboard(sharedPreferences.getString("ID", ""), sharedPreferences.getString("STAFF_ID", ""), "" + date_from, "" + date_to);
                }
            }
        });

        pick_date_from.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // A new Calendar gives the current date, which becomes the date the dialog opens
                // on.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, hence the +1. The label reads
                                // day-month-year, but the value sent to the server is
                                // year-month-day, and neither is zero-padded: day 5 with
                                // monthOfYear 2 shows 5-3-year and is stored as year-3-5.
                                pick_date_from.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                date_from = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                Log.d("resp_date", "onDateSet: " + date_from);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        pick_date_to.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Same conversion as the from-date: +1 on the zero-based month, a
                                // day-first label, and a year-first unpadded value for the
                                // request.
                                pick_date_to.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                                date_to = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                Log.d("resp_date", "onDateSet: " + date_to);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Position 0 shows the summary, 1 the task chart, 2 the leads and any other position the
        // balance panel.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    setup_dashboard();
                } else if (tab.getPosition() == 1) {
                    setup_todaysTask();
                } else if (tab.getPosition() == 2) {
                    setup_lead();
                } else {
                    setup_balance();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab runs the same setup again, so tapping the open task tab rebuilds
            // its chart with new slice values and toggles its flags once more.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    setup_dashboard();
                } else if (tab.getPosition() == 1) {
                    setup_todaysTask();
                } else if (tab.getPosition() == 2) {
                    setup_lead();
                } else {
                    setup_balance();
                }
            }
        });


    }

    /**
     * Empty until a date is picked. The filter click handler uses the empty string to mean "not
     * chosen yet".
     */
    String date_from = "", date_to = "";

    /**
     * Shows the task panel and builds a six-slice chart. generateData runs three times here: once
     * directly, once inside toggleLabels and once after it. Only the last run's data stays on the
     * chart and gets animated 500 ms later.
     */
    private void setup_todaysTask() {
        ll_dashboard.setVisibility(View.GONE);
        ll_leads.setVisibility(View.GONE);
        ll_balance.setVisibility(View.GONE);
        ll_todays_task.setVisibility(View.VISIBLE);

        // The chart is looked up again on each visit rather than bound in inits, so chart stays
        // null until this tab has been opened once.
        chart = getView().findViewById(R.id.chart);
        chart.setOnValueTouchListener(new ValueTouchListener());

        generateData();

        // The XOR flips the flag and the if tests the new value. On the first visit it goes false
        // to true and turns on the center text and circle. On the second it goes back to false and
        // the branch is skipped, but the two flags set here stay true because nothing turns them
        // off.
        if (hasCenterText2 ^= true) {
            hasCenterText1 = true;
            hasCenterCircle = true;


        }
        toggleLabels();
        generateData();
        // A Handler built with no arguments posts to the looper of the current thread, which is
        // the main thread here, so the delayed run can touch the chart.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                prepareDataAnimation();
                chart.startDataAnimation();
            }
        }, 500);
    }

    /**
     * Gives every slice a new target in the range 15 to 45, because Math.random() is in [0,1) and
     * 0 * 30 + 15 = 15. startDataAnimation then moves each slice from its current value to that
     * target.
     */
    private void prepareDataAnimation() {
        for (SliceValue value : data.getValues()) {
            value.setTarget((float) Math.random() * 30 + 15);
        }
    }

    /**
     * Flips label display on each call, so labels alternate between on and off on successive
     * visits to the task tab. Only the switch to on changes selection and fill ratio; switching
     * off leaves them as they were.
     */
    private void toggleLabels() {
        hasLabels ^= true;

        if (hasLabels) {
            hasLabelForSelected = false;
            chart.setValueSelectionEnabled(hasLabelForSelected);

            // hasLabelsOutside is only set where it is declared, so the fill ratio set here is
            // 1.0.
            if (hasLabelsOutside) {
                chart.setCircleFillRatio(0.7f);
            } else {
                chart.setCircleFillRatio(1.0f);
            }
        }

        generateData();
    }

    /**
     * Builds six slices, each with a value in [15,45) and a color from ChartUtils.pickColor. Pie
     * slices are drawn in proportion to their sum, so values of 15 and 45 make slices in the ratio
     * 1:3. The flags are then copied onto the new data before it replaces the chart's data.
     */
    private void generateData() {
        List<SliceValue> values = new ArrayList<>();
        for (int i = 0; i < 6; ++i) {
            SliceValue sliceValue = new SliceValue((float) Math.random() * 30 + 15, ChartUtils.pickColor());
            values.add(sliceValue);
        }
        data = new PieChartData(values);
        data.setHasLabels(hasLabels);
        data.setHasLabelsOnlyForSelected(hasLabelForSelected);
        data.setHasLabelsOutside(hasLabelsOutside);
        data.setHasCenterCircle(hasCenterCircle);

        if (isExploded) {
            data.setSlicesSpacing(24);
        }

        // When enabled, the center label is fixed white text. It only appears if the center circle
        // flag is also on, and the setup_todaysTask branch turns both on together.
        if (hasCenterText1) {
            data.setCenterText1("STATS");

            data.setCenterText1Color(Color.parseColor("#FFFFFF"));
        }


        chart.setPieChartData(data);
    }


    /**
     * Must run after the view exists, since each lookup goes through getView(). Some IDs differ
     * from their field names: recycler_lead fills recycler_leads and recycler_expenses fills
     * recycler_balance.
     */
    private void inits() {
        ll_balance = getView().findViewById(R.id.ll_balance);
        ll_leads = getView().findViewById(R.id.ll_leads);
        ll_dashboard = getView().findViewById(R.id.ll_dashboard);
        ll_todays_task = getView().findViewById(R.id.ll_todays_task);
        base_view = getView().findViewById(R.id.base_view);
        recyler_mytasks = getView().findViewById(R.id.recyler_mytasks);
        recycler_leads = getView().findViewById(R.id.recycler_lead);
        recycler_balance = getView().findViewById(R.id.recycler_expenses);
        recycler_payment = getView().findViewById(R.id.recycler_payment);
        pieChart = getView().findViewById(R.id.pieChart);

        pick_date_from = getView().findViewById(R.id.pick_date_from);
        pick_date_to = getView().findViewById(R.id.pick_date_to);
        filter = getView().findViewById(R.id.filter);
        tabLayout = getView().findViewById(R.id.tabs);

        tickerView1 = getView().findViewById(R.id.tickerView1);
        tickerView2 = getView().findViewById(R.id.tickerView2);
        tickerView3 = getView().findViewById(R.id.tickerView3);
        tickerView4 = getView().findViewById(R.id.tickerView4);
        tickerView5 = getView().findViewById(R.id.tickerView5);
        tickerView6 = getView().findViewById(R.id.tickerView6);
        tickerView7 = getView().findViewById(R.id.tickerView7);
        tickerView8 = getView().findViewById(R.id.tickerView8);
        tickerView9 = getView().findViewById(R.id.tickerView9);

    }

    /**
     * Each of the four setup_* panel methods sets one panel VISIBLE and the other three GONE, so
     * the panels never overlap.
     */
    private void setup_dashboard() {
        ll_dashboard.setVisibility(View.VISIBLE);
        ll_leads.setVisibility(View.GONE);
        ll_todays_task.setVisibility(View.GONE);
        ll_balance.setVisibility(View.GONE);
    }

    private void setup_lead() {
        ll_dashboard.setVisibility(View.GONE);
        ll_leads.setVisibility(View.VISIBLE);
        ll_todays_task.setVisibility(View.GONE);
        ll_balance.setVisibility(View.GONE);
    }

    private void setup_balance() {
        ll_dashboard.setVisibility(View.GONE);
        ll_leads.setVisibility(View.GONE);
        ll_balance.setVisibility(View.VISIBLE);
        ll_todays_task.setVisibility(View.GONE);
    }

    /**
     * A Retrofit interface whose paths are resolved against the base URL set in loadDashboard.
     * Both endpoints send form-encoded fields and return the raw body so the caller can parse the
     * JSON itself.
     */
    public interface Service {
        @FormUrlEncoded
        @POST("dashboard")
        Call<ResponseBody> dashboard(
                @Field("VENDOR_ID") String VENDOR_ID,
                @Field("STAFF_ID") String STAFF_ID,
                @Field("DATE_FROM") String DATE_FROM,
                @Field("DATE_TO") String DATE_TO
        );

        /**
         * Sends a row ID, vendor ID, table name, field name and new value as five form fields.
         */
        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(
                @Field("ID") String ID,
                @Field("VENDOR_ID") String VENDOR_ID,
                @Field("TABLE") String TABLE,
                @Field("NAME") String NAME,
                @Field("VALUE") String VALUE

        );

    }

    /**
     * Shows a progress dialog, builds a Retrofit client and queues the dashboard request. Every
     * branch of the callback dismisses the dialog. The dialog is cancelable, so the user can close
     * it while the request keeps running.
     */
    public void loadDashboard(String VENDOR_ID, String STAFF_ID, String DATE_FROM, String DATE_TO) {
        Log.d("resp email", "logincall: " + VENDOR_ID);
        Log.d("resp STAFF_ID", "logincall: " + STAFF_ID);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(true);
        progressDialog.show();
        // No converter factory is added, so calls can only return ResponseBody, which matches the
        // Service declarations.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();

        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.dashboard(VENDOR_ID, STAFF_ID, DATE_FROM, DATE_TO);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure back on the main thread, so both can update views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful means an HTTP 2xx status; an error reported inside a 2xx body is
                // handled by the error flag below.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {
                        // Every list, pieEntries included, is cleared before the error flag is
                        // read, so a reply with error "true" also leaves them empty.
                        model_mytask.clear();
                        model_pie.clear();
                        reminder.clear();
                        pie.clear();
                        expense.clear();
                        payments.clear();
                        pieEntries.clear();
                        // The body stream can be read only once, so the whole reply is taken as a
                        // string here and parsed from that.
                        String result = response.body().string();
                        Log.i("resp", "" + result);
                        JSONObject obj = null;
                        obj = new JSONObject(result);
                        // optString returns "" for a missing key, so a reply with no error field
                        // counts as not an error. It must then carry type "success" or nothing
                        // further happens, since the dialog was already dismissed.
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        String message = obj.optString("message");
                        if (error.equals("true")) {
                            progressDialog.dismiss();
                            snack(error_message);

                        } else {
                            String type = obj.optString("type");
                            if (type.equals("success")) {
                                progressDialog.dismiss();

                                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                                SharedPreferences.Editor editor = sharedPreferences.edit();

                                // If "data" is missing, optJSONObject returns null and the has
                                // call on the next line throws. Control then jumps to the catch
                                // block, which only logs the error.
                                JSONObject data = obj.optJSONObject("data");
                                if (data.has("mytasks")) {
                                    JSONArray arr_mytasks = data.optJSONArray("mytasks");
                                    // An empty array adds nothing, so the list stays empty after
                                    // the clear above.
                                    if (arr_mytasks.length() > 0) {
                                        Log.d("resp", "" + arr_mytasks);

                                        for (int i1 = 0; i1 < arr_mytasks.length(); i1++) {
                                            JSONObject jsonObject_mytasks = arr_mytasks.optJSONObject(i1);
                                            Model_mytasks model_mytasks = new Model_mytasks();

                                            model_mytasks.setID(jsonObject_mytasks.optString("ID"));
                                            model_mytasks.setVENDOR_ID(jsonObject_mytasks.optString("VENDOR_ID"));
                                            model_mytasks.setSUBJECT(jsonObject_mytasks.optString("SUBJECT"));
                                            model_mytasks.setSTART_DATE(jsonObject_mytasks.optString("START_DATE"));
                                            model_mytasks.setDUE_DATE(jsonObject_mytasks.optString("DUE_DATE"));
                                            model_mytasks.setPRIORITY(jsonObject_mytasks.optString("PRIORITY"));
                                            model_mytasks.setREPEAT_ON(jsonObject_mytasks.optString("REPEAT_ON"));
                                            model_mytasks.setREPEAT_CIRCLES(jsonObject_mytasks.optString("REPEAT_CIRCLES"));
                                            model_mytasks.setRELATED_TO(jsonObject_mytasks.optString("RELATED_TO"));
                                            model_mytasks.setRELATED_ID(jsonObject_mytasks.optString("RELATED_ID"));
                                            model_mytasks.setTAGS(jsonObject_mytasks.optString("TAGS"));
                                            model_mytasks.setDETAILS(jsonObject_mytasks.optString("DETAILS"));
                                            model_mytasks.setFILE_PATH(jsonObject_mytasks.optString("FILE_PATH"));
                                            model_mytasks.setTASK_STATUS(jsonObject_mytasks.optString("TASK_STATUS"));
                                            model_mytasks.setSTAFF_ID(jsonObject_mytasks.optString("STAFF_ID"));
                                            model_mytasks.setSTAFF_NAME(jsonObject_mytasks.optString("STAFF_NAME"));
                                            model_mytasks.setACTIVE(jsonObject_mytasks.optString("ACTIVE"));


                                            model_mytask.add(model_mytasks);

                                        }
                                    }
                                }
                                // Runs whether or not any tasks were parsed, giving the recycler a
                                // new adapter on every successful load.
                                setup_mytask();

                                if (data.has("pies")) {
                                    JSONArray arr_pies = data.optJSONArray("pies");
                                    if (arr_pies.length() > 0) {
                                        Log.d("resp", "" + arr_pies);

                                        // Each pass adds one entry and then rebuilds the data set
                                        // and PieData from the whole pieEntries list. With three
                                        // pie items the chart's data is replaced three times, and
                                        // only the last build holds all three entries.
                                        for (int i1 = 0; i1 < arr_pies.length(); i1++) {
                                            JSONObject jsonObject_pies = arr_pies.optJSONObject(i1);
                                            Model_pies model_pies = new Model_pies();

                                            model_pies.setNums(jsonObject_pies.optString("nums"));
                                            model_pies.setSTATUS_NAME(jsonObject_pies.optString("STATUS_NAME"));
                                            // optInt returns 0 for a missing or non-numeric value
                                            // and truncates a decimal string, so "12.5" becomes
                                            // 12. The same value goes into the model, the pie
                                            // string list and the chart entry.
                                            model_pies.setPercentage(jsonObject_pies.optInt("percentage"));

                                            pie.add("" + jsonObject_pies.optInt("percentage"));

                                            pieEntries.add(new PieEntry(jsonObject_pies.optInt("percentage"), "" + jsonObject_pies.optString("STATUS_NAME")));
                                            Log.d("resp", "" + pieEntries);
                                            pieDataSet = new PieDataSet(pieEntries, "");
                                            pieDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
                                            pieDataSet.setSliceSpace(2);
                                            pieChart.getDescription().setText("Today's task");
                                            pieDataSet.setValueTextColor(Color.WHITE);
                                            pieDataSet.setValueTextSize(10f);
                                            // This second call overrides the slice space of 2 set
                                            // above, so the slices end up spaced by 5.
                                            pieDataSet.setSliceSpace(5f);

                                            pieData = new PieData(pieDataSet);


                                            pieChart.getDescription().setEnabled(false);
                                            // The chart keeps whichever PieData was set last,
                                            // which is the build made on the final pass of this
                                            // loop.
                                            pieChart.setData(pieData);

                                            model_pie.add(model_pies);

                                        }
                                    }
                                }
                                Log.d("resp", "" + pieEntries);
                                Log.d("resp pie", "" + pie);

                                // Leads are laid out in a grid of three columns.
                                setup_leads();

                                if (data.has("reminders")) {
                                    JSONArray arr_reminders = data.optJSONArray("reminders");
                                    if (arr_reminders.length() > 0) {
                                        Log.d("resp", "" + arr_reminders);

                                        // Each reminder keeps its IDs, title, remarks, date, time,
                                        // start value and related name and type as strings, with
                                        // "" for any missing key.
                                        for (int i1 = 0; i1 < arr_reminders.length(); i1++) {
                                            JSONObject jsonObject_reminders = arr_reminders.optJSONObject(i1);
                                            Model_reminders model_reminders = new Model_reminders();

                                            model_reminders.setID(jsonObject_reminders.optString("ID"));
                                            model_reminders.setTitle(jsonObject_reminders.optString("title"));
                                            model_reminders.setREMARKS(jsonObject_reminders.optString("REMARKS"));
                                            model_reminders.setREMINDER_DATE(jsonObject_reminders.optString("REMINDER_DATE"));
                                            model_reminders.setREMINDER_TIME(jsonObject_reminders.optString("REMINDER_TIME"));
                                            model_reminders.setRELATED_ID(jsonObject_reminders.optString("RELATED_ID"));
                                            model_reminders.setStart(jsonObject_reminders.optString("start"));
                                            model_reminders.setRELATED_NAME(jsonObject_reminders.optString("RELATED_NAME"));
                                            model_reminders.setRELATED_TO(jsonObject_reminders.optString("RELATED_TO"));

                                            reminder.add(model_reminders);

                                        }
                                    }
                                }

                                setup_expense();

                                // Only the amount and date of each payment row are kept.
                                if (data.has("payment_rows")) {
                                    JSONArray arr_payments = data.optJSONArray("payment_rows");
                                    if (arr_payments.length() > 0) {
                                        Log.d("resp", "" + arr_payments);

                                        for (int i1 = 0; i1 < arr_payments.length(); i1++) {
                                            JSONObject jsonObject_payments = arr_payments.optJSONObject(i1);
                                            Model_payments model_payments = new Model_payments();

                                            model_payments.setPAYMENT_AMOUNT(jsonObject_payments.optString("PAYMENT_AMOUNT"));
                                            model_payments.setPAYMENT_DATE(jsonObject_payments.optString("PAYMENT_DATE"));

                                            payments.add(model_payments);

                                        }
                                    }
                                }

                                setup_payment();

                                if (data.has("expense_rows")) {
                                    JSONArray arr_expenses = data.optJSONArray("expense_rows");
                                    if (arr_expenses.length() > 0) {
                                        Log.d("resp", "" + arr_expenses);

                                        for (int i1 = 0; i1 < arr_expenses.length(); i1++) {
                                            JSONObject jsonObject_expenses = arr_expenses.optJSONObject(i1);
                                            Model_expenses model_expenses = new Model_expenses();

                                            model_expenses.setID(jsonObject_expenses.optString("ID"));
                                            model_expenses.setTYPE(jsonObject_expenses.optString("TYPE"));
                                            model_expenses.setVENDOR_ID(jsonObject_expenses.optString("VENDOR_ID"));
                                            model_expenses.setSTAFF_ID(jsonObject_expenses.optString("STAFF_ID"));
                                            model_expenses.setCOMMENTS(jsonObject_expenses.optString("COMMENTS"));
                                            model_expenses.setEXPENSE_AMOUNT(jsonObject_expenses.optString("EXPENSE_AMOUNT"));
                                            model_expenses.setEXPENSE_DATE(jsonObject_expenses.optString("EXPENSE_DATE"));
                                            model_expenses.setDATE_ADDED(jsonObject_expenses.optString("DATE_ADDED"));
                                            model_expenses.setDELETED(jsonObject_expenses.optString("DELETED"));

                                            expense.add(model_expenses);

                                        }
                                    }
                                }

                                // Each of these keys is written on every successful load, with ""
                                // when absent, so no value from an earlier response can survive a
                                // later one that lacks it.
                                if (data.has("mytasksnum")) {
                                    editor.putString("mytasksnum", data.getString("mytasksnum"));
                                } else {
                                    editor.putString("mytasksnum", "");
                                }
                                if (data.has("allpies")) {
                                    editor.putString("allpies", data.getString("allpies"));
                                } else {
                                    editor.putString("allpies", "");
                                }
                                if (data.has("piestotal")) {
                                    editor.putString("piestotal", data.getString("piestotal"));
                                } else {
                                    editor.putString("piestotal", "");
                                }
                                // getString throws if the key is missing, unlike the has checks
                                // above. A reply without any of these ticker keys jumps to the
                                // catch block, which skips the remaining tickers and editor.apply,
                                // so none of the preference writes from this response are saved.
                                tickerView1.setText(data.getString("total_telecallings") + "");

                                tickerView2.setText(data.getString("total_leads") + "");

                                tickerView3.setText(data.getString("total_proposals") + "");
                                tickerView4.setText(data.getString("total_estimates") + "");
                                tickerView5.setText(data.getString("total_invoices") + "");
                                // A JSON null comes back from getString as the text "null", which
                                // is shown as 0. Any other value goes through getInt, which
                                // truncates a decimal string, so "1500.75" shows as 1500.
                                if (data.getString("total_payment").equals("null")) {
                                    tickerView6.setText("0");
                                } else {
                                    tickerView6.setText(data.getInt("total_payment") + "");
                                }

                                tickerView7.setText(data.getString("total_customers") + "");
                                tickerView8.setText(data.getString("totalsharedleads") + "");
                                tickerView9.setText(data.getString("payments_due") + "");
                                if (data.has("total_proposals")) {
                                    editor.putString("total_proposals", data.getString("total_proposals"));
                                } else {
                                    editor.putString("total_proposals", "");
                                }
                                if (data.has("total_estimates")) {
                                    editor.putString("total_estimates", data.getString("total_estimates"));
                                } else {
                                    editor.putString("total_estimates", "");
                                }
                                if (data.has("total_invoices")) {
                                    editor.putString("total_invoices", data.getString("total_invoices"));
                                } else {
                                    editor.putString("total_invoices", "");
                                }
                                if (data.has("total_customers")) {
                                    editor.putString("total_customers", data.getString("total_customers"));
                                } else {
                                    editor.putString("total_customers", "");
                                }
                                if (data.has("total_payment")) {
                                    editor.putString("total_payment", data.getString("total_payment"));
                                } else {
                                    editor.putString("total_payment", "");
                                }
                                if (data.has("totalsharedleads")) {
                                    editor.putString("totalsharedleads", data.getString("totalsharedleads"));
                                } else {
                                    editor.putString("totalsharedleads", "");
                                }
                                // apply writes the preferences in the background and is only
                                // reached if nothing above threw.
                                editor.apply();

                            }
                        }

                    } catch (Exception e) {
                        // Any parsing or missing-field error lands here. The dialog is closed, but
                        // the user sees no message.
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();

                    }
                } else if (response.code() == 404) {
                    // Only a 404 gets this server message; every other non-2xx code falls through
                    // to the generic message below.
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
     * Anchored on base_view, so it can only be called after inits has bound that view.
     */
    void snack(String message) {
        Snackbar snackbar = Snackbar.make(base_view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Builds a new adapter each time, passing only the activity, so the rows it shows are not
     * handed in here. Turning off change animations lets changed items rebind in place instead of
     * cross-fading. The cast assumes the recycler's item animator is a SimpleItemAnimator, which
     * the default animator is.
     */
    void setup_mytask() {
        Adapter_my_tasks adapter_my_tasks = new Adapter_my_tasks(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyler_mytasks.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recyler_mytasks.getItemAnimator()).setSupportsChangeAnimations(false);
        recyler_mytasks.setAdapter(adapter_my_tasks);
    }

    /**
     * Same pattern as the task list, but laid out vertically in the recycler bound from
     * recycler_expenses.
     */
    void setup_expense() {
        Adapter_expenses adapter_expenses = new Adapter_expenses(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_balance.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recycler_balance.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler_balance.setAdapter(adapter_expenses);
    }

    /**
     * Same vertical layout for the payment recycler, with a fresh adapter on every load.
     */
    void setup_payment() {
        Adapter_payments adapter_payments = new Adapter_payments(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_payment.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recycler_payment.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler_payment.setAdapter(adapter_payments);
    }

    /**
     * A new adapter in a grid of three columns. notifyDataSetChanged right after setAdapter makes
     * the grid lay out its items again from the start.
     */
    void setup_leads() {
        Adapter_Leads adapter_leads = new Adapter_Leads(getActivity());
        recycler_leads.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recycler_leads.setAdapter(adapter_leads);
        adapter_leads.notifyDataSetChanged();
    }

    /**
     * This list lives as long as the fragment and is cleared with the lists at the start of a
     * response, so the pie shows only the latest response's entries.
     */
    ArrayList pieEntries = new ArrayList<>();

    /**
     * Shows a fixed message for the tapped slice: index 0 and index 1 each have their own text,
     * and every other index shares a third.
     */
    private class ValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {
            if (arcIndex == 0) {

                Toast.makeText(getActivity(), "Shared :3", Toast.LENGTH_SHORT).show();
            } else if (arcIndex == 1) {

                Toast.makeText(getActivity(), "Prospect :4", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(getActivity(), "Demo Done :5", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onValueDeselected() {

        }
    }
}
