/*
 * Shows a reminder calendar with two tabs. The first tab is a month view: days that have reminders
 * get dot decorators, and the chosen day's reminders are listed below it. The second tab lists the
 * latest reminders from the dashboard endpoint. getReminder fetches the vendor's reminders, using
 * the ID kept in default SharedPreferences, and redraws the decorators; remindByDate fetches one
 * day's reminders and fills the list. A tap on a row opens a bottom sheet whose delete action
 * calls deletRow, which then repeats both fetches. The calendar listeners share the day field, so
 * a month switch selects the same day number in the new month.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiCallBack;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiManager;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiResponseListener;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.ApiResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.Adapter_reminder.Adapter_reminder;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.Adapter_reminder.Model_latest_reminder;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.ReminderByDate;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.ReminderByDateResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.ReminderResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.DashboardFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class Fragment_calender extends Fragment {
    private ReminderViewModel reminderViewModel;
    MaterialCalendarView calendarView;
    /**
     * Day of month of the current selection. It starts as today's day and is updated by the date
     * listener; the month listener reuses it to select the same day number in a newly shown month.
     */
    int day;
    Context context;
    Adapter_viewReminder adapter_viewReminder;
    /**
     * mProgressDialog is reassigned by each getReminder and deletRow call, and their callbacks
     * dismiss whichever dialog it holds when they run.
     */
    ProgressDialog mProgressDialog, mSProgressDialog;
    RecyclerView recycler_new_reminder;
    SharedPreferences sharedPreferences;
    LinearLayout llNoReminder;
    TabLayout tabLayout;
    LinearLayout ll_reminder, ll_new_reminder;
    Dialog dialog;
    RecyclerView rvReminders;
    /**
     * Holds the most recently opened detail sheet; the success callback in deletRow dismisses it.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Holds the last yyyy-MM-dd string passed to remindByDate; it stays empty until remindByDate
     * first runs.
     */
    String selectedDate="";

    /**
     * Static, so it outlives this fragment instance. loadDashboard clears and refills it before
     * setup_reminder builds the adapter.
     */
    public static ArrayList<Model_latest_reminder> reminder = new ArrayList<>();

    /**
     * Finds the views, configures the calendar through subSchedule and selects today's month. It
     * then starts getReminder so the dots appear, and wires the tabs to swap between the calendar
     * section and the latest-reminder section.
     */
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        reminderViewModel =
                ViewModelProviders.of(this).get(ReminderViewModel.class);
        View root = inflater.inflate(R.layout.fragment_calender, container, false);
        // The vendor ID is read under key ID and the staff ID under STAFF_ID; a missing key
        // becomes an empty string in every request built from them.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        context = getActivity();

        Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DATE);
        calendarView = root.findViewById(R.id.calendarView);
        recycler_new_reminder = root.findViewById(R.id.recycler_new_reminder);
        ll_new_reminder = root.findViewById(R.id.ll_new_reminder);
        ll_reminder = root.findViewById(R.id.ll_reminder);

        rvReminders = root.findViewById(R.id.schedule_recycler_view);
        llNoReminder = root.findViewById(R.id.llNoReminder);

        // subSchedule sets the display mode, the date range and both calendar listeners before
        // today is selected below.
        subSchedule();
        calendarView.setSelectedDate(CalendarDay.today());
        calendarView.setSelectedDate(CalendarDay.today());
        calendarView.setCurrentDate(CalendarDay.today());
        getReminder();
        String mol = String.valueOf((c.get(Calendar.MONTH) + 1));

        // Set after the month listener from subSchedule; the widget keeps only the last listener
        // set, so this one applies. It hides the day list, whose rows belong to the previous
        // month, and refetches the decorators. Example: with day 15 and a switch to the next
        // month, the 15th of that month becomes selected.
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                widget.clearSelection();
                CalendarDay calendarDay = CalendarDay.from(date.getYear(), date.getMonth(), day);
                widget.setDateSelected(calendarDay, true);
                rvReminders.setVisibility(View.GONE);
                llNoReminder.setVisibility(View.VISIBLE);
                if (day != 0) {
                    getReminder();

                }
            }
        });



        tabLayout = root.findViewById(R.id.tabs);
        // Tab 0 shows the calendar section and tab 1 the latest-reminder section. Reselecting a
        // tab runs the same branch, so reselecting tab 1 requests the dashboard again.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    setup_1();
                } else if (tab.getPosition() == 1) {
                    setup_2();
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
                }

            }
        });

        return root;
    }

    private void setup_1() {
        ll_reminder.setVisibility(View.VISIBLE);
        ll_new_reminder.setVisibility(View.GONE);
    }

    private void setup_2() {
        // The dashboard is requested with empty date range strings. The section becomes visible at
        // once while the request runs, and its adapter is attached only if the response carries
        // reminders.
        loadDashboard(sharedPreferences.getString("ID", "") + "", sharedPreferences.getString("STAFF_ID", "") + "", "", "");
        ll_reminder.setVisibility(View.GONE);
        ll_new_reminder.setVisibility(View.VISIBLE);
    }

    public void subSchedule() {

        // Weeks start on Sunday, and the widget shows whole months bounded by the minimum and
        // maximum days set here.
        calendarView.state()
                .edit()
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinimumDate(CalendarDay.from(2000, 1, 1))
                .setMaximumDate(CalendarDay.from(2050, 12, 31))
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {

            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                // Stored in the field so that a later month change keeps this day number.
                day = date.getDay();
                String nd = day + "";
                String s = "" + (date.getMonth() + 1);

                // Day and month are padded to two digits to build a yyyy-MM-dd string; the widget
                // month is zero-based, hence the +1. Example: day 5 with month index 2 gives nd
                // "05" and nm "03", so the date ends in -03-05.
                if (day < 10) {
                    nd = "0" + day;
                    Log.e("TAGj", "onMonthChanged: " + nd);
                }
                String nm;
                if (date.getMonth() + 1 < 10) {
                    nm = "0" + (date.getMonth() + 1);
                    Log.e("onMonthChanged", "onMonthChanged: " + nm);
                } else {
                    nm = (date.getMonth() + 1) + "";
                }

                // remindByDate also stores this string in selectedDate so a delete can reload the
                // same day.
                remindByDate(date.getYear() + "-" + nm + "-" + nd);
            }
        });

        // onCreateView sets its own month listener right after this method returns, and that
        // listener takes the place of this one.
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                widget.clearSelection();
                CalendarDay calendarDay = CalendarDay.from(date.getYear(), date.getMonth(), day);
                widget.setDateSelected(calendarDay, true);
                getReminder();
            }
        });
    }

    /**
     * Fetches the vendor's reminders and rebuilds every calendar decorator from them. It runs on
     * start, on each month change and after a successful delete.
     */
    public void getReminder() {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading, Please Wait..");
        mProgressDialog.show();
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiCallBack apiCallBack = new ApiCallBack<>(new ApiResponseListener<ReminderResponse>() {
            @Override
            public void onApiSuccess(ReminderResponse result, String apiName) {
                if (result != null) {
                    mProgressDialog.dismiss();
                    // Old decorators are removed first so that dots for deleted reminders
                    // disappear; an empty reminder list leaves the calendar without dots.
                    calendarView.removeDecorators();
                    calendarView.invalidateDecorators();
                    if (result.getData().getReminders().size() > 0) {

                        for (int i = 0; i < result.getData().getReminders().size(); i++) {
                            // Each reminder gets its own one-day list and its own decorator, so a
                            // day with two reminders receives two decorators.
                            ArrayList<CalendarDay> listDecor = new ArrayList<>();
                            String date = result.getData().getReminders().get(i).getrEMINDERDATE();
                            String formattedString = null;
                            try {
                                // The server date in yyyy-MM-dd is reformatted to dd-MM-yyyy and
                                // split, and the month is lowered by one for the zero-based
                                // CalendarDay. Example: a date ending -07-09 becomes 09-07-yyyy
                                // and then CalendarDay.from(year, 6, 9).
                                formattedString = new SimpleDateFormat("dd-MM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Log.d("Constraints", "onApiSuccess: " + formattedString);
                            String[] datee = formattedString.split("-");
                            final CalendarDay calendarDay = CalendarDay.from(Integer.parseInt(datee[2]), Integer.parseInt(datee[1]) - 1, Integer.parseInt(datee[0]));
                            listDecor.add(calendarDay);
                            List<String> colorCodes = new ArrayList<>();
                            colorCodes.add("#FF8C00");
                            colorCodes.add("#FFAA00");
                            // The colors are stored in reverse order: with the two codes above,
                            // colors[0] is #FFAA00 and colors[1] is #FF8C00.
                            int[] colors = new int[colorCodes.size()];
                            for (int j = 0; j < colors.length; j++) {
                                colors[colors.length - 1 - j] = Color.parseColor(colorCodes.get(j));
                            }
                            calendarView.addDecorators(new EventDecorator(listDecor, colors));
                        }
                    } else {

                        mProgressDialog.dismiss();
                        calendarView.removeDecorators();
                        calendarView.invalidateDecorators();
                    }
                }

            }

            @Override
            public void onApiError(String serverError, String apiName) {
                mProgressDialog.dismiss();
                Toast.makeText(context, "Something went wrong at server!" + serverError, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onApiFailure(String onFailureMessage, String apiName) {
                mProgressDialog.dismiss();

            }
        }, "save_invoice", context);
        // Only the vendor ID is sent, with no month or date, so the decorators are rebuilt from
        // the whole response on each call.
        RequestBody VendorId = RequestBody.create(MediaType.parse("text"), "" + sharedPreferences.getString("ID", ""));
        apiManager.reminderRes(apiCallBack, VendorId);
    }

    /**
     * Replaces the list adapter with one built for the day's reminders. Clicking a row opens a
     * detail bottom sheet, and its delete action passes that row's ID to deletRow.
     */
    private void setRecycler(List<ReminderByDate> data) {
        adapter_viewReminder = new Adapter_viewReminder(context, data, new ClicktListInterface() {
            @Override
            public void onclick(ReminderByDate model, int position, String referId, View view) {
                // Dismisses whichever dialog mProgressDialog last held before the sheet is shown.
                mProgressDialog.dismiss();
                bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(R.layout.dialog_reminder);
                bottomSheetDialog.show();
                // Not cancelable, so the sheet closes only through btnCancel or after a successful
                // delete in deletRow.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ImageView btnCancel = bottomSheetDialog.findViewById(R.id.btnCancel);
                TextView tvTitle = bottomSheetDialog.findViewById(R.id.tvTitle);
                TextView tvName = bottomSheetDialog.findViewById(R.id.tvName);
                TextView tvDate = bottomSheetDialog.findViewById(R.id.tvDate);
                TextView tvTime = bottomSheetDialog.findViewById(R.id.tvTime);
                TextView tvRemarks = bottomSheetDialog.findViewById(R.id.tvRemarks);
                TextView to = bottomSheetDialog.findViewById(R.id.to);
                LinearLayout llDelete = bottomSheetDialog.findViewById(R.id.llDelete);

                tvTitle.setText(model.getTitle());
                // Shows the related type and the related name joined by ": ".
                tvName.setText(model.getrELATEDTO() + ": " + model.getrELATEDNAME());
                tvDate.setText(model.getrEMINDERDATE());
                tvRemarks.setText(model.getrEMARKS());
                tvTime.setText(model.getrEMINDERTIME());
                to.setText(model.getrELATEDTO());

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });

                llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the row ID; the sheet stays open until the delete succeeds.
                        deletRow(model.getiD());
                    }
                });
            }

        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvReminders.setLayoutManager(mLayoutManager);
        rvReminders.setAdapter(adapter_viewReminder);
    }

    @Override
    public void onResume() {
        super.onResume();
        int version = Build.VERSION.SDK_INT;


    }

    /**
     * Deletes one reminder by row ID for the current vendor. On success it shows the server
     * message, closes the sheet and refreshes both the decorators and the day's list. A null
     * result or a server error leaves the sheet open.
     */
    public void deletRow(String rowId) {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setMessage("Loading, Please Wait..");
        mProgressDialog.show();
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiCallBack apiCallBack = new ApiCallBack<>(new ApiResponseListener<ApiResponse>() {
            @Override
            public void onApiSuccess(ApiResponse result, String apiName) {
                if (result != null) {
                    mProgressDialog.dismiss();
                    Toast.makeText(context, "" + result.getMessage(), Toast.LENGTH_SHORT).show();
                    bottomSheetDialog.dismiss();
                    // The decorators are refetched so that the deleted reminder's dot goes away if
                    // it was the last one on that day.
                    getReminder();
                    // selectedDate holds the last date passed to remindByDate. The list can only be
                    // filled through that call, so it names the day being shown.
                    remindByDate(selectedDate);
                } else {
                    mProgressDialog.dismiss();
                    Toast.makeText(context, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onApiError(String serverError, String apiName) {
                mProgressDialog.dismiss();
                Toast.makeText(context, "Something went wrong at server!" + serverError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiFailure(String onFailureMessage, String apiName) {
                mProgressDialog.dismiss();

            }
        }, "save_invoice", context);
        RequestBody VendorId = RequestBody.create(MediaType.parse("text"), "" + sharedPreferences.getString("ID", ""));
        // The vendor ID and the row ID are both sent as text parts.
        RequestBody Id = RequestBody.create(MediaType.parse("text"), rowId);
        apiManager.deleteFollowRow(apiCallBack, VendorId, Id);
    }

    /**
     * Fetches one day's reminders and then either fills the list through setRecycler or shows the
     * empty placeholder.
     */
    public void remindByDate(String date) {
        selectedDate=date;
        // A local dialog is used because deletRow runs getReminder and this method back to back.
        // getReminder rebinds mProgressDialog, so each request needs its own dialog to dismiss.
        ProgressDialog progressDialogByDate = new ProgressDialog(getActivity());
        progressDialogByDate.setMessage("Loading, Please Wait..");
        progressDialogByDate.show();
        ApiManager apiManager = ApiManager.getInstance(context);
        ApiCallBack apiCallBack = new ApiCallBack<>(new ApiResponseListener<ReminderByDateResponse>() {
            @Override
            public void onApiSuccess(ReminderByDateResponse result, String apiName) {
                if (result != null) {
                    progressDialogByDate.dismiss();
                    // An empty list hides the recycler and shows llNoReminder instead; a null
                    // result only shows a toast and leaves the views as they were.
                    if (result.getDate().getReminders().size() > 0) {
                        progressDialogByDate.dismiss();
                        llNoReminder.setVisibility(View.GONE);
                        rvReminders.setVisibility(View.VISIBLE);
                        setRecycler(result.getDate().getReminders());
                    } else {
                        progressDialogByDate.dismiss();
                        rvReminders.setVisibility(View.GONE);
                        llNoReminder.setVisibility(View.VISIBLE);
                    }

                } else {
                    progressDialogByDate.dismiss();
                    Toast.makeText(context, "Aww Snap. Error Code: 401. Please Try again later", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onApiError(String serverError, String apiName) {
                progressDialogByDate.dismiss();
                Toast.makeText(context, "Something went wrong at server!" + serverError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApiFailure(String onFailureMessage, String apiName) {
                progressDialogByDate.dismiss();

            }
        }, "save_invoice", context);
        RequestBody VendorId = RequestBody.create(MediaType.parse("text"), "" + sharedPreferences.getString("ID", ""));
        RequestBody dateSelected = RequestBody.create(MediaType.parse("text"), date);
        apiManager.remindByDate(apiCallBack, VendorId, dateSelected);
    }


    /**
     * Requests the dashboard on a separate Retrofit instance built on Utils.base_urlv1 and parses
     * the raw body as JSON. Each entry of data.latest_reminders becomes a Model_latest_reminder in
     * the static list. setup_reminder runs only when that array has at least one entry; an empty
     * array, an error flag or a non-success type leaves the old adapter in place over a cleared
     * list.
     */
    public void loadDashboard(String VENDOR_ID, String STAFF_ID, String DATE_FROM, String DATE_TO) {
        Log.d("resp email", "logincall: " + VENDOR_ID);
        Log.d("resp STAFF_ID", "logincall: " + STAFF_ID);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(true);
        progressDialog.show();
        // No converter is added: the call returns ResponseBody, which Retrofit supports without
        // one, and the JSON is parsed by hand below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        DashboardFragment.Service service = retrofit.create(DashboardFragment.Service.class);
        Call<ResponseBody> call = service.dashboard(VENDOR_ID, STAFF_ID, DATE_FROM, DATE_TO);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {
                        // Cleared before parsing, so an exception partway through leaves only the
                        // entries read up to that point.
                        reminder.clear();
                        String result = response.body().string();
                        Log.i("resp", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        String message = obj.optString("message");
                        // An error value of "true" ends processing; otherwise parsing happens only
                        // when type equals "success".
                        if (error.equals("true")) {
                            progressDialog.dismiss();
                        } else if (obj.optString("type").equals("success")) {
                            progressDialog.dismiss();
                            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            JSONObject data = obj.optJSONObject("data");
                            if (data.has("latest_reminders")) {
                                JSONArray arr_reminders = data.optJSONArray("latest_reminders");
                                if (arr_reminders.length() > 0) {
                                    Log.d("resp", "" + arr_reminders);
                                    for (int i = 0; i < arr_reminders.length(); i++) {
                                        JSONObject jsonObject_reminders = arr_reminders.optJSONObject(i);
                                        Model_latest_reminder model_reminders = new Model_latest_reminder();
                                        // optString returns an empty string for an absent key, so
                                        // every model field is set even when an entry is partial.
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
                                    setup_reminder();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // Every unsuccessful status only dismisses the dialog; statuses other than 404
                    // are also logged.
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Attaches a new Adapter_reminder to the latest-reminder list each time loadDashboard finishes
     * with entries.
     */
    void setup_reminder() {
        Adapter_reminder adapter_reminder = new Adapter_reminder(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycler_new_reminder.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recycler_new_reminder.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler_new_reminder.setAdapter(adapter_reminder);
    }

}
